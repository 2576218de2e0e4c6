/*
 * Saves contact details in three forms, postWX, postQQ and postContact, each with a token, a type
 * code and remark text. The model returns raw JSON Observables.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface LinkTypeContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postWX(String token,int type,String remark);

        Observable<JsonObject> postQQ(String token,int type,String remark);

        Observable<JsonObject> postContact(String token,int type,String remark);
    }

    interface View extends BaseView {
        /**
         * One callback serves all three posts, so the view cannot tell from the call which request
         * it answers.
         */
        void returnLinkType(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postWX(String token,int type,String remark);

        void postQQ(String token,int type,String remark);

        void postContact(String token,int type,String remark);
    }
}
