/*
 * Collects the membership and verification calls for the diamond members contract. These cover
 * result queries for phone, avatar, ID card, education and check, token requests, membership
 * listings, adding a mobile, and follow changes. Every method passes its arguments straight to a
 * service method and composes the Observable with RxSchedulers.io_main(). The class has no fields,
 * so no call here depends on an earlier one.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.DiamondMembersContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DiamondMembersModel implements DiamondMembersContract.Model {
    @Override
    public Observable<JsonObject> postResultPhone(String token, int uid) {
        return Api.getApiService().postResultPhone(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultAvatar(String token, int uid) {
        return Api.getApiService().postResultAvatar(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultIDCard(String token, int uid) {
        return Api.getApiService().postResultIDCard(token, uid).compose(RxSchedulers.io_main());
    }

    /**
     * Unlike its neighbours, this calls the service's postGetCertification rather than a method of
     * its own name; HoldHandsInfoModel maps postResultEducation the same way.
     */
    @Override
    public Observable<JsonObject> postResultEducation(String token, int uid) {
        return Api.getApiService().postGetCertification(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int uid) {
        return Api.getApiService().postResultCheck(token, uid).compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<JsonObject> postAvatarToken(String serKe, int uId, String gender) {
        return Api.getApiService().postAvatarToken(serKe, uId, gender).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postIDCardToken(String serKe, int uId) {
        return Api.getApiService().postIDCardToken(serKe, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInPhone(String token, int uid) {
        return Api.getApiService().postInPhone(token, uid).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postResultAll(String serKe, int uId) {
        return Api.getApiService().postResultAll(serKe, uId).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postWhichStep(String serKe, int uId) {
        return Api.getApiService().postWhichStep(serKe, uId).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postDiamondMembership(String serKe, int uId) {
        return Api.getApiService().postDiamondMembership(serKe, uId).compose(RxSchedulers.io_main());
    }
    /**
     * gorl is forwarded as an int beside uId, and this model does not interpret it.
     */
    @Override
    public Observable<JsonObject> postDiamondMemberList(String serKe, int uId, int gorl) {
        return Api.getApiService().postDiamondMemberList(serKe, uId, gorl).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postAddMobile(String serKe, int uId, String mobile) {
        return Api.getApiService().postAddMobile(serKe, uId, mobile).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postVMemberClub(String serKe, int uId) {
        return Api.getApiService().postVMemberClub(serKe, uId).compose(RxSchedulers.io_main());
    }
    /**
     * postFollow and postDelFollow take the same three arguments, so the same followId can be
     * passed to either.
     */
    @Override
    public Observable<JsonObject> postFollow(String serKe, int uId, int followId) {
        return Api.getApiService().postFollow(serKe, uId, followId).compose(RxSchedulers.io_main());
    }

    /**
     * FollowModel forwards postDelFollow the same way.
     */
    @Override
    public Observable<JsonObject> postDelFollow(String serKe, int uId, int followId) {
        return Api.getApiService().postDelFollow(serKe, uId, followId).compose(RxSchedulers.io_main());
    }


}
