/*
 * Declares two requests, a gender lookup and a confirm-agree call, each with a Presenter entry, a
 * Model twin returning an rx Observable of a Gson JsonObject, and a View callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

/**
 * 牵手 主页 接口
 */
public interface HoldHandsContract {

    interface View extends BaseView {

        void returnGetGender(PersonalBean data);

        /**
         * Receives only a BaseBean, so the confirm request yields no payload beyond the base
         * fields.
         */
        void returnConfirmAgree(BaseBean data);

    }

    interface Presenter extends BasePresenter {

        void postGetGender(String token, int userId);

        void postConfirmAgree(String token, int userId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postGetGender(String token, int userId);

        Observable<JsonObject> postConfirmAgree(String token, int userId);


    }


}
