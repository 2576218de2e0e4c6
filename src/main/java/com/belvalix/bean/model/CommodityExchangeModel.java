/*
 * Backs product exchange with three stateless calls: a paged product list and two per-user
 * queries. Each is forwarded to the service method of the same name and composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CommodityExchangeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CommodityExchangeModel implements CommodityExchangeContract.Model {
    /**
     * page is passed through as given, with no bounds check here.
     */
    @Override
    public Observable<JsonObject> postProductGet(String tocken, int uId, int page) {
        return Api.getApiService().postProductGet(tocken, uId, page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInActivities(String token, int uId) {
        return Api.getApiService().postInActivities(token, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInExchange(String token, int uId) {
        return Api.getApiService().postInExchange(token, uId).compose(RxSchedulers.io_main());
    }
}
