/*
 * Shows a paged list of recommended users to a visitor and turns each interaction into a confirm
 * prompt. Each request goes through a new presenter, and results come back in returnIndex, which
 * either replaces or appends to the shared list depending on the page number. The title button,
 * the back key and every list-item action open the same confirm dialog. The type field is set just
 * before each dialog opens, and it decides whether confirming logs out or opens the
 * profile-completion screen.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.RecommendAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.RecommendContract;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.presenter.RecommendPresenter;
import com.belvalix.bean.utils.LogoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游客推荐用户界面
 */
public class RecommendActivity extends MyBaseActivity implements RecommendContract.View {
    private static final String TAG = RecommendActivity.class.getSimpleName();
    @BindView(R.id.recommend_lv_perfect)
    PullToRefreshListView recommendLvPerfect;//推荐用户列表
    @BindView(R.id.recommend_tv_another_batch)
    TextView tvAnotherBatch;//换一批
    private boolean isAdded;
    /**
     * Next page to request; it is reset to 1 for a fresh load and advanced only after a page
     * returns items.
     */
    private int page = 1;
    private RecommendAdapter mAdapter;
    private List<MainRecommendBean.DataBean> mList;
    /**
     * Sent with every request as the visitor flag; nothing here changes it.
     */
    private String visitor = "yes";//是否是游客
    /**
     * Read when the dialog's confirm button is clicked, not when the dialog opens, so every caller
     * sets it right before calling showDeleteDialog.
     */
    private String type = "1";//1：退出 2：完善信息
    private RecommendPresenter mPresenter;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);

        setTvTitle(getResources().getString(R.string.recent_active_users));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_3F4658));
        getTvPlusRight().setText(getResources().getString(R.string.exit));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                showDeleteDialog(getResources().getString(R.string.confirm_exit));
            }
        });

        page = 1;
        refreshHttp();

        mList = new ArrayList<>();
        mAdapter = new RecommendAdapter(mList, this);
        recommendLvPerfect.setAdapter(mAdapter);

        //列表item监听：游客需先完善信息
        mAdapter.setCallBack(new RecommendAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // Visitors cannot open, like, chat, dismiss or view images; each of these actions
                // sets type 2, so confirming leads to profile completion.
                type = "2";
                showDeleteDialog(getResources().getString(R.string.please_complete_the_information_first));
            }

            @Override
            public void onZanClick(View v, int position) {
                type = "2";
                showDeleteDialog(getResources().getString(R.string.please_complete_the_information_first));
            }

            @Override
            public void onChatClick(View v, int position) {
                type = "2";
                showDeleteDialog(getResources().getString(R.string.please_complete_the_information_first));
            }

            @Override
            public void onUninterestedClick(View v, int position) {
                type = "2";
                showDeleteDialog(getResources().getString(R.string.please_complete_the_information_first));
            }

            @Override
            public void onShowImageClick(View v, int position, int position1) {
                type = "2";
                showDeleteDialog(getResources().getString(R.string.please_complete_the_information_first));
            }
        });

        // Only pulling down from the top is enabled, and that resets to page 1; the pull-up
        // handler keeps the current page and so would append the next one.
        recommendLvPerfect.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recommendLvPerfect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });

        //换一批
        tvAnotherBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading another batch restarts from page 1, so the current items are replaced
                // rather than extended.
                page = 1;
                refreshHttp();
            }
        });
    }

    //网络请求
    private void refreshHttp() {
        showLoadingDialog();//开启加载动画
        // A new presenter replaces the previous reference on every request. The launching intent
        // must carry extras with a gender string, since a null getExtras() would throw here.
        mPresenter = new RecommendPresenter(this);
        //gender:性别
        mPresenter.postIndex(page, visitor, getIntent().getExtras().getString("gender"));//主页数据
    }

    @Override
    public void returnIndex(MainRecommendBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                // Page 1 marks a fresh load, so old items are dropped; later pages append.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    // Only a non-empty result advances the page. If page 1 returns items, page
                    // becomes 2; if page 2 then comes back empty, page stays 2 and the end-of-list
                    // toast shows.
                    ++page;
                } else {
                    showNoData(this, page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
            initEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
        // This runs after the try/catch on every path, so the pull indicator and the loading
        // dialog stop even when handling the result throws.
        if (recommendLvPerfect != null) {
            recommendLvPerfect.onRefreshComplete();
        }
        closeLoadingDialog();//关闭加载动画
    }

    /**
     * 列表空视图
     */
    private void initEmptyView() {
        if (recommendLvPerfect != null) {
            TextView errorNoData = new TextView(this);
            if (mList == null || mList.size() == 0) {
                errorNoData.setText(getString(R.string.list_no_data));
                errorNoData.setGravity(Gravity.CENTER);
                if (isAdded) {
                    isAdded = false;
                    recommendLvPerfect.setEmptyView(errorNoData);
                }
            }
        }
    }

    /**
     * 提示语句
     *
     * @param context 上下文
     * @param index   页码
     */
    public void showNoData(Context context, int index) {
        // Index 1 means the first page found nothing at all; any later index means the list has
        // simply run out.
        if (index == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    /**
     * 返回键弹出退出确认，其余按键不处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                type = "1";
                showDeleteDialog(getResources().getString(R.string.confirm_exit));
                return true;
        }
        // Only back is consumed. The screen never closes on back directly, only through the
        // dialog's confirm action; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //取消与确定弹窗
    public void showDeleteDialog(String strMessage) {
        // The dialog width is three quarters of the display width, truncated at each step: 1080 px
        // gives 270, then 810.
        int length = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4;

        // 引入窗口配置
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_delete,
                length * 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView cancelTextView = dialog.findViewById(R.id.dialog_delete_tv_cancel);  //取消
        TextView confirmTextView = dialog.findViewById(R.id.dialog_delete_tv_confirm);  //确定
        TextView messgaTextView = dialog.findViewById(R.id.dialog_delete_tv_content);  //内容
        messgaTextView.setText(strMessage);
        cancelTextView.setVisibility(View.VISIBLE);
        confirmTextView.setText(getResources().getString(R.string.confirm));


        // Back dismisses the dialog without acting, just like the cancel button.
        dialog.setCancelable(true);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 logs out and type 2 opens profile completion; any other value only closes
                // the dialog.
                dialog.dismiss();
                if (TextUtils.equals(type, "1")) {
                    //调用退出方法
                    new LogoutUtils(RecommendActivity.this).exit();
                } else if (TextUtils.equals(type, "2")) {
                    intent = new Intent(RecommendActivity.this, PerfectInformationActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }
}
