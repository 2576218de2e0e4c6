/*
 * Covers call-related requests: sending a connect notice, fetching a money value, a pull-black
 * report and placing a call. All except the money fetch are keyed by a token and a numeric user
 * id. Presenter methods are void, Model twins return raw JSON through rx, and three of the four
 * View callbacks take a plain BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.GetMoneyBean;

import rx.Observable;

public interface CallContract {

    interface View extends BaseView {
        void returnSendConnect(BaseBean bean);

        void returnGetMoney(GetMoneyBean bean);

        void returnPullBlack(BaseBean bean);

        void returnCall(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * toUserId, type and roomId are Strings while userId is an int, so ids must be in those
         * forms before the call.
         */
        void postSendConnect(String token, int userId, String toUserId, String channel_name, String type,String roomId);

        void postGetMoney();

        void postPullBlack(String token, int userId, String channelName,String content);

        /**
         * Shares the token, userId, toUserId and channel-name order with postSendConnect, but its
         * last argument is sendType instead of type and roomId.
         */
        void postCall(String token, int userId, String toUserId,String channelName,String sendType);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postSendConnect(String token, int userId, String toUserId, String channel_name, String type,String roomId);

        Observable<JsonObject> postGetMoney();

        Observable<JsonObject> postPullBlack(String token, int userId, String channelName,String content);

        Observable<JsonObject> postCall(String token, int userId, String toUserId,String channelName,String sendType);
    }

}
