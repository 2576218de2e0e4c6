/*
 * Requests postDelPic for an id under a userId with a token. Both ids are ints, so swapping them
 * compiles. The model returns raw JSON as an Observable, and the view receives a BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface DelPicContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postDelPic(String token,int userId,int id);
    }

    interface View extends BaseView {
        void returnDelPic(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postDelPic(String token,int userId,int id);
    }
}
