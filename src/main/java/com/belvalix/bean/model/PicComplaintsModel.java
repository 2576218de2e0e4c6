/*
 * Photo reporting and like actions: an argument-free complaint list, a complaint submission, three
 * like and cancel pairs, and a looked call. Each method passes its arguments to the Api service
 * method of the same name and composes with RxSchedulers.io_main. The class keeps no state, so
 * pairing a like with its cancel is left to the caller.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.PicComplaintsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * 举报
 *
 */
public class PicComplaintsModel implements PicComplaintsContract.Model {
    @Override
    public Observable<JsonObject> postPicComplaintList() {
        return Api.getApiService()
                .postPicComplaintList()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Five values go through in declared order. albumId, albumTypeId, complaintId and userId are
     * all ints, so two can be swapped at a call site without a compile error.
     */
    @Override
    public Observable<JsonObject> postPicComplaint(String token, int albumId, int albumTypeId, int complaintId, int userId) {
        return Api.getApiService()
                .postPicComplaint(token, albumId, albumTypeId, complaintId, userId)
                .compose(RxSchedulers.io_main());
    }

    //点赞
    @Override
    public Observable<JsonObject> postAlbumLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postAlbumLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    //取消点赞
    @Override
    public Observable<JsonObject> postAlbumDelLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postAlbumDelLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes the same (UserId, albumPId, albumId) triple as postAlbumLikes but calls a separate
     * service method, paired with postUserAlbumDelLikes below.
     */
    @Override
    public Observable<JsonObject> postUserAlbumLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postUserAlbumLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    //取消
    @Override
    public Observable<JsonObject> postUserAlbumDelLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postUserAlbumDelLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Pairs with postAlbumAbdelLikes below, whose service name spells del in lowercase.
     */
    @Override
    public Observable<JsonObject> postAlbumAbLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postAlbumAbLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    //取消
    @Override
    public Observable<JsonObject> postAlbumAbdelLikes(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postAlbumAbdelLikes(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same argument triple and has no cancel counterpart in this class.
     */
    @Override
    public Observable<JsonObject> postAbLooked(String UserId, int albumPId, int albumId) {
        return Api.getApiService()
                .postAbLooked(UserId, albumPId, albumId)
                .compose(RxSchedulers.io_main());
    }

}
