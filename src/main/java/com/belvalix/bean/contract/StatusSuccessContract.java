/*
 * Declares the view, presenter and model roles for one token-and-id request. Its Model method
 * returns an Observable of raw JsonObject, and its View callback receives an ImperfectBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;

import rx.Observable;

//状态审核成功页面
public interface StatusSuccessContract {

    interface View extends BaseView {

        void returnImperfect(ImperfectBean bean);

    }

    interface Presenter extends BasePresenter {

        void postImperfect(String token, int id);

    }

    interface Model extends BaseModel {

        Observable<JsonObject> postImperfect(String token, int id);

    }
}
