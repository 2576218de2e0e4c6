/*
 * Declares the view, presenter and model roles for one request keyed by the string noticeId
 * alongside the token and int id. The Model returns an Observable of raw JsonObject, and the View
 * receives an AdviseReadBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AdviseReadBean;

import rx.Observable;

//消息通知未读获取详情
public interface SystemDetailsContract {

    interface View extends BaseView {
        //系统消息已读
        void returnAdviseRead(AdviseReadBean bean);
    }

    interface Presenter extends BasePresenter {
        //系统消息已读
        void postAdviseRead(String token, int id, String noticeId);
    }

    interface Model extends BaseModel {
        //系统消息已读
        Observable<JsonObject> postAdviseRead(String token, int id, String noticeId);
    }
}
