/*
 * MVP contract with two pairs of calls, one for ranking and one for member. Each pair has a status
 * query that takes only token and uid, and a payment request that also sends pay. Model calls
 * return raw JsonObject Observables. The View receives PayBean for payment replies and
 * IsMemberBean for status replies, and the Presenter mirrors the Model's parameters.
 */
package com.belvalix.bean.payment.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PayBean;

import rx.Observable;

public interface PurchasePaymentContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postNewRanking(String token,
                                              int uid,
                                              String pay);

        Observable<JsonObject> postNewMember(String token,
                                              int uid,
                                              String pay);

        /**
         * Status queries carry no pay field, unlike postNewRanking and postNewMember above.
         */
        Observable<JsonObject> postIsNewRanking(String token,
                                                int uid);
        Observable<JsonObject> postIsNewMember(String token,
                                               int uid);

    }

    interface View extends BaseView {

        void returnNewRanking(PayBean bean);
        void returnNewMember(PayBean bean);
        /**
         * Both status callbacks use IsMemberBean, so one bean type covers ranking and member
         * status replies.
         */
        void returnIsNewRanking(IsMemberBean bean);
        void returnIsNewMember(IsMemberBean bean);

    }

    interface Presenter extends BasePresenter {

        void postNewRanking(String token,
                            int uid,
                            String pay);
        void postNewMember(String token,
                            int uid,
                            String pay);

        void postIsNewRanking(String token,
                              int uid);
        void postIsNewMember(String token,
                             int uid);
    }
}
