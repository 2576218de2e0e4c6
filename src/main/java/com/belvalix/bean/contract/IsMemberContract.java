/*
 * Declares one clearing request shared by Presenter, Model and View; its result is delivered to
 * returnClear as an IsMemberBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;

import rx.Observable;

/**
 * 是否开通会员
 * 一键养号
 */
public interface IsMemberContract {

    interface View extends BaseView {

        void returnClear(IsMemberBean data);

    }

    interface Presenter extends BasePresenter {

        void postClear(String token, int userId);

        /**
         * This overload adds a boolean, but the Model declares only the two-argument postClear, so
         * the flag is not part of what the Model receives.
         */
        void postClear(String token, int userId, boolean is);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postClear(String token, int userId);
    }

}
