/*
 * Single-request contract: Presenter.postMyLabel takes a session string and a user id and returns
 * nothing. Model.postMyLabel yields an rx Observable of raw JsonObject, and View.returnMyLabel
 * receives the result as a MyLabelBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MyLabelBean;

import rx.Observable;

public interface PersonalLabelContract {
    interface Presenter extends BasePresenter {
        public void postMyLabel(String session, int userId);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postMyLabel(String session, int userId);
    }

    interface View extends BaseView {

        public void returnMyLabel(MyLabelBean labelBean);
    }
}
