/*
 * Declares the profile-detail calls as Model, View and Presenter roles. Model methods return an rx
 * Observable of raw Gson JsonObject. Each Presenter method mirrors a Model method's parameters and
 * returns void, so results can only reach the caller through the View callbacks, which take typed
 * beans. Several calls pass both oneUserId and myUserId, and sex is an int in every call except
 * postMiMcBlack, where it is a String.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.im.bean.IMBlackBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserDetailsContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postDetailed(String token, int sex, String oneUserId, String myUserId);

        Observable<JsonObject> postGetMatching(String token, int sex, String oneUserId, String myUserId);

        Observable<JsonObject> postGetGender(String token, int sex);

        Observable<JsonObject> postGetConstellation(String token, int sex, String oneUserId, String myUserId);

        Observable<JsonObject> postPullBlack(String token, int sex, String oneUserId, String myUserId);

        Observable<JsonObject> postFollow(String token, int sex, int isFollow);

        Observable<JsonObject> postShield(String token, int sex, int isMask);

        Observable<JsonObject> postIsMind(String token, int sex);

        Observable<JsonObject> postGetBlackUserList(String token, int uid);

        Observable<JsonObject> postGetContInfo(String token, int sex, int uid);

        /**
         * Here sex is a String, unlike the int used by the other calls, and the payload is passed
         * as one prepared OkHttp RequestBody instead of separate fields.
         */
        Observable<JsonObject> postMiMcBlack(String token, String sex, RequestBody body);

        Observable<JsonObject> postGetLabel(String token, int sex, String oneUserId, String myUserId);

        /**
         * Overloads the four-argument postGetLabel. Java selects by argument count, so three
         * arguments ending in a String tag id pick this form.
         */
        Observable<JsonObject> postGetLabel(String token, int sex, String userTagId);

        Observable<JsonObject> postGetAllCertification(String token, int sex, String oneUserId, String myUserId);
    }

    interface View extends BaseView {
        /**
         * returnDetails, returnGetMatching, returnGetGender and returnGetConstellation all receive
         * a PersonalBean, so one bean type carries four different replies.
         */
        void returnDetails(PersonalBean bean);

        void returnGetMatching(PersonalBean bean);

        void returnGetGender(PersonalBean bean);

        void returnGetConstellation(PersonalBean bean);

        void returnPullBlack(BaseBean bean);

        void returnFollow(BaseBean bean);

        void returnShield(BaseBean bean);

        void returnIsMind(BaseBean bean);

        void returnGetContInfo(ContInfoBean bean);

        /**
         * Takes an IMBlackBean from the im bean package, not the BaseBean used by returnPullBlack,
         * returnFollow, returnShield and returnIsMind.
         */
        void returnMiMcBlack(IMBlackBean bean);

        void returnGetLabel(MyLabelBean bean);

        void returnGetAllCertification(OtherAuthenticationBean bean);

    }

    interface Presenter extends BasePresenter {
        void postDetailed(String token, int sex, String oneUserId, String myUserId);

        void postGetMatching(String token, int sex, String oneUserId, String myUserId);

        void postGetGender(String token, int sex);

        void postGetConstellation(String token, int sex, String oneUserId, String myUserId);

        void postPullBlack(String token, int sex, String oneUserId, String myUserId);

        void postFollow(String token, int sex, int isFollow);

        void postShield(String token, int sex, int isMask);

        void postIsMind(String token, int sex);

        /** Asks for the own block list; the reply comes through returnMiMcBlack. */
        void postGetBlackUserList(String token, int uid);

        void postGetContInfo(String token, int sex, int uid);

        void postMiMcBlack(String token, String sex, RequestBody body);

        void postGetLabel(String token, int sex, String oneUserId, String myUserId);

        void postGetLabel(String token, int sex, String userTagId);

        void postGetAllCertification(String token, int sex, String oneUserId, String myUserId);
    }
}
