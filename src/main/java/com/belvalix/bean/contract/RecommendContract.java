/*
 * Single-request contract. postIndex takes user_id before session, the reverse of most contracts
 * here, plus a latlon string. Its result reaches View.returnIndex as a MainRecommendBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MainRecommendBean;

import rx.Observable;

public interface RecommendContract {
    interface Presenter extends BasePresenter {
        public void postIndex(int user_id, String session, String latlon);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postIndex(int user_id, String session, String latlon);
    }

    interface View extends BaseView {
        public void returnIndex(MainRecommendBean mainRecommendBean);
    }
}
