/*
 * Loads a coach record by id and sends two typed requests, postTips and postMust, each with a
 * token. The model yields raw JSON Observables. The view gets a PersonalDataBean, a TipsBean from
 * the separate entity package, and a BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.TipsBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import rx.Observable;

public interface CoachContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getCoach(String token, int id);
        Observable<JsonObject> postTips(String token, int type);
        Observable<JsonObject> postMust(String token, int type);
    }

    interface View extends BaseView {
        void returnGetCoach(PersonalDataBean bean);
        void returnTips(TipsBean bean);
        void returnMust(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The parameter is named coachId here but id in the Model; it is the same int in the same
         * position.
         */
        void getCoach(String token, int coachId);
        void postTips(String token, int type);
        void postMust(String token, int type);
    }
}
