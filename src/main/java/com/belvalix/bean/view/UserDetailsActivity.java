/*
 * Shows one user's profile, which may be the signed-in user's own. The target is `rid`, or the
 * `mobile` username when `rid` is 0. `initData` calls `postDetailed`, and `returnDetails` then
 * fires four more requests: labels, certifications, matching and constellation. Each of those
 * callbacks fills its own section. Taps start presenter chains that end in other `return*`
 * callbacks, such as chat gating through result check, close state and mind, or contact lookup
 * through gender and notice. Outcomes reach the caller through `setResult` codes and EventBus
 * events, and `onScrollChanged` fades the title bar using `imgHeight`, which is measured once
 * after the first layout.
 */
package com.belvalix.bean.view;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CertificationAdapter;
import com.belvalix.bean.adapter.HorizontalImageAdapter;
import com.belvalix.bean.adapter.PersonalLabelAdapter;
import com.belvalix.bean.adapter.PublicLabelAdapter;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.QuestionsContract;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.contract.TargetSoundContract;
import com.belvalix.bean.contract.UserDetailsContract;
import com.belvalix.bean.entity.CertificationBean;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.PersonalLabelBean;
import com.belvalix.bean.entity.QuestionsBean;
import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.myview.CircleProgress;
import com.belvalix.bean.view.MyScrollView;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.QuestionsPresenter;
import com.belvalix.bean.presenter.StatusPresenter;
import com.belvalix.bean.presenter.TargetSoundPresenter;
import com.belvalix.bean.presenter.UserDetailsPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.UnifiedInterstitialADUtils;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each presenter is built with `this` and answers through the matching contract callbacks below.
 * `MyScrollView` reports scroll offsets to `onScrollChanged`, which drives the title bar's look.
 */
