/*
 * Queries two flags, postIsNewRanking and postIsNewMember, each with a token and a type code. The
 * model returns raw JSON Observables. Both view callbacks receive an IsMemberBean, so a view that
 * implements both can tell the replies apart only by which callback fires.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;

import rx.Observable;

public interface IsNewContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postIsNewRanking(String token, int type);
        Observable<JsonObject> postIsNewMember(String token, int type);
    }

    interface View extends BaseView {
        void returnIsNewRanking(IsMemberBean bean);
        void returnIsNewMember(IsMemberBean bean);
    }

    interface Presenter extends BasePresenter {
        void postIsNewRanking(String token, int type);
        void postIsNewMember(String token, int type);
    }
}
