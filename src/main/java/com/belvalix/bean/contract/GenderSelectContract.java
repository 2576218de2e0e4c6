/*
 * Declares three requests: a profile-completeness check, a nickname and sex update, and a gender
 * lookup. Presenter and Model mirror each other with identical parameters, the Model returning an
 * rx Observable of a Gson JsonObject, and each has a View callback of matching suffix.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PersonalBean;

import rx.Observable;

/**
 * 性别选择、完善资料、性取向协议
 */
public interface GenderSelectContract {

    interface View extends BaseView {

        void returnImperfect(ImperfectBean imperfectBean);

        /**
         * returnUserModify and returnGetGender both receive PersonalBean, so the update response
         * and the gender lookup share one bean shape.
         */
        void returnUserModify(PersonalBean personalBean);

        void returnGetGender(PersonalBean personalBean);

    }

    interface Presenter extends BasePresenter {

        /**
         * final on interface parameters does not bind implementations; they may declare the
         * parameters final or not.
         */
        void postImperfect(final String token, final int userId);

        void postUserModify(final String token, final int userId, final String nickname, final String sex);

        void postGetGender(final String token, final int userId);



    }

    interface Model extends BaseModel {

        Observable<JsonObject> postImperfect(String token, int userId);

        Observable<JsonObject> postUserModify(final String token, final int userId, final String nickname, final String sex);

        Observable<JsonObject> postGetGender(final String token, final int userId);

    }

}
