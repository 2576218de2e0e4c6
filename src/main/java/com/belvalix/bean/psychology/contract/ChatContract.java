/*
 * Fetches data named simple for the token holder. The model returns the raw JSON reply as an
 * RxJava Observable, and the view receives it as a PersonalDataBean through returnSimple.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import rx.Observable;

public interface ChatContract {
    interface Model extends BaseModel {
        Observable<JsonObject> simple(String token);
    }

    interface View extends BaseView {
        void returnSimple(PersonalDataBean bean);
    }

    interface Presenter extends BasePresenter {
        void simple(String token);
    }
}
