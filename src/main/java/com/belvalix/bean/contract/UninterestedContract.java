/*
 * Declares the view, presenter and model roles for two requests. A list load takes a token and id
 * and replies with a FollowBean. A removal adds a userId and replies with a BaseBean. Each
 * Presenter method mirrors a Model method returning an Observable of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

//不感兴趣
public interface UninterestedContract {
    interface View extends BaseView {

        //获得我不感兴趣成功
        void returnMyShield(FollowBean bean);
        //删除我不感兴趣成功
        void returnDelShield(BaseBean bean);

    }

    interface Presenter extends BasePresenter {

        //获得我不感兴趣
        void postMyShield(String token, int id);

        //删除我不感兴趣
        void postDelShield(String token, int id, int userId);

    }

    interface Model extends BaseModel {

        //获得我不感兴趣
        Observable<JsonObject> postMyShield(String token, int id);

        //删除我不感兴趣
        Observable<JsonObject> postDelShield(String token, int id, int userId);
    }
}
