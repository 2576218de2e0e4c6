/*
 * Declares the phone-authentication result exchange: a void Presenter request taking a user id and
 * sign, a Model twin returning raw JSON as an rx Observable, and a View callback taking an
 * AuthenticationBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;

import rx.Observable;

public interface AuthenticationContract {

    interface View extends BaseView {
        void returnResultPhone(AuthenticationBean bean);
    }

    interface Presenter extends BasePresenter {
        void postResultPhone(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postResultPhone(String userId, int sign);
    }
}
