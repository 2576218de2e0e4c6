/*
 * Groups the three MVP roles of the screen. Presenter methods share their names and parameters
 * with the Model methods. Model answers with raw JsonObject streams from RxJava 1, while View
 * receives the typed beans through returnPayVMember and returnMemberList.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AliPayBean;
import com.belvalix.bean.entity.OpeningMemberBean;

import rx.Observable;

/**
 * Contract for the V-member purchase step: a payment order answered with AliPayBean, the member
 * plans answered with OpeningMemberBean.
 */
public interface OpenVMemberNextContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postPayVMember(String token, int price, int month, String goodId);

        Observable<JsonObject> postMemberList(String userId);
    }

    interface View extends BaseView {
        void returnPayVMember(AliPayBean bean);

        void returnMemberList(OpeningMemberBean bean);
    }

    interface Presenter extends BasePresenter {
        void postPayVMember(String token, int price, int month, String goodId);

        void postMemberList(String userId);
    }
}
