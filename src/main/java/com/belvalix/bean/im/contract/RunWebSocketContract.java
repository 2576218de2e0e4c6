package com.belvalix.bean.im.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

/**
 * Contract for telling the backend that the chat connection of a user is running.
 */
public interface RunWebSocketContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postRunning(String token, int userId);
    }

    interface View extends BaseView {
        void returnRunning(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postRunning(String token, int userId);
    }
}
