/*
 * Shows a pull-to-refresh list of album posts loaded page by page through AlbumFollowPresenter,
 * and lets the user like or unlike a post, open its pictures, play its video or open the poster's
 * profile. initView registers with EventBus and wires the list callbacks; loadData then resets to
 * page 1 and calls refreshHttp, whose reply arrives in returnAlbumFollow. The fields page,
 * mPosition, token and uid are shared state: clicks record mPosition, and the like, unlike and
 * activity-result handlers later apply their change to the row at that index. EventBus events keep
 * like counts in step with other screens and drop the posts of a blocked user.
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

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.PictureSelector;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AlbumAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.AlbumFollowContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.presenter.AlbumFollowPresenter;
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

public class AttentionFragment extends BaseLazy2Fragment implements AlbumFollowContract.View {

    private static final String TAG = AttentionFragment.class.getSimpleName();

    @BindView(R.id.attention_lv_attention)
    PullToRefreshListView lvAttention;

    private AlbumAdapter mAdapter;
    private List<AlbumFollowBean.DataBean> mList;
    private List<AlbumFollowBean.DataBean> mRemoveList;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives, so a
     * failed or empty load asks for the same page again.
     */
    private int page = 1;
    /**
     * Compared with page in showNoData; nothing in this class changes it from 1.
     */
    private int totalPage = 1;
    /**
     * Created anew on each refreshHttp call and null until the first one, so like clicks made
     * before that send nothing.
     */
    private AlbumFollowPresenter mPresenter;
    /**
     * Read from the stored login record by refreshHttp and again on each onResume, and sent with
     * every presenter request together with uid.
     */
    private String token;
    private int uid;
    private int fid;
    /**
     * Index of the last clicked row. The like, unlike and activity-result handlers write to the
     * row at this index, so it must still point at the clicked post when their response arrives.
     */
    private int mPosition;
    private String mNickName;

    /**
     * Set true in init2View and cleared once the empty view is attached, so initEmptyView installs
     * the placeholder at most once per view setup.
     */
    private boolean isAdded;
    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init2View();
    }


    public void init2View() {
        // The guard keeps a repeated init2View call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new AlbumAdapter(mList, getActivity());
        lvAttention.setAdapter(mAdapter);

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the page
        // currently held in page.
        lvAttention.setMode(PullToRefreshBase.Mode.BOTH);
        lvAttention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                showLoadingDialog();
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                showLoadingDialog();
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new AlbumAdapter.CallBack() {

            @Override
            public void onZanClick(View view, int position) {
                /** 点击点赞 */
                mPosition = position;
                mNickName = mList.get(mPosition).getNickname();
                // fid is the post id sent with the request; the row's isIslikes flag picks whether
                // a like or an unlike call is made.
                fid = mList.get(position).getId();
                //判断是否点赞
                if (!mList.get(position).isIslikes()) {
                    //点赞
                    if (mPresenter != null) {
                        mPresenter.postAlbumLikes(token, uid, fid);
                    }
                } else {
                    //取消点赞
                    if (mPresenter != null) {
                        mPresenter.postAlbumDelLikes(token, uid, fid);
                    }
                }

            }

            @SingleClick
            @Override
            public void onImageItemClick(View view, int position, int childPosition) {
                mPosition = position;
                mNickName = mList.get(mPosition).getNickname();
                // The media item's "t" value picks the action: "pic" opens the pager, "vid" plays
                // its URL with PictureSelector, and any other value does nothing.
                if (TextUtils.equals(mList.get(position).getPics().get(childPosition).getT(), "pic")) {
                    boolean mIsLikes = mList.get(position).isIslikes();
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    // The cast succeeds because mList is always created as an ArrayList; the whole
                    // list goes to the pager along with both indexes so it can open at the tapped
                    // image.
                    Serializable list = (Serializable) mList;
                    intent.putExtra("mList", list);
                    intent.putExtra("parentPosition", position);
                    intent.putExtra("childPosition", childPosition);
                    intent.putExtra("whereFrom", "3");
                    intent.putExtra("id", uid);
                    intent.putExtra("isLikes", mIsLikes);
                    // The pager's reply comes back to onActivityResult under request code 11021.
                    startActivityForResult(intent, 11021);
                } else if (TextUtils.equals(mList.get(position).getPics().get(childPosition).getT(), "vid")) {
                    //播放视频
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(mList.get(position).getPics().get(childPosition).getUrl());

                }
            }

            @Override
            public void onClickHead(View view, int position) {
                /** 点击跳转用户详情 */
                mPosition = position;
                mNickName = mList.get(mPosition).getNickname();
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getUid());
                intent.putExtra("whereFrom", "2");
                startActivityForResult(intent, 10031);

            }


        });


    }


    @Override
    protected void loadData() {
        onLazyLoad();
    }

    public void onLazyLoad() {
        page = 1;
        showLoadingDialog();
        refreshHttp();
    }


    /**
     * Reads the login record on each call; without an attached activity or a stored login no
     * request is sent.
     */
    public void refreshHttp() {
        if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

            mPresenter = new AlbumFollowPresenter(AttentionFragment.this);
            mPresenter.postAlbumFollow(token, uid, page);
        }

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_attention;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pager reply with result code 11019 is handled; its isLikes and likes extras
        // overwrite the row at mPosition.
        if (requestCode == 11021 && resultCode == 11019) {
            //刷新对应内容(主要是点赞)
            if (data != null && data.getExtras() != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == mPosition) {
                        mList.get(i).setIslikes(data.getExtras().getBoolean("isLikes"));
                        mList.get(i).setLikes(data.getExtras().getInt("likes"));
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnAlbumFollow(AlbumFollowBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                // Page 1 replaces the list, so a pull-down refresh drops the old rows; later pages
                // append.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    // Example: the first load asks for page 1, gets rows and page becomes 2; the
                    // next pull-up asks for page 2, and if that comes back empty page stays 2.
                    page++;
                } else {
                    // With page 2 and totalPage 1 this shows the list-bottom toast; with page 1 it
                    // clears the list and shows the no-data toast.
                    this.showNoData(getActivity(), page);
                }
                closeLoadingDialog();
            } else if (bean.getCode() == 202) {
                this.showNoData(getActivity(), page);
            } else {
                showToast(bean.getMsg());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Runs after every reply so an emptied list gets its placeholder text.
            initEmptyView();
            if (lvAttention != null) {

                // Ends the pull-to-refresh header or footer animation whichever branch ran above.
                lvAttention.onRefreshComplete();
            }
            closeLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * Page 1 means nothing has loaded yet, so stale rows are cleared; on later pages the rows
     * already shown stay.
     */
    public void showNoData(Context context, int page) {
        if (page == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            showToast(context.getResources().getString(R.string.list_no_data));
        } else if (page != totalPage) {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    @Override
    public void returnAlbumLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("点赞成功");
            //刷新Item
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(true);
                    mList.get(i).setLikes(likes + 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void returnAlbumDelLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("取消点赞成功");

            //刷新Item
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(false);
                    // Mirror of returnAlbumLikes: the flag is cleared and the count lowered by
                    // one.
                    mList.get(i).setLikes(likes - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikesEventBean event) {
        //刷新Item
        for (int i = 0; i < mList.size(); i++) {
            // Matches by post id rather than position, so every row for that post is updated even
            // if the list has shifted since the click.
            if (mList.get(i).getId() == event.getId()) {
                mList.get(i).setIslikes(event.isLikes());
                mList.get(i).setLikes(event.getLikes());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean event) {
        if (event.isSuccess()) {
            //移除被拉黑的用户
            mRemoveList = new ArrayList<>();
            List<AlbumFollowBean.DataBean> mDeleteList = mList;
            for (AlbumFollowBean.DataBean bean : mDeleteList) {
                if (bean.getUid() == event.getId()) {
                    mRemoveList.add(bean);
                }
            }
            if (mRemoveList != null && mRemoveList.size() != 0) {
                mList.removeAll(mRemoveList);
            }
            mAdapter.notifyDataSetChanged();
            //添加空布局
            initEmptyView();
        }
    }

    /**
     * True only when the list exists and holds no rows; before init2View it returns false.
     */
    public boolean isEmpty() {
        if (mList != null && mList.size() == 0) {
            return true;
        } else {
            return false;
        }
    }


    private void initEmptyView() {
        if (lvAttention == null) return;
        if (getActivity() == null) return;
        // A list that still has rows needs no placeholder.
        if (mList != null && mList.size() != 0) return;
        TextView tv = new TextView(getActivity());
        tv.setText(getActivity().getResources().getString(R.string.list_no_data));
        tv.setGravity(Gravity.CENTER);

        if(isAdded){
            isAdded = false;
            // Once attached, the list widget shows this text by itself whenever the adapter is
            // empty, so it only has to be set once.
            lvAttention.setEmptyView(tv);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the register in init2View so EventBus drops its reference to the
            // destroyed fragment.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Like closeLoadingDialog and showToast, returns without acting when the fragment has no
        // activity.
        if (getActivity() == null) return;
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() == null) return;
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showLong(msg);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes token and uid so like requests use the current login after returning from
        // another screen.
        upToDateCookie();
    }

    public void upToDateCookie() {
        // Unlike refreshHttp, this also checks getData for null before reading the token and id.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }

        }
    }
}
