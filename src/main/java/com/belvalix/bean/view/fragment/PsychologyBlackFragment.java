/*
 * Shows the signed-in user's blacklist in a pull-to-refresh list and lets the user remove entries.
 * refreshHttp reads the token and uid from saved login data, creates a MyBlackPresenter and
 * requests the list. The presenter answers through returnGetBlackList, which refills mList and the
 * adapter. Tapping an entry's cancel action opens a confirm dialog whose listeners,
 * PsychologyBlackFragment$3 and $4, either dismiss it or delete the entry, after which
 * returnDelBlacklist reloads the list. mPresenter, token and uid stay unset until refreshHttp
 * finds login data.
 */
package com.belvalix.bean.view.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.MyBlackContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.presenter.MyBlackPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class PsychologyBlackFragment extends BaseLazy2Fragment implements MyBlackContract.View {

    @BindView(R.id.psychology_lv_black)
    PullToRefreshListView lvMyBlack;

    /**
     * Shared with the adapter built in initView and with PsychologyBlackFragment$4, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<MyAttentionBean.DataBean> mList;
    private MyAttentionAdapter mAdapter;
    MyBlackPresenter mPresenter;
    /**
     * True until the first empty result, so the empty view is attached to the list at most once
     * per initView.
     */
    private boolean isAdded;
    String token;
    int uid;

    @Override
    protected void loadData() {
        onLazyLoad();
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0)
                .fitsSystemWindows(true).init();//白底黑字状态栏沉浸
    }
    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_psychology_black;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        // mList and mAdapter are created here, so refresh callbacks that touch them must not run
        // before initView.
        isAdded = true;
        mList = new ArrayList<MyAttentionBean.DataBean>();
        mAdapter = new MyAttentionAdapter(mList,getActivity());
        lvMyBlack.setAdapter(mAdapter);
        lvMyBlack.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
            @Override
            public void onItemClick(View view ,int position) {

            }

            @Override
            public void onCancelFollow(View view, int position) {
                //移出黑名单
                showCancelDialog(position);
            }
        });
    }

    public void onLazyLoad() {
        //延迟加载
        refreshHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the blacklist with the stored token and uid; other codes are
        // ignored.
        switch (requestCode){
            case 1:{
                mPresenter.postBlackList(token,uid);
            }
            break;

        }
    }

    @Override
    public void returnGetBlackList(MyAttentionBean bean) {
        // Code 200 with data replaces the list with the returned entries.
        if (bean.getData()!=null&&bean!=null&&bean.getCode()==200){
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.setWhereFrom("1");
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }else if (bean!=null&&bean.getCode()==202){
            mList.clear();
            mAdapter.setWhereFrom("1");
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }else {
            // Any other code shows the server's message as a toast.
            showToast(bean.getMsg());
        }
        // Stops the pull-to-refresh indicator on every outcome; lvMyBlack is null once the view
        // binding has been unbound.
        if (lvMyBlack!=null){
            lvMyBlack.onRefreshComplete();
        }
    }

    @Override
    public void returnDelBlacklist(BaseBean bean) {
        // After a successful delete, the whole list is fetched again instead of the row being
        // removed locally.
        if (bean!=null&&bean.getCode()==200){
            mPresenter.postBlackList(token,uid);
        }
    }

    @Override
    public void returnMiMcCancelBlack(IMBlackBean bean) {

    }

    @Override
    public void loginOut() {

    }
    public void showCancelDialog(int position) {
        // The dialog width is three quarters of the screen width, with the division done first in
        // integers: 1080 gives 1080 / 4 = 270, times 3 = 810; 1002 gives 250 * 3 = 750.
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        CustomDialog dialogView = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow, width / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setCancelable(true);
        final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.dialog_follow_tv_cancel);
        final TextView tv_confirm = (TextView) dialogView.findViewById(R.id.dialog_follow_tv_confirm);
        final TextView dialog_tv_content = (TextView) dialogView.findViewById(R.id.dialog_follow_tv_content);
        dialog_tv_content.setText(getActivity().getResources().getString(R.string.sure_to_remove_the_blacklist));
        tv_cancel.setOnClickListener(new PsychologyBlackFragment$3(this, dialogView));
        // The row at position is taken when the listener is built; confirm removes that row.
        tv_confirm.setOnClickListener(new PsychologyBlackFragment$4(this, dialogView, position));

        dialogView.show();
    }

    public void refreshHttp(){
        if (getActivity() != null){
            // Without saved login data nothing is requested, so mPresenter, token and uid keep
            // their previous values.
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null){
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                // A new presenter replaces the old one on each refresh.
                mPresenter = new MyBlackPresenter(this);
                mPresenter.postBlackList(token,uid);

            }
        }
    }


    /**
     * 加载空页面
     * 需要加载到adapter设置后调用，否则空白不显示
     */
    private void initEmptyView() {
        if (getActivity() != null && lvMyBlack != null) {
            // The empty view is built only when mList has no entries, and it is attached only on
            // the first such result. Later empty results rely on the one already attached.
            if (mList==null || mList.size()==0) {
                TextView emptyText = new TextView(getActivity());
                emptyText.setText(getActivity().getResources().getString(R.string.list_no_data));
                emptyText.setGravity(Gravity.CENTER);
                if (isAdded){
                    isAdded=false;
                    lvMyBlack.setEmptyView(emptyText);
                }
            }
        }
    }
    @Override
    public void showLoadingDialog() {
        // Both loading-dialog methods skip the call when the fragment has no activity.
        if (getActivity()!=null){
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity()!=null){
            LoadingDialog.cancelDialogForLoading();
        }
    }
    @Override
    public void showToast(String text) {
        if (getActivity() != null) {
            ToastUtils.showShortToast(getActivity(), text);
        }
    }


}
