/*
 * Groups blacklist and complaint operations against a target user id. Each Model method returns
 * the raw JSON reply as an RxJava Observable, and the Presenter mirrors the Model with matching
 * void methods. The View has one callback per operation: most take a plain BaseBean, while adding
 * to the blacklist reports an AuthenticationBean and fetching complaints a ComplaintBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;

import rx.Observable;

public interface BackContract {
    interface Model extends BaseModel {
        Observable<JsonObject> black(String token, int targetId, String remark);

        /**
         * This overload adds a blackType between targetId and remark. Both are Strings, so
         * swapping them still compiles.
         */
        Observable<JsonObject> black(String token, int targetId, String blackType, String remark);

        Observable<JsonObject> postInBlacklist(String token, int targetId, String blackType, String remark);

        Observable<JsonObject> postDelBlacklist(String token, int targetId, String blackType, String remark);

        /**
         * complaintType, remark and complaintImg are three Strings in a row, so passing them in
         * the wrong order compiles without warning.
         */
        Observable<JsonObject> complaint(String token, int targetId, String complaintType, String remark, String complaintImg);

        Observable<JsonObject> getComplaint(String token, int targetId);
    }

    interface View extends BaseView {
        void returnBlack(BaseBean bean);

        void returnInBlacklist(AuthenticationBean bean);

        void returnDelBlacklist(BaseBean bean);

        void returnComplaint(BaseBean bean);

        void returnGetComplaint(ComplaintBean bean);
    }

    interface Presenter extends BasePresenter {
        void black(String token, int targetId, String remark);

        void black(String token, int targetId, String blackType, String remark);

        void postInBlacklist(String token, int targetId, String blackType, String remark);

        void postDelBlacklist(String token, int targetId, String blackType, String remark);

        void complaint(String token, int targetId, String complaintType, String remark, String complaintImg);

        void getComplaint(String token, int targetId);
    }
}
