/*
 * Groups the phone, avatar and ID card verification calls, each a thin pass-through to the API
 * service method of the same name composed with RxSchedulers.io_main(). The token-style calls take
 * a plain uid and the result calls take verify_uid, so the caller must supply the id each service
 * method expects.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AuthenticationCenterContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AuthenticationCenterModel implements AuthenticationCenterContract.Model {
    @Override
    public Observable<JsonObject> postResultPhone(String content, int verify_uid) {
        return Api.getApiService().postResultPhone(content, verify_uid).compose(RxSchedulers.io_main());
    }

    /**
     * The avatar token call is the only one here with a third argument, the avatar string.
     */
    @Override
    public Observable<JsonObject> postAvatarToken(String content, int uid, String avatar) {
        return Api.getApiService().postAvatarToken(content, uid, avatar).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String content, int verify_uid) {
        return Api.getApiService().postResultAvatar(content, verify_uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInPhone(String content, int uid) {
        return Api.getApiService().postInPhone(content, uid).compose(RxSchedulers.io_main());
    }

    /**
     * The ID card token and result calls pair up like the avatar ones, one taking uid and the
     * other verify_uid.
     */
    @Override
    public Observable<JsonObject> postIDCardToken(String content, int uid) {
        return Api.getApiService().postIDCardToken(content, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultIDCard(String content, int verify_uid) {
        return Api.getApiService().postResultIDCard(content, verify_uid).compose(RxSchedulers.io_main());
    }

    /**
     * postGetCertification takes only content and uid.
     */
    @Override
    public Observable<JsonObject> postGetCertification(String content, int uid) {
        return Api.getApiService().postGetCertification(content, uid).compose(RxSchedulers.io_main());
    }
}
