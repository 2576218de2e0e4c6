/*
 * Contract for two mirrored list queries, postMySeen and postSeenMy, with the same (session,
 * userId) signature. Both results reach View as a FollowBean on separate callbacks, so only the
 * method name tells the two lists apart.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

public interface SeenContract {
    interface Presenter extends BasePresenter {
        public void postMySeen(String session, int userId);

        public void postSeenMy(String session, int userId);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postMySeen(String session, int userId);

        public Observable<JsonObject> postSeenMy(String session, int userId);
    }

    interface View extends BaseView {
        public void returnMySeen(FollowBean followBean);

        public void returnSeenMy(FollowBean followBean);
    }
}
