/*
 * Defines the three layers of the MiMC one-to-one chat screen. Each presenter postX method takes
 * the same arguments as the model's postX request, and its answer comes back to the view through
 * the matching returnX method. Two requests carry a prepared RequestBody with header values. The
 * others send the token with a user id and plain values.
 */
package com.belvalix.bean.chat.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.chat.bean.MiMcBlackBean;
import com.belvalix.bean.chat.bean.MiMcHistoryBean;
import com.belvalix.bean.entity.IsChattingBean;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Contract for the MiMC one-to-one chat: the MiMC history and blacklist, and the main backend's
 * chat permission, counsellor, avatar, call, block, message and read requests.
 */
public interface MiMcChatContract {
    /**
     * Model requests hand back the raw JSON answer as an Observable and leave parsing to the
     * presenter.
     */
    interface Model extends BaseModel {
        /**
         * History and blacklist calls carry their own content type with the body; the history call
         * also carries an accept value.
         */
        Observable<JsonObject> postHistoryAnnal(String token, String contentType, String accept, RequestBody body);

        Observable<JsonObject> postMiMcBlack(String token, String contentType, RequestBody body);

        Observable<JsonObject> postIsChatting(String token, int uid, String mobile);

        Observable<JsonObject> postIfMind(String token, int uid, String mobile);

        Observable<JsonObject> postInHead(String token, int uid);

        Observable<JsonObject> postIsMind(String token, int uid);

        Observable<JsonObject> postCall(String token, int uid, String cid, String mobile, String facility);

        Observable<JsonObject> postPullBlack(String token, int uid, String bid, String mobile);

        Observable<JsonObject> postSendConnect(String token, int uid, String text, String chid, String mobile, String facility);

        Observable<JsonObject> postInRead(String token, int uid, String mobile);
    }

    /**
     * View callbacks receive parsed beans. MiMC answers arrive as their own bean types,
     * returnInHead receives an IsChattingBean, and the rest receive a BaseBean carrying a code and
     * a message.
     */
    interface View extends BaseView {
        void returnHistoryAnnal(MiMcHistoryBean bean);

        void returnMiMcBlack(MiMcBlackBean bean);

        void returnIsChatting(BaseBean bean);

        void returnIfMind(BaseBean bean);

        void returnInHead(IsChattingBean bean);

        void returnIsMind(BaseBean bean);

        void returnCall(BaseBean bean);

        void returnPullBlack(BaseBean bean);

        void returnSendConnect(BaseBean bean);

        void returnInRead(BaseBean bean);
    }

    /**
     * Presenter methods return nothing; results reach the View only through its returnX callbacks.
     */
    interface Presenter extends BasePresenter {
        void postHistoryAnnal(String token, String contentType, String accept, RequestBody body);

        void postMiMcBlack(String token, String contentType, RequestBody body);

        void postIsChatting(String token, int uid, String mobile);

        void postIfMind(String token, int uid, String mobile);

        void postInHead(String token, int uid);

        void postIsMind(String token, int uid);

        void postCall(String token, int uid, String cid, String mobile, String facility);

        void postPullBlack(String token, int uid, String bid, String mobile);

        void postSendConnect(String token, int uid, String text, String chid, String mobile, String facility);

        void postInRead(String token, int uid, String mobile);
    }
}
