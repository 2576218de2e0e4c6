/*
 * Shows a pull-to-refresh list of users fetched through SeenPresenter, and the fragment's "title"
 * argument chooses which of two requests is sent. initView has to run first, because it creates
 * the backing list and the FollowAdapter that both result callbacks fill. loadData on lazy load
 * and each pull gesture call refreshHttp, which reads the saved login record for token and uid,
 * shows the loading dialog and posts the request. returnMySeen or returnSeenMy then replaces the
 * list contents, ends the refresh animation and closes the dialog. Tapping a row opens
 * UserDetailsMyActivity with that row's id.
 */
package com.belvalix.bean.view.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.SeenContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.presenter.SeenPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserDetailsMyActivity;

import java.util.ArrayList;
import java.util.List;

public class SeenFragment extends BaseLazy2Fragment implements SeenContract.View {


    @BindView(R.id.seen_lv_seen)
    PullToRefreshListView lvSeen;

    private String token;
    private int uid;
    private SeenPresenter mPresenter;
    /**
     * Backing list shared with mAdapter; the callbacks clear and refill this same instance so the
     * adapter keeps displaying it.
     */
    private List<FollowBean.DataBean> mList;
    private FollowAdapter mAdapter;
    /**
     * Set true in initView and cleared the first time an empty view is attached, so setEmptyView
     * runs at most once after each initView.
     */
    private boolean isAdded;

    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_seen;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isAdded = true;
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0f).fitsSystemWindows(true).statusBarColor(R.color.transparent).init();
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, getActivity());
        lvSeen.setAdapter(mAdapter);
        lvSeen.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int posision) {
                Intent intent = new Intent(getActivity(), UserDetailsMyActivity.class);
                // posision indexes the same mList the adapter displays, so the id passed on
                // belongs to the tapped row.
                intent.putExtra("id", mList.get(posision).getId());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View view, int posision) {

            }
        });
    }

    /**
     * Returns without sending anything when the arguments, the activity or the login record is
     * missing; the loading dialog is shown only after all three checks pass.
     */
    public void refreshHttp() {
        if (getArguments() == null) {
            return;
        }
        String title = getArguments().getString("title");
        if (getActivity() == null) {
            return;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            return;
        }
        // Token and uid are copied into fields from the stored login record before the presenter
        // is created for this request.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter = new SeenPresenter(this);
        showLoadingDialog();
        // Each of the two title strings selects one presenter request.
        if (TextUtils.equals(title, "看过我的")) {
            mPresenter.postSeenMy(token, uid);
        } else if (TextUtils.equals(title, "我看过的")) {
            mPresenter.postMySeen(token, uid);
        }
    }

    @Override
    public void returnMySeen(FollowBean followBean) {
        // On a null response or a non-200 code the list is left as it was, and only a non-null
        // response's message is toasted; in both branches the refresh indicator and the dialog are
        // closed afterwards.
        if (null == followBean || followBean.getCode() != 200) {
            if (followBean != null) {
                ToastUtils.showShortToast(getActivity(), followBean.getMsg());
            }
        } else {
            // Replaces rather than appends, so after each refresh the list shows exactly the
            // latest response.
            mList.clear();
            mList.addAll(followBean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView(getActivity(), lvSeen);
        }
        // lvSeen is nulled when the binding is cleared, so this check stops a late response from
        // throwing.
        if (lvSeen != null) {
            lvSeen.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnSeenMy(FollowBean followBean) {
        // Same handling as returnMySeen, for the other request's result.
        if (followBean == null || followBean.getCode() != 200) {
            if (followBean != null) {
                ToastUtils.showShortToast(getActivity(), followBean.getMsg());
            }
        } else {
            mList.clear();
            mList.addAll(followBean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView(getActivity(), lvSeen);
        }
        if (lvSeen != null) {
            lvSeen.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * Attaches a centred no-data text as the list's empty view only when mList is empty; a
     * non-empty list leaves the view untouched, and isAdded limits the attachment to the first
     * empty result after initView.
     */
    private void initEmptyView(Context context, PullToRefreshListView lvMyFollow) {
        if (context != null && lvMyFollow != null) {
            if (mList == null || mList.size() == 0) {
                TextView emptyView = new TextView(context);
                emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
                (emptyView).setGravity(Gravity.CENTER);
                if (isAdded) {
                    isAdded = false;
                    lvMyFollow.setEmptyView(emptyView);
                }
            }
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showLoadingDialog() {
        // The getActivity checks here and below skip dialog and toast work once the fragment has
        // no activity.
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showShortToast(getActivity(), msg);
    }
}
