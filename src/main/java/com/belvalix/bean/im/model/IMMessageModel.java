/*
 * Implements the conversation-list model with Retrofit form posts. They go through one ImService
 * proxy, built lazily and cached in a static field. The static imService() accessor is
 * package-visible, which lets RunWebSocketModel reuse the same proxy for im/running. Every request
 * is passed through RxSchedulers.io_main before it is returned. Because Retrofit's Rx Observables
 * are cold, nothing is sent until a caller subscribes. Only the super-likes request goes through
 * the shared Api service instead.
 */
package com.belvalix.bean.im.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.api.ApiConstants;
import com.belvalix.bean.im.contract.IMMessageContract;
import com.belvalix.bean.rx.RxSchedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The conversation list requests; the super-likes list is the main service's, the others are the
 * backend's im/ requests.
 */
public class IMMessageModel implements IMMessageContract.Model {
    /**
     * Shared by every IMMessageModel and RunWebSocketModel instance, and created on first use.
     */
    private static ImService imService;

    /**
     * Sends each userId under the form field "uid", and each conversation id under "id".
     */
    interface ImService {
        @FormUrlEncoded
        @POST(ApiConstants.host + "im/message")
        Observable<JsonObject> postImMessage(@Field("token") String token, @Field("uid") int uid);

        @FormUrlEncoded
        @POST(ApiConstants.host + "im/delete")
        Observable<JsonObject> postImDelete(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);

        @FormUrlEncoded
        @POST(ApiConstants.host + "im/top")
        Observable<JsonObject> postImTop(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);

        @FormUrlEncoded
        @POST(ApiConstants.host + "im/cancel_top")
        Observable<JsonObject> postImCancelTop(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);

        @FormUrlEncoded
        @POST(ApiConstants.host + "im/get_contact_set")
        Observable<JsonObject> postGetContactMeSet(@Field("token") String token, @Field("uid") int uid);

        /**
         * Sends status and motify_type exactly as given. Null or empty values are not filtered
         * out.
         */
        @FormUrlEncoded
        @POST(ApiConstants.host + "im/contact_set")
        Observable<JsonObject> postContactMeSet(@Field("token") String token, @Field("uid") int uid,
                                                @Field("status") String status, @Field("motify_type") String motify_type);

        /**
         * Declared here, but only RunWebSocketModel calls it, through imService().
         */
        @FormUrlEncoded
        @POST(ApiConstants.host + "im/running")
        Observable<JsonObject> postRunning(@Field("token") String token, @Field("uid") int uid);
    }

    /**
     * Synchronized so that two threads calling this at once cannot each build their own proxy.
     */
    static synchronized ImService imService() {
        if (imService == null) {
            // Every @POST value already begins with ApiConstants.host, so Retrofit treats it as a
            // full URL. The base URL given here only matters for relative paths.
            imService = Api.retrofit(ApiConstants.host).create(ImService.class);
        }
        return imService;
    }

    @Override
    public Observable<JsonObject> postImMessage(String token, int userId) {
        // Each call builds a new Observable. Subscribing twice sends the request twice.
        return imService().postImMessage(token, userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImDelete(String token, int userId, int id) {
        return imService().postImDelete(token, userId, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImTop(String token, int userId, int id) {
        return imService().postImTop(token, userId, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postImCancelTop(String token, int userId, int id) {
        return imService().postImCancelTop(token, userId, id).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postGetContactMeSet(String token, int userId) {
        return imService().postGetContactMeSet(token, userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postContactMeSet(String token, int userId, String status, String motify_type) {
        return imService().postContactMeSet(token, userId, status, motify_type).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSuperLikes(String token, int userId) {
        // Sent through the main Api service rather than ImService, so any settings that service
        // has apply here instead.
        return Api.getApiService().postSuperLikes(token, userId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
