/*
 * Gathers counselor profile-editing requests: album upload, adding pictures, changing hobby and
 * profile text, a single photo upload, and loading the counselor info plus two lists. Every void
 * Presenter request has a Model method with identical parameters that returns raw JSON as an rx
 * Observable, and results reach the View as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.EducationBean;
import com.belvalix.bean.entity.PersonalDataBean;
import com.belvalix.bean.entity.SingleImageBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface CounselorDataContract {

    interface View extends BaseView {
        void returnAlbumUpload(AlbumUploadBean bean);

        void returnAddPic(BaseBean bean);

        void returnModifyInformation(BaseBean bean);

        void returnPhoto(SingleImageBean bean);

        void returnGetCoach(PersonalDataBean bean);

        /**
         * Education and intelligence results both arrive as EducationBean.
         */
        void returnGetEducation(EducationBean bean);

        void returnGetIntelligence(EducationBean bean);
    }

    interface Presenter extends BasePresenter {
        void postAlbumUpload(Map<String, RequestBody> requestBodyMap);

        /**
         * information is a List of Strings, the form in which picture references are added.
         */
        void postAddPic(String userId, int sign, List<String> information);

        /**
         * Same signature as postModifyInformation in DescribeContract: user id, sign, then hobby
         * and profile text, in that order.
         */
        void postModifyInformation(String userId, int sign, String hobby, String profile);

        void postPhoto(MultipartBody.Part file);

        /**
         * Takes the same user id and sign pair as the two list requests below it.
         */
        void postCounselorInfo(String userId, int sign);

        void postEducationList(String userId, int sign);

        void postIntelligenceList(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> requestBodyMap);

        Observable<JsonObject> postAddPic(String userId, int sign, List<String> information);

        Observable<JsonObject> postModifyInformation(String userId, int sign, String hobby, String profile);

        Observable<JsonObject> postPhoto(MultipartBody.Part file);

        Observable<JsonObject> postCounselorInfo(String userId, int sign);

        Observable<JsonObject> postEducationList(String userId, int sign);

        Observable<JsonObject> postIntelligenceList(String userId, int sign);
    }

}
