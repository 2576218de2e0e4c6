/*
 * Submits the attestation request by forwarding token, t, an icon URL string and a card string to
 * the Api service unchanged. It returns the Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.psychology.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.psychology.api.Api;
import com.belvalix.bean.psychology.contract.RealNameVerificationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class RealNameVerificationModel implements RealNameVerificationContract.Model {
    @Override
    public Observable<JsonObject> attestation(String token, int t, String iconUrl, String card) {
        return Api.getApiService().attestation(token, t, iconUrl, card).compose(RxSchedulers.io_main());
    }
}
