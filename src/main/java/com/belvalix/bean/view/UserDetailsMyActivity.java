/*
 * Shows a member's profile screen and the actions on it. initData asks for the profile by numeric
 * id, or by the username passed as targetId when the id extra is 0. returnDetails then fills the
 * header, album and text sections, stores the profile, and switches the page between the viewer's
 * own profile and another member's. It then requests labels, certifications, survey matching and
 * constellation data, and each of these has its own return method. Follow, block, not-interested,
 * chat (a chain of presenter checks ending in a conversation), voice playback, a reused survey
 * dialog and WeChat or QQ sharing start from clicks and finish in presenter callbacks. Shared
 * fields such as rid, mobile, mPersonalData, isFollow and the single MediaPlayer tie these paths
 * together, and the player is released and nulled when the page closes.
 */
package com.belvalix.bean.view;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import cn.leo.click.SingleClick;

import com.blankj.utilcode.utils.ToastUtils;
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
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.chat.MiMcChatActivity;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.chat.common.UserManager;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.QuestionsContract;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.contract.TargetSoundContract;
import com.belvalix.bean.contract.UserDetailsContract;
import com.belvalix.bean.entity.CertificationBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.PersonalLabelBean;
import com.belvalix.bean.entity.QuestionsBean;
import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.myview.CircleProgress;
import com.belvalix.bean.view.MyScrollView;
import com.belvalix.bean.presenter.QuestionsPresenter;
import com.belvalix.bean.presenter.StatusPresenter;
import com.belvalix.bean.presenter.TargetSoundPresenter;
import com.belvalix.bean.presenter.UserDetailsPresenter;
import com.belvalix.bean.utils.Constant;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SignUtil;
import com.belvalix.bean.utils.SpUtils;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiaomi.mimc.MIMCUser;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用户详细页面
 */
public class UserDetailsMyActivity extends BaseMyActivity implements UserDetailsContract.View, StatusContract.View, TargetSoundContract.View, QuestionsContract.View, MyScrollView.OnScrollChangedListener {

    /**
     * 弹框背景遮罩
     */
    @BindView(R.id.user_details_view_bg)
    View viewBg;
    /**
     * 标题布局
     */
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    /**
     * 滑动view
     */
    @BindView(R.id.user_details_sv)
    MyScrollView sv;
    /**
     * 文字
     */
    @BindView(R.id.user_details_ll_content)
    LinearLayout llContent;
    /**
     * 图片
     */
    @BindView(R.id.user_details_ll_img)
    LinearLayout llImg;
    /**
     * 照片墙
     */
    @BindView(R.id.user_details_fl_img)
    FrameLayout flImg;
    /**
     * 星座配对描述
     */
    @BindView(R.id.user_details_tv_describe)
    TextView tvDescribe;
    /**
     * 标题
     */
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    /**
     * 返回
     */
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    /**
     * 更多
     */
    @BindView(R.id.title_btn_right)
    ImageButton titleIBtnRight;
    /**
     * 分享
     */
    @BindView(R.id.title_tv_plus_right)
    TextView titleTvRight;

    /**
     * 头像
     */
    @BindView(R.id.user_details_cimg_head)
    CircleImageView cImgHead;
    /**
     * 会员标识
     */
    @BindView(R.id.user_details_img_grade)
    ImageView imgGrade;
    /**
     * 名字
     */
    @BindView(R.id.user_details_tv_name)
    TextView tvName;
    /**
     * 个性标签
     */
    @BindView(R.id.user_details_tfl_my)
    TagFlowLayout tflMy;
    /**
     * 爱好的标签
     */
    @BindView(R.id.user_details_lvs_hobby)
    ListViewForScrollView lvsHobby;
    /**
     * 所有标签
     */
    @BindView(R.id.user_details_ll_all_label)
    LinearLayout llAllLabel;
    /**
     * 爱好
     */
    @BindView(R.id.user_details_ll_hobby)
    LinearLayout llHobby;
    /**
     * 评价数量
     */
    @BindView(R.id.user_details_tv_evaluate_num)
    TextView tvEvaluateNum;
    /**
     * 评价up
     */
    @BindView(R.id.user_details_tv_evaluate_up)
    TextView tvEvaluateUp;
    /**
     * 评价down
     */
    @BindView(R.id.user_details_tv_evaluate_down)
    TextView tvEvaluateDown;
    /**
     * 简介
     */
    @BindView(R.id.user_details_tfl_introduce)
    TagFlowLayout tfIntroduce;
    /**
     * 听我心声
     */
    @BindView(R.id.what_user_details_tv_listen_heart)
    TextView whatTvListenHeart;
    /**
     * 征婚宣言
     */
    @BindView(R.id.user_details_tv_listen_heart)
    TextView tvListenHeart;
    /**
     * 照片墙提示
     */
    @BindView(R.id.user_details_tv_album)
    TextView tvAlbum;
    /**
     * 照片墙列表
     */
    @BindView(R.id.user_details_rl_album)
    RecyclerView rlAlbum;

    /**
     * 三观匹配出的标签
     */
    @BindView(R.id.user_details_gsv_chat_impression)
    TagFlowLayout gsvChatImpression;
    /**
     * 三观匹配
     */
    @BindView(R.id.user_details_ll_chat_impression)
    LinearLayout llChatImpression;
    /**
     * 的三观
     */
    @BindView(R.id.user_details_tv_chat_impression)
    TextView tvChatImpression;
    /**
     * 认证
     */
    @BindView(R.id.user_details_gsv_certification)
    GridViewForScrollView gsvCertification;
    /**
     * 它的认证
     */
    @BindView(R.id.user_details_tv_its_certification)
    TextView tvItsCertification;
    /**
     * 会员图标
     */
    @BindView(R.id.user_details_img_king)
    ImageView imgKing;
    /**
     * 双方
     */
    @BindView(R.id.user_details_tv_both_parties)
    TextView tvBothParties;
    /**
     * 答案
     */
    @BindView(R.id.user_details_tv_same_answer)
    TextView tvSameAnswer;
    /**
     * 匹配评价
     */
    @BindView(R.id.user_details_tv_compatibility)
    TextView tvCompatibility;
    /**
     * 匹配度进度
     */
    @BindView(R.id.user_details_pb_progress)
    CircleProgress userDetailsPbProgress;
    /**
     * 匹配度
     */
    @BindView(R.id.user_details_tv_progress)
    TextView tvProgress;
    /**
     * 星座测速配伍
     */
    @BindView(R.id.user_details_ll_constellation_speed_dating)
    LinearLayout llConstellationSpeedDating;
    /**
     * 配伍指数
     */
    @BindView(R.id.user_details_sb_matching_index)
    StarBar sbMatchingIndex;
    /**
     * 两心相印指数
     */
    @BindView(R.id.user_details_sb_two_love_index)
    StarBar sbTwoLoveIndex;
    /**
     * 天长地久指数
     */
    @BindView(R.id.user_details_sb_everlasting_index)
    StarBar sbEverlastingIndex;

    /**
     * 三观匹配
     */
    @BindView(R.id.user_details_ll_three_view_matching)
    LinearLayout llThreeViewMatching;
    /**
     * 交友条件
     */
    @BindView(R.id.user_details_tv_making_friends_conditions)
    TextView tvMakingFriendsConditions;

    /**
     * 底部按钮
     */
    @BindView(R.id.user_details_ll_bottom)
    LinearLayout llBottom;
    /**
     * 语音简介
     */
    @BindView(R.id.user_details_img_voice_introduction)
    ImageView imgVoiceIntroduction;
    /**
     * follow
     */
    @BindView(R.id.user_details_ll_follow)
    LinearLayout llFollow;
    /**
     * chat
     */
    @BindView(R.id.user_details_ll_chat)
    LinearLayout llChat;

    /**
     * Tag strings for the personal label flow layout. initLabelData creates this list once and
     * hands it to mMyLabelAdapter, and returnGetLabel clears and refills this same object. That
     * keeps the adapter looking at the current tags; assigning a new list here would detach it
     * from the adapter.
     */
    private List<String> label;
    /**
     * Hobby groups, one entry for each label group after the first in the label reply. Each entry
     * carries its tag list, a category icon and the type text. mHobbyLabelAdapter shows them in
     * lvsHobby, and the list is refilled in place like the personal tags.
     */
    private List<PersonalLabelBean.DataBean.HobbyLabelBean> mHobbyLabelList;

    /**
     * 圆形进度条的渐变颜色数组
     */
    private int[] COLORS = new int[]{Color.argb(100, 255, 92, 121), Color.argb(100, 255, 92, 121), Color.argb(100, 255, 92, 121)};
    /**
     * 图像地址
     */
    private String head, nickname, mobile;


    /**
     * Survey dialog built once in onCreate from dialog_questions and reused for each question.
     * showQuestionsDialog rebinds its texts and click handlers for every new subject, and
     * returnGetSubject or returnAnswer dismiss it when the server reports nothing left to answer.
     */
    CustomDialog mQDialog;
    /**
     * Fetches survey subjects and posts answers; its replies arrive in returnGetSubject,
     * returnAnswer and returnGetCount.
     */
    QuestionsPresenter mQPresenter;

    /**
     * 进入动画
     */
    private TranslateAnimation mShowAction;
    /**
     * 退出动画
     */
    TranslateAnimation mHiddenAction;
    /**
     * 弹框
     */
    SupportPopupWindow mPopup;
    /**
     * 新建意图
     */
    Intent intent;
    /**
     * 每次点击进行的动作是否执行
     */
    private boolean isClick = true;
    /**
     * Scratch drawable id set by the type-to-icon mapping in returnGetLabel and
     * returnGetAllCertification. The field is shared and not cleared between items, so a type that
     * matches no case reuses whichever icon was set last, or 0 if none was set yet.
     */
    private int image;
    /**
     * Counts how often returnGetSubject asked again after the server said the current subject was
     * already answered. returnAnswer asks again only while this is below 2 and otherwise dismisses
     * the dialog. This class only ever increments it.
     */
    private int counter;
    /**
     * Presenter for data about, and actions on, the viewed member: detail, label, certification,
     * matching and constellation lookups, plus follow, block, not-interested and the postIsMind
     * step of the chat checks.
     */
    UserDetailsPresenter mPresenter;

