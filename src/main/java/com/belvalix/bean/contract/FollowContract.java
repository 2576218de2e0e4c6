/*
 * Covers the two follow lists and unfollowing, declaring Model first, then Presenter, then View.
 * Methods match by suffix across the three, with the Model returning an rx Observable of a Gson
 * JsonObject and the View receiving typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;

import rx.Observable;

public interface FollowContract {

    interface Model extends BaseModel{
        /**
         * postMyFollow and postFollowMy take identical arguments; only the method chosen tells the
         * two list directions apart.
         */
        Observable<JsonObject > postMyFollow(String token,int userId);
        Observable<JsonObject > postFollowMy(String token,int userId);
        Observable<JsonObject > postDelFollow(String token,int userId,int targetId);

    }
    interface Presenter extends BasePresenter{
        void postMyFollow(String token,int userId);
        void postFollowMy(String token,int userId);
        void postDelFollow(String token,int userId,int targetId);

    }
    interface View extends BaseView{
        /**
         * returnMyFollow and returnFollowMy both receive FollowBean, so both lists share one bean
         * shape.
         */
        void returnMyFollow(FollowBean followBean);
        void returnFollowMy(FollowBean followBean);
        void returnDelFollow(BaseBean baseBean);

    }
}
