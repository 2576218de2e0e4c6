/*
 * Shows a paged, pull-to-refresh list of posts, either the logged-in user's own (whereFrom "1") or
 * another user's, given by the "id" extra (whereFrom "2"). Each post is a group holding entries,
 * and each entry holds pictures or videos. onCreate reads the extras and calls refreshHttp, which
 * builds the presenter for the mode and asks for the current page; replies come back through the
 * return* callbacks, which fill mList, advance page and refresh the adapter. Like, unlike and
 * delete taps first store the tapped group and entry in selectParentPosition and selectPosition,
 * and the later callbacks and activity results locate the entry by those two indices. Successful
 * like changes and deletions are also posted on EventBus with the entry id.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AlbumManagementAdapter;
import com.belvalix.bean.adapter.AlbumManagementPublicAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.AlbumManagementContract;
import com.belvalix.bean.contract.TargetUserAlbumContract;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.AlbumManagementPresenter;
import com.belvalix.bean.presenter.TargetUserAlbumPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view contracts so this one instance can receive callbacks from whichever
 * presenter refreshHttp creates.
 */
public class AlbumManagementActivity extends MyBaseActivity implements AlbumManagementContract.View, TargetUserAlbumContract.View {
    @BindView(R.id.album_management_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.album_management_img_public)
    ImageView imgPublic;
    @BindView(R.id.album_management_lvs_public)
    ListViewForScrollView lvsPublic;
    @BindView(R.id.album_management_psv_public)
    PullToRefreshScrollView psvPublic;
    @BindView(R.id.album_management_rl_public)
    RelativeLayout rlPublic;
    @BindView(R.id.album_management_ll_public)
    LinearLayout llPublic;

    /**
     * Copied from the stored login record on each refreshHttp and reused by every later request;
     * they keep their defaults if no login record with data is stored.
     */
    private String token;
    private int uid;
    /**
     * "1" means own posts and "2" another user's; for any other value no presenter is built and no
     * request is sent.
     */
    private String whereFrom;
    /**
     * Id of the user whose posts are shown; sent only in whereFrom "2" requests and passed on to
     * the image pager.
     */
    private int sid;
    /**
     * Next page to request. Each reply with a non-empty page advances it, and pull-down plus
     * request codes 1 and 100 reset it to 1. Example: after pages 1 and 2 load, page is 3, so a
     * pull-up asks for page 3.
     */
    private int page=1;// 动态默认第一页
    /**
     * Only the presenter matching whereFrom is created; the other stays null.
     */
    private AlbumManagementPresenter mPresenter;
    private TargetUserAlbumPresenter mTPresenter;

