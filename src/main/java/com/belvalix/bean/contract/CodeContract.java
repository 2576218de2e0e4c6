/*
 * Bundles the SMS-code flow: sending a code, logging in with it, binding account details, and the
 * imperfect query. Requests are void Presenter methods whose Model twins return raw JSON as rx
 * Observables, and responses come back to the View as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.SmsBean;

import rx.Observable;

public interface CodeContract {

    interface View extends BaseView {
        void returnSms(SmsBean bean);

        void returnSmsLogin(LoginBean bean);

        void returnBinding(BaseBean bean);

        void returnImperfect(ImperfectBean bean);

    }

    interface Presenter extends BasePresenter {
        void postSms(String phone);

        /**
         * Overload that adds an intCode; the one-argument form leaves it out, and both report
         * through the single returnSms callback.
         */
        void postSms(String phone,String intCode);

        /**
         * Besides mobile and code it takes oaid, push, channel and version strings, and the View
         * gets the result as a LoginBean.
         */
        void postSmsLogin(String mobile, String int_code,String oaid_id,String push_id, String channel, String version);

        /**
         * Nine String parameters in a row, so argument order is checked only by position, not by
         * type.
         */
        void postBinding(String phone, String int_code, String realName, String pic_url, String bankCard,
                         String bankName, String idCard,String oaid_id, String push_id);

        void postImperfect(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postSms(String phone);

        Observable<JsonObject> postSms(String phone,String intCode);

        Observable<JsonObject> postSmsLogin(String mobile, String int_code,String oaid_id,String push_id, String channel, String version);

        Observable<JsonObject> postBinding(String phone, String int_code, String realName, String pic_url, String bankCard,
                                           String bankName, String idCard,String oaid_id, String push_id);

        Observable<JsonObject> postImperfect(String userId, int sign);
    }

}
