/*
 * Declares picture deletion: a void Presenter request taking a user id, an int pic_id and sign, a
 * Model twin returning raw JSON via rx, and a View callback taking a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface DelPicContract {

    interface View extends BaseView {
        void returnDelPic(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postDelPic(String userId, int pic_id, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postDelPic(String userId, int pic_id, int sign);
    }

}
