/*
 * Declares the finance requests: binding a payout account, reading balance and withdrawal history,
 * and submitting or reading payment data. Presenter and Model methods share names and parameter
 * lists; the Model returns an rx Observable of a raw Gson JsonObject and the Presenter returns
 * void. Answers are delivered to the View callbacks of matching suffix as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.PayAccountBean;
import com.belvalix.bean.entity.WithdrawHistoryBean;

import rx.Observable;

/**
 * 我的理财范本
 */
public interface FinanceContract {

    interface View extends BaseView {

        void returnBinding(MobileBindBean mobileBindBean);

        void returnBalance(BalanceBean balanceBean);

        void returnWithdrawHistory(WithdrawHistoryBean withdrawHistoryBean);

        /**
         * returnInPay and returnWithdraw both receive a bare BaseBean, with no payload beyond what
         * BaseBean carries.
         */
        void returnInPay(BaseBean baseBean);

        void returnGetPay(PayAccountBean payAccountBean);

        void returnWithdraw(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter {

        /**
         * The only request here without a userId; it carries the token plus the identity and
         * account fields, all as Strings in one fixed order.
         */
        void postBinding(String token, String realName, String idCard, String accountType, String accountNumber, String city, String phone, String brandWechat, String openWechat);

        void postBalance(String token, int userId);

        void postWithdrawHistory(String token, int userId);

        /**
         * Same parameter list as postWithdraw. The amount travels as the String apply_amount, so
         * nothing in this signature checks that it is numeric.
         */
        void postInPay(String token, int userId, String wechat, String apply_amount, String remarks);

        void postGetPay(String token, int userId);

        void postWithdraw(String token, int userId, String wechat, String apply_amount, String remarks);

    }

    interface Model extends BaseModel {

        Observable<JsonObject> postBinding(String token, String realName, String idCard, String accountType, String accountNumber, String city, String phone, String brandWechat, String openWechat);

        Observable<JsonObject> postBalance(String token, int userId);

        Observable<JsonObject> postWithdrawHistory(String token, int userId);

        Observable<JsonObject> postInPay(String token, int userId, String wechat, String apply_amount, String remarks);

        Observable<JsonObject> postGetPay(String token, int userId);

        Observable<JsonObject> postWithdraw(String token, int userId, String wechat, String apply_amount, String remarks);

    }

}
