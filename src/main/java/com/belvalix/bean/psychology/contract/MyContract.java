/*
 * Loads the user profile and a count summary for a token and a type code. The model returns raw
 * JSON as RxJava Observables, and the view gets a PersonalDataBean from getUser and a ParentMyBean
 * from count.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.ParentMyBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import rx.Observable;

public interface MyContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getUser(String token, int type);
        Observable<JsonObject> count(String token, int type);
    }

    interface View extends BaseView {
        void returnGetUser(PersonalDataBean bean);
        void returnCount(ParentMyBean bean);
    }

    interface Presenter extends BasePresenter {
        void getUser(String token, int type);
        void count(String token, int type);
    }
}
