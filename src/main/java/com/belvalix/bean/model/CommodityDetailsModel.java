/*
 * Forwards a product exchange request to the API service and returns its Observable composed with
 * RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CommodityDetailsContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CommodityDetailsModel implements CommodityDetailsContract.Model {
    /**
     * userId is an int and uId a String, and both are passed in the order the service expects.
     */
    @Override
    public Observable<JsonObject> postProductExchange(String jsonKey, int userId, int productId, String money, String uId, String serverkey) {
        return Api.getApiService().postProductExchange(jsonKey, userId, productId, money, uId, serverkey).compose(RxSchedulers.io_main());
    }
}
