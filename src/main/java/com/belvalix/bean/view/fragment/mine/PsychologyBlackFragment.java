/*
 * Shows the block list fetched for the logged-in user, using the shared MyAttentionAdapter, and
 * removes an entry after a confirmation dialog. refreshHttp reads token and uid from the stored
 * login record, makes a new presenter and posts the list request without a loading dialog.
 * returnGetBlackList fills mList on code 200 or empties it on code 202, setting the adapter's
 * whereFrom to "1" before refreshing in both cases. A successful returnDelBlacklist reloads the
 * list, so a removal appears only after the server replies.
 */
package com.belvalix.bean.view.fragment.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.MyAttentionAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.MyBlackContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.presenter.MyBlackPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class PsychologyBlackFragment extends BaseLazy2Fragment implements MyBlackContract.View {

  @BindView(R.id.psychology_lv_black)
  PullToRefreshListView lvMyBlack;

  /**  View是否加载完成标记 */
  private boolean isAdded;

  private String token;
  private int uid;
  private MyBlackPresenter mPresenter;
  private MyAttentionAdapter mAdapter;
  private List<MyAttentionBean.DataBean> mList;

  @Override
  protected void loadData() {
    // Base class hook; the first load and pull-to-refresh both go through refreshHttp.
    onLazyLoad();
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .statusBarAlpha(0f)
        .fitsSystemWindows(true)
        .init();
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    isAdded = true;
    mList = new ArrayList<>();
    mAdapter = new MyAttentionAdapter(mList, getActivity());
    lvMyBlack.setAdapter(mAdapter);

    // Any pull gesture reloads the whole list.
    lvMyBlack.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshHttp();
      }
    });

    // Only the remove action is handled; row taps do nothing on this screen.
    mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
      @Override
      public void onCancelFollow(View v, final int position) {
        showCancelDialog(position);
      }

      @Override
      public void onItemClick(View v, int position) {
      }
    });

  }

  public void onLazyLoad() {
    refreshHttp();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result under request code 1 reloads the list, using the presenter and session set by the
    // last refreshHttp.
    if (requestCode == 1) {
      mPresenter.postBlackList(token,uid);
    }
  }

  @Override
  public void returnGetBlackList(MyAttentionBean bean) {
    // Code 200 replaces the rows with the server data. Code 202 is treated as an empty list: all
    // rows are cleared and the empty view is shown. Any other code shows the server message as a
    // toast.
    if (bean.getData() != null && null != bean && bean.getCode() == 200) {
      mList.clear();
      mList.addAll(bean.getData());
      mAdapter.setWhereFrom("1");
      mAdapter.notifyDataSetChanged();
      // 创建空页面
      initEmptyView();
    } else if (bean != null && bean.getCode() == 202) {
      mList.clear();
      mAdapter.setWhereFrom("1");
      mAdapter.notifyDataSetChanged();
      // 创建空页面
      initEmptyView();
    } else {
      showToast(bean.getMsg());
    }
    // refreshHttp shows no loading dialog, so only the pull animation needs ending here.
    if (lvMyBlack != null) {
      lvMyBlack.onRefreshComplete();
    }
  }

  @Override
  public void returnDelBlacklist(BaseBean bean) {
    // Reloads from the server on success; a failed removal leaves the list as it is and shows
    // nothing.
    if (null != bean && bean.getCode() == 200) {
      mPresenter.postBlackList(token, uid);

    }
  }

  public void showCancelDialog(final int position) {
    // Three quarters of the screen width, with the integer division done first: a 720-pixel screen
    // gives 720 / 4 * 3 = 540.
    final int w = ScreenUtils.getScreenWidth() / 4 * 3;
    final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow,
        w, ViewGroup.LayoutParams.WRAP_CONTENT);
    mDialog.setCancelable(true);

    TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_cancel);
    TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_confirm);
    TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_content);

    tvContent.setText(getActivity().getResources().getString(R.string.sure_to_remove_the_blacklist));
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialog.dismiss();
      }
    });

    final MyAttentionBean.DataBean item = mList.get(position);
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialog.dismiss();
        // The row is taken when the dialog opens, so a refresh meanwhile cannot change it.
        mPresenter.postDelBlacklist(token,uid,item.getId());
      }
    });
    mDialog.show();
  }

  public void refreshHttp() {

    // Skipped without an activity or a stored login record; each call replaces the presenter with
    // a new one.
    if (getActivity() != null) {
      if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter = new MyBlackPresenter(this);
        mPresenter.postBlackList(token,uid);
      }
    }
  }

  /**
   * Attaches the empty view the first time the list is empty after initView, whether the reply was
   * code 200 with no rows or code 202; isAdded prevents a second setEmptyView.
   */
  private void initEmptyView() {
    if (getActivity() != null && lvMyBlack != null) {
      if (mList == null || mList.size() == 0) {
        TextView tvEmpty = new TextView(getActivity());
        tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
        tvEmpty.setGravity(Gravity.CENTER);
        // 防止了重复添加
        if (isAdded) {
          isAdded = false;
          lvMyBlack.setEmptyView(tvEmpty);
        }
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
    return R.layout.fragment_psychology_black;
  }

  /**
   * Empty implementation of the contract callback; this fragment does not react to it.
   */
  @Override
  public void returnMiMcCancelBlack(IMBlackBean bean) {
  }
}
