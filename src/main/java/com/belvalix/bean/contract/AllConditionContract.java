/*
 * Declares the option-list lookups for profile conditions: the Model has eleven argument-free
 * requests, from age to nation, each emitting raw JsonObject through an RxJava Observable, and the
 * Presenter mirrors each with a void method. The View has one callback per request, and all eleven
 * receive the same ConditionBean type.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ConditionBean;

import rx.Observable;

/**
 * 所有条件
 */
public interface AllConditionContract {

    interface View extends BaseView {
        /**
         * Because every callback takes ConditionBean, the data type cannot tell the View which
         * list arrived; only the callback that is invoked does, so each request must be routed to
         * its own return method and not to a shared one.
         */
        void returnAge(ConditionBean data);

        void returnMarital(ConditionBean data);

        void returnChildren(ConditionBean data);

        void returnBlood(ConditionBean data);

        void returnHeight(ConditionBean data);

        void returnEducation(ConditionBean data);

        void returnIndustry(ConditionBean data);

        void returnPosition(ConditionBean data);

        void returnIncome(ConditionBean data);

        void returnHousing(ConditionBean data);

        void returnNation(ConditionBean data);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postAge();

        Observable<JsonObject> postMarital();

        Observable<JsonObject> postChildren();

        Observable<JsonObject> postBlood();

        Observable<JsonObject> postHeight();

        Observable<JsonObject> postEducation();

        Observable<JsonObject> postIndustry();

        Observable<JsonObject> postPosition();

        Observable<JsonObject> postIncome();

        Observable<JsonObject> postHousing();

        Observable<JsonObject> postNation();
    }

    interface Presenter extends BasePresenter {
        void postAge();

        void postMarital();

        void postChildren();

        void postBlood();

        void postHeight();

        void postEducation();

        void postIndustry();

        void postPosition();

        void postIncome();

        void postHousing();

        void postNation();
    }
}
