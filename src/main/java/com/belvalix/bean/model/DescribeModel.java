/*
 * Forwards a single profile edit, info with its type, to the service's postModifyInformation,
 * composed with RxSchedulers.io_main(). CounselorDataModel makes the same call.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.DescribeContract;
import com.belvalix.bean.rx.RxSchedulers;

import rx.Observable;

public class DescribeModel implements DescribeContract.Model {
    @Override
    public Observable<JsonObject> postModifyInformation(String token, int uid, String info, String type) {
        return Api.getApiService().postModifyInformation(token, uid, info, type).compose(RxSchedulers.io_main());
    }
}
