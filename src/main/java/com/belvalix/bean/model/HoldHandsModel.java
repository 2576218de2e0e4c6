/*
 * Wraps two stateless calls, postConfirmAgree and postGetGender. Each forwards serKe and uId to
 * the service and returns the Observable composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.HoldHandsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class HoldHandsModel implements HoldHandsContract.Model {
    @Override
    public Observable<JsonObject> postConfirmAgree(String serKe, int uId) {
        return Api.getApiService().postConfirmAgree(serKe, uId).compose(RxSchedulers.io_main());
    }

    /**
     * GenderSelectModel and HoldHandsInfoModel forward this call the same way.
     */
    @Override
    public Observable<JsonObject> postGetGender(String serKe, int uId) {
        return Api.getApiService().postGetGender(serKe, uId).compose(RxSchedulers.io_main());
    }
}
