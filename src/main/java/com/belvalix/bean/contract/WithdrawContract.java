/*
 * Declares one withdrawal request across Model, View and Presenter. The Model returns an rx
 * Observable of raw Gson JsonObject, and the View is answered with a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface WithdrawContract {
    interface Model extends BaseModel {
        /**
         * amount is a String, so no numeric type is imposed on it here. typeCome is an int while
         * typeAccount is a String.
         */
        Observable<JsonObject> postWithdraw(String token, int typeCome, String amount, String businessNo, String typeAccount);
    }

    interface View extends BaseView {
        void returnWithdraw(BaseBean bean);

    }

    interface Presenter extends BasePresenter {
        void postWithdraw(String token, int typeCome, String amount, String businessNo, String typeAccount);
    }
}