    /**
     * Same list object the adapter displays; callbacks change it in place and then notify the
     * adapter.
     */
    private List<AlbumManagementBean.DataBean> mList;
    private AlbumManagementAdapter mAdapter;
    /**
     * Index into mList; selectPosition indexes that group's getVal() list. Both must be set before
     * a like, unlike or delete request goes out.
     */
    private int selectParentPosition;// 被选中的父item的position
    private int selectPosition;// 被选中的子item的position

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_album_management);
        ButterKnife.bind(this);
        initImmersionBar();
        setIvBack();
        // getExtras() must be non-null here; a missing "id" reads as 0.
        sid=getIntent().getExtras().getInt("id");
        whereFrom=getIntent().getExtras().getString("whereFrom");
        if (TextUtils.equals(whereFrom, "2")) {
            setTvTitle(getIntent().getExtras().getString("nickname")+"的生活");
        }else {// 自己
            setTvTitle(getResources().getString(R.string.her_his_dynamics));
        }
        // The request is sent before initData creates mList and the adapter, so its return
        // callback must run after initData.
        refreshHttp();
        initData();
        // BOTH turns on pull-down (reload from page 1) and pull-up (load the next page).
        psvPublic.setMode(PullToRefreshBase.Mode.BOTH);
        psvPublic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With page back at 1, the reply clears mList before adding, so the list is
                // replaced rather than appended to.
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is left as is: it already points one past the last page loaded.
                refreshHttp();
            }
        });
    }

    private void initData() {
        lvsPublic.setFocusable(false);
        mList = new ArrayList<>();
        // The adapter holds mList itself, so later additions and removals only need
        // notifyDataSetChanged.
        mAdapter = new AlbumManagementAdapter(mList, this);
        lvsPublic.setAdapter(mAdapter);
        mAdapter.setWhereFrom(whereFrom);
        mAdapter.setCallBack(new AlbumManagementAdapter.CallBack() {
            @Override// 删除点击事件
            public void onDeleteClick(AlbumManagementPublicAdapter albumManagementPublicAdapter, int parentPosition, int currentPosition) {
                selectParentPosition = parentPosition;
                selectPosition = currentPosition;
                showDeleteDialog(getResources().getString(R.string.confirm_deletion));
            }

            @Override// 点赞点击事件
            public void onZanClick(AlbumManagementPublicAdapter albumManagementPublicAdapter, int parentPosition, int currentPosition) {
                selectParentPosition = parentPosition;
                selectPosition = currentPosition;
                List<AlbumManagementBean.DataBean.ValBean> valList=mList.get(parentPosition).getVal();
                // A null or empty entry list shows a toast and sends no request.
                if (valList != null && valList.size() != 0) {
                    int imgId = valList.get(currentPosition).getId();
                    boolean isLikes = valList.get(currentPosition).isIslikes();
                    // The loading dialog opened here is closed by the matching return callback.
                    showLoadingDialog();
                    if (!isLikes) {// 点赞
                        if (TextUtils.equals(whereFrom, "1")) {
                            if (mPresenter != null) {
                                mPresenter.postAlbumLikes(token, uid, imgId);
                            }
                        } else if (TextUtils.equals(whereFrom, "2")) {
                            if (mTPresenter != null) {
                                mTPresenter.postUserAlbumLikes(token, uid, imgId);
                            }
                        }
                    } else {// 取消点赞
                        if (TextUtils.equals(whereFrom, "1")) {
                            mPresenter.postAlbumDelLikes(token, uid, imgId);
                        } else if (TextUtils.equals(whereFrom, "2")) {
                            mTPresenter.postUserAlbumDelLikes(token, uid, imgId);
                        }
                    }
                }else {
                    ToastUtils.showLong("不存在");
                }
            }

            @Override// 图片点击事件
            @SingleClick
            public void onImageItemClick(AlbumManagementPublicAdapter albumManagementPublicAdapter, int parentPosition, int childPosition, int imageViewChildP) {
                selectParentPosition = parentPosition;
                selectPosition = childPosition;
                List<AlbumManagementBean.DataBean.ValBean> valList=mList.get(parentPosition).getVal();
                boolean isLikes = valList.get(childPosition).isIslikes();
                if (TextUtils.equals(valList.get(childPosition).getPics().get(imageViewChildP).getT(),"pic")) {
                    Intent intent1 = new Intent(AlbumManagementActivity.this, ImagePagerActivity.class);
                    // Own posts open the pager with mode "1" and the own uid; another user's posts
                    // use mode "4" and sid.
                    if (TextUtils.equals(whereFrom, "1")) {
                        intent1.putExtra("whereFrom", "1");
                        intent1.putExtra("id",uid);
                    }else if (TextUtils.equals(whereFrom, "2")) {
                        intent1.putExtra("whereFrom", "4");
                        intent1.putExtra("id",sid);
                    }
                    // The cast needs the list object to implement Serializable at runtime; the
                    // whole entry list of the group is handed to the pager.
                    intent1.putExtra("mList", (Serializable) valList);
                    // The "parentPosition" extra carries the entry index and "childPosition" the
                    // picture index within that entry.
                    intent1.putExtra("parentPosition", childPosition);
                    intent1.putExtra("childPosition", imageViewChildP);
                    intent1.putExtra("isLikes", isLikes);
                    startActivityForResult(intent1, 11022);
                }else if (TextUtils.equals(valList.get(childPosition).getPics().get(imageViewChildP).getT(),"vid")){
                    PictureSelector.create(AlbumManagementActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(valList.get(childPosition).getPics().get(imageViewChildP).getUrl());

                }
            }
        });
    }

    // 状态栏初始化信息
    private void initImmersionBar() {
        // Dark status-bar icons over a fully transparent status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * The login record is read again for each field; token and uid are refreshed before every page
     * request.
     */
    private void refreshHttp(){
        showLoadingDialog();
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            if (SpUtils.getLoginRecordLandBean(this).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                if (TextUtils.equals(whereFrom, "1")) {
                    // The layout with llPublic is shown only for own posts and hidden when viewing
                    // another user.
                    llPublic.setVisibility(View.VISIBLE);
                    // A new presenter is built on every refresh, replacing the one earlier
                    // callbacks used.
                    mPresenter=new AlbumManagementPresenter(this);
                    mPresenter.postAlbumGet(token, uid,page);
                }else if (TextUtils.equals(whereFrom, "2")) {
                    llPublic.setVisibility(View.GONE);
                    mTPresenter=new TargetUserAlbumPresenter(this);
                    mTPresenter.postUserGetAlbum(token,uid,sid,page);
                }
            }
        }
    }

    // 删除弹窗
    public void showDeleteDialog(String s) {
        // Three quarters of the screen width, dividing before multiplying: 1080 / 4 * 3 = 270 * 3
        // = 810 pixels.
        int widthScreen = (getWindow().getWindowManager().getDefaultDisplay().getWidth()) / 4 * 3;//屏幕3/4
        final CustomDialog mDialog = new CustomDialog(AlbumManagementActivity.this, R.layout.dialog_delete, widthScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvSure = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(s);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                mDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                mDialog.dismiss();
                // Uses the indices stored by onDeleteClick. The request goes only through
                // mPresenter, so a delete is sent only if the own-posts presenter exists.
                if (mList != null && mList.size() != 0) {
                    List<AlbumManagementBean.DataBean.ValBean> valBeanList=mList.get(selectParentPosition).getVal();
                    if (valBeanList != null && valBeanList.size() != 0) {
                        int aImgId=valBeanList.get(selectPosition).getId();
                        showLoadingDialog();
                        if (mPresenter != null) {
                            mPresenter.postDeleteAlbum(token,uid,aImgId);
                        }
                    }
                }
            }
        });
        mDialog.show();
    }

    /**
     * Both views open ReleaseDynamicsActivity with request code 1, which reloads page 1 on return.
     */
    @OnClick({R.id.album_management_img_public, R.id.album_management_ll_image_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album_management_img_public:
            case R.id.album_management_ll_image_public:
                startActivityForResult(new Intent(this,ReleaseDynamicsActivity.class),1);
                break;
        }
    }

    /**
     * Codes 1 and 100 reload page 1 through the existing presenter whatever the result code. Code
     * 11022 with result 11019 copies the pager's "isLikes" and "likes" extras back into the
     * selected entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            page = 1;
            showLoadingDialog();
            if (TextUtils.equals(whereFrom, "1")) {
                if (mPresenter != null) {
                    mPresenter.postAlbumGet(token, uid,page);
                }
            }else if (TextUtils.equals(whereFrom, "2")) {
                if (mTPresenter != null) {
                    mTPresenter.postUserGetAlbum(token,uid,sid,page);
                }
            }
        } else if (requestCode == 11022) {
            if (resultCode == 11019) {
                if (data != null && data.getExtras() != null) {
                    // 点赞回显
                    for (int i=0; i<mList.size(); ++i) {
                        if (i == selectParentPosition) {// 第几组
                            for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                                if (j == selectPosition) {// 第几条，若有多张图片，则为同一条下的第几图片
                                    mList.get(i).getVal().get(j).setIslikes(data.getExtras().getBoolean("isLikes"));
                                    mList.get(i).getVal().get(j).setLikes(data.getExtras().getInt("likes"));
                                }
                            }
                        }
                    }
                }
                // The adapter is refreshed even when the result carried no extras.
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100) {
            page = 1;
            showLoadingDialog();
            if (TextUtils.equals(whereFrom, "1")) {
                if (mPresenter != null) {
                    mPresenter.postAlbumGet(token, uid,page);
                }
            }else if (TextUtils.equals(whereFrom, "2")) {
                if (mTPresenter != null) {
                    mTPresenter.postUserGetAlbum(token,uid,sid,page);
                }
            }
        }
    }


    // 获取个人动态(我的生活)返回
    @Override
    public void returnAlbumGet(AlbumManagementBean bean) {
        // Code 200 with items appends them and advances page; 200 with no items, or code 202,
        // leaves page unchanged and shows the no-data message; page 1 clears the list first.
        // Example: page 2 returning no items shows list_bottom and page stays 2. Any other code
        // shows the server message.
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (page == 1) mList.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    ++page;
                } else {
                    showNoData(this, page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (bean.getCode() == 202) {
                if (page == 1) mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                showNoData(this, page);
            } else {
                showToast(bean.getMsg());
            }
        }
        // These three steps run even for a null bean, so the empty view, refresh spinner and
        // loading dialog are always settled.
        initEmptyView();
        if (psvPublic != null) {
            psvPublic.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * Index 1 means nothing exists at all (list_no_data); a higher index means the end of the list
     * was reached (list_bottom).
     */
    public void showNoData(Context context, int index) {
        if (index == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    // 动态点赞返回
    @Override
    public void returnAlbumLikes(BaseBean bean) {
        // The count is raised by one locally rather than read from the reply, and the new flag,
        // count and entry id are posted as a LikesEventBean.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showToast("点赞成功");
                for (int i=0; i<mList.size(); ++i) {
                    if (i == selectParentPosition) {
                        for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                            if (j == selectPosition) {
                                int likes = mList.get(i).getVal().get(j).getLikes();
                                mList.get(i).getVal().get(j).setIslikes(true);
                                mList.get(i).getVal().get(j).setLikes(likes + 1);

                                EventBus.getDefault().post(new LikesEventBean(true, likes + 1,
                                        mList.get(i).getVal().get(j).getId()));
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    // 动态取消点赞返回
    @Override
    public void returnAlbumDelLikes(BaseBean bean) {
        // Mirrors returnAlbumLikes: the flag is cleared and the local count lowered by one before
        // the event is posted.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showToast("取消点赞成功");
                for (int i=0; i<mList.size(); ++i) {
                    if (i == selectParentPosition) {
                        for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                            if (j == selectPosition) {
                                int likes = mList.get(i).getVal().get(j).getLikes();
                                mList.get(i).getVal().get(j).setIslikes(false);
                                mList.get(i).getVal().get(j).setLikes(likes - 1);

                                EventBus.getDefault().post(new LikesEventBean(false, likes - 1,
                                        mList.get(i).getVal().get(j).getId()));
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    // 删除(我的生活)返回
    @Override
    public void returnDeleteAlbum(BaseBean bean) {
        // The RefreshBean is posted before remove(j) so the entry's id can still be read.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showToast("删除成功");
                for (int i=0; i<mList.size(); ++i) {
                    if (i == selectParentPosition) {
                        for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                            if (j == selectPosition) {
                                EventBus.getDefault().post(new RefreshBean(true,
                                        mList.get(i).getVal().get(j).getId()));
                                mList.get(i).getVal().remove(j);
                            }
                        }
                    }
                    // This check runs for every group visited, not only the selected one, so any
                    // group whose val is null or empty is dropped from mList.
                    if (mList.get(i).getVal() == null || mList.get(i).getVal().size() == 0) {// 删除整个item
                        mList.remove(i);
                    }
                }
                mAdapter.notifyDataSetChanged();// 更新adapter
                // Shows the empty text if the deletion removed the last group.
                initEmptyView();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    // 获取他(她)的动态返回
    @Override
    public void returnUserGetAlbum(AlbumManagementBean bean) {
        // Same handling as returnAlbumGet, for the other user's posts requested with sid.
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (page == 1) mList.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    ++page;
                } else {
                    showNoData(this, page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (bean.getCode() == 202) {
                if (page == 1) mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                showNoData(this, page);
            } else {
                showToast(bean.getMsg());
            }
        }
        initEmptyView();
        if (psvPublic != null) {
            psvPublic.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    // 他(她)的动态点赞返回
    @Override
    public void returnUserAlbumLikes(BaseBean bean) {
        // Same local update and event as returnAlbumLikes, for the other user's posts.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showToast("点赞成功");
                for (int i=0; i<mList.size(); ++i) {
                    if (i == selectParentPosition) {
                        for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                            if (j == selectPosition) {
                                int likes = mList.get(i).getVal().get(j).getLikes();
                                mList.get(i).getVal().get(j).setIslikes(true);
                                mList.get(i).getVal().get(j).setLikes(likes + 1);

                                EventBus.getDefault().post(new LikesEventBean(true, likes + 1,
                                        mList.get(i).getVal().get(j).getId()));
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    // 他(她)的动态取消点赞返回
    @Override
    public void returnUserAlbumDelLikes(BaseBean bean) {
        // Same local update and event as returnAlbumDelLikes, for the other user's posts.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showToast("取消点赞成功");
                for (int i=0; i<mList.size(); ++i) {
                    if (i == selectParentPosition) {
                        for (int j=0; j<mList.get(i).getVal().size(); ++j) {
                            if (j == selectPosition) {
                                int likes = mList.get(i).getVal().get(j).getLikes();
                                mList.get(i).getVal().get(j).setIslikes(false);
                                mList.get(i).getVal().get(j).setLikes(likes - 1);

                                EventBus.getDefault().post(new LikesEventBean(false, likes - 1,
                                        mList.get(i).getVal().get(j).getId()));
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    /**
     * The empty text is visible exactly when mList is null or has no groups.
     */
    private void initEmptyView() {
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

}
