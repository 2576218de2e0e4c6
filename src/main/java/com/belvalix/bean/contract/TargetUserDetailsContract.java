/*
 * Declares the view, presenter and model roles for two requests that take the same token, id and
 * userId parameters. Both reply with a PersonalBean, each to its own View callback, and each
 * Presenter method mirrors a Model method returning an Observable of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

/**
 * @richText 其他用户详情
 */
public interface TargetUserDetailsContract {
    interface View extends BaseView {
        //其他用户详情
        void returnUserGetWhole(PersonalBean bean);

        //陌生人
        void returnUserGetFriend(PersonalBean bean);
    }

    interface Presenter extends BasePresenter {
        //其他用户详情
        void postUserGetWhole(String token, int id, int userId);

        //陌生人
        void postUserGetFriend(String token, int id, int userId);
    }

    interface Model extends BaseModel {
        //其他用户详情
        Observable<JsonObject> postUserGetWhole(String token, int id, int userId);

        //陌生人
        Observable<JsonObject> postUserGetFriend(String token, int id, int userId);
    }
}
