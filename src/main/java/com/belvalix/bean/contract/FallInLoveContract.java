/*
 * Declares the random-matching requests as View, Presenter and Model interfaces whose methods line
 * up by suffix. A Presenter call such as postRandom has a Model twin with identical parameters
 * that returns an rx Observable of a Gson JsonObject. Presenter methods return void, so they hand
 * back no result directly; the View declares a return callback for each, taking a parsed bean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.entity.FallInLoveBean;

import rx.Observable;

/**
 * 心动速配接口全节点
 */
public interface FallInLoveContract {

    interface View extends BaseView {

        /**
         * Shares FallInLoveBean with returnGetIm, so one bean type carries both responses.
         */
        void returnRandom(FallInLoveBean fallInLoveBean);

        void returnRandomSee(BaseBean baseBean);

        void returnGetIm(FallInLoveBean fallInLoveBean);

        void returnRandoms(ComeAcrossBean comeAcrossBean);

        void returnCall(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter {

        void postRandom(String token, int userId);

        /**
         * status is a free String, so no enum at this boundary limits its values.
         */
        void postRandomSee(String token, int userId, int targetId, String status);

        void postGetIm(String token, int userId);

        void postRandoms(String token, int userId);

        /**
         * agree, channel and weixin are all plain Strings in a fixed order that the Model twin
         * repeats; because the types are identical, a swapped order would still compile.
         */
        void postCall(String token, int userId, String agree, String channel, String weixin);
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postRandom(String token, int userId);

        Observable<JsonObject> postRandomSee(String token, int userId, int targetId, String status);

        Observable<JsonObject> postGetIm(String token, int userId);

        Observable<JsonObject> postRandoms(String token, int userId);

        Observable<JsonObject> postCall(String token, int userId, String agree, String channel, String weixin);

    }

}
