/*
 * Declares the view, presenter and model roles for one list request in two overloads, a
 * no-argument form and a token-and-id form. Both deliver a ConditionBean to the same View
 * callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ConditionBean;

import rx.Observable;

//模板列表
public interface TemplateContract {

    interface View extends BaseView {

        void returnSyntaxList(ConditionBean bean);

    }

    interface Presenter extends BasePresenter {

        void postSyntaxList(); //未登陆

        void postSyntaxList(String token, int id); //已登陆
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postSyntaxList(); //未登陆

        Observable<JsonObject> postSyntaxList(String token, int id); //已登陆

    }
}
