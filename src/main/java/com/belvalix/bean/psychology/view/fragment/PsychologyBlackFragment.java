/*
 * Shows the logged-in user's blacklist in a pull-to-refresh list and lets entries be removed. A
 * lazy load or a pull gesture calls refreshHttp, which reads the token and id from the stored
 * login record, builds a new presenter and asks it for the list. The presenter answers through
 * returnGetBlackList, which refills the shared mList in place for the adapter. Confirming the
 * removal dialog posts a delete, and a successful reply triggers a fresh fetch. The token, uid and
 * presenter fields are only set by refreshHttp, so the reload and delete paths depend on it having
 * run first.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvalix.bean.psychology.contract.MyBlackContract;
import com.belvalix.bean.psychology.entity.MyAttentionBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.MyBlackPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

//我的黑名单
public class PsychologyBlackFragment extends BaseLazy2Fragment implements MyBlackContract.View {

    @BindView(R.id.psychology_lv_black)
    PullToRefreshListView lvMyBlack;

    /**
     * Cached login credentials, set only in refreshHttp and reused by every later request.
     */
    String token;
    int uid;
    /**
     * Replaced with a new instance on each refreshHttp call.
     */
    MyBlackPresenter mPresenter;
    private MyAttentionAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so updates must change it in place with
     * clear and addAll rather than assign a new list.
     */
    List<MyAttentionBean.DataBean> mList;
    /**
     * True after initView and cleared once the empty view is installed, so setEmptyView runs at
     * most once per view creation.
     */
    private boolean isAdded;

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void loginOut() {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_psychology_black;
    }

    @Override
    protected void initView() {
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new MyAttentionAdapter(mList, getActivity());
        lvMyBlack.setAdapter(mAdapter);
        lvMyBlack.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });
        // The follow-list adapter is reused here, and its cancel-follow action opens the removal
        // dialog.
        mAdapter.setCallBack(new MyAttentionAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onCancelFollow(View view, int position) {
                showCancelDialog(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onLazyLoad() {
        refreshHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-fetches with the cached token and uid, without rereading the login
        // record.
        if (requestCode == 1) {
            mPresenter.getBlackList(token, uid);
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
    public void showToast(String message) {
        if (getActivity() != null) {
            ToastUtil.shortToast(getActivity(), message);
        }
    }

    @Override
    public void returnGetBlackList(MyAttentionBean myAttentionBean) {
        // Code 200 with data replaces the rows, code 202 clears them as an empty list, and any
        // other reply only shows its message.
        if (myAttentionBean != null && myAttentionBean.getData() != null && myAttentionBean.getCode() == 200) {
            mList.clear();
            mList.addAll(myAttentionBean.getData());
            mAdapter.setWhereFrom("1");
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        } else if (myAttentionBean != null && myAttentionBean.getCode() == 202) {
            mList.clear();
            mAdapter.setWhereFrom("1");
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        } else {
            showToast(myAttentionBean.getMsg());
        }
        // Runs after every branch, so the pull indicator also stops when the reply is an error.
        if (lvMyBlack != null) {
            lvMyBlack.onRefreshComplete();
        }
    }

    @Override
    public void returnDelBlacklist(BaseBean baseBean) {
        // Only code 200 reloads the list; any other code leaves the rows unchanged and shows
        // nothing.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.getBlackList(token, uid);
        }
    }

    public void showCancelDialog(final int position) {
        // The integer division happens before the multiplication, so a 1081-pixel screen gives
        // 1081/4=270, then 270*3=810.
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_cancel_follow, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView cancel, confirm;
        TextView content;
        cancel = (TextView) dialog.findViewById(R.id.dialog_follow_tv_cancel);
        confirm = (TextView) dialog.findViewById(R.id.dialog_follow_tv_confirm);
        content = (TextView) dialog.findViewById(R.id.dialog_follow_tv_content);
        content.setText("确认移除黑名单？");   //设置对话框内容
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The position must be a valid index into mList at the moment the dialog opens.
        final MyAttentionBean.DataBean item = mList.get(position);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Sends the cid of the row chosen when the dialog opened.
                mPresenter.postDelBlacklist(token, uid, item.getCid());
            }
        });
        dialog.show();
    }

    public void refreshHttp() {
        // If there is no activity or no stored login record, nothing is sent and the earlier
        // fields stay as they were.
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new MyBlackPresenter(PsychologyBlackFragment.this);
            mPresenter.getBlackList(token, uid);
        }
    }

    private void initEmptyView() {
        if (getActivity() != null && lvMyBlack != null) {
            // The text view is built only for an empty list; once installed, the ListView shows it
            // by itself whenever the adapter is empty.
            if (mList == null || mList.size() == 0) {
                TextView textView = new TextView(getActivity());
                textView.setText(getActivity().getResources().getString(R.string.list_no_data));
                textView.setGravity(Gravity.CENTER);
                if (isAdded) {
                    isAdded = false;
                    lvMyBlack.setEmptyView(textView);
                }
            }
        }
    }

}
