/*
 * Contract for a paged list filtered by a category string, a result check, a status query, and
 * follow and unfollow of a user given by uid. Presenter calls return void and report through View
 * callbacks; Model returns rx Observables of raw JsonObject. The list arrives as a
 * FamilyEducationBean, the check as an IsChattingBean, and the rest as a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FamilyEducationBean;
import com.belvalix.bean.entity.IsChattingBean;

import rx.Observable;

public interface PsychologyContract {
    interface Presenter extends BasePresenter {
        /**
         * page is passed as a bare int, and this interface does not fix whether counting starts at
         * zero or one.
         */
        public void postCoach(String token, String category, int page);

        public void postResultCheck(String token, int user_id);

        void postIsMind(String session, int userId);

        /**
         * Follow and cancel share the (token, user_id, uid) shape. Their answers come back on
         * separate callbacks, returnFollow and returnCancelFollow, each carrying a BaseBean.
         */
        public void postFollowCounselor(String token, int user_id, int uid);

        void postCancelFollow(String token, int user_id, int uid);
    }

    interface Model extends BaseModel {

        public Observable<JsonObject> postCoach(String token, String category, int page);

        public Observable<JsonObject> postResultCheck(String token, int user_id);

        public Observable<JsonObject> postIsMind(String session, int userId);

        public Observable<JsonObject> postFollowCounselor(String token, int user_id, int uid);

        public Observable<JsonObject> postCancelFollow(String token, int user_id, int uid);
    }

    interface View extends BaseView {
        public void returnCoach(FamilyEducationBean familyEducationBean);

        public void returnResultCheck(IsChattingBean isChattingBean);

        public void returnIsMind(BaseBean baseBean);

        public void returnFollow(BaseBean baseBean);

        public void returnCancelFollow(BaseBean baseBean);


    }
}
