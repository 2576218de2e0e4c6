/*
 * Lists follows by type and cancels one by id, each with a token. The model returns raw JSON
 * Observables, and the view gets a MyAttentionBean for the list and a BaseBean after cancelling.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.MyAttentionBean;

import rx.Observable;

public interface MyAttentionContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getFollow(String token, int type);
        /**
         * Same signature as cancelFollow in FamilyEducationDetailsContract.
         */
        Observable<JsonObject> cancelFollow(String token, int type,int id);
    }

    interface View extends BaseView {
        void returnGetFollow(MyAttentionBean bean);
        void returnCancelFollow(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void getFollow(String token, int type);
        void cancelFollow(String token, int type,int id);
    }
}
