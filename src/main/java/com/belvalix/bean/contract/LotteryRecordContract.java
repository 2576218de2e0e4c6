/*
 * Contract for fetching lottery history: Presenter.postGetHistory starts the request,
 * Model.postGetHistory yields it as Observable<JsonObject>, and View.returnGetHistory receives a
 * LotteryRecordBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.LotteryRecordBean;

import rx.Observable;

public interface LotteryRecordContract {
    interface Presenter extends BasePresenter {
        void postGetHistory(String authorization,int user_id);
    }

    interface View extends BaseView {
        void returnGetHistory(LotteryRecordBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postGetHistory(String authorization,int user_id);
    }
}
