/*
 * Pairs three server requests across nested View, Presenter and Model interfaces. Each Model
 * method returns an rx Observable of a raw Gson JsonObject, the Presenter method of the same name
 * takes the same arguments but returns void, and the answer is delivered to the View method whose
 * name swaps post for return, which receives a typed bean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;

import rx.Observable;

/**
 * 极度喜爱相关接口
 */
public interface ExtremelyLikeContract {

    interface View extends BaseView{

        void returnLikesFrequency(IsMemberBean data);

        void returnNotice(NoFunctionBean data);

        void returnExtremelyLike(BaseBean data);
    }

    interface Presenter extends BasePresenter{

        void postLikesFrequency(String token,int userId);

        void postNotice(String token);

        /**
         * Sends both userId and targetId, so the acting user and the liked user travel as separate
         * ids.
         */
        void postExtremelyLike(String token, int userId, int targetId);

    }

    interface Model extends BaseModel{

        Observable<JsonObject> postLikesFrequency(String token, int userId);

        Observable<JsonObject> postNotice(String token);

        Observable<JsonObject> postExtremelyLike(String token, int userId, int targetId);
    }
}
