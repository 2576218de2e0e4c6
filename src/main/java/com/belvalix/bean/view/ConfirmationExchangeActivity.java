/*
 * Shows the exchange confirmation screen for one commodity: on creation it sets its layout, binds
 * the views, and sets the back button and title. It then reads the commodity ID and price from the
 * launching intent, takes the token and user ID from the saved login, and creates the presenter.
 * Tapping the confirm button opens OrderDetailsActivity and passes only the commodity ID.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.ConfirmExchangeContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.presenter.ConfirmExchangePresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 确认兑换
 */

public class ConfirmationExchangeActivity extends MyBaseActivity implements ConfirmExchangeContract.View {

    private ConfirmExchangePresenter mPresenter;
    private String token;
    private int uid;
    private int commodityId;
    private double commodityPrice;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up the click target in
        // it.
        setBaseContentView(R.layout.activity_confirmation_exchange);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("确认兑换");
        refreshHttp();
    }

    //刷新数据
    private void refreshHttp() {
        // getExtras() returns null when the intent carries no extras, which throws here; a missing
        // key gives 0 for the ID and 0.0 for the price.
        commodityId = getIntent().getExtras().getInt("commodityId");
        commodityPrice =getIntent().getExtras().getDouble("commodityPrice");
        LoginBean loginRecordLandBean = SpUtils.getLoginRecordLandBean(this);
        // When no saved login with data exists, token keeps null, uid keeps 0, and mPresenter
        // stays null.
        if (loginRecordLandBean != null) {
            LoginBean.DataBean data = loginRecordLandBean.getData();
            if (data != null) {
                token = data.getToken();
                uid = data.getId();
                mPresenter = new ConfirmExchangePresenter(this);
            }
        }
    }

    @OnClick(R.id.confirmation_exchange_tv_confirm_exchange)
    public void onViewClicked() {
        intent = new Intent(this,OrderDetailsActivity.class);
        intent.putExtra("commodityId",commodityId);
        startActivity(intent);
    }


}
