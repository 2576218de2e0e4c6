/*
 * Shows the user's wish items in a pull-to-refresh list and lets the user add one of them. The
 * first lazy load and every pull call refreshHttp, which reads the token and user id from the
 * stored login record and asks a new presenter for the list. The presenter answers through
 * returnWishAll, which refills the list that the adapter holds. Tapping add on a row sends that
 * row's id through the same presenter. On success returnWishAdd posts a RefreshBean on EventBus
 * and reloads the list, so initView must run before any response arrives.
 */
package com.belvalix.bean.view.fragment.wish;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.WishAllAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.WishAllContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.WishAllBean;
import com.belvalix.bean.presenter.WishAllPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WishAllFragment extends BaseLazy2Fragment implements WishAllContract.View {
    @BindView(R.id.wish_lv_all)
    PullToRefreshListView lvAll;
    /**
     * The adapter gets this same list instance in initView, so responses clear and refill it in
     * place, then call notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<WishAllBean.DataBean> mAllList;
    private WishAllAdapter mAdapter;
    private int selectPosition;
    private WishAllPresenter mPresenter;
    private String token;
    private int uid;
    /**
     * Set to true in initView and cleared the first time an empty view is installed, so
     * setEmptyView runs at most once per initView.
     */
    private boolean isAdded;
    /**
     * Id of the row whose add button was tapped last, sent with the add request.
     */
    private int pid;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_wish_all;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        isAdded = true;
        mAllList = new ArrayList<>();
        mAdapter = new WishAllAdapter(mAllList, getActivity());
        lvAll.setAdapter(mAdapter);
        mAdapter.setCallBack(new WishAllAdapter.CallBack() {
            @Override
            public void onWishAdd(View v, int position) {
                // The position is an index into mAllList, which backs the adapter, so this is the
                // id of the tapped row.
                pid = mAllList.get(position).getId();
                // mPresenter exists only after refreshHttp has found a login record; until then a
                // tap does nothing and no dialog is shown.
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishAdd(token, uid, pid);
                }
            }
        });
        lvAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });
    }

    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    public void loginOut() {

    }

    public void refreshHttp() {
        // Without an activity or a stored login there is nothing to send, and ending the refresh
        // here stops the pull spinner from staying on screen.
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            if (lvAll != null) {
                lvAll.onRefreshComplete();
            }
            return;
        }
        // token and uid are kept in fields so that returnWishAdd can reload with the same
        // credentials.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter = new WishAllPresenter(this);
        mPresenter.postWishAll(token, uid);
    }

    /**
     * 初始化空白页
     */
    private void initEmptyView(Context context, PullToRefreshListView lsitView) {
        if (context == null || lsitView == null) {
            return;
        }
        // Only an empty or missing list gets the "no data" text; for example, a code-200 response
        // with zero items shows it.
        if (mAllList == null || mAllList.size() == 0) {
            TextView tv = new TextView(context);
            tv.setText(getActivity().getResources().getString(R.string.list_no_data));
            tv.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                lsitView.setEmptyView(tv);
            }
        }
    }


    @Override
    public void showLoadingDialog() {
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
    public void showToast(String msgStr) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.s(getActivity(), msgStr);
    }

    @Override
    public void returnWishAll(WishAllBean dataBean) {
        // Code 200 replaces the whole list, any other code shows the server message, and a null
        // response changes nothing; all three still end the refresh and check the empty view.
        if (dataBean != null && dataBean.getCode() == 200) {
            mAllList.clear();
            mAllList.addAll(dataBean.getData());
            mAdapter.notifyDataSetChanged();
        } else if (dataBean != null) {
            showToast(dataBean.getMsg());
        }
        // lvAll is null once the view binding has been unbound, so a late response must not touch
        // it.
        if (lvAll != null) {
            lvAll.onRefreshComplete();
        }
        initEmptyView(getActivity(), lvAll);
    }

    @Override
    public void returnWishAdd(BaseBean dataBean) {
        if (dataBean != null && dataBean.getCode() == 200) {
            // Lets other EventBus subscribers know that the wish data changed; the event carries
            // true and the text of the wish string resource.
            EventBus.getDefault().post(new RefreshBean(true, WelcomeApplication.getInstances().getResources().getString(R.string.wish)));
            if (mPresenter != null) {
                mPresenter.postWishAll(token, uid);
            }
        } else if (dataBean != null) {
            showToast(dataBean.getMsg());
        }
        // The dialog opened in onWishAdd is closed whatever the outcome, including a null
        // response.
        closeLoadingDialog();
    }
}
