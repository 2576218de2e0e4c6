/*
 * Shows the accounts the logged-in user follows, with pull-to-refresh, a details screen on tap,
 * and unfollow through a confirm dialog. refreshHttp reads the token and uid from stored login
 * data, creates the presenter and requests the list. The presenter answers through
 * returnGetFollow, which refills mList in place and notifies the adapter. A confirmed unfollow
 * goes through PsychologyAttentionFragment$5 to the presenter; a successful returnCancelFollow
 * requests the list again, as does coming back from the details screen. The presenter, token and
 * uid exist only after refreshHttp has run once.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.adapter.MyAttentionAdapter;
import com.belvalix.bean.psychology.contract.MyAttentionContract;
import com.belvalix.bean.psychology.entity.MyAttentionBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.MyAttentionPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.PsychologyDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PsychologyAttentionFragment extends BaseLazy2Fragment implements MyAttentionContract.View {
    /**
     * Shared with MyAttentionAdapter, which receives this same instance, so it has to be changed
     * in place rather than replaced.
     */
    List<MyAttentionBean.DataBean> mList;
    private MyAttentionAdapter mAdapter;

    /**
     * Package-private, like token and uid, so the dialog listeners can reach it; it stays null
     * until refreshHttp runs.
     */
    MyAttentionPresenter mPresenter;

    String token;
    int uid;

    /**
     * True from initView until the first empty view is installed, so the empty view is set at most
     * once.
     */
    private boolean isAdded;


    @BindView(R.id.psychology_lv_attention)
    PullToRefreshListView lvAttention;


    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0f).fitsSystemWindows(true).init();
    }

    /**
     * Every lazy load fetches the whole list again through refreshHttp.
     */
    public void onLazyLoad() {
        refreshHttp();
    }

    @Override
    protected void loadData() {
        onLazyLoad();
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

        mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
            @Override
            public void onCancelFollow(View view, int position) {
                showCancelDialog(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("cId", mList.get(position).getMuid());
                // The user name is jg_user with a "mind_" prefix, so jg_user "abc" is sent as
                // "mind_abc".
                intent.putExtra("userName", "mind_" + mList.get(position).getJg_user());
                intent.putExtra("whereFrom", "2");
                intent.setClass(getActivity(), PsychologyDetailsActivity.class);
                // Request code 1 is the value onActivityResult checks before reloading the list.
                startActivityForResult(intent, 1);
            }
        });

        // the pull-to-refresh header occupies list position 0
        lvAttention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("cId", mList.get(position - 1).getMuid());
                intent.putExtra("userName", "mind_" + mList.get(position - 1).getJg_user());
                intent.putExtra("whereFrom", "2");
                intent.setClass(getActivity(), PsychologyDetailsActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 从详情页面返回默认刷新关注列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, so simply backing out of the details screen also reloads.
        if (requestCode == 1) {
            mPresenter.getFollow(token, uid);
        }

    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null)
            LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null)
            ToastUtil.shortToast(getActivity(), msg);
    }


    @Override
    public void returnGetFollow(MyAttentionBean bean) {
        // A response that fails these checks shows the server message and keeps the current list.
        if (bean.getData() != null && bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            
            initEmptyView();
        } else {
            showToast(bean.getMsg());
        }

        // Runs on success and failure alike so the loading dialog and the refresh header always
        // stop; the null check covers a view that has already been unbound.
        if (lvAttention != null) {
            closeLoadingDialog();
            lvAttention.onRefreshComplete();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnCancelFollow(BaseBean baseBean) {
        // A failed unfollow leaves the list as it is and shows no message.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.getFollow(token, uid);
        }
    }

    //cancel follow
    public void showCancelDialog(int position) {
        // The dialog is three quarters of the screen width, with the division done first: a width
        // of 1080 gives 270 * 3 = 810.
        int screenWight = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int w = screenWight / 4 * 3;
        CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCancelable(true);
        TextView cancel = (TextView) customDialog.findViewById(R.id.dialog_follow_tv_cancel);
        TextView confirm = (TextView) customDialog.findViewById(R.id.dialog_follow_tv_confirm);
        // Both listeners get the same dialog so either button can dismiss it; only confirm also
        // takes the position of the user to unfollow.
        cancel.setOnClickListener(new PsychologyAttentionFragment$4(this, customDialog));

        confirm.setOnClickListener(new PsychologyAttentionFragment$5(this, customDialog, position));
        customDialog.show();
    }

    public void refreshHttp() {
        // Without stored login data nothing is requested, and the token, uid and presenter stay as
        // they were.
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null)
            return;
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

        // A new presenter is made on every refresh, replacing any earlier one.
        mPresenter = new MyAttentionPresenter(this);

        showLoadingDialog();
        mPresenter.getFollow(token, uid);
    }

    private void initEmptyView() {
        if (getActivity() == null || lvAttention == null) {
            return;
        }
        
        // A non-empty list changes nothing here; once set, the empty view is shown by the list
        // view whenever the adapter has no rows.
        if (mList == null || mList.size() == 0) {
            TextView emptyView = new TextView(getActivity());
            emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            // Only the first empty result after initView installs a view; later empty results
            // reuse it.
            if (isAdded){
                isAdded = false;
                lvAttention.setEmptyView(emptyView);
            }
        }
    }
}
