/*
 * Declares reading the current wish state and helping with a wish as Model, View and Presenter
 * roles. Model replies come as an rx Observable of raw Gson JsonObject, and the View receives
 * typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.WishCurrentBean;

import rx.Observable;

public interface WishDetailsContract {
    interface Model extends BaseModel {
        /**
         * Keyed by inviteId plus status, whereas postWishHelp takes invitationId with sex.
         */
        Observable<JsonObject> postWishCurrent(String token, int inviteId, int status);

        Observable<JsonObject> postWishHelp(String token, int sex, int invitationId);
    }

    interface View extends BaseView {
        void returnWishCurrent(WishCurrentBean bean);

        void returnWishHelp(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postWishCurrent(String token, int inviteId, int status);

        void postWishHelp(String token, int sex, int invitationId);
    }
}
