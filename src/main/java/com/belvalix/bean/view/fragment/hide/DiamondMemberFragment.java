/*
 * Runs a staged membership flow and then a member list. The first three stages are checklists of
 * verification tasks, and the last stage is a paged member list with voice-intro playback, follow,
 * chat and photo preview. loadData calls isDiamondMembersRequest, which calls whetherPrompt. The
 * server's step reply lands in returnWhichStep, which updates the status fields and labels and
 * then calls either postDiamondMembership or initStepsLayout; initStepsLayout picks the panel or
 * requests the list. The flags isChangeLayout, isNextStep and isConfirm are set before each
 * request and read in the callbacks. The MediaPlayer is released and recreated as the fragment is
 * paused, resumed, hidden or shown.
 */
package com.belvalix.bean.view.fragment.hide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.DiamondMembersRecyclerAdapter;
import com.belvalix.bean.adapter.RecyclerPhotoAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.SimpleDividerItemDecoration;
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
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.payment.view.OpenVMemberNextActivity;
import com.belvalix.bean.presenter.DiamondMembersPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.VMemberClubSettingPresenter;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.AllUserInformationActivity;
import com.belvalix.bean.view.MobileBindActivity;
import com.belvalix.bean.view.RealNameVerificationActivity;
import com.belvalix.bean.view.RequiredDataActivity;
import com.belvalix.bean.view.UploadLifePhotosActivity;
import com.belvalix.bean.view.UserAuthenticationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *Describe: 钻石会员队列界面
 */
public class DiamondMemberFragment extends BaseLazy2Fragment implements DiamondMembersContract.View, NoFunctionContract.View, VMemberClubSettingContract.View {

    /**
     * Holds the three step panels; initStepsLayout shows it for steps "1" to "4" and hides it when
     * the list is shown.
     */
    @BindView(R.id.diamond_member_refresh_content)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the member list; it is visible only in the final branch of initStepsLayout, which
     * handles any step value other than "1" to "4".
     */
    @BindView(R.id.diamond_member_refresh_recycler)
    SmartRefreshLayout mRecyclerRefreshLayout;
    @BindView(R.id.diamond_member_rv_content)
    RecyclerView rvContent;
    @BindView(R.id.diamond_member_tv_empty)
    TextView tvEmpty;
    /**
     * Shows a circled digit for the visible panel; initStepsLayout also reads this text back to
     * tell which panel was on screen before a next-step check.
     */
    @BindView(R.id.diamond_member_tv_steps_num)
    TextView tvStepsNum;
    @BindView(R.id.diamond_member_ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.diamond_member_ll_second_step)
    LinearLayout llSecondStep;
    @BindView(R.id.diamond_member_ll_third_step)
    LinearLayout llThirdStep;
    @BindView(R.id.diamond_member_tv_phone)
    TextView tvPhone;
    @BindView(R.id.diamond_member_tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.diamond_member_tv_card)
    TextView tvCard;
    @BindView(R.id.diamond_member_tv_platform)
    TextView tvPlatform;
    @BindView(R.id.diamond_member_tv_education)
    TextView tvEducation;
    @BindView(R.id.diamond_member_tv_upload)
    TextView tvUpload;
    @BindView(R.id.diamond_member_tv_data)
    TextView tvData;
    @BindView(R.id.diamond_member_tv_setting)
    TextView tvSetting;

    /**
     * Login token and user id, read from the stored login record in isDiamondMembersRequest and
     * again in upToDateCookie on every onResume; every presenter call sends them.
     */
    private String token;
    private int uid;
    private String head;
    /**
     * 1-based list page; it is reset to 1 on a list refresh and in initStepsLayout, and
     * returnDiamondMemberList advances it only when a page returned rows.
     */
    private int page = 1;
    /**
     * Blocks a second launch of the avatar identity flow: returnAvatarToken sets it false when it
     * launches the flow, and onResume sets it true again.
     */
    private boolean isChick = true;
    /**
     * These status ints use 1 for a condition that is met; returnWhichStep fills them,
     * initStepsLayout's next-step checks read them, and the click handlers read some of them to
     * skip work that is already done.
     */
    private int completeData = 0;
    private int platformAudit = 0;
    private int education = 0;
    private int phoneReal = 0;
    private int avatar = 0;
    private int idCard = 0;
    private final String TAG = DiamondMemberFragment.class.getSimpleName();
    private Intent intent;
    private OnStepsLayoutListener mListener;
    /**
     * Step string reported by the server; "1", "2" and "3" show the matching panel, "4" opens the
     * next activity or panel three, and any other value shows the member list.
     */
    private String steps = "1";
    private DiamondMembersPresenter mPresenter;
    /**
     * Mirrors the phone status; set true when the server reports att 1 and false otherwise.
     */
    private boolean attestation;

