/*
 * Contract for a detail page about another user and the actions offered there. These are follow, a
 * status query, reading and filing complaints, and several blacklist calls. Presenter methods
 * return void and report through View; Model methods return rx Observables of raw JsonObject. The
 * result bean type differs from call to call, so each request must be paired with its own callback
 * type.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.ComplaintBean;
import com.belvalix.bean.entity.FamilyEducationDetailsBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.IMBlackBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface PsychologyDetailsContract {
    interface Presenter extends BasePresenter {
        /**
         * postDetails is overloaded on its third parameter: an int uid selects this form, and a
         * String mid_user_id selects the later one. Java picks the overload by the argument's
         * static type. Passing an int where the String form was meant still compiles and quietly
         * calls this one.
         */
        public void postDetails(String token, int obj_user_id, int uid);

        public void postResultCheck(String token, int user_id);

        public void postFollow(String token, int user_id, int uid);

        void postIsMind(String session, int userId);

        /**
         * The result arrives on returnGetComplaint as a ComplaintBean, not on a callback named
         * after this request.
         */
        void postComplaintList(String session);

        void postComplaint(String session, int u_id, String mid_user_id, String content, String reason);

        /**
         * postInBlacklist answers with an AuthenticationBean, while postDelBlacklist answers with
         * a BaseBean, even though both take the same four arguments.
         */
        void postInBlacklist(String token, int user_id, String u_id, String reason);

        void postDelBlacklist(String token, int user_id, String u_id, String reason);

        /**
         * userIdSigList is an okhttp RequestBody built by the caller, and the answer comes back as
         * an IMBlackBean. PullBackContract.postMiMcCancelBlack takes a similarly named list as a
         * plain String instead.
         */
        void postMiMcBlack(String token,String mid_user_id, RequestBody userIdSigList);

        void postBlack(String token, int u_id,String mid_user_id, String reason);

        void postDetails(String token, int obj_user_id, String mid_user_id);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postDetails(String token, int obj_user_id, int uid);
        /**
         * This overload names its String argument user_id, while the Presenter calls it
         * mid_user_id. Only position links them.
         */
        public Observable<JsonObject> postDetails(String token, int obj_user_id, String user_id);


        public Observable<JsonObject> postResultCheck(String token, int user_id);

        public Observable<JsonObject> postFollow(String token, int user_id, int uid);

        public Observable<JsonObject> postIsMind(String session, int userId);

        Observable<JsonObject> postComplaintList(String session);

        Observable<JsonObject> postComplaint(String session, int u_id, String mid_user_id, String content, String reason);

        Observable<JsonObject> postInBlacklist(String token, int user_id, String u_id, String reason);

        Observable<JsonObject> postDelBlacklist(String token, int user_id, String u_id, String reason);

        Observable<JsonObject> postMiMcBlack(String token,String mid_user_id, RequestBody userIdSigList);

        Observable<JsonObject> postBlack(String token, int u_id,String mid_user_id, String reason);
    }

    interface View extends BaseView {
        public void returnDetails(FamilyEducationDetailsBean familyEducationDetailsBean);

        public void returnResultCheck(IsChattingBean isChattingBean);

        public void returnFollow(BaseBean baseBean);

        public void returnIsMind(BaseBean baseBean);

        void returnGetComplaint(ComplaintBean responseBody);

        void returnComplaint(BaseBean responseBody);

        void returnInBlacklist(AuthenticationBean responseBody);

        void returnDelBlacklist(BaseBean responseBody);

        void returnMiMcBlack(IMBlackBean responseBody);

        void returnBlack(BaseBean baseBean);
    }
}
