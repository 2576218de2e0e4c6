/*
 * Shows a list of teachers for the category passed in as the "cId" extra, fetched through
 * FamilyEducationPresenter.coach and delivered back to returnCoach. Taps on an item open the
 * details screen, a chat (after looking the teacher up in JMessage) or a purchase screen. The
 * follow button sends a follow or cancelFollow request and reloads the list when it succeeds.
 * Every screen opened from a row uses request code 10026, so returning from any of them reloads
 * the list. initView must run before initData because cuId is read there.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.adapter.FamilyEducationAdapter;
import com.belvalix.bean.psychology.contract.FamilyEducationContract;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.jiguang.activity.ChatActivity;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.FamilyEducationPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭教育老师界面
 */

public class FamilyEducationActivity extends MyBaseActivity implements FamilyEducationContract.View {

    @BindView(R.id.family_education_rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.family_education_tv_teacher)
    TextView tvTeacher;

    /**
     * Cleared when a follow or cancel request is sent and set again by both result callbacks.
     * While it is false, further follow taps are ignored, so only one request runs at a time.
     */
    private boolean isClick = true;
    /**
     * This same instance is handed to the adapter, so returnCoach refills it in place instead of
     * replacing the reference.
     */
    private List<FamilyEducationBean.DataBean> mList;
    private FamilyEducationAdapter mAdapter;
    private FamilyEducationPresenter mPresenter;
    private String token;
    private int uid;
    /**
     * The category id from the launching intent, sent with every coach request.
     */
    private int cuId;
    private int mPosition;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_family_education);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Every presenter call sends both uid and token from the stored login record.
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        mPresenter = new FamilyEducationPresenter(this);
        // Starts the list fetch; rows only appear once returnCoach fills mList.
        mPresenter.coach(token, uid, cuId);

        mList = new ArrayList<>();
        mAdapter = new FamilyEducationAdapter(mList, this);
        rvTeacher.setLayoutManager(new LinearLayoutManager(this));
        rvTeacher.setAdapter(mAdapter);
        mAdapter.setCallBack(new FamilyEducationAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FamilyEducationActivity.this, FamilyEducationDetailsActivity.class);
                // Opened with the shared request code 10026, so coming back from the details
                // screen triggers a reload in onActivityResult.
                intent.putExtra("cId", mList.get(position).getId());
                intent.putExtra("userName", mList.get(position).getJg_user());
                startActivityForResult(intent, 10026);
            }

            @Override
            public void onConnectItemClick(View view, int position) {
                // A connect value of 0 sends the user to buy access. Any other value looks up the
                // teacher's jg_user account and opens a chat with it.
                if (mList.get(position).getConnect() != 0) {
                    JMessageClient.getUserInfo(mList.get(position).getJg_user(), new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int status, String desc, UserInfo userInfo) {
                            // A status of 0 means the lookup succeeded. Otherwise the callback's
                            // description is shown as a toast.
                            if (status == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", userInfo.getNickname());
                                intent.putExtra("targetId", userInfo.getUserName());
                                intent.putExtra("targetAppKey", userInfo.getAppKey());
                                intent.putExtra("cId", mList.get(position).getId());
                                intent.setClass(FamilyEducationActivity.this, ChatActivity.class);
                                startActivityForResult(intent, 10026);
                            } else {
                                ToastUtil.shortToast(FamilyEducationActivity.this, desc);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(FamilyEducationActivity.this, BuyConnectPowerActivity.class);
                    intent.putExtra("cid", mList.get(position).getId());
                    intent.putExtra("cName", mList.get(position).getNickname());
                    startActivityForResult(intent, 10026);
                }
            }

            @Override
            public void onAttentionItemClick(View view, int position) {
                mPosition = position;
                // The current follow flag decides the request: a nonzero value, for example 1,
                // sends cancelFollow, and 0 sends follow.
                if (mList.get(mPosition).getFollow() != 0) {
                    if (isClick) {
                        isClick = false;
                        mPresenter.cancelFollow(token, uid, mList.get(mPosition).getId());
                    }
                } else {
                    if (isClick) {
                        isClick = false;
                        mPresenter.follow(token, uid, mList.get(mPosition).getId());
                    }
                }
            }
        });
    }

    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0).init();
        // The launching intent must carry extras, or getExtras() returns null. A missing "cId"
        // reads as 0.
        cuId = getIntent().getExtras().getInt("cId");
        title = getIntent().getExtras().getString("title");

        setIvBack();
        setTvTitle(title);
        getIvRight().setImageResource(R.mipmap.screen_ico);
        // The right-hand icon opens the city picker.
        getIvRight().setOnClickListener(new OpenCityClickListener(this));
    }

    @Override
    public void returnCoach(FamilyEducationBean familyEducationBean) {
        // On a null response or any code other than 200, the empty-state text is shown and the
        // rows already in mList stay on screen.
        if (familyEducationBean == null || familyEducationBean.getCode() != 200) {
            tvTeacher.setVisibility(View.VISIBLE);
        } else {
            mList.clear();
            mList.addAll(familyEducationBean.getData());
            mAdapter.notifyDataSetChanged();
            // A successful but empty result also shows the empty-state text.
            if (mList.size() == 0) {
                tvTeacher.setVisibility(View.VISIBLE);
            } else {
                tvTeacher.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnCancelFollow(BaseBean baseBean) {
        // The flag is reset before checking the outcome, so a failed or null response still lets
        // the user tap again.
        isClick = true;
        // On success the whole list is fetched again to show the new follow state. A null response
        // is ignored without a toast.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.coach(token, uid, cuId);
        } else if (baseBean != null) {
            ToastUtils.showShortToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void returnFollow(BaseBean baseBean) {
        isClick = true;
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.coach(token, uid, cuId);
        } else if (baseBean != null) {
            ToastUtils.showShortToast(this, baseBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens whatever the result code or data, because all three screens opened
        // from a row share this request code.
        if (requestCode == 10026) {
            mPresenter.coach(token, uid, cuId);
        }
    }
}
