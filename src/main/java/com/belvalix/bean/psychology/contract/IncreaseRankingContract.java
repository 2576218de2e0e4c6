/*
 * Sends a ranking request with a type code and description text. The model returns raw JSON as an
 * Observable, and the view receives a PayBean, the same type BuyConnectContract uses for
 * payConnect.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.PayBean;

import rx.Observable;

public interface IncreaseRankingContract {
    interface Model extends BaseModel {
        Observable<JsonObject> ranking(String token, int type,String description);
    }

    interface View extends BaseView {
        void returnRanking(PayBean bean);
    }

    interface Presenter extends BasePresenter {
        void ranking(String token, int type,String description);
    }
}
