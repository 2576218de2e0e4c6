/*
 * Shows the logged-in user's shield list in a pull-to-refresh list and lets the user remove an
 * entry after confirming a dialog. initView builds the adapter over mList and wires up
 * pull-to-refresh and the row cancel callback. loadData and each pull call refreshHttp, which
 * reads the token and uid from the stored login record and asks a new presenter for the list.
 * returnMyShield then replaces mList with the result. A confirmed removal calls postDelShield, and
 * on code 200 it reloads the list and posts a DislikeEventBean.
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
import com.belvalix.bean.contract.UninterestedContract;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.presenter.UninterestedPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UninterestedFragment extends BaseLazy2Fragment implements UninterestedContract.View {
    @BindView(R.id.uninterested_lv_uninterested)
    PullToRefreshListView lvUninterested;
    private UninterestedPresenter mPresenter;
    /**
     * Set in initView and cleared the first time the empty view is attached, so the empty text
     * view is installed at most once per initView.
     */
    private boolean isAdded;
    private String token;
    private int uid;
    private FollowAdapter mAdapter;
    private List<FollowBean.DataBean> mList;
    /**
     * Index into mList of the row whose cancel was tapped. The confirm button and returnDelShield
     * both read it.
     */
    private int selectPosition;

    public UninterestedFragment() {
    }

    /**
     * 刷新数据
     */
    public void refreshHttp() {
        if (getActivity() == null) {
            return;
        }
        // With no stored login record, no request is sent, and only the refresh indicator is
        // stopped so that a pull does not keep spinning.
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            if (lvUninterested != null) {
                lvUninterested.onRefreshComplete();
            }
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // A fresh presenter is made on every refresh. The delete dialog and returnDelShield use
        // whichever one was created last, so deletion needs a prior refresh.
        mPresenter = new UninterestedPresenter(this);
        showLoadingDialog();
        mPresenter.postMyShield(token, uid);
    }

    /**
     * 展示删除对话框
     *
     * @param content 对话框内容
     */
    public void showDeleteDialog(String content) {
        // The screen width is divided before multiplying, so for example 1080 / 4 = 270, and 270 *
        // 3 = 810 pixels.
        int dialogWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The shield id is read when the user confirms, using the position saved by
                // onCancelClick.
                int mSid = mList.get(selectPosition).getId();
                showLoadingDialog();
                mPresenter.postDelShield(token, uid, mSid);
            }
        });

        mDialog.show();
    }

    @Override
    public void returnMyShield(FollowBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                // The whole list is replaced rather than appended to, so repeated refreshes do not
                // duplicate rows.
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();

                initEmptyView(getActivity(), lvUninterested);
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }

        // The refresh indicator and loading dialog are closed whatever the code, and even when
        // bean is null.
        if (this.lvUninterested != null) {
            this.lvUninterested.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelShield(BaseBean bean) {
        if (bean != null) {
            ToastUtils.showLong(bean.getMsg());
        }
        if (bean != null) {
            // On success the loading dialog stays open, because the reload's reply closes it in
            // returnMyShield. On failure or a null bean it is closed here instead.
            if (bean.getCode() == 200) {
                //重新请求数据
                mPresenter.postMyShield(token, uid);
                // The event carries the id of the removed row, taken from mList at selectPosition.
                EventBus.getDefault().post(new DislikeEventBean(false, mList.get(selectPosition).getId()));
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
        }
    }


    /**
     * 第一次展示没有数据页面
     */
    private void initEmptyView(final Context context, PullToRefreshListView mListView) {
        if (context == null || mListView == null) {
            return;
        }
        // The empty text view is built only when the list has no rows.
        if (mList == null || mList.size() == 0) {
            // 空的界面
            TextView mEmptyTextView = new TextView(context);
            String mEmptyTips = getActivity().getResources().getString(R.string.list_no_data);
            mEmptyTextView.setText(mEmptyTips);
            mEmptyTextView.setGravity(Gravity.CENTER);
            // Later empty results skip this step, because isAdded is already false and the view
            // attached the first time stays in place.
            if (isAdded) {
                isAdded = false;
                mListView.setEmptyView(mEmptyTextView);
            }
        }

    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_uninterested;
    }

    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, getActivity());
        lvUninterested.setAdapter(mAdapter);
        mAdapter.setType("1");
        lvUninterested.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onCancelClick(View v, int position) {
                // The position must be saved before the dialog opens, because the confirm handler
                // reads it afterwards.
                selectPosition = position;
                showDeleteDialog(getActivity().getResources().getString(R.string.confirm_to_remove_not_interested));
            }
        });
    }

}