    /**
     * Presenter for the first two chat checks, postResultCheck and postIsClose. Both send only the
     * viewer's token and uid.
     */
    private StatusPresenter sPresenter;
    /**
     * 认证
     */
    private List<CertificationBean.DataBean> mCertificationList;
    private CertificationAdapter mCertificationAdapter;

    private List<ImageItem> mImageList;
    private HorizontalImageAdapter mImageAdapter;

    private PublicLabelAdapter mMyLabelAdapter;//标签
    private PublicLabelAdapter mIntroduceAdapter;//简介
    private PublicLabelAdapter mPLabelAdapter;//三观匹配出的标签
    private PersonalLabelAdapter mHobbyLabelAdapter;//爱好标签
    /**
     * Data from the last successful detail reply, null before it arrives. Its username is compared
     * with the stored login username to tell the viewer's own profile from another member's, and
     * createConversation reads the chat username from it.
     */
    PersonalBean.DataBean mPersonalData;
    /**
     * Requests the voice introduction source; the reply goes to returnTargetSound.
     */
    private TargetSoundPresenter tPresenter;

    /**
     * type is scratch text reused by the label and certification loops. men, women, menHead and
     * womenHead come from the constellation reply and are passed on to
     * ConstellationMatchingActivity; they stay null if that reply never succeeded. targetSound
     * holds the voice source; it starts empty, and an empty value makes a voice tap fetch it
     * first.
     */
    private String type, men, women, menHead, womenHead, targetSound = "";
    /**
     * imgHeight is the scroll offset at which the title bar becomes fully opaque. It is measured
     * once after the first layout and is 0 until then. height is measured at the same time and is
     * only logged.
     */
    private int height, imgHeight;
    private String TAG = UserDetailsMyActivity.class.getSimpleName();

    /**
     * The one player used for the voice introduction. The title back button, the back key, a
     * successful not-interested reply and onDestroy stop and release it and set it to null. Each
     * of those four paths checks for null first, so the release happens once.
     */
    private MediaPlayer mp = new MediaPlayer();
    /**
     * Frame animation of the voice icon, taken from the icon's drawable in playVoice. It starts
     * when the stream is prepared and stops on completion or when the user taps to stop.
     */
    private AnimationDrawable mVoiceAnimation;
    /**
     * 是否关注
     */
    boolean isFollow = false;
    /**
     * 关注状态
     */
    int inFollow;
    /**
     * 个人主页名片传递过来的
     */
    int rid;
    /**
     * 当前登录用户id
     */
    int uid;
    /**
     * token
     */
    String token;
    /**
     * 问题id
     */
    int subjectId;
    /**
     * 点赞
     */
    int likesAid;
    /**
     * 点踩
     */
    int dislikesAid;
    /**
     * Signed request map for the latest survey answer; each answer tap rebuilds it before calling
     * postAnswer.
     */
    Map<String, String> params;

    /**
     * 分享图像链接
     */
    private String shareImageLink = "http://app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * 分享链接
     */
    String shareUrlLink = "";
    /**
     * 分享标题
     */
    String shareTitle = "";
    /**
     * 分享内容
     */
    String shareContent = "";
    /**
     * 图片预览样式
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Crop style built alongside the preview style in getWeChatStyle, using the same status bar
     * font flag.
     */
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * Tencent SDK instance for a QQ or Qzone share in progress. It is set just before sharing and
     * cleared by mIUiListener, and onActivityResult forwards results to the SDK only while it is
     * non-null.
     */
    private Tencent tencent = null;

    /**
     * The setup order matters. ButterKnife.bind must run before initView and the later steps
     * because they use the bound views. initData sends the first detail request and builds the
     * album list that returnDetails fills. initAnimation has to come before any popup, since
     * initSortPopup plays mShowAction and mHiddenAction.
     */
    @Override
    @RequiresApi(api = 23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        initView();
        initAnimation();
        initData();
        initImmersionBar(0.3f, R.color.transparent);
        this.intent = new Intent();
        getWeChatStyle();
        initLabelData();
        initCertificationData();
        this.userDetailsPbProgress.setGradientColors(this.COLORS);
        this.mQDialog = new CustomDialog(this, R.layout.dialog_questions);
    }

    /**
     * Applies the status bar look: the given alpha and colour, with light icons. The page starts
     * at alpha 0.3 over a transparent colour, and onScrollChanged switches between that and full
     * alpha over c_26252C as the header scrolls.
     */
    private void initImmersionBar(float alpha, int color) {
        ImmersionBar.with(this).statusBarAlpha(alpha).statusBarColor(color).statusBarDarkFont(false).init();
    }

    /**
     * Creates the label and hobby lists and binds them to their adapters before any label reply
     * can fill them. lvsHobby is made non-focusable so the nested list does not take focus inside
     * the scroll view.
     */
    private void initLabelData() {
        this.label = new ArrayList();
        this.mMyLabelAdapter = new PublicLabelAdapter(this.label, this);
        this.tflMy.setAdapter(this.mMyLabelAdapter);
        this.mMyLabelAdapter.setWhereFrom(R.mipmap.biaoqian);
        this.lvsHobby.setFocusable(false);
        this.mHobbyLabelList = new ArrayList();
        this.mHobbyLabelAdapter = new PersonalLabelAdapter(this.mHobbyLabelList, this);
        this.lvsHobby.setAdapter(this.mHobbyLabelAdapter);
        this.mHobbyLabelAdapter.setWhereFrom("1");
    }

    /**
     * Binds an empty certification list to the grid; returnGetAllCertification later fills this
     * same list and notifies the adapter.
     */
    private void initCertificationData() {
        this.mCertificationList = new ArrayList();
        this.mCertificationAdapter = new CertificationAdapter(this.mCertificationList, this);
        this.gsvCertification.setAdapter(this.mCertificationAdapter);
    }

