/*
 * Provides eleven lookups that take no arguments: height, education, income, housing, nation,
 * marital, children, blood, age, industry and position. Each calls the API service method of the
 * same name and composes the result with RxSchedulers.io_main(). The methods share no state and
 * can be called in any order.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AllConditionContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class AllConditionModel implements AllConditionContract.Model {

    /**
     * Every call builds a new Observable and nothing is cached here, so any reuse of results is up
     * to the caller.
     */
    @Override
    public Observable<JsonObject> postHeight() {
        return Api.getApiService().postHeight().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postEducation() {
        return Api.getApiService().postEducation().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIncome() {
        return Api.getApiService().postIncome().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postHousing() {
        return Api.getApiService().postHousing().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postNation() {
        return Api.getApiService().postNation().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMarital() {
        return Api.getApiService().postMarital().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postChildren() {
        return Api.getApiService().postChildren().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postBlood() {
        return Api.getApiService().postBlood().compose(RxSchedulers.io_main());
    }

    /**
     * Age values come from the service like the other lists rather than being built locally.
     */
    @Override
    public Observable<JsonObject> postAge() {
        return Api.getApiService().postAge().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIndustry() {
        return Api.getApiService().postIndustry().compose(RxSchedulers.io_main());
    }

    /**
     * A new lookup added to the contract follows the same one-line forwarding pattern as the
     * methods above.
     */
    @Override
    public Observable<JsonObject> postPosition() {
        return Api.getApiService().postPosition().compose(RxSchedulers.io_main());
    }
}
