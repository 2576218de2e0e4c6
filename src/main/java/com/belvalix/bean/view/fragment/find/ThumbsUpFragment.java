/*
 * Shows one of two lists of like records in a pull-to-refresh list, chosen by the "title"
 * argument, and lets the user open a person's details or cancel a like. refreshHttp reads token
 * and uid from stored login data, creates the presenter and sends the matching request. The
 * presenter answers through returnMyThumbsUp or returnThumbsUpMy, which refill mList in place.
 * Cancelling a like stores selectPosition and opens a dialog whose listeners, ThumbsUpFragment$3
 * and ThumbsUpFragment$4, read this fragment's fields. A successful delete reloads the list.
 * initView must run before any response arrives, because it creates mList and mAdapter.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ThumbsUpAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.ThumbsUpContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.presenter.ThumbsUpPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserDetailsMyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：点赞记录
 */
public class ThumbsUpFragment extends BaseLazy2Fragment implements ThumbsUpContract.View {

    @BindView(R.id.thumbs_up_lv_thumbs_fabulous)
    com.handmark.pulltorefresh.library.PullToRefreshListView lvThumbsFabulous;
    private ThumbsUpAdapter mAdapter;
    /**
     * Shared with the adapter by reference; responses clear and refill it instead of replacing it,
     * so the adapter always sees the current entries.
     */
    List<FollowBean.DataBean> mList;
    /**
     * Recreated on each refreshHttp that finds login data; the confirm listener of the delete
     * dialog also uses it.
     */
    ThumbsUpPresenter mPresenter;
    String token;
    int uid;
    Unbinder unbinder;
    /**
     * Index into mList of the entry whose like is being cancelled; it stays -1 until onCancelClick
     * sets it.
     */
    int selectPosition = -1;
    /*空列表提示控件是否还未设置(setEmptyView)*/
    private boolean isAdded;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_thumbs_up;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView field from the inflated view; the Unbinder is kept so that
        // onDestroyView can clear the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    public void onLazyLoad() {
        refreshHttp();
    }

    @Override
    protected void initView() {
        isAdded = true;
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .statusBarColor(R.color.transparent)
                .init();
        {
            mList = new ArrayList<>();
            mAdapter = new ThumbsUpAdapter(mList, getActivity());
            lvThumbsFabulous.setAdapter(mAdapter);
            // A pull-down repeats the same request; the response handlers call onRefreshComplete
            // to end the refresh state.
            lvThumbsFabulous.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshHttp();
                }
            });
            mAdapter.setCallBack(new ThumbsUpAdapter.CallBack() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), UserDetailsMyActivity.class);
                    // Opens UserDetailsMyActivity with the tapped entry's id under the key "id".
                    intent.putExtra("id", mList.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onCancelClick(View view, int position) {
                    // Stored before the dialog opens because the confirm listener reads
                    // selectPosition later, not this position argument.
                    selectPosition = position;
                    showDeleteDialog(getActivity().getResources().getString(R.string.confirm_to_cancel_like));
                }

            });
        }
    }

    public void refreshHttp() {
        // Does nothing without arguments, an attached activity or stored login data, so in those
        // cases no loading dialog appears and no request is sent.
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            if (getActivity() != null) {
                if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                    {
                        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                    }
                    mPresenter = new ThumbsUpPresenter(this);
                    showLoadingDialog();
                    // Picks the request by comparing the title argument with two string resources;
                    // a title matching neither sends no request.
                    if (TextUtils.equals(title, getActivity().getResources().getString(R.string.liked_me))) {
                        mPresenter.postThumbsUpMy(token, uid);
                    } else if (TextUtils.equals(title, getActivity().getResources().getString(R.string.i_liked_it))) {
                        mPresenter.postMyThumbsUp(token, uid);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void returnMyThumbsUp(FollowBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Refills the shared list in place, so notifyDataSetChanged is enough for the adapter
            // to redraw.
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView(getActivity(), lvThumbsFabulous);
        } else {
            ToastUtils.showShortToast(getActivity(), bean.getMsg());
        }
        // Ends the refresh state and closes the loading dialog after both success and failure.
        if (lvThumbsFabulous != null) {
            lvThumbsFabulous.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnThumbsUpMy(FollowBean bean) {
        // Same handling as returnMyThumbsUp, for the other list.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            initEmptyView(getActivity(), lvThumbsFabulous);
        } else {
            ToastUtils.showShortToast(getActivity(), bean.getMsg());
        }
        if (lvThumbsFabulous != null) {
            lvThumbsFabulous.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumDelLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // After a successful delete, reloads through postMyThumbsUp; its answer arrives in
            // returnMyThumbsUp and replaces mList.
            mPresenter.postMyThumbsUp(token, uid);
        } else {
            ToastUtils.showShortToast(getActivity(), bean.getMsg());
        }
    }

    private void initEmptyView(Context context, PullToRefreshListView lrlContain) {
        // Returns early when the fragment has no activity or the list view is not bound.
        if (context == null || lrlContain == null) {
            return;
        }
        // Only an empty result installs the "no data" text view as the list's empty view.
        if (mList == null || mList.size() == 0) {
            TextView textView = new TextView(context);
            textView.setText(getActivity().getResources().getString(R.string.list_no_data));
            textView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                lrlContain.setEmptyView(textView);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null) LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) ToastUtils.showShortToast(getActivity(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    public void showDeleteDialog(String info) {
        //getWindowManager()获得WindowManager对象、getDefaultDisplay()获得Display对象
        Display d = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = d.getWidth();
        // Divides before it multiplies, so the remainder is dropped: a 1080-pixel screen gives 270
        // * 3 = 810, and so does a 1082-pixel screen.
        int dialogWidth = screenWidth / 4 * 3;
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_delete, dialogWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView btn_exit = (TextView) dialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_delete_tv_content);
        tvMsg.setText(info);
        // btn_exit holds the cancel view, which only dismisses; btn_cancel holds the confirm view,
        // which dismisses and sends the delete request.
        btn_exit.setOnClickListener(new ThumbsUpFragment$3(this, dialog));
        btn_cancel.setOnClickListener(new ThumbsUpFragment$4(this, dialog));
        dialog.show();
    }

    public void upToDateCookie() {/*更新cookie*/
        // Runs on each resume, so a later reload or delete sends the current token and uid;
        // without stored login data the previous values stay.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null
                && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

}
