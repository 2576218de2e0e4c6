/*
 * Shows the user's successful wishes in a read-only pull-to-refresh list. The first lazy load and
 * every pull call refreshHttp, which reads the token and user id from the stored login record and
 * asks a new presenter for the data. The answer arrives in returnWishSuccess, which refills the
 * list that the adapter holds, ends the refresh and puts up a "no data" view when the list is
 * empty. initView must run first, because it creates that list and its adapter.
 */
package com.belvalix.bean.view.fragment.wish;

import android.content.Context;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.WishSuccessAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.WishSuccessContract;
import com.belvalix.bean.entity.WishAllBean;
import com.belvalix.bean.presenter.WishSuccessPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WishSuccessFragment extends BaseLazy2Fragment implements WishSuccessContract.View {
    @BindView(R.id.wish_lv_success)
    PullToRefreshListView lvSuccess;
    /**
     * The adapter holds this same instance, so responses clear and refill it instead of replacing
     * it.
     */
    private List<WishAllBean.DataBean> mSuccessList;
    private WishSuccessAdapter mAdapter;
    private int selectPosition;
    private WishSuccessPresenter mPresenter;
    private String token;
    private int uid;
    /**
     * Set to true in initView and cleared once the empty view is installed, so setEmptyView runs
     * at most once per initView.
     */
    private boolean isAdded;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_wish_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isAdded = true;
        mSuccessList = new ArrayList<>();
        mAdapter = new WishSuccessAdapter(mSuccessList, getActivity());
        lvSuccess.setAdapter(mAdapter);
        lvSuccess.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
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
        // With no activity or no stored login, no request is sent, but the refresh is still
        // completed so the pull spinner stops.
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            if (lvSuccess != null) {
                lvSuccess.onRefreshComplete();
            }
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // A new presenter is made on every refresh.
        mPresenter = new WishSuccessPresenter(this);
        mPresenter.postWishSuccess(token, uid);
    }

    /**
     * 初始化空白页
     */
    private void initEmptyView(Context context, PullToRefreshListView lsitView) {
        if (context == null || lsitView == null) {
            return;
        }
        // The "no data" text is built only when the list is empty, for example after a code-200
        // response with no items.
        if (mSuccessList == null || mSuccessList.size() == 0) {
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
    public void returnWishSuccess(WishAllBean dataBean) {
        // Code 200 replaces the list, any other code shows the server message, and null changes
        // nothing; every case still ends the refresh.
        if (dataBean != null && dataBean.getCode() == 200) {
            mSuccessList.clear();
            mSuccessList.addAll(dataBean.getData());
            mAdapter.notifyDataSetChanged();
        } else if (dataBean != null) {
            showToast(dataBean.getMsg());
        }
        // lvSuccess is null after unbind, so a response that arrives later skips it.
        if (lvSuccess != null) {
            lvSuccess.onRefreshComplete();
        }
        initEmptyView(getActivity(), lvSuccess);
    }
}
