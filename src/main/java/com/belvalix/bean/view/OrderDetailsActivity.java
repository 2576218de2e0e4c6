/*
 * Sets up the order details screen with a back button and title. It then reads the commodity id
 * and the stored login token and user id, and creates the presenter only when a login record with
 * data exists.
 */
package com.belvalix.bean.view;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.OrderDetailsContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.presenter.OrderDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * description ：订单详情页面
 */
public class OrderDetailsActivity extends MyBaseActivity implements OrderDetailsContract.View {
    private OrderDetailsPresenter mPresenter;
    private int commodityId;
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("订单详情");

        refreshHttp();
    }


    /**
     * 读取商品id和登录信息，并创建请求对象
     */
    private void refreshHttp() {
        // getExtras must not return null, so the starting intent needs at least one extra; if the
        // commodityId key is missing, getInt gives 0.
        commodityId = getIntent().getExtras().getInt("commodityId");

        LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
        // Without a stored login or its data, token stays null, uid stays 0 and mPresenter is
        // never created.
        if (loginBean != null) {
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                token = data.getToken();
                uid = data.getId();
                mPresenter = new OrderDetailsPresenter(this);
            }
        }
    }
}
