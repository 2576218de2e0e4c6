/*
 * Shows the signed-in user's exchange records in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. onCreate builds the adapter over a shared list and starts the first load.
 * refreshHttp reads the saved login and asks the presenter for records. The presenter answers
 * through returnProductRecord, which refills the list, sets the empty view once, and ends the
 * refresh spinner and the loading dialog.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ExchangeRecordsAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.ExchangeRecordsContract;
import com.belvalix.bean.entity.ExchangeRecordsBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.presenter.ExchangeRecordsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeRecordsActivity extends MyBaseActivity implements ExchangeRecordsContract.View  {

    @BindView(R.id.exchange_records_plv_records)
    PullToRefreshListView plvRecords;

    private ExchangeRecordsAdapter mAdapter;
    /**
     * Backing list owned by this activity and handed to the adapter, so rows are updated by
     * changing this list in place rather than replacing it.
     */
    private List<ExchangeRecordsBean.DataBean> mRecordsList;
    /**
     * True until the empty-state view has been attached, so initEmptyView attaches one at most
     * once.
     */
    private boolean isAdded;

    private String token;
    private int uid;
    private ExchangeRecordsPresenter mPresenter;

    private Intent intent;
    private int recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_exchange_records);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("兑换记录");
        isAdded = true;

        mRecordsList = new ArrayList<>();
        // The adapter keeps this same list instance, and returnProductRecord relies on that when
        // it clears and refills it.
        mAdapter = new ExchangeRecordsAdapter(mRecordsList, this);
        plvRecords.setAdapter(mAdapter);
        mAdapter.setCallBack(new ExchangeRecordsAdapter.CallBack() {
            @Override
            public void onItemClick(View v, final int position) {
                //跳转到兑换记录详情
                intent = new Intent(ExchangeRecordsActivity.this, OrderDetailsActivity.class);
                intent.putExtra("recordId", recordId);
                startActivity(intent);
            }
        });

        // Both pull directions call refreshHttp, which reloads the whole list, so pulling up
        // fetches no extra page.
        plvRecords.setMode(PullToRefreshBase.Mode.BOTH);
        plvRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });

        refreshHttp();
    }

    private void refreshHttp() {
        // Without a saved login or its data, nothing is requested and no loading dialog is shown.
        LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
        if (loginBean != null) {
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                token = data.getToken();
                uid = data.getId();
                showLoadingDialog();
                // A new presenter is built for every request, and its answer comes back through
                // returnProductRecord.
                mPresenter = new ExchangeRecordsPresenter(this);
                mPresenter.postProductRecord(token, uid);
            }
        }
    }

    private void initEmptyView(Context mContext, PullToRefreshListView mListView) {
        // Only acts when there are no records; a TextView is created on each such call, but one is
        // attached only the first time.
        if (mRecordsList == null || mRecordsList.size() == 0) {
            TextView tv = new TextView(mContext);
            tv.setText(getResources().getString(R.string.list_no_data));
            tv.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                mListView.setEmptyView(tv);
            }
        }
    }

    @Override
    public void returnProductRecord(ExchangeRecordsBean exchangeRecordsBean) {
        if (exchangeRecordsBean != null && exchangeRecordsBean.getCode() == 200) {
            // Only a code of 200 replaces the rows; a null or other reply keeps what was shown
            // before.
            mRecordsList.clear();
            mRecordsList.addAll(exchangeRecordsBean.getData());
            mAdapter.notifyDataSetChanged();
        }
        // These steps run for every reply, so the pull spinner and the loading dialog end whether
        // or not the request succeeded.
        initEmptyView(this, plvRecords);
        if (plvRecords != null) {
            plvRecords.onRefreshComplete();
        }
        closeLoadingDialog();
    }

}
