/*
 * Handles phone login and SMS requests, plus coach loading and postMust calls that need a token.
 * The model returns raw JSON Observables, and the view gets a LoginBean, an SmsBean, a
 * PersonalDataBean and a BaseBean. getCoach and postMust repeat CoachContract's signatures.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.entity.SmsBean;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postLogin(String phone, String password);

        Observable<JsonObject> postSms(String phone);

        Observable<JsonObject> getCoach(String token, int id);

        Observable<JsonObject> postMust(String token, int type);
    }

    interface View extends BaseView {
        void returnLogin(LoginBean bean);

        void returnSms(SmsBean bean);

        void returnGetCoach(PersonalDataBean bean);

        void returnMust(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The Presenter names login and sms differ from the Model's postLogin and postSms, though
         * the arguments match.
         */
        void login(String phone, String password);

        void sms(String phone);

        void getCoach(String token, int id);

        void postMust(String token, int type);

    }
}
