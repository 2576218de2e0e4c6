/*
 * Lists the user's system messages in a pull-to-refresh list. requestData builds a presenter from
 * the stored login token and uid and asks for the messages. returnAdvise then replaces the list
 * contents, ends the refresh and shows an empty-view text when there is nothing. Tapping an item
 * opens SystemDetailsActivity for its id with request code 10055; coming back reloads the list
 * without the loading dialog and passes result 10055 to this activity's caller.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.SystemAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.SystemContract;
import com.belvalix.bean.entity.AdviseBean;
import com.belvalix.bean.presenter.SystemPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息 activity
 */
@SuppressLint("NonConstantResourceId")
public class SystemActivity extends MyBaseActivity implements SystemContract.View {

    @BindView(R.id.system_plv_message)
    PullToRefreshListView plvMessage;

    private List<AdviseBean.DataBean> mList;
    private SystemAdapter mAdapter;
    private String aid;
    private Intent intent;
    private String status = "0";    //0：初始加载数据或下拉刷新，1：从详情页返回后刷新数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_system);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.system_message));
        status = "0";
        requestData();
        initData();
    }

    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new SystemAdapter(mList, this);
        plvMessage.setAdapter(mAdapter);
        // Opens the details of the tapped message, looked up by its position in mList.
        mAdapter.setCallBack((v, position) -> {
            aid = mList.get(position).getId();
            intent = new Intent(SystemActivity.this, SystemDetailsActivity.class);
            intent.putExtra("aid", aid);
            startActivityForResult(intent, 10055);
        });
        plvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                status = "0";
                requestData();
            }
        });
    }

    private void requestData() {
        //status 为 0 时显示加载对话框
        if (TextUtils.equals(status, "0")) showLoadingDialog();

        // Expects a stored login record; the token and uid are read afresh on every request.
        String token = SpUtils.getLoginRecordLandBean(SystemActivity.this).getData().getToken();
        int uId = SpUtils.getLoginRecordLandBean(SystemActivity.this).getData().getId();
        SystemPresenter mPresenter = new SystemPresenter(this);
        mPresenter.postAdvise(token, uId);
    }

    private void initEmptyLayout() {
        // Sets an empty view only when the list has no items; the list view shows it in place of
        // rows.
        if (null == mList || mList.size() == 0) {
            //初始化一个EmptyView
            TextView emptyView = new TextView(this);
            emptyView.setText(getResources().getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            plvMessage.setEmptyView(emptyView);
        }
    }

    /**
     * 查看站内信的接口回调
     */
    @Override
    public void returnAdvise(AdviseBean adviseBean) {
        if (null != adviseBean) {
            if (adviseBean.getCode() == 200) {
                // Clearing and then adding keeps the same list object the adapter holds.
                mList.clear();
                mList.addAll(adviseBean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                showToast(adviseBean.getMsg());
            }
        }
        closeLoadingDialog();
        if (plvMessage != null) plvMessage.onRefreshComplete();
        initEmptyLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10055) {
            status = "1";
            requestData();
            // Any return with request code 10055 reloads the list, whatever the result code.
            setResult(10055);
        }
    }
}
