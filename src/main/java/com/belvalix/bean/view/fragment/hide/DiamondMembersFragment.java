/*
 * Runs a screen that takes the user through a stepped membership qualification and then shows a
 * member list. The presenter reports the user's current step to returnWhichStep, which records
 * per-item verification flags and labels; initStepsLayout then shows one of three step panels or,
 * beyond step four, the member list fetched by page. Taps on step items open verification pages or
 * identity checks, and their results come back through onActivityResult or presenter callbacks,
 * which query the step again. List rows play a voice clip through one shared MediaPlayer that is
 * created and released with visibility and resume/pause, after a reachability check on a Timer
 * thread whose failures reach the main-thread handler. The screen also hosts a WeChat/QQ share
 * dialog, a settings dialog with two server-side switches, and follow state kept in step through
 * EventBus.
 */
package com.belvalix.bean.view.fragment.hide;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.DiamondMembersAdapter;
import com.belvalix.bean.adapter.VMemberClubRecyclerAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.DiamondMembersContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.VMemberClubSettingContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DiamondMemberBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.VMemberClubBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.payment.view.OpenVMemberNextActivity;
import com.belvalix.bean.presenter.DiamondMembersPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.VMemberClubSettingPresenter;
import com.belvalix.bean.slide.ItemTouchHelperCallback;
import com.belvalix.bean.slide.OnSlideListener;
import com.belvalix.bean.slide.SlideLayoutManager;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.MobileBindActivity;
import com.belvalix.bean.view.RealNameVerificationActivity;
import com.belvalix.bean.view.RequiredDataActivity;
import com.belvalix.bean.view.UploadLifePhotosActivity;
import com.belvalix.bean.view.UserAuthenticationActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.squareup.picasso.Picasso;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements three view contracts, so replies from its three presenters all arrive in this class.
 * The host activity must implement OnStepsLayoutListener.
 */
public class DiamondMembersFragment extends BaseLazy2Fragment implements DiamondMembersContract.View, NoFunctionContract.View, VMemberClubSettingContract.View {

    @BindView(R.id.diamond_members_tv_steps_num)
    TextView tvStepsNum;
    @BindView(R.id.diamond_members_tv_upload)
    TextView tvUpload;
    @BindView(R.id.diamond_members_tv_data)
    TextView tvData;
    @BindView(R.id.diamond_members_tv_platform)
    TextView tvPlatform;
    @BindView(R.id.diamond_members_tv_phone)
    TextView tvPhone;
    @BindView(R.id.diamond_members_ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.diamond_members_tv_education)
    TextView tvEducation;
    @BindView(R.id.diamond_members_tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.diamond_members_tv_card)
    TextView tvCard;
    @BindView(R.id.diamond_members_ll_second_step)
    LinearLayout llSecondStep;
    @BindView(R.id.diamond_members_ll_third_step)
    LinearLayout llThirdStep;
    @BindView(R.id.diamond_members_rv_roll)
    RecyclerView rvRoll;
    @BindView(R.id.diamond_members_lvs_content)
    ListViewForScrollView lvsContent;
    @BindView(R.id.diamond_members_sv_approve)
    PullToRefreshScrollView svApprove;
    @BindView(R.id.diamond_members_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.diamond_members_rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.diamond_members_tv_setting)
    TextView tvSetting;
    @BindView(R.id.diamond_members_vb)
    View vipMemberClubVb;
    @BindView(R.id.diamond_members_fl_club)
    FrameLayout flClub;

    /**
     * Page number sent with each member-list request. It is reset to 1 on pull-down and whenever
     * the step layout switches to list mode.
     */
    private int page = 1;
    /**
     * Guards the avatar identity flow. It is cleared when that flow starts and set back to true in
     * onResume, so a second token reply before the user returns does not launch the flow again.
     */
    private boolean isChick = true;
    /**
     * Step-item flags from the server, where 1 means done; initStepsLayout compares them with 1
     * when the user asks for the next step. verifyStatus and IdVerifyStatus hold the last avatar
     * and ID-card status, and a value of 1 makes the matching tap return early.
     */
    private int uid, upload, completeData, platformAudit, education, phoneReal, avatar, idCard, verifyStatus, IdVerifyStatus;
    /**
     * in_vip and in_com mirror the two club switches: 0 is off, any other value is on. A tap on a
     * switch sends the opposite value.
     */
    private int vMember, in_vip, in_com;
    private boolean attestation;
    private String token, verifyToken, IdVerifyToken, head, whereFrom, sound;
    private final String TAG = DiamondMembersFragment.class.getSimpleName();

    /**
     * Host activity; it is told the current step after every step reply.
     */
    private OnStepsLayoutListener mListener;

    private Intent intent;
    private SlideLayoutManager mSlideLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private String shareImageLink = "http://app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    private String shareUrlLink = "";
    private String shareTitle = "";
    private String shareContent = "";

    private VMemberClubRecyclerAdapter mRAdapter;
    private List<VMemberClubBean.DataBean> mRollList;
    private List<DiamondMemberBean.DataBean> mList;
    private DiamondMembersPresenter mPresenter;
    private NoFunctionPresenter mNPresenter;
    private VMemberClubSettingPresenter mSPresenter;
    private Tencent tencent = null;
    private DiamondMembersAdapter mAdapter;
    private CustomDialog mNoticeDialog, mDelDialog, mInputDialog, mPreviewDialog, mSettingDialog;
    private boolean mIsEarPhoneOn;
    /**
     * Current step string from the server. "1" to "4" select the step panels, and any other value
     * selects list mode. set holds the name of the switch being changed.
     */
    private String steps = "1", set;
    /**
     * isChangeLayout and isNextStep are stored by whetherPrompt before the request and read when
     * the step reply arrives.
     */
    private boolean isChangeLayout = true;
    private boolean isNextStep = false;
    /**
     * selectPosition is the roll row whose follow or unfollow request is pending.
     */
    private int i = 1, selectPosition;
    /**
     * Becomes true once the server accepts the membership request, so later "next" taps skip the
     * confirm dialog.
     */
    private boolean isConfirm = false;
    /**
     * List row last tapped for audio; -1 means no row has been tapped yet.
     */
    private int mPosition = -1;
    /**
     * Bound to the main looper in initView; message 1 means voice playback failed.
     */
    private Handler handler;
    /**
     * Holds the latest reachability check and is replaced each time a new row is tapped.
     */
    private Timer timer;
    /**
     * True while the player holds a paused clip that start() can resume; it is set back to false
     * after completion or when a new player is made.
     */
    private boolean mSetData = false;
    private ImageView imgVisible, imgSame;

