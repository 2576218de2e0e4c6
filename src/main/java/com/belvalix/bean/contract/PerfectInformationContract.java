/*
 * Contract for submitting profile fields and for three lookups that take no arguments. The fields
 * include nickname, birthday, height, education, profession, marriage and loveExperience. It is
 * split into Presenter, Model and View interfaces. Presenter methods all return void, so a result
 * can only come back through a View callback, which takes a typed bean. Model methods return rx
 * Observables of raw JsonObject, so converting the JSON into those beans is left to whatever
 * implements them.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PerfectInformationBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface PerfectInformationContract {
    interface Presenter extends BasePresenter {
        void postImperfect(String token, int type);

        void postPhoto(MultipartBody.Part photo);

        /**
         * postEducation, postHeight and postIncome take no arguments, and all three report back
         * with a ConditionBean. The bean type alone cannot tell their results apart; only the
         * callback it arrives on (returnEducation, returnHeight or returnIncome) does.
         */
        void postEducation();

        void postHeight();

        void postIncome();

        /**
         * The parameters match Model.postPerfectInformation by position even though the names
         * differ. The leading int is called type here and user_id there, token becomes session,
         * and nickName becomes user_name. Only the order links them.
         */
        void postPerfectInformation(int type, String token, String key, String nickName, int asrea, String birthday, int height, int education, int profession, int marriage, String loveExperience);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postImperfect(String token, int type);

        Observable<JsonObject> postPhoto(MultipartBody.Part photo);

        Observable<JsonObject> postEducation();

        Observable<JsonObject> postHeight();

        Observable<JsonObject> postIncome();

        Observable<JsonObject> postPerfectInformation(int user_id, String session, String key, String user_name, int asrea,
                                                      String birthday, int height, int education, int profession, int marriage, String loveExperience);
    }

    interface View extends BaseView {
        void returnImperfect(ImperfectBean fileBean);

        void returnPhoto(SingleImageBean fileBean);

        void returnEducation(ConditionBean fileBean);

        void returnHeight(ConditionBean fileBean);

        void returnIncome(ConditionBean fileBean);

        void returnPerfectInformation(PerfectInformationBean bean);

    }
}
