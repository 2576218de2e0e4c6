/*
 * Shows the wallet balance and the withdrawal history. With a stored login, onCreate keeps the
 * token and uid and calls refreshHttp, which posts the balance and history requests; their replies
 * fill the balance text and the list. Pull to refresh, returning to the screen and a successful
 * withdraw each repeat the same two requests. Withdrawing passes the chosen account type and the
 * displayed balance text to CollectionsActivity.
 */
package com.belvalix.bean.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.adapter.WithdrawHistoryAdapter;
import com.belvalix.bean.contract.FinanceContract;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.PayAccountBean;
import com.belvalix.bean.entity.WithdrawHistoryBean;
import com.belvalix.bean.presenter.FinancePresenter;
import com.belvalix.bean.utils.SpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包: balance and withdrawal history (pull to refresh); withdraw to Alipay or WeChat in
 * CollectionsActivity, or invite friends to earn.
 */
public class FinanceActivity extends MyBaseActivity implements FinanceContract.View {

    TextView tvAvailableBalance;
    ListViewForScrollView financePlvHistory;
    PullToRefreshScrollView financePsvHistory;
    TextView tvEmpty;

    private FinancePresenter mPresenter;
    private String token;
    private int uid;
    /**
     * Shared with the adapter and refilled in place by returnWithdrawHistory.
     */
    private List<WithdrawHistoryBean.DataBean> mList = new ArrayList<>();
    private WithdrawHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的钱包");
        mAdapter = new WithdrawHistoryAdapter(mList, this);
        financePlvHistory.setAdapter(mAdapter);
        // The spinner stops only in returnWithdrawHistory, so it waits for the history reply, not
        // the balance reply.
        financePsvHistory.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
        mPresenter = new FinancePresenter(this);
        LoginBean login = SpUtils.getLoginRecordLandBean(this);
        // Without a stored login no request is sent at creation.
        if (login != null && login.getData() != null) {
            token = login.getData().getToken();
            uid = login.getData().getId();
            refreshHttp();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a withdrawal: the balance and the history have changed.
        refreshHttp();
    }

    private void refreshHttp() {
        // Two independent requests whose replies may arrive in either order; each one updates only
        // its own views.
        mPresenter.postBalance(token, uid);
        mPresenter.postWithdrawHistory(token, uid);
    }

    /**
     * 提现: pick the account type, then CollectionsActivity takes the account and amount.
     */
    public void onViewClicked(View view) {
        // Index-aligned with the dialog labels: picking the second entry (which = 1) sends
        // "weixin".
        final String[] types = {"alipay", "weixin"};
        new AlertDialog.Builder(this).setItems(new String[]{"支付宝", "微信"}, (dialog, which) -> {
            Intent intent = new Intent(this, CollectionsActivity.class);
            intent.putExtra("payType", types[which]);
            // Passes the balance as displayed, so before returnBalance arrives it is the layout's
            // text.
            intent.putExtra("balance", tvAvailableBalance.getText().toString());
            startActivity(intent);
        }).show();
    }

    /**
     * 邀请好友赚钱
     */
    public void onViewClicked() {
        startActivity(new Intent(this, InviteAwardsActivity.class));
    }

    @Override
    public void returnBalance(BalanceBean bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            tvAvailableBalance.setText(bean.getData().getBalance());
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnWithdrawHistory(WithdrawHistoryBean bean) {
        financePsvHistory.onRefreshComplete();
        // Cleared before the code check, so a failed reply shows the empty view rather than old
        // rows.
        mList.clear();
        if (bean.getCode() == 200 && bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
        // The empty text shows exactly when the list has no rows.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnBinding(MobileBindBean bean) {
        showToast(bean.getMsg());
    }

    @Override
    public void returnInPay(BaseBean bean) {
        showToast(bean.getMsg());
    }

    @Override
    public void returnGetPay(PayAccountBean bean) {
        showToast(bean.getMsg());
    }

    @Override
    public void returnWithdraw(BaseBean bean) {
        showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            // A successful withdraw reloads the balance and history; a failure only shows the
            // toast.
            refreshHttp();
        }
    }
}
