/*
 * Declares the chat screen's contract: the View receives results, the Presenter starts requests,
 * and the Model returns raw JsonObject streams. Each Presenter post method has a Model method with
 * the same name and arguments, and a matching return method in View that receives the parsed
 * response.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;

import rx.Observable;

/**
 * 聊天页契约
 */
public interface ChatContract {
    interface View extends BaseView {
        void returnIsChatting(BaseBean bean);
        void returnIfMind(BaseBean bean);
        /**
         * Takes IsChattingBean rather than BaseBean, so its presenter must deliver that subtype.
         */
        void returnInHead(IsChattingBean bean);
        void returnIsMind(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postIsChatting(String token,int type,String toUserId);
        void postIfMind(String token,int type,String toUserId);
        void postInHead(String token,int type);
        void postIsMind(String token,int type);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postIsChatting(String token, int type, String toUserId);
        Observable<JsonObject> postIfMind(String token, int type, String toUserId);
        Observable<JsonObject> postInHead(String token, int type);
        Observable<JsonObject> postIsMind(String token, int type);
    }
}
