/*
 * Lists the user's communication records and opens a chat for a tapped record. initView loads
 * token and uid from the login record, requests the records through ConnectRecordPresenter, and
 * sets up an empty list and adapter. returnGetConnect appends the reply to that list and switches
 * between the list and an empty-state text. Tapping an item looks up the record's chat user with
 * JMessageClient and starts ChatActivity on success.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.adapter.ConnectRecordAdapter;
import com.belvalix.bean.psychology.contract.ConnectRecordContract;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;
import com.belvalix.bean.psychology.jiguang.activity.ChatActivity;
import com.belvalix.bean.psychology.presenter.ConnectRecordPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectRecordActivity extends MyBaseActivity implements ConnectRecordContract.View {

    @BindView(R.id.connect_record_rv_connect)
    RecyclerView rvConnect;
    @BindView(R.id.connect_record_tv_connect)
    TextView tvConnect;

    private int uid;
    private String token;
    /**
     * Fixed at "0" in this class, so every request sends identity 0.
     */
    private String identity = "0";
    private ConnectRecordPresenter mPresenter;
    private ConnectRecordAdapter mAdapter;
    private List<ConnectRecordBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_connect_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .statusBarAlpha(0f)
                .statusBarColor(R.color.transparent)
                .init();
        setIvBack();
        setTvTitle("沟通记录");
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();

        mPresenter = new ConnectRecordPresenter(this);
        // The empty check always passes with the fixed value; Integer.valueOf would throw on a
        // non-numeric string.
        if (!TextUtils.isEmpty(identity)) {
            mPresenter.getConnect(token, uid, Integer.valueOf(identity));
        }

        // mList is shared with the adapter, so later additions show after notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new ConnectRecordAdapter(mList, this);
        rvConnect.setLayoutManager(new LinearLayoutManager(this));
        rvConnect.setAdapter(mAdapter);
        mAdapter.setCallBack(new ConnectRecordAdapter.CallBack() {
            @Override
            public void onItemClick(View view, final int position) {

                //跳到聊天记录界面
                JMessageClient.getUserInfo(mList.get(position).getC_jg_user(), new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        // A failed lookup or missing user leaves the screen as it is, with no
                        // message.
                        if (responseCode != 0 || userInfo == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        // ChatActivity receives the nickname as title, the user name and app key
                        // as chat target, and the record's cid.
                        intent.putExtra("conv_title", userInfo.getNickname());
                        intent.putExtra("targetId", userInfo.getUserName());
                        intent.putExtra("targetAppKey", userInfo.getAppKey());
                        intent.putExtra("cId", mList.get(position).getCid());
                        intent.setClass(ConnectRecordActivity.this, ChatActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // The list is still empty here, so this always shows the empty-state text until a reply
        // arrives.
        if (mList.size() == 0) {
            tvConnect.setVisibility(View.VISIBLE);
        } else {
            tvConnect.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetConnect(ConnectRecordBean data) {
        if (data != null && data.getCode() == 200) {
            // Replies are appended rather than replacing the list, so a second call would add the
            // same records again.
            mList.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                tvConnect.setVisibility(View.VISIBLE);
            } else {
                tvConnect.setVisibility(View.GONE);
            }
        } else {
            // Any non-200 reply shows the empty-state text and the server message.
            tvConnect.setVisibility(View.VISIBLE);
            ToastUtils.showShortToast(this, data.getMsg());
        }
    }

}
