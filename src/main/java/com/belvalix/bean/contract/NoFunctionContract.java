/*
 * Contract for fetching a notice with or without an upDate string. Both overloads run through
 * matching Model calls that return Observable<JsonObject>, and they report to one shared View
 * callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.NoFunctionBean;

import rx.Observable;

public interface NoFunctionContract {

    interface Presenter extends BasePresenter {

        void postNotice(String authorization);

        /**
         * Both overloads end in returnNotice, so the View cannot tell from the callback which form
         * was sent.
         */
        void postNotice(String authorization, String upDate);

    }

    interface View extends BaseView {

        void returnNotice(NoFunctionBean bean);

    }

    interface Model extends BaseModel {
        Observable<JsonObject> postNotice(String authorization);

        Observable<JsonObject> postNotice(String authorization, String upDate);
    }
}
