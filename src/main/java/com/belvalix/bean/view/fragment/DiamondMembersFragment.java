/*
 * Shows a membership screen in one of two modes. The approval mode lists five verification checks,
 * each with an action to complete it. The club mode shows a swipeable card stack of club entries
 * and is used when the server reports membership. Clicks and lifecycle hooks start requests on
 * three presenters, whose answers come back through the return callbacks to repaint badges, swap
 * the layout or refill the shared entry list. The badge text written by setCertified and
 * setNotCertified doubles as state, because onViewClicked compares it to decide whether a check
 * still needs action. Every request carries token and uid from the stored login record, and the
 * tencent field marks a pending QQ share so that activity results can be forwarded to the Tencent
 * SDK.
 */
package com.belvalix.bean.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.VMemberClubRecyclerAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.chat.MiMcChatActivity;
import com.belvalix.bean.common.CustomDialog;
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
import com.belvalix.bean.presenter.DiamondMembersPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.VMemberClubSettingPresenter;
import com.belvalix.bean.slide.ItemTouchHelperCallback;
import com.belvalix.bean.slide.OnSlideListener;
import com.belvalix.bean.slide.SlideLayoutManager;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.OpenVMemberNextMyActivity;
import com.belvalix.bean.view.RealNameVerificationActivity;
import com.belvalix.bean.view.UserAuthenticationActivity;
import com.belvalix.bean.view.UserDetailsMyActivity;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the View for three presenters at once, so every presenter calls back into this same
 * instance and all callbacks share the fields below.
 */
