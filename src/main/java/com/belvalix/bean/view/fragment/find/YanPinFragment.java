/*
 * Shows a paged, pull-to-refresh list of album posts with likes and media, backed by
 * YanPinPresenter. Loads start from onLazyLoad or a pull-down, both of which reset page to 1, or
 * from a pull-up, which keeps page. All of them go through refreshHttp, and returnAlbumAbSquare
 * then replaces or appends rows and advances page. Adapter callbacks record the tapped row in
 * mPosition, and the like responses and onActivityResult later apply their changes to that row.
 * EventBus events, registered in init2View and removed in onDestroy, update likes, drop a user's
 * posts or trigger a reload.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.YanPinAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.contract.YanPinContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.YanPinPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.ImagePagerActivity;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.belvalix.bean.view.VideoPlayActivity;
import com.belvalix.bean.view.YanPinMomentsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YanPinFragment extends BaseLazy2Fragment implements YanPinContract.View {

    private static final String TAG = "YanPinFragment";

    //请求
    private int page = 1;
    /**
     * Nothing in this class assigns it after this line, so showNoData always compares page against
     * 1.
     */
    private int totalPage = 1;
    /**
     * Set true by init2View; initEmptyView clears it the first time it attaches the empty view, so
     * the list receives an empty view at most once per init2View.
     */
    private boolean isAdded;

    //控件
    @BindView(R.id.yan_pin_plv_moments)
    PullToRefreshListView plvMoments;
    @BindView(R.id.yan_pin_img_release)
    DragFloatActionButton imgRelease;

    //数据源
    private List<AlbumFollowBean.DataBean> mList;
    /**
     * Rebuilt on every successful dislike event to collect the rows to drop from mList.
     */
    private List<AlbumFollowBean.DataBean> mRemoveList;
    private YanPinAdapter mAdapter;
    private Intent intent;
    /**
     * token and uid are copied from the stored login by refreshHttp and upToDateCookie, and the
     * like requests reuse whatever the latest of those reads stored.
     */
    private String token;
    private int uid;
    /**
     * Row index of the last head, like or media tap; the like responses and onActivityResult write
     * back to this index, so it must still point at the same row when they arrive.
     */
    private int mPosition;
    /**
     * Replaced by a new instance on each refreshHttp that finds a stored login, and stays null
     * until the first such call; the like callbacks use whichever instance is current.
     */
    private YanPinPresenter mPresenter;

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        init2View();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_yan_pin;
    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @Override
    protected void initData() {

    }

    /**
     * Full reload from the first page, used by loadData and by the refresh event.
     */
    public void onLazyLoad() {
        page = 1;
        showLoadingDialog();
        refreshHttp();
    }

    /**
     * Reads the token and uid fresh for every request and builds a new presenter. It sends nothing
     * and ends the loading state when the fragment has no activity or no stored login.
     */
    public void refreshHttp() {
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            closeLoadingDialog();
            if (plvMoments != null) {
                plvMoments.onRefreshComplete();
            }
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter = new YanPinPresenter(this);
        // The current page decides how the reply is applied: page 1 replaces the list, any higher
        // page appends to it.
        mPresenter.postAlbumAbSquare(token, uid, page);
    }

    /**
     * Sets up the list once the views are bound. It registers for EventBus, creates an empty data
     * list that the adapter holds by reference, and wires the release button, the refresh listener
     * and the row callbacks. Later code only mutates mList and calls notifyDataSetChanged, so
     * mList must remain the same object the adapter was given.
     */
    public void init2View() {
        // EventBus refuses a second registration of the same subscriber, so the check lets
        // init2View run again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new YanPinAdapter(mList, getActivity());
        plvMoments.setAdapter(mAdapter);
        //可吸附
        imgRelease.setAdsorbent(true);

        imgRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到发布页
                intent = new Intent(getActivity(), YanPinMomentsActivity.class);
                startActivity(intent);

            }
        });

        //设置下拉刷新上拉加载
        plvMoments.setMode(PullToRefreshBase.Mode.BOTH);
        plvMoments.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                showLoadingDialog();
                refreshHttp();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page as the last successful load set it, so it asks for the next
                // page; after pages 1 and 2 each returned rows, page is 3.
                showLoadingDialog();
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new YanPinAdapter.CallBack() {
            @Override
            public void onClickHead(View v, int position) {
                mPosition = position;
                // Only isvip "1" opens user details with request code 10031; "0" shows the
                // not-viewable toast, and any other value does nothing.
                String isvip = mList.get(position).getIsvip();
                if (TextUtils.equals(isvip, "1")) {
                    //0，不是会员  1，是会员
                    intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("id", mList.get(mPosition).getUid());
                    intent.putExtra("whereFrom", "2");
                    startActivityForResult(intent, 10031);
                } else if (TextUtils.equals(isvip, "0")) {
                    showToast(getActivity().getResources().getString(R.string.not_view_temporarily));
                }
            }

            @Override
            public void onZanClick(View v, int position) {
                mPosition = position;
                int id = mList.get(position).getId();
                // The row's current like state picks the request; the matching return method then
                // flips the flag and adjusts the count at mPosition.
                if (mList.get(position).isIslikes()) {
                    // 取消点赞
                    mPresenter.postAlbumAbdelLikes(token, uid, id);
                } else {
                    // 点赞
                    mPresenter.postAlbumAbLikes(token, uid, id);
                }
            }

            @Override
            public void onLinkClick(View v, int position) {
                // An empty or missing url shows the not-viewable toast instead of opening the link
                // page.
                if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
                    intent = new Intent(getActivity(), NoFunctionActivity.class);
                    intent.putExtra("title", "产品链接");
                    intent.putExtra("url", mList.get(position).getUrl());
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.not_view_temporarily));
                }
            }

            @Override
            public void onImageItemClick(View v, int position, int imgPosition) {
                mPosition = position;
                // The media entry's type selects the screen: "pic" opens the image pager and "vid"
                // the video player.
                String type = mList.get(position).getPics().get(imgPosition).getT();
                boolean isLikes = mList.get(position).isIslikes();
                if (TextUtils.equals(type, "pic")) {
                    intent = new Intent(getActivity(), ImagePagerActivity.class);
                } else if (TextUtils.equals(type, "vid")) {
                    intent = new Intent(getActivity(), VideoPlayActivity.class);
                }
                // The whole list travels as a Serializable extra together with the row and media
                // indexes; the result for request 11020 is applied to mPosition in
                // onActivityResult.
                intent.putExtra("mList", (Serializable) mList);
                intent.putExtra("parentPosition", position);
                intent.putExtra("childPosition", imgPosition);
                intent.putExtra("whereFrom", "6");
                intent.putExtra("id", uid);
                intent.putExtra("isLikes", isLikes);
                startActivityForResult(intent, 11020);
            }
        });


    }


    @Override
    public void loginOut() {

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
            ToastUtils.showShort(msg);
        }
    }

    /**
     * A 200 with rows appends them and advances page, after first clearing the list when page is
     * 1. A 200 with no rows, or a 202, goes to showNoData with the current page, and any other
     * code shows the server message. After any of these the adapter is refreshed, the empty view
     * checked and the pull indicator and dialog closed; an exception is logged and only the dialog
     * is closed.
     */
    @Override
    public void returnAlbumAbSquare(AlbumFollowBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    page++;
                } else {
                    showNoData(getActivity(),page);
                }
                closeLoadingDialog();
            } else if (bean.getCode() == 202) {    //暂无数据
                showNoData(getActivity(),page);
            } else {
                showToast(bean.getMsg());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            initEmptyView();
            if (plvMoments != null) {
                plvMoments.onRefreshComplete();
            }
            closeLoadingDialog();
        }catch (Exception e){
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }

    }

    /**
     * 没有数据时提示
     *
     * @param context
     * @param page
     */
    public void showNoData(Context context, int page) {
        // On page 1 the list is emptied and the no-data toast is shown. On a later page the
        // end-of-list toast is shown unless page equals totalPage; with totalPage at 1 that covers
        // every later page, so page 3 shows the bottom toast.
        if (page == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            showToast(context.getResources().getString(R.string.list_no_data));
        } else if (page!=totalPage) {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    private void initEmptyView() {
        // Builds a centered no-data text view whenever the list is empty, but attaches it only
        // while isAdded is true; later empty calls build the view without attaching it.
        if (plvMoments != null && getActivity() != null &&
                (mList == null || mList.size() == 0)) {
            TextView tvEmptyView = new TextView(getActivity());
            tvEmptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
            tvEmptyView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                plvMoments.setEmptyView(tvEmptyView);
            }
        }
    }

    @Override
    public void returnAlbumAbLikes(BaseBean bean) {
        // On success marks the row at mPosition as liked and adds one to its count, so 4 likes
        // become 5. The loop touches only index mPosition, so a position outside the list changes
        // nothing; any other response shows its message.
        if (bean != null && bean.getCode() == 200) {
            showToast("点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(true);
                    mList.get(i).setLikes(likes + 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAlbumAbdelLikes(BaseBean bean) {
        // Mirrors the like response: clears the flag and subtracts one, so 5 likes become 4.
        if (bean != null && bean.getCode() == 200) {
            showToast("取消点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(false);
                    mList.get(i).setLikes(likes - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnTranslateAbClear(IsMemberBean bean) {
        // Opens user details for the row at mPosition with code 10031 on a 200, the same way a
        // member head tap does, and otherwise shows the not-viewable toast; the dialog is closed
        // either way.
        if (bean != null && bean.getCode() == 200) {
            intent = new Intent(getActivity(), UserDetailsActivity.class);
            intent.putExtra("id", mList.get(mPosition).getUid());
            intent.putExtra("whereFrom", "2");
            startActivityForResult(intent, 10031);
        } else {
            showToast(getActivity().getResources().getString(R.string.not_view_temporarily));
        }
        closeLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10031 needs no update. For 11020, result 11019 copies like state, like count and
        // view count from the extras onto the row at mPosition, and 31019 copies only the view
        // count; for either code the adapter is refreshed even when there are no extras.
        switch (requestCode) {
            case 10031:
                break;
            case 11020:
                if (resultCode == 11019) {
                    if (data != null && data.getExtras() != null) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == mPosition) {
                                mList.get(i).setIslikes(data.getExtras().getBoolean("isLikes"));
                                mList.get(i).setLikes(data.getExtras().getInt("likes"));
                                mList.get(i).setLooked(data.getExtras().getInt("browse"));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else if(resultCode == 31019){
                        if (data != null && data.getExtras() != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == mPosition) {
                                    mList.get(i).setLooked(data.getExtras().getInt("browse"));
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikesEventBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == bean.getId()) {
                mList.get(i).setIslikes(bean.isLikes());
                mList.get(i).setLikes(bean.getLikes());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean eventBean) {
        // On success drops every post whose author uid equals the event id, then refreshes the
        // list and may attach the empty view.
        if (eventBean.isSuccess()) {
            mRemoveList = new ArrayList<>();
            for (AlbumFollowBean.DataBean dataBean : mList) {
                if (dataBean.getUid() == eventBean.getId()) {
                    mRemoveList.add(dataBean);
                }
            }
            if (mRemoveList != null && mRemoveList.size() != 0) {
                mList.removeAll(mRemoveList);
            }
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        // Reloads from page 1 only when the event asks for a refresh and its whereFrom equals this
        // screen's yan_pin string.
        if (refreshBean.isRefresh() && TextUtils.equals(refreshBean.getWhereFrom(), getResources().getString(R.string.yan_pin))) {
            onLazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init2View so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    /**
     * Runs on every resume so the like requests use the latest stored login. Unlike refreshHttp it
     * also checks getData for null, and it keeps the previous token and uid when either check
     * fails.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null
                || SpUtils.getLoginRecordLandBean(getActivity()).getData() == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }
}
