/*
 * Contract for logging out by user id alone, with no authorization passed; the Model returns
 * Observable<JsonObject> and the View gets the outcome via returnLogout as a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface LogoutContract {

    interface Presenter extends BasePresenter {
        void postLogout(int user_id);
    }

    interface View extends BaseView {
        void returnLogout(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postLogout(int user_id);
    }
}
