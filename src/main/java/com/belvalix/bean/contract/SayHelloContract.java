/*
 * Single-request contract: postMyCall takes a session and a user id, and the Model returns an rx
 * Observable of raw JsonObject. The result reaches View.returnMyCall as a FollowBean, the same
 * type used by the seen lists and the blacklist.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

public interface SayHelloContract {
    interface Presenter extends BasePresenter {
        public void postMyCall(String session, int userId);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postMyCall(String session, int userId);
    }

    interface View extends BaseView {
        public void returnMyCall(FollowBean followBean);
    }
}
