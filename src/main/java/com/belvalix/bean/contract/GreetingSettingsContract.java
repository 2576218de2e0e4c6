/*
 * Lists, adds and deletes greeting phrases for a user through matching View, Presenter and Model
 * methods. Model calls return an rx Observable of a Gson JsonObject, and results are delivered to
 * the View as beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.GreetingSettingsBean;

import rx.Observable;

/**
 * 打招呼语设置接口
 */
public interface GreetingSettingsContract {

    interface View extends BaseView {

        void returnGetSyntax(GreetingSettingsBean data);

        void returnAddSyntax(BaseBean data);

        void returnDelSyntax(BaseBean data);

    }

    interface Presenter extends BasePresenter {

        void postGetSyntax(String token, int userId);

        void postAddSyntax(String token, int userId, String content);

        /**
         * Deletion is keyed by the phrase text itself, the same content argument used to add it,
         * not by a separate id; two identical phrases cannot be told apart by this signature.
         */
        void postDelSyntax(String token, int userId, String content);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postGetSyntax(String token, int userId);

        Observable<JsonObject> postAddSyntax(String token, int userId, String content);

        Observable<JsonObject> postDelSyntax(String token, int userId, String content);

    }


}
