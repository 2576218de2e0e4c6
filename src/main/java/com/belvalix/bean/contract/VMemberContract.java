/*
 * Declares a single call by club id across Model, View and Presenter: the Model returns an rx
 * Observable of raw Gson JsonObject, and the View receives an IsChattingBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;

import rx.Observable;

public interface VMemberContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postResultAll(String token, int clubId);
    }

    interface View extends BaseView {
        void returnResultAll(IsChattingBean bean);
    }

    interface Presenter extends BasePresenter {
        void postResultAll(String token, int clubId);
    }
}
