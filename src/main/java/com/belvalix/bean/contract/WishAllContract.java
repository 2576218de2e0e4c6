/*
 * Declares listing wishes and adding one by wishId as Model, View and Presenter roles. Model
 * replies arrive as an rx Observable of raw Gson JsonObject, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.WishAllBean;

import rx.Observable;

public interface WishAllContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postWishAll(String token, int sex);

        Observable<JsonObject> postWishAdd(String token, int sex, int wishId);
    }

    interface View extends BaseView {
        /**
         * WishSuccessContract's single call uses this same bean type.
         */
        void returnWishAll(WishAllBean bean);

        void returnWishAdd(BaseBean bean);

    }

    interface Presenter extends BasePresenter {
        void postWishAll(String token, int sex);

        void postWishAdd(String token, int sex, int wishId);
    }
}