public class DiamondMembersFragment extends BaseLazy2Fragment implements
        DiamondMembersContract.View, NoFunctionContract.View, VMemberClubSettingContract.View {

    @BindView(R.id.diamond_members_sv_approve)
    PullToRefreshScrollView svApprove;
    @BindView(R.id.diamond_members_tv_platform)
    TextView tvPlatform;
    @BindView(R.id.diamond_members_tv_phone)
    TextView tvPhone;
    @BindView(R.id.diamond_members_tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.diamond_members_tv_card)
    TextView tvCard;
    @BindView(R.id.diamond_members_tv_education)
    TextView tvEducation;
    @BindView(R.id.diamond_members_tv_setting)
    TextView tvSetting;
    @BindView(R.id.diamond_members_vb)
    View vipMemberClubVb;
    @BindView(R.id.diamond_members_fl_club)
    FrameLayout flClub;
    @BindView(R.id.diamond_members_rv_roll)
    RecyclerView rvRoll;
    @BindView(R.id.diamond_members_tv_empty)
    TextView tvEmpty;

    private DiamondMembersPresenter mPresenter;
    /**
     * Only returnResultAll's non-member branch writes this. It is true only when all five check
     * flags equal 1, and it gates the next-step button.
     */
    private boolean isAllAdopt = false; //是否全部认证通过
    /**
     * returnAvatarToken clears this just before the verification SDK starts, and onResume sets it
     * back, so a second token answer before the screen resumes does not start a second session.
     */
    private boolean isChick = true; //避免重复发起头像认证
    /**
     * isDiamondMembersRequest and upToDateCookie refresh these from the login record; without a
     * record they keep their previous values, null and 0 at first.
     */
    String token;
    int uid;
    /**
     * Only the education click sets this; returnResultEducation's failure branch compares it with
     * the education string resource.
     */
    private String whereFrom;
    private Intent intent;
    private int verifyStatus;
    private int IdVerifyStatus;
    private String verifyToken;
    private String IdVerifyToken;
    /**
     * Mirrors the phone check. It is false when sjsmrz or att is 0, otherwise true.
     */
    private boolean attestation;
    private Handler handler;
    private String head;//用户头像
    private NoFunctionPresenter mNPresenter;
    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private ItemTouchHelper mItemTouchHelper;
    private SlideLayoutManager mSlideLayoutManager;
    private VMemberClubRecyclerAdapter mRAdapter;
    /**
     * This single list instance is handed to the adapter and the touch callback, so it must be
     * changed in place (set, clear, addAll) and never reassigned, or they would keep showing the
     * old list.
     */
    private List<VMemberClubBean.DataBean> mRollList;
    private final String TAG = DiamondMembersFragment.class.getSimpleName();
    //分享赋值 其他的在点击事件赋值
    private String shareImageLink = "http://app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";//图片
    /**
     * onShareItemClick fills the URL and title before the share dialog opens; every share channel
     * and the copy action read these fields afterwards.
     */
    String shareUrlLink = "";//分享网址
    String shareTitle = "";//分享标题
    String shareContent = "";//分享内容
    /**
     * This is non-null only from shareToQQ or shareToQQZone until one of mIUiListener's callbacks
     * runs; onActivityResult forwards results to the Tencent SDK only while it is set.
     */
    private Tencent tencent = null;
    /**
     * Index captured by the attention or details click; returnFollow and returnDelFollow update
     * the entry at this index when the answer arrives.
     */
    private int selectPosition;
    private CustomDialog mInputDialog;
    String set;
    private ImageView imgVisible, imgSame;
    private CustomDialog mSettingDialog;
    /**
     * Set after a toggle succeeds; the settings dialog's dismiss listener reads and resets it to
     * decide whether to reload the club list.
     */
    private boolean isSetting;
    /**
     * Holds sfvhy from returnResultAll; the value 1 selects the club mode.
     */
    private int vMember; //会员普通身份判断
    VMemberClubSettingPresenter mSPresenter;
    CustomDialog mNoticeDialog;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_diamond_members;
    }

    /**
     * Reads the stored login record and returns early when none exists; on a first load this
     * leaves the presenters null, which the click and refresh handlers check for. Otherwise it
     * creates fresh presenters on every call and asks for all check states, which arrive in
     * returnResultAll.
     */
    public void isDiamondMembersRequest() {
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
                return;
            }
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            head = SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead();
            mPresenter = new DiamondMembersPresenter(this);
            mNPresenter = new NoFunctionPresenter(this);
            mSPresenter = new VMemberClubSettingPresenter(this);
            mPresenter.postResultAll(token, uid);
        }
    }

    @Override
    protected void loadData() {
        // Lazy-load hook; the loading dialog opened here is closed by returnResultAll or by the
        // club-list answer it triggers.
        showLoadingDialog();
        isDiamondMembersRequest();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The isRegistered check lets initView run again after the view is recreated without
        // registering twice; onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new Handler(Looper.getMainLooper());
        // Starts in approval mode until returnResultAll reports membership.
        initLayout(View.GONE, View.VISIBLE);
        initRecyclerAdapter();
        initScrollRefresh();
        initSettingDialog();
    }

    /**
     * 初始化设置
     *
     * @param clubVS
     * @param apVS
     */
    private void initLayout(int clubVS, int apVS) {
        // The setting button and club frame take clubVS, while the approval scroll view takes
        // apVS; every caller here passes opposite values, so exactly one mode is visible.
        tvSetting.setVisibility(clubVS);
        svApprove.setVisibility(apVS);
        flClub.setVisibility(clubVS);
    }

    /*
     * 设置对话框
     * */
    private void initSettingDialog() {
        // The dialog width is three quarters of the display width, using integer maths that
        // divides first: 1080 gives 270 * 3 = 810, and 1081 also gives 810.
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        //原宽的3/4
        mSettingDialog = new CustomDialog(getActivity(), R.layout.dialog_vip_member_club_setting, width / 4 * 3, FrameLayout.LayoutParams.WRAP_CONTENT);
        mSettingDialog.setCancelable(true);
        imgVisible = mSettingDialog.findViewById(R.id.dialog_club_setting_img_visible);
        imgSame = mSettingDialog.findViewById(R.id.dialog_club_setting_img_same);

        // Each toggle sends the opposite of its current server value; see
        // SettingVisibleClickListener and SettingSameClickListener.
        imgVisible.setOnClickListener(new SettingVisibleClickListener());
        imgSame.setOnClickListener(new SettingSameClickListener());
        // Ends the settings flow. A successful toggle sets isSetting and asks for the settings
        // again; returnSetVMember then dismisses the open dialog, and this listener reloads the
        // club list. A plain close only hides the loading dialog.
        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isSetting) {
                    isSetting = false;
                    showLoadingDialog();
                    mPresenter.postVMemberClub(token, uid);
                } else {
                    closeLoadingDialog();
                }
            }
        });

    }

    private void initScrollRefresh() {
        //上滑下拉刷新
        svApprove.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pull-down refresh reloads every check state; returnResultAll stops the refresh indicator
        // when the answer arrives.
        svApprove.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postResultAll(token, uid);
                }
            }
        });
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnInPhone(BaseBean baseBean) {

    }

    @Override
    public void returnAddMobile(BaseBean baseBean) {

    }

    @Override
    public void returnResultPhone(AuthenticationBean authenticationBean) {
        // An att value of 0 shows the phone check as not certified, and any other value shows it
        // as certified, matching the sjsmrz handling in returnResultAll.
        if (authenticationBean != null && authenticationBean.getCode() == 200) {
            if (authenticationBean.getData().getAtt() == 0) {
                attestation = false;
                setNotCertified(tvPhone, true);
            } else {
                attestation = true;
                setCertified(tvPhone, true);
            }
        }
    }

    @Override
    public void returnResultAvatar(AuthenticationCenterBean authenticationCenterBean) {
        // Only status 1 counts as certified; -1 and every other status get the same not-certified
        // badge. A failed or null answer also stores -1.
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200) {
            verifyStatus = authenticationCenterBean.getData().getVerifyStatus();
            if (verifyStatus == 1) {
                setCertified(tvAvatar, true);
            } else if (verifyStatus == -1) {
                setNotCertified(tvAvatar, true);
            } else {
                setNotCertified(tvAvatar, true);
            }
        } else {
            verifyStatus = -1;
            setNotCertified(tvAvatar, true);
        }
    }

    @Override
    public void returnResultIDCard(AuthenticationCenterBean authenticationCenterBean) {
        // Uses the same status mapping as the avatar check: 1 means certified, and every other
        // value means not certified.
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200) {
            IdVerifyStatus = authenticationCenterBean.getData().getVerifyStatus();
            if (IdVerifyStatus == 1) {
                setCertified(tvCard, true);
            } else if (IdVerifyStatus == -1) {
                setNotCertified(tvCard, true);
            } else {
                setNotCertified(tvCard, true);
            }
        } else {
            showToast(authenticationCenterBean.getMsg());
            setNotCertified(tvCard, true);
        }
    }

    @Override
    public void returnResultEducation(OtherAuthenticationBean otherAuthenticationBean) {
        // Looks for the entry whose type equals the education string resource. It shows that
        // entry's state as the badge text, then restyles the badge depending on whether the state
        // equals the verified string resource.
        if (otherAuthenticationBean != null && otherAuthenticationBean.getCode() == 200) {
            for (OtherAuthenticationBean.DataBean dataBean : otherAuthenticationBean.getData()) {
                if (TextUtils.equals(dataBean.getType(), getActivity().getResources().getString(R.string.education))) {
                    tvEducation.setText(dataBean.getState());
                    if (TextUtils.equals(dataBean.getState(), getActivity().getResources().getString(R.string.verified))) {
                        setCertified(tvEducation, true);
                    } else {
                        setNotCertified(tvEducation, true);
                    }
                }
            }
        } else {
            if (TextUtils.equals(whereFrom, getActivity().getResources().getString(R.string.education))) {
                tvEducation.setText(getActivity().getResources().getString(R.string.go_to_certification));
            }
        }
    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean authenticationCenterBean) {
        // Starts real-identity verification only when a token arrived and isChick still allows it;
        // otherwise the loading dialog opened by the avatar click is closed here.
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200) {
            verifyToken = authenticationCenterBean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(verifyToken) && isChick) {
                isChick = false;
                // The SDK callback runs on any audit outcome, and its result is not inspected
                // here; the screen simply reloads every check state so the badges reflect the
                // server's view.
                CloudRealIdentityTrigger.start(getActivity(), verifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult result, String errorMessage) {
                        showLoadingDialog();
                        mPresenter.postResultAll(token, uid);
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
    public void returnIDCardToken(AuthenticationCenterBean authenticationCenterBean) {
        // Follows the same flow as the avatar token but has no isChick guard, so each successful
        // token answer starts a verification session.
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200) {
            IdVerifyToken = authenticationCenterBean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(IdVerifyToken)) {
                CloudRealIdentityTrigger.start(getActivity(), IdVerifyToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult result, String errorMessage) {
                        showLoadingDialog();
                        mPresenter.postResultAll(token, uid);
                    }
                });
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
            showToast(authenticationCenterBean.getMsg());
        }
    }

    @Override
    public void returnResultCheck(IsChattingBean isChattingBean) {

    }

    @Override
    public void returnResultAll(IsChattingBean isChattingBean) {
        // Main state update. Code 200 with data either switches to club mode and requests the club
        // list, or stays in approval mode and repaints the five badges. Code 202 marks every check
        // as not certified, and any other code shows the server message.
        if (isChattingBean != null && isChattingBean.getCode() == 200) {
            if (isChattingBean.getData() != null) {
                IsChattingBean.DataBean dataBean = isChattingBean.getData();
                int ptshrz = dataBean.getPtshrz();
                int sfzrz = dataBean.getSfzrz();
                int sjsmrz = dataBean.getSjsmrz();
                int txhtrz = dataBean.getTxhtrz();
                int xlrz = dataBean.getXlrz();
                vMember = dataBean.getSfvhy();
                //判断是否可以进入会员首页
                if (vMember == 1) {
                    // In club mode the loading dialog stays open until returnVMemberClub closes
                    // it.
                    initLayout(View.VISIBLE, View.GONE);
                    //成为会员，获取俱乐部数据
                    mPresenter.postVMemberClub(token, uid);
                } else {
                    closeLoadingDialog();
                    initLayout(View.GONE, View.VISIBLE);
                    // For example, flags 1,1,1,1,0 leave isAllAdopt false, and the next-step click
                    // then only shows a toast.
                    if (ptshrz == 1 && sjsmrz == 1 && txhtrz == 1 && xlrz == 1 && sfzrz == 1) {
                        isAllAdopt = true;
                    } else {
                        isAllAdopt = false;
                    }
                    if (ptshrz == 1) {
                        // The platform badge uses the false variant of both setters, so its labels
                        // differ from the other four; the platform click compares against that
                        // label.
                        setCertified(tvPlatform, false);
                    } else {
                        setNotCertified(tvPlatform, false);
                    }
                    if (sjsmrz == 0) {
                        attestation = false;
                        setNotCertified(tvPhone, true);
                    } else {
                        attestation = true;
                        setCertified(tvPhone, true);
                    }
                    if (txhtrz == 1) {
                        setCertified(tvAvatar, true);
                    } else if (txhtrz == -1) {
                        setNotCertified(tvAvatar, true);
                    } else {
                        setNotCertified(tvAvatar, true);
                    }
                    if (sfzrz == 1) {
                        setCertified(tvCard, true);
                    } else if (sfzrz == -1) {
                        setNotCertified(tvCard, true);
                    } else {
                        setNotCertified(tvCard, true);
                    }
                    if (xlrz == 1) {
                        // For xlrz, 1 means certified and -1 means not certified. Any other value,
                        // such as 0, gets a fixed label with the not-certified background but the
                        // certified text colour, and that label does not match the click handler's
                        // certified text, so the badge stays clickable.
                        setCertified(tvEducation, true);
                    } else if (xlrz == -1) {
                        setNotCertified(tvEducation, true);
                    } else {
                        tvEducation.setText("已上传");
                        tvEducation.setTextColor(getActivity().getResources().getColor(R.color.c_BB8F49));
                        tvEducation.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_shallow_gold));
                    }
                }
            } else {
                closeLoadingDialog();
            }
        } else if (isChattingBean.getCode() == 202) {
            // Code 202 is handled like a reply where nothing is certified; isAllAdopt keeps its
            // previous value.
            closeLoadingDialog();
            setNotCertified(tvPlatform, false);
            setNotCertified(tvPhone, true);
            setNotCertified(tvAvatar, true);
            setNotCertified(tvCard, true);
            setNotCertified(tvEducation, true);
        } else {
            closeLoadingDialog();
            showToast(isChattingBean.getMsg());
        }
        // Runs for every branch, so a pull-to-refresh started by the user always ends, even on an
        // error answer.
        if (svApprove != null) {
            svApprove.onRefreshComplete();
        }
    }

    @SingleClick
    @OnClick({R.id.diamond_members_tv_platform, R.id.diamond_members_tv_phone, R.id.diamond_members_tv_avatar, R.id.diamond_members_tv_card, R.id.diamond_members_tv_education, R.id.diamond_members_tv_help, R.id.diamond_members_tv_next, R.id.diamond_members_tv_setting})
    public void onViewClicked(View view) {
        // The already-done test for each badge compares its current text with the label
        // setCertified writes: the false variant for the platform badge and the true variant for
        // the rest. Changing those labels means changing these comparisons too.
        switch (view.getId()) {
            case R.id.diamond_members_tv_platform:
                // Re-asks the server instead of opening a screen; the platform check has no
                // separate action of its own here.
                if (mPresenter == null || TextUtils.equals(tvPlatform.getText().toString(), "已审核")) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postResultAll(token, uid);
                break;
            case R.id.diamond_members_tv_phone:
                if (TextUtils.equals(tvPhone.getText().toString(), "已认证")) {
                    return;
                }
                intent = new Intent(getActivity(), RealNameVerificationActivity.class);
                // Request code 1 brings the user back to onActivityResult, which reloads the
                // checks whatever the result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.diamond_members_tv_avatar:
                if (mPresenter == null || TextUtils.equals(tvAvatar.getText().toString(), "已认证")) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postAvatarToken(token, uid, head);
                break;
            case R.id.diamond_members_tv_card:
                if (mPresenter == null || TextUtils.equals(tvCard.getText().toString(), "已认证")) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postIDCardToken(token, uid);
                break;
            case R.id.diamond_members_tv_education:
                if (TextUtils.equals(tvEducation.getText().toString(), "已认证")) {
                    return;
                }
                // This literal is sent as the whereFrom extra, and returnResultEducation compares
                // the same field with the education string resource.
                whereFrom = "学历";
                intent = new Intent();
                intent.setClass(getActivity(), UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                // Shares request code 10037 with the next-step button; onActivityResult reloads
                // only for result codes 10038 and 10034.
                startActivityForResult(intent, 10037);
                break;
            case R.id.diamond_members_tv_help: //申请帮助
                if (mNPresenter == null) {
                    return;
                }
                showLoadingDialog();
                // The answer arrives in returnNotice, which shows the returned text in a notice
                // dialog.
                mNPresenter.postNotice("svip", "1");
                break;
            case R.id.diamond_members_tv_next:
                //跳转开通会员下一步
                if (isAllAdopt) {
                    // Reachable only after returnResultAll saw all five flags equal to 1.
                    startActivityForResult(new Intent(getActivity(), OpenVMemberNextMyActivity.class), 10037);
                } else {
                    showToast(getActivity().getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                }
                break;
            case R.id.diamond_members_tv_setting:
                //会员俱乐部显示设置
                if (mSPresenter != null) {
                    showLoadingDialog();
                    // The settings answer in returnSetVMember updates the toggle icons and opens
                    // the settings dialog.
                    mSPresenter.postSetVMember(token, uid);
                }
                break;

        }
    }

    /**
     * 创建布局管理器，Item拖拽处理类，设置拖拽和滑动，设置Item滑动监听
     * 创建一个回调
     * 创建ItemTouchHelper
     * <p>
     * 将ItemTouchHelper关联到RecyclerView
     * 创建布局管理器即滑动监听
     */
    private void initRecyclerAdapter() {

        // The adapter and the touch callback both receive mRollList itself, so the rotations and
        // refills below are visible to both without passing a new list.
        mRollList = new ArrayList<>();
        //填充数据
        mRAdapter = new VMemberClubRecyclerAdapter(mRollList, getActivity());
        rvRoll.setAdapter(mRAdapter);
        mItemTouchHelperCallback = new ItemTouchHelperCallback(rvRoll.getAdapter(), mRollList);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mSlideLayoutManager = new SlideLayoutManager(rvRoll, mItemTouchHelper);
        // The helper is attached to the RecyclerView, and the slide layout manager also holds the
        // helper, so swipes on the stacked cards reach the callback's onSlided.
        mItemTouchHelper.attachToRecyclerView(rvRoll);
        rvRoll.setLayoutManager(mSlideLayoutManager);
        mItemTouchHelperCallback.setOnSlideListener(new OnSlideListener() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is only logged; the rotation below always works on the whole list,
                // whichever card was swiped.
                int pos = viewHolder.getAdapterPosition();
                Log.e(TAG, "onSlided--position:" + pos);
                //按滑动方向循环移动列表，其他则不动
                if (direction == 1) {
                    // Direction 1 moves the last entry to the front, direction 4 moves the first
                    // entry to the back, and any other direction leaves the list unchanged.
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
         * 当点击RecyclerView的某一项时会传来回调
         */
        mRAdapter.setCallBack(new VMemberClubRecyclerAdapter.CallBack() {

            @Override
            public void onShareItemClick(int position, View view) {
                // If the tapped entry belongs to the logged-in user, the impression page for uid
                // is shared; otherwise the page for the pair uid and entry id is shared. The title
                // is chosen to match.
                String username = mRollList.get(position).getUserName();
                int id = mRollList.get(position).getId();
                //如果当前点击Item是自己就分享自己的
                String login = SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername();
                if (TextUtils.equals(username, login)) {
                    //自己滚轮首位
                    shareUrlLink = "http://app.example/index.php/index/index/impression.html?uid=" + uid;
                    shareTitle = "快来说说在你眼里我是怎样的人？";
                } else {
                    //他人滚轮首显示
                    shareUrlLink = "http://app.example/index.php/index/index/kaopu.html?uid=" + uid + "&pid=" + id;
                    shareTitle = "你觉得这个人靠谱吗？";
                }
                showInvitationDialog();
            }

            @Override
            public void onChatItemClick(int position, View view) {
                // Passes the entry's username, head and nickname to the chat screen; the outer
                // head field is not changed by this local variable.
                String username = mRollList.get(position).getUserName();
                String nickname = mRollList.get(position).getNickname();
                String head = mRollList.get(position).getHead();
                //拉起聊天窗口
                Intent intent = new Intent();
                intent.setClass(getActivity(), MiMcChatActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("head", head);
                intent.putExtra("nickname", nickname);
                startActivityForResult(intent, 10031);

            }

            @Override
            public void onAttentionItemClick(int position, View view) {
                // in_follow equal to 0 sends a follow request and any other value sends an
                // unfollow; the answer updates the entry at selectPosition.
                selectPosition = position;
                int id = mRollList.get(position).getId();
                showLoadingDialog();
                if (mRollList.get(position).getIn_follow() == 0) {
                    //未关注则进行关注
                    mPresenter.postFollow(token, uid, id);
                } else {
                    //已关注则进行取关
                    mPresenter.postDelFollow(token, uid, id);
                }
            }

            @Override
            public void onDetailsItemClick(int position, View view) {
                // Passes only the entry id to the details screen, under the key id.
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsMyActivity.class);
                //传递id给明细界面
                intent.putExtra("id", mRollList.get(position).getId());
                startActivityForResult(intent, 10031);
            }
        });
    }

    /**
     * 将首位移动到最后一位,首尾循环
     */
    public void listAddOne() {
        // Rotates forward by one: [A, B, C] becomes [B, C, A]. The first entry is saved before the
        // loop overwrites slot 0. An empty list makes get(0) throw IndexOutOfBoundsException, so
        // at least one entry is required.
        VMemberClubBean.DataBean addOne = mRollList.get(0);
        for (int i = 0; i < mRollList.size(); i++) {
            if (i == mRollList.size() - 1) {
                //首位移动到最后
                mRollList.set(i, addOne);
            } else {
                mRollList.set(i, mRollList.get(i + 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * 将最后一位移动到首位,首尾循环
     */
    public void listSubOne() {
        // Rotates backward by one by walking from the end: [A, B, C] becomes [C, A, B]. Walking
        // downward means each slot is read before it is overwritten. An empty list makes get(-1)
        // throw, so at least one entry is required.
        VMemberClubBean.DataBean subOne = mRollList.get(mRollList.size() - 1);
        for (int i = mRollList.size() - 1; i >= 0; i--) {
            if (i == 0) {
                //最后一位移动到首位
                mRollList.set(i, subOne);
            } else {
                mRollList.set(i, mRollList.get(i - 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * 分享對話框
     */
    public void showInvitationDialog() {

        // A new dialog is built on every call. Each option's listener receives the dialog so it
        // can dismiss it before starting its share or copy.
        CustomDialog showXZYJDialog = new CustomDialog(getActivity(), R.layout.dialog_share, FrameLayout.LayoutParams.WRAP_CONTENT);
        showXZYJDialog.setCancelable(true);
        LinearLayout tvWeChatFriend = showXZYJDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout tvWeChatFriendCircle = showXZYJDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout tvQQFriend = showXZYJDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout tvQQZone = showXZYJDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout llCopyLinks = showXZYJDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel = showXZYJDialog.findViewById(R.id.dialog_tv_cancel);

        tvWeChatFriend.setOnClickListener(new ShareWeChatClickListener(showXZYJDialog));
        tvWeChatFriendCircle.setOnClickListener(new ShareWeChatMomentsClickListener(showXZYJDialog));
        tvQQFriend.setOnClickListener(new ShareQQClickListener(showXZYJDialog));
        tvQQZone.setOnClickListener(new ShareQZoneClickListener(showXZYJDialog));
        llCopyLinks.setOnClickListener(new CopyLinkClickListener(showXZYJDialog));
        tvCancel.setOnClickListener(new ShareCancelClickListener(showXZYJDialog));
        showXZYJDialog.show();
    }

    /**
     * 实现文本复制功能
     *
     * @param content
     */
    public void copyString(String content) {
        // Puts the text on the system clipboard under the label "copy text", and shows the success
        // toast only when the clipboard reports holding a clip afterwards.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy text", content));
        if (cm.hasPrimaryClip()) {
            // 获取系统剪贴板内容
            ClipData clipData = cm.getPrimaryClip();
            clipData.getDescription().getLabel().toString();
            //获取剪贴板上TEXT的需要通过getItemAt
            ClipData.Item item = clipData.getItemAt(0);
            // 可以通过getText,getHtmlText,getIntent,getUri来获取不同的数据
            String clipString = item.getText().toString();
            showToast("复制成功");
        }
    }

    /**
     * These hold the last in_com and in_svip values from returnSetVMember: 0 means the toggle is
     * off and any other value means on. The toggle listeners send the opposite value.
     */
    int in_com, in_vip;

    /*
     *
     * 微信分享
     *
     * */
    public void weChatShare(final int flag) {
        //检测微信有没有安装
        if (WelcomeApplication.mWxApi != null && !WelcomeApplication.mWxApi.isWXAppInstalled()) {
            // The install check is skipped when mWxApi is null; then sendReq below dereferences
            // that same null field.
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        //加载缩略图后分享
        ImageLoader.getInstance().loadImage(shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"), new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The share is sent only from this success callback, after the thumbnail has
                // loaded; if loading fails, nothing is shared and no message is shown.
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrlLink;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareContent;
                msg.setThumbImage(loadedImage);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request a distinct transaction
                // string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Flag 0 sends to a chat session, and every other value posts to the timeline.
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share", shareContent + shareTitle + shareUrlLink);
            }
        });
    }

    /*
     *
     * QZone分享
     *
     * */
    final void shareToQQZone() {
        //分享类型
        Bundle bundle = new Bundle();
        // QZone takes its image as a list under imageUrl, while shareToQQ passes a single string
        // under the same key.
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);// 标题
        bundle.putString("summary", shareContent);// 摘要
        bundle.putString("targetUrl", shareUrlLink);// 内容地址
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareImageLink);
        bundle.putStringArrayList("imageUrl", imageUrls);// 图片地址

        bundle.putInt("cflag", 1);
        // Storing the instance in the tencent field lets onActivityResult forward the share result
        // to mIUiListener.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQzone(getActivity(), bundle, mIUiListener);
    }



    /**
     * QQ分享方法
     */
    public void shareToQQ() {
        //分享类型
        Bundle bundle = new Bundle();
        // Builds the same title, summary, target URL and image fields as the QZone share, plus the
        // app name.
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);// 标题
        bundle.putString("summary", shareContent);// 摘要
        bundle.putString("targetUrl", shareUrlLink);// 内容地址
        bundle.putString("imageUrl", shareImageLink);// 图片地址
        bundle.putString("appName", getString(R.string.app_name));
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQQ(getActivity(), bundle, mIUiListener);
    }

    public IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The response is cast to JSONObject without a type check, so any other response type
            // would throw ClassCastException.
            JSONObject mResponse = (JSONObject) response;
            doComplete(mResponse);
        }

        protected void doComplete(JSONObject values) {
            showToast(getResources().getString(R.string.share_success));
            // Each of the three outcomes clears tencent, so later activity results are no longer
            // forwarded to the Tencent SDK.
            tencent = null;
        }

        @Override
        public void onError(UiError e) {
            // Shows only the message when there is no detail, and skips the toast when both are
            // empty.
            if (e.errorDetail == null) {
                if (!TextUtils.isEmpty(e.errorMessage))
                    showToast(e.errorMessage);
            } else {
                ToastUtils.showShortToast(getActivity(), getString(R.string.share_fail) + ":" + e.errorDetail);
            }
            tencent = null;
        }

        @Override
        public void onCancel() {
            tencent = null;
            ToastUtils.showShortToast(getActivity(), getString(R.string.canceled));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards results to the Tencent SDK only while a QQ share is pending. The share result
        // codes for REQUEST_API are also passed to handleResultData.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            if (requestCode == Constants.REQUEST_API) {
                if (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE) {
                    Tencent.handleResultData(data, mIUiListener);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        //认证页面返回刷新
        if (requestCode == 10037) {
            // Result codes 10038 and 10034 both reload every check state; any other result for
            // request 10037 is ignored.
            if (resultCode == 10038) {
                showLoadingDialog();
                mPresenter.postResultAll(token, uid);
            } else if (resultCode == 10034) {
                showLoadingDialog();
                mPresenter.postResultAll(token, uid);
            }
        } else if (requestCode == 1) {
            // The phone screen's return reloads for any result code, but only when presenters
            // exist and a user id has been read.
            if (mPresenter != null && uid != 0) {
                showLoadingDialog();
                mPresenter.postResultAll(token, uid);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG,"Fragment第三方认证返回是否执行onResume()");
        // Resets the guard so that the avatar check can start a new verification session after the
        // user comes back to this screen.
        isChick = true;
        // Rereads the token and uid on every resume so requests use the latest stored login.
        upToDateCookie();
    }

    /**
     * 更新token和uid
     */
    public void upToDateCookie() {
        // Both the record and its data are checked before use, so an empty record leaves token and
        // uid unchanged.
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null || SpUtils.getLoginRecordLandBean(getActivity()).getData() == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }

    @Override
    public void showLoadingDialog() {
        // Does nothing when the fragment is detached, because the loading dialog needs an
        // activity.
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
        ToastUtils.showShortToast(getActivity(), msg);
    }

    /*
     *
     * 接收会员俱乐部推荐主页的关注与否事件
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEventBean event) {
        // Matches entries by id, so every duplicate of the same member is updated. A follow event
        // copies the event's in_follow value, and an unfollow event sets in_follow to 0.
        for (int i = 0; i < mRollList.size(); i++) {
            if (mRollList.get(i).getId() == event.getId()) {
                if (event.isIs_follow()) {
                    mRollList.get(i).setIn_follow(event.getIn_follow());
                } else {
                    mRollList.get(i).setIn_follow(0);
                }
            }
        }
        // Refreshes the whole adapter even when no entry matched.
        mRAdapter.notifyDataSetChanged();
    }

    /*
     * 接收更新提交数据的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        // Reloads only when the event asks for a refresh and the presenters exist.
        if (event.isRefresh()) {
            if (mPresenter != null) {
                showLoadingDialog();
                mPresenter.postResultAll(token, uid);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so events stop reaching this fragment once its
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnSetVMember(IsChattingBean isChattingBean) {
        // Sets both toggle icons from in_svip and in_com, where 0 shows the off icon. It then
        // shows the dialog if it was hidden, or dismisses it if it was open, which lets the
        // dismiss listener reload the club list after a successful toggle.
        if (isChattingBean != null && isChattingBean.getCode() == 200) {
            IsChattingBean.DataBean dataBean = isChattingBean.getData();
            if (dataBean != null) {
                in_vip = dataBean.getIn_svip();
                if (in_vip == 0) {
                    imgVisible.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgVisible.setImageResource(R.mipmap.kaiguan_per_ico);
                }
                in_com = dataBean.getIn_com();
                if (in_com == 0) {
                    imgSame.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgSame.setImageResource(R.mipmap.kaiguan_per_ico);
                }
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                    } else {
                        mSettingDialog.show();
                    }
                }
            }
        } else {
            closeLoadingDialog();
            showToast(isChattingBean.getMsg());
        }
    }

    @Override
    public void returnFixVMemberSet(BaseBean baseBean) {
        // On success it asks for the settings again instead of flipping the icons locally, so the
        // icons always show the server's values.
        if (baseBean != null && baseBean.getCode() == 200) {
            isSetting = true;
            mSPresenter.postSetVMember(token, uid);
        } else {
            isSetting = false;
            closeLoadingDialog();
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void returnFollow(BaseBean baseBean) {
        // The loop touches only the entry at selectPosition, setting in_follow to 1 so that the
        // next attention click sends an unfollow.
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showShortToast(getActivity(), "关注成功");
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(1);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelFollow(BaseBean baseBean) {
        // Mirrors returnFollow, resetting in_follow to 0 so that the next attention click sends a
        // follow again.
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showShortToast(getActivity(), "取关成功");
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(0);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnVMemberClub(VMemberClubBean vMemberClubBean) {
        // Code 200 refills the list when data is present, code 202 keeps the current list, and
        // both then update the empty view; any other code shows the server message.
        if (vMemberClubBean != null && vMemberClubBean.getCode() == 200) {
            if (vMemberClubBean.getData() != null) {
                //刷新数据
                mRollList.clear();
                // The list is refilled in place so that the adapter and touch callback keep seeing
                // the same instance.
                mRollList.addAll(vMemberClubBean.getData());
                mRAdapter.notifyDataSetChanged();
            }
            initEmptyView();
            closeLoadingDialog();
        } else if (vMemberClubBean.getCode() == 202) {
            // With code 202 the list is not cleared, so the empty text appears only if the list
            // was already empty.
            initEmptyView();
            closeLoadingDialog();
        } else {
            closeLoadingDialog();
            showToast(vMemberClubBean.getMessage());
        }

    }

    private void initEmptyView() {
        // Returns when the fragment is detached or its views are not bound, so a late answer
        // touches no views.
        if (getActivity() == null || rvRoll == null) {
            return;
        }
        // An empty list hides the card stack and shows the no-data text in white; otherwise the
        // stack is shown and the text is hidden.
        if (mRollList == null || mRollList.size() == 0) {
            rvRoll.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
            tvEmpty.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            rvRoll.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * This screen never sends postWhichStep, postDiamondMembership or postDiamondMemberList, so
     * these three answers never arrive here.
     */
    @Override
    public void returnWhichStep(IsChattingBean isChattingBean) {
    }

    @Override
    public void returnDiamondMembership(BaseBean baseBean) {
    }

    @Override
    public void returnDiamondMemberList(DiamondMemberBean diamondMemberBean) {
    }

    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        // Html.fromHtml is used to strip markup, so the notice shows plain text; the loading
        // dialog is closed on every outcome.
        if (noFunctionBean != null && noFunctionBean.getCode() == 200) {
            showNoticeDialog(Html.fromHtml(noFunctionBean.getData().getVal()).toString());
        }
        closeLoadingDialog();
    }

    /**
     * 通知对话框
     *
     * @param val
     */
    public void showNoticeDialog(String val) {
        // Builds a new notice dialog at three quarters of the display width, with the same integer
        // maths as the settings dialog. Only the close icon is shown as a control.
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        //原宽的3/4
        mNoticeDialog = new CustomDialog(getActivity(), R.layout.dialog_notice, width / 4 * 3, FrameLayout.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tvConfirm = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        ImageView imgCancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        imgCancel.setVisibility(View.VISIBLE);
        imgCancel.setOnClickListener(new NoticeCloseClickListener());
        TextView tvContent = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tvContent.setText(val);
        mNoticeDialog.setCancelable(true);
        // The dialog is shown only while the activity is not finishing.
        if (!getActivity().isFinishing() && !mNoticeDialog.isShowing())
            mNoticeDialog.show();
    }

    /**
     * 设置认证
     *
     * @param textView
     */
    public void setCertified(TextView textView, boolean is) {
        // The is flag picks which label to show, true for the four user checks and false for the
        // platform check; the gold background and gold text colour are the same either way.
        if (is) {
            textView.setText("已认证");
        } else {
            textView.setText("已审核");
        }
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_gradients_gold));
        textView.setTextColor(getActivity().getResources().getColor(R.color.c_BB8F49));
    }

    /**
     * 设置未认证
     *
     * @param textView
     */
    public void setNotCertified(TextView textView, boolean is) {
        // Works like setCertified, with its own pair of labels, a lighter background and white
        // text.
        if (is) {
            textView.setText("去认证");
        } else {
            textView.setText("未审核");
        }
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_shallow_gold));
        textView.setTextColor(getActivity().getResources().getColor(R.color.white));
    }


    /**
     * Toggles the visibility setting under the key in_svip, sending 1 when in_vip is 0 and 0
     * otherwise; returnFixVMemberSet continues the flow.
     */
    class SettingVisibleClickListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            showLoadingDialog();
            set = "in_svip";
            if (in_vip == 0) {
                mSPresenter.postFixVMemberSet(token, uid, set, 1);
            } else {
                mSPresenter.postFixVMemberSet(token, uid, set, 0);
            }
        }
    }

    /**
     * Works like the visibility toggle but for the key in_com and the current in_com value.
     */
    class SettingSameClickListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            set = "in_com";
            showLoadingDialog();
            if (in_com == 0) {
                mSPresenter.postFixVMemberSet(token, uid, set, 1);
            } else {
                mSPresenter.postFixVMemberSet(token, uid, set, 0);
            }
        }
    }

    /**
     * Closes the notice dialog most recently built by showNoticeDialog.
     */
    class NoticeCloseClickListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            mNoticeDialog.dismiss();
        }

    }

    /**
     * Closes the share dialog, then shares to a chat session using flag 0.
     */
    class ShareWeChatClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public ShareWeChatClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            weChatShare(0);
        }
    }

    /**
     * Closes the share dialog, then posts to the timeline using flag 1.
     */
    class ShareWeChatMomentsClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public ShareWeChatMomentsClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            weChatShare(1);
        }
    }

    /**
     * Closes the share dialog, then shares the current share fields to QQ.
     */
    class ShareQQClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public ShareQQClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            shareToQQ();
        }
    }

    /**
     * Closes the share dialog, then shares the current share fields to QZone.
     */
    class ShareQZoneClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public ShareQZoneClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            shareToQQZone();
        }
    }

    class CopyLinkClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public CopyLinkClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Copies the title and URL separated by a newline, and inserts the content between
            // them only when it is not empty.
            dialog.dismiss();
            //显示拷贝标题和网址，有内容则显示
            if (!TextUtils.isEmpty(shareContent)) {
                copyString(shareTitle + "\n" + shareContent + "\n" + shareUrlLink);
            } else {
                copyString(shareTitle + "\n" + shareUrlLink);
            }
        }
    }

    /**
     * Closes the share dialog without sharing; the share fields keep their values until the next
     * card tap.
     */
    class ShareCancelClickListener implements View.OnClickListener {

        private CustomDialog dialog;

        public ShareCancelClickListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
