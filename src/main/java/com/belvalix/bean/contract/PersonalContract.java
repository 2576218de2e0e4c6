/*
 * Contract for reading and editing one user's record. It covers a user fetch, a statistics query,
 * a photo upload sent as an okhttp multipart part, and a modify call carrying a name and a head
 * string. Presenter methods return void and answer through the matching View callback; Model
 * methods return rx Observables of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

public interface PersonalContract {
    interface Presenter extends BasePresenter {
        void postUserGet(String token, int user_id);

        public void postTimesStatistics(String token, int user_id);

        public void postPhoto(MultipartBody.Part photo);

        /**
         * Here user_name comes before head, while PersonalInfoContract.postUserModify takes head
         * first. Both are Strings, so a call copied between the two contracts compiles with the
         * values swapped.
         */
        public void postUserModify(String token, int user_id, String user_name, String head);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postUserGet(String token, int user_id);

        Observable<JsonObject> postTimesStatistics(String token, int user_id);

        Observable<JsonObject> postPhoto(MultipartBody.Part photo);

        Observable<JsonObject> postUserModify(String token, int user_id, String user_name, String head);

    }

    interface View extends BaseView {
        void returnUserGet(PersonalBean bean);

        void returnPhoto(SingleImageBean fileBean);

        void returnUserModify(PersonalBean contractsBean);

        void returnTimesStatistics(IsMemberBean memberBean);
    }
}
