/*
 * Declares the balance lookup: a void Presenter request keyed by user id and sign, a Model twin
 * returning raw JSON through an rx Observable, and a View callback that receives a BalanceBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.BalanceBean;

import rx.Observable;

public interface BalanceContract {

    interface View extends BaseView {
        void returnBalance(BalanceBean bean);
    }

    interface Presenter extends BasePresenter {
        void postBalance(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postBalance(String userId, int sign);
    }
}