    /**
     * The token and uid come from the saved login record; id and targetId come from the launch
     * extras. rid names the profile by numeric id and mobile names it by username. Bundle.getInt
     * gives 0 when id is missing, and 0 switches the first request to a username lookup.
     */
    private void initData() {
        this.token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        this.uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        this.rid = getIntent().getExtras().getInt("id");
        this.mobile = getIntent().getExtras().getString("targetId");
        this.mPresenter = new UserDetailsPresenter(this);
        this.mQPresenter = new QuestionsPresenter(this);
        this.sPresenter = new StatusPresenter(this);
        this.tPresenter = new TargetSoundPresenter(this);
        showLoadingDialog();
        // With rid 0 the request sends an empty id and the username; otherwise it sends the id and
        // an empty username. The same choice is made wherever the profile is queried again.
        if (this.rid == 0) {
            this.mPresenter.postDetailed(this.token, this.uid, "", this.mobile);
        } else {
            this.mPresenter.postDetailed(this.token, this.uid, rid + "", "");
        }
        // Album photos scroll horizontally. mImageList is the list object shared with the adapter,
        // and returnDetails clears and refills it.
        this.mImageList = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.rlAlbum.setLayoutManager(linearLayoutManager);
        this.mImageAdapter = new HorizontalImageAdapter(this, this.mImageList);
        this.rlAlbum.setAdapter(this.mImageAdapter);
        this.mImageAdapter.setCallBack(new HorizontalImageAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on any album photo opens album management, the same as a tap on the album
                // caption. whereFrom is "1" when the profile username equals the logged-in
                // username. Otherwise it is "2" and the shown nickname goes along. Request code
                // 10031 brings the result back to onActivityResult.
                if (UserDetailsMyActivity.this.mPersonalData != null && UserDetailsMyActivity.this.mPersonalData.getUsername() != null && UserDetailsMyActivity.this != null && SpUtils.getLoginRecordLandBean(UserDetailsMyActivity.this) != null) {
                    UserDetailsMyActivity.this.intent = new Intent(UserDetailsMyActivity.this, AlbumManagementActivity.class);
                    if (TextUtils.equals(UserDetailsMyActivity.this.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(UserDetailsMyActivity.this).getData().getUsername())) {
                        UserDetailsMyActivity.this.intent.putExtra("whereFrom", "1");
                    } else {
                        UserDetailsMyActivity.this.intent.putExtra("whereFrom", "2");
                        UserDetailsMyActivity.this.intent.putExtra("nickname", UserDetailsMyActivity.this.tvName.getText().toString());
                    }
                    UserDetailsMyActivity.this.intent.putExtra("id", UserDetailsMyActivity.this.rid);
                    UserDetailsMyActivity.this.startActivityForResult(UserDetailsMyActivity.this.intent, 10031);
                }
            }
        });
    }

    /**
     * The title bar starts transparent with white back and more icons; onScrollChanged later swaps
     * them for grey ones. The right button opens the operation menu.
     */
    @RequiresApi(api = 23)
    private void initView() {
        this.gsvCertification.setFocusable(false);
        this.titleIBtnBack.setVisibility(View.VISIBLE);
        this.titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        this.titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful follow on this page the caller gets result 10030 with the
                // current inFollow. The player is stopped, released and nulled before finishing,
                // so onDestroy does not release it a second time.
                if (UserDetailsMyActivity.this.isFollow) {
                    UserDetailsMyActivity.this.intent.putExtra("inFollow", UserDetailsMyActivity.this.inFollow);
                    UserDetailsMyActivity.this.setResult(10030, UserDetailsMyActivity.this.intent);
                }
                if (UserDetailsMyActivity.this.mp != null) {
                    UserDetailsMyActivity.this.mp.stop();
                    UserDetailsMyActivity.this.mp.release();
                    UserDetailsMyActivity.this.mp = null;
                }
                UserDetailsMyActivity.this.finish();
            }
        });
        this.titleIBtnRight.setVisibility(View.VISIBLE);
        this.titleIBtnRight.setImageResource(R.mipmap.more_bai);
        this.titleIBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDetailsMyActivity.this.initSortPopup();
            }
        });
        this.rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        this.sv.setOnScrollListener(this);
        // View sizes exist only after layout, so they are read in the first global layout pass,
        // and the listener then removes itself so the measuring happens once. imgHeight is llImg's
        // top plus its measured height, that is its bottom edge within its parent: top 0 and
        // height 600 give 600.
        this.sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                UserDetailsMyActivity.this.height = UserDetailsMyActivity.this.sv.getHeight() - UserDetailsMyActivity.this.llContent.getHeight();
                UserDetailsMyActivity.this.imgHeight = UserDetailsMyActivity.this.llImg.getTop() + UserDetailsMyActivity.this.llImg.getMeasuredHeight();
                Log.e(UserDetailsMyActivity.this.TAG, "" + UserDetailsMyActivity.this.height);
                UserDetailsMyActivity.this.sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * While a QQ share is active (tencent non-null), the result goes to the QQ SDK first, and
     * share results for REQUEST_API are also passed to handleResultData. Result 11012 for request
     * 11011, and result 11008 for request 10031, both drop the member: a DislikeEventBean is
     * posted when rid is known and the page closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (this.tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.mIUiListener);
            if (requestCode == Constants.REQUEST_API && (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE)) {
                Tencent.handleResultData(data, this.mIUiListener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11011) {
            if (resultCode == 11012) {
                if (this.rid != 0) {
                    EventBus.getDefault().post(new DislikeEventBean(this.rid, Boolean.TRUE.booleanValue()));
                }
                finish();
            }
        } else if (requestCode == 10031) {
            if (resultCode == 11008) {
                if (this.rid != 0) {
                    EventBus.getDefault().post(new DislikeEventBean(this.rid, Boolean.TRUE.booleanValue()));
                }
                finish();
                return;
            }
            // Any other return from album management or chat (request 10031) re-enables the survey
            // buttons and reloads the profile, by username when rid is still 0.
            this.isClick = true;
            showLoadingDialog();
            if (this.rid == 0) {
                this.mPresenter.postDetailed(this.token, this.uid, "", this.mobile);
            } else {
                this.mPresenter.postDetailed(this.token, this.uid, rid + "", "");
            }
        }
    }

    /**
     * Breaks the list into rows of white labels inside linearLayout, clearing old rows first and
     * hiding the container when the list is empty. Each label adds a weight by its length: 1 below
     * 4 characters, 2 for 4 to 7, and 3 for 8 or more. A row is closed as soon as its weight
     * reaches 4, so one row holds a weight of 4 to 6.
     */
    private void initLabel(List<String> list, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        int size = list.size();
        if (size == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // The margins are raw pixels, not dp.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(10, 3, 10, 3);
        // Labels collected for the row being built; the list is emptied each time a row is added
        // to the container.
        ArrayList rowLabels = new ArrayList();
        int rowWeight = 0;
        for (int index = 0; index < size; index++) {
            String text = list.get(index);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int length = text.length();
            // Example: "abc" (1), "abcde" (2) and "ab" (1) reach weight 4 and close one row. A
            // following 9-character label (3) then waits, and if the list ends there it goes alone
            // into the final row.
            if (length < 4) {
                rowWeight++;
            } else if (length < 8) {
                rowWeight += 2;
            } else {
                rowWeight += 3;
            }
            labelParams.gravity = Gravity.CENTER;
            // Each label is inflated without a parent, so item_label's own layout params are not
            // applied. The labelParams set below supply the wrap-content size and centre gravity.
            AppCompatTextView tvLabel = (AppCompatTextView) LayoutInflater.from(this).inflate(R.layout.item_label, null);
            tvLabel.setTextColor(getResources().getColor(R.color.white));
            tvLabel.setBackgroundColor(Color.TRANSPARENT);
            tvLabel.setGravity(Gravity.CENTER);
            tvLabel.setTextSize(14.0f);
            tvLabel.setText(text);
            tvLabel.setTag(text);
            tvLabel.setLayoutParams(labelParams);
            rowLabels.add(tvLabel);
            if (rowWeight >= 4) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // The same rowParams instance is shared by every row, so changing it changes the
                // margins of all rows.
                row.setLayoutParams(rowParams);
                Iterator it = rowLabels.iterator();
                while (it.hasNext()) {
                    row.addView((TextView) it.next());
                }
                linearLayout.addView(row);
                rowLabels.clear();
                rowWeight = 0;
            }
        }
        // Leftover labels whose weight never reached 4 (at most three labels, weight 1 to 3) form
        // the last row.
        if (!rowLabels.isEmpty()) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(rowParams);
            Iterator it = rowLabels.iterator();
            while (it.hasNext()) {
                row.addView((TextView) it.next());
            }
            linearLayout.addView(row);
            rowLabels.clear();
        }
    }

    /** Click body run by UserDetailsMyActivity$AjcClosure1. */
    static final void onViewClicked_aroundBody0(UserDetailsMyActivity activity, View view, JoinPoint point) {
        activity.onViewClicked(view);
    }

    /**
     * Handles the bound clicks, one branch per control. Actions that need the server show the
     * loading dialog and leave it for the reply handler to close. The voice lookup chooses between
     * rid and mobile, while the follow request always sends rid as it stands.
     */
    @SingleClick
    @OnClick({R.id.user_details_cimg_head, R.id.user_details_ll_follow, R.id.user_details_ll_chat, R.id.what_user_details_tv_listen_heart, R.id.user_details_tv_album, R.id.user_details_tv_conditions, R.id.user_details_ll_voice_introduction, R.id.user_details_img_voice_introduction, R.id.user_details_tv_participate_survey, R.id.user_details_ll_constellation_speed_dating, R.id.title_tv_plus_right, R.id.user_details_tv_introduce})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.title_tv_plus_right:
                showInvitationDialog();
                return;
            case R.id.user_details_cimg_head:
                // The avatar preview goes through the multi-image preview path with a single
                // entry. One ImageItem with an empty id and the head URL becomes a LocalMedia of
                // type image/jpeg, which opens at index 0 with the dark style from getWeChatStyle.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new ImageItem("", this.head));
                ArrayList<LocalMedia> arrayList2 = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList2.add(LocalMediaUtils.create(((ImageItem) arrayList.get(i)).picId, ((ImageItem) arrayList.get(i)).path, "image/jpeg"));
                }
                PreviewPicturesUtils.preview(this, arrayList2, this.mPictureParameterStyle, 0);
                return;
            case R.id.user_details_img_voice_introduction:
            case R.id.user_details_ll_voice_introduction:
                // The voice controls toggle playback. When not playing, targetSound is played if
                // it is already known; otherwise it is fetched and returnTargetSound starts
                // playback. When playing, the icon animation stops, the player is reset so it can
                // be prepared again, and the icon is set back.
                if (!this.mp.isPlaying()) {
                    showLoadingDialog();
                    if (TextUtils.isEmpty(this.targetSound)) {
                        if (this.rid == 0) {
                            this.tPresenter.postTargetSound(this.token, this.uid, this.mobile);
                            return;
                        } else {
                            this.tPresenter.postTargetSound(this.token, this.uid, this.rid);
                            return;
                        }
                    } else {
                        playVoice();
                        return;
                    }
                } else {
                    closeLoadingDialog();
                    if (this.mVoiceAnimation != null) {
                        this.mVoiceAnimation.stop();
                    }
                    this.mp.reset();
                    this.imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
                    return;
                }
            // Chat starts a chain of checks: returnResultCheck, then returnIsClose, then
            // returnIsMind. The conversation opens only if each step allows it.
            case R.id.user_details_ll_chat:
                showLoadingDialog();
                this.sPresenter.postResultCheck(this.token, this.uid);
                return;
            // The names and avatars passed on come from the last successful constellation reply.
            case R.id.user_details_ll_constellation_speed_dating:
                this.intent = new Intent(this, ConstellationMatchingActivity.class);
                this.intent.putExtra("men", this.men);
                this.intent.putExtra("menHead", this.menHead);
                this.intent.putExtra("women", this.women);
                this.intent.putExtra("womenHead", this.womenHead);
                startActivity(this.intent);
                return;
            // A successful follow reply reloads the details, and that reload updates the follow
            // button and posts the follow event.
            case R.id.user_details_ll_follow:
                showLoadingDialog();
                this.mPresenter.postFollow(this.token, this.uid, this.rid);
                return;
            // Does the same as an album photo tap. Before the first detail reply nothing happens,
            // because mPersonalData is still null.
            case R.id.user_details_tv_album:
                if (this.mPersonalData != null && this.mPersonalData.getUsername() != null && SpUtils.getLoginRecordLandBean(this) != null) {
                    this.intent = new Intent(this, AlbumManagementActivity.class);
                    if (TextUtils.equals(this.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                        this.intent.putExtra("whereFrom", "1");
                    } else {
                        this.intent.putExtra("whereFrom", "2");
                        this.intent.putExtra("nickname", this.tvName.getText().toString());
                    }
                    this.intent.putExtra("id", this.rid);
                    startActivityForResult(this.intent, 10031);
                    return;
                }
                return;
            case R.id.user_details_tv_conditions:
            case R.id.user_details_tv_introduce:
            // These three text entries open the full information page for rid.
            case R.id.what_user_details_tv_listen_heart:
                this.intent = new Intent(this, AllUserInformationActivity.class);
                this.intent.putExtra("id", this.rid);
                startActivity(this.intent);
                return;
            // Fetches a survey question; returnGetSubject shows the dialog when the reply carries
            // one.
            case R.id.user_details_tv_participate_survey:
                showLoadingDialog();
                this.mQPresenter.postGetSubject(this.token, this.uid);
                return;
            default:
                return;
        }
    }

    /**
     * Plays targetSound from the start. An empty source shows a "no voice introduction yet" toast
     * and closes the loading dialog. Otherwise the player is reset first, because setDataSource is
     * valid only on an idle player and the same player may have played before. Any exception
     * during setup is logged and the dialog is closed.
     */
    public void playVoice() {
        if (TextUtils.isEmpty(this.targetSound)) {
            showToast("还没有语音简介哦~");
            closeLoadingDialog();
            return;
        }
        // voice_play must resolve to an AnimationDrawable, since the icon's drawable is cast to
        // one. Its frames run from onPrepared until completion or a stop tap.
        this.imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
        this.mVoiceAnimation = (AnimationDrawable) this.imgVoiceIntroduction.getDrawable();
        try {
            this.mp.reset();
            this.mp.setDataSource(this.targetSound);
            this.mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync() returns at once; playback starts from the prepared listener below.
            this.mp.prepareAsync();
            this.mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    UserDetailsMyActivity.this.mVoiceAnimation.start();
                    mediaPlayer.start();
                }
            });
            this.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    UserDetailsMyActivity.this.mVoiceAnimation.stop();
                    mediaPlayer.reset();
                    UserDetailsMyActivity.this.imgVoiceIntroduction.setImageResource(R.drawable.voice_play);
                }
            });
            this.mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                    // The first non-zero buffering percentage closes the loading dialog, so the
                    // dialog covers only the wait for data.
                    Log.e("Progress:", "缓存进度" + percent + "%");
                    if (percent != 0) {
                        UserDetailsMyActivity.this.closeLoadingDialog();
                    }
                }
            });
            // prepareAsync reports a stream that fails to load here rather than by throwing.
            // Returning false lets the completion listener reset the player.
            this.mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    UserDetailsMyActivity.this.closeLoadingDialog();
                    return false;
                }
            });
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
            Log.e(this.TAG, e.getMessage());
        }
    }

    /**
     * 分享弹框
     */
    public void showInvitationDialog() {
        // Bottom share sheet. Every handler dismisses the sheet, then shares to a WeChat chat
        // (scene 0), the WeChat timeline (scene 1), a QQ friend or Qzone, or copies shareUrlLink.
        // The share link and title are set in returnDetails and are empty strings until then.
        final CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCancelable(true);
        LinearLayout llWeChatFriend = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout llWeChatFriendCircle = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout llQQFriend = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout llQQZone = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout llCopyLinks = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_copy_links);
        ((TextView) customDialog.findViewById(R.id.dialog_tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        llWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                UserDetailsMyActivity.this.weChatShare(0);
            }
        });
        llWeChatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                UserDetailsMyActivity.this.weChatShare(1);
            }
        });
        llQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                UserDetailsMyActivity.this.shareToQQ();
            }
        });
        llQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                UserDetailsMyActivity.this.shareToQQZone();
            }
        });
        llCopyLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDetailsMyActivity.this.copyString(UserDetailsMyActivity.this.shareUrlLink);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Puts the text on the clipboard as plain text and shows a success toast when the clipboard
     * then reports a clip. Before the first detail reply shareUrlLink is empty, so an empty string
     * is copied.
     */
    public void copyString(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy text", text));
        if (clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            ClipData.Item itemAt = primaryClip.getItemAt(0);
            primaryClip.getDescription().getLabel().toString();
            itemAt.getText().toString();
            showToast("复制成功");
        }
    }

    /**
     * When the WeChat API object exists and reports WeChat as not installed, only a toast is
     * shown. Otherwise the share image is loaded asynchronously, and the web-page request is built
     * in the load callback with the bitmap as thumbnail. If the image fails to load, the callback
     * used here never runs and nothing is sent.
     */
    public void weChatShare(final int scene) {
        if (WelcomeApplication.mWxApi != null && !WelcomeApplication.mWxApi.isWXAppInstalled()) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
        } else {
            ImageLoader.getInstance().loadImage(this.shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    super.onLoadingComplete(imageUri, view, bitmap);
                    WXWebpageObject wXWebpageObject = new WXWebpageObject();
                    wXWebpageObject.webpageUrl = UserDetailsMyActivity.this.shareUrlLink;
                    WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
                    wXMediaMessage.title = UserDetailsMyActivity.this.shareTitle;
                    wXMediaMessage.description = UserDetailsMyActivity.this.shareContent;
                    wXMediaMessage.setThumbImage(bitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A millisecond timestamp tags the request so that its reply can be matched to
                    // it.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wXMediaMessage;
                    // Scene 0 is WXSceneSession (a chat) and 1 is WXSceneTimeline; any scene other
                    // than 0 goes to the timeline.
                    req.scene = scene == 0 ? 0 : 1;
                    WelcomeApplication.mWxApi.sendReq(req);
                    Log.e("Share", UserDetailsMyActivity.this.shareContent + UserDetailsMyActivity.this.shareTitle + UserDetailsMyActivity.this.shareUrlLink);
                }
            });
        }
    }

    /**
     * Qzone takes its image as a list under imageUrl, while shareToQQ passes a single string. Both
     * use req_type 1 and the same title, summary and target page. The new Tencent instance is kept
     * in tencent so onActivityResult routes the share result to mIUiListener.
     */
    final void shareToQQZone() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.shareTitle);
        bundle.putString("summary", this.shareContent);
        bundle.putString("targetUrl", this.shareUrlLink);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.shareImageLink);
        bundle.putStringArrayList("imageUrl", arrayList);
        bundle.putInt("cflag", 1);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        this.tencent.shareToQzone(this, bundle, this.mIUiListener);
    }

    /**
     * Shares to a QQ friend with the title, summary, target page, one image and the app name. The
     * reply returns the same way as for shareToQQZone.
     */
    public void shareToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.shareTitle);
        bundle.putString("summary", this.shareContent);
        bundle.putString("targetUrl", this.shareUrlLink);
        bundle.putString("imageUrl", this.shareImageLink);
        bundle.putString("appName", getString(R.string.app_name));
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        this.tencent.shareToQQ(this, bundle, this.mIUiListener);
    }

    /**
     * Reply listener for both QQ shares. All three outcomes set tencent back to null, which stops
     * onActivityResult from forwarding later results to the SDK.
     */
    public IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject response) {
            UserDetailsMyActivity.this.showToast(UserDetailsMyActivity.this.getResources().getString(R.string.share_success));
            UserDetailsMyActivity.this.tencent = null;
        }

        @Override
        public void onError(UiError uiError) {
            // With an error detail, the toast reads share-failed followed by the detail. Without
            // one, the error message is shown if it is non-empty, and nothing is shown otherwise.
            if (uiError.errorDetail == null) {
                if (!TextUtils.isEmpty(uiError.errorMessage)) {
                    UserDetailsMyActivity.this.showToast(uiError.errorMessage);
                }
            } else {
                ToastUtils.showShortToast(UserDetailsMyActivity.this, UserDetailsMyActivity.this.getString(R.string.share_fail) + ":" + uiError.errorDetail);
            }
            UserDetailsMyActivity.this.tencent = null;
        }

        @Override
        public void onCancel() {
            UserDetailsMyActivity.this.tencent = null;
            ToastUtils.showShortToast(UserDetailsMyActivity.this, UserDetailsMyActivity.this.getString(R.string.canceled));
        }
    };

    /**
     * Builds the operation menu anew on each tap of the right title button, with complaint, block
     * and not-interested entries. Block sends postPullBlack for rid and not-interested sends
     * postShield, and both replies finish the page on success. A dim view slides in behind the
     * menu while it is open.
     */
    final void initSortPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_operation, null);
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_operation_tv_complaint);
        TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_operation_tv_pull_black);
        TextView textView3 = (TextView) inflate.findViewById(R.id.dialog_operation_tv_uninterested);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complaint entry closes the menu and requests the viewer's block list.
                UserDetailsMyActivity.this.mPopup.dismiss();
                UserDetailsMyActivity.this.showLoadingDialog();
                UserDetailsMyActivity.this.mPresenter.postGetBlackUserList(UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDetailsMyActivity.this.mPopup.dismiss();
                UserDetailsMyActivity.this.showLoadingDialog();
                UserDetailsMyActivity.this.mPresenter.postPullBlack(UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, "" + UserDetailsMyActivity.this.rid, "");
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The not-interested entry leaves the menu open while the request runs;
                // returnShield finishes the page on success.
                UserDetailsMyActivity.this.showLoadingDialog();
                UserDetailsMyActivity.this.mPresenter.postShield(UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.rid);
            }
        });
        this.mPopup = new SupportPopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mPopup.setOutsideTouchable(true);
        this.mPopup.setTouchable(true);
        this.mPopup.setFocusable(true);
        this.mPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        this.viewBg.setAnimation(this.mShowAction);
        this.viewBg.setVisibility(View.VISIBLE);
        int xOffset = dpToPx(10.0f);
        int yOffset = dpToPx(0.0f);
        // measure(0, 0) passes unspecified specs, which gives the menu's natural width before it
        // is shown.
        inflate.measure(0, 0);
        // The x offset right-aligns the menu with the button and then shifts it 10dp left.
        // Example: menu 300px, button 120px, and 10dp = 28px at density 2.75 give x = -300 + 120 -
        // 28 = -208, so the menu's right edge lands 28px inside the button's right edge.
        this.mPopup.showAsDropDown(this.titleIBtnRight, (-inflate.getMeasuredWidth()) + this.titleIBtnRight.getWidth() + (-xOffset), -yOffset);
        this.mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When the menu closes, the dim view slides out with mHiddenAction and is hidden.
                UserDetailsMyActivity.this.viewBg.setAnimation(UserDetailsMyActivity.this.mHiddenAction);
                UserDetailsMyActivity.this.viewBg.setVisibility(View.GONE);
                UserDetailsMyActivity.this.mPopup.dismiss();
            }
        });
    }

    /**
     * Both animations move the dim view by its own height over 200 ms. mShowAction goes from one
     * height above (-1.0) down to its place, and mHiddenAction goes from its place back up to
     * -1.0.
     */
    private void initAnimation() {
        this.mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        this.mShowAction.setDuration(200);

        this.mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        this.mHiddenAction.setDuration(200);
    }

    /**
     * Converts dp to pixels, rounding half away from zero. At density 2.75, 10dp gives 27.5 + 0.5
     * = 28, -10dp gives -27.5 - 0.5 = -28, and 0dp gives 0.
     */
    private int dpToPx(float dp) {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + (dp >= 0.0f ? 0.5f : -0.5f));
    }

    /**
     * Converts sp to pixels using the font scale, adding 0.5 before truncating: 14sp at
     * scaledDensity 3 gives 42.5, which casts to 42.
     */
    public int spToPx(float sp) {
        return (int) ((getContext().getResources().getDisplayMetrics().scaledDensity * sp) + 0.5f);
    }

    /**
     * On success, isFollow is set and the details are reloaded by rid. returnDetails then closes
     * the loading dialog, hides the follow button and posts a FollowEventBean with the new fan
     * count and inFollow.
     */
    @Override
    public void returnFollow(BaseBean baseBean) {
        if (baseBean == null || baseBean.getCode() != 200) {
            closeLoadingDialog();
            ToastUtils.showShortToast(this, baseBean.getMsg());
            return;
        }
        this.isFollow = true;
        this.mPresenter.postDetailed(this.token, this.uid, rid + "", "");
    }

    /**
     * On success: a toast, a DislikeEventBean for rid when it is known, result 10035 for the
     * caller, then finish. The loading dialog is closed whether or not the call succeeded.
     */
    @Override
    public void returnPullBlack(BaseBean baseBean) {
        if (baseBean == null || baseBean.getCode() != 200) {
            ToastUtils.showShortToast(this, baseBean.getMsg());
        } else {
            showToast("拉黑成功");
            if (this.rid != 0) {
                EventBus.getDefault().post(new DislikeEventBean(this.rid, Boolean.TRUE.booleanValue()));
            }
            setResult(10035);
            finish();
        }
        closeLoadingDialog();
    }

    /**
     * Works like returnPullBlack with a not-interested toast, and also stops and releases the
     * player before finishing.
     */
    @Override
    public void returnShield(BaseBean baseBean) {
        if (baseBean == null || baseBean.getCode() != 200) {
            ToastUtils.showShortToast(this, baseBean.getMsg());
        } else {
            showToast("设置为不感兴趣成功");
            if (this.rid != 0) {
                EventBus.getDefault().post(new DislikeEventBean(this.rid, Boolean.TRUE.booleanValue()));
            }
            setResult(10035);
            if (this.mp != null) {
                this.mp.stop();
                this.mp.release();
                this.mp = null;
            }
            finish();
        }
        closeLoadingDialog();
    }

    /**
     * Fills the page from a detail reply, then starts the label, certification, matching and
     * constellation requests, which go out after a failed reply too. On success, the viewer's own
     * profile hides the bottom bar and the more button and gets a share page keyed by the viewer's
     * uid. Another member's profile shows them and gets a share page keyed by that uid plus the
     * member's id.
     */
    @Override
    public void returnDetails(PersonalBean personalBean) {
        closeLoadingDialog();
        if (personalBean == null || personalBean.getCode() != 200) {
            ToastUtils.showShortToast(this, personalBean.getMsg());
        } else {
            PersonalBean.DataBean data = personalBean.getData();
            if (data != null) {
                // mobile takes the returned username, so later lookups made while rid is 0 use the
                // server's name for the member.
                this.mobile = data.getUsername();
                // 查看的是自己的资料
                if (TextUtils.equals(data.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                    this.shareUrlLink = "http://app.example/index.php/index/index/impression.html?uid=" + this.uid;
                    this.shareTitle = "快来说说在你眼里我是怎样的人？";
                    if (this.llBottom != null) {
                        this.llBottom.setVisibility(View.GONE);
                    }
                    if (this.titleIBtnRight != null) {
                        this.titleIBtnRight.setVisibility(View.GONE);
                    }
                } else {
                    this.shareUrlLink = "http://app.example/index.php/index/index/kaopu.html?uid=" + this.uid + "&pid=" + data.getId();
                    this.shareTitle = "你觉得这个人靠谱吗？"; //分享标题
                    if (this.llBottom != null) {
                        this.llBottom.setVisibility(View.VISIBLE);
                    }
                    if (this.titleIBtnRight != null) {
                        this.titleIBtnRight.setVisibility(View.VISIBLE);
                    }
                }
            }
            this.mPersonalData = data;
            // rid is replaced by the returned id, so after a successful reply with a non-zero id,
            // later requests take the id branch even if the page was opened by username.
            rid = mPersonalData.getId();
            // The fan count is used only in the FollowEventBean posted below.
            int fans = data.getFans();//粉丝
            this.inFollow = data.getIn_follow();
            data.getAge();
            data.getBirthday();
            this.nickname = data.getNickname();
            data.getId();
            data.getBlood();
            data.getCar();
            data.getChildren();
            data.getCompany();
            data.getEarns();
            data.getEducation();
            data.getGender();
            data.getHabitation();
            this.head = data.getHead();// 头像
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
            List<String> album = data.getAlbum();//相册
            data.getLabel();
            String friends = data.getFriends();
            if (this.tvMakingFriendsConditions != null) {
                this.tvMakingFriendsConditions.setText(friends);
            }
            // The album list is cleared before it is refilled, so reloads do not duplicate photos.
            // An empty or missing album hides both the caption and the strip.
            this.mImageList.clear();
            if (album == null || album.size() == 0) {
                this.tvAlbum.setVisibility(View.GONE);
                this.rlAlbum.setVisibility(View.GONE);
            } else {
                this.tvAlbum.setVisibility(View.VISIBLE);
                this.rlAlbum.setVisibility(View.VISIBLE);
                for (int i = 0; i < album.size(); i++) {
                    this.mImageList.add(new ImageItem("", album.get(i)));
                }
            }
            this.mImageAdapter.notifyDataSetChanged();
            // member 0 means no membership: white avatar border and both badges hidden. Any other
            // value gives the c_FFD431 border and shows both badges. The avatar loads with
            // image_touxiang as placeholder and error image.
            int member = data.getMember();// 会员
            if (!(this.cImgHead == null || this.imgGrade == null || this.imgKing == null)) {
                if (member == 0) {
                    this.cImgHead.setBorderColor(getResources().getColor(R.color.white));
                    this.imgGrade.setVisibility(View.GONE);
                    this.imgKing.setVisibility(View.GONE);
                } else {
                    this.cImgHead.setBorderColor(getResources().getColor(R.color.c_FFD431));
                    this.imgGrade.setVisibility(View.VISIBLE);
                    this.imgKing.setVisibility(View.VISIBLE);
                }
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang)).load(this.head).into(this.cImgHead);
            }
            if (this.llFollow != null) {
                // inFollow 0 means the viewer does not follow yet, so the follow button shows; any
                // other value hides it.
                if (this.inFollow == 0) {  // 0 == 不关注
                    this.llFollow.setVisibility(View.VISIBLE);
                } else {
                    this.llFollow.setVisibility(View.GONE);
                }
            }
            // The nickname and the declaration text are emoji-decoded before display; an empty
            // value is shown as it is.
            if (!TextUtils.isEmpty(this.nickname)) {
                this.nickname = EmojiUtils.decode(this.nickname);
            }
            if (this.tvName != null) {
                this.tvName.setText(this.nickname);
            }
            // Rating total, up and down counts are shown as plain numbers.
            this.tvEvaluateNum.setText(proper_no + "");
            this.tvEvaluateUp.setText(proper_like + "");
            this.tvEvaluateDown.setText(proper_bad + "");
            if (!TextUtils.isEmpty(listen)) {
                this.whatTvListenHeart.setVisibility(View.VISIBLE);
                this.tvListenHeart.setVisibility(View.VISIBLE);
                listen = EmojiUtils.decode(listen);
            } else {
                this.whatTvListenHeart.setVisibility(View.GONE);
                this.tvListenHeart.setVisibility(View.GONE);
            }
            this.tvListenHeart.setText(listen);
            // The introduction tags and matched labels get new adapters on every reply, unlike the
            // personal and hobby labels, which are refilled in place.
            List<String> introduce = data.getData();
            this.mIntroduceAdapter = new PublicLabelAdapter(introduce, this, 0);
            this.tfIntroduce.setAdapter(this.mIntroduceAdapter);
            List<String> effect = data.getEffect();
            if (effect == null || effect.size() == 0) {
                this.tvChatImpression.setVisibility(View.GONE);
                this.llChatImpression.setVisibility(View.GONE);
            } else {
                this.tvChatImpression.setVisibility(View.VISIBLE);
                this.llChatImpression.setVisibility(View.VISIBLE);
            }
            this.mPLabelAdapter = new PublicLabelAdapter(effect, this, R.mipmap.biaoqian);
            this.gsvChatImpression.setAdapter(this.mPLabelAdapter);
            this.mPLabelAdapter.setWhereFrom(R.mipmap.biaoqian);
            // Once a follow has succeeded, isFollow stays true, so this reply and every later
            // successful detail reply post a FollowEventBean with the current fans, inFollow and
            // rid.
            if (this.isFollow) {
                EventBus.getDefault().post(new FollowEventBean(Boolean.TRUE.booleanValue(), fans, this.inFollow, this.rid));
            }
            // The three-view matching section appears only when the profile belongs to someone
            // other than the logged-in user.
            if (TextUtils.equals(this.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                this.llThreeViewMatching.setVisibility(View.GONE);
            } else {
                this.llThreeViewMatching.setVisibility(View.VISIBLE);
            }
        }
        // Uses the username while rid is still 0, which is the case when no successful reply has
        // set it. The label request by id uses a three-argument overload.
        if (this.rid == 0) {
            this.mPresenter.postGetLabel(this.token, this.uid, "", this.mobile);
            this.mPresenter.postGetAllCertification(this.token, this.uid, "", this.mobile);
            this.mPresenter.postGetMatching(this.token, this.uid, "", this.mobile);
            this.mPresenter.postGetConstellation(this.token, this.uid, "", this.mobile);
            return;
        }
        this.mPresenter.postGetLabel(this.token, this.uid, rid + "");
        this.mPresenter.postGetAllCertification(this.token, this.uid, rid + "", "");
        this.mPresenter.postGetMatching(this.token, this.uid, rid + "", "");
        this.mPresenter.postGetConstellation(this.token, this.uid, rid + "", "");
    }

    /**
     * Splits the label reply into sections. The first group supplies the personal tags and type;
     * later groups become hobby entries with category icons. A code other than 200 leaves the
     * views unchanged, an empty group list hides the whole label block, and a single group hides
     * the hobby block.
     */
    @Override
    public void returnGetLabel(MyLabelBean myLabelBean) {
        if (myLabelBean.getCode() == 200) {
            if (myLabelBean.getData() == null || myLabelBean.getData().size() == 0) {
                this.llAllLabel.setVisibility(View.GONE);
                return;
            }
            this.llAllLabel.setVisibility(View.VISIBLE);
            if (myLabelBean.getData().size() > 0) {
                List<String> label = myLabelBean.getData().get(0).getLabel();
                this.type = myLabelBean.getData().get(0).getType();
                this.label.clear();
                this.label.addAll(label);
                this.mMyLabelAdapter.notifyDataChanged();
            }
            if (myLabelBean.getData().size() > 1) {
                this.llHobby.setVisibility(View.VISIBLE);
                this.mHobbyLabelList.clear();
                for (int i = 1; i < myLabelBean.getData().size(); i++) {
                    this.type = myLabelBean.getData().get(i).getType();
                    List<String> label2 = myLabelBean.getData().get(i).getLabel();
                    // c starts as 65535 ((char) -1), which means no match. The six categories map
                    // to codes (sport 0, music 1, food 2, anime 3, film and TV 4, travel 5), and
                    // the nested ifs pick the icon from that code. A type with no match leaves
                    // image as it was.
                    char c = 65535;
                    switch (this.type) {
                        case "动漫":
                            c = 3;
                            break;
                        case "影视":
                            c = 4;
                            break;
                        case "旅游":
                            c = 5;
                            break;
                        case "美食":
                            c = 2;
                            break;
                        case "运动":
                            c = 0;
                            break;
                        case "音乐":
                            c = 1;
                            break;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    if (c != 4) {
                                        if (c == 5) {
                                            this.image = R.mipmap.lvyou;
                                        }
                                    } else {
                                        this.image = R.mipmap.dianying;
                                    }
                                } else {
                                    this.image = R.mipmap.dongman;
                                }
                            } else {
                                this.image = R.mipmap.lingshi;
                            }
                        } else {
                            this.image = R.mipmap.yinyue;
                        }
                    } else {
                        this.image = R.mipmap.yundong;
                    }
                    this.mHobbyLabelList.add(new PersonalLabelBean.DataBean.HobbyLabelBean(label2, this.image, this.type));
                }
                this.mHobbyLabelAdapter.notifyDataSetChanged();
                return;
            }
            this.llHobby.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one certification entry per returned type, each with its icon. A failed reply shows
     * the message as a toast and hides the grid and its caption, and an empty list also hides
     * them. The types are education, occupation, property, phone, vehicle, avatar and ID card; any
     * other type keeps the last icon.
     */
    @Override
    public void returnGetAllCertification(OtherAuthenticationBean otherAuthenticationBean) {
        if (otherAuthenticationBean == null || otherAuthenticationBean.getCode() != 200) {
            showToast(otherAuthenticationBean.getMsg());
            this.tvItsCertification.setVisibility(View.GONE);
            this.gsvCertification.setVisibility(View.GONE);
        } else if (otherAuthenticationBean.getData() == null || otherAuthenticationBean.getData().size() == 0) {
            this.tvItsCertification.setVisibility(View.GONE);
            this.gsvCertification.setVisibility(View.GONE);
        } else {
            this.tvItsCertification.setVisibility(View.VISIBLE);
            this.gsvCertification.setVisibility(View.VISIBLE);
            this.mCertificationList.clear();
            for (int i = 0; i < otherAuthenticationBean.getData().size(); i++) {
                this.type = otherAuthenticationBean.getData().get(i).getType();
                char c = 65535;
                switch (this.type) {
                    case "学历":
                        c = 0;
                        break;
                    case "手机号":
                        c = 3;
                        break;
                    case "房产":
                        c = 2;
                        break;
                    case "职业":
                        c = 1;
                        break;
                    case "车辆":
                        c = 4;
                        break;
                    case "头像":
                        c = 5;
                        break;
                    case "身份证":
                        c = 6;
                        break;
                }
                if (c == 0) {
                    this.image = R.mipmap.xuelii_per_ico;
                } else if (c == 1) {
                    this.image = R.mipmap.zhiye_pre_ico;
                } else if (c == 2) {
                    this.image = R.mipmap.fangzi_per_ico;
                } else if (c == 3) {
                    this.image = R.mipmap.shouji_pre_ico;
                } else if (c == 4) {
                    this.image = R.mipmap.che_per_ico;
                } else if (c == 5) {
                    this.image = R.mipmap.renzheng;
                } else if (c == 6) {
                    this.image = R.mipmap.shenfenzheng_per_ico;
                }
                this.mCertificationList.add(new CertificationBean.DataBean(this.image, this.type));
                // The adapter is notified after each item is added, so the grid redraws once per
                // certification.
                this.mCertificationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the subject and answer counts, the verdict text when there is one, and the matching
     * percentage. The matching value must be an integer with an optional percent sign: "85%"
     * becomes 85 for the progress ring, while the text label keeps "85%".
     */
    @Override
    public void returnGetMatching(PersonalBean personalBean) {
        if (personalBean == null || personalBean.getCode() != 200) {
            showToast(personalBean.getMsg());
            return;
        }
        this.tvBothParties.setText(personalBean.getData().getSubject() + "");
        this.tvSameAnswer.setText(personalBean.getData().getAnswer() + "");
        String evaluate = personalBean.getData().getEvaluate();
        if (TextUtils.isEmpty(evaluate)) {
            this.tvCompatibility.setVisibility(View.GONE);
        } else {
            this.tvCompatibility.setVisibility(View.VISIBLE);
            this.tvCompatibility.setText(evaluate);
        }
        int percent = Integer.valueOf(personalBean.getData().getMatching().replace("%", "")).intValue();
        this.userDetailsPbProgress.setValue(percent);
        this.tvProgress.setText(personalBean.getData().getMatching() + "");
    }

    /**
     * On a failed reply, the same-gender message keeps the constellation block visible for another
     * member and hides it on the viewer's own profile; other failures only show a toast. On
     * success it stores the names and avatars for the matching page, writes the pairing sentence,
     * and fills three read-only star bars.
     */
    @Override
    public void returnGetConstellation(PersonalBean personalBean) {
        String matchingIndex;
        if (personalBean == null || personalBean.getCode() != 200) {
            if (TextUtils.equals(personalBean.getMsg(), "双方性别不能相同")) {
                if (!TextUtils.equals(this.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {

                    this.llConstellationSpeedDating.setVisibility(View.VISIBLE);
                    return;
                }

                this.llConstellationSpeedDating.setVisibility(View.GONE);
            } else {
                showToast(personalBean.getMsg());
            }
        } else if (personalBean.getData() != null) {
            this.men = personalBean.getData().getMen();
            this.menHead = personalBean.getData().getMen_head();
            this.women = personalBean.getData().getWomen();
            this.womenHead = personalBean.getData().getWomen_head();
            String jieguo = personalBean.getData().getJieguo();
            String zhishu = personalBean.getData().getZhishu();
            String xiangyue = personalBean.getData().getXiangyue();
            String tcdj = personalBean.getData().getTcdj();
            String describe = "男<font color=\"#FF7699\">" + this.men + "</font>与女<font color=\"#FF7699\">" + this.women + "</font>是 <font color=\"#FF7699\">" + jieguo + "</font>";
            // Html.fromHtml parses the font tags, but toString keeps only the characters, so the
            // view receives plain text without the font colours.
            this.tvDescribe.setText(Html.fromHtml(describe).toString());
            this.sbMatchingIndex.setClickable(false);
            this.sbTwoLoveIndex.setClickable(false);
            this.sbEverlastingIndex.setClickable(false);
            // Empty index strings count as 0; other values are parsed as floats, so "3.5" becomes
            // 3.5f.
            float everlastingIndex = 0.0f;
            if (!TextUtils.isEmpty(zhishu)) {
                matchingIndex = zhishu;
            } else {
                matchingIndex = "0";
            }
            float twoLoveIndex = 0.0f;
            if (!TextUtils.isEmpty(xiangyue)) {
                twoLoveIndex = Float.valueOf(xiangyue).floatValue();
            }
            if (!TextUtils.isEmpty(tcdj)) {
                everlastingIndex = Float.valueOf(tcdj).floatValue();
            }
            this.sbMatchingIndex.setStar(Float.valueOf(matchingIndex).floatValue());
            this.sbTwoLoveIndex.setStar(twoLoveIndex);
            this.sbEverlastingIndex.setStar(everlastingIndex);
        }
    }

    /**
     * The contract's logout notification needs no handling on this page.
     */
    @Override
    public void loginOut() {
    }

    /**
     * Type 0 means the viewer's profile awaits review and type 2 means it was rejected; both stop
     * with a toast. Type 1 continues to the closed-profile check, and type 3 means a locked
     * account. A failed reply just closes the loading dialog.
     */
    @Override
    public void returnResultCheck(IsChattingBean isChattingBean) {
        if (isChattingBean == null || isChattingBean.getCode() != 200) {
            closeLoadingDialog();
            return;
        }
        if (isChattingBean.getData().getType() == 0) {
            closeLoadingDialog();
            ToastUtils.showShortToast(this, "用户资料待审核");
        } else if (isChattingBean.getData().getType() == 1) {
            this.sPresenter.postIsClose(this.token, this.uid);
        } else if (isChattingBean.getData().getType() == 2) {
            closeLoadingDialog();
            ToastUtils.showShortToast(this, "审核不通过");
        } else if (isChattingBean.getData().getType() == 3) {
            closeLoadingDialog();
            // For a locked account the chat user is logged out and destroyed, stored preferences
            // and the OrmosiaManager store are cleared, and SpUtils.saveBoolean stores true. The
            // page itself stays open.
            MIMCUser mIMCUser = UserManager.getInstance().getMIMCUser();
            if (mIMCUser != null) {
                mIMCUser.logout();
                mIMCUser.destroy();
            }
            SpUtils.clear(this);
            SpUtils.saveBoolean(this, true);
            OrmosiaManager.getInstance().clear();
            ToastUtils.showShortToast(this, "用户已锁定");
        }
    }

    /**
     * close 1 means the viewer's profile is open. The chat stops there if the viewed profile is
     * the viewer's own; otherwise postIsMind runs. close 0 means the profile is closed, and the
     * user is told they cannot contact others.
     */
    @Override
    public void returnIsClose(IsCloseBean isCloseBean) {
        if (isCloseBean == null || isCloseBean.getCode() != 200) {
            closeLoadingDialog();
        } else if (isCloseBean.getData().getClose() == 1) {
            if (SpUtils.getLoginRecordLandBean(this) != null) {
                if (TextUtils.equals(this.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                    ToastUtils.showShortToast(this, "不能和自己聊天");
                    closeLoadingDialog();
                    return;
                }
                this.mPresenter.postIsMind(this.token, this.uid);
            }
        } else if (isCloseBean.getData().getClose() == 0) {
            closeLoadingDialog();
            ToastUtils.showShortToast(this, "资料在关闭状态，将无法和别人沟通");
        }
    }

    /**
     * Code 202 is the go-ahead and opens the conversation. Code 200 means the viewer may not start
     * a chat. Any other code shows the server message.
     */
    @Override
    public void returnIsMind(BaseBean baseBean) {
        if (baseBean == null || baseBean.getCode() != 200) {
            if (baseBean.getCode() == 202) {
                createConversation();
                return;
            }
            showToast(baseBean.getMsg());
            closeLoadingDialog();
            return;
        }
        showToast("不可以主动与人沟通");
        closeLoadingDialog();
    }

    /** This screen asks for neither the contact info nor the own gender. */
    @Override
    public void returnGetContInfo(ContInfoBean bean) {
    }

    @Override
    public void returnGetGender(PersonalBean bean) {
    }

    /**
     * On success, blocks rid through postPullBlack; on failure, only the loading dialog is closed.
     */
    @Override
    public void returnMiMcBlack(IMBlackBean miMcBlackBean) {
        if (miMcBlackBean == null || miMcBlackBean.getCode() != 200) {
            closeLoadingDialog();
        } else {
            this.mPresenter.postPullBlack(this.token, this.uid, this.rid + "", "");
        }
    }

    /**
     * When the page was opened from the chat screen (whereFrom "miMcChat"), it just finishes and
     * returns to that chat. Otherwise, once details are loaded, it opens MiMcChatActivity with
     * title, username, avatar and nickname, under request 10031 so the profile reloads on return.
     */
    private void createConversation() {
        if (TextUtils.isEmpty(getIntent().getExtras().getString("whereFrom")) || !TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "miMcChat")) {
            PersonalBean.DataBean dataBean = this.mPersonalData;
            if (dataBean != null) {
                this.intent = new Intent();
                this.intent.putExtra("conv_title", this.tvName.getText().toString());
                this.intent.putExtra("username", this.mPersonalData.getUsername());
                this.intent.putExtra("head", this.head);
                this.intent.putExtra("nickname", this.nickname);
                this.intent.setClass(this, MiMcChatActivity.class);
                startActivityForResult(this.intent, 10031);
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // The loading dialog is held statically by LoadingDialog, so one close call ends whichever
        // request opened it.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        // Empty or null messages are dropped, so the empty message sent by returnTargetSound shows
        // nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(this, msg);
        }
    }

    /**
     * Fades the title bar in as the header scrolls away, using t as the new vertical scroll
     * offset. At or above the top the bar is transparent, with white icons and no title. At
     * imgHeight or beyond it is opaque white, with dark icons and the nickname as title.
     */
    @Override
    @TargetApi(16)
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            initImmersionBar(0.3f, R.color.transparent);
            this.rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            this.titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            this.titleIBtnRight.setImageResource(R.mipmap.more_bai);
            this.titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico), null, null, null);
            this.titleTvTitle.setText("");
            this.titleTvTitle.setVisibility(View.GONE);
        } else if (t >= this.imgHeight) {
            initImmersionBar(1.0f, R.color.c_26252C);
            this.rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            this.titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            this.titleIBtnRight.setImageResource(R.mipmap.more);
            this.titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico_black), null, null, null);
            // The title repeats the shown nickname, decoded again when it is not empty.
            if (!TextUtils.isEmpty(this.tvName.getText().toString())) {
                String decode = EmojiUtils.decode(this.tvName.getText().toString());
                this.titleTvTitle.setText(decode);
            } else {
                this.titleTvTitle.setText(this.tvName.getText().toString());
            }
            this.titleTvTitle.setVisibility(View.VISIBLE);
        } else {
            // Between the top and imgHeight, the background alpha is t / imgHeight scaled to
            // 0..255: imgHeight 400 and t 200 give 127. From 219 upward (t at least about 86% of
            // imgHeight, e.g. 344 of 400) the bar is drawn fully opaque.
            int alpha = (int) ((((float) t) / this.imgHeight) * 255.0f);
            initImmersionBar(1.0f, R.color.c_26252C);
            if (alpha >= 219) {
                this.rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else {
                this.rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
            this.titleTvTitle.setText(this.tvName.getText().toString());
            this.titleTvTitle.setVisibility(View.VISIBLE);
            this.titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            this.titleIBtnRight.setImageResource(R.mipmap.more);
            this.titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fenxiang_ico_black), null, null, null);
        }
        // Float division, so a zero imgHeight gives infinity or NaN in this log line instead of an
        // exception.
        float ratio = ((float) t) / this.imgHeight;
        Log.e(this.TAG, "ah=" + this.imgHeight + "," + t + "," + ratio + "," + ((int) (255.0f * ratio)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key is passed on to super.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Does the same as the title back button: result 10030 after a follow, player released,
        // page finished. Returning true consumes the key.
        if (this.isFollow) {
            this.intent.putExtra("inFollow", this.inFollow);
            setResult(10030, this.intent);
        }
        if (this.mp != null) {
            this.mp.stop();
            this.mp.release();
            this.mp = null;
        }
        finish();
        return true;
    }

    /**
     * On success the source is kept, so later taps play without fetching again, and playback
     * starts. On failure the loading dialog closes, and the empty toast shows nothing.
     */
    @Override
    public void returnTargetSound(VoiceIntroductionBean voiceIntroductionBean) {
        if (voiceIntroductionBean == null || voiceIntroductionBean.getData() == null || voiceIntroductionBean.getCode() != 200) {
            closeLoadingDialog();
            showToast("");
            return;
        }
        this.targetSound = voiceIntroductionBean.getData().getSound();
        playVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may already be null here if back or a not-interested reply released it.
        if (this.mp != null) {
            this.mp.stop();
            this.mp.release();
            this.mp = null;
        }
    }

    /**
     * Builds the dark picture style used when the avatar is previewed, with the matching crop
     * style.
     */
    private void getWeChatStyle() {
        this.mPictureParameterStyle = new PictureParameterStyle();
        this.mPictureParameterStyle.isChangeStatusBarFontColor = false;
        this.mPictureParameterStyle.isOpenCompletedNumStyle = false;
        this.mPictureParameterStyle.isOpenCheckNumStyle = true;
        this.mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        this.mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        this.mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        this.mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        this.mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        this.mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        this.mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        this.mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        this.mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        this.mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        this.mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        this.mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        this.mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        this.mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        this.mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        this.mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        this.mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        this.mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        this.mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        this.mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        this.mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        this.mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        this.mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        this.mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        this.mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        this.mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        this.mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        this.mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        this.mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        this.mCropParameterStyle = new PictureCropParameterStyle(ContextCompat.getColor(getContext(), R.color.app_color_grey), ContextCompat.getColor(getContext(), R.color.app_color_grey), Color.parseColor("#393a3e"), ContextCompat.getColor(getContext(), R.color.app_color_white), this.mPictureParameterStyle.isChangeStatusBarFontColor);
    }


    /**
     * 计算GridView宽高
     */
    public void calGridViewSumWH(int nColumns, GridViewForScrollView mGridView) {
        // Sizes the grid to show all items without scrolling. Each item is measured with
        // unspecified specs, and columnWidth comes from the last item measured plus horizontal
        // spacing. Height adds one item height plus vertical spacing for each full row, and one
        // item height for a partial last row. Example with 5 items, 3 columns, height h and
        // spacing v: item 3 adds h + v and item 5 adds h, total 2h + v, width 3 × columnWidth.
        ListAdapter mListAdapter = mGridView.getAdapter();
        if (mListAdapter == null) {
            return;
        }
        int count = mListAdapter.getCount();
        int sumHeight = 0;
        // 计算行高
        int columnWidth = 0;
        for (int i = 0, len = count; i < len; ) {
            View listItem = mListAdapter.getView(i, null, mGridView);
            //测量子View宽高
            listItem.measure(0, 0);
            //列宽加水平间距
            columnWidth = listItem.getMeasuredWidth() + mGridView.getHorizontalSpacing();
            i++;
            if (i % (nColumns) == 0) {
                sumHeight += (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? listItem.getMeasuredHeight() + mGridView.getVerticalSpacing() : listItem.getMeasuredHeight());
            }
            if (i == count && i % (nColumns) != 0) {
                sumHeight += listItem.getMeasuredHeight();
            }
        }
        // Before API 16 a fixed 20px is added instead of the per-row vertical spacing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            sumHeight += 20;
        }
        // With fewer items than columns, e.g. 2 items for 3 columns, the grid narrows to 2 columns
        // and 2 column widths. With 0 items, height and width are both 0.
        if (mListAdapter.getCount() < nColumns) {
            mGridView.setNumColumns(mListAdapter.getCount());
        }
        ViewGroup.LayoutParams params = mGridView.getLayoutParams();
        params.height = sumHeight;
        if (mListAdapter.getCount() < nColumns) {
            params.width = columnWidth * mListAdapter.getCount();
        } else {
            params.width = columnWidth * nColumns;
        }
        mGridView.setLayoutParams(params);
    }

    /**
     * 问题
     */
    @Override
    public void returnGetSubject(QuestionsBean questionsBean) {
        // A 202 reply saying every question is answered dismisses the dialog. A 202 saying this
        // question was already answered counts the case and asks again. Other codes close the
        // loading dialog and show the message. A 200 reply with data shows the dialog.
        if (questionsBean == null || questionsBean.getCode() != 200) {
            if (questionsBean.getCode() == 202) {
                showToast(questionsBean.getMsg());
                if (TextUtils.equals(questionsBean.getMsg(), getResources().getString(R.string.you_have_answered_all_current_questions))) {
                    if (this.mQDialog != null) {
                        this.mQDialog.dismiss();
                    }
                    closeLoadingDialog();
                    return;
                } else if (TextUtils.equals(questionsBean.getMsg(), getResources().getString(R.string.you_have_already_answered_this_question))) {
                    // Counting here lets returnAnswer stop after two such repeats instead of
                    // asking without end.
                    this.counter++;
                    this.mQPresenter.postGetSubject(this.token, this.uid);
                    return;
                } else {
                    return;
                }
            } else {
                closeLoadingDialog();
                showToast(questionsBean.getMsg());
                return;
            }
        } else if (questionsBean.getData() != null) {
            List<QuestionsBean.DataBean.AnswerBean> answer = questionsBean.getData().getAnswer();
            String subject = questionsBean.getData().getSubject();
            this.subjectId = questionsBean.getData().getId();
            // The reply must carry at least two answers. The first is the like option and the
            // second the dislike option, and their ids are what the answer taps send.
            this.likesAid = answer.get(0).getId();
            this.dislikesAid = answer.get(1).getId();
            showQuestionsDialog(answer, subject);
        }
        closeLoadingDialog();
    }

    /**
     * Re-enables the dialog buttons first. Success fetches the next subject. A 202 saying all
     * questions are answered closes the dialog; a 202 saying this one was answered fetches again
     * while counter is below 2 and closes the dialog after that.
     */
    @Override
    public void returnAnswer(BaseBean baseBean) {
        this.isClick = true;
        if (baseBean == null || baseBean.getCode() != 200) {
            if (baseBean.getCode() == 202) {
                showToast(baseBean.getMsg());
                if (TextUtils.equals(baseBean.getMsg(), getResources().getString(R.string.you_have_answered_all_current_questions))) {
                    if (this.mQDialog != null) {
                        this.mQDialog.dismiss();
                    }
                } else if (TextUtils.equals(baseBean.getMsg(), getResources().getString(R.string.you_have_already_answered_this_question))) {
                    if (this.counter < 2) {
                        this.mQPresenter.postGetSubject(this.token, this.uid);
                    } else if (this.mQDialog != null) {
                        this.mQDialog.dismiss();
                    }
                }
            } else {
                showToast(baseBean.getMsg());
            }
        } else {
            this.mQPresenter.postGetSubject(this.token, this.uid);
        }
        // The matching figures are refreshed after each answer reply, successful or not, so the
        // percentage reflects the new answer.
        if (this.rid == 0) {
            this.mPresenter.postGetMatching(this.token, this.uid, "", this.mobile);
        } else {
            this.mPresenter.postGetMatching(this.token, this.uid, rid + "", "");
        }
    }

    /**
     * On success, fetches a subject to show; on failure, shows the message.
     */
    @Override
    public void returnGetCount(QuestionsBean questionsBean) {
        if (questionsBean == null || questionsBean.getCode() != 200) {
            showToast(questionsBean.getMsg());
            return;
        }
        this.mQPresenter.postGetSubject(this.token, this.uid);
    }

    /**
     * 回答问题弹框
     */
    private void showQuestionsDialog(List<QuestionsBean.DataBean.AnswerBean> answer, String subject) {
        // Each new subject rebinds the reused dialog: texts are set and all handlers replaced. The
        // handlers read subjectId and the answer ids from fields at click time. Taps on the like
        // icon or row send likesAid, taps on the dislike icon or row send dislikesAid, and only
        // skip clears isClick.
        TextView textView = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_question);
        TextView textView2 = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_likes);
        TextView textView3 = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_title);
        TextView textView4 = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_dislikes);
        TextView textView5 = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_leapfrog);
        TextView textView6 = (TextView) this.mQDialog.findViewById(R.id.dialog_questions_tv_change_another_question);
        final ImageView imageView = (ImageView) this.mQDialog.findViewById(R.id.dialog_questions_img_likes);
        LinearLayout linearLayout = (LinearLayout) this.mQDialog.findViewById(R.id.dialog_questions_ll_likes);
        final ImageView imageView2 = (ImageView) this.mQDialog.findViewById(R.id.dialog_questions_img_dislikes);
        LinearLayout linearLayout2 = (LinearLayout) this.mQDialog.findViewById(R.id.dialog_questions_ll_dislikes);
        ImageView imageView3 = (ImageView) this.mQDialog.findViewById(R.id.dialog_questions_img_cancel);
        textView.setText(subject);
        textView3.setText(getResources().getString(R.string.three_views_survey));
        textView2.setText(answer.get(0).getAnswer());
        textView4.setText(answer.get(1).getAnswer());
        imageView.setImageResource(R.mipmap.choose_normal);
        imageView2.setImageResource(R.mipmap.choose_normal);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    // Choosing "like" hides the like check and shows the dislike one in its normal
                    // state; the dislike handlers do the reverse.
                    imageView.setVisibility(View.INVISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(R.mipmap.choose_normal);
                    // The answer request is GET_SUBJECT_ANSWER filled with token, uid, subject id
                    // and answer id, then signed by SignUtil.
                    UserDetailsMyActivity.this.params = SignUtil.sign(String.format(Constant.GET_SUBJECT_ANSWER, UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.subjectId, UserDetailsMyActivity.this.likesAid), "");
                    UserDetailsMyActivity.this.mQPresenter.postAnswer(UserDetailsMyActivity.this.params);
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.choose_normal);
                    imageView2.setVisibility(View.INVISIBLE);
                    UserDetailsMyActivity.this.params = SignUtil.sign(String.format(Constant.GET_SUBJECT_ANSWER, UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.subjectId, UserDetailsMyActivity.this.dislikesAid), "");
                    UserDetailsMyActivity.this.mQPresenter.postAnswer(UserDetailsMyActivity.this.params);
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    imageView.setVisibility(View.INVISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(R.mipmap.choose_normal);
                    UserDetailsMyActivity.this.params = SignUtil.sign(String.format(Constant.GET_SUBJECT_ANSWER, UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.subjectId, UserDetailsMyActivity.this.likesAid), "");
                    UserDetailsMyActivity.this.mQPresenter.postAnswer(UserDetailsMyActivity.this.params);
                }
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.choose_normal);
                    imageView2.setVisibility(View.INVISIBLE);
                    UserDetailsMyActivity.this.params = SignUtil.sign(String.format(Constant.GET_SUBJECT_ANSWER, UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.subjectId, UserDetailsMyActivity.this.dislikesAid), "");
                    UserDetailsMyActivity.this.mQPresenter.postAnswer(UserDetailsMyActivity.this.params);
                }
            }
        });
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    // Asks for another subject without answering the current one.
                    UserDetailsMyActivity.this.mQPresenter.postGetSubject(UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid);
                }
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    // The close icon dismisses the dialog, but only while isClick is true.
                    UserDetailsMyActivity.this.mQDialog.dismiss();
                }
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDetailsMyActivity.this.isClick) {
                    // Skip sends answer id 0 and disables every button in the dialog until isClick
                    // is set again when the answer reply arrives.
                    UserDetailsMyActivity.this.isClick = false;
                    UserDetailsMyActivity.this.params = SignUtil.sign(String.format(Constant.GET_SUBJECT_ANSWER, UserDetailsMyActivity.this.token, UserDetailsMyActivity.this.uid, UserDetailsMyActivity.this.subjectId, 0), "");
                    UserDetailsMyActivity.this.mQPresenter.postAnswer(UserDetailsMyActivity.this.params);
                }
            }
        });
        if (this.mQDialog != null) {
            // The dialog is shown after all handlers are in place.
            this.mQDialog.show();
        }
        this.mQDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                UserDetailsMyActivity.this.mQDialog.dismiss();
            }
        });
    }
}
