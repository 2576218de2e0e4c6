/*
 * Loads a page of coach entries by type and follows or unfollows a target on behalf of a user. The
 * model returns raw JSON Observables, and the view gets a FamilyEducationBean for the page and a
 * BaseBean for each follow change.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;

import rx.Observable;

public interface FamilyEducationContract {
    interface Model extends BaseModel {
        Observable<JsonObject> coach(String token,int type,int page);


        /**
         * userId comes before targetId in both follow and cancelFollow. Both are ints, so a swap
         * compiles.
         */
        Observable<JsonObject> follow(String token, int userId, int targetId);

        Observable<JsonObject> cancelFollow(String token, int userId, int targetId);
    }

    interface View extends BaseView {
        void returnCoach(FamilyEducationBean bean);


        void returnFollow(BaseBean bean);

        void returnCancelFollow(BaseBean bean);

    }

    interface Presenter extends BasePresenter {
        void coach(String token,int type,int page);


        void follow(String token, int userId, int targetId);

        void cancelFollow(String token, int userId, int targetId);
    }
}
