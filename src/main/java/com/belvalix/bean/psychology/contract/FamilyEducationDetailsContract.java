/*
 * Backs a detail view for one entry: loading it, following and unfollowing it, changing the
 * blacklist and filing or reading complaints. Each Model method returns raw JSON as an RxJava
 * Observable, the Presenter repeats the Model's signatures with void returns, and the View has one
 * callback per operation. Unlike BackContract, the blacklist and complaint calls here take the id
 * as a String plus an int type, and complaint has no image argument.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;
import com.belvalix.bean.psychology.entity.FamilyEducationDetailsBean;

import rx.Observable;

public interface FamilyEducationDetailsContract {
    interface Model extends BaseModel {
        /**
         * details, follow and cancelFollow share the order token, type, id with an int id. The
         * blacklist methods below switch id to a String.
         */
        Observable<JsonObject> details(String token,int type,int id);

        Observable<JsonObject> follow(String token,int type,int id);
        Observable<JsonObject> cancelFollow(String token,int type,int id);

        Observable<JsonObject> black(String token, int type, String id, String remark);

        Observable<JsonObject> postInBlacklist(String token, int type, String id, String remark);

        Observable<JsonObject> postDelBlacklist(String token, int type, String id, String remark);

        Observable<JsonObject> complaint(String token, int type, String id, String complaintType, String remark);

        Observable<JsonObject> getComplaint(String token, int id);
    }

    interface View extends BaseView {
        void returnDetails(FamilyEducationDetailsBean bean);

        void returnFollow(BaseBean bean);

        void returnCancelFollow(BaseBean bean);

        void returnBlack(BaseBean bean);

        /**
         * Adding to the blacklist reports an AuthenticationBean, not the BaseBean used by the
         * other blacklist callbacks.
         */
        void returnInBlacklist(AuthenticationBean bean);

        void returnDelBlacklist(BaseBean bean);

        void returnComplaint(BaseBean bean);

        void returnGetComplaint(ComplaintBean bean);
    }

    interface Presenter extends BasePresenter {
        void details(String token,int type,int id);

        void follow(String token,int type,int id);
        void cancelFollow(String token,int type,int id);

        void black(String token, int type, String id, String remark);

        void postInBlacklist(String token, int type, String id, String remark);

        void postDelBlacklist(String token, int type, String id, String remark);

        void complaint(String token, int type, String id, String complaintType, String remark);

        void getComplaint(String token, int id);
    }
}
