/*
 * Shows a vertically paged list of videos with autoplay, plus share and complaint actions.
 * onLazyLoad reads the saved login record and asks VideoPresenter for videos. The presenter
 * answers through returnVideo, which appends to the list it shares with RecyclerVideoAdapter and
 * switches between the list and the empty text. ViewPagerLayoutManager page callbacks and the
 * RecyclerView detach listener start and release the Jzvd player as pages change, and the
 * lifecycle and visibility hooks pause and resume it. The complaint dialog keeps its choice in the
 * status, reason and vid fields, submits through the same presenter and gets its reply in
 * returnVideoComplaint.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.RecyclerVideoAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.OnViewPagerListener;
import com.belvalix.bean.common.ViewPagerLayoutManager;
import com.belvalix.bean.contract.VideoContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.VideoBean;
import com.belvalix.bean.myview.VideoPlayerView;
import com.belvalix.bean.presenter.VideoPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.VideoShareActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseLazy2Fragment implements VideoContract.View {

    @BindView(R.id.video_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.video_prv)
    PullToRefreshRecyclerView videoPrv;

    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private RecyclerVideoAdapter mVideoAdapter;
    private List<VideoBean.DataBean> mVideoList;
    /**
     * Index of the page last selected. It starts at 0, so the first page counts as current before
     * any swipe, and complaint submission uses it to pick the video.
     */
    private int mCurrentPosition;

    /**
     * token and uid are filled from the login record in onLazyLoad and reused by the complaint
     * request; they stay unset until a load has run with a saved login record.
     */
    private String token;
    private int uid;
    /**
     * Created anew on every onLazyLoad. It stays null when no login record exists, and complaint
     * submission then does nothing.
     */
    private VideoPresenter mPresenter;
    private RecyclerView mVideoRv;

    private CustomDialog mComplaintDialog;
    /**
     * Complaint type chosen in the dialog: 0 means none chosen, and 1, 2 and 3 are set by the
     * violence, infringement and other rows.
     */
    private int status;
    private String reason;
    private int vid;

    @Override
    protected void initView() {
        // EventBus throws if the same object registers twice, so the check keeps a repeated
        // initView call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The inner RecyclerView must be taken from the pull-to-refresh wrapper before initVideo,
        // which sets its layout manager and adapter.
        mVideoRv = videoPrv.getRefreshableView();
        //初始化播放器
        initVideo();
        // Pulling down and pulling up both just rerun onLazyLoad, so they send the same request.
        videoPrv.setMode(PullToRefreshBase.Mode.BOTH);
        videoPrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onLazyLoad();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onLazyLoad();
            }
        });
    }

    @Override
    protected void loadData() {
        onLazyLoad();

    }

    /**
     * Does nothing when the fragment has no activity or no login record is saved. Otherwise it
     * shows the loading dialog, which returnVideo closes, and requests videos with the stored
     * token and user id.
     */
    public void onLazyLoad() {

        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                showLoadingDialog();
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                mPresenter = new VideoPresenter(this);
                mPresenter.postVideo(token, uid);
            }
        }
    }

    @Override
    protected void initData() {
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
            ToastUtils.showLong(msg);
        }
    }

    private void initVideo() {
        mVideoList = new ArrayList<>();
        // The adapter is given mVideoList itself, so items added to the list later appear after
        // notifyDataSetChanged without passing the adapter a new list.
        mVideoAdapter = new RecyclerVideoAdapter(mVideoList, getContext());
        mViewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mVideoRv.setLayoutManager(mViewPagerLayoutManager);
        mVideoRv.setAdapter(mVideoAdapter);
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Playback is released only when the page being released is the one recorded as
                // current; releases of other pages leave the player alone.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already current is ignored so its video is not
                // restarted; mCurrentPosition is updated only after autoPlayVideo runs.
                if (mCurrentPosition == position) return;
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
        mVideoRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.item_video_vpv);
                // Releases playback only when the detached item's data source contains the URL now
                // playing and that player is not full screen. Scrolling a cell away therefore
                // stops its video, while full-screen playback keeps going.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void autoPlayVideo(int position) {
        // Looks up the player in the first child the RecyclerView has attached and starts it. It
        // does nothing when there is no child yet or the child has no item_video_vpv view.
        if (mVideoRv != null && mVideoRv.getChildAt(0) != null) {
            VideoPlayerView videoPlayerView = mVideoRv.getChildAt(0).findViewById(R.id.item_video_vpv);
            if (videoPlayerView != null){
                videoPlayerView.startVideoAfterPreloading();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus stops holding this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnVideo(VideoBean videoBean) {
        // A reply without code 200 and a non-empty data list leaves the list unchanged. Returned
        // items are appended to the existing ones, not swapped in.
        if (videoBean != null && videoBean.getCode() == 200) {
            if (videoBean.getData() != null) {
                if (videoBean.getData().size() != 0) {
                    mVideoList.addAll(videoBean.getData());
                    mVideoAdapter.notifyDataSetChanged();
                }
            }
        }
        // The loading dialog is closed and the empty view updated on every reply, failed ones
        // included.
        closeLoadingDialog();
        initEmptyView();
    }

    @Override
    public void returnVideoComplaint(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            // On success the dialog is dismissed, which runs its dismiss listener and clears the
            // chosen type and the reason.
            if (mComplaintDialog != null) {
                if (mComplaintDialog.isShowing()) {
                    mComplaintDialog.dismiss();
                }
            }
        }
        showToast(baseBean.getMsg());
        closeLoadingDialog();
    }

    private void initEmptyView() {
        if (getActivity() != null) {
            if (videoPrv != null) {
                // Ends the pull-to-refresh indicator whatever the list holds.
                videoPrv.onRefreshComplete();
                // An empty list, for example after a first load that returned no items, hides the
                // list and shows the no-data text in white.
                if (mVideoList == null || mVideoList.size() == 0) {
                    videoPrv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
                    tvEmpty.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    videoPrv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.video_img_share, R.id.video_img_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_img_share:
                // Share opens VideoShareActivity without extras; complaint builds a new dialog on
                // each click.
                Intent intentShare = new Intent(getActivity(), VideoShareActivity.class);
                startActivity(intentShare);
                break;
            case R.id.video_img_complaint:
                showComplaintDialog();
                break;
            default:
                break;
        }
    }

    public void showComplaintDialog() {
        // 宽度
        int width = ScreenUtils.getScreenWidth();
        // The dialog is five sixths of the screen width in integer math, for example 1080 * 5 / 6
        // = 900 pixels, and its height wraps its content.
        int widthShow = width * 5 / 6;
        mComplaintDialog = new CustomDialog(getActivity(), R.layout.dialog_video_complaint, widthShow, ViewGroup.LayoutParams.WRAP_CONTENT);
        mComplaintDialog.setCancelable(true);
        EditText edtReason = mComplaintDialog.findViewById(R.id.dialog_video_complaint_edt_reason);
        TextView tvSubmit = mComplaintDialog.findViewById(R.id.dialog_video_complaint_tv_submit);

        TextView tvViolence = mComplaintDialog.findViewById(R.id.dialog_video_complaint_tv_violence);
        ImageView imgViolence = mComplaintDialog.findViewById(R.id.dialog_video_complaint_img_violence);
        TextView tvInfringement = mComplaintDialog.findViewById(R.id.dialog_video_complaint_tv_infringement);
        ImageView imgInfringement = mComplaintDialog.findViewById(R.id.dialog_video_complaint_img_infringement);
        TextView tvOther = mComplaintDialog.findViewById(R.id.dialog_video_complaint_tv_other);
        ImageView imgOther = mComplaintDialog.findViewById(R.id.dialog_video_complaint_img_other);

        // The text and the icon of each row set the same type. Every handler marks its own icon
        // pressed and the other two normal, so only one type appears chosen.
        tvViolence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                imgViolence.setImageResource(R.mipmap.choose_press);
                imgInfringement.setImageResource(R.mipmap.choose_normal);
                imgOther.setImageResource(R.mipmap.choose_normal);
            }
        });
        imgViolence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                imgViolence.setImageResource(R.mipmap.choose_press);
                imgInfringement.setImageResource(R.mipmap.choose_normal);
                imgOther.setImageResource(R.mipmap.choose_normal);
            }
        });
        tvInfringement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                imgViolence.setImageResource(R.mipmap.choose_normal);
                imgInfringement.setImageResource(R.mipmap.choose_press);
                imgOther.setImageResource(R.mipmap.choose_normal);
            }
        });
        imgInfringement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                imgViolence.setImageResource(R.mipmap.choose_normal);
                imgInfringement.setImageResource(R.mipmap.choose_press);
                imgOther.setImageResource(R.mipmap.choose_normal);
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 3;
                imgViolence.setImageResource(R.mipmap.choose_normal);
                imgInfringement.setImageResource(R.mipmap.choose_normal);
                imgOther.setImageResource(R.mipmap.choose_press);
            }
        });
        imgOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 3;
                imgViolence.setImageResource(R.mipmap.choose_normal);
                imgInfringement.setImageResource(R.mipmap.choose_normal);
                imgOther.setImageResource(R.mipmap.choose_press);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. A type must be chosen, then the trimmed reason must be
                // non-empty, then a presenter must exist and the current page index must fall
                // inside the list. Only then is the complaint sent for that page's vid.
                reason = edtReason.getText().toString().trim();
                if (status == 0) {
                    showToast(getActivity().getResources().getString(R.string.select_the_type_of_complaint));
                } else if (TextUtils.isEmpty(reason)) {
                    showToast(getActivity().getResources().getString(R.string.reason_is_empty_hint));
                } else if (mPresenter != null && mCurrentPosition < mVideoList.size()) {
                    vid = mVideoList.get(mCurrentPosition).getVid();
                    mPresenter.postVideoComplaint(token, uid, vid, status, reason);
                }
            }
        });
        mComplaintDialog.show();
        // status is a fragment field that outlives each dialog, so the dismiss listener resets it
        // to 0 together with the icons and the reason text. Without this, the next dialog would
        // start with the previous type already chosen.
        mComplaintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                status = 0;
                imgViolence.setImageResource(R.mipmap.choose_normal);
                imgInfringement.setImageResource(R.mipmap.choose_normal);
                imgOther.setImageResource(R.mipmap.choose_normal);
                edtReason.setText("");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_video;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment's visibility changes inside a pager, the static Jzvd player is paused
        // or resumed so a hidden page does not keep playing.
        if (isVisibleToUser) {
            Jzvd.goOnPlayOnResume();
        } else {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause do the same as the visibility hook, but for the host's lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
