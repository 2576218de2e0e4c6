/*
 * Shows the users the signed-in user has chatted with. onCreate binds the views and sets the
 * title, then initData reads the stored login record and, if one exists, asks ChattingPresenter
 * for the list using the token and user id. The presenter answers through returnMyChatting, which
 * replaces the adapter's list, updates the count and closes the loading dialog. Tapping a row
 * opens UserDetailsActivity for that user.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.ChattingContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.presenter.ChattingPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:创建建单聊的人Activity
 */
public class ChattingActivity extends MyBaseActivity implements ChattingContract.View {

    @BindView(R.id.chatting_tv_num)
    TextView tvNum;

    @BindView(R.id.chatting_lv_people)
    ListView lvPeople;

    /**
     * Backing list shared with FollowAdapter. returnMyChatting changes it in place so the adapter
     * sees the new entries.
     */
    private List<FollowBean.DataBean> mList;

    private ChattingPresenter mPresenter;

    private String token;

    private int uid;

    private FollowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_chatting);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.chatting));
        initData();
    }

    private void initData() {
        // Without a stored login record no request is sent and no loading dialog is shown, so the
        // list stays empty.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            mPresenter = new ChattingPresenter(this);
            showLoadingDialog();
            mPresenter.postMyChatting(token, uid);
        }
        // The list and adapter are created after the request is sent, and returnMyChatting relies
        // on both existing when the presenter answers.
        mList = new ArrayList<>();
        //获取当前用户一已聊天过用户列表(单聊界面)
        mAdapter = new FollowAdapter(mList, this);
        lvPeople.setAdapter(mAdapter);
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                //条目点击事件
                Intent intent = new Intent(ChattingActivity.this, UserDetailsActivity.class);
                // Passes the clicked user's id under the key "id". position indexes mList, the
                // same list the adapter shows.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View v, int position) {

            }
        });
    }

    /**
     * 返回获取我聊天过的联系人列表
     *
     * @param mChattingBean
     */
    @Override
    public void returnMyChatting(FollowBean mChattingBean) {
        // Only code 200 refreshes the list; for example, data with 5 entries shows "5" in tvNum.
        // Any other code shows the server message and leaves the old list in place.
        if (mChattingBean != null && mChattingBean.getCode() == 200) {
            mList.clear();
            mList.addAll(mChattingBean.getData());
            mAdapter.notifyDataSetChanged();
            tvNum.setText("" + mList.size());
        } else if (mChattingBean != null) {
            ToastUtils.showLong(mChattingBean.getMsg());
        }
        // Runs for null, failing and successful responses alike, so the dialog opened in initData
        // is closed in each case.
        closeLoadingDialog();
    }
}
