/*
 * Makes one token-only request named COTICE. The model returns the raw JSON reply as an RxJava
 * Observable, and the view receives it as a NoFunctionBean through returnCOTICE.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.NoFunctionBean;

import rx.Observable;

public interface NoFunctionContract {
    interface Model extends BaseModel {
        Observable<JsonObject> COTICE(String token);
    }

    interface View extends BaseView {
        void returnCOTICE(NoFunctionBean bean);
    }

    interface Presenter extends BasePresenter {
        void COTICE(String token);
    }
}
