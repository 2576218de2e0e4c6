/*
 * Declares the purchase service screen's contract: one order call carrying the buyer's username,
 * phone, eborder and remark, passed from Presenter to Model and answered to the View as an
 * AliPayBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AliPayBean;

import rx.Observable;

/**
 * 购买服务页契约
 */
public interface PurchaseServiceContact {
    interface View extends BaseView {
        void returnChatting(AliPayBean aliPayBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * goodId is an int here, while the other contracts pass it as a String.
         */
        void postChatting(String token, int goodId,String username,String phone,String eborder,String remark);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postChatting(String token, int goodId,String username,String phone,String eborder,String remark);
    }
}