    /**
     * Backing list passed to the adapter once; it is only changed in place (clear, addAll,
     * setPlay) so the adapter keeps seeing the same list.
     */
    private List<DiamondMemberBean.DataBean> mList;
    private DiamondMembersRecyclerAdapter mAdapter;
    /**
     * Set by whetherPrompt before the step request. When false, returnWhichStep marks the earlier
     * steps' flags as met and initStepsLayout leaves panel visibility alone.
     */
    private boolean isChangeLayout = true;
    /**
     * Set by whetherPrompt; true only for a next-step attempt. It turns on the condition checks in
     * initStepsLayout and the membership request in returnWhichStep.
     */
    private boolean isNextStep = false;
    private CustomDialog mNoticeDialog;
    private CustomDialog mPreviewDialog;
    private NoFunctionPresenter mNPresenter;
    private int i = 1;
    private CustomDialog mDelDialog;
    /**
     * Becomes true once returnDiamondMembership succeeds. After that, the next button skips the
     * confirm dialog and returnWhichStep goes straight to initStepsLayout.
     */
    private boolean isConfirm = false;
    private VMemberClubSettingPresenter mSPresenter;
    private CustomDialog mSettingDialog;
    private ImageView imgVisible, imgSame;
    /**
     * Last known switch values from returnSetVMember; a switch tap sends the opposite value (0
     * becomes 1, anything else becomes 0) under the key kept in set.
     */
    private int in_vip;
    private int in_com;
    private String set;
    /**
     * Set to the education label when the education screen is launched; returnResultEducation's
     * failure branch compares it with the education string resource.
     */
    private String whereFrom;

    /**
     * The host activity must implement OnStepsLayoutListener, or attaching throws
     * IllegalArgumentException; the cast listener is kept so returnWhichStep can report each step
     * to the host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof OnStepsLayoutListener)) {
            throw new IllegalArgumentException("activity must implements UnReadListener");
        } else {
            mListener = (OnStepsLayoutListener) activity;
        }
    }

    /**
     * Called with the step string after every step reply, including the fallback "1" used when the
     * request fails.
     */
    public interface OnStepsLayoutListener {
        /**
         * 步骤的回调
         */
        void onStepsLayout(String step);
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_diamond_member;
    }

