/*
 * Forwards six finance requests through FinanceModel: balance, withdraw history, pay-account
 * lookup, in-pay, withdraw and binding. Each method wraps one model observable in an RxSubscriber,
 * adds the subscription to mRxManager and calls a single view callback per response. The lookups
 * and binding cast the parsed response to their typed bean on code 200, while in-pay and withdraw
 * use a plain BaseBean. On any other code, a new bean of the callback's type carrying only the
 * code and message is delivered, so the view must gate use of data fields on getCode() == 200.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.FinanceContract;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.PayAccountBean;
import com.belvalix.bean.entity.WithdrawHistoryBean;
import com.belvalix.bean.model.FinanceModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FinancePresenter implements FinanceContract.Presenter {
    private FinanceModel model = new FinanceModel();
    private FinanceContract.View view;

    public FinancePresenter(FinanceContract.View view) {
        this.view = view;
    }

    @Override
    public void postBalance(String userTokenInfo, int userId) {
        mRxManager.add(model.postBalance(userTokenInfo, userId)
                .subscribe(new RxSubscriber<BalanceBean>(view.getContext(), new BalanceBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // Only 200 counts as success. For example, code 403 yields a fresh
                        // BalanceBean that carries code 403 and the message but none of the
                        // response's other data.
                        if (bean.getCode() == 200) {
                            // The cast assumes the subscriber produced a BalanceBean; another type
                            // would throw ClassCastException.
                            view.returnBalance((BalanceBean) bean);
                        } else {
                            BalanceBean balanceBean = new BalanceBean();
                            balanceBean.setCode(bean.getCode());
                            balanceBean.setMsg(bean.getMsg());
                            view.returnBalance(balanceBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postWithdrawHistory(String userTokenInfo, int userId) {
        mRxManager.add(model.postWithdrawHistory(userTokenInfo, userId)
                .subscribe(new RxSubscriber<WithdrawHistoryBean>(view.getContext(), new WithdrawHistoryBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // Same cast assumption as postBalance, here for WithdrawHistoryBean;
                            // on failure the view receives no history entries, only code and
                            // message.
                            view.returnWithdrawHistory((WithdrawHistoryBean) bean);
                        } else {
                            WithdrawHistoryBean withdrawHistoryBean = new WithdrawHistoryBean();
                            withdrawHistoryBean.setCode(bean.getCode());
                            withdrawHistoryBean.setMsg(bean.getMsg());
                            view.returnWithdrawHistory(withdrawHistoryBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postGetPay(String userTokenInfo, int userId) {
        mRxManager.add(model.postGetPay(userTokenInfo, userId)
                .subscribe(new RxSubscriber<PayAccountBean>(view.getContext(), new PayAccountBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // On success the parsed PayAccountBean is forwarded; otherwise the
                            // replacement bean holds only code and message.
                            view.returnGetPay((PayAccountBean) bean);
                        } else {
                            PayAccountBean payAccountBean = new PayAccountBean();
                            payAccountBean.setCode(bean.getCode());
                            payAccountBean.setMsg(bean.getMsg());
                            view.returnGetPay(payAccountBean);
                        }
                    }
                })
        );
    }

    /**
     * The channel, sub-channel and amount strings are forwarded unchanged, and amount stays a
     * String with no parsing or format check done here.
     */
    @Override
    public void postInPay(String userTokenInfo, int userId, String pingxx_channel, String pingxx_sub_channel, String amount) {
        mRxManager.add(model.postInPay(userTokenInfo, userId, pingxx_channel, pingxx_sub_channel, amount)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnInPay(bean);
                        } else {
                            BaseBean finalBean = new BaseBean();
                            finalBean.setCode(bean.getCode());
                            finalBean.setMsg(bean.getMsg());
                            view.returnInPay(finalBean);
                        }
                    }
                })
        );
    }

    /**
     * Takes the same parameters as postInPay but uses the model's withdraw request and
     * returnWithdraw. The response is a plain BaseBean, so success shows only through code 200.
     */
    @Override
    public void postWithdraw(String userTokenInfo, int userId, String pingxx_channel, String pingxx_sub_channel, String amount) {
        mRxManager.add(model.postWithdraw(userTokenInfo, userId, pingxx_channel, pingxx_sub_channel, amount)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnWithdraw(bean);
                        } else {
                            BaseBean finalBean = new BaseBean();
                            finalBean.setCode(bean.getCode());
                            finalBean.setMsg(bean.getMsg());
                            view.returnWithdraw(finalBean);
                        }
                    }
                })
        );
    }

    /**
     * Unlike every other method in this class, userId is a String here. All nine arguments,
     * including verify and pay_pass, go to the model unchanged.
     */
    @Override
    public void postBinding(String userTokenInfo, String userId, String name, String weixin_no, String id_no, String mobile, String region_code, String verify, String pay_pass) {
        mRxManager.add(model.postBinding(userTokenInfo, userId, name, weixin_no, id_no, mobile, region_code, verify, pay_pass)
                .subscribe(new RxSubscriber<MobileBindBean>(view.getContext(), new MobileBindBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // On success the view gets the parsed MobileBindBean; on failure the
                            // replacement bean holds no binding data, only the code and message.
                            view.returnBinding((MobileBindBean) bean);
                        } else {
                            MobileBindBean payBean = new MobileBindBean();
                            payBean.setCode(bean.getCode());
                            payBean.setMsg(bean.getMsg());
                            view.returnBinding(payBean);
                        }
                    }
                })
        );
    }
}
