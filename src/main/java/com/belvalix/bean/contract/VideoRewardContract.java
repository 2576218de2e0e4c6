/*
 * Declares one call keyed only by a system parameter name, with no token, across Model, View and
 * Presenter. The Model returns an rx Observable of raw Gson JsonObject, and the View receives an
 * IsMemberBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;

import rx.Observable;

public interface VideoRewardContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postTimesUpload(String systemParamName);
    }

    interface View extends BaseView {
        void returnTimesUpload(IsMemberBean bean);

    }

    interface Presenter extends BasePresenter {
        void postTimesUpload(String systemParamName);
    }
}
