/*
 * Reports the user's chat connection as running, using IMMessageModel's cached ImService rather
 * than building its own Retrofit proxy.
 */
package com.belvalix.bean.im.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.im.contract.RunWebSocketContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

/**
 * Reports the user's chat connection as running (backend im/running).
 */
public class RunWebSocketModel implements RunWebSocketContract.Model {
    @Override
    public Observable<JsonObject> postRunning(String token, int userId) {
        // Whichever model calls imService() first creates the shared proxy, and later calls reuse
        // it.
        return IMMessageModel.imService().postRunning(token, userId).compose(RxSchedulers.<JsonObject>io_main());
    }
}
