/*
 * Shows one of two per-user record lists in a pull-to-refresh list, and picks the request by
 * comparing the "title" fragment argument with two string resources. refreshHttp reads token and
 * uid from the stored login record, builds a new presenter, shows the loading dialog and posts one
 * request. The presenter answers through returnViewMy or returnIChecked. Both replace the contents
 * of the shared mList, refresh the adapter, toggle the empty label, end the refresh animation and
 * close the dialog. mList and mAdapter are created in initView, so initView has to run before a
 * reply arrives. Tapping a row opens the user details screen for that row's sid.
 */
package com.belvalix.bean.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.HoldHandsRecordsAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.HoldHandsRecordsContract;
import com.belvalix.bean.entity.HoldHandsRecordsBean;
import com.belvalix.bean.presenter.HoldHandsRecordsPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HoldHandsRecordsFragment extends BaseLazy2Fragment implements HoldHandsRecordsContract.View {

  /**
   * Both fields are filled by HoldHandsRecordsFragment_ViewBinding when onCreateView binds, and
   * set back to null by unbind in onDestroyView; that is why initEmptyView and the reply handlers
   * check them for null.
   */
  @BindView(R.id.hold_hands_records_plv)
  PullToRefreshListView plvHoldHandsRecords;
  @BindView(R.id.hold_hands_records_tv_empty)
  TextView tvEmpty;

  /**
   * Argument value that selects which request refreshHttp sends; it is reread on every refresh.
   */
  private String title;
  /**
   * Session token and user id copied from the stored login record, both in refreshHttp and again
   * in onResume.
   */
  private String token;
  private int uid;
  private HoldHandsRecordsPresenter mPresenter;
  private HoldHandsRecordsAdapter mAdapter;
  /**
   * Shared by both reply handlers and the adapter; it is cleared and refilled in place, so the
   * adapter keeps working on the same list object.
   */
  private List<HoldHandsRecordsBean.DataBean> mList;

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The base class inflates the layout named by onLayoutRes; ButterKnife then fills the
    // annotated fields from that view, and the returned Unbinder is kept for onDestroyView.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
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

    mList = new ArrayList<>();
    mAdapter = new HoldHandsRecordsAdapter(mList, getActivity());
    plvHoldHandsRecords.setAdapter(mAdapter);
    // Only the pull-down gesture is enabled, so refreshes come through onPullDownToRefresh; both
    // callbacks reload the whole list anyway.
    plvHoldHandsRecords.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    plvHoldHandsRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshHttp();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshHttp();
      }
    });

    // The position from the adapter is used directly as an index into mList, and the row's sid is
    // passed to the details screen as the "id" extra.
    mAdapter.setCallBack(new HoldHandsRecordsAdapter.CallBack() {
      @Override
      public void onItemClickListener(View v, int position) {
        Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
        intent.putExtra("id", mList.get(position).getSid());
        startActivity(intent);
      }
    });

  }

  /**
   * Does nothing without arguments, a host activity or a stored login record. Each call rereads
   * the title, makes a new presenter and shows the loading dialog. A title equal to the view_my
   * string sends postViewMy, and one equal to i_checked sends postIChecked.
   */
  public void refreshHttp() {
    if (getArguments() != null) {
      title = getArguments().getString("title");
      if (getActivity() != null) {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
          token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
          uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
          mPresenter = new HoldHandsRecordsPresenter(this);
          showLoadingDialog();
          if (TextUtils.equals(title, getResources().getString(R.string.view_my))) {
            mPresenter.postViewMy(token, uid);
          } else if (TextUtils.equals(title, getResources().getString(R.string.i_checked))) {
            mPresenter.postIChecked(token, uid);
          }

        }
      }
    }
  }

  /**
   * Reply to postIChecked. A code of 200 replaces the whole list with bean.getData(), so the
   * screen shows only the latest server result. Any other code shows the server message as a
   * toast. After either branch, the pull animation is ended if the list is still bound, and the
   * loading dialog is closed.
   */
  @Override
  public void returnIChecked(HoldHandsRecordsBean bean) {
    if (bean != null) {
      if (bean.getCode() == 200) {
        mList.clear();
        mList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        // 判断是否有数据
        initEmptyView();
      } else {
        ToastUtils.showLong(bean.getMsg());
      }
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    if (plvHoldHandsRecords != null) {
      plvHoldHandsRecords.onRefreshComplete();
    }
    closeLoadingDialog();
  }

  /**
   * Same handling as returnIChecked, for the postViewMy request; both write into the one shared
   * mList.
   */
  @Override
  public void returnViewMy(HoldHandsRecordsBean bean) {
    if (bean != null) {
      if (bean.getCode() == 200) {
        mList.clear();
        mList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        // 判断是否有数据
        initEmptyView();
      } else {
        ToastUtils.showLong(bean.getMsg());
      }
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    if (plvHoldHandsRecords != null) {
      plvHoldHandsRecords.onRefreshComplete();
    }
    closeLoadingDialog();
  }

  /**
   * Shows tvEmpty when the list has no rows and hides it otherwise. It is skipped when there is no
   * activity or the view has been unbound and tvEmpty is null.
   */
  private void initEmptyView() {
    if (getActivity() != null && tvEmpty != null) {
      if (mList == null || mList.size() == 0) {
        tvEmpty.setVisibility(View.VISIBLE);
      } else {
        tvEmpty.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The dialog helpers and showToast are no-ops without an activity, so presenter callbacks
   * arriving after detach do not reach a missing context.
   */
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
    return R.layout.fragment_hold_hands_records;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rereads the session so that a token stored since the last refresh is used by the next
    // request.
    upToDateCookie();
  }

  public void upToDateCookie() {
    if (SpUtils.getLoginRecordLandBean(getActivity()) != null
        && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
      token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
      uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs the binding's unbind, which nulls plvHoldHandsRecords and tvEmpty; calling it a second
    // time would throw IllegalStateException.
    unbinder.unbind();
  }
}
