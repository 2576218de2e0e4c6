/*
 * Contract for posting a message, reading a notice and reporting an upload URL. The Presenter
 * starts each request, the Model returns raw JsonObject streams, and the View has one typed
 * callback per request.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.NoFunctionBean;

import rx.Observable;

public interface LeavingMessageContract {
    interface Presenter extends BasePresenter {
        /**
         * Unlike the other two requests, postMessage takes no authorization argument, in both
         * Presenter and Model.
         */
        void postMessage(int user_id, String content);

        void postNotice(String authorization);

        void postUserUpload(String authorization, int id, String url);
    }

    interface View extends BaseView {
        void returnMessage(BaseBean baseBean);

        void returnNotice(NoFunctionBean bean);

        void returnUserUpload(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMessage(int user_id, String content);

        Observable<JsonObject> postNotice(String authorization);

        Observable<JsonObject> postUserUpload(String authorization, int id, String url);
    }
}
