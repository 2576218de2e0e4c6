/*
 * Stateless wrappers for four API calls. Each forwards its arguments to the service method of the
 * same name and returns it composed with RxSchedulers.io_main().
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.CounselorSetContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class CounselorSetModel implements CounselorSetContract.Model {
    @Override
    public Observable<JsonObject> postNewRankingRefresh(String token, int uid) {
        return Api.getApiService().postNewRankingRefresh(token, uid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMindTxt(String serKe, int uId, String phone) {
        return Api.getApiService().postMindTxt(serKe, uId, phone).compose(RxSchedulers.io_main());
    }


    /**
     * DiamondMembersModel and HoldHandsInfoModel forward this call the same way, so a change to
     * the service signature touches all three.
     */
    @Override
    public Observable<JsonObject> postAvatarToken(String serKe, int uId, String gender) {
        return Api.getApiService().postAvatarToken(serKe, uId, gender).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<JsonObject> postIDCardToken(String serKe, int uId) {
        return Api.getApiService().postIDCardToken(serKe, uId).compose(RxSchedulers.io_main());
    }
}
