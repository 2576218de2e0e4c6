/*
 * Covers editing of basic profile data: photo upload, a city lookup from latitude and longitude,
 * two profile-update requests, and loading the stored basic data. Each void Presenter request has
 * a Model method with the same parameters that returns raw JSON as an rx Observable, and results
 * reach the View as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface BasicDataContract {

    interface View extends BaseView {
        void returnPhoto(SingleImageBean bean);

        /**
         * The city result arrives as a SingleImageBean, the same type as the photo result.
         */
        void returnGetCity(SingleImageBean bean);

        void returnUserModify(PersonalBean bean);

        void returnBasicData(ImperfectBean bean);
    }

    interface Presenter extends BasePresenter {
        void postPhoto(MultipartBody.Part file);

        /**
         * Latitude comes before longitude, and both are double, so passing them in the wrong order
         * still compiles.
         */
        void postGetCity(double latitude, double longitude);

        void postUserModify(String userId, int sign, String city, String height);

        /**
         * Overloads the four-argument postUserModify only by arity. With six arguments this one is
         * chosen, and since every field is a String the compiler cannot catch misordered values.
         */
        void postUserModify(String userId, int sign, String bodyWeight, String educationType, String income,
                            String industry);

        void postBasicData(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postPhoto(MultipartBody.Part file);

        Observable<JsonObject> postGetCity(double latitude, double longitude);

        Observable<JsonObject> postUserModify(String userId, int sign, String city, String height);

        Observable<JsonObject> postUserModify(String userId, int sign, String bodyWeight, String educationType,
                                              String income, String industry);

        Observable<JsonObject> postBasicData(String userId, int sign);
    }
}
