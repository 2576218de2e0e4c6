/*
 * Wraps the balance, withdrawal history, pay, withdrawal and binding calls. Each method forwards
 * its arguments to the service method of the same name and returns the Observable composed with
 * RxSchedulers.io_main(). The class keeps no state between calls.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.FinanceContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class FinanceModel implements FinanceContract.Model {
    @Override
    public Observable<JsonObject> postBalance(String json, int mainUid) {
        return Api.getApiService().postBalance(json, mainUid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postWithdrawHistory(String json, int uId) {
        return Api.getApiService().postWithdrawHistory(json, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postGetPay(String json, int uId) {
        return Api.getApiService().postGetPay(json, uId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postInPay(String json, int uId, String wxOpenId, String icon, String wxName) {
        return Api.getApiService().postInPay(json, uId, wxOpenId, icon, wxName).compose(RxSchedulers.io_main());
    }

    /**
     * num is a String, so any formatting or parsing of the amount is left to the caller; cId and
     * ewalletChannel pass through unchanged.
     */
    @Override
    public Observable<JsonObject> postWithdraw(String json, int user, String num, String cId, String ewalletChannel) {
        return Api.getApiService().postWithdraw(json, user, num, cId, ewalletChannel).compose(RxSchedulers.io_main());
    }

    /**
     * This is the same nine-argument call as CodeModel.postBinding, with uId also a String here.
     */
    @Override
    public Observable<JsonObject> postBinding(String json, String uId, String name, String iDCard, String typePic, String time, String cate, String images, String openId) {
        return Api.getApiService().postBinding(json, uId, name, iDCard, typePic, time, cate, images, openId).compose(RxSchedulers.io_main());
    }
}
