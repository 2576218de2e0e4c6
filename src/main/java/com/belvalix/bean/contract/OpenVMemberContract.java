/*
 * Contract for the verification centre. It covers per-item result queries for avatar, ID card,
 * phone, education and a check, plus an overall result. It also covers token requests for ID card
 * and avatar and adding or querying a phone. The Presenter and Model expose the same ten requests,
 * with the Model returning Observable<JsonObject>, and the View has ten typed callbacks. The Model
 * lists them in a different order, which has no effect on interface methods.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;

import rx.Observable;

public interface OpenVMemberContract {
    interface Presenter extends BasePresenter {
        /**
         * The result queries take only authorization and user_id. Their types differ: Avatar and
         * IDCard use AuthenticationCenterBean, Phone uses AuthenticationBean, Education uses
         * OtherAuthenticationBean, and Check and All use IsChattingBean.
         */
        void postResultAvatar(String authorization, int user_id);

        void postResultIDCard(String authorization, int user_id);

        void postResultPhone(String authorization, int user_id);

        void postResultEducation(String authorization, int user_id);

        void postResultCheck(String authorization, int user_id);

        void postResultAll(String authorization, int user_id);

        /**
         * Both token requests answer with AuthenticationCenterBean, the same type as the avatar
         * and ID card results.
         */
        void postIDCardToken(String authorization, int user_id);

        /**
         * Only postAvatarToken carries an extra String, IDCardVideo, passed after user_id.
         */
        void postAvatarToken(String authorization, int user_id, String IDCardVideo);

        /**
         * postAddMobile and postInPhone both report a plain BaseBean.
         */
        void postAddMobile(String authorization, int user_id, String mobile);

        void postInPhone(String authorization, int user_id);
    }

    interface View extends BaseView {
        /**
         * returnIDCardToken, returnResultAvatar, returnResultIDCard and returnAvatarToken all take
         * AuthenticationCenterBean, so a View must separate them by callback, not by type.
         */
        void returnIDCardToken(AuthenticationCenterBean bean);

        void returnResultAll(IsChattingBean bean);

        void returnResultAvatar(AuthenticationCenterBean bean);

        void returnResultIDCard(AuthenticationCenterBean bean);

        void returnResultPhone(AuthenticationBean bean);

        void returnResultEducation(OtherAuthenticationBean bean);

        void returnResultCheck(IsChattingBean bean);

        void returnAvatarToken(AuthenticationCenterBean bean);

        void returnAddMobile(BaseBean bean);

        void returnInPhone(BaseBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postIDCardToken(String authorization, int user_id);

        Observable<JsonObject> postResultAll(String authorization, int user_id);

        Observable<JsonObject> postResultAvatar(String authorization, int user_id);

        Observable<JsonObject> postResultPhone(String authorization, int user_id);

        Observable<JsonObject> postResultEducation(String authorization, int user_id);

        Observable<JsonObject> postResultIDCard(String authorization, int user_id);

        Observable<JsonObject> postResultCheck(String authorization, int user_id);

        Observable<JsonObject> postAvatarToken(String authorization, int user_id, String IDCardVideo);

        Observable<JsonObject> postAddMobile(String authorization, int user_id, String mobile);

        Observable<JsonObject> postInPhone(String authorization, int user_id);
    }
}
