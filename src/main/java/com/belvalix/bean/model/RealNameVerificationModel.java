/*
 * Real-name verification: one call reads the mobile using userId and isSync, and the other submits
 * identity data. Both go to the Api service and are composed with RxSchedulers.io_main.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.RealNameVerificationContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class RealNameVerificationModel implements RealNameVerificationContract.Model {
    @Override
    public Observable<JsonObject> postGetMobile(String userId, int isSync) {
        return Api.getApiService()
                .postGetMobile(userId, isSync)
                .compose(RxSchedulers.io_main());
    }

    /**
     * pname is an int, while IdentityCard and AccessId are Strings; all four are sent in declared
     * order.
     */
    @Override
    public Observable<JsonObject> postAttestation(String userId, int pname, String IdentityCard, String AccessId) {
        return Api.getApiService()
                .postAttestation(userId, pname, IdentityCard, AccessId)
                .compose(RxSchedulers.io_main());
    }


}
