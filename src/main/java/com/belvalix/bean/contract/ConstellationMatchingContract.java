/*
 * Declares a constellation lookup that takes a token followed by a user id. Its Model twin returns
 * raw JSON via rx, and the View callback receives a PersonalBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

public interface ConstellationMatchingContract {

    interface View extends BaseView {
        void returnConstellation(PersonalBean bean);
    }

    interface Presenter extends BasePresenter {
        void postConstellation(String token, String userId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postConstellation(String token, String userId);
    }

}
