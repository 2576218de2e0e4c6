/*
 * Shows the user's lottery draw history in a pull-to-refresh list. onCreate and each pull gesture
 * call refreshHttp, which reads the token and id from the saved login record and asks a new
 * presenter for the history. returnGetHistory refills the list in place, notifies the adapter,
 * closes the loading dialog and ends the pull animation. When a successful reply has no rows, a
 * centred "no data" TextView becomes the list's empty view, attached only once. Without a saved
 * login record, no request is made.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.LotteryRecordAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.LotteryRecordContract;
import com.belvalix.bean.entity.LotteryRecordBean;
import com.belvalix.bean.presenter.LotteryRecordPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 开奖记录界面
 */
public class LotteryRecordActivity extends MyBaseActivity implements LotteryRecordContract.View {

    /**
     * 开奖记录 ListView
     */
    @BindView(R.id.lottery_record_plv_record)
    PullToRefreshListView plvRecord;

    /**
     * ListView数据集合
     */
    private List<LotteryRecordBean.DataBean> mList;

    /**
     * 开奖记录 适配器
     */
    LotteryRecordAdapter mRecordAdapter;

    /**
     * True from onCreate until the first empty view is attached, which limits that attachment to
     * one.
     */
    private boolean isAdded;
    private LotteryRecordPresenter mPresenter;
    /**
     * The token and uid are read from the saved record again on each refresh.
     */
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_lottery_record);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("开奖记录");

        // Set before the first refreshHttp, so an empty first reply can still attach the empty
        // view.
        isAdded = true;
        // 初始化 集合
        mList = new ArrayList<>();

        // 初始化 ListView适配器
        mRecordAdapter = new LotteryRecordAdapter(mList, this);
        // The adapter gets mList, which returnGetHistory clears and refills without replacing the
        // list object.
        plvRecord.setAdapter(mRecordAdapter);

        // 刷新
        plvRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });

        refreshHttp();
    }

    private void refreshHttp() {
        // Both the record and its data must exist; otherwise nothing is requested.
        if(SpUtils.getLoginRecordLandBean(LotteryRecordActivity.this)!=null&&SpUtils.getLoginRecordLandBean(LotteryRecordActivity.this).getData()!=null) {
            token = SpUtils.getLoginRecordLandBean(LotteryRecordActivity.this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(LotteryRecordActivity.this).getData().getId();
            // A new presenter is created for every refresh.
            mPresenter = new LotteryRecordPresenter(this);
            showLoadingDialog();
            mPresenter.postGetHistory(token, uid);
        }
    }

    @Override
    public void returnGetHistory(LotteryRecordBean bean) {
        // Only a 200 reply replaces the rows; any other reply leaves the previous rows on screen.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            // 返回的数据
            mList.addAll(bean.getData());
            // 刷新 ListView
            mRecordAdapter.notifyDataSetChanged();

            // 初始化数据view
            initEmptyView();
        }

        // 关闭 loading 页面
        closeLoadingDialog();
        // Runs for failed replies too, so the pull animation stops whatever the outcome.
        plvRecord.onRefreshComplete();
    }

    /**
     * 初始化数据view  如果没有数据,显示空白文字
     */
    private void initEmptyView() {
        // A TextView is built on every empty result, but only the first is attached, because
        // isAdded is cleared at that point.
        if (mList == null || mList.size() == 0) {
            // 初始化数据 view
            TextView tvEmptyView = new TextView(this);
            tvEmptyView.setText(getResources().getString(R.string.list_no_data));
            tvEmptyView.setGravity(Gravity.CENTER);

            if (isAdded) {
                isAdded = false;
                plvRecord.setEmptyView(tvEmptyView);
            }
        }
    }
}
