/*
 * Wraps topic and album calls: two postTopic overloads, the current topic, voting, and album like,
 * unlike and delete. Each method gets the service from Api.getApiService() when called and
 * forwards its arguments in order. It then composes the Observable with RxSchedulers.io_main. The
 * class keeps no state, so calls may come in any order.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.TopicContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class TopicModel implements TopicContract.Model {

    /**
     * The overloads are chosen by arity: three arguments resolve here, four to the tst_userid
     * form.
     */
    @Override
    public Observable<JsonObject> postTopic(String token, int user_id, int p) {
        return Api.getApiService().postTopic(token, user_id, p).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * Arguments go in the order tst_userid, type, topic_id; all are ints, so a swap compiles.
     */
    @Override
    public Observable<JsonObject> postTopic(String token, int tst_userid, int type, int topic_id) {
        return Api.getApiService().postTopic(token, tst_userid, type, topic_id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postTopicNow(String token, int user_id) {
        return Api.getApiService().postTopicNow(token, user_id).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * The order is user_id, topic_id, tst_userid, different from the four-argument postTopic; a
     * swap still compiles.
     */
    @Override
    public Observable<JsonObject> postTopicVote(String token, int user_id,int topic_id,int tst_userid) {
        return Api.getApiService().postTopicVote(token, user_id, topic_id, tst_userid).compose(RxSchedulers.<JsonObject>io_main());
    }


    /**
     * Album likes, unlikes and deletes all take (token, userId, albumId) in that order.
     */
    @Override
    public Observable<JsonObject> postAlbumLikes(String token, int userId, int albumId) {
        return Api.getApiService().postAlbumLikes(token, userId, albumId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumDelLikes(String token, int userId, int albumId) {
        return Api.getApiService().postAlbumDelLikes(token, userId, albumId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDeleteAlbum(String token, int userId, int albumId) {
        return Api.getApiService().postDeleteAlbum(token,userId,albumId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
