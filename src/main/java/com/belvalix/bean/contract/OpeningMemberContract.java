/*
 * Contract for listing member plans and reading times statistics. The Presenter has three requests
 * but the View only two callbacks, because both list overloads share returnMemberList.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.OpeningMemberBean;

import rx.Observable;

public interface OpeningMemberContract {
    interface Presenter extends BasePresenter {
        /**
         * postMemberList comes with and without authorization. Each form has a matching Model
         * overload, and both report an OpeningMemberBean.
         */
        void postMemberList(String authorization);

        void postMemberList();

        /**
         * The statistics reach the View as IsMemberBean, the type MainRecommendContract uses for
         * its TimeLeft and Clear results.
         */
        void postTimesStatistics(String authorization, int user_id);
    }

    interface View extends BaseView {
        void returnMemberList(OpeningMemberBean bean);

        void returnTimesStatistics(IsMemberBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postMemberList(String authorization);

        Observable<JsonObject> postMemberList();

        Observable<JsonObject> postTimesStatistics(String authorization, int user_id);
    }
}
