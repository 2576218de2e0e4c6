/*
 * Repeats WishDetailsContract's two wish calls and adds avatar result, avatar token and notice
 * calls, all as Model, View and Presenter roles. Model replies are an rx Observable of raw Gson
 * JsonObject, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.WishCurrentBean;

import rx.Observable;

public interface WishHelpContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postWishCurrent(String token, int inviteId, int status);

        Observable<JsonObject> postWishHelp(String token, int sex, int invitationId);

        Observable<JsonObject> postResultAvatar(String token, int type);

        /**
         * The file is passed as a String, not as a multipart body.
         */
        Observable<JsonObject> postAvatarToken(String token, int type, String file);

        /**
         * Takes only the token, with no sex or type.
         */
        Observable<JsonObject> postNotice(String token);
    }

    interface View extends BaseView {
        void returnWishCurrent(WishCurrentBean bean);

        void returnWishHelp(BaseBean bean);

        /**
         * returnResultAvatar and returnAvatarToken both take an AuthenticationCenterBean, so one
         * bean type serves both replies.
         */
        void returnResultAvatar(AuthenticationCenterBean bean);

        void returnAvatarToken(AuthenticationCenterBean bean);

        void returnNotice(NoFunctionBean bean);
    }

    interface Presenter extends BasePresenter {
        void postWishCurrent(String token, int inviteId, int status);

        void postWishHelp(String token, int sex, int invitationId);

        void postResultAvatar(String token, int type);

        void postAvatarToken(String token, int type, String file);

        void postNotice(String token);
    }
}
