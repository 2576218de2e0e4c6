/*
 * Declares one call by token and sex across Model, View and Presenter. The View receives a
 * WishAllBean, the same type WishAllContract uses for its list.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.WishAllBean;

import rx.Observable;

public interface WishSuccessContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postWishSuccess(String token, int sex);
    }

    interface View extends BaseView {
        void returnWishSuccess(WishAllBean bean);

    }

    interface Presenter extends BasePresenter {
        void postWishSuccess(String token, int sex);
    }
}
