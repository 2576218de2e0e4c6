/*
 * Sends one piece of content into the connect identified by connectId. The model returns the raw
 * JSON reply as an Observable, and the view receives a plain BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface ChattingContract {
    interface Model extends BaseModel {
        /**
         * length is passed as a String, not as a number.
         */
        Observable<JsonObject> postSendConnect(String token, int connectId, String content, String contentType,String length);
    }

    interface View extends BaseView {
        void returnSendConnect(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postSendConnect(String token, int connectId, String content, String contentType,String length);
    }
}
