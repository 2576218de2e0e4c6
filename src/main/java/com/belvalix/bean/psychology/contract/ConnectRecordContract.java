/*
 * Loads one page of connect records filtered by a type code. The model returns the raw JSON as an
 * RxJava Observable, and the view receives a ConnectRecordBean for that page.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;

import rx.Observable;

public interface ConnectRecordContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getConnect(String token, int type,int page);
    }

    interface View extends BaseView {
        void returnGetConnect(ConnectRecordBean bean);
    }

    interface Presenter extends BasePresenter {
        void getConnect(String token, int type,int page);
    }
}
