/*
 * Supports paging through records with a target, a heartBeat request and a send request. The model
 * returns raw JSON Observables, and the view gets a ConnectRecordDetailsBean, a HeartBeatBean and
 * a BaseBean for these three requests.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.ConnectRecordDetailsBean;
import com.belvalix.bean.psychology.entity.HeartBeatBean;

import rx.Observable;

public interface ConnectRecordDetailsContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getConnectRecord(String token, int targetId,int page);
        /**
         * position, id and count are three ints in a row, so the compiler cannot catch them being
         * passed in the wrong order.
         */
        Observable<JsonObject> heartBeat(String token, int position,int id, int count);
        Observable<JsonObject> sendConnect(String token, int id,int count,String content);
    }

    interface View extends BaseView {
        void returnGetConnectRecord(ConnectRecordDetailsBean bean);
        void returnHeartBeat(HeartBeatBean bean);
        void returnSendConnect(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void getConnectRecord(String token, int targetId,int page);
        void heartBeat(String token, int position,int id, int count);
        void sendConnect(String token, int id,int count,String content);
    }
}
