/*
 * Submits remark text under a type code with a token through describe. The model returns the raw
 * JSON reply as an RxJava Observable, and the view receives a plain BaseBean through
 * returnDescribe.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface DescribeContract {
    interface Model extends BaseModel {
        Observable<JsonObject> describe(String token,int type,String remark);
    }

    interface View extends BaseView {
        void returnDescribe(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void describe(String token,int type,String remark);
    }
}
