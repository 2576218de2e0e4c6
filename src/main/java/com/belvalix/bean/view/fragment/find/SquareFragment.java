/*
 * Shows a paged, pull-to-refresh list of album posts and lets the user like or unlike a post, open
 * its pictures in a pager or play its videos, and open the author's profile. refreshHttp reads the
 * stored login token and uid, builds an AlbumSquarePresenter and requests the current page; the
 * presenter answers through the returnAlbumSquare, returnAlbumLikes and returnAlbumDelLikes
 * callbacks. mList is the single list backing the adapter and is changed in place by page loads,
 * like replies, activity results and EventBus events. mPosition links a tap to its later reply or
 * result. init2View must run before any load, since it creates mList and the adapter.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AlbumAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.AlbumSquareContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.AlbumSquarePresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.ImagePagerActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseLazy2Fragment implements AlbumSquareContract.View {

    private static final String TAG = "SquareFragment";
    @BindView(R.id.square_lv_square)
    PullToRefreshListView lvSquare;

    /**
     * Row index of the most recent tap; like replies and the 11020 activity result apply their
     * change to this row, so it must still point at the same post when the reply arrives.
     */
    private int mPosition;
    /**
     * Next page to request: starts at 1, is reset by onLazyLoad, and grows only when a non-empty
     * page arrives.
     */
    private int page = 1;
    /**
     * Token and uid are copied from the stored login record by refreshHttp and upToDateCookie, and
     * are sent with every presenter request.
     */
    private String token;
    private int uid;
    /**
     * Rebuilt for each DislikeEventBean to collect the posts to remove.
     */
    private List<AlbumFollowBean.DataBean> mRemoveList;
    private AlbumAdapter mAdapter;
    /**
     * The same instance is handed to the adapter and is never reassigned afterwards, so in-place
     * edits show up after notifyDataSetChanged.
     */
    private List<AlbumFollowBean.DataBean> mList;
    /**
     * Null until the first refreshHttp, so like taps made before then are dropped by the null
     * checks; each refresh replaces it.
     */
    private AlbumSquarePresenter mPresenter;
    /**
     * Set in init2View and cleared by initEmptyView, so the empty view is installed at most once
     * per view setup.
     */
    private boolean isAdded;

    //wechat style
    private PictureParameterStyle mPictureParameterStyle;

    @Override
    public void initImmersionBar() {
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
    protected void initData() {
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_square;
    }


    /**
     * Starts over from page 1; returnAlbumSquare clears mList when the reply for page 1 arrives.
     */
    public void onLazyLoad() {
        page = 1;
        refreshHttp();
    }

    public void init2View() {
        // The isRegistered guard keeps a rebuilt view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new AlbumAdapter(mList,getActivity());
        lvSquare.setAdapter(mAdapter);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        lvSquare.setMode(PullToRefreshBase.Mode.BOTH);
        lvSquare.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLazyLoad();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page already points past the last loaded page, so no increment is needed here.
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new AlbumAdapter.CallBack() {
            @Override
            public void onZanClick(View view, int position) {
                // Recorded before the request so the reply handler knows which row to update.
                mPosition = position;
                int id = mList.get(position).getId();
                // Sends unlike when the post is already liked and like otherwise; the row itself
                // changes only when the presenter reports success.
                if (mList.get(position).isIslikes()) {
                    if (mPresenter != null) {
                        mPresenter.postAlbumDelLikes(token, uid, id);
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.postAlbumLikes(token, uid, id);
                    }
                }

            }

            @SingleClick
            @Override
            public void onImageItemClick(View view, int position, int childPosition) {
                mPosition = position;
                // Only the types "pic" and "vid" are handled; a tap on any other type does
                // nothing.
                if (TextUtils.equals(mList.get(position).getPics().get(childPosition).getT(),"pic")) {
                    boolean isLikes = mList.get(position).isIslikes();
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    // Sends the whole list plus the parent and child indexes so the pager opens at
                    // the tapped picture; the like state comes back through onActivityResult under
                    // request code 11020.
                    intent.putExtra("mList", (Serializable) mList);
                    intent.putExtra("parentPosition", position);
                    intent.putExtra("childPosition", childPosition);
                    intent.putExtra("whereFrom", "2");
                    intent.putExtra("id", uid);
                    intent.putExtra("isLikes", isLikes);
                    startActivityForResult(intent, 11020);
                }else if (TextUtils.equals(mList.get(position).getPics().get(childPosition).getT(),"vid")){
                    // Videos play in PictureSelector's external video player, using the item's
                    // URL.
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(mList.get(position).getPics().get(childPosition).getUrl());
                }
            }

            @Override
            public void onClickHead(View view, int position) {
                mPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                // Passes the post author's uid, not the post id.
                intent.putExtra("id", mList.get(position).getUid());
                intent.putExtra("whereFrom", "2");
                startActivityForResult(intent, 10031);
            }
        });
    }


    public void refreshHttp() {
        // Needs an attached activity and a stored login record; without them nothing is requested
        // and the loading dialog is not shown.
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity())!=null){
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            // The dialog opened here is closed in returnAlbumSquare.
            showLoadingDialog();
            mPresenter = new AlbumSquarePresenter(this);
            mPresenter.postAlbumSquare(token, uid, page);
        }
    }

    /**
     * Fills mPictureParameterStyle with the picture selector's colours and drawables; it calls
     * getContext(), so the fragment must be attached.
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册列表未完成按钮字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成按钮字体背景色
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表已完成按钮字体背景色
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 预览界面选择按钮样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 数字选择样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览字体色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底部不可预览字体色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成字体色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成字体色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        //外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //底部NavigationBar 色值
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 10031 nothing is done; for 11020 with result 11019 the like state is copied from the
        // extras; for 100 with result 123 the list reloads from page 1.
        switch (requestCode) {
            case 10031:
                break;
            case 11020:
                if (resultCode == 11019) {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            // Only the row at mPosition is touched, so an out-of-range mPosition
                            // changes nothing; the adapter is still notified when data is null.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == mPosition) {
                                    if (i == mPosition) {
                                        // Bundle getters return false and 0 for missing keys, so a
                                        // result without extras data resets the row to unliked
                                        // with zero likes.
                                        mList.get(i).setIslikes(data.getExtras().getBoolean("isLikes"));
                                        mList.get(i).setLikes(data.getExtras().getInt("likes"));
                                    }
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                if (resultCode == 123) {
                    onLazyLoad();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikesEventBean bean) {
        // Matches by post id, not mPosition, so every row holding that post is updated.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == bean.getId()) {
                mList.get(i).setIslikes(bean.isLikes());
                mList.get(i).setLikes(bean.getLikes());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        if (bean.isRefresh()) {
            // After a removal, i is decremented so the element that shifted into index i is
            // checked too; with ids [5,5,7] and id 5, index 0 is removed, i returns to 0, and the
            // second 5 is removed as well.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == bean.getId()) {
                    mList.remove(i);
                    i--;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Shows the empty view if the removals emptied the list.
            initEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean bean) {
        if (bean.isSuccess()) {
            // Matches on the author uid, so every post by that author is removed; matches are
            // collected first and removed afterwards, because removing from mList inside the
            // for-each would throw ConcurrentModificationException.
            mRemoveList = new ArrayList<>();
            for (AlbumFollowBean.DataBean dataBean : mList) {
                if (dataBean.getUid() == bean.getId()) {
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

    @Override
    protected void loadData() {
        // Lazy-load hook from the base fragment; it always loads from page 1.
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init2View.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnAlbumSquare(AlbumFollowBean bean) {
        try{
            if (bean != null && bean.getCode() == 200) {
                // Clearing on page 1 makes a reload replace the list. For example, a 10-item page
                // 1 gives mList 10 rows and page 2; a pull-up then requests page 2, appends it,
                // and page becomes 3.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    page++;
                } else {
                    // On an empty page, page is left unchanged, so the next pull-up asks for the
                    // same page again.
                    showNoData(getActivity(), page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                closeLoadingDialog();
            } else if (bean.getCode() == 202) {
                showNoData(getActivity(), page);
            } else {
                showToast(bean.getMsg());
            }
            // Runs after every branch so the pull indicator stops and the empty view is refreshed.
            initEmptyView();
            if (lvSquare != null) {
                lvSquare.onRefreshComplete();
            }
            closeLoadingDialog();
        }catch (Exception e){
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG+"崩溃原因：",e.getMessage());
        }

    }

    public void showNoData(Context context, int pagePosition) {
        // Page 1 means nothing at all was found; any later page means the end of the list was
        // reached.
        if (pagePosition == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }

    }

    @Override
    public void returnAlbumLikes(BaseBean bean) {
        // On success, only the stored row is updated locally instead of reloading; for example, a
        // row with 4 likes becomes liked with 5.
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
        }else {
            ToastUtils.showLong(bean.getMsg());
        }

    }

    @Override
    public void returnAlbumDelLikes(BaseBean bean) {
        // Mirror of returnAlbumLikes: on success the row at mPosition becomes unliked and its
        // count drops by one, for example from 5 to 4.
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
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void loginOut() {
    }

    /**
     * Builds a centred "no data" TextView only when the list is empty, and installs it only while
     * isAdded is true, so later empty results do not replace it.
     */
    private void initEmptyView() {
        if (lvSquare != null && getActivity() != null) {
            if (mList != null && mList.size() != 0) {

            } else {
                TextView textView = new TextView(getActivity());
                textView.setText(getActivity().getResources().getString(R.string.list_no_data));
                textView.setGravity(Gravity.CENTER);
                if (isAdded){
                    isAdded = false;
                    lvSquare.setEmptyView(textView);
                }

            }
        }

    }

    @Override
    public void showLoadingDialog() {
        // Dialog and toast calls are skipped once the fragment has no activity, since replies can
        // arrive after it detaches.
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
    public void onResume() {
        super.onResume();
        // Re-reads the login record on every resume so later like requests use the current token
        // and uid.
        upToDateCookie();
    }

    public void upToDateCookie() {
        // Unlike refreshHttp, this also checks getData() for null before reading the token and
        // uid.
        if (SpUtils.getLoginRecordLandBean(getActivity())!=null
                && SpUtils.getLoginRecordLandBean(getActivity()).getData()!=null){
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }
}
