/*
 * Contract for binding a phone number: sending an SMS, binding with a code, and a direct path
 * keyed by country code and number. The Model returns Observable<JsonObject> for each. The View
 * gets a BaseBean for the SMS and a MobileBindBean for either binding path.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MobileBindBean;

import rx.Observable;

public interface MobilePhoneContract {
    interface Presenter extends BasePresenter {
        void postSms(String authorization, String mobile);

        /**
         * All nine parameters are String, including the ids, so their order is the only guard
         * against mix-ups.
         */
        void postBinding(String authorization, String uid, String uniqueid, String phone, String code, String init_phone, String sms_key, String apptoken, String type);

        /**
         * postDirect takes no code or sms_key. It splits the number into countryCode and
         * mobilePhoneNum, and it answers with the same MobileBindBean as postBinding.
         */
        void postDirect(String authorization, String userId, String uniqueId, String countryCode, String mobilePhoneNum, String type);
    }

    interface View extends BaseView {
        void returnSms(BaseBean baseBean);

        void returnBinding(MobileBindBean mobileBindBean);

        void returnDirect(MobileBindBean mobileBindBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postSms(String authorization, String mobile);

        Observable<JsonObject> postBinding(String authorization, String uid, String uniqueid, String phone, String code, String init_phone, String sms_key, String apptoken, String type);

        Observable<JsonObject> postDirect(String authorization, String userId, String uniqueId, String countryCode, String mobilePhoneNum, String type);
    }
}
