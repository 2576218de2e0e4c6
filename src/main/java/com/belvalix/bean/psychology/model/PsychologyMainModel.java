/*
 * Forwards four token-plus-t requests for the main screen to the service from Api.getApiService(),
 * each composed with RxSchedulers.io_main() and returned without subscribing. postIsNewRanking and
 * postIsNewMember call the same service methods that PurchasePaymentModel uses, so a change to
 * those service calls affects both models.
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.PsychologyMainContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class PsychologyMainModel implements PsychologyMainContract.Model {
    @Override
    public Observable<JsonObject> postCoach(String token, int t) {
        return Api.getApiService().postCoach(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postNewRankingRefresh(String token, int t) {
        return Api.getApiService().postNewRankingRefresh(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewRanking(String token, int t) {
        return Api.getApiService().postIsNewRanking(token, t).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postIsNewMember(String token, int t) {
        return Api.getApiService().postIsNewMember(token, t).compose(RxSchedulers.io_main());
    }
}