public class UserDetailsActivity extends BaseActivity implements UserDetailsContract.View, StatusContract.View, TargetSoundContract.View,
        QuestionsContract.View,NoFunctionContract.View,
        MyScrollView.OnScrollChangedListener {

    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_btn_right)
    ImageButton titleIBtnRight;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_plus_right)
    TextView titleTvRight;
    @BindView(R.id.user_details_sv)
    MyScrollView sv;
    @BindView(R.id.user_details_view_bg)
    View viewBg;
    @BindView(R.id.user_details_fl_img)
    FrameLayout flImg;
    @BindView(R.id.user_details_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.user_details_pb_progress)
    CircleProgress userDetailsPbProgress;
    @BindView(R.id.user_details_ll_img)
    LinearLayout llImg;
    @BindView(R.id.user_details_ll_content)
    LinearLayout llContent;
    @BindView(R.id.user_details_tv_its_certification)
    TextView tvItsCertification;
    @BindView(R.id.user_details_ll_all_label)
    LinearLayout llAllLabel;
    @BindView(R.id.user_details_img_grade)
    ImageView imgGrade;
    @BindView(R.id.user_details_img_king)
    ImageView imgKing;
    @BindView(R.id.user_details_tv_name)
    TextView tvName;
    @BindView(R.id.user_details_tv_listen_heart)
    TextView tvListenHeart;
    @BindView(R.id.user_details_tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.user_details_tv_evaluate_up)
    TextView tvEvaluateUp;
    @BindView(R.id.user_details_tv_evaluate_down)
    TextView tvEvaluateDown;
    @BindView(R.id.user_details_gsv_certification)
    GridViewForScrollView gsvCertification;
    @BindView(R.id.user_details_tfl_my)
    TagFlowLayout tflMy;
    @BindView(R.id.user_details_lvs_hobby)
    ListViewForScrollView lvsHobby;
    @BindView(R.id.user_details_tfl_friends)
    TagFlowLayout tfMakingFriends;
    @BindView(R.id.user_details_tfl_introduce)
    TagFlowLayout tfIntroduce;
    @BindView(R.id.user_details_tv_chat_impression)
    TextView tvChatImpression;
    @BindView(R.id.user_details_gsv_chat_impression)
    TagFlowLayout gsvChatImpression;
    @BindView(R.id.user_details_ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.user_details_ll_friendship_conditions)
    LinearLayout llFriendshipConditions;
    @BindView(R.id.user_details_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.user_details_img_heart)
    ImageView imgHeart;
    @BindView(R.id.user_details_img_contact)
    ImageView imgContact;
    @BindView(R.id.user_details_ll_chat_impression)
    LinearLayout llChatImpression;
    @BindView(R.id.user_details_tv_album)
    TextView tvAlbum;
    @BindView(R.id.user_details_rl_album)
    RecyclerView rlAlbum;
    @BindView(R.id.user_details_ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.user_details_tv_making_friends_conditions)
    TextView tvMakingFriendsConditions;
    @BindView(R.id.user_details_img_voice_introduction)
    ImageView imgVoiceIntroduction;
    @BindView(R.id.what_user_details_tv_listen_heart)
    TextView whatTvListenHeart;
    @BindView(R.id.user_details_ll_three_view_matching)
    LinearLayout llThreeViewMatching;
    @BindView(R.id.user_details_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.user_details_sb_matching_index)
    StarBar sbMatchingIndex;
    @BindView(R.id.user_details_sb_two_love_index)
    StarBar sbTwoLoveIndex;
    @BindView(R.id.user_details_sb_everlasting_index)
    StarBar sbEverlastingIndex;
    @BindView(R.id.user_details_ll_constellation_speed_dating)
    LinearLayout llConstellationSpeedDating;
    @BindView(R.id.user_details_tv_both_parties)
    TextView tvBothParties;
    @BindView(R.id.user_details_tv_same_answer)
    TextView tvSameAnswer;
    @BindView(R.id.user_details_tv_compatibility)
    TextView tvCompatibility;
    @BindView(R.id.user_details_tv_progress)
    TextView tvProgress;
    @BindView(R.id.user_details_ll_chat)
    LinearLayout llChat;


    /**
     * One shared `Intent` that many handlers overwrite before launching a screen. The back paths
     * add `inFollow` to whatever it holds when they set result 10030. The heart and gift branch of
     * `onViewClicked` declares a local of the same name, so that path leaves this field alone.
     */
    private Intent intent;
    private CustomDialog mNoticeDialog;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private SupportPopupWindow mPopup;
    private int height;
    /**
     * The bottom edge of `llImg`, in the scroll content's coordinates. It is the scroll offset at
     * which the title bar becomes fully opaque, and it is 0 until the first global layout sets it.
     */
    private int imgHeight;
    private UserDetailsPresenter mPresenter;
    private StatusPresenter sPresenter;
    /**
     * Read from the stored login record. Every presenter call sends `token` and `uid` to identify
     * the signed-in user.
     */
    private String token;
    private int uid;
    private String mobile;
    /**
     * Server id of the profile being shown, and 0 when only a username is known. Request methods
     * branch on it: 0 sends an empty id plus `mobile`, while non-zero sends the id as a string
     * with an empty `mobile`.
     */
    private int rid;
    /**
     * Follow flag from the last detail response. 0 shows the follow button, and the value is
     * handed back to the caller with result 10030 after a successful follow.
     */
    private int inFollow;
    private String head;
    private String nickname;
    private String gender;
    /**
     * Scratch icon resource that the label and certification switches set. A type string that
     * matches no case keeps the icon from the previous entry, or 0 on the very first one.
     */
    private int image;
    private String type;
    /**
     * Backing list that `mMyLabelAdapter` was built with. `returnGetLabel` clears and refills this
     * same object, so the adapter sees the new items without being recreated.
     */
    private List<String> label;
    private Map<String, String> params;
    private PublicLabelAdapter mMyLabelAdapter;
    private PublicLabelAdapter mIntroduceAdapter;
    private PublicLabelAdapter mPLabelAdapter;
    private PublicLabelAdapter mFriendsAdapter;
    private List<PersonalLabelBean.DataBean.HobbyLabelBean> mHobbyLabelList;
    private PersonalLabelAdapter mHobbyLabelAdapter;
    private List<CertificationBean.DataBean> mCertificationList;
    private CertificationAdapter mCertificationAdapter;
    private HorizontalImageAdapter mImageAdapter;
    private List<ImageItem> mImageList;
    private PictureParameterStyle mPictureParameterStyle;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `setContentView` and `ButterKnife.bind` must come before `initView` and the later steps,
        // because those read the bound views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        // The instance is not kept, so any effect comes from its constructor alone.
        new UnifiedInterstitialADUtils(this);

        initView();
        initAnimation();
        initData();
        // Starts with the same dim, transparent status bar that `onScrollChanged` uses at offset
        // 0.
        initImmersionBar(0.3f, R.color.transparent);
        // Assigned here so the back button and back-key handlers always find a non-null `intent`
        // when they add `inFollow`.
        intent = new Intent();
        getWeChatStyle();
        initLabelData();
        initCertificationData();
        // `COLORS` is a field initialiser, so the array already exists when `onCreate` runs.
        userDetailsPbProgress.setGradientColors(COLORS);

        // Created once and reused for every question. `showQuestionsDialog` looks up its views and
        // replaces their listeners each time.
        mQDialog = new CustomDialog(this,R.layout.dialog_questions);
    }

    /**
     * Called on every scroll event, and re-applies the status bar alpha and colour through
     * ImmersionBar.
     */
    private void initImmersionBar(float alpha, int colors) {
        ImmersionBar.with(this)
                .statusBarAlpha(alpha)
                .statusBarColor(colors)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Binds the label and hobby views to empty lists that `returnGetLabel` later refills in place.
     */
    private void initLabelData() {
        label = new ArrayList<>();
        mMyLabelAdapter = new PublicLabelAdapter(label, this, R.mipmap.biaoqian, "userDetails");
        tflMy.setAdapter(mMyLabelAdapter);
        mMyLabelAdapter.setWhereFrom(R.mipmap.biaoqian);

        // Keeps this list, which sits inside the scroll view, from taking focus on load; a focused
        // child would make the scroll view jump to it.
        lvsHobby.setFocusable(false);
        mHobbyLabelList = new ArrayList<>();
        mHobbyLabelAdapter = new PersonalLabelAdapter(mHobbyLabelList, this);
        lvsHobby.setAdapter(mHobbyLabelAdapter);

        mHobbyLabelAdapter.setWhereFrom("1");

    }

    /**
     * The certification grid starts empty, and `returnGetAllCertification` clears and refills
     * `mCertificationList`.
     */
    private void initCertificationData() {
        mCertificationList = new ArrayList<>();
        mCertificationAdapter = new CertificationAdapter(mCertificationList, this);
        gsvCertification.setAdapter(mCertificationAdapter);
    }

    /**
     * Constellation names and avatars from `returnGetConstellation`. They stay null until that
     * call succeeds and are passed on when the speed-dating entry is tapped.
     */
    private String men,menHead,women,womenHead;

    private void initData() {
        token = SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getId();
        // `getInt` returns 0 when the "id" extra is absent, so a caller can pass only "targetId"
        // and the profile is then looked up by username.
        rid = getIntent().getExtras().getInt("id");
        mobile = getIntent().getExtras().getString("targetId");

        // All four presenters must exist before any request or click can reach them. `tPresenter`
        // and `mQPresenter` are fields declared further down.
        mPresenter = new UserDetailsPresenter(this);
        mQPresenter = new QuestionsPresenter(this);
        sPresenter = new StatusPresenter(this);
        tPresenter = new TargetSoundPresenter(this);

        showLoadingDialog();
        // The loading dialog opened here is closed at the start of `returnDetails`.
        if(rid==0){
            mPresenter.postDetailed(token, uid, "", mobile);
        }else{
            mPresenter.postDetailed(token, uid, rid+"", "");
        }

        mImageList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(UserDetailsActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlAlbum.setLayoutManager(manager);
        mImageAdapter = new HorizontalImageAdapter(UserDetailsActivity.this, mImageList);
        rlAlbum.setAdapter(mImageAdapter);
        // Tapping an album picture opens album management. `whereFrom` is "1" when the profile's
        // username equals the signed-in user's, and "2" plus the shown nickname otherwise. Request
        // 10031 makes `onActivityResult` reload the profile on return.
        mImageAdapter.setCallBack(new HorizontalImageAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                if (mPersonalData != null && mPersonalData.getUsername() != null) {
                    if (UserDetailsActivity.this != null && SpUtils.getLoginRecordLandBean(UserDetailsActivity.this) != null) {
                        intent = new Intent(UserDetailsActivity.this, AlbumManagementActivity.class);

                        if (TextUtils.equals(mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getUsername())) {
                            intent.putExtra("whereFrom", "1");
                        } else {
                            intent.putExtra("whereFrom", "2");
                            intent.putExtra("nickname", tvName.getText().toString());

                        }
                        intent.putExtra("id", rid);

                        startActivityForResult(intent, 10031);

                    }

                }

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        // Stops the certification grid inside the scroll view from taking focus and scrolling to
        // itself.
        gsvCertification.setFocusable(false);

        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // Returns result 10030 with `inFollow` only when a follow succeeded during this visit.
        // Otherwise it finishes with no result set.
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFollow) {
                    intent.putExtra("inFollow", inFollow);
                    setResult(10030, intent);
                }
                finish();

            }
        });

        titleIBtnRight.setVisibility(View.VISIBLE);
        titleIBtnRight.setImageResource(R.mipmap.more_bai);
        // Each tap builds a new report, block and not-interested popup anchored to this button.
        titleIBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSortPopup();
            }
        });

        // Both action icons are loaded at a fixed 36dp by 36dp with fit-centre scaling.
        Glide.with(this).load(R.drawable.icon_super_heart_beat)
                .apply(RequestOptions.fitCenterTransform().override(SizeUtils.dp2px(36), SizeUtils.dp2px(36)))
                .into(imgHeart);
        Glide.with(this).load(R.mipmap.icon_hold_hands)
                .apply(RequestOptions.fitCenterTransform().override(SizeUtils.dp2px(36), SizeUtils.dp2px(36)))
                .into(imgContact);

        rl.setBackground(ContextCompat.getDrawable(UserDetailsActivity.this,R.color.transparent));
        sv.setOnScrollListener(this);
        // Runs once after the first layout, because views have no sizes before then. `imgHeight`
        // is `llImg`'s top plus its measured height; for example a top of 0 and a height of 600px
        // gives 600. The listener removes itself, so later layout changes do not update
        // `imgHeight`.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                height = sv.getHeight() - llContent.getHeight();

                imgHeight = llImg.getTop() + llImg.getMeasuredHeight();
                Log.e(TAG, "" + height);

                sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // `tencent` is non-null only while a QQ share started here is pending. The share result
        // therefore goes to `mIUiListener` only in that window, and the listener clears `tencent`
        // when it runs.
        if(tencent!=null){

            Tencent.onActivityResultData(requestCode,resultCode,data, mIUiListener);
            // QQ / QQ空间分享的回调
            if (requestCode == Constants.REQUEST_API) {
                if (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE) {
                    Tencent.handleResultData(data, mIUiListener);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11011 is the complaint screen. Its result 11012 removes this profile:
        // `DislikeEventBean` is posted when the id is known, and the screen closes.
        if(requestCode==11011){
            if(resultCode==11012){
                if(rid!=0){
                    EventBus.getDefault().post(new DislikeEventBean(rid,true));
                }
                finish();
            }
        }else if(requestCode==10031){
            // Request code 10031 covers the album, like and chat screens, and result 11008 drops
            // the profile and closes. After any other result from these screens the profile is
            // requested again.
            if(resultCode==11008){
                if(rid!=0){
                    EventBus.getDefault().post(new DislikeEventBean(rid,true));
                }
                this.finish();
                return;
            }
            isClick=true;
            // Reloads with the same id-or-username choice as `initData`, so counts and flags
            // changed on the child screen show up.
            showLoadingDialog();
            if(rid==0){
                mPresenter.postDetailed(token, uid, "", mobile);
            }else{
                mPresenter.postDetailed(token, uid, rid+"", "");
            }
        }

    }

    //初始化标签流式布局
    private void initLabel(List<String> list, LinearLayout linearLayout) {
        // Clears earlier rows so a repeated call does not stack old tags under new ones.
        linearLayout.removeAllViews();
        int size = list.size();
        if (size == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        //定义一个行的线性布局
        LinearLayout.LayoutParams mLineParames = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        mLineParames.setMargins(10, 3, 10, 3);

        //每一行存在多个TextView数组
        ArrayList<TextView> textViewList = new ArrayList<>();
        int lineWeight = 0;
        //定义标签的布局参数
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            LinearLayout.LayoutParams mWrapParames = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            //当前字符内容的长度
            int stringLength = s.length();
            if (stringLength < 4) {
                lineWeight += 1;
            } else if (stringLength < 8) {
                lineWeight += 2;
            } else {
                lineWeight += 3;
            }

            mWrapParames.gravity = Gravity.CENTER;

            LayoutInflater mLayoutInflater = LayoutInflater.from(this);

            // Inflating with a null parent drops the item layout's own XML layout params, so
            // params are set by hand below.
            AppCompatTextView mTextView = (AppCompatTextView) mLayoutInflater.inflate(R.layout.item_label, null);

            mTextView.setTextColor(this.getResources().getColor(R.color.white));
            // Colour 0 is fully transparent, replacing any background defined in the item layout.
            mTextView.setBackgroundColor(0);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(14);
            mTextView.setText(s);
            // The tag holds the label text so a later lookup by tag can find this view.
            mTextView.setTag(s);
            mTextView.setLayoutParams(mWrapParames);

            //将标签添加到该行数组中
            textViewList.add(mTextView);
            //这一行容纳不下时存入list并另起一行
            if (lineWeight >= 4) {
                LinearLayout mLinearLayout = new LinearLayout(this);
                mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                mLinearLayout.setLayoutParams(mLineParames);
                for (TextView textView : textViewList) {
                    mLinearLayout.addView(textView);
                }
                linearLayout.addView(mLinearLayout);
                //清空数组重新存储另一行标签
                textViewList.clear();
                lineWeight = 0;
            }

        }
        //添加最后一行标签
        if (!textViewList.isEmpty()) {
            LinearLayout mLinearLayout = new LinearLayout(this);
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            mLinearLayout.setLayoutParams(mLineParames);
            for (TextView textView : textViewList) {
                mLinearLayout.addView(textView);
            }
            linearLayout.addView(mLinearLayout);
            //清空数组重新存储另一行标签
            textViewList.clear();
        }
    }

    /**
     * 初始化展现举报，拉黑等的window
     */
    private void initSortPopup() {

        // Inflated with no parent, so the popup wraps the content's natural size.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_operation, null);

        TextView tvComplaint = layout.findViewById(R.id.dialog_operation_tv_complaint);
        TextView tvPullBlack = layout.findViewById(R.id.dialog_operation_tv_pull_black);

        TextView tvNotInterested = layout.findViewById(R.id.dialog_operation_tv_uninterested);

        // Each action first dismisses the popup and slides the dim background away, then starts
        // its own work. Complaint opens the report screen with request 11011 and needs
        // `mPersonalData` to be loaded already.
        tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                intent = new Intent(UserDetailsActivity.this, ComplaintReportActivity.class);
                intent.putExtra("id", mPersonalData.getId());
                intent.putExtra("mobile", mPersonalData.getUsername());
                intent.putExtra("mind","");
                startActivityForResult(intent, 11011);

            }
        });
        // Blocking goes to `postPullBlack`, and `returnPullBlack` ends the screen when it
        // succeeds.
        tvPullBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                showLoadingDialog();
                mPresenter.postPullBlack(token, uid, rid+"", "");

            }
        });
        // Not-interested goes to `postShield`, and `returnShield` ends the screen when it
        // succeeds.
        tvNotInterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);

                showLoadingDialog();
                mPresenter.postShield(token, uid, rid);

            }
        });

        //创建PopupWindow
        mPopup = new SupportPopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable lets the popup close on outside touches and back presses
        // on older Android versions.
        mPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击popwindow以外可以让其消失
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style);

        // `viewBg` dims the page while the popup is open, sliding in with `mShowAction`.
        viewBg.setAnimation(mShowAction);
        viewBg.setVisibility(View.VISIBLE);

        // The x offset lines up the popup's right edge 10dp inside the button's right edge. For
        // example, a 300px popup, a 48px button and 10dp at density 3 (30px) give -300+48-30 =
        // -282.
        int right = dpToPx(10);
        int dy = dpToPx(0);

        // The popup content has not been laid out yet, so it is measured unconstrained here to get
        // its width for the offset.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopup.showAsDropDown(titleIBtnRight, -layout.getMeasuredWidth() + titleIBtnRight.getWidth() - right, -dy);

        // An outside touch also ends here, so the dim background is hidden on every dismissal
        // path, not only after a menu tap.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                mPopup.dismiss();

            }
        });

    }

    /**
     * `mShowAction` slides a view down from one own-height above into place, and `mHiddenAction`
     * slides it up by one own-height. Each takes 200ms. Both must exist before `initSortPopup`
     * runs.
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(200);
        //隐藏
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(200);
    }

    /**
     * Rounds half away from zero, so negative inputs stay symmetric. For example, 10dp at density
     * 2.75 gives 27.5+0.5, which becomes 28.
     */
    private int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Uses the user's font scale, and rounds by adding 0.5, which suits non-negative inputs.
     */
    public int spToPx(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * On success it marks `isFollow` and requests the details again without closing the loading
     * dialog. `returnDetails` then closes the dialog and, because `isFollow` is true, posts
     * `FollowEventBean` with the new follower count. The request uses `rid`, which a successful
     * detail load has already replaced with the server id.
     */
    @Override
    public void returnFollow(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            isFollow = true;
            mPresenter.postDetailed(token, uid, rid+"", "");

        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    /**
     * Also reached through `returnMiMcBlack`. On success, listeners get `DislikeEventBean` when
     * the id is known, the caller gets result 10035, and the screen closes. The loading dialog is
     * closed in every case.
     */
    @Override
    public void returnPullBlack(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("拉黑成功");
            if(rid!=0){
                EventBus.getDefault().post(new DislikeEventBean(rid,true));
            }

            setResult(10035);
            finish();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Same exit as blocking. The media player is stopped and released before `finish`, because
     * voice playback may still be running.
     */
    @Override
    public void returnShield(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("设置为不感兴趣成功");
            if(rid!=0){
                EventBus.getDefault().post(new DislikeEventBean(rid,true));
            }
            setResult(10035);
            if(mp!=null){
                mp.stop();
                mp.release();
                mp=null;
            }
            finish();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Null until the first successful detail response. The complaint, album, chat and
     * constellation paths read its id and username.
     */
    private PersonalBean.DataBean mPersonalData;

    /**
     * Set only by a successful follow. It decides whether leaving sets result 10030 and whether
     * `returnDetails` posts `FollowEventBean`.
     */
    private boolean isFollow = false;

    /**
     * Thumbnail address used by all share targets: WeChat loads it as a bitmap, and QQ receives it
     * as a URL.
     */
    private String shareImageLink = "http://share.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * The share link and title are chosen in `returnDetails`, depending on whether this is the
     * user's own profile. No method here assigns `shareContent`, so copy-link uses only the title
     * and link.
     */
    private String shareUrlLink = "";
    private String shareTitle = "";
    private String shareContent = "";

    @Override
    public void returnDetails(PersonalBean bean) {

        // Closed first so every path, success or error, clears the dialog opened by the caller.
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            int fans;

            PersonalBean.DataBean data = bean.getData();
            if(data!=null){
                // `mobile` becomes the profile's username, so later username-based requests and a
                // re-entry with no id target the same person.
                mobile=data.getUsername();
                // Own profile: the bottom action bar and the more menu are hidden, and the share
                // link points to the impression page for `uid`. Any other profile shows both and
                // shares a link carrying both ids.
                if(TextUtils.equals(data.getUsername(), SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getUsername())){
                    shareUrlLink="http://share.example/index.php/index/index/impression.html?uid="+uid;
                    shareTitle="快来说说在你眼里我是怎样的人？" ;
                    if(llBottom!=null){
                        llBottom.setVisibility(View.GONE);
                    }
                    if(titleIBtnRight!=null){
                        titleIBtnRight.setVisibility(View.GONE);
                    }
                }else{
                    shareUrlLink="http://share.example/index.php/index/index/kaopu.html?uid="+uid+"&pid="+data.getId();
                    shareTitle="你觉得这个人靠谱吗？";
                    if(llBottom!=null){
                        llBottom.setVisibility(View.VISIBLE);
                    }
                    if(titleIBtnRight!=null){
                        titleIBtnRight.setVisibility(View.VISIBLE);
                    }
                }
            }
            mPersonalData = data;
            // From here on `rid` is the server id, so later requests take the id branch even when
            // the screen opened with only a username.
            rid = mPersonalData.getId();

            fans = data.getFans();

            inFollow = data.getIn_follow();

            data.getAge();
            data.getBirthday();
            nickname = data.getNickname();
            data.getId();
            data.getBlood();
            data.getCar();


            data.getChildren();
            data.getCompany();
            data.getEarns();
            data.getEducation();
            gender = data.getGender();
            data.getHabitation();
            head = data.getHead();
            data.getHeight();
            data.getHousing();
            data.getIndustry();
            String listen = data.getListen();
            data.getMarital();
            data.getNation();
            data.getNativeX();
            data.getPosition();
            data.getSchool();
            data.getWeight();
            data.getRegistered();

            data.getPic_one();
            data.getPic_two();
            data.getPic_three();

            data.getCertification();
            data.getConstellation();

            int proper_no = data.getProper_no();
            int proper_like = data.getProper_like();
            int proper_bad = data.getProper_bad();

            List<String> album = data.getAlbum();
            data.getLabel();
            List<String> tags = data.getFriends_arr();
            if (tags == null || tags.size() == 0) {
                llFriendshipConditions.setVisibility(View.GONE);
            } else {
                llFriendshipConditions.setVisibility(View.VISIBLE);
            }
            // The friends, introduce and impression adapters are rebuilt on each response. The "my
            // labels" adapter instead keeps its list and is refilled in place.
            mFriendsAdapter = new PublicLabelAdapter(tags, this, 0, "userDetails");
            tfMakingFriends.setAdapter(mFriendsAdapter);

            // Cleared before refilling so a reload does not repeat pictures. Each URL is wrapped
            // in an `ImageItem` with an empty picture id.
            mImageList.clear();
            if (album == null || album.size() == 0) {
                tvAlbum.setVisibility(View.GONE);
                rlAlbum.setVisibility(View.GONE);
            } else {
                tvAlbum.setVisibility(View.VISIBLE);
                rlAlbum.setVisibility(View.VISIBLE);
                for (int i = 0; i < album.size(); i++) {
                    mImageList.add(new ImageItem("", album.get(i)));
                }
            }
            mImageAdapter.notifyDataSetChanged();

            // Member 0 gets a white avatar border with no badges. Any non-zero value gets the
            // `c_FFD431` border plus both badge images.
            int member = data.getMember();
            if (cImgHead != null && imgGrade != null && imgKing != null) {
                if(member==0){
                    cImgHead.setBorderColor(getResources().getColor(R.color.white));
                    imgGrade.setVisibility(View.GONE);
                    imgKing.setVisibility(View.GONE);
                }else{
                    cImgHead.setBorderColor(getResources().getColor(R.color.c_FFD431));
                    imgGrade.setVisibility(View.VISIBLE);
                    imgKing.setVisibility(View.VISIBLE);
                }

                // The same placeholder and error image cover a slow load and a failed one.
                Glide.with(UserDetailsActivity.this)
                        .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang))
                        .load(head)
                        .into(cImgHead);
            }

            if (llFollow != null) {
                if (inFollow == 0) {
                    llFollow.setVisibility(View.VISIBLE);
                } else {
                    llFollow.setVisibility(View.GONE);
                }
            }
            // The nickname is decoded only when non-empty, and the decoded form is what `tvName`
            // and the later extras carry.
            if (!TextUtils.isEmpty(nickname)) {
                nickname = EmojiUtils.decode(nickname);
            }

            if (tvName != null) {
                tvName.setText(nickname);
            }


            tvEvaluateNum.setText(proper_no + "");
            tvEvaluateUp.setText(proper_like + "");
            tvEvaluateDown.setText(proper_bad + "");
            if (!TextUtils.isEmpty(listen)) {
                whatTvListenHeart.setVisibility(View.VISIBLE);
                tvListenHeart.setVisibility(View.VISIBLE);
                listen = EmojiUtils.decode(listen);
            } else {
                whatTvListenHeart.setVisibility(View.GONE);
                tvListenHeart.setVisibility(View.GONE);
            }
            tvListenHeart.setText(listen);

            // The self-introduction tags and the chat impressions come from the same detail
            // response, and the impressions section is hidden when the list is null or empty.
            List<String> dataX = data.getData();
            mIntroduceAdapter = new PublicLabelAdapter(dataX, this, 0, "userDetails");
            tfIntroduce.setAdapter(mIntroduceAdapter);

            List<String> effect = data.getEffect();
            if (effect == null || effect.size() == 0) {
                tvChatImpression.setVisibility(View.GONE);
                llChatImpression.setVisibility(View.GONE);
            } else {
                tvChatImpression.setVisibility(View.VISIBLE);
                llChatImpression.setVisibility(View.VISIBLE);
            }

            mPLabelAdapter = new PublicLabelAdapter(effect, this, R.mipmap.biaoqian, "userDetails");
            gsvChatImpression.setAdapter(mPLabelAdapter);

            mPLabelAdapter.setWhereFrom(R.mipmap.biaoqian);

            if (isFollow) {
                EventBus.getDefault().post(new FollowEventBean(true, fans, inFollow, rid));
            }
            // The compatibility section is pointless on one's own profile, so it is shown only
            // when the usernames differ.
            if(TextUtils.equals(mPersonalData.getUsername(),SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getUsername())){
                llThreeViewMatching.setVisibility(View.GONE);
            }else{
                llThreeViewMatching.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(bean.getMsg());
        }
        // The four section requests are sent even after a failed detail response. In that case
        // `rid` is unchanged, so the same id-or-username choice as the first request applies. The
        // id branch uses a three-argument `postGetLabel`.
        if(rid==0){
            mPresenter.postGetLabel(token, uid, "", mobile);
            mPresenter.postGetAllCertification(token, uid,"",mobile);
            mPresenter.postGetMatching(token, uid, "", mobile);
            mPresenter.postGetConstellation(token, uid, "", mobile);
        }else{
            mPresenter.postGetLabel(token, uid, rid+"");
            mPresenter.postGetAllCertification(token, uid, rid+"","");
            mPresenter.postGetMatching(token, uid, rid+"", "");
            mPresenter.postGetConstellation(token, uid, rid+"", "");

        }
    }

    /**
     * The first entry fills "my labels". Entries from index 1 on become hobby groups, with an icon
     * picked by their type string. For example, data [A, B, C] puts A's labels into `label` and
     * turns B and C into hobby rows. A list with only one entry hides the hobby section.
     */
    @Override
    public void returnGetLabel(MyLabelBean bean) {
        if (bean.getCode() == 200) {
            List<String> label;
            if (bean.getData() == null || bean.getData().size() == 0) {
                llAllLabel.setVisibility(View.GONE);
            } else {
                llAllLabel.setVisibility(View.VISIBLE);
                if (bean.getData().size() > 0) {
                    label = bean.getData().get(0).getLabel();
                    type = bean.getData().get(0).getType();
                    // Clear and `addAll` keep the adapter's list reference, and
                    // `notifyDataChanged` redraws the flow layout.
                    this.label.clear();
                    this.label.addAll(label);
                    mMyLabelAdapter.notifyDataChanged();

                }
                if (bean.getData().size() > 1) {
                    llHobby.setVisibility(View.VISIBLE);
                    mHobbyLabelList.clear();
                    for (int i = 1; i < bean.getData().size(); i++) {
                        type = bean.getData().get(i).getType();
                        label = bean.getData().get(i).getLabel();

                        switch (type) {
                            case "运动":
                                image = R.mipmap.yundong;
                                break;
                            case "音乐":
                                image = R.mipmap.yinyue;
                                break;
                            case "美食":
                                image = R.mipmap.lingshi;
                                break;
                            case "动漫":
                                image = R.mipmap.dongman;
                                break;
                            case "影视":
                                image = R.mipmap.dianying;
                                break;
                            case "旅游":
                                image = R.mipmap.lvyou;
                                break;

                        }
                        mHobbyLabelList.add(new PersonalLabelBean.DataBean.HobbyLabelBean(label, image, type));
                    }
                    mHobbyLabelAdapter.notifyDataSetChanged();
                } else {
                    llHobby.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Each certification type string maps to its icon. An empty list, or a failed call, hides both
     * the heading and the grid.
     */
    @Override
    public void returnGetAllCertification(OtherAuthenticationBean bean) {
        if (bean != null && bean.getCode() == 200) {

            if (bean.getData() == null || bean.getData().size() == 0) {
                tvItsCertification.setVisibility(View.GONE);
                gsvCertification.setVisibility(View.GONE);
            } else {
                tvItsCertification.setVisibility(View.VISIBLE);
                gsvCertification.setVisibility(View.VISIBLE);
                mCertificationList.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    type = bean.getData().get(i).getType();

                    switch (type) {
                        case "手机号":
                            image = R.mipmap.shouji_pre_ico;
                            break;
                        case "头像":
                            image = R.mipmap.renzheng;
                            break;
                        case "身份证":
                            image = R.mipmap.shenfenzheng_per_ico;
                            break;
                        case "学历":
                            image = R.mipmap.xuelii_per_ico;
                            break;
                        case "车辆":
                            image = R.mipmap.che_per_ico;
                            break;
                        case "房产":
                            image = R.mipmap.fangzi_per_ico;
                            break;
                        case "职业":
                            image = R.mipmap.zhiye_pre_ico;
                            break;
                    }

                    mCertificationList.add(new CertificationBean.DataBean(image, type));
                    mCertificationAdapter.notifyDataSetChanged();
                }
            }

        } else {
            showToast(bean.getMsg());
            tvItsCertification.setVisibility(View.GONE);
            gsvCertification.setVisibility(View.GONE);
        }
    }

    /**
     * The matching value arrives as a percentage string. "85%" has its `%` removed and is parsed
     * to 85 for the progress ring, while the original text is shown beside it.
     */
    @Override
    public void returnGetMatching(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {
            tvBothParties.setText(""+bean.getData().getSubject());
            tvSameAnswer.setText(""+bean.getData().getAnswer());
            String evaluate = bean.getData().getEvaluate();
            // An empty evaluation hides its text view instead of showing an empty line.
            if(TextUtils.isEmpty(evaluate)){
                tvCompatibility.setVisibility(View.GONE);
            }else{
                tvCompatibility.setVisibility(View.VISIBLE);
                tvCompatibility.setText(evaluate);
            }
            int matching = Integer.valueOf(bean.getData().getMatching().replace("%",""));
            userDetailsPbProgress.setValue(matching);
            tvProgress.setText(""+bean.getData().getMatching());

        } else {
            showToast(bean.getMsg());
        }

    }

    /**
     * Stores the two constellation names and avatars for the speed-dating screen, then shows three
     * read-only star ratings.
     */
    @Override
    public void returnGetConstellation(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if(bean.getData()!=null){
                men = bean.getData().getMen();
                menHead=bean.getData().getMen_head();
                women = bean.getData().getWomen();
                womenHead = bean.getData().getWomen_head();
                String jieguo = bean.getData().getJieguo();
                String zhishu = bean.getData().getZhishu();
                String xiangyue = bean.getData().getXiangyue();
                String tcdj = bean.getData().getTcdj();
                String s = "男<font color=\"#FF7699\">" + men + "</font>" + "与女<font color=\"#FF7699\">" + women + "</font>" + "是 <font color=\"#FF7699\">" + jieguo + "</font>";
                tvDescribe.setText(Html.fromHtml(s).toString());
                sbMatchingIndex.setClickable(false);
                sbTwoLoveIndex.setClickable(false);
                sbEverlastingIndex.setClickable(false);

                // An empty index becomes "0" so `Float.valueOf` does not throw on an empty string.
                zhishu = TextUtils.isEmpty(zhishu) ? "0" : zhishu;
                xiangyue = TextUtils.isEmpty(xiangyue) ? "0" : xiangyue;
                tcdj = TextUtils.isEmpty(tcdj) ? "0" : tcdj;
                sbMatchingIndex.setStar(Float.valueOf(zhishu));
                sbTwoLoveIndex.setStar(Float.valueOf(xiangyue));
                sbEverlastingIndex.setStar(Float.valueOf(tcdj));

            }


        } else if(TextUtils.equals(bean.getMsg(),"双方性别不能相同")){
            if (!TextUtils.equals(mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getUsername())){
                llConstellationSpeedDating.setVisibility(View.VISIBLE);
            }else{
                llConstellationSpeedDating.setVisibility(View.GONE);

            }
        } else {
            showToast(bean.getMsg());
        }
    }


    /**
     * Code 200 here means the signed-in user may not start chats, so only a toast appears. Code
     * 202 continues to `createConversation`, which leaves the loading dialog open.
     */
    @Override
    public void returnIsMind(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("不可以主动与人沟通");
            closeLoadingDialog();

        } else if (bean.getCode() == 202) {
            createConversation();
        } else {
            showToast(bean.getMsg());
            closeLoadingDialog();

        }
    }

    /**
     * A successful IM-side block continues with the server block, and `returnPullBlack` then
     * closes the loading dialog.
     */
    @Override
    public void returnMiMcBlack(IMBlackBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postPullBlack(token, uid, rid+"", "");
        } else {
            closeLoadingDialog();
        }
    }
    /**
     * Code 200 opens the contact screen with `cid` set to `rid`. `setClass` on the shared `intent`
     * keeps any extras earlier handlers put on it. Code 205 starts the gender lookup that leads to
     * an apply notice, and 202, 204 and 206 show notices. In those cases the loading dialog stays
     * until the notice is closed.
     */
    @Override
    public void returnGetContInfo(ContInfoBean bean) {
        if(bean!=null){
            if(bean.getCode()==200){
                closeLoadingDialog();
                if (intent != null) {
                    intent.setClass(this, HoldHandsInfoActivity.class);
                    intent.putExtra("whereFrom","0");
                    intent.putExtra("cid",rid);
                    startActivity(intent);
                }
            }else{
                if(bean.getCode()==205){
                    mPresenter.postGetGender(token, uid);
                }else if(bean.getCode()==202){
                    showNoticeDialog(getResources().getString(R.string.check_other_party_wechat_phone_qq),getResources().getString(R.string.unverified_member_or_closed),getResources().getString(R.string.confirm),202);
                }else if(bean.getCode()==206){
                    showNoticeDialog(getResources().getString(R.string.check_other_party_wechat_phone_qq),getResources().getString(R.string.check_other_party_needs_to_open_your_own),getResources().getString(R.string.confirm),206);
                }else if(bean.getCode()==204){
                    showNoticeDialog(getResources().getString(R.string.check_other_party_wechat_phone_qq),getResources().getString(R.string.pending_review),getResources().getString(R.string.confirm),204);
                } else {
                    showToast(bean.getMsg());
                    closeLoadingDialog();
                }
            }
        }
    }

    private String ownGender;

    /**
     * Falls back to the stored login gender when the request fails. If the result is still empty
     * or "0", it is taken as the opposite of the viewed profile: viewing "男" or "1" gives "2". The
     * gender then picks one of two notice keys in `sign`. If none matches, `sign` keeps its
     * earlier value or stays null, and null closes the loading dialog.
     */
    @Override
    public void returnGetGender(PersonalBean bean) {

        if(bean!=null&&bean.getCode()==200){
            ownGender=bean.getData().getGender();
        }else{
            ownGender=SpUtils.getLoginRecordLandBean(this).getData().getGender();
        }
        if(TextUtils.isEmpty(ownGender)||TextUtils.equals(ownGender,"0")){

            if(TextUtils.equals(gender,"男")||TextUtils.equals(gender,"1")){
                ownGender="2";
            }else if(TextUtils.equals(gender,"女")||TextUtils.equals(gender,"2")){
                ownGender="1";
            }
        }
        if(TextUtils.equals(ownGender,"1")||TextUtils.equals(ownGender,"男")){
            sign="qs-tubiaodianjitishi-nan";
        }else if(TextUtils.equals(ownGender,"2")||TextUtils.equals(ownGender,"女")){
            sign="qs-tubiaodianjitishi-nv";

        }
        NoFunctionPresenter presenter=new NoFunctionPresenter(this);
        if(!TextUtils.isEmpty(sign)){
            presenter.postNotice(sign);
        }else{
            closeLoadingDialog();
        }
    }

    /**
     * The dialog is three quarters of the screen width, with integer division first: 1080px gives
     * 270×3 = 810. Codes 205 and 206 show both buttons, while 202 and 204 show only confirm. Every
     * close path also closes the loading dialog that the contact request opened.
     */
    public void showNoticeDialog(String title, String content, String confirmText,int code) {
        int width= ScreenUtils.getScreenWidth()/4*3;
        mNoticeDialog = new CustomDialog(this,R.layout.dialog_notice,width,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llOperate =mNoticeDialog.findViewById(R.id.dialog_notice_ll_operate);
        llOperate.setVisibility(View.VISIBLE);
        TextView tvCancel = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tvConfirm = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        tvConfirm.setText(confirmText);
        ImageView imgCancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        if(code==205){
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }else if(code==202){
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }else if(code==206){
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }else if(code==204){
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }
        imgCancel.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLoadingDialog();
                mNoticeDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLoadingDialog();

                mNoticeDialog.dismiss();

                // Only code 205 makes confirm navigate. When the stored `logout_uid` equals this
                // user, the agreement flag is forced true, and the flag then chooses the info
                // screen over the agreement screen.
                if(code==205){
                    if(SPUtils.getInstance().getInt("logout_uid")==uid){
                        SPUtils.getInstance().put("agree_hold_hands",true);
                    }
                    if(SPUtils.getInstance().getBoolean("agree_hold_hands")){
                        intent=new Intent(UserDetailsActivity.this,HoldHandsInfoActivity.class);
                    }else{
                        intent=new Intent(UserDetailsActivity.this,HoldHandsActivity.class);
                    }
                    startActivity(intent);
                }


            }
        });
        mNoticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeLoadingDialog();
            }
        });
        TextView dialogTitle = mNoticeDialog.findViewById(R.id.dialog_notice_tv_title);
        dialogTitle.setText(title);
        TextView dialogContent = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        dialogContent.setGravity(Gravity.CENTER);
        dialogContent.setText(content);

        mNoticeDialog.setCancelable(true);
        // Showing a dialog on a finishing activity fails for lack of a valid window, so the call
        // is skipped then.
        if(!isFinishing()){
            if(!mNoticeDialog.isShowing()){
                mNoticeDialog.show();
            }
        }
    }

    private AnimationDrawable mVoiceAnimation;

    /**
     * A single ButterKnife handler for every bound click, dispatching on the view id.
     */
    @OnClick({R.id.user_details_cimg_head, R.id.user_details_tv_album, R.id.user_details_img_contact,
            R.id.user_details_ll_follow, R.id.user_details_ll_constellation_speed_dating,
            R.id.user_details_tv_introduce, R.id.user_details_tv_conditions, R.id.user_details_ll_friendship_conditions,
            R.id.user_details_ll_gift, R.id.user_details_ll_chat, R.id.user_details_img_heart, R.id.what_user_details_tv_listen_heart,
            R.id.user_details_img_voice_introduction,R.id.user_details_ll_voice_introduction,R.id.title_tv_plus_right,
            R.id.user_details_tv_participate_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_plus_right:
                showInvitationDialog();
                break;
            case R.id.user_details_cimg_head:
                // The avatar is previewed as a one-item gallery, using the picker style built in
                // `getWeChatStyle`.
                ArrayList<ImageItem> list = new ArrayList<>();
                list.add(new ImageItem("",head));
                ArrayList<LocalMedia> localMedia = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    localMedia.add(LocalMediaUtils.create(list.get(i).picId, list.get(i).path, "image/jpeg"));
                }
                PreviewPicturesUtils.preview(UserDetailsActivity.this,localMedia,mPictureParameterStyle,0);
                break;
            case R.id.user_details_img_heart:
            case R.id.user_details_ll_gift:
                Intent intent = new Intent(this, ExtremelyLikeActivity.class);
                intent.putExtra("id", rid);
                intent.putExtra("gender", gender);
                intent.putExtra("head", head);
                intent.putExtra("nickname", nickname);
                // The second put replaces the first, so the screen receives the nickname as
                // displayed in `tvName`.
                intent.putExtra("nickname", tvName.getText().toString());
                // Request 10031: the profile reloads on return, and result 11008 drops it.
                startActivityForResult(intent, 10031);

                break;
            case R.id.user_details_img_contact:
                if(mPresenter!=null){
                    // Contact lookup needs the server id, so nothing happens until `rid` is known.
                    if (rid != 0) {
                        showLoadingDialog();
                        mPresenter.postGetContInfo(token,uid,rid);
                    }
                }

                break;
            case R.id.user_details_tv_introduce:
            case R.id.user_details_tv_conditions:
            case R.id.user_details_ll_friendship_conditions:
            case R.id.what_user_details_tv_listen_heart:

                this.intent = new Intent(UserDetailsActivity.this, AllUserInformationActivity.class);
                this.intent.putExtra("id", rid);
                startActivity(this.intent);

                break;
            case R.id.user_details_tv_album:

                if (mPersonalData != null && mPersonalData.getUsername() != null) {
                    if (SpUtils.getLoginRecordLandBean(this) != null) {
                        this.intent = new Intent(this, AlbumManagementActivity.class);

                        if (TextUtils.equals(mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                            this.intent.putExtra("whereFrom", "1");
                        } else {
                            this.intent.putExtra("whereFrom", "2");
                            this.intent.putExtra("nickname", tvName.getText().toString());
                        }
                        this.intent.putExtra("id", rid);
                        startActivityForResult(this.intent, 10031);

                    }

                }

                break;
                //播放语音简介
            case R.id.user_details_ll_voice_introduction:
            case R.id.user_details_img_voice_introduction:
                // When nothing is playing, the voice URL is fetched once and cached in
                // `targetSound`; later taps play straight away. A tap during playback stops the
                // animation and resets the player to idle.
                if(!mp.isPlaying()){
                    showLoadingDialog();
                    if(TextUtils.isEmpty(targetSound)){
                        if(rid==0){
                            tPresenter.postTargetSound(token,uid,mobile);
                        }else{
                            tPresenter.postTargetSound(token,uid,rid);
                        }
                    }else{
                        playVoice();
                    }
                }else{
                    closeLoadingDialog();
                    if(mVoiceAnimation!=null){
                        mVoiceAnimation.stop();
                    }
                    mp.reset();
                    imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
                }

                break;
            case R.id.user_details_ll_chat:
                // Starts chat gating: result check, then `postIsClose`, then `postIsMind`, then
                // `createConversation`. Each callback closes the loading dialog when it stops the
                // chain.
                showLoadingDialog();
                sPresenter.postResultCheck(token, uid);

                break;
            case R.id.user_details_ll_follow:
                showLoadingDialog();
                mPresenter.postFollow(token, uid, rid);
                break;
            case R.id.user_details_ll_constellation_speed_dating:
                // The names and avatars are null if the constellation request has not succeeded.
                this.intent=new Intent(this,ConstellationMatchingActivity.class);
                this.intent.putExtra("men",men);
                this.intent.putExtra("menHead",menHead);
                this.intent.putExtra("women",women);
                this.intent.putExtra("womenHead",womenHead);

                startActivity(this.intent);

                break;
            case R.id.user_details_tv_participate_survey:
                showLoadingDialog();
                // Opens the question flow, and `returnGetSubject` shows `mQDialog` with the
                // fetched question.
                mQPresenter.postGetSubject(token,uid);
                break;
        }
    }

    /**
     * 播放语音简介
     */
    public void playVoice() {
        // An empty `targetSound` means the fetched profile has no voice intro, so playback stops
        // with a toast.
        if(TextUtils.isEmpty(targetSound)){
            showToast("还没有语音简介哦~");
            closeLoadingDialog();
        }else{
            imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
            // The cast requires `voice_play` to be an animation-list drawable, and it runs outside
            // the try block.
            mVoiceAnimation = (AnimationDrawable) imgVoiceIntroduction.getDrawable();
            try {
                // `setDataSource` is valid only in the idle state, so the player is reset first,
                // whether or not it played before.
                mp.reset();
                mp.setDataSource(targetSound);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.prepareAsync();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mVoiceAnimation.start();
                        mediaPlayer.start();
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mVoiceAnimation.stop();
                        mediaPlayer.reset();
                        imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
                    }
                });
                // The first non-zero buffering percentage closes the loading dialog, so the
                // spinner stays until audio data starts arriving.
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.e("Progress:", "缓存进度" + percent + "%");
                        if (percent != 0) {
                            closeLoadingDialog();
                        }
                    }
                });
                // prepareAsync reports a stream that fails to load here rather than by throwing.
                // Returning false lets the completion listener reset the player.
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        closeLoadingDialog();
                        return false;
                    }
                });

            } catch (Exception e) {
                closeLoadingDialog();
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }

        }

    }

    /**
     * 显示分享dialog
     */
    public void showInvitationDialog() {
        // Four share targets plus copy-link all use `shareTitle` and `shareUrlLink`, which
        // `returnDetails` sets.
        CustomDialog mDialog = new CustomDialog(UserDetailsActivity.this, R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        LinearLayout llWeChatFriend =mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout llWeChatFriendCircle =mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);

        LinearLayout llQQFriend =mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout llQQZone =mDialog.findViewById(R.id.dialog_ll_QQ_zone);

        LinearLayout llCopyLinks =mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel =mDialog.findViewById(R.id.dialog_tv_cancel);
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
        llCopyLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Copied text is the title and the link on separate lines, with the content
                // between them only when it is non-empty.
                if (!TextUtils.isEmpty(shareContent)) {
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
     * 复制指定的内容到粘贴板
     */
    public void copyString(String copyString) {
        //获取剪切板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //设置内容到剪切板
        cm.setPrimaryClip(ClipData.newPlainText("copy text", copyString));
        //判断粘贴板是否有内容
        if (!(cm.hasPrimaryClip())) {
            return;
        } else {//如果有内容
            //获取内容
            ClipData cd = cm.getPrimaryClip();
            //获取内容的标签
            String label = cd.getDescription().getLabel().toString();
            //将内容转换成字符串
            String copy_text = cd.getItemAt(0).getText().toString();
            showToast("复制成功");

        }

    }
    /**
     * 分享链接
     * @param position
     */
    public void weChatShare(final int position) {
        // When the WeChat API object exists but no WeChat app is installed, the share stops with a
        // toast.
        if(WelcomeApplication.mWxApi!=null&&!WelcomeApplication.mWxApi.isWXAppInstalled()){
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }

        // The message is built in the load callback, because the thumbnail bitmap exists only
        // after loading finishes. Nothing is sent if the image never loads.
        ImageLoader.getInstance().loadImage(shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                WXWebpageObject mObject = new WXWebpageObject();
                mObject.webpageUrl =shareUrlLink;
                WXMediaMessage msg = new WXMediaMessage(mObject);
                msg.title =shareTitle;
                msg.description = shareContent;

                msg.setThumbImage(loadedImage);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                //0代表联系人,1代表朋友圈
                req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share",shareContent+shareTitle+shareUrlLink);

            }
        });

    }

    /**
     * Created for each QQ share and cleared in every `mIUiListener` callback. `onActivityResult`
     * forwards results only while it is non-null.
     */
    private Tencent tencent =null;

    /**
     * 分享QQ空间的链接
     */
    private void shareToQQZone() {
        // Qzone takes a list of image URLs under "imageUrl", whereas `shareToQQ` takes a single
        // string under the same key.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //分享的标题
        params.putString("title", shareTitle);
        //分享的消息摘要
        params.putString("summary", shareContent);
        //需要跳转的链接URL。点击后的跳转页面。
        params.putString("targetUrl", shareUrlLink);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareImageLink);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        // A new instance is created for each share, so `onActivityResult` has a live instance when
        // the share screen returns.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        tencent.shareToQzone(UserDetailsActivity.this, params,mIUiListener);

    }

    public void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //分享的标题
        params.putString("title", shareTitle);
        //分享的消息摘要
        params.putString("summary",shareContent);
        //需要跳转的链接URL。点击后的跳转页面。
        params.putString("targetUrl",shareUrlLink);
        params.putString("imageUrl",shareImageLink);
        //APP应用名
        params.putString("appName",getString(R.string.app_name));
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        tencent.shareToQQ(UserDetailsActivity.this, params,mIUiListener);
    }
    //分享的回传接口
    public IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            tencent = null;
            showToast(getString(R.string.canceled));

        }
        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            showToast(getResources().getString(R.string.share_success));
            tencent = null;
        }
        @Override
        public void onError(UiError e) {
            // The error detail wins when present. Otherwise a non-empty message is shown, and an
            // error with neither stays silent.
            if (e.errorDetail == null) {
                if (!TextUtils.isEmpty(e.errorMessage)) {
                    showToast(e.errorMessage);
                }
            } else showToast(getString(R.string.share_fail) + ":" + e.errorDetail);
            tencent = null;
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * `sign` is the notice key chosen in `returnGetGender`. `val` is the notice text that
     * `returnNotice` shows, and it keeps the previous value when a request fails.
     */
    private String sign,val;

    /**
     * Type 1 continues the chat chain. Type 0 is pending review and type 2 is rejected, each
     * ending with a toast. Type 3 is locked: the stored login data and the local cache are
     * cleared.
     */
    @Override
    public void returnResultCheck(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean data = bean.getData();
            int type = data.getType();
            data.getIn_head();
            if (type == 0) {
                closeLoadingDialog();
                showToast("用户资料待审核");
            } else if (type == 1) {
                sPresenter.postIsClose(token, uid);
            } else if (type == 2) {
                closeLoadingDialog();
                showToast("审核未通过");
            } else if (type == 3) {
                closeLoadingDialog();
                SpUtils.clear(UserDetailsActivity.this);
                SpUtils.saveBoolean(UserDetailsActivity.this, true);

                OrmosiaManager.getInstance().clear();
                showToast("用户已锁定");
            }
        }
    }
    /**
     * Close flag 1 means the user's own profile is open, so chatting continues unless the viewed
     * profile is the user's own. Flag 0 stops with a toast.
     */
    @Override
    public void returnIsClose(IsCloseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData().getClose() == 1) {
                if(SpUtils.getLoginRecordLandBean(UserDetailsActivity.this)!=null){
                    if(TextUtils.equals(mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(UserDetailsActivity.this).getData().getUsername())){
                        showToast("不能和自己聊天");
                        closeLoadingDialog();
                    }else{
                        mPresenter.postIsMind(token, uid);
                    }
                }

            } else if (bean.getData().getClose() == 0) {
                closeLoadingDialog();
                showToast("资料在关闭状态，将无法和别人沟通");
            }
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * 打开聊天会话
     */
    private void createConversation() {
        // When the launching intent has `whereFrom` equal to "miMcChat", the screen just finishes
        // instead of opening another chat screen.
        if(!TextUtils.isEmpty(getIntent().getExtras().getString("whereFrom"))&&TextUtils.equals(getIntent().getExtras().getString("whereFrom"),"miMcChat")){
            finish();

        }else{
            if (mPersonalData != null) {
                intent = new Intent();
                intent.putExtra("conv_title", tvName.getText().toString());
                intent.putExtra("username", mPersonalData.getUsername());
                intent.putExtra("head", head);
                intent.putExtra("nickname", nickname);
                intent.putExtra("cId", mPersonalData.getId());
                intent.setClass(this, IMChatActivity.class);

                // Request 10031: the profile reloads on return from chat, and result 11008 drops
                // it.
                startActivityForResult(intent, 10031);

            }
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(UserDetailsActivity.this);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        // Empty messages are ignored, so callers such as the voice failure path that pass "" show
        // nothing.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void loginOut() {

    }

    /**
     * Three bands. At offset 0 or above the page the bar is transparent with white icons. At
     * `imgHeight` or beyond it is opaque with dark icons and the decoded name. Between the two,
     * alpha is offset/`imgHeight`×255, so 300 of 600 gives 127, and values of 219 and up snap to
     * opaque: 520 of 600 gives 221. Before the first layout `imgHeight` is 0, so any positive
     * offset takes the opaque branch.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (t <= 0) {
            initImmersionBar(0.3f, R.color.transparent);
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            titleIBtnRight.setImageResource(R.mipmap.more_bai);
            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico),null, null, null);
            titleTvTitle.setText("");
            titleTvTitle.setVisibility(View.GONE);
        } else if(t>=imgHeight) {
            initImmersionBar(1.0f, R.color.c_26252C);
            rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleIBtnRight.setImageResource(R.mipmap.more);
            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico_black),null, null, null);
            if(!TextUtils.isEmpty(tvName.getText().toString())){
                String s = EmojiUtils.decode(tvName.getText().toString());
                titleTvTitle.setText(s);
            }else{
                titleTvTitle.setText(tvName.getText().toString());
            }
            titleTvTitle.setVisibility(View.VISIBLE);
        }else{
            // Division is done in float, because integer division would give 0 for every offset
            // below `imgHeight`.
            int alpha = (int) ((t / (float) imgHeight) * 255);
            initImmersionBar(1.0f, R.color.c_26252C);
            if (alpha>=219) {
                rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }else{
                rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
            titleTvTitle.setText(tvName.getText().toString());
            titleTvTitle.setVisibility(View.VISIBLE);
            titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleIBtnRight.setImageResource(R.mipmap.more);
            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico_black),null, null, null);
        }
        float r = t / (float) imgHeight;
        Log.e(TAG,"ah="+imgHeight+","+t+","+r+","+(int)(255*r));
    }

    private boolean isClick=true;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the title back button, including result 10030 after a follow, and also
        // releases the player before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isFollow){
                intent.putExtra("inFollow", inFollow);
                setResult(10030, intent);
            }
            if(mp!=null){
                mp.stop();
                mp.release();
                mp=null;
            }
            this.finish();
            return true;

        }
        // Only back is reported as handled here. Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Cached voice URL. Empty means it has not been fetched yet, and `returnTargetSound` fills it
     * before playing.
     */
    private String targetSound="";
    /**
     * Created with the activity and released, then nulled, in `onDestroy`, on back and after a
     * successful shield.
     */
    private MediaPlayer mp = new MediaPlayer();

    @Override
    public void returnTargetSound(VoiceIntroductionBean bean) {
        // Success stores the URL and plays it right away. Any other outcome closes the loading
        // dialog with an empty toast, which shows nothing.
        if(bean!=null&&bean.getData()!=null&&bean.getCode()==200){
            targetSound=bean.getData().getSound();
            playVoice();
        }else{
            closeLoadingDialog();
            showToast("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because the back and shield paths may already have released the
        // player.
        if(mp!=null){
            mp.stop();
            mp.release();
            mp=null;
        }
    }

    private PictureCropParameterStyle mCropParameterStyle;



    /**
     * 自定义相册主题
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
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中后颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信样式 标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头 白色
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 数字样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览字体色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        //相册列表底部不可预览字体色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表底部已完成色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底部未完成色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The crop style passes on the picture style's status-bar font setting, so the crop screen
        // and the picker screens stay consistent.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(),R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(),R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }
    /**
     * 计算GridView中item的总宽度和高度
     *
     * @param columnNumber 每行中item的个数
     * @param gridView     GridView对象
     */
    public void calGridViewSumWH(int columnNumber, GridViewForScrollView gridView) {
        // 获取gridview中adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // With no adapter there is nothing to measure, so the grid keeps its current size.
        if (listAdapter == null) {
            return;
        }
        // Width is one cell plus horizontal spacing, taken from the last item measured. Height
        // adds one item plus vertical spacing for each full row, and the bare item height for a
        // trailing partial row. For example, 5 items in 3 columns at 100×80 with spacing 10 give
        // 90+80 = 170 high and 110×3 = 330 wide.
        int totalHeight = 0;
        int totalWidth = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            // Passing 0 for both specs measures unconstrained, so each item reports its natural
            // size.
            listItem.measure(0, 0);
            totalWidth = listItem.getMeasuredWidth() + gridView.getHorizontalSpacing();
            if ((i + 1) % columnNumber == 0) {
                totalHeight += Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                        listItem.getMeasuredHeight() + gridView.getVerticalSpacing() :
                        listItem.getMeasuredHeight();
            }
            // 最后一行的高度
            if (i + 1 == count && (i + 1) % columnNumber != 0) {
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        // 低版本补充额外高度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            totalHeight += 20;
        }
        // Fewer items than columns shrinks the column count, and the width becomes one cell width
        // per item.
        if(listAdapter.getCount()<columnNumber){
            gridView.setNumColumns(listAdapter.getCount());
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        if(listAdapter.getCount()<columnNumber){
            params.width = totalWidth * listAdapter.getCount();
        }else{
            params.width = totalWidth *columnNumber;
        }
        gridView.setLayoutParams(params);
    }

    private String TAG = UserDetailsActivity.class.getSimpleName();

    /**
     * Counts the "already answered" replies seen in `returnGetSubject`. Once it reaches 2,
     * `returnAnswer` closes the question dialog instead of fetching again, and nothing here resets
     * it.
     */
    private int counter = 0;

    private QuestionsPresenter mQPresenter;
    private TargetSoundPresenter tPresenter;
    private CustomDialog mQDialog;

    /**
     * The current question id and its first two answer ids, which the dialog's tap handlers send
     * with `postAnswer`.
     */
    private int subjectId;

    private int likesAid;
    private int dislikesAid;

    private int[] COLORS = new int[]{Color.argb(100, 255, 92, 121), Color.argb(100, 255, 92, 121), Color.argb(100, 255, 92, 121)};

    /**
     * Only the first two answers are used, as the left and right choices, so a question must carry
     * at least two. A 202 reply saying every question is done closes the dialog. A 202 reply
     * saying this one is answered bumps `counter` and fetches another.
     */
    @Override
    public void returnGetSubject(QuestionsBean bean) {
        if (null != bean && bean.getCode() == 200) {
            if(bean.getData()!=null){
                List<QuestionsBean.DataBean.AnswerBean> answer = bean.getData().getAnswer();
                String subject = bean.getData().getSubject();
                subjectId = bean.getData().getId();
                likesAid = answer.get(0).getId();
                dislikesAid = answer.get(1).getId();

                showQuestionsDialog(answer, subject);
            }

            closeLoadingDialog();
        } else if (bean.getCode() == 202) {
            showToast(bean.getMsg());
            if (TextUtils.equals(bean.getMsg(),getResources().getString(R.string.you_have_answered_all_current_questions))) {
                if (null != mQDialog) {
                    mQDialog.dismiss();
                }
                closeLoadingDialog();
            } else if (TextUtils.equals(bean.getMsg(),getResources().getString(R.string.you_have_already_answered_this_question))) {
                counter++;
                mQPresenter.postGetSubject(token, uid);
            }
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }

    }

    /**
     * On success the next question is fetched. The matching section is always requested again
     * afterwards, so the percentage reflects the new answer.
     */
    @Override
    public void returnAnswer(BaseBean bean) {
        if (null != bean && bean.getCode() == 200) {
            mQPresenter.postGetSubject(token, uid);
        } else if (bean.getCode() == 202) {
            showToast(bean.getMsg());
            if (TextUtils.equals(bean.getMsg(),getResources().getString(R.string.you_have_answered_all_current_questions))) {
                if (null != mQDialog) {
                    mQDialog.dismiss();
                }
            } else if(TextUtils.equals(bean.getMsg(),getResources().getString(R.string.you_have_already_answered_this_question))) {

                if (counter < 2) {
                    mQPresenter.postGetSubject(token, uid);
                } else {
                    if (null != mQDialog) {
                        mQDialog.dismiss();
                    }
                }
            }

        } else {
            showToast(bean.getMsg());
        }
        if(rid==0){
            mPresenter.postGetMatching(token, uid, "", mobile);
        }else{
            mPresenter.postGetMatching(token, uid, rid+"", "");
        }

    }

    /**
     * A successful count continues straight to fetching a question.
     */
    @Override
    public void returnGetCount(QuestionsBean bean) {
        if (null != bean && bean.getCode() == 200) {
            mQPresenter.postGetSubject(token, uid);
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * Only the two gender notice keys open the apply dialog with code 205, using the fetched text
     * as its content. Any other key just closes the loading dialog.
     */
    @Override
    public void returnNotice(NoFunctionBean bean) {
        if(bean!=null&&bean.getCode()==200){
            val=bean.getData().getVal();
        }
        if(TextUtils.equals(sign,"qs-tubiaodianjitishi-nan")||TextUtils.equals(sign,"qs-tubiaodianjitishi-nv")){
            String title=getResources().getString(R.string.check_other_party_wechat_phone_qq);
            String val1 = val;
            String need_to_apply_for_certification = getResources().getString(R.string.need_to_apply_for_certification);
            String to_apply = getResources().getString(R.string.to_apply);
            showNoticeDialog(title,val1,to_apply,205);
        }else{
            closeLoadingDialog();
        }
    }

    /**
     * 显示只有两项选择
     */
    private void showQuestionsDialog(List<QuestionsBean.DataBean.AnswerBean> answerList, String subject) {

        // The same dialog object is reused for every question, so its views are looked up and
        // listeners replaced each time, and both choice marks start unchecked.
        TextView tvQuestion = mQDialog.findViewById(R.id.dialog_questions_tv_question);
        TextView tvLikes = mQDialog.findViewById(R.id.dialog_questions_tv_likes);
        TextView tvTitle = mQDialog.findViewById(R.id.dialog_questions_tv_title);
        TextView tvDislikes = mQDialog.findViewById(R.id.dialog_questions_tv_dislikes);
        TextView tvLeapfrog = mQDialog.findViewById(R.id.dialog_questions_tv_leapfrog);
        TextView tvChangeAllQuestion = mQDialog.findViewById(R.id.dialog_questions_tv_change_another_question);
        ImageView imgLikes = mQDialog.findViewById(R.id.dialog_questions_img_likes);

        LinearLayout llLikes = mQDialog.findViewById(R.id.dialog_questions_ll_likes);

        ImageView imgDislikes = mQDialog.findViewById(R.id.dialog_questions_img_dislikes);
        LinearLayout llDislikes =mQDialog.findViewById(R.id.dialog_questions_ll_dislikes);

        ImageView imgCancel = mQDialog.findViewById(R.id.dialog_questions_img_cancel);



        tvQuestion.setText(subject);
        tvTitle.setText(getResources().getString(R.string.three_views_survey));
        tvLikes.setText(answerList.get(0).getAnswer());
        tvDislikes.setText(answerList.get(1).getAnswer());

        imgLikes.setImageResource(R.mipmap.choose_normal);
        imgDislikes.setImageResource(R.mipmap.choose_normal);

        // The icon and the row around it do the same thing: mark that choice and send its answer
        // id. `returnAnswer` then loads the next question into this dialog.
        imgLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLikes.setImageResource(R.mipmap.zhengque);
                imgDislikes.setImageResource(R.mipmap.choose_normal);
                mQPresenter.postAnswer(token, uid, subjectId, likesAid);
            }
        });
        imgDislikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLikes.setImageResource(R.mipmap.choose_normal);
                imgDislikes.setImageResource(R.mipmap.zhengque);
                mQPresenter.postAnswer(token, uid, subjectId, dislikesAid);
            }
        });
        llLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLikes.setImageResource(R.mipmap.zhengque);
                imgDislikes.setImageResource(R.mipmap.choose_normal);
                mQPresenter.postAnswer(token, uid, subjectId, likesAid);
            }
        });
        llDislikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLikes.setImageResource(R.mipmap.choose_normal);
                imgDislikes.setImageResource(R.mipmap.zhengque);
                mQPresenter.postAnswer(token, uid, subjectId, dislikesAid);
            }
        });
        // Fetches a new question without answering, and the reply refills this dialog.
        tvChangeAllQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQPresenter.postGetSubject(token, uid);
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQDialog.dismiss();
            }
        });
        tvLeapfrog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQDialog.dismiss();
            }
        });
        if (null != mQDialog) {
            mQDialog.show();
        }
        mQDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                mQDialog.dismiss();
            }
        });

    }

    /**
     * Reloads for the new id and leaves the field `mobile` from the previous profile, so a new
     * intent without an id is looked up by that username. `getIntent()` still returns the launch
     * intent, because `setIntent` is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null&&intent.getExtras()!=null){
            rid=intent.getExtras().getInt("id");
            if(rid==0){
                mPresenter.postDetailed(token, uid, "", mobile);
            }else{
                mPresenter.postDetailed(token, uid, rid+"", "");
            }

        }
    }
}
