/*
 * Contract for adding and reading a mailing address. Presenter calls mirror Model calls that
 * return Observable<JsonObject>. The View gets a BaseBean after an add and a MailingAddressBean
 * after a read.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MailingAddressBean;

import rx.Observable;

public interface MailingAddressContract {
    interface Presenter extends BasePresenter {
        /**
         * The parameter order is id, mobile, user_name, user_ads. All three address fields are
         * String, so swapped arguments compile without error.
         */
        void postAddMailingAddress(String authorization, int id, String mobile, String user_name, String user_ads);

        void postMailingAddress(String authorization, int id);
    }

    interface View extends BaseView {
        void returnAddMailingAddress(BaseBean baseBean);

        void returnMailingAddress(MailingAddressBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAddMailingAddress(String authorization, int id, String mobile, String user_name, String user_ads);

        Observable<JsonObject> postMailingAddress(String authorization, int id);
    }
}