    /**
     * 创建请求
     */
    public void isDiamondMembersRequest() {
        // Returns without doing anything if the fragment is detached or no login record is stored.
        // Otherwise it loads the credentials, builds fresh presenters (replacing any earlier ones)
        // and starts the step query with layout switching on.
        if (getActivity() == null) {
            return;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            return;
        }
        // The login record is read three times, once for each value; head is later sent with the
        // avatar token request.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        head = SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead();
        // All three presenters report back to this fragment, which implements each of their view
        // contracts.
        mPresenter = new DiamondMembersPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);
        mSPresenter = new VMemberClubSettingPresenter(this);
        whetherPrompt(true, false);
    }

    /**
     * 获取是否提示步骤的接口
     *
     * @param isParent 是否需要根据接口返回切换layout布局
     */
    private void whetherPrompt(boolean isParent, boolean isNext) {
        // The flags must be stored before the request, because returnWhichStep and initStepsLayout
        // read them when the reply arrives. The loading dialog opened here is closed by
        // resetLoading, resetListLoading or a later callback.
        showLoadingDialog();
        isChangeLayout = isParent;
        isNextStep = isNext;
        // Example: the confirm dialog calls whetherPrompt(true, true); if isConfirm is still
        // false, the reply makes returnWhichStep call postDiamondMembership rather than
        // initStepsLayout.
        mPresenter.postWhichStep(token, uid);
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // Builds the vertical list and wires each row action to a presenter call, an activity or
        // the audio player; it does nothing if the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter keeps this list instance, so later code must mutate it rather than replace
        // it.
        mList = new ArrayList<>();
        mAdapter = new DiamondMembersRecyclerAdapter(mList, getActivity());
        rvContent.setLayoutManager(lm);
        rvContent.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 15, 1));
        rvContent.setAdapter(mAdapter);
        mAdapter.setCallback(new DiamondMembersRecyclerAdapter.Callback() {
            // 音频
            @Override
            public void onStartClickListener(View view, int position) {
                // A tap on a row's audio button has three cases: the same row is playing, so it
                // pauses; the same row is paused (mSetData true), so it resumes; or a different
                // row was tapped, so the URL is probed and then played.
                ImageView imgAudio = view.findViewById(R.id.item_diamond_members_img_start);
                // Example: the first tap on row 2 takes the last branch because mPosition is -1; a
                // second tap while it plays pauses it and sets mSetData; a third tap resumes it
                // with start().
                if (mp.isPlaying() && mPosition == position) {
                    imgAudio.setImageResource(R.drawable.bg_sound_playing);
                    mList.get(mPosition).setPlay(false);
                    mAdapter.notifyDataSetChanged();
                    mp.pause();
                    // 设置播放状态
                    mSetData = true;
                } else {
                    imgAudio.setImageResource(R.drawable.bg_sound_playing);
                    if (mSetData && mPosition == position) {
                        // 重新播放
                        mp.start();
                        mp.setVolume(1.0f, 1.0f);
                        mList.get(mPosition).setPlay(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 点击其它的播放
                        if (mPosition != -1 && mPosition < mList.size()) {
                            mList.get(mPosition).setPlay(false);
                        }
                        mList.get(position).setPlay(true);
                        mAdapter.notifyDataSetChanged();
                        // Stored in a field; the timer task reads the field when it runs, not at
                        // the moment it was scheduled.
                        sound = mList.get(position).getSound();
                        // 开启一个子线程去判断连接状态
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // 请求的URL连接有返回值code=200
                                if (!TextUtils.isEmpty(sound) && getUrlConnectionState(sound) == 200) {
                                    // 播放音频
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVoice(position, sound);
                                        }
                                    });
                                } else {
                                    // 发送
                                    Message message = new Message();
                                    // initView's handler treats what 1 as a playback failure: it
                                    // clears every row's play flag, pauses the player and shows a
                                    // toast.
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            }
                        };
                        // Cancelling the previous timer drops a probe that has not started yet, so
                        // quick taps on several rows do not queue several plays.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(task, 0);
                    }
                }
                // Updated after every branch, so the next tap is compared with this row.
                mPosition = position;
            }

            // 关注
            @Override
            public void onFollowClickListener(View view, int position) {
                // The row index is kept in selectPosition so returnFollow or returnDelFollow can
                // flip that row's in_follow; in_follow 0 sends a follow, any other value sends an
                // unfollow.
                showLoadingDialog();
                selectPosition = position;
                int uids = mList.get(position).getId();
                if (mList.get(position).getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, uids);
                } else {
                    mPresenter.postDelFollow(token, uid, uids);
                }
            }

            // 聊天
            @Override
            public void onChatClickListener(View view, int position) {
                // Opens the chat screen with the row's username, head, nickname and id;
                // onActivityResult has no branch for request code 10031.
                String username = mList.get(position).getUsername();
                String name = mList.get(position).getNickname();
                String head = mList.get(position).getHead();
                int cId = mList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getActivity(), IMChatActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("head", head);
                intent.putExtra("nickname", name);
                intent.putExtra("cId", cId);
                startActivityForResult(intent, 10031);
            }

            // 更多信息
            @Override
            public void onMoreInfoClickListener(View view, int position) {
                int cUid = mList.get(position).getId();
                intent = new Intent(getActivity(), AllUserInformationActivity.class);
                intent.putExtra("id", cUid);
                startActivity(intent);
            }

            // 头像预览
            @Override
            public void onAvatarClickListener(View view, int position) {
                String url = mList.get(position).getHead();
                showPreviewDialog(url);
            }

            @Override
            public void onLikeClickListener(View view, int position) {
                // 守护
            }

            @Override
            public void onContactClickListener(View view, int position) {
                // 联系
            }

            // 照片预览
            @Override
            public void onPhotoClickListener(RecyclerPhotoAdapter adapter, int parentPos, int childPos) {
                // parentPos picks the member row and childPos picks the photo within that row's
                // photo list.
                String photo = mList.get(parentPos).getPhoto().get(childPos).getPic();
                showPreviewDialog(photo);
            }
        });
    }

    /**
     * 生活照预览dialog
     */
    public void showPreviewDialog(String url) {
        // Builds a new full-width dialog on every call and replaces the field, so the close button
        // always dismisses the newest preview.
        mPreviewDialog = new CustomDialog(getActivity(), R.layout.dialog_preview_photo, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPreviewDialog.setCancelable(true);
        ImageView imgDelete = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_delete);
        // 屏蔽删除按钮
        imgDelete.setVisibility(View.INVISIBLE);
        ImageView imgCancel = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_cancel);
        PhotoView photoView = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img);
        // Uses the default image both as the placeholder and on error, so a failed load still
        // shows a picture.
        Picasso.get().load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(photoView);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPreviewDialog.dismiss();
            }
        });
        mPreviewDialog.show();
    }

    /**
     * -1 means no row has been played yet; otherwise it is the row tapped most recently.
     */
    private int mPosition = -1;
    /**
     * True when the player holds a paused source that start() can resume. It is cleared on
     * completion and when a new player is created.
     */
    private boolean mSetData = false;
    /**
     * Set to null by destroyMediaPlayer and recreated by initMediaPlayer, so its lifetime follows
     * pause, resume and visibility.
     */
    public MediaPlayer mp = new MediaPlayer();
    private Handler handler;
    /**
     * The last page the server returned; resetListLoading uses its emptiness to signal that there
     * is no more data.
     */
    private List<DiamondMemberBean.DataBean> currentList = new ArrayList<>();

    // 获取URL链接信息
    public int getUrlConnectionState(String urlPath) {
        // Returns 404 if the connection fails before a response, and otherwise the server's actual
        // status code. The connect timeout is 3 seconds, and the connection is always disconnected
        // in finally. This blocks, so callers run it off the main thread.
        int code = 404;
        HttpURLConnection huc = null;
        try {
            URL uRl = new URL(urlPath);
            huc = (HttpURLConnection) uRl.openConnection();
            huc.setUseCaches(false);
            huc.setConnectTimeout(3 * 1000);
            huc.connect();
            code = huc.getResponseCode();
            if (200 == code) {
                return code;
            }
        } catch (Exception e) {
            Log.e(TAG, " Media getUrlConnectionState error=" + e.getMessage());
        } finally {
            if (huc != null) {
                huc.disconnect();
            }
        }
        return code;
    }

    /**
     * Chooses the voice-call stream when true. Nothing in this class sets it, so playback uses
     * STREAM_MUSIC.
     */
    private boolean mIsEarPhoneOn;
    private Timer timer;
    private String sound;

    // 音频
    public void playVoice(final int position, String sound) {
        // reset is needed because MediaPlayer accepts setDataSource only in its idle state, and
        // this player may still hold an earlier source. prepareAsync returns at once, and playback
        // starts in the prepared listener.
        try {
            // Called on the main thread. reset() clears any earlier source before the new data
            // source is set.
            mPosition = position;
            mp.reset();
            mp.setDataSource(sound);
            if (mIsEarPhoneOn) {
                mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Closes any loading dialog when the audio is ready, just before playback
                    // starts.
                    closeLoadingDialog();
                    mp.start();
                    mp.setVolume(1.0f, 1.0f);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clears the play flag of the row captured at call time. mSetData becomes
                    // false, so the next tap on that row takes the probe path instead of resume.
                    mList.get(position).setPlay(false);
                    mAdapter.notifyDataSetChanged();
                    mp.reset();
                    mSetData = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // 发送
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            LogUtils.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10037 is shared by the education screen and OpenVMemberNextActivity. Result
        // 10038 reloads the steps with layout switching, and result 10034 re-queries only the
        // education status.
        if (requestCode == 10037) {
            if (resultCode == 10038) {
                whetherPrompt(true, false);
            } else if (resultCode == 10034) {
                showLoadingDialog();
                mPresenter.postResultEducation(token, uid);
            }
        } else if (requestCode == 10058) {
            // Result 10050 from the phone-binding screen started in returnInPhone re-queries the
            // phone status.
            if (resultCode == 10050) {
                // 绑定手机号
                mPresenter.postResultPhone(token, uid);
            }
        } else if (requestCode == 1) {
            // 身份认证
            if (mPresenter != null && uid != 0) {
                whetherPrompt(false, false);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // Resets i and starts the whole flow from the step query.
        i = 1;
        isDiamondMembersRequest();
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so registration is skipped if
        // initView runs again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 返回值异常
                if (msg.what == 1) {
                    if (mAdapter != null) {
                        // Clears the flag on every row, not just the failed one, so no row keeps
                        // showing a playing state.
                        for (DiamondMemberBean.DataBean s : mList) {
                            s.setPlay(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        stopPlay();
                    }
                    showToast("语音简介播放异常");
                }
            }
        };
        // The adapter is set up before the refresh layouts and the settings dialog; the dialog is
        // built once here and is only shown later by returnSetVMember.
        initAdapter();
        initScrollRefresh();
        initSettingDialog();
    }

    /**
     * Receives follow events on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEventBean event) {

    }

    /**
     * 步骤布局的变化
     */
    private void initStepsLayout() {
        // Every step branch closes loading first. With isNextStep set, each branch keeps the
        // current panel and shows a toast if the conditions of the panel being left are not met.
        if (getActivity() == null) {
            resetLoading();
            return;
        }
        if (TextUtils.equals(steps, "1")) {
            resetLoading();
            if (isChangeLayout) {
                // Step one requires phone, avatar and ID card to all equal 1 before the panel is
                // shown again.
                if (isNextStep && (phoneReal != 1 || avatar != 1 || idCard != 1)) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerRefreshLayout.setVisibility(View.GONE);
                llStepOne.setVisibility(View.VISIBLE);
                llSecondStep.setVisibility(View.GONE);
                llThirdStep.setVisibility(View.GONE);
                tvStepsNum.setText("①");
            }
        } else if (TextUtils.equals(steps, "2")) {
            resetLoading();
            if (isChangeLayout) {
                // Example: the ② panel is visible with upload 1 and completeData 0, and the user
                // taps next; the server still says "2", the text is not "①", completeData is not
                // 1, so a toast appears and the panel stays.
                if (isNextStep && !TextUtils.equals(tvStepsNum.getText().toString(), "①") && (upload != 1 || completeData != 1)) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerRefreshLayout.setVisibility(View.GONE);
                llStepOne.setVisibility(View.GONE);
                llSecondStep.setVisibility(View.VISIBLE);
                llThirdStep.setVisibility(View.GONE);
                tvStepsNum.setText("②");
            }
        } else if (TextUtils.equals(steps, "3")) {
            resetLoading();
            if (isChangeLayout) {
                // The same check as step two, one stage later: leaving panel ③ needs both
                // education and platformAudit to equal 1.
                if (isNextStep && !TextUtils.equals(tvStepsNum.getText().toString(), "②") && (education != 1 || platformAudit != 1)) {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    return;
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerRefreshLayout.setVisibility(View.GONE);
                llStepOne.setVisibility(View.GONE);
                llSecondStep.setVisibility(View.GONE);
                llThirdStep.setVisibility(View.VISIBLE);
                tvStepsNum.setText("③");
            }
        } else if (TextUtils.equals(steps, "4")) {
            resetLoading();
            if (isChangeLayout) {
                // Once step four is reached, a next-step request opens the follow-up activity
                // (result handled under 10037); otherwise the third panel stays visible.
                if (isNextStep) {
                    startActivityForResult(new Intent(getActivity(), OpenVMemberNextActivity.class), 10037);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerRefreshLayout.setVisibility(View.GONE);
                    llStepOne.setVisibility(View.GONE);
                    llSecondStep.setVisibility(View.GONE);
                    llThirdStep.setVisibility(View.VISIBLE);
                    tvStepsNum.setText("③");
                }
            }
        } else {
            // Any other step value, including null, shows the list and requests page 1; the
            // loading dialog is closed later by resetListLoading in returnDiamondMemberList.
            mRefreshLayout.setVisibility(View.GONE);
            mRecyclerRefreshLayout.setVisibility(View.VISIBLE);
            llStepOne.setVisibility(View.GONE);
            llSecondStep.setVisibility(View.GONE);
            llThirdStep.setVisibility(View.GONE);
            tvStepsNum.setText("④");
            /*
             * 钻石会员可队列列表
             */
            page = 1;
            if (mPresenter != null) {
                mPresenter.postDiamondMemberList(token, uid, page);
            }
        }
    }

    /**
     * finishLoadMore's third argument marks no more data. Example: a load-more that returns zero
     * rows leaves currentList empty, so the footer shows the end state and page is not advanced.
     */
    private void resetListLoading() {
        closeLoadingDialog();
        mRecyclerRefreshLayout.finishRefresh();
        if (currentList == null || currentList.size() == 0) {
            mRecyclerRefreshLayout.finishLoadMore(1500, true, true);
        } else {
            mRecyclerRefreshLayout.finishLoadMore(1500, true, false);
        }
    }

    /**
     * Closes the loading dialog and ends the step panel's pull-to-refresh; step callbacks call
     * this before changing panels.
     */
    private void resetLoading() {
        closeLoadingDialog();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Builds the club-settings dialog once. Each switch tap sends the opposite of its last known
     * value; on success returnFixVMemberSet fetches the settings again, and returnSetVMember then
     * finds the dialog showing and dismisses it.
     */
    private void initSettingDialog() {
        // width
        int width = ScreenUtils.getScreenWidth() / 4 * 3;
        // Width is three quarters of the screen using integer math, for example 1080 / 4 = 270,
        // then 270 * 3 = 810 pixels.
        mSettingDialog = new CustomDialog(getActivity(), R.layout.dialog_vip_member_club_setting, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSettingDialog.setCancelable(true);
        imgVisible = mSettingDialog.findViewById(R.id.dialog_club_setting_img_visible);
        imgSame = mSettingDialog.findViewById(R.id.dialog_club_setting_img_same);
        imgVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                set = "in_svip";
                if (in_vip == 0) {
                    mSPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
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
                    mSPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
                    mSPresenter.postFixVMemberSet(token, uid, set, 0);
                }
            }
        });
        // Closing the dialog with back or an outside tap also closes any loading dialog that a
        // switch tap opened.
        mSettingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 上拉刷新及下拉加载
     */
    private void initScrollRefresh() {
        // Sets up both refresh layouts and their listeners: the step panel only refreshes, while
        // the list layout refreshes and loads more.
        CommonUtils.initRefresh(getActivity(), mRefreshLayout);
        setRefreshListener();
        CommonUtils.initRefresh(getActivity(), mRecyclerRefreshLayout, false);
        setRecyclerRefreshListener();
        setLoadMoreListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // When offline, the refresh animation is stopped at once and no request is sent.
                if (getActivity() != null && !NetWorkUtils.isNetwork(getActivity())) {
                    // 刷新时，检查网络是否有连接
                    if (layout != null) {
                        layout.finishRefresh();
                    }
                    return;
                }
                if (mPresenter != null) {
                    // A pull on the step panel re-queries the steps without switching layout, so
                    // only labels and flags change.
                    whetherPrompt(false, false);
                }
            }
        });
    }

    private void setRecyclerRefreshListener() {
        // 开启加载
        mRecyclerRefreshLayout.setEnableLoadMore(true);
        mRecyclerRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getActivity() != null && !NetWorkUtils.isNetwork(getActivity())) {
                    // 刷新时，检查网络是否有连接
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    return;
                }
                // A pull on the list restarts at page 1, and returnDiamondMemberList clears the
                // old rows when page is 1.
                page = 1;
                requestDiamondMemberList();
            }
        });
    }

    public void setLoadMoreListener() {
        mRecyclerRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (getActivity() != null && !NetWorkUtils.isNetwork(getActivity())) {
                    // 刷新时，检查网络是否有连接
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                // Requests the current page number, which returnDiamondMemberList has already
                // advanced past the last page that had rows.
                requestDiamondMemberList();
            }
        });
    }

    /**
     * Does nothing until isDiamondMembersRequest has created the presenter.
     */
    private void requestDiamondMemberList() {
        if (mPresenter != null) {
            showLoadingDialog();
            mPresenter.postDiamondMemberList(token, uid, page);
        }
    }

    @Override
    public void returnResultPhone(AuthenticationBean bean) {
        // If the phone is not verified (att 0), the real-name screen opens with request code 1,
        // and its return re-queries the steps; the loading dialog is closed in every case.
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
        // A failed reply sets verifyStatus to -1, so the avatar button stays clickable; the click
        // is ignored only when the status is 1.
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
        // Status 1 means certified and -1 means not certified; any other status falls back to the
        // attestation value, which is then kept in IdVerifyStatus for the click guard.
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
    public void returnResultEducation(OtherAuthenticationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Only the entry whose type equals the education string is used. A verified state
            // shows certified, the go-to-certification state shows not certified, and any other
            // state gets the certified style with the uploaded label.
            for (OtherAuthenticationBean.DataBean s : bean.getData()) {
                if (TextUtils.equals(s.getType(), getActivity().getResources().getString(R.string.education))) {
                    tvEducation.setText(s.getState());
                    if (TextUtils.equals(s.getState(), getActivity().getResources().getString(R.string.verified))) {
                        setCertified(tvEducation, "1");
                    } else if (TextUtils.equals(s.getState(), getActivity().getResources().getString(R.string.go_to_certification))) {
                        setNotCertified(tvEducation, "1");
                    } else {
                        setCertified(tvEducation, "3");
                    }
                }
            }
        } else {
            if (TextUtils.equals(whereFrom, getActivity().getResources().getString(R.string.education))) {
                tvEducation.setText(getActivity().getResources().getString(R.string.go_to_certification));
            }
        }
        closeLoadingDialog();
    }

    /**
     * Verification statuses from the last result query; 1 makes the matching button ignore taps.
     */
    private int verifyStatus;
    private int IdVerifyStatus;
    private String verifyToken;
    private String IdVerifyToken;

    @Override
    public void returnAvatarToken(AuthenticationCenterBean bean) {
        // A non-empty token starts the identity flow once (isChick). When the audit finishes, the
        // callback shows loading and queries the avatar result, which returnResultAvatar handles.
        if (bean != null && bean.getCode() == 200) {
            verifyToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(verifyToken) && isChick) {
                isChick = false;
                CloudRealIdentityTrigger.start(getActivity(), verifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult auditResult, String code) {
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
        // Starts the identity flow for the ID card with the returned token; its audit callback
        // queries the ID result, which returnResultIDCard handles.
        if (bean != null && bean.getCode() == 200) {
            IdVerifyToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(IdVerifyToken)) {
                CloudRealIdentityTrigger.start(getActivity(), IdVerifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult auditResult, String code) {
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
        // Code 200 goes on to query the phone result. Code 202 opens the phone-binding screen with
        // the openId and in values under request code 10058. Any other code shows the server's
        // message.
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

    /**
     * Photo-upload status from step two; 1 means done.
     */
    private int upload;

    @Override
    public void returnWhichStep(IsChattingBean bean) {
        // Step "1" reads the three step-one statuses and sets their labels. Steps "2" and "3"
        // treat the earlier stage as complete when layout switching is off, and repaint those
        // labels only if this is not a next-step request. Step "4" marks all seven as done.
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
                if (!isChangeLayout) {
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
            // On a failed reply the flow falls back to step one, and all seven labels are reset to
            // their not-done text.
            steps = "1";
            setNotCertified(tvPlatform, "2");
            setNotCertified(tvPhone, "1");
            setNotCertified(tvAvatar, "1");
            setNotCertified(tvCard, "1");
            setNotCertified(tvEducation, "1");
            setNotCertified(tvUpload, "3");
            setNotCertified(tvData, "4");
        }
        // Before the membership is confirmed, a next-step request first goes to
        // postDiamondMembership, and returnDiamondMembership then runs initStepsLayout. In every
        // other case the layout updates now.
        if (!isConfirm) {
            if (isNextStep) {
                mPresenter.postDiamondMembership(token, uid);
            } else {
                initStepsLayout();
            }
        } else {
            initStepsLayout();
        }
        // The host activity gets the step value on every reply, including the "1" fallback.
        if (mListener != null) {
            mListener.onStepsLayout(steps);
        }
    }

    @Override
    public void returnDiamondMembership(BaseBean bean) {
        // Success sets isConfirm, so later next taps skip the confirm dialog. The confirm dialog
        // is dismissed whether or not the call succeeds.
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
        // Page 1 replaces the rows and later pages append them; page advances only when rows
        // arrived. Example: page 1 with 10 rows makes the list 10 long with page 2, and an empty
        // page 2 leaves page at 2.
        try {
            if (bean != null && bean.getCode() == 200) {
                if (page == 1) {
                    mList.clear();
                }
                currentList = bean.getData();
                if (currentList != null && currentList.size() > 0) {
                    mList.addAll(currentList);
                    page++;
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            initEmptyView();
            resetListLoading();
        } catch (Exception e) {
            e.printStackTrace();
            initEmptyView();
            resetListLoading();
            LogUtils.e(TAG, "===--钻石会员列表接口 Exception--===");
        }
    }

    /**
     * Waits for layout with post before scrolling, so the index of the last row is valid once the
     * new rows have been laid out.
     */
    private void scrollToBottom() {
        if (rvContent != null) {
            rvContent.requestLayout();
            rvContent.post(new Runnable() {
                @Override
                public void run() {
                    // 选择滚动
                    if (mList != null && mList.size() > 0) {
                        rvContent.scrollToPosition(mList.size() - 1);
                    }
                }
            });
        }
    }

    /**
     * Label codes are "1" verify, "2" unreviewed, "3" upload and "4" complete; any other string is
     * shown as it is. All of them get the pale gold background with white text.
     */
    public void setNotCertified(final TextView textView, String number) {
        if (TextUtils.equals(number, "1")) {
            textView.setText("去认证");
        } else if (TextUtils.equals(number, "2")) {
            textView.setText("未审核");
        } else if (TextUtils.equals(number, "3")) {
            textView.setText("去上传");
        } else if (TextUtils.equals(number, "4")) {
            textView.setText("去完善");
        } else {
            textView.setText(number);
        }
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_shallow_gold));
        textView.setTextColor(getActivity().getResources().getColor(R.color.white));
    }

    /**
     * Uses the same codes as setNotCertified, but any other string leaves the text unchanged and
     * applies only the certified gradient style.
     */
    public void setCertified(final TextView textView, String number) {
        if (TextUtils.equals(number, "1")) {
            textView.setText("已认证");
        } else if (TextUtils.equals(number, "2")) {
            textView.setText("已审核");
        } else if (TextUtils.equals(number, "3")) {
            textView.setText("已上传");
        } else if (TextUtils.equals(number, "4")) {
            textView.setText("已完善");
        }
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_gradients_gold));
        textView.setTextColor(getActivity().getResources().getColor(R.color.c_BB8F49));
    }

    /**
     * Row index of the latest follow tap, read by the follow and unfollow replies.
     */
    private int selectPosition;

    @Override
    public void returnFollow(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            ToastUtils.showLong("关注成功");
            // Only the row at selectPosition changes; if that index is outside the current list,
            // no row is updated.
            for (int i = 0; i < mList.size(); i++) {
                if (i == selectPosition) {
                    mList.get(i).setIn_follow(1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelFollow(BaseBean bean) {
        // Mirror of returnFollow: on success the chosen row's in_follow goes back to 0, so the
        // next tap follows again.
        if (bean != null && bean.getCode() == 200) {
            ToastUtils.showLong("取关成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == selectPosition) {
                    mList.get(i).setIn_follow(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * 初始化空布局线性列表
     */
    private void initEmptyView() {
        // Only toggles the empty label over the list; the RecyclerView itself stays visible.
        if (getActivity() == null || rvContent == null) {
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
            // The server value is HTML, and Html.fromHtml followed by toString turns it into plain
            // text for the dialog.
            showNoticeDialog(Html.fromHtml(bean.getData().getVal()).toString());
        }
        closeLoadingDialog();
    }

    /**
     * 帮助自定义dialog
     *
     * @param content
     */
    public void showNoticeDialog(String content) {
        // width
        int width = ScreenUtils.getScreenWidth() / 4 * 3;
        // Builds a new help dialog each time with only the close icon visible; it is shown only
        // while the activity is not finishing.
        mNoticeDialog = new CustomDialog(getActivity(), R.layout.dialog_notice, width, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        if (!getActivity().isFinishing() && !mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }

    /**
     * 删除自定义dialog
     *
     * @param content
     */
    public void showDeleteDialog(String content) {
        // The confirm button starts a next-step query instead of dismissing; the dialog is
        // dismissed in returnDiamondMembership. Cancel and back both clear isConfirm.
        if (getActivity() == null) {
            return;
        }
        // width
        int width = ScreenUtils.getScreenWidth() / 4 * 3;
        mDelDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDelDialog.setCancelable(true);
        TextView tvCancel = mDelDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDelDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDelDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDelDialog.dismiss();
                isConfirm = false;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whetherPrompt(true, true);
            }
        });
        mDelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isConfirm = false;
            }
        });
        mDelDialog.show();
    }

    /**
     * 提示框
     */
    @Override
    public void showLoadingDialog() {
        // Skipped when detached, because the loading dialog needs an activity.
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.showDialogForLoading(getActivity());
    }

    /**
     * 关闭提示框
     */
    @Override
    public void closeLoadingDialog() {
        // Closes the one shared loading dialog, so every open path must be matched by a close.
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 提示
     *
     * @param message
     */
    @Override
    public void showToast(String message) {
        // Dropped when detached, so late callbacks do not show a toast.
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showLong(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        // Only refresh events with the flag set reload the steps with layout switching, and only
        // after the presenters exist.
        if (event.isRefresh()) {
            if (mPresenter != null) {
                whetherPrompt(true, false);
            }
        }
    }

    /**
     * These contract callbacks are required by the interfaces and take no action here.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void returnVMemberClub(VMemberClubBean bean) {

    }

    @Override
    public void returnAddMobile(BaseBean bean) {

    }

    @Override
    public void returnResultAll(IsChattingBean bean) {

    }

    @Override
    public void returnResultCheck(IsChattingBean bean) {

    }

    @Override
    public void returnSetVMember(IsChattingBean bean) {
        // Updates both switch icons from the server. If the dialog is showing (after a change), it
        // is dismissed; otherwise it is shown, which is the first open from the setting button.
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
        // A successful change fetches the settings again, so the icons always show the server's
        // values rather than the value sent.
        if (bean != null && bean.getCode() == 200) {
            mSPresenter.postSetVMember(token, uid);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @OnClick({R.id.diamond_member_tv_upload, R.id.diamond_member_tv_data, R.id.diamond_member_tv_education, R.id.diamond_member_tv_platform, R.id.diamond_member_tv_next, R.id.diamond_member_tv_phone, R.id.diamond_member_tv_avatar, R.id.diamond_member_tv_card, R.id.diamond_member_tv_help, R.id.diamond_member_tv_setting})
    public void onViewClicked(View view) {
        // Next opens the confirm dialog until the membership is confirmed and then re-queries the
        // steps directly. Each status button is skipped when its status already equals 1
        // (education checks its label text instead); the upload button always opens.
        switch (view.getId()) {
            case R.id.diamond_member_ll_next:
            case R.id.diamond_member_tv_next:
                if (!isConfirm) {
                    showDeleteDialog(getString(R.string.come_on_one_more_step_and_success));
                } else {
                    whetherPrompt(true, true);
                }
                break;
            case R.id.diamond_member_tv_phone:
                showLoadingDialog();
                mPresenter.postInPhone(token, uid);
                break;
            case R.id.diamond_member_tv_avatar:
                if (verifyStatus == 1) return;
                showLoadingDialog();
                mPresenter.postAvatarToken(token, uid, head);
                break;
            case R.id.diamond_member_tv_card:
                if (IdVerifyStatus == 1) return;
                showLoadingDialog();
                mPresenter.postIDCardToken(token, uid);
                break;
            case R.id.diamond_member_tv_setting:
                if (mSPresenter != null) {
                    showLoadingDialog();
                    mSPresenter.postSetVMember(token, uid);
                }
                break;
            case R.id.diamond_member_tv_help:
                showLoadingDialog();
                mNPresenter.postNotice("svip", "1");
                break;
            case R.id.diamond_member_tv_education:
                if (TextUtils.equals(tvEducation.getText().toString(), "已认证")) return;
                whereFrom = "学历";
                intent = new Intent();
                intent.setClass(getActivity(), UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10037);
                break;
            case R.id.diamond_member_tv_platform:
                if (platformAudit == 1) return;
                // The platform review has no screen of its own; a tap just re-queries the steps so
                // the status updates.
                whetherPrompt(false, false);
                break;
            case R.id.diamond_member_tv_data:
                if (completeData == 1) return;
                intent = new Intent();
                intent.setClass(getActivity(), RequiredDataActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.diamond_member_tv_upload:
                intent = new Intent();
                intent.setClass(getActivity(), UploadLifePhotosActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
        }
    }

    // 刷新登录凭证
    public void upToDateCookie() {
        // Refreshes only token and uid; head keeps the value read in isDiamondMembersRequest.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void stopPlay() {
        // Setting mSetData means the next tap on the same row resumes playback instead of probing
        // the URL again.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
                // 设置播放状态
                mSetData = true;
            }
        }
    }

    /**
     * 释放音频
     */
    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and releases the player with the view, matching the
        // registration in initView.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        destroyMediaPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible creates a player if none exists, and becoming hidden releases it, so
        // audio does not keep playing on a hidden page.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initMediaPlayer();
        } else {
            destroyMediaPlayer();
        }
    }

    /**
     * 销毁播放
     */
    public void destroyMediaPlayer() {
        // A released MediaPlayer cannot be reused, so the field is set to null and initMediaPlayer
        // creates a new one later.
        if (mp != null) {
            // 停止播放
            mp.stop();
            // 释放资源
            mp.release();
            mp = null;
        }
    }

    /**
     * Fragment第三方认证返回,实现onResume()方法
     */
    @Override
    public void onResume() {
        // Clears the avatar launch guard after returning from the identity flow, reloads
        // credentials and makes sure a player exists.
        super.onResume();
        Log.e(TAG, "Fragment第三方认证返回是否执行onResume()");
        isChick = true;
        upToDateCookie();
        initMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player on every pause, so any paused source is lost and mSetData is reset
        // when a new player is created.
        destroyMediaPlayer();
    }

    /**
     * 初始化
     */
    public void initMediaPlayer() {
        // Creates a player only when none exists; a new player has no source, so mSetData is reset
        // to false.
        if (mp == null) {
            mp = new MediaPlayer();
            mSetData = false;
        }
    }

}
