/*
 * Covers verification results and token requests for phone, avatar, ID card and education, plus
 * step status and reading and saving contact details. It also handles a phone check, an SMS call
 * and a gender query. Each method forwards its arguments to a service method and composes the
 * Observable with RxSchedulers.io_main(). The class keeps no fields, so nothing set by one call is
 * seen by the next, and much of the forwarding repeats DiamondMembersModel.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HoldHandsInfoContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class HoldHandsInfoModel implements HoldHandsInfoContract.Model {
    @Override
    public Observable<JsonObject> postResultPhone(String token, int uid) {
        return Api.getApiService().postResultPhone(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAvatarToken(String serKe, int uId, String gender) {
        return Api.getApiService().postAvatarToken(serKe, uId, gender).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String token, int uid) {
        return Api.getApiService().postResultAvatar(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInPhone(String token, int uid) {
        return Api.getApiService().postInPhone(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIDCardToken(String serKe, int uId) {
        return Api.getApiService().postIDCardToken(serKe, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultIDCard(String token, int uid) {
        return Api.getApiService().postResultIDCard(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postHandsStep(String token, int uid) {
        return Api.getApiService().postHandsStep(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * Three mobile numbers and a wechat string are sent together, and null or empty values pass
     * through unchanged.
     */
    @Override
    public Observable<JsonObject> postContInfo(String token, int uid, String mobile, String mobile2, String mobile3, String wechat) {
        return Api.getApiService().postContInfo(token, uid, mobile, mobile2, mobile3, wechat).compose(RxSchedulers.io_main());
    }

    /**
     * targetId is forwarded after uid, while postMyContInfo takes no target.
     */
    @Override
    public Observable<JsonObject> postGetContInfo(String token, int uid, int targetId) {
        return Api.getApiService().postGetContInfo(token, uid, targetId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMyContInfo(String token, int uid) {
        return Api.getApiService().postMyContInfo(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * tel is forwarded without format checks.
     */
    @Override
    public Observable<JsonObject> postPdTel(String token, int uid, String tel) {
        return Api.getApiService().postPdTel(token, uid, tel).compose(RxSchedulers.io_main());
    }

    /**
     * Maps to the service's postGetCertification, as DiamondMembersModel does.
     */
    @Override
    public Observable<JsonObject> postResultEducation(String token, int uid) {
        return Api.getApiService().postGetCertification(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * Takes only serKe, unlike the two-argument postSms overload in CodeModel.
     */
    @Override
    public Observable<JsonObject> postSms(String serKe) {
        return Api.getApiService().postSms(serKe).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetGender(String serKe, int uId) {
        return Api.getApiService().postGetGender(serKe, uId).compose(RxSchedulers.io_main());
    }


}
