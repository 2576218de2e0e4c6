/*
 * Contract for a single generic update: postModifyInformation passes an id plus a key and value
 * pair through the Model, and the View learns the result through returnLinkType with a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface LinkTypeContract {

    interface Presenter extends BasePresenter {
        void postModifyInformation(String authorization, int id, String key, String value);
    }

    interface View extends BaseView {
        void returnLinkType(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postModifyInformation(String authorization, int id, String key, String value);
    }
}
