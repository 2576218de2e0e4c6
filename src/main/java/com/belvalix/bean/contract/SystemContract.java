/*
 * Declares the view, presenter and model roles for one token-and-id request. Its Model method
 * returns an Observable of raw JsonObject, and its View callback receives an AdviseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AdviseBean;

import rx.Observable;

//消息通知
public interface SystemContract {

    interface View extends BaseView {
        //获取系统消息成功
        void returnAdvise(AdviseBean bean);
    }

    interface Presenter extends BasePresenter {
        //获取系统消息
        void postAdvise(String token, int id);
    }

    interface Model extends BaseModel {
        //获取系统消息
        Observable<JsonObject> postAdvise(String token, int id);
    }
}
