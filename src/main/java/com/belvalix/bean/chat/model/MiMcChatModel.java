/*
 * Issues the chat screen's backend requests as Observables of raw JSON. Nine of them go through
 * the shared Api service. The read-mark request goes through a small Retrofit interface declared
 * here and built on first use. Every Observable passes through RxSchedulers.io_main before it is
 * returned, and callers subscribe to it as is.
 */
package com.belvalix.bean.chat.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.api.ApiConstants;
import com.belvalix.bean.chat.contract.MiMcChatContract;
import com.belvalix.bean.rx.RxSchedulers;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public class MiMcChatModel implements MiMcChatContract.Model {
    /**
     * Shared by all model instances and created at most once, inside the class lock in postInRead.
     */
    private static ReadService readService;

    /**
     * Marks the chat with a user as read (friends/in_read); the main service has no such request.
     */
    interface ReadService {
        /**
         * The fields are sent form-encoded. ApiConstants.host must be a compile-time constant,
         * because only then may the concatenated path appear in the annotation.
         */
        @FormUrlEncoded
        @POST(ApiConstants.host + "friends/in_read")
        Observable<JsonObject> postInRead(@Field("token") String token, @Field("uid") int uid, @Field("mobile") String mobile);
    }

    @Override
    public Observable<JsonObject> postHistoryAnnal(String token, String contentType, String accept, RequestBody body) {
        // Retrofit builds the request, and compose attaches the scheduler transformer without
        // subscribing.
        return Api.getApiService().postHistoryAnnal(token, contentType, accept, body).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postMiMcBlack(String token, String contentType, RequestBody body) {
        return Api.getApiService().postMiMcBlack(token, contentType, body).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsChatting(String token, int uid, String mobile) {
        return Api.getApiService().postIsChatting(token, uid, mobile).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIfMind(String token, int uid, String mobile) {
        return Api.getApiService().postIfMind(token, uid, mobile).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postInHead(String token, int uid) {
        return Api.getApiService().postInHead(token, uid).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsMind(String token, int uid) {
        return Api.getApiService().postIsMind(token, uid).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postCall(String token, int uid, String cid, String mobile, String facility) {
        return Api.getApiService().postCall(token, uid, cid, mobile, facility).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postPullBlack(String token, int uid, String bid, String mobile) {
        return Api.getApiService().postPullBlack(token, uid, bid, mobile).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postSendConnect(String token, int uid, String text, String chid, String mobile, String facility) {
        return Api.getApiService().postSendConnect(token, uid, text, chid, mobile, facility).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postInRead(String token, int uid, String mobile) {
        // Locking on the class stops two threads from both building the service while the field is
        // still null. After this block the field is only read.
        synchronized (MiMcChatModel.class) {
            if (readService == null) {
                // Built once from Api.retrofit for ApiConstants.host and reused for every later
                // read mark.
                readService = Api.retrofit(ApiConstants.host).create(ReadService.class);
            }
        }
        return readService.postInRead(token, uid, mobile).compose(RxSchedulers.<JsonObject>io_main());
    }
}
