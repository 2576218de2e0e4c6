/*
 * Contract for sending a user's height and weight in one request, with the answer reported back as
 * a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface ScaleRulerContract {
    interface Presenter extends BasePresenter {
            /**
             * height and weight are Strings, so their unit and number format are chosen by the
             * caller and are not checked here.
             */
            public void postHAndW(String token, int user_id,String height,String weight);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postHAndW(String token, int user_id, String height, String weight);
    }

    interface View extends BaseView {
        void returnHAndW(BaseBean baseBean);
    }
}
