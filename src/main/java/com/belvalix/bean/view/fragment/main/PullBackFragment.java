/*
 * Lists the user's blacklisted accounts in a pull-to-refresh list and lets each be removed after a
 * confirmation dialog. refreshHttp reads token and uid from the stored login and asks
 * PullBackPresenter for the list, which returns in returnMyBlacklist and refills the shared mList
 * in place. A cancel tap stores the row position, the dialog's confirm sends the removal for that
 * row, and returnDelBlacklist reloads the list and posts a DislikeEventBean on EventBus. When a
 * loaded list is empty, a centered no-data text is set as the list's empty view.
 */
package com.belvalix.bean.view.fragment.main;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.PullBackContract;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.presenter.PullBackPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * File descripition:  移除黑名单界面
 */
public class PullBackFragment extends BaseLazy2Fragment implements PullBackContract.View {
    @BindView(R.id.pull_black_lv_pull_black)    PullToRefreshListView lvPullBlack;

    /**
     * Set true in initView and cleared the first time an empty view is attached, so setEmptyView
     * runs at most once per initView.
     */
    private boolean isAdded;
    private String token;
    private int uid;
    /**
     * Row chosen by the last cancel tap; the confirm handler and returnDelBlacklist both read it.
     */
    private int selectPosition;
    private List<FollowBean.DataBean> mList;
    private FollowAdapter mAdapter;
    private PullBackPresenter mPresenter;

    // 弹出对话框
    public void showDeleteDialog(String content) {

        // Integer division happens first: a 1080 px wide screen gives 1080 / 4 * 3 = 810 px.
        int width = ScreenUtils.getScreenWidth() / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The id is read when confirm is pressed, from the row selectPosition points at
                // then.
                int bid = mList.get(selectPosition).getId();
                showLoadingDialog();
                mPresenter.postDelBlacklist(token, uid, bid, "");
            }
        });
        mDialog.show();
    }

    // 刷新
    public void refreshHttp() {
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            // Without an activity or stored login the method returns before showing the dialog or
            // sending a request.
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // This is the only place mPresenter is assigned, so the confirm handler and
        // returnDelBlacklist rely on a refresh having run first.
        mPresenter = new PullBackPresenter(this);
        showLoadingDialog();
        mPresenter.postMyBlacklist(token, uid);
    }

    //我的拉黑名单
    @Override
    public void returnMyBlacklist(FollowBean followBean) {
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            mAdapter.notifyDataSetChanged();
            // Checked after each successful load, so the empty view is attached the first time the
            // list comes back empty.
            initEmptyView(getActivity(), lvPullBlack);
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }

        // Spinner and dialog are closed on success and failure alike.
        if (lvPullBlack != null) {
            lvPullBlack.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    //取消拉黑名单
    @Override
    public void returnDelBlacklist(BaseBean baseBean) {
        ToastUtils.showLong(baseBean.getMsg());
        if (baseBean == null || baseBean.getCode() != 200) {
            closeLoadingDialog();
            return;
        }
        // 刷新列表并通知解除拉黑
        mPresenter.postMyBlacklist(token, uid);
        // The event carries false and the id of the row at selectPosition, read from mList as it
        // stands when this line runs.
        EventBus.getDefault().post(new DislikeEventBean(false, mList.get(selectPosition).getId()));
    }

    // 刷新控件，设置文字
    private void initEmptyView(Context context, PullToRefreshListView pullToRefreshListView) {
        if (context == null) {
            return;
        }
        // Only an empty list with a context gets an empty view.
        if (mList != null && mList.size() != 0) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setText(getActivity().getResources().getString(R.string.list_no_data));
        tv.setGravity(Gravity.CENTER);
        if (isAdded) {
            isAdded = false;
            pullToRefreshListView.setEmptyView(tv);
        }
    }

    @Override
    public void returnMiMcCancelBlack(IMBlackBean imBlackBean) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null){
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null){
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null){
            ToastUtils.showLong(msg);
        }
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_pull_black;
    }

    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    protected void initView() {
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, getActivity());
        lvPullBlack.setAdapter(mAdapter);
        mAdapter.setType("1");
        lvPullBlack.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down reruns the full refresh, rereading the login and showing the
                // dialog.
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onCancelClick(View view, int postion) {// 取消拉黑
                selectPosition = postion;
                showDeleteDialog("确认移除黑名单？");
            }
        });
    }

    @Override
    protected void initData() {

    }
}
