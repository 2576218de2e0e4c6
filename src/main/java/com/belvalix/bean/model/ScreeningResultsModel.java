/*
 * Wraps five service calls for one contract: follow, unfollow, two per-user lookups and a filtered
 * search. Each method fetches the service from Api.getApiService() at call time. It passes its
 * arguments in the same order and composes the Observable with RxSchedulers.io_main. The class
 * keeps no state, so the calls are independent and may come in any order.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.ScreeningResultsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class ScreeningResultsModel implements ScreeningResultsContract.Model {
    /**
     * postFollow and postDelFollow take the same (userId, friendId) pair, so undoing a follow
     * reuses the ids that made it.
     */
    @Override
    public Observable<JsonObject> postFollow(String token, int userId, int friendId) {
        return Api.getApiService().postFollow(token,userId,friendId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postDelFollow(String token, int userId, int friendId) {
        return Api.getApiService().postDelFollow(token,userId,friendId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postResultCheck(String token, int userId) {
        return Api.getApiService().postResultCheck(token,userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    @Override
    public Observable<JsonObject> postIsClose(String token, int userId) {
        return Api.getApiService().postIsClose(token,userId).compose(RxSchedulers.<JsonObject>io_main());
    }

    /**
     * All eleven filters are ints passed by position, so swapping two of them still compiles and
     * sends wrong ranges. For example, this happens if age2 and height1 trade places; keep the
     * order matched to the service signature.
     */
    @Override
    public Observable<JsonObject> postScreeningResults(String token, int sex, int age1, int age2, int height1, int height2, int bmi1, int bmi2, int student, int province, int city, int intention) {
        return Api.getApiService().postScreeningResults(token,sex,age1,age2,height1,height2,bmi1,bmi2,student,province,city,intention).compose(RxSchedulers.<JsonObject>io_main());
    }
}
