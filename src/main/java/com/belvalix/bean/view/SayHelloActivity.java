/*
 * Shows a pull-to-refresh list of users, reusing FollowAdapter for the rows. onCreate sets up the
 * list and adapter, then refreshHttp reads the token and id from the saved login record and calls
 * SayHelloPresenter. returnMyCall replaces the rows and ends the refresh spinner. Tapping a row
 * opens UserDetailsActivity with that row's id, and the cancel callback does nothing here.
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

import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.SayHelloContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.presenter.SayHelloPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SayHelloActivity extends MyBaseActivity implements SayHelloContract.View {
    @BindView(R.id.say_hello_lv_say_hello)
    PullToRefreshListView lvSayHello;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place and then the
     * adapter is notified, so this list object must not be replaced.
     */
    private List<FollowBean.DataBean> mList;
    private SayHelloPresenter mPresenter;
    private FollowAdapter mAdapter;
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_say_hello);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.say_hello));
        initData();
        refreshHttp();
    }

    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, SayHelloActivity.this);
        lvSayHello.setAdapter(mAdapter);
        // Every pull reloads the whole list; there is no paging.
        lvSayHello.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SayHelloActivity.this, UserDetailsActivity.class);
                // position indexes mList directly because mList is the adapter's own backing list.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View view, int position) {
            }
        });
    }

    private void refreshHttp() {
        // Without a login record no request is sent, but the spinner is still stopped so a pull
        // does not hang.
        if (SpUtils.getLoginRecordLandBean(SayHelloActivity.this) != null) {
            token = SpUtils.getLoginRecordLandBean(SayHelloActivity.this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(SayHelloActivity.this).getData().getId();
            // A new presenter is created on each refresh.
            mPresenter = new SayHelloPresenter(SayHelloActivity.this);
            mPresenter.postMyCall(token, uid);
        } else if (lvSayHello != null) {
            lvSayHello.onRefreshComplete();
        }
    }

    @Override
    public void returnMyCall(FollowBean followBean) {
        // A non-200 reply keeps the current rows and only shows the message.
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            mAdapter.notifyDataSetChanged();
            // An empty view is installed only when the refreshed list has no rows, and it stays on
            // the list after that.
            initEmptyView(this, lvSayHello);
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }
        // Runs for both outcomes to close the pull-to-refresh header.
        if (lvSayHello != null) {
            lvSayHello.onRefreshComplete();
        }
    }

    private void initEmptyView(final Context mContext, PullToRefreshListView listView) {
        if (mContext != null && listView != null) {
            if (mList == null || mList.size() == 0) {
                TextView view = new TextView(mContext);
                view.setText(getResources().getString(R.string.list_no_data));
                view.setGravity(Gravity.CENTER);
                listView.setEmptyView(view);
            }
        }
    }
}
