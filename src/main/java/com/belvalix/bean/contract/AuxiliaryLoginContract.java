/*
 * Groups three login exchanges: phone-and-code login, auxiliary login and auxiliary switch. Each
 * has a void Presenter request, a Model twin that returns unparsed JSON as an rx Observable, and a
 * View callback taking a typed bean. Because the Presenter methods return nothing, results can
 * reach a caller only through the View methods.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuxiliaryLoginBean;
import com.belvalix.bean.entity.LoginBean;

import rx.Observable;

public interface AuxiliaryLoginContract {

    interface View extends BaseView {
        void returnLogin(LoginBean bean);

        void returnAuxiliaryLogin(AuxiliaryLoginBean bean);

        void returnAuxiliarySwitch(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postLogin(String phone, String code);

        void postAuxiliaryLogin();

        /**
         * Unlike the other two requests, the switch needs the caller's token and a numeric user id
         * along with the sign.
         */
        void postAuxiliarySwitch(String token, int userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postLogin(String phone, String code);

        Observable<JsonObject> postAuxiliaryLogin();

        Observable<JsonObject> postAuxiliarySwitch(String token, int userId, int sign);
    }
}
