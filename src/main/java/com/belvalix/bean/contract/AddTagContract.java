/*
 * Declares the add-label exchange as three nested interfaces: the Model sends the request and
 * returns an RxJava Observable of raw JsonObject, the Presenter takes the same four arguments but
 * returns nothing, and the View receives a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

/**
 * 添加标签  AddTag
 */
public interface AddTagContract {

    interface View extends BaseView {
        void returnAddLabel(BaseBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAddLabel(String body, int type, String label,String protectedSuggestion);
    }

    interface Presenter extends BasePresenter {
        void postAddLabel(String body, int type, String label,String protectedSuggestion);
    }
}
