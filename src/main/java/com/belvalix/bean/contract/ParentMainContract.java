/*
 * Declares the contract for one step query: Presenter.postWhichStep returns void,
 * Model.postWhichStep yields an rx Observable of raw JsonObject, and View.returnWhichStep receives
 * the result as an IsChattingBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;

import rx.Observable;

public interface ParentMainContract {
    interface Presenter extends BasePresenter {
        public void postWhichStep(String token, int type);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postWhichStep(String token, int type);
    }

    interface View extends BaseView {
        public void returnWhichStep(IsChattingBean fileBean);
    }
}
