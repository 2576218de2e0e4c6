/*
 * Membership question calls: fetch the questions, submit answers and read a count. Each passes its
 * arguments to the Api service and composes with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.QuestionsContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.Map;

import rx.Observable;

/**
 * 开通会员题目
 *
 */
public class QuestionsModel implements QuestionsContract.Model {
    @Override
    public Observable<JsonObject> postGetSubject(String token, int userId) {
        return Api.getApiService()
                .postGetSubject(token, userId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends one answer per call, with questionId and answer as ints.
     */
    @Override
    public Observable<JsonObject> postAnswer(String token, int userId, int questionId, int answer) {
        return Api.getApiService()
                .postAnswer(token, userId, questionId, answer)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends caller-built key and value pairs instead of fixed parameters, and the keys are not
     * checked here. The explicit JsonObject type argument on io_main fixes the transformer's type;
     * the other methods leave it to inference.
     */
    public Observable<JsonObject> postAnswer(Map<String, String> params) {
        return Api.getApiService().postAnswer(params).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * mobile is declared as an int here and is passed on unchanged.
     */
    @Override
    public Observable<JsonObject> postGetCount(String token, int mobile) {
        return Api.getApiService()
                .postGetCount(token, mobile)
                .compose(RxSchedulers.io_main());
    }
}
