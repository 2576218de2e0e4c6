/*
 * Declares a profile-text update whose Presenter and Model method is postModifyInformation, taking
 * user id, sign, hobby and profile text. The Model returns raw JSON via rx, and the View callback
 * is named returnDescribe and takes a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface DescribeContract {

    interface View extends BaseView {
        void returnDescribe(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postModifyInformation(String userId, int sign, String hobby, String profile);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postModifyInformation(String userId, int sign, String hobby, String profile);
    }

}
