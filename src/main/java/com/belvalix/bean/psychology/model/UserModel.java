/*
 * Fetches user data for a token and t through the Api service, returning the Observable composed
 * with RxSchedulers.io_main() without subscribing to it.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.UserContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class UserModel implements UserContract.Model {
    @Override
    public Observable<JsonObject> getUser(String token, int t) {
        return Api.getApiService().getUser(token, t).compose(RxSchedulers.io_main());
    }
}
