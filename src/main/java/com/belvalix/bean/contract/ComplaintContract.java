/*
 * Declares three complaint requests: a MiMc black-list call with a raw request body, submitting a
 * complaint, and loading the complaint list. Presenter methods are void, and Model twins with the
 * same parameters return raw JSON as rx Observables. The View gets an IMBlackBean, a BaseBean and
 * a ConditionBean respectively.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.im.bean.IMBlackBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ComplaintContract {

    interface View extends BaseView {
        void returnMiMcBlack(IMBlackBean bean);

        void returnComplaint(BaseBean bean);

        void returnComplaintList(ConditionBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes a prebuilt okhttp RequestBody, so the caller alone decides its content and media
         * type.
         */
        void postMiMcBlack(String userId, String token,RequestBody requestBody);

        /**
         * url is a List of Strings for attachments, and targetId is a String while type is an int.
         */
        void postComplaint(String userId, int sign,String targetId,int type,String content,
                                        List<String> url,String contact);

        /**
         * Needs only the user id, with no sign, unlike the submission above.
         */
        void postComplaintList(String userId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMiMcBlack(String userId, String token,RequestBody requestBody);

        Observable<JsonObject> postComplaint(String userId, int sign,String targetId,int type,String content,
                                             List<String> url,String contact);

        Observable<JsonObject> postComplaintList(String userId);
    }

}
