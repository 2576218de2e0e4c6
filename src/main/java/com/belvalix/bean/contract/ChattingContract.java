/*
 * Declares the chat-list request: a void Presenter call taking a user id and sign, a Model twin
 * returning raw JSON via rx, and a View callback that takes a FollowBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

public interface ChattingContract {

    interface View extends BaseView {
        void returnMyChatting(FollowBean bean);
    }

    interface Presenter extends BasePresenter {
        void postMyChatting(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMyChatting(String userId, int sign);
    }

}
