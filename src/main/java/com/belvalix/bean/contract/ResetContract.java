/*
 * Contract for a reset flow. postSms takes a key, and postReset sends key, password and code in
 * the same order as the three-String RegisterContract.postRegister. Both results reach View as a
 * BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface ResetContract {
    interface Presenter extends BasePresenter {
        void postReset(String key, String password, String code);

        void postSms(String key);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postReset(String key, String password, String code);

        Observable<JsonObject> postSms(String key);
    }

    interface View extends BaseView {
        void returnReset(BaseBean fileBean);

        void returnSms(BaseBean fileBean);
    }
}
