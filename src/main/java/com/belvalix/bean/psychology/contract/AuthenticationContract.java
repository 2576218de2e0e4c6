/*
 * Pairs a check named IsAtt on a target id, made with a token, with a view callback. The model
 * yields the raw JSON reply as an RxJava Observable, and the view receives an AuthenticationBean
 * through returnResultPhone.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.AuthenticationBean;

import rx.Observable;

public interface AuthenticationContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getIsAtt(String token,int targetId);
    }

    interface View extends BaseView {
        void returnResultPhone(AuthenticationBean bean);
    }

    interface Presenter extends BasePresenter {
        void IsAtt(String token,int targetId);
    }
}
