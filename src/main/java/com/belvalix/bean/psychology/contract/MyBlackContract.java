/*
 * Lists the blacklist by type and removes entries from it. The list arrives as a MyAttentionBean,
 * the type also used for follows. The model returns raw JSON Observables, and the View declares a
 * single returnDelBlacklist for all three removal overloads.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.MyAttentionBean;

import rx.Observable;

public interface MyBlackContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getBlackList(String token, int type);

        Observable<JsonObject> postDelBlacklist(String token, int type,String remark);

        /**
         * Two overloads take a position before the target. This one follows with a String type and
         * remark, while the next takes an int id instead.
         */
        Observable<JsonObject> postDelBlacklist(String token, int position, String type, String remark);
        Observable<JsonObject> postDelBlacklist(String token, int position, int id);
    }

    interface View extends BaseView {
        void returnGetBlackList(MyAttentionBean bean);

        void returnDelBlacklist(BaseBean bean);

    }

    interface Presenter extends BasePresenter {
        void getBlackList(String token, int type);

        void postDelBlacklist(String token, int type,String remark);

        void postDelBlacklist(String token, int position, String type, String remark);
        void postDelBlacklist(String token, int position, int id);
    }
}
