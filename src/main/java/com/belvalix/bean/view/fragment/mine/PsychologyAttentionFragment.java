/*
 * Shows the follow list fetched for the logged-in user and lets the user unfollow an entry or open
 * it. refreshHttp loads token and uid from the stored login record, makes a new presenter and
 * requests the list. returnGetFollow replaces mList, refreshes the adapter and attaches an
 * empty-list view the first time the list comes back empty. A confirmed unfollow, via
 * returnCancelFollow, requests the list again, and so does returning from the details screen.
 * Those later calls use the mPresenter, token and uid set by the last refreshHttp.
 */
package com.belvalix.bean.view.fragment.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.belvalix.bean.contract.MyAttentionContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.presenter.MyAttentionPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.PsychologyDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PsychologyAttentionFragment extends BaseLazy2Fragment implements
    MyAttentionContract.View {

  @BindView(R.id.psychology_lv_attention)
  PullToRefreshListView lvAttention;

  /**  View是否加载完成标记 */
  private boolean isAdded;

  private String token;
  private int uid;
  private MyAttentionPresenter mPresenter;
  private MyAttentionAdapter mAdapter;
  private List<MyAttentionBean.DataBean> mList;

  @Override
  protected void loadData() {
    // Base class hook; the first load runs the same request as pull-to-refresh.
    onLazyLoad();
  }

  @Override
  public void initImmersionBar() {
    // Dark status bar icons over a fully transparent bar, with the layout fitted to the system
    // windows.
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
    lvAttention.setAdapter(mAdapter);

    // Any pull gesture reloads the full list from the server.
    lvAttention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshHttp();
      }
    });

    // onCancelFollow asks for confirmation before anything is sent. onItemClick opens the details
    // screen with the row's id as "cId" and "2" as "whereFrom", and expects a result under request
    // code 1.
    mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
      @Override
      public void onCancelFollow(View v, final int position) {
        showCancelDialog(position);
      }

      @Override
      public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        intent.putExtra("cId",mList.get(position).getId());
        intent.putExtra("whereFrom", "2");
        intent.setClass(getActivity(),PsychologyDetailsActivity.class);
        startActivityForResult(intent,1);

      }
    });

    // Positions from the ListView are shifted by one relative to mList, so position - 1 is the
    // index: tapping position 1 opens mList.get(0). The tap opens the same screen, with the same
    // extras, as the adapter's onItemClick.
    lvAttention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("cId",mList.get(position - 1).getId());
        intent.putExtra("whereFrom", "2");
        intent.setClass(getActivity(), PsychologyDetailsActivity.class);
        startActivityForResult(intent,1);
      }
    });

  }

  public void onLazyLoad() {
    refreshHttp();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any return from the details screen under request code 1 reloads the list, whatever the
    // result code or data.
    if (requestCode == 1) {
      mPresenter.postFollowList(token,uid);
    }
  }

  /**
   * Code 200 with data replaces the list and updates the empty view; otherwise the server message
   * is shown as a toast. The loading dialog and the pull animation are closed only while
   * lvAttention is still bound.
   */
  @Override
  public void returnGetFollow(MyAttentionBean bean) {
    if (bean.getData() != null) {
      if (null != bean && bean.getCode() == 200) {
        mList.clear();
        mList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        // 创建空页面
        initEmptyView();
      } else {
        showToast(bean.getMsg());
      }
    } else {
      showToast(bean.getMsg());
    }
    if (lvAttention != null) {
      closeLoadingDialog();
      lvAttention.onRefreshComplete();
    }
  }

  @Override
  public void returnCancelFollow(BaseBean bean) {
    // A successful unfollow reloads the list instead of removing the row locally, so the rows show
    // the server's state after the change. A failed unfollow shows nothing.
    if (null != bean && bean.getCode() == 200) {
      mPresenter.postFollowList(token,uid);
    }
  }

  public void showCancelDialog(final int position) {
    // The dialog is three quarters of the screen wide, with the integer division done first: a
    // 1080-pixel screen gives 1080 / 4 = 270, and 270 * 3 = 810.
    final int w = ScreenUtils.getScreenWidth() / 4 * 3;
    final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow,
        w, ViewGroup.LayoutParams.WRAP_CONTENT);
    mDialog.setCancelable(true);

    TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_cancel);
    TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_confirm);
    TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_follow_tv_content);

    tvContent.setText(getActivity().getResources().getString(R.string.confirm_to_unfollow));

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
        mPresenter.postCancelFollow(token,uid,mList.get(position).getId());
      }
    });
    mDialog.show();
  }

  /**
   * Skipped without an activity or a stored login record. Each call creates a new presenter and
   * shows the loading dialog, which returnGetFollow closes.
   */
  public void refreshHttp() {

    if (getActivity() != null) {
      if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter = new MyAttentionPresenter(this);
        showLoadingDialog();
        mPresenter.postFollowList(token,uid);
      }
    }
  }

  /**
   * Builds and attaches a centered "no data" label only while the list is empty and isAdded is
   * still true. The list then shows or hides that view as the adapter's contents change, so later
   * empty results need no new label.
   */
  private void initEmptyView() {
    if (getActivity() != null && lvAttention != null) {
      if (mList == null || mList.size() == 0) {
        TextView tvEmpty = new TextView(getActivity());
        tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
        tvEmpty.setGravity(Gravity.CENTER);
        // 防止了重复添加
        if (isAdded) {
          isAdded = false;
          lvAttention.setEmptyView(tvEmpty);
        }
      }
    }
  }

  /**
   * No-op without an activity, so callbacks arriving after detach do not touch a missing context.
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
    return R.layout.fragment_psychology_attention;
  }
}
