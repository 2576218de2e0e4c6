/*
 * Fragment showing a pull-to-refresh list of follow entries and letting the user remove one.
 * refreshHttp reads token and uid from the stored login record, creates the presenter and,
 * depending on the "title" argument, requests one of two lists. The presenter answers through
 * returnFollowMy or returnMyFollow, which refill mList and the adapter. A cancel tap on a row
 * records selectPosition and opens a dialog whose confirm listener sends postDelFollow;
 * returnDelFollow then posts a FollowEventBean and reloads through postMyFollow. mList,
 * selectPosition, token, uid and mPresenter are package-visible and are read directly by the
 * dialog listeners.
 */
package com.belvalix.bean.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.FollowContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.presenter.FollowPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserDetailsMyActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowFragment extends BaseLazy2Fragment implements FollowContract.View {
    @BindView(R.id.follow_lv_follow)
    PullToRefreshListView lvFollow;
    private FollowAdapter mAdapter;
    FollowPresenter mPresenter;
    /**
     * Shared with the adapter, which was built over this same list instance, so it is cleared and
     * refilled in place and never replaced.
     */
    List<FollowBean.DataBean> mList;
    /**
     * Index into mList of the row last tapped; set by both adapter callbacks and read by the
     * delete and detail-result paths.
     */
    int selectPosition;
    int uid;
    String token;
    /**
     * True until the empty view is first installed, so setEmptyView runs at most once per
     * initView.
     */
    private boolean isAdded;
    @Override
    public void loginOut() {
    }

    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_follow;
    }
    @Override
    protected void initView(){
        isAdded=true;
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList,getActivity());
        lvFollow.setAdapter(mAdapter);
        lvFollow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int position) {
                selectPosition = position;
                showDeleteDialog("确认不再关注？");
            }

            @Override
            public void onItemClick(View view, int position) {
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsMyActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                // The request code 11023 is matched in onActivityResult, where a result code of
                // 10035 removes the selected row.
                startActivityForResult(intent, 11023);
            }
        });

    }
    public void showDeleteDialog(String content) {
        Window window = getActivity().getWindow();
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Dialog width is three quarters of the screen width, with the integer division done
        // first: 1080 / 4 * 3 = 810.
        int width = (int) (display.getWidth() / 4 * 3);
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_delete, width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView tvCancel = dialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new DismissDialogListener(this, dialog));
        tvConfirm.setOnClickListener(new DeleteConfirmListener(this, dialog));
        dialog.show();
    }
    public void refreshHttp() {
        if(getArguments() != null){
            String title = getArguments().getString("title");
            // Returns with no request when the fragment is detached or no login record is stored.
            if(getActivity()==null)return;
            if(SpUtils.getLoginRecordLandBean(getActivity())==null)return;
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            // A new presenter is made on every refresh, so later calls such as postDelFollow use
            // the one from the last refresh.
            mPresenter = new FollowPresenter(this);
            showLoadingDialog();
            // The title argument picks the request; any other value sends none.
            if(TextUtils.equals(title,"关注我的")){
                mPresenter.postFollowMy(token,uid);
            }else   if(TextUtils.equals(title,"我关注的")){
                mPresenter.postMyFollow(token,uid);
            }
        }
    }
    @Override
    public void returnMyFollow(FollowBean bean) {
        if(bean!=null&& bean.getCode()== 200){
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            // Only the list loaded here marks the adapter with type 1; returnFollowMy leaves the
            // type as it was.
            mAdapter.setType("1");
            initEmptyView();
        }else if(bean!=null){
            ToastUtils.showShortToast(getActivity(),bean.getMsg());
        }
        // Null once the view is unbound, so the refresh indicator is stopped only while the list
        // exists; the loading dialog is closed in every case.
        if(lvFollow!=null){
            lvFollow.onRefreshComplete();
        }
        closeLoadingDialog();
    }
    private void initEmptyView(){
        if(getActivity()==null)return;
        if(lvFollow==null)return;
        // An empty view is built whenever the list is empty but attached only the first time; the
        // list then shows it whenever it has no items.
        if(mList == null || mList.size()==0) {
            TextView emptyView = new TextView(getActivity());
            emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                lvFollow.setEmptyView(emptyView);
            }
        }
    }
    @Override
    public void returnFollowMy(FollowBean bean) {
        if(bean!=null&& bean.getCode()== 200){
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }else if(bean!=null){
            ToastUtils.showShortToast(getActivity(),bean.getMsg());
        }
        if(lvFollow!=null){
            lvFollow.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelFollow(BaseBean bean) {
        if(bean!=null&& bean.getCode()== 200){
            // The event carries the id of the removed row, read before the reload refills mList;
            // the loading dialog stays open until the reload's callback closes it.
            EventBus.getDefault().post(new FollowEventBean(false,mList.get(selectPosition).getId()));
            mPresenter.postMyFollow(token,uid);
        }else {
            closeLoadingDialog();
            if(bean!=null){
                ToastUtils.showShortToast(getActivity(),bean.getMsg());
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen with code 10035 and non-null data drops the
        // selected row locally, without a new request.
        if(requestCode==11023&&resultCode==10035&&data!=null){
            for(int i=0;i<mList.size();i++){
                if(i==selectPosition){
                    mList.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showLoadingDialog() {
        if(getActivity()!=null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if(getActivity()!=null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if(getActivity()!=null) {
            ToastUtils.showShortToast(getActivity(), msg);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }
    public void upToDateCookie(){
        // Refreshes token and uid from the stored login record on each resume so later requests
        // use the latest values; nothing changes when no record or data is stored.
        if(SpUtils.getLoginRecordLandBean(getActivity())!=null&& SpUtils.getLoginRecordLandBean(getActivity()).getData()!=null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
        }
}