    /**
     * Throws if the host does not implement the listener, so mListener is set once attach
     * succeeds.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof OnStepsLayoutListener)) {
            throw new IllegalArgumentException("activity must implements UnReadListener");
        }
        mListener = (OnStepsLayoutListener) activity;
    }

    public interface OnStepsLayoutListener {
        void onStepsLayout(String steps);
    }

    /**
     * One player shared by all rows. destroyMediaPlayer sets it to null, and it stays null until
     * the next initMediaPlayer call.
     */
    public MediaPlayer mp = new MediaPlayer();

    /**
     * Reads the token, uid and head from the stored login record and creates the three presenters.
     * If the activity or the record is missing it returns before creating them, so later calls
     * guarded by mPresenter == null do nothing. It ends by querying the step with a layout change.
     */
    public void isDiamondMembersRequest() {
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null){
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        head = SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead();
        mPresenter = new DiamondMembersPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);
        mSPresenter = new VMemberClubSettingPresenter(this);
        whetherPrompt(true, false);
    }

    /**
     * Stores both flags before the asynchronous request because returnWhichStep and
     * initStepsLayout read them from the fields. The loading dialog opened here is closed in
     * resetLoading or the other reply handlers.
     */
    private void whetherPrompt(boolean isChangeLayout, boolean isNextStep) {
        if (mPresenter == null) return;
        showLoadingDialog();
        this.isChangeLayout = isChangeLayout;
        this.isNextStep = isNextStep;
        mPresenter.postWhichStep(token, uid);
    }

    /**
     * Builds a swipeable card stack over mRollList. The adapter and the touch callback share this
     * one list instance, so the rotations in listAddOne/listSubOne and the replacement in
     * returnVMemberClub are what both of them see.
     */
    private void initRecyclerAdapter() {
        mRollList = new ArrayList<>();
        mRAdapter = new VMemberClubRecyclerAdapter(mRollList, getActivity());
        rvRoll.setAdapter(mRAdapter);
        /**
         * 创建ItemTouchHelperCallback，通过数据源和Adapter初始化。
         */
        mItemTouchHelperCallback = new ItemTouchHelperCallback(rvRoll.getAdapter(), mRollList);
        /**
         * 创建ItemTouchHelper，并将ItemTouchHelper.Callback callback参数传入。
         */
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        /**
         * 使用SlideLayoutManager作为RecyclerView的layoutManager。
         */
        mSlideLayoutManager = new SlideLayoutManager(rvRoll, mItemTouchHelper);
        /**
         * mItemTouchHelper.attachToRecyclerView(rvRoll);这里把mItemTouchHelper和rvRoll联系起来。
         */
        mItemTouchHelper.attachToRecyclerView(rvRoll);
        /**
         * 再把mSlideLayoutManager和rvRoll联系起来。
         */
        rvRoll.setLayoutManager(mSlideLayoutManager);
        /**
         * 设置滑动监听
         */
        mItemTouchHelperCallback.setOnSlideListener(new OnSlideListener() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                Log.e(TAG, "onSlided--position:" + position);
                // Direction 1 rotates the list right, bringing the last card to the front;
                // direction 4 rotates it left. Any other direction leaves the order unchanged.
                if (direction == 1) {
                    listSubOne();
                } else if (direction == 4) {
                    listAddOne();
                }
            }

            @Override
            public void onClear() {

            }

        });
        /**
         * item子项的回调监听
         */
        mRAdapter.setCallBack(new VMemberClubRecyclerAdapter.CallBack() {

            @Override
            public void onShareItemClick(int position, View view) {
                // Ownership is decided by comparing the card's username with the logged-in
                // username. The user's own card shares a page carrying only uid, while another
                // user's card also adds that card's id as pid.
                String userName = mRollList.get(position).getUserName();
                int id = mRollList.get(position).getId();
                if (TextUtils.equals(userName, SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                    shareUrlLink = "http://app.example/index.php/index/index/impression.html?uid=" + uid;
                    shareTitle = "快来说说在你眼里我是怎样的人？";
                } else {
                    shareUrlLink = "http://app.example/index.php/index/index/kaopu.html?uid=" + uid + "&pid=" + id;
                    shareTitle = "你觉得这个人靠谱吗？";
                }
                showInvitationDialog();
            }

            @Override
            public void onChatItemClick(int position, View view) {
                String chatUserName = mRollList.get(position).getUserName();
                String nickname = mRollList.get(position).getNickname();
                String head = mRollList.get(position).getHead();
                int cId = mRollList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getActivity(), IMChatActivity.class);
                intent.putExtra("username", chatUserName);
                intent.putExtra("head", head);
                intent.putExtra("nickname", nickname);
                intent.putExtra("cId", cId);
                // Chat and details both use request code 10031, which onActivityResult does not
                // act on.
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onAttentionItemClick(int position, View view) {
                // The row is recorded so returnFollow/returnDelFollow update it. in_follow 0 means
                // not yet followed, so a follow request is sent; any other value sends an
                // unfollow.
                selectPosition = position;
                int id = mRollList.get(position).getId();
                showLoadingDialog();
                if (mRollList.get(position).getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, id);
                } else {
                    mPresenter.postDelFollow(token, uid, id);
                }
            }

            @Override
            public void onDetailsItemClick(int position, View view) {
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mRollList.get(position).getId());
                startActivityForResult(intent, 10031);
            }
        });
    }

    private void initAdapter() {
        if (getActivity() == null) {
            return;
        }
        lvsContent.setFocusable(false);
        mList = new ArrayList<>();
        mAdapter = new DiamondMembersAdapter(mList, getActivity());
        lvsContent.setAdapter(mAdapter);
        // Only the chat, avatar and start callbacks do anything; the others are empty.
        mAdapter.setCallback(new DiamondMembersAdapter.Callback() {

            @Override
            public void onMoreInfoClickListener(View view, int position) {

            }

            @Override
            public void onFollowClickListener(View view, int position) {

            }

            @Override
            public void onContactClickListener(View view, int position) {

            }

            @Override
            public void onChatClickListener(View view, int position) {
                String chatUserName = mList.get(position).getUsername();
                String nickname = mList.get(position).getNickname();
                String head = mList.get(position).getHead();
                int cId = mList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getActivity(), IMChatActivity.class);
                intent.putExtra("username", chatUserName);
                intent.putExtra("head", head);
                intent.putExtra("nickname", nickname);
                intent.putExtra("cId", cId);
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onAvatarClickListener(View view, int position) {
                String head = mList.get(position).getHead();
                showPreviewDialog(head);
            }

            @Override
            public void onLikeClickListener(View view, int position) {

            }

            @Override
            public void onStartClickListener(View view, final int position) {
                final ImageView img = view.findViewById(R.id.item_diamond_members_img_start);
                if (mp.isPlaying() && mPosition == position) {
                    img.setImageResource(R.drawable.bg_sound_playing);
                    mList.get(mPosition).setPlay(false);
                    mAdapter.notifyDataSetChanged();
                    mp.pause();
                    mSetData = true;
                } else {
                    img.setImageResource(R.drawable.bg_sound_playing);
                    // Same row with a paused clip: resume it in place instead of fetching it
                    // again.
                    if (mSetData && mPosition == position) {
                        mp.start();
                        mp.setVolume(1.0f, 1.0f);
                        mList.get(mPosition).setPlay(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Clears the previous row's flag only while that index is still inside the
                        // list, since the list can shrink after a reload.
                        if (mPosition != -1 && mPosition < mList.size()) {
                            mList.get(mPosition).setPlay(false);
                        }
                        mList.get(position).setPlay(true);
                        mAdapter.notifyDataSetChanged();
                        sound = mList.get(position).getSound();
                        // The reachability check blocks on the network, and Android rejects
                        // network calls on the main thread, so it runs on this Timer's background
                        // thread; playVoice is posted back to the main thread.
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // Starts at 404 so an empty sound URL goes straight to the failure
                                // message without any network call.
                                int code = 404;
                                if (!TextUtils.isEmpty(sound)) {
                                    code = getUrlConnectionState(sound);
                                }
                                if (code == 200) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVoice(position, sound);
                                        }
                                    });
                                } else {
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            }
                        };
                        // Cancelling the old timer drops a check that has not started yet; a check
                        // already running still finishes.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(task, 0);
                    }
                }
                // Updated on every tap so the next tap can tell whether it hits the same row.
                mPosition = position;
            }
        });
    }


    /**
     * Builds a new full-width preview each call with the delete control hidden. Picasso shows the
     * default image while loading and on error.
     */
    public void showPreviewDialog(String url) {
        mPreviewDialog = new CustomDialog(getActivity(), R.layout.dialog_preview_photo, ViewGroup.LayoutParams.MATCH_PARENT);
        mPreviewDialog.setCancelable(true);
        ImageView imgDelete = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_delete);
        imgDelete.setVisibility(View.GONE);
        ImageView imgCancel = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_cancel);
        PhotoView img = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img);
        Picasso.get().load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(img);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPreviewDialog.dismiss();
            }
        });
        mPreviewDialog.show();
    }

    /**
     * Runs on the main thread. mPosition is set here as well, so completion and errors refer to
     * the row being loaded.
     */
    public void playVoice(final int position, String sound) {
        // reset() returns the player to its idle state, so setDataSource is allowed whatever the
        // previous state was. The stream type follows mIsEarPhoneOn.
        mPosition = position;
        try {
            mp.reset();
            mp.setDataSource(sound);
            if (mIsEarPhoneOn) {
                mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // prepareAsync returns at once; playback and closing the loading dialog happen in
            // onPrepared.
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    closeLoadingDialog();
                    mediaPlayer.start();
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // After completion the row flag is cleared and mSetData becomes false, so the
                    // next tap on this row loads the clip again instead of resuming.
                    mList.get(position).setPlay(false);
                    mAdapter.notifyDataSetChanged();
                    mediaPlayer.reset();
                    mSetData = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Preparation errors go to the same main-thread message as a failed reachability
            // check.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * Rotates left by one: [A,B,C,D] becomes [B,C,D,A]. It needs a non-empty list, because get(0)
     * throws on an empty one.
     */
    public void listAddOne() {
        VMemberClubBean.DataBean tem = mRollList.get(0);
        for (int i = 0; i < mRollList.size(); i++) {
            if (i == mRollList.size() - 1) {
                mRollList.set(i, tem);
            } else {
                mRollList.set(i, mRollList.get(i + 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * Rotates right by one: [A,B,C,D] becomes [D,A,B,C]. It needs a non-empty list for the same
     * reason.
     */
    public void listSubOne() {
        VMemberClubBean.DataBean tem = mRollList.get(mRollList.size() - 1);
        for (int i = mRollList.size() - 1; i >= 0; i--) {
            if (i == 0) {
                mRollList.set(i, tem);
            } else {
                mRollList.set(i, mRollList.get(i - 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * Uses shareTitle, shareContent and shareUrlLink as set by the caller. Each option dismisses
     * the dialog before sharing.
     */
    public void showInvitationDialog() {
        CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_share,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        LinearLayout llWeChatFriend = mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout llWeChatFriendCircle = mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout llQQFriend = mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout llQQZone = mDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout llCopy = mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_tv_cancel);
        llWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                weChatShare(0);
            }
        });
        llWeChatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                weChatShare(1);
            }
        });
        llQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                shareToQQ();
            }
        });
        llQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                shareToQQZone();
            }
        });
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (!TextUtils.isEmpty(shareContent)) {
                    // The content line is included only when it is non-empty. With title T and
                    // link U the copied text is "T\nU".
                    copyString(shareTitle + "\n" + shareContent + "\n" + shareUrlLink);
                } else {
                    copyString(shareTitle + "\n" + shareUrlLink);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * The success toast appears only when the clipboard reports a primary clip after it is set.
     */
    public void copyString(String string) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("copy text", string);
        cmb.setPrimaryClip(mClipData);
        if (!cmb.hasPrimaryClip()) {
            return;
        }
        ClipData clipData = cmb.getPrimaryClip();
        String label = clipData.getDescription().getLabel().toString();
        String text = clipData.getItemAt(0).getText().toString();
        showToast("复制成功");
    }

    public void weChatShare(final int flag) {
        // The install check runs only when the API object exists; if the client is missing, the
        // method returns after a toast.
        if (WelcomeApplication.mWxApi != null) {
            boolean isWXAppInstalled = WelcomeApplication.mWxApi.isWXAppInstalled();
            if (!isWXAppInstalled) {
                showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
                return;
            }
        }
        // The suffix is replaced only when the link contains "@100Q.jpg"; otherwise the URL is
        // used unchanged.
        String imageUrl = shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg");
        // The thumbnail loads asynchronously, and the message is built and sent only in
        // onLoadingComplete. Since no failure callback is overridden, a failed load sends nothing.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareUrlLink;
                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                mediaMessage.title = shareTitle;
                mediaMessage.description = shareContent;
                mediaMessage.setThumbImage(loadedImage);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A timestamp serves as the transaction id that tells requests apart. Flag 0
                // selects the chat session, and any other flag selects the timeline.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = mediaMessage;
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share", shareContent + shareTitle + shareUrlLink);
            }
        });
    }

    private void shareToQQZone() {
        // Qzone takes the image as a list, while QQ takes a single URL. Each share creates a new
        // Tencent instance and stores it so onActivityResult can forward the result.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink);
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(shareImageLink);
        params.putStringArrayList("imageUrl", imgList);
        params.putInt("cflag", 1);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQzone(getActivity(), params, mIUiListener);
    }

    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink);
        params.putString("imageUrl", shareImageLink);
        params.putString("appName", getString(R.string.app_name));
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQQ(getActivity(), params, mIUiListener);
    }

    /**
     * Every terminal callback except onWarning sets tencent to null, so later activity results are
     * no longer forwarded to the SDK.
     */
    public IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            doComplete((JSONObject) o);
        }

        protected void doComplete(JSONObject values) {
            showToast(getResources().getString(R.string.share_success));
            tencent = null;
        }

        @Override
        public void onError(UiError uiError) {
            // With no errorDetail, the plain errorMessage is shown if it is non-empty. Otherwise
            // the detail is shown after the failure prefix.
            if (uiError.errorDetail == null) {
                if (!TextUtils.isEmpty(uiError.errorMessage)) {
                    showToast(uiError.errorMessage);
                }
            } else {
                ToastUtils.showLong(getString(R.string.share_fail) + ":" + uiError.errorDetail);
            }
            tencent = null;
        }

        @Override
        public void onCancel() {
            tencent = null;
            ToastUtils.showLong(getString(R.string.canceled));
        }

        @Override
        public void onWarning(int code) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded to the SDK only while a share started here is pending, that is,
        // while tencent is non-null.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            // QQ / QQ空间分享的回调
            if (requestCode == Constants.REQUEST_API) {
                if (resultCode == Constants.REQUEST_QQ_SHARE
                        || resultCode == Constants.REQUEST_QZONE_SHARE
                        || resultCode == Constants.REQUEST_OLD_SHARE) {
                    Tencent.handleResultData(data, mIUiListener);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10037 comes from both the education page and the membership-next page: result
        // 10038 queries the step again with a layout change, and 10034 fetches the education
        // status again. Request 10058 (phone binding) with result 10050 fetches the phone status
        // again. Request 1 (real-name, upload, data pages) refreshes the step without a layout
        // change, but only after credentials are loaded (uid is not 0).
        switch (requestCode) {
            // 学历
            case 10037:
                switch (resultCode) {
                    case 10038:
                        whetherPrompt(true, false);
                        break;
                    case 10034:
                        showLoadingDialog();
                        mPresenter.postResultEducation(token, uid);
                        break;
                }
                break;
            // 电话
            case 10058:
                if (resultCode == 10050) {
                    mPresenter.postResultPhone(token, uid);
                }
                break;
            case 1:
                if (mPresenter != null && uid != 0) {
                    whetherPrompt(false, false);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        i = 1;
        isDiamondMembersRequest();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The registration check keeps the fragment from subscribing twice if the view is built
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Posts from the Timer thread and the playback catch block reach this main-looper handler,
        // so view updates happen on the main thread. Message 1 clears every row's play flag,
        // pauses the player and shows a toast.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (mAdapter != null) {
                            for (DiamondMemberBean.DataBean bean : mList) {
                                bean.setPlay(false);
                            }
                            mAdapter.notifyDataSetChanged();
                            stopPlay();
                        }
                        showToast("语音简介播放异常");
                        break;
                }
            }
        };
        // Runs with the initial steps value of "1" unless a step reply has already arrived. The
        // list adapter must exist before any list reply, and the settings dialog before any
        // settings reply.
        initStepsLayout();
        initAdapter();
        initScrollRefresh();
        initSettingDialog();
    }

    /**
     * For steps 1 to 3 with isChangeLayout set, it shows the matching panel; with isNextStep also
     * set, it first checks the previous items. Example: steps "3", label "①", education 1,
     * platformAudit 0. The label is not "②" and the flags are not both 1, so a toast is shown and
     * the panels stay as they are. With isChangeLayout false only the loading state is cleared.
     */
    private void initStepsLayout() {
        if (getActivity() == null) {
            closeLoadingDialog();
            return;
        }
        if (TextUtils.equals(steps, "1")) {
            resetLoading();
            if (isChangeLayout) {// 首次初始化 或者 刷新
                // Step 1 goes ahead only when phone, avatar and ID card are all 1.
                if (isNextStep && (!(phoneReal == 1 && avatar == 1 && idCard == 1))) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                rlContent.setVisibility(View.VISIBLE);
                lvsContent.setVisibility(View.GONE);
                llStepOne.setVisibility(View.VISIBLE);
                llSecondStep.setVisibility(View.GONE);
                llThirdStep.setVisibility(View.GONE);
                tvStepsNum.setText("①");
            }
        } else if (TextUtils.equals(steps, "2")) {
            resetLoading();
            if (isChangeLayout) {
                // The check is skipped when the label still shows "①", so moving from panel 1 to
                // panel 2 is never blocked here.
                if (isNextStep && (!TextUtils.equals(tvStepsNum.getText().toString(), "①") && (!(upload == 1 && completeData == 1)))) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                rlContent.setVisibility(View.VISIBLE);
                lvsContent.setVisibility(View.GONE);
                llStepOne.setVisibility(View.GONE);
                llSecondStep.setVisibility(View.VISIBLE);
                llThirdStep.setVisibility(View.GONE);
                tvStepsNum.setText("②");
            }
        } else if (TextUtils.equals(steps, "3")) {
            resetLoading();
            if (isChangeLayout) {
                if (isNextStep && (!TextUtils.equals(tvStepsNum.getText().toString(), "②") && (!(education == 1 && platformAudit == 1)))) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                rlContent.setVisibility(View.VISIBLE);
                lvsContent.setVisibility(View.GONE);
                llStepOne.setVisibility(View.GONE);
                llSecondStep.setVisibility(View.GONE);
                llThirdStep.setVisibility(View.VISIBLE);
                tvStepsNum.setText("③");
            }
        } else if (TextUtils.equals(steps, "4")) {
            resetLoading();
            if (isChangeLayout) {
                // At step 4, a next-step request opens the membership-next page, whose result is
                // handled under 10037. Otherwise panel 3 is shown again with the label "③".
                if (isNextStep) {
                    startActivityForResult(new Intent(getActivity(), OpenVMemberNextActivity.class), 10037);
                } else {
                    rlContent.setVisibility(View.VISIBLE);
                    lvsContent.setVisibility(View.GONE);
                    llStepOne.setVisibility(View.GONE);
                    llSecondStep.setVisibility(View.GONE);
                    llThirdStep.setVisibility(View.VISIBLE);
                    tvStepsNum.setText("③");
                }
            }
        } else {
            // Any step other than "1" to "4" switches to list mode and requests page 1 again.
            rlContent.setVisibility(View.GONE);
            lvsContent.setVisibility(View.VISIBLE);
            llStepOne.setVisibility(View.GONE);
            llSecondStep.setVisibility(View.GONE);
            llThirdStep.setVisibility(View.GONE);
            tvStepsNum.setText("④");
            page = 1;
            if (mPresenter != null) {
                mPresenter.postDiamondMemberList(token, uid, page);
            }
        }
    }

    /**
     * Stops both the loading dialog and the pull-to-refresh spinner.
     */
    private void resetLoading() {
        closeLoadingDialog();
        if (svApprove != null) {
            svApprove.onRefreshComplete();
        }
    }

    private void initSettingDialog() {
        int width = ScreenUtils.getScreenWidth();
        // The width is three quarters of the screen, and integer division happens first: 1080
        // gives 270*3 = 810, and so does 1081.
        mSettingDialog = new CustomDialog(getActivity(), R.layout.dialog_vip_member_club_setting, (width / 4 * 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSettingDialog.setCancelable(true);
        imgVisible = mSettingDialog.findViewById(R.id.dialog_club_setting_img_visible);
        imgSame = mSettingDialog.findViewById(R.id.dialog_club_setting_img_same);
        // Each switch tap sends the opposite of its current value under its own set name. The
        // reply arrives in returnFixVMemberSet.
        imgVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                set = "in_svip";
                if (in_vip == 0) {
                    // 开启
                    mSPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
                    // 关闭
                    mSPresenter.postFixVMemberSet(token, uid, set, 0);
                }
            }
        });
        imgSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                set = "in_com";
                showLoadingDialog();
                if (in_com == 0) {
                    // 开启
                    mSPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
                    // 关闭
                    mSPresenter.postFixVMemberSet(token, uid, set, 0);
                }
            }
        });
        // Cancelling closes the loading indicator, which may still be up from opening the dialog.
        mSettingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeLoadingDialog();
            }
        });
    }

    private void initScrollRefresh() {
        // The mode is chosen from steps at the moment of the call. With the initial "1" this gives
        // pull-from-start, where a pull queries the step again without a layout change; only "5"
        // enables paging the list in both directions.
        if (TextUtils.equals(steps, "5")) {
            svApprove.setMode(PullToRefreshBase.Mode.BOTH);
            svApprove.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    page = 1;
                    if (mPresenter != null) {
                        showLoadingDialog();
                        mPresenter.postDiamondMemberList(token, uid, page);
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Pull-up requests the current value of page.
                    if (mPresenter != null) {
                        showLoadingDialog();
                        mPresenter.postDiamondMemberList(token, uid, page);
                    }
                }
            });
        } else {
            svApprove.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            svApprove.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    if (mPresenter != null) {
                        whetherPrompt(false, false);
                    }
                }
            });
        }
    }

    @Override
    public void returnResultPhone(AuthenticationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData().getAtt() == 0) {
                attestation = false;
                setNotCertified(tvPhone, "1");
                intent = new Intent(getActivity(), RealNameVerificationActivity.class);
                startActivityForResult(intent, 1);
            } else {
                attestation = true;
                setCertified(tvPhone, "1");
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnResultAvatar(AuthenticationCenterBean bean) {
        if (bean != null && bean.getCode() == 200) {
            verifyStatus = bean.getData().getVerifyStatus();
            if (verifyStatus == 1) {
                setCertified(tvAvatar, "1");
            } else {
                setNotCertified(tvAvatar, "1");
            }
        } else {
            verifyStatus = -1;
            setNotCertified(tvAvatar, "1");
        }
        closeLoadingDialog();
    }


    @Override
    public void returnResultIDCard(AuthenticationCenterBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IdVerifyStatus = bean.getData().getVerifyStatus();
            if (IdVerifyStatus == 1) {
                setCertified(tvCard, "1");
            } else if (IdVerifyStatus == -1) {
                setNotCertified(tvCard, "1");
            } else {
                IdVerifyStatus = bean.getData().getAttestation();
                if (IdVerifyStatus == 1) {
                    setCertified(tvCard, "1");
                } else {
                    setNotCertified(tvCard, "1");
                }
            }
        } else {
            showToast(bean.getMsg());
            setNotCertified(tvCard, "1");
        }
        closeLoadingDialog();
    }

    @Override
    public void returnResultAll(IsChattingBean bean) {

    }

    @Override
    public void returnResultCheck(IsChattingBean bean) {

    }

    @Override
    public void returnResultEducation(OtherAuthenticationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            for (OtherAuthenticationBean.DataBean b : bean.getData()) {
                if (TextUtils.equals(b.getType(), getActivity().getResources().getString(R.string.education))) {
                    tvEducation.setText(b.getState());
                    if (TextUtils.equals(b.getState(), getActivity().getResources().getString(R.string.verified))) {
                        setCertified(tvEducation, "1");
                    } else if (TextUtils.equals(b.getState(), getActivity().getResources().getString(R.string.go_to_certification))) {
                        setNotCertified(tvEducation, "1");
                    } else {
                        setCertified(tvEducation, "3");
                    }
                }
            }
        } else if (TextUtils.equals(whereFrom, getActivity().getResources().getString(R.string.education))) {
            tvEducation.setText(getActivity().getResources().getString(R.string.go_to_certification));
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAddMobile(BaseBean bean) {

    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean bean) {
        // The identity flow is launched once per resume because of isChick. Its callback fetches
        // the avatar status again whatever the result.
        if (bean != null && bean.getCode() == 200) {
            verifyToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(verifyToken) && isChick) {
                isChick = false;
                CloudRealIdentityTrigger.start(getActivity(), verifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult result, String code) {
                        showLoadingDialog();
                        mPresenter.postResultAvatar(token, uid);
                    }
                });
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnIDCardToken(AuthenticationCenterBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IdVerifyToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(IdVerifyToken)) {
                CloudRealIdentityTrigger.start(getActivity(), IdVerifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult result, String code) {
                        showLoadingDialog();
                        mPresenter.postResultIDCard(token, uid);
                    }
                });
            }
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnInPhone(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postResultPhone(token, uid);
        } else if (bean != null && bean.getCode() == 202) {
            closeLoadingDialog();
            intent = new Intent(getActivity(), MobileBindActivity.class);
            intent.putExtra("openId", CommonUtils.getOpenid(getActivity()));
            intent.putExtra("in", CommonUtils.getIn(getActivity()));
            startActivityForResult(intent, 10058);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnWhichStep(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean data = bean.getData();
            steps = data.getStep();
            if (TextUtils.equals(steps, "1")) {
                phoneReal = data.getAtt();
                avatar = data.getCer();
                idCard = data.getIde();
                if (phoneReal == 1) {
                    attestation = true;
                    setCertified(tvPhone, "1");
                } else {
                    attestation = false;
                    setNotCertified(tvPhone, "1");
                }
                if (avatar == 1) {
                    setCertified(tvAvatar, "1");
                } else {
                    setNotCertified(tvAvatar, "1");
                }
                if (idCard == 1) {
                    setCertified(tvCard, "1");
                } else {
                    setNotCertified(tvCard, "1");
                }
            } else if (TextUtils.equals(steps, "2")) {
                if (!isChangeLayout) {// 刷新
                    // Only on a refresh does step 2 mark the step-1 items done. Their labels are
                    // changed only when this is not a next-step request.
                    phoneReal = 1;
                    avatar = 1;
                    idCard = 1;
                    if (!isNextStep) {
                        setCertified(tvPhone, "1");
                        setCertified(tvAvatar, "1");
                        setCertified(tvCard, "1");
                    }
                }
                upload = data.getPho();
                completeData = data.getCom();
                if (upload == 1) {
                    setCertified(tvUpload, "3");
                } else {
                    setNotCertified(tvUpload, "3");
                }
                if (completeData == 1) {
                    setCertified(tvData, "4");
                } else {
                    setNotCertified(tvData, "4");
                }
            } else if (TextUtils.equals(steps, "3")) {
                // Same as above for step 3: on a refresh the step-2 items count as done.
                if (!isChangeLayout) {
                    upload = 1;
                    completeData = 1;
                    if (!isNextStep) {
                        setCertified(tvUpload, "3");
                        setCertified(tvData, "4");
                    }
                }
                education = data.getDce();
                platformAudit = data.getCan();
                if (education == 1) {
                    // An education value of 2 shows the third certified label rather than the
                    // first.
                    setCertified(tvEducation, "1");
                } else if (education == 2) {
                    setCertified(tvEducation, "3");
                } else {
                    setNotCertified(tvEducation, "1");
                }
                if (platformAudit == 1) {
                    setCertified(tvPlatform, "2");
                } else {
                    setNotCertified(tvPlatform, "2");
                }
            } else if (TextUtils.equals(steps, "4")) {
                // Step 4 means every item is done.
                phoneReal = 1;
                avatar = 1;
                idCard = 1;
                upload = 1;
                completeData = 1;
                education = 1;
                platformAudit = 1;
                if (!isNextStep) {
                    setCertified(tvPhone, "1");
                    setCertified(tvAvatar, "1");
                    setCertified(tvCard, "1");
                    setCertified(tvUpload, "3");
                    setCertified(tvData, "4");
                    setCertified(tvEducation, "1");
                    setCertified(tvPlatform, "2");
                }
            }
        } else {
            // On a failed reply the screen falls back to step 1 with every label set to
            // unverified.
            steps = "1";
            setNotCertified(tvPlatform, "2");
            setNotCertified(tvPhone, "1");
            setNotCertified(tvAvatar, "1");
            setNotCertified(tvCard, "1");
            setNotCertified(tvEducation, "1");
            setNotCertified(tvUpload, "3");
            setNotCertified(tvData, "4");
        }
        // A next-step request that is not yet confirmed asks the membership endpoint first, and
        // its reply calls initStepsLayout. In every other case the layout is updated right away.
        if (!isConfirm) {
            if (isNextStep) {// 下一步
                mPresenter.postDiamondMembership(token, uid);
            } else {
                initStepsLayout();
            }
        } else {
            initStepsLayout();
        }
        // The host is told the step after every reply, including the "1" fallback.
        if (mListener != null) {
            mListener.onStepsLayout(steps);
        }
    }

    @Override
    public void returnDiamondMembership(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            isConfirm = true;
            initStepsLayout();
        } else {
            isConfirm = false;
            showToast(bean.getMsg());
        }
        if (mDelDialog != null) {
            mDelDialog.dismiss();
        }
        resetLoading();
    }

    @Override
    public void returnDiamondMemberList(DiamondMemberBean bean) {
        if (lvsContent != null) {
            lvsContent.setFocusable(false);
        }
        try {
            if (bean != null && bean.getCode() == 200) {
                if (bean.getData() != null) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
            initEmptyView();
            resetLoading();
        } catch (Exception e) {
            e.printStackTrace();
            initEmptyView();
            resetLoading();
            LogUtils.e(TAG, "===--钻石会员列表接口 Exception--===");
        }
    }

    /**
     * The code chooses the label: "1" certify, "2" not reviewed, "3" upload, "4" complete; any
     * other string is shown as the text itself. It uses the light gold background with white text.
     */
    public void setNotCertified(TextView tv, String s) {
        if (TextUtils.equals(s, "1")) {
            tv.setText("去认证");
        } else if (TextUtils.equals(s, "2")) {
            tv.setText("未审核");
        } else if (TextUtils.equals(s, "3")) {
            tv.setText("去上传");
        } else if (TextUtils.equals(s, "4")) {
            tv.setText("去完善");
        } else {
            tv.setText(s);
        }
        tv.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_shallow_gold));
        tv.setTextColor(getActivity().getResources().getColor(R.color.white));
    }

    /**
     * Uses the same codes as setNotCertified, but any other string leaves the current text
     * unchanged. It uses the gradient gold background with gold text.
     */
    public void setCertified(TextView tv, String s) {
        if (TextUtils.equals(s, "1")) {
            tv.setText("已认证");
        } else if (TextUtils.equals(s, "2")) {
            tv.setText("已审核");
        } else if (TextUtils.equals(s, "3")) {
            tv.setText("已上传");
        } else if (TextUtils.equals(s, "4")) {
            tv.setText("已完善");
        }
        tv.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_gradients_gold));
        tv.setTextColor(getActivity().getResources().getColor(R.color.c_BB8F49));
    }


    @Override
    public void loginOut() {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_diamond_members;
    }


    @Override
    public void returnVMemberClub(VMemberClubBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                mRollList.clear();
                mRollList.addAll(bean.getData());
                mRAdapter.notifyDataSetChanged();
            }
            initEmptyView();
            closeLoadingDialog();
        } else if (bean.getCode() == 202) {
            initEmptyView();
            closeLoadingDialog();
        } else {
            closeLoadingDialog();
            showToast(bean.getMessage());
        }
    }

    @Override
    public void returnFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("关注成功");
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(1);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("取关成功");
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(0);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Visibility depends only on mList, the member list, even when called after a roll-list reply.
     */
    private void initEmptyView() {
        if (getActivity() == null || lvsContent == null) {
            return;
        }
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
            tvEmpty.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            String content = bean.getData().getVal();
            showNoticeDialog(Html.fromHtml(content).toString());
        }
        closeLoadingDialog();
    }

    /**
     * Builds a new dialog on each call with a close icon instead of text buttons. It is shown only
     * while the activity is not finishing and the dialog is not already showing.
     */
    public void showNoticeDialog(String content) {
        int width = ScreenUtils.getScreenWidth();
        mNoticeDialog = new CustomDialog(getActivity(), R.layout.dialog_notice, (width / 4 * 3), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvCancel = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        tvCancel.setVisibility(View.GONE);
        TextView tvConfirm = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        tvConfirm.setVisibility(View.GONE);
        ImageView imgCancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        imgCancel.setVisibility(View.VISIBLE);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNoticeDialog.dismiss();
            }
        });

        TextView tvContent = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tvContent.setText(content);
        mNoticeDialog.setCancelable(true);
        if (!getActivity().isFinishing()) {
            if (!mNoticeDialog.isShowing()) {
                mNoticeDialog.show();
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showLong(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final FollowEventBean followEventBean) {
        for (int i = 0; i < mRollList.size(); i++) {
            if (mRollList.get(i).getId() == followEventBean.getId()) {
                if (followEventBean.isIs_follow()) {
                    mRollList.get(i).setIn_follow(followEventBean.getIn_follow());
                } else {
                    mRollList.get(i).setIn_follow(0);
                }
            }
        }
        mRAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        if (refreshBean.isRefresh()) {
            if (mPresenter != null) {
                whetherPrompt(true, false);
            }
        }
    }

    @Override
    public void returnSetVMember(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean data = bean.getData();
            if (data != null) {
                in_vip = data.getIn_svip();
                if (in_vip == 0) {
                    imgVisible.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgVisible.setImageResource(R.mipmap.kaiguan_per_ico);
                }
                in_com = data.getIn_com();
                if (in_com == 0) {
                    imgSame.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgSame.setImageResource(R.mipmap.kaiguan_per_ico);
                }
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                        closeLoadingDialog();
                    } else {
                        mSettingDialog.show();
                    }
                }
            }
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnFixVMemberSet(BaseBean bean) {
        // After a successful change the settings are read again, and that reply closes the dialog.
        if (bean != null && bean.getCode() == 200) {
            mSPresenter.postSetVMember(token, uid);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }


    @OnClick({R.id.diamond_members_tv_upload, R.id.diamond_members_tv_next,R.id.diamond_members_tv_platform,
            R.id.diamond_members_tv_phone, R.id.diamond_members_tv_avatar, R.id.diamond_members_tv_card,
            R.id.diamond_members_tv_education, R.id.diamond_members_tv_data, R.id.diamond_members_tv_help,
            R.id.diamond_members_tv_setting})
    public void onViewClicked(View view) {
        // Upload always opens its page. Data, platform, avatar and ID card return early once their
        // flag or status is 1, and education returns early once its label reads verified.
        switch (view.getId()) {
            case R.id.diamond_members_tv_help:
                if (mNPresenter == null) return;
                showLoadingDialog();
                mNPresenter.postNotice("svip", "1");
                break;
            // 上传相册
            case R.id.diamond_members_tv_upload:
                intent = new Intent();
                intent.setClass(getActivity(), UploadLifePhotosActivity.class);
                startActivityForResult(intent, 1);
                break;
            // 完善资料
            case R.id.diamond_members_tv_data:
                if (completeData == 1) {
                    return;
                }
                intent = new Intent();
                intent.setClass(getActivity(), RequiredDataActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.diamond_members_tv_platform:
                // Platform review has no page of its own; the tap only queries the step again.
                if (platformAudit == 1) return;
                whetherPrompt(false, false);
                break;
            // 手机
            case R.id.diamond_members_tv_phone:
                if (mPresenter == null) return;
                showLoadingDialog();
                mPresenter.postInPhone(token, uid);
                break;
            // 头像
            case R.id.diamond_members_tv_avatar:
                if (mPresenter == null || verifyStatus == 1) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postAvatarToken(token, uid, head);
                break;
            // 身份证
            case R.id.diamond_members_tv_card:
                if (mPresenter == null || IdVerifyStatus == 1) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postIDCardToken(token, uid);
                break;
            // 学历
            case R.id.diamond_members_tv_education:
                if (TextUtils.equals(tvEducation.getText().toString(), "已认证")) {
                    return;
                }
                whereFrom = "学历";
                intent = new Intent();
                intent.setClass(getActivity(), UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10037);
                break;
            // 开通
            case R.id.diamond_members_ll_next:
            case R.id.diamond_members_tv_next:
                // The first tap asks for confirmation in a dialog. Once confirmed, a tap queries
                // the step again in next-step mode.
                if (!isConfirm) {// 未确认
                    showDeleteDialog(getString(R.string.come_on_one_more_step_and_success));
                } else {
                    whetherPrompt(true, true);
                }
                break;
            case R.id.diamond_members_tv_setting:
                if (mSPresenter != null) {
                    showLoadingDialog();
                    mSPresenter.postSetVMember(token, uid);
                }
                break;
        }
    }

    /**
     * Confirm starts a next-step query and leaves the dialog open until returnDiamondMembership
     * dismisses it. Cancel or back resets isConfirm.
     */
    public void showDeleteDialog(String content) {
        if (getActivity() == null) {
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        mDelDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, (width / 4 * 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDelDialog.setCancelable(true);
        TextView cancel = mDelDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView confirm = mDelDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDelDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDelDialog.dismiss();
                isConfirm = false;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whetherPrompt(true, true);
            }
        });
        mDelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isConfirm = false;
            }
        });
        mDelDialog.show();
    }

    /**
     * Reloads the token and uid from the stored login on each resume. If no record is stored, the
     * previous values stay.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    /**
     * Pauses only while playing and marks the clip as resumable, so the next tap on the same row
     * resumes it.
     */
    public void stopPlay() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            mSetData = true;
        }
    }

    /**
     * Stops event delivery and releases the player along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        destroyMediaPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initMediaPlayer();
        } else {
            destroyMediaPlayer();
        }
    }

    /**
     * A second call does nothing because of the null check.
     */
    public void destroyMediaPlayer() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "Fragment第三方认证返回是否执行onResume()");
        isChick = true;
        upToDateCookie();
        initMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        destroyMediaPlayer();
    }

    /**
     * 判断URL, 返回状态码
     */
    public int getUrlConnectionState(String urlString) {
        int state = 404;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setConnectTimeout(3000);
            conn.connect();
            state = conn.getResponseCode();
        } catch (Exception ex) {
            Log.e(TAG, " Media getUrlConnectionState error=" + ex.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return state;
    }

    /**
     * Creates a player only when none exists. A new player holds no clip, so mSetData is cleared.
     */
    public void initMediaPlayer() {
        if (mp == null) {
            mp = new MediaPlayer();
            mSetData = false;
        }
    }

}
