/*
 * Declares the exchange-records lookup: a void Presenter request keyed by user id and group id, a
 * Model twin returning raw JSON as an rx Observable, and a View callback taking an
 * ExchangeRecordsBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ExchangeRecordsBean;

import rx.Observable;

public interface ExchangeRecordsContract {

    interface View extends BaseView {
        void returnProductRecord(ExchangeRecordsBean bean);

    }

    interface Presenter extends BasePresenter {
        void postProductRecord(String userId, int groupId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postProductRecord(String userId, int groupId);
    }

}
