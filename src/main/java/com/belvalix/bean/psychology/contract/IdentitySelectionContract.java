/*
 * Sets an identity type together with a nickname for the token holder. The model returns the raw
 * JSON reply as an RxJava Observable, and the view receives a BaseBean through returnSetIdentity.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface IdentitySelectionContract {
    interface Model extends BaseModel {
        Observable<JsonObject> setIdentity(String token,int type,String nickname);
    }

    interface View extends BaseView {
        void returnSetIdentity(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void setIdentity(String token,int type,String nickname);
    }
}
