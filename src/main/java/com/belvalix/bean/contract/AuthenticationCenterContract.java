/*
 * Declares the identity verification exchange in three groups: submitting a phone state,
 * requesting tokens for ID card and avatar checks, and reading results for ID card, phone, avatar
 * and other certifications by userId. The Model emits raw JsonObject through RxJava Observables,
 * the Presenter mirrors it with void methods, and the View gets one callback per request.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;

import rx.Observable;

/**
 * 身份验证 AuthenticationCenter
 */
public interface AuthenticationCenterContract {

    interface View extends BaseView {
        void returnInPhone(BaseBean data);

        void returnIDCardToken(AuthenticationCenterBean data);

        void returnAvatarToken(AuthenticationCenterBean data);

        void returnResultIDCard(AuthenticationCenterBean data);

        void returnResultPhone(AuthenticationBean data);

        void returnResultAvatar(AuthenticationCenterBean data);

        void returnGetCertification(OtherAuthenticationBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postInPhone(String body, int state);

        /**
         * The two token requests differ in their extra arguments: the ID card one takes moudleId,
         * while the avatar one takes state and remarks; both results arrive as
         * AuthenticationCenterBean.
         */
        Observable<JsonObject> postIDCardToken(String body, int moudleId);

        Observable<JsonObject> postAvatarToken(String body, int state, String remarks);

        Observable<JsonObject> postResultIDCard(String body, int userId);

        /**
         * Among the userId lookups, the phone result arrives as AuthenticationBean and the
         * certifications as OtherAuthenticationBean, while the ID card and avatar results share
         * AuthenticationCenterBean with the token requests.
         */
        Observable<JsonObject> postResultPhone(String body, int userId);

        Observable<JsonObject> postResultAvatar(String body, int userId);

        Observable<JsonObject> postGetCertification(String body, int userId);
    }

    interface Presenter extends BasePresenter {
        void postInPhone(String body, int state);

        void postIDCardToken(String body, int moudleId);

        void postAvatarToken(String body, int state, String remarks);

        void postResultIDCard(String body, int userId);

        void postResultPhone(String body, int userId);

        void postResultAvatar(String body, int userId);

        void postGetCertification(String body, int userId);
    }
}
