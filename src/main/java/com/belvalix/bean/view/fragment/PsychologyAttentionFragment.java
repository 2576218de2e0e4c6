/*
 * Shows the signed-in user's followed psychology entries in a pull-to-refresh list, with unfollow
 * and open-details actions. Lazy loading and pull-down both go through refreshHttp, which reads
 * the token and user id from the stored login record, builds a presenter and requests the follow
 * list. The presenter answers through returnGetFollow, which refills the list shared with the
 * adapter. Confirming an unfollow, or returning from the details screen, asks for the list again.
 * Those reload paths reuse the token, uid and presenter that only refreshHttp sets, so it must
 * have run first.
 */
package com.belvalix.bean.view.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.MyAttentionAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.MyAttentionContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.presenter.MyAttentionPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.PsychologyDetailsMyActivity;

import java.util.ArrayList;
import java.util.List;

public class PsychologyAttentionFragment extends BaseLazy2Fragment implements MyAttentionContract.View {
    @BindView(R.id.psychology_lv_attention)
    PullToRefreshListView lvAttention;
    String token;
    int uid;
    MyAttentionPresenter mPresenter;
    List<MyAttentionBean.DataBean> mList;
    private MyAttentionAdapter mAdapter;

    /**
     * Set true in initView and cleared the first time the empty view is installed, so setEmptyView
     * runs at most once per view creation.
     */
    private boolean isAdded;


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(true)
                .init();
    }

    public void onLazyLoad() {
        refreshHttp();
    }


    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_psychology_attention;
    }

    @Override
    protected void initView() {
        isAdded = true;

        mList = new ArrayList<>();
        mAdapter = new MyAttentionAdapter(mList, getActivity());
        lvAttention.setAdapter(mAdapter);
        lvAttention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });
        // Adapter callback positions index mList directly, with no header offset.
        mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
            @Override
            public void onCancelFollow(View view, int position) {
                showCancelDialog(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("cId", mList.get(position).getId());
                intent.putExtra("whereFrom", "2");
                intent.setClass(getActivity(), PsychologyDetailsMyActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }

        });
        lvAttention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh header occupies the first list position
                Intent intent = new Intent();
                intent.putExtra("cId", mList.get(position - 1).getId());
                intent.putExtra("whereFrom", "2");
                intent.setClass(getActivity(), PsychologyDetailsMyActivity.class);
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Reloads without the loading dialog, using the token and uid from the last
            // refreshHttp.
            mPresenter.postFollowList(token, uid);
        }
    }

    @Override
    public void returnGetFollow(MyAttentionBean bean) {
        if (bean.getData() == null || bean == null || bean.getCode() != 200) {
            showToast(bean.getMsg());
        } else {
            // Cleared and refilled in place rather than replaced, because the adapter holds this
            // same list object.
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }
        // Runs for both success and failure so the loading dialog and pull indicator always stop;
        // it is skipped once the view binding has been cleared.
        if (lvAttention != null) {
            closeLoadingDialog();
            lvAttention.onRefreshComplete();
        }
    }

    @Override
    public void returnCancelFollow(BaseBean bean) {
        // Only a code of 200 triggers a reload; any other answer leaves the list as it is, with no
        // message.
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postFollowList(token, uid);
        }
    }


    public void showCancelDialog(final int position) {
        // Dialog width is three quarters of the display width, divided first: for a 1080-pixel
        // display, 1080 / 4 = 270, and 270 * 3 = 810.
        final int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_follow_tv_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_follow_tv_confirm);
        TextView tvContent = (TextView) dialog.findViewById(R.id.dialog_follow_tv_content);
        tvContent.setText(getActivity().getResources().getString(R.string.confirm_to_unfollow));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The position was captured when the dialog opened, so it indexes mList as it
                // stood then.
                mPresenter.postCancelFollow(token, uid, mList.get(position).getId());
            }
        });
        dialog.show();

    }

    public void refreshHttp() {
        // Returns without a request when detached or not logged in, which leaves token, uid and
        // mPresenter as they were.
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) return;
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // A fresh presenter is created on each refresh, bound to this view.
        mPresenter = new MyAttentionPresenter(this);
        showLoadingDialog();
        mPresenter.postFollowList(token, uid);
    }

    private void initEmptyView() {
        if (getActivity() == null || lvAttention == null) return;
        // Builds the placeholder only when the list is empty.
        if (null != mList && mList.size() != 0) {
            return;
        }
        TextView emptyView = new TextView(getActivity());
        emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
        emptyView.setGravity(Gravity.CENTER);
        // The placeholder is built on every empty result but attached only once.
        if (isAdded) {
            isAdded = false;
            lvAttention.setEmptyView(emptyView);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // Fragment-triggered loading goes through the same path as pull-to-refresh.
        onLazyLoad();
    }

    @Override
    public void loginOut() {

    }


    @Override
    public void showLoadingDialog() {
        // Dialog and toast helpers need an activity context, so they do nothing while the fragment
        // is detached.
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
            ToastUtils.showShortToast(getActivity(), msg);
        }
    }
}
