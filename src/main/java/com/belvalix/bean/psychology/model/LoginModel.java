/*
 * Requests an SMS code for a phone number and logs in with a phone number and password; neither of
 * these calls takes a token. The other two calls load coach and must data and do take a token and
 * user id. Each call composes RxSchedulers.io_main onto the service's Observable.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.LoginContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    /**
     * postSms delegates to the service method spelled postSMS.
     */
    @Override
    public Observable<JsonObject> postSms(String tel) {
        return Api.getApiService().postSMS(tel)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postLogin(String tel, String password) {
        return Api.getApiService().postLogin(tel, password)
                .compose(RxSchedulers.io_main());
    }

    /**
     * This and postMust use the same service calls as CoachModel.getCoach and CoachModel.postMust.
     */
    @Override
    public Observable<JsonObject> getCoach(String token, int userId) {
        return Api.getApiService().getCoach(token, userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMust(String token, int userId) {
        return Api.getApiService().postMust(token, userId)
                .compose(RxSchedulers.io_main());
    }
}
