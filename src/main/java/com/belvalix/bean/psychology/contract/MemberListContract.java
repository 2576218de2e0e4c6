/*
 * Fetches member data and member prices, each keyed by a token and a type code. The model returns
 * the raw JSON replies as RxJava Observables. The view receives a MemberDataBean from getMember
 * and a RenewalTimeBean from memberPrice.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.MemberDataBean;
import com.belvalix.bean.psychology.entity.RenewalTimeBean;

import rx.Observable;

public interface MemberListContract {
    interface Model extends BaseModel {
        Observable<JsonObject> getMember(String token, int type);
        Observable<JsonObject> memberPrice(String token, int type);
    }

    interface View extends BaseView {
        void returnGetMember(MemberDataBean bean);
        void returnMemberPrice(RenewalTimeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMember(String token, int type);
        void memberPrice(String token, int type);
    }
}
