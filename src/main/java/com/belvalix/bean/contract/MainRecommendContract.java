/*
 * Contract for the main recommendation screen, the largest in this group with fourteen requests.
 * These cover paged listings, a ContInfo lookup, TimeLeft, Clear and Change, SuperLikes, follow,
 * unfollow and shield, IsMind, UpDisplay, gender and notices. Each Presenter method has a Model
 * twin with identical parameters that returns Observable<JsonObject>. Each also has a View
 * callback named return plus the same suffix. The signatures leave the step from JsonObject to the
 * typed bean to the code between Model and View.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

public interface MainRecommendContract {
    interface Presenter extends BasePresenter {
        /**
         * postIndex and postNewIndex take the same page and size pair and both report a
         * MainRecommendBean, but through separate callbacks, returnIndex and returnNewIndex.
         */
        void postIndex(String authorization, int id, int page, int size);

        void postNewIndex(String authorization, int id, int page, int size);

        void postGetContInfo(String authorization, int id, int t_id);

        void postTimeLeft(String authorization, int id);

        void postClear(String authorization, int id);

        void postChange(String authorization, int id);

        void postSuperLikes(String authorization, int id);

        /**
         * postFollow, postDelFollow and postShield each pair id with a second int, sid. Both are
         * plain ints, so the order must be kept by hand.
         */
        void postFollow(String authorization, int id, int sid);

        void postDelFollow(String authorization, int id, int sid);

        void postIsMind(String authorization, int id);

        void postShield(String authorization, int id, int sid);

        void postUpDisplay(String authorization, int id);

        /**
         * This request names its int user_id while its neighbours call theirs id; the type and
         * position match theirs.
         */
        void postGetGender(String authorization,int user_id);

        void postNotice(String authorization);
    }

    interface View extends BaseView {
        void returnIndex(MainRecommendBean bean);

        void returnNewIndex(MainRecommendBean bean);

        void returnGetContInfo(ContInfoBean bean);

        /**
         * returnTimeLeft and returnClear share IsMemberBean, so a View must not rely on the bean
         * type to tell the two answers apart.
         */
        void returnTimeLeft(IsMemberBean bean);

        void returnClear(IsMemberBean bean);

        /**
         * Change, Follow, DelFollow, IsMind, Shield and UpDisplay all answer with a plain BaseBean
         * and have no request-specific result type.
         */
        void returnChange(BaseBean baseBean);

        void returnSuperLikes(ExtremelyLikeBean bean);

        void returnFollow(BaseBean baseBean);

        void returnDelFollow(BaseBean baseBean);

        void returnIsMind(BaseBean baseBean);

        void returnShield(BaseBean baseBean);

        void returnUpDisplay(BaseBean baseBean);

        void returnGetGender(PersonalBean bean);

        /**
         * The same notice request and NoFunctionBean callback also appear in
         * LeavingMessageContract and NoFunctionContract.
         */
        void returnNotice(NoFunctionBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postIndex(String authorization, int id, int page, int size);

        Observable<JsonObject> postNewIndex(String authorization, int id, int page, int size);

        Observable<JsonObject> postGetContInfo(String authorization, int id, int t_id);

        Observable<JsonObject> postTimeLeft(String authorization, int id);

        Observable<JsonObject> postClear(String authorization, int id);

        Observable<JsonObject> postChange(String authorization, int id);

        Observable<JsonObject> postSuperLikes(String authorization, int id);

        Observable<JsonObject> postFollow(String authorization, int id, int sid);

        Observable<JsonObject> postDelFollow(String authorization, int id, int sid);

        Observable<JsonObject> postIsMind(String authorization, int id);

        Observable<JsonObject> postShield(String authorization, int id, int sid);

        Observable<JsonObject> postUpDisplay(String authorization, int id);

        Observable<JsonObject> postGetGender(String authorization,int user_id);

        Observable<JsonObject> postNotice(String authorization);
    }
}
