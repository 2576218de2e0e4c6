/*
 * Runs the app's home screen: a pull-to-refresh page with the user's own avatar and one matched
 * avatar, several people grids, a horizontal newest-member strip, overlapping recent-visitor
 * avatars, a constellation panel, a timed banner and a photo-based dream-lover search. Loading
 * starts in loadData through refreshHttp, which needs an oaid; when none is known yet it gathers
 * device ids, and the index request is sent later from onIdsValid or from the EventDeviceBean
 * event. HomePagePresenter answers through the return* callbacks, and returnNewIndex starts a
 * chain (postClear, postGetMinute, postGetGender, postNotice) in which each reply sends the next
 * request. The shared fields category and status tell later replies which request they answer, and
 * each chain ends by closing the single shared loading dialog.
 */
package com.belvalix.bean.view.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.DreamLoverAdapter;
import com.belvalix.bean.adapter.ExtremelyLikeAdapter;
import com.belvalix.bean.adapter.FindPeopleAdapter;
import com.belvalix.bean.adapter.HighValueAdapter;
import com.belvalix.bean.adapter.LatestVIPAdapter;
import com.belvalix.bean.adapter.SameHobbyAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.contract.HomePageContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DreamLoverBean;
import com.belvalix.bean.entity.EventDeviceBean;
import com.belvalix.bean.entity.HomePageBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.myview.countdownview.CountdownView;
import com.belvalix.bean.payment.view.ConfirmOrderActivity;
import com.belvalix.bean.presenter.HomePagePresenter;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvalix.bean.view.AuthenticationCenterActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.SeenActivity;
import com.belvalix.bean.view.UpdateRecommendActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.belvalix.bean.view.VideoActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseLazy2Fragment implements HomePageContract.View, DemoHelper.AppIdsUpdater {

    /**
     * Tag for the Log.i calls that print every picked image's paths and flags in onActivityResult.
     */
    private static final String TAG = "HomePageFragment";
    @BindView(R.id.home_page_psv_all)
    PullToRefreshScrollView psvAll;
    @BindView(R.id.home_page_cimg_my_photo)
    CircleImageView cImgMyPhoto;
    @BindView(R.id.home_page_cimg_ta_photo)
    CircleImageView cImgTaPhoto;
    @BindView(R.id.home_page_img_more)
    ImageView imgMore;
    /**
     * Holds the overlapping visitor avatars that setRecentVisitorsData builds in code. Tapping it,
     * like tapping llRecentVisitors, opens SeenActivity.
     */
    @BindView(R.id.home_page_fl_recent_visitors)
    FrameLayout flRecentVisitors;
    @BindView(R.id.home_page_tv_visitors_number)
    TextView tvVisitorsNumber;
    @BindView(R.id.home_page_gvs_high_value_crowd)
    GridViewForScrollView gvsHighValueCrowd;
    @BindView(R.id.home_page_gvs_same_opinion)
    GridViewForScrollView gvsSameOpinion;
    @BindView(R.id.home_page_ll_high_value_crowd)
    LinearLayout llHighValueCrowd;
    @BindView(R.id.home_page_ll_same_opinion)
    LinearLayout llSameOpinion;
    @BindView(R.id.home_page_tv_speed_constellation)
    TextView tvSpeedConstellation;
    @BindView(R.id.home_page_sb_love_index)
    StarBar sbLoveIndex;
    @BindView(R.id.home_page_tv_emotional_suggestion)
    TextView tvEmotionalSuggestion;
    @BindView(R.id.home_page_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.home_page_tv_nickname_greet)
    TextView tvNicknameGreet;
    @BindView(R.id.home_page_gvs_extremely_like)
    GridViewForScrollView gvsExtremelyLike;
    /**
     * The empty "add" state of the dream-lover block; rlDreamLover is the filled state, and the
     * callbacks always show one of the two and hide the other.
     */
    @BindView(R.id.home_page_rl_add_dream_lover)
    RelativeLayout rlAddDreamLover;
    @BindView(R.id.home_page_cimg_dream_lover)
    CircleImageView cImgDreamLover;
    /**
     * Search button that stays gray and unclickable until returnPhoto has stored an uploaded photo
     * URL.
     */
    @BindView(R.id.home_page_tv_search_dream_lover)
    TextView tvSearchDreamLover;
    @BindView(R.id.home_page_rv_newest_member)
    RecyclerView rvNewestMember;
    @BindView(R.id.home_page_ll_recent_visitors)
    LinearLayout llRecentVisitors;
    @BindView(R.id.home_page_ll_extremely_like)
    LinearLayout llExtremelyLike;
    /**
     * Cover image that the search-couples button hides.
     */
    @BindView(R.id.home_page_cimg_cover)
    CircleImageView cImgCover;
    @BindView(R.id.home_page_img_vip)
    RoundedImageView imgVip;
    /**
     * Counts down the seconds that returnGetMinute receives and hides llVip when it reaches zero.
     */
    @BindView(R.id.home_page_tv_time)
    CountdownView tvTime;
    @BindView(R.id.home_page_ll_vip)
    LinearLayout llVip;
    /**
     * Target of the image URL that returnNotice loads at the end of the index chain.
     */
    @BindView(R.id.home_page_img_diamond_membership)
    RoundedImageView imgDiamondMembership;
    @BindView(R.id.home_page_tv_dream_lover_more)
    TextView tvDreamLoverMore;
    @BindView(R.id.home_page_rl_dream_lover)
    RelativeLayout rlDreamLover;
    /**
     * Null until refreshHttp gets past its login check, which is why many callbacks and click
     * paths test it before use. Each refresh replaces it with a new presenter.
     */
    private HomePagePresenter mPresenter;
    /**
     * Login token and user id, copied from the saved login record by refreshHttp and
     * upToDateCookie and passed to nearly every presenter call.
     */
    private String token;
    private int uid;
    /**
     * Kept after returnNewIndex because returnClear, under category "0", builds the recent-visitor
     * row from it once the clear reply arrives.
     */
    private HomePageBean.DataBean mHomePageBean;
    /**
     * Stored as a field, unlike the other section lists, because returnBeauty later reads
     * looking.get(mPosition) to open the tapped profile.
     */
    private List<HomePageBean.DataBean.LookingBean> looking;
    /**
     * The same list object that mLAdapter got in initView; setLatestVipData refills it in place so
     * the adapter keeps seeing it.
     */
    private List<HomePageBean.DataBean.NewVipBean> mLatestVIPList;
    private LatestVIPAdapter mLAdapter;
    private HighValueAdapter mHAdapter;
    /**
     * Bottom dialog that lists postFind results. It is built once in initFindDialog and only
     * re-shown after that.
     */
    private CustomDialog mDialog;
    /**
     * The list bound to mFAdapter, cleared and refilled by returnFind.
     */
    private List<AlbumUploadBean.DataBean> mFindPeopleList;
    private FindPeopleAdapter mFAdapter;
    private SameHobbyAdapter mSAdapter;
    /**
     * Zero until returnDreamLover gets a non-empty result. A tap on cImgDreamLover opens that
     * profile when it is set and otherwise starts the photo-add flow.
     */
    private int dreamLoverId;
    private ExtremelyLikeAdapter mLikesAdapter;
    /**
     * Index of the last tapped high-value item, saved before postBeauty so returnBeauty can find
     * the same person.
     */
    private int mPosition;
    private Intent intent;
    /**
     * Id of the matched user from the qjd part of the index reply. Zero means none, and the avatar
     * tap is ignored.
     */
    private int taId;
    private CustomDialog mDreamLoverDialog;
    private List<DreamLoverBean.DataBean.ByBean> mDreamLoverList;
    private DreamLoverAdapter mDAdapter;
    /**
     * URL of the uploaded dream-lover photo from returnPhoto. Once it is set, the search button
     * works, and returnNewIndex repeats postDreamLover while status is "dreamlover".
     */
    private String uploadHeadPic;
    /**
     * Latest notice dialog. Each showNoticeDialog call replaces it, and onDestroy dismisses it.
     */
    private CustomDialog mNoticeDialog;
    private CustomDialog selDialog;
    /**
     * The phrase that initText turned into a clickable span.
     */
    private String assignString;
    private List<OpeningMemberBean.DataBean> mList;
    /**
     * Key passed to postNotice. returnGetGender sets it from the user's gender and the note button
     * sets it to "dreamlover", and returnNotice and returnNewIndex both branch on it. Dismissing a
     * notice dialog resets it to "".
     */
    private String status;
    /**
     * Chooses the branch of returnClear: "0" recent visitors, "1" newest members, "2" high-value
     * crowd, "3" same hobby, "4" dream-lover list. It is set just before each postClear and read
     * only when the reply arrives, so a second postClear sent before the first reply changes how
     * both replies are handled.
     */
    private String category = "0";

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_home_page;
    }

    /**
     * Both ids start empty. A non-empty oaid lets refreshHttp send the index request at once
     * instead of first collecting device ids.
     */
    private String imei = "";
    private String oaid = "";
    /**
     * Channel string read from the manifest meta-data in testMultiChannelPackaging; it is only
     * logged.
     */
    private String appstore;
    /**
     * True until one index request has gone out with a known oaid, from either refreshHttp or
     * onEventMainThread. After that, further EventDeviceBean events only update imei and oaid.
     */
    private boolean isEmpty = true;

    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private int maxSelectNum = 1;
    /**
     * Restricts the gallery in chooseFromAlbum to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private int language = -1;
    private boolean isWeChatStyle;

    /**
     * Sets up everything that does not depend on server data; the data arrives later through
     * loadData. It returns early without an activity because the adapters, dialogs and drawables
     * below all need one.
     */
    @Override
    protected void initView() {
        if (getActivity() == null) {
            return;
        }
        initPictureSelector();
        // Keeps the grids inside the scroll view from taking focus, which would make the enclosing
        // scroll view scroll to them when they are laid out.
        gvsHighValueCrowd.setFocusable(false);
        gvsSameOpinion.setFocusable(false);

        // Puts the search button in its disabled look. returnPhoto switches it to the purple,
        // clickable look after a successful upload.
        tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_deep_gray_round15));
        tvSearchDreamLover.setClickable(false);
        mLatestVIPList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewestMember.setLayoutManager(linearLayoutManager);
        mLAdapter = new LatestVIPAdapter(getActivity(), mLatestVIPList);
        rvNewestMember.setAdapter(mLAdapter);
        // A tap opens the member's profile with the extras "id" and "whereFrom" = "2", the same
        // pair the other person lists in this class send.
        mLAdapter.setCallBack(new LatestVIPAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mLatestVIPList.get(position).getId());
                intent.putExtra("whereFrom", "2");
                startActivity(intent);
            }
        });
        // Both people dialogs are built once here. Later replies only swap the contents of their
        // lists and call show.
        initFindDialog();
        initDreamLoverDialog();
        // Pulling down reruns the whole load. returnNewIndex scrolls back to the top and ends the
        // refresh indicator.
        psvAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
    }

    /**
     * Builds a bottom-anchored, full-width dialog from dialog_find with a horizontal RecyclerView
     * bound to mFindPeopleList. initDreamLoverDialog uses the same layout, so the title is set at
     * show time in returnFind rather than here.
     */
    private void initFindDialog() {
        mDialog = new CustomDialog(getActivity(), R.layout.dialog_find,
                R.style.dialogWindowAnimPush, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvContentPeople = (RecyclerView) mDialog.findViewById(R.id.dialog_find_rv_people);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContentPeople.setLayoutManager(linearLayoutManager);
        mFindPeopleList = new ArrayList<>();
        mFAdapter = new FindPeopleAdapter(getActivity(), mFindPeopleList);
        rvContentPeople.setAdapter(mFAdapter);
        // A tap on a person in the dialog opens that profile; the dialog itself stays open behind
        // the new screen.
        mFAdapter.setCallBack(new FindPeopleAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mFindPeopleList.get(position).getId());
                intent.putExtra("whereFrom", "2");
                startActivity(intent);
            }
        });
        // The close icon only dismisses the dialog; the list keeps its entries until the next
        // returnFind replaces them.
        ImageView imgCancel = (ImageView) mDialog.findViewById(R.id.dialog_find_img_cancel);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Second dialog on the same dialog_find layout with its own list and DreamLoverAdapter.
     * returnDreamLover fills it, and it is shown only from returnClear under category "4".
     */
    private void initDreamLoverDialog() {
        mDreamLoverDialog = new CustomDialog(getActivity(), R.layout.dialog_find,
                R.style.dialogWindowAnimPush, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvContentPeople = (RecyclerView) mDreamLoverDialog.findViewById(R.id.dialog_find_rv_people);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContentPeople.setLayoutManager(linearLayoutManager);
        mDreamLoverList = new ArrayList<>();
        mDAdapter = new DreamLoverAdapter(getActivity(), mDreamLoverList);
        rvContentPeople.setAdapter(mDAdapter);
        mDAdapter.setCallBack(new DreamLoverAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mDreamLoverList.get(position).getId());
                intent.putExtra("whereFrom", "2");
                startActivity(intent);
            }
        });
        ImageView imgCancel = (ImageView) mDreamLoverDialog.findViewById(R.id.dialog_find_img_cancel);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDreamLoverDialog.dismiss();
            }
        });
    }

    /**
     * After recreation, reads back the picker selection stored under "selectorList"; otherwise
     * selectList stays null until a picker result arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectList = savedInstanceState.getParcelableArrayList("selectorList");
        }
    }



    /**
     * Must run before either picker entry point, because chooseFromAlbum and startOpenCamera pass
     * themeId, the style objects and the animation style it sets up.
     */
    private void initPictureSelector() {
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
    }

    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Opens the gallery for one image, with no camera tile and four columns. The result returns
     * with request code 188, the code that onActivityResult listens for. This builder does not
     * request compression, and onActivityResult handles both compressed and uncompressed results.
     */
    private void chooseFromAlbum() {
        PictureSelector.create(getActivity())
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .isWeChatStyle(isWeChatStyle)
                .setLanguage(language)
                .setLanguage(language)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWithVideoImage(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .synOrAsy(true)
                .isGif(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Takes a single photo as PNG and asks the picker to compress it at quality 60. It uses the
     * same request code 188, so both entry points end in the same upload path.
     */
    private void startOpenCamera() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .imageFormat(".png")
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compress(true)
                .compressQuality(60)
                .isGif(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }


    /**
     * Fills the picker's style objects from colors and drawables. It calls getContext, so it must
     * run while the fragment is attached. The crop style is built last because it reads
     * isChangeStatusBarFontColor, which is set at the top.
     */
    private void getWeChatStyle() {
        this.mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体可点击颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧可点击按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 标题返回箭头样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 微信样式 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 微信样式 预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 微信样式 不可预览时字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 微信样式 完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 微信样式 未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 微信样式 预览底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);

        // 外部预览界面删除按钮是否显示
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 刷新接口
     */
    public void refreshHttp() {
        // Without an activity, or without a saved login record, nothing is requested and the
        // loading dialog is never shown.
        if (getActivity() == null) {
            return;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            return;
        }
        // Token and id are read again on every refresh, so a changed login is picked up by the
        // next pull.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // The new presenter becomes the one that every later request of this chain goes through.
        mPresenter = new HomePagePresenter(this);
        showLoadingDialog();
        // With a known oaid the index request goes out now, and isEmpty is cleared so a later
        // device event does not send it again. Otherwise testMultiChannelPackaging collects the
        // ids, and the request is sent once onIdsValid or onEventMainThread supplies them.
        if (!TextUtils.isEmpty(oaid)) {
            isEmpty = false;
            mPresenter.postNewIndex(token, uid, imei, oaid);
        } else {
            testMultiChannelPackaging(getActivity());
        }
    }

    /**
     * Entry of the home-page chain. On success it binds all sections and then sends postClear
     * under category "0". On any outcome it may repeat the dream-lover search, sends
     * postGetMinute, and ends the pull-to-refresh state.
     */
    @Override
    public void returnNewIndex(HomePageBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                mHomePageBean = bean.getData();
                mHomePageBean.getBlush();
                // qjd is the matched user shown next to the user's own avatar; its id is kept in
                // taId so that tapping the avatar opens that profile.
                HomePageBean.DataBean.QjdBean qjd = mHomePageBean.getQjd();
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang)
                        .
                                error(R.mipmap.image_touxiang)).load(mHomePageBean.getHead()).into(cImgMyPhoto);
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang)
                        .
                                error(R.mipmap.image_touxiang)).load(qjd.getHead()).into(cImgTaPhoto);

                taId = qjd.getId();
                // Each setter below builds a new adapter, or refills the shared list, from this
                // reply, so a refresh fully replaces what the sections showed before.
                setExtremelyLike(mHomePageBean);
                setLookingData(mHomePageBean);
                setFindData(mHomePageBean);
                setLatestVipData(mHomePageBean);

                setConstellationData(mHomePageBean);
                // Category "0" makes returnClear draw the recent-visitor row, using the reply's
                // ifX flag to choose sharp or blurred avatars.
                if (mPresenter != null) {
                    category = "0";
                    mPresenter.postClear(token, uid);
                }
            }
        } else {
            showToast(bean.getMsg());
        }
        // After a refresh, an uploaded photo together with status "dreamlover" re-runs the
        // dream-lover search so the filled block is restored. That reply closes the loading
        // dialog; otherwise it is closed here while the next request is still running.
        if (!TextUtils.isEmpty(uploadHeadPic)
                && !TextUtils.isEmpty(status)
                && TextUtils.equals(status, "dreamlover")) {
            mPresenter.postDreamLover(token, uid, uploadHeadPic);
        } else {
            closeLoadingDialog();
        }
        // Starts the banner chain: returnGetMinute sends postGetGender, returnGetGender sends
        // postNotice, and returnNotice closes the loading dialog.
        if (mPresenter != null) {
            mPresenter.postGetMinute(token, uid);
        } else {
            closeLoadingDialog();
        }
        // psvAll is null once the view is gone; in that case only the loading dialog is closed.
        if (psvAll == null) {
            closeLoadingDialog();
            return;
        }
        // Resets the scroll position before ending the refresh animation, so every reload shows
        // the page from the top.
        psvAll.getRefreshableView().scrollTo(0, 0);
        psvAll.onRefreshComplete();
    }

    /**
     * 绑定同好数据
     */

    private void setFindData(HomePageBean.DataBean mHomePageBean) {
        // A tap on a hobby shows the loading dialog and sends that hobby string to postFind;
        // returnFind then fills and opens the find dialog. For example, with three hobbies the
        // section is shown, and tapping the second sends sameHobby.get(1). A null or empty list
        // hides the section.
        final List<String> sameHobby = mHomePageBean.getFind();
        gvsSameOpinion.setFocusable(false);
        mSAdapter = new SameHobbyAdapter(sameHobby, getActivity());
        gvsSameOpinion.setAdapter(mSAdapter);

        gvsSameOpinion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                showLoadingDialog();
                mPresenter.postFind(token, uid, sameHobby.get(position));
            }
        });
        if (sameHobby != null && sameHobby.size() != 0) {
            llSameOpinion.setVisibility(View.VISIBLE);
        } else {
            llSameOpinion.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定超级喜欢数据
     */
    public void setExtremelyLike(HomePageBean.DataBean mHomePageBean) {
        // Builds the grid from the cjxh list and hides its section when that list is null or
        // empty. A tap opens the profile by the item's getUid, not getId as in the other lists.
        gvsExtremelyLike.setFocusable(false);
        final List<HomePageBean.DataBean.CjxhBean> CJXH = mHomePageBean.getCjxh();
        mLikesAdapter = new ExtremelyLikeAdapter(CJXH, getActivity());
        gvsExtremelyLike.setAdapter(mLikesAdapter);
        if (CJXH != null && CJXH.size() != 0) {
            llExtremelyLike.setVisibility(View.VISIBLE);
        } else {
            llExtremelyLike.setVisibility(View.GONE);
        }
        gvsExtremelyLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", CJXH.get(position).getUid());
                intent.putExtra("whereFrom", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 绑定高颜值人群数据
     */

    private void setLookingData(HomePageBean.DataBean mHomePageBean) {
        // A tap does not open the profile directly. It saves the position and asks postBeauty
        // whether viewing is allowed, and returnBeauty opens the profile or shows the video prompt
        // depending on the reply code.
        gvsHighValueCrowd.setFocusable(false);
        looking = mHomePageBean.getLooking();
        mHAdapter = new HighValueAdapter(looking, getActivity());
        gvsHighValueCrowd.setAdapter(mHAdapter);

        if (looking != null && looking.size() != 0) {
            llHighValueCrowd.setVisibility(View.VISIBLE);
        } else {
            llHighValueCrowd.setVisibility(View.GONE);
        }
        gvsHighValueCrowd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mPosition = position;
                if (mPresenter != null && looking != null) {
                    showLoadingDialog();
                    mPresenter.postBeauty(token, uid, looking.get(position).getId());
                }
            }
        });
    }

    /**
     * 最新开通的会员
     */

    private void setLatestVipData(HomePageBean.DataBean mHomePageBean) {
        // Replaces the contents of mLatestVIPList in place and notifies the adapter that initView
        // attached to the horizontal strip.
        List<HomePageBean.DataBean.NewVipBean> new_vip = mHomePageBean.getNew_vip();
        mLatestVIPList.clear();
        mLatestVIPList.addAll(new_vip);
        mLAdapter.notifyDataSetChanged();
    }

    /**
     * 最近访客数据
     *
     * @param ifX 为 true 时显示清晰头像，否则显示模糊头像
     */

    private void setRecentVisitorsData(HomePageBean.DataBean mHomePageBean, boolean ifX) {
        // With no bean or no visitors, it returns before touching the views, so the previous count
        // and avatars stay on screen.
        if (mHomePageBean == null) {
            return;
        }
        if (mHomePageBean.getSeen_you() == null || mHomePageBean.getSeen_you().size() == 0) {
            return;
        }
        List<HomePageBean.DataBean.SeenYouBean> seen_you = mHomePageBean.getSeen_you();
        int seen_you_count = mHomePageBean.getSeen_you_count();

        // Shows the server's total when it exceeds 8 and otherwise the list size. For example, a
        // count of 12 with 10 listed shows "12", while a count of 5 with 5 listed shows "5".
        if (seen_you_count > 8) {
            tvVisitorsNumber.setText("" + seen_you_count);
        } else {
            tvVisitorsNumber.setText("" + seen_you.size());
        }
        // Cleared first so that repeated calls rebuild the row instead of stacking new avatars on
        // top of the old ones.
        flRecentVisitors.removeAllViews();
        // At most six avatars are drawn, and the "more" icon appears only when the list has more
        // than six.
        if (seen_you.size() > 6) {
            imgMore.setVisibility(View.VISIBLE);
            seen_you = seen_you.subList(0, 6);
        } else {
            imgMore.setVisibility(View.GONE);
        }
        for (int i = 0; i < seen_you.size(); i++) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            CircleImageView circleImageView = (CircleImageView) LinearLayout.inflate(getActivity(), R.layout.item_circle_view, null);
            // Each avatar is 33dp square and is shifted 20dp more than the previous one, so
            // neighbors overlap by 13dp. The sixth avatar (i = 5) starts at 100dp and ends at
            // 133dp.
            lp.width = EmoticonsKeyboardUtils.dip2px(getActivity(), 33f);
            lp.height = EmoticonsKeyboardUtils.dip2px(getActivity(), 33f);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            lp.setMargins(EmoticonsKeyboardUtils.dip2px(getActivity(), 20f) * i, 0, 0, 0);
            circleImageView.setLayoutParams(lp);
            String url = seen_you.get(i).getHead();
            // ifX comes from returnClear: true loads the plain avatar, and false loads the blurred
            // one through GlideEngine.
            if (ifX) {
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang)
                        .
                                error(R.mipmap.image_touxiang)).load(url).into(circleImageView);
            } else {
                GlideEngine.createGlideEngine().loadBlurryAvatar(getActivity(), url, circleImageView);
            }
            flRecentVisitors.addView(circleImageView);
        }
    }

    /**
     * Fills the constellation panel from the index reply. The star value is turned into a string
     * and parsed back as a float; a value of 4 becomes "4" and then 4.0f. The star bar is set
     * unclickable, so it only displays the value.
     */
    private void setConstellationData(HomePageBean.DataBean mHomePageBean) {
        String constellation = mHomePageBean.getConstellation();
        String love_txt = mHomePageBean.getLove_txt();
        String love_star = mHomePageBean.getLove_star() + "";
        String grxz = mHomePageBean.getGrxz();
        String nickname = mHomePageBean.getNickname();
        tvSpeedConstellation.setText(grxz);
        sbLoveIndex.setClickable(false);
        sbLoveIndex.setStar(Float.valueOf(love_star));
        tvEmotionalSuggestion.setText(love_txt);
        tvConstellation.setText("作为" + constellation + "的你，");
        tvNicknameGreet.setText(nickname);
    }

    /**
     * Success with a non-empty "by" list fills the dialog list, stores the found user's id, shows
     * that avatar and the "more" button, and disables the search. Success with data but an empty
     * list only shows the server's xin text. Missing data or a failed reply resets the block to
     * the add state with a clickable search button.
     */
    @Override
    public void returnDreamLover(DreamLoverBean bean) {

        if (bean != null && bean.getCode() == 200) {
            if (getActivity() == null) {
                return;
            }
            if (bean.getData() != null) {
                if (bean.getData().getBy() != null && bean.getData().getBy().size() != 0) {
                    showToast(bean.getData().getXin());
                    dreamLoverId = bean.getData().getId();
                    String head = bean.getData().getHead();
                    Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang)
                            .
                                    error(R.mipmap.image_touxiang)).load(head).into(cImgDreamLover);
                    mDreamLoverList.clear();
                    mDreamLoverList.addAll(bean.getData().getBy());
                    mDAdapter.notifyDataSetChanged();
                    tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_deep_gray_round15));
                    tvSearchDreamLover.setClickable(false);
                    tvDreamLoverMore.setVisibility(View.VISIBLE);
                    rlAddDreamLover.setVisibility(View.GONE);
                    rlDreamLover.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(bean.getData().getXin())) {
                    showToast(bean.getData().getXin());
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_round_purple));
                tvSearchDreamLover.setClickable(true);
                tvDreamLoverMore.setVisibility(View.GONE);
                rlAddDreamLover.setVisibility(View.VISIBLE);
                rlDreamLover.setVisibility(View.GONE);
            }
        } else {
            if (getActivity() == null) {
                return;
            }
            tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_round_purple));
            tvSearchDreamLover.setClickable(true);
            tvDreamLoverMore.setVisibility(View.GONE);
            rlAddDreamLover.setVisibility(View.VISIBLE);
            rlDreamLover.setVisibility(View.GONE);
            ToastUtils.showLong(bean.getMsg());
        }
        // Reached by every outcome that still has an activity. The early returns skip it, but
        // closeLoadingDialog would do nothing without an activity anyway.
        closeLoadingDialog();

    }


    /**
     * Handles the upload of the picked photo. Success shows that photo in the filled block,
     * enables the search button and hides "more" until a search returns results. Failure returns
     * to the add state with the search disabled.
     */
    @Override
    public void returnPhoto(SingleImageBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (getActivity() == null) {
                return;
            }
            tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_round_purple));
            tvSearchDreamLover.setClickable(true);
            rlAddDreamLover.setVisibility(View.GONE);
            rlDreamLover.setVisibility(View.VISIBLE);
            tvDreamLoverMore.setVisibility(View.GONE);
            // Saved for the search button and for returnNewIndex, which re-runs the search after
            // refreshes while status is "dreamlover".
            uploadHeadPic = bean.getData().getUrl();
            Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang)
                    .
                            error(R.mipmap.image_touxiang)).load(uploadHeadPic).into(cImgDreamLover);
        } else {
            if (getActivity() == null) {
                return;
            }
            tvSearchDreamLover.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_deep_gray_round15));
            tvSearchDreamLover.setClickable(false);
            rlAddDreamLover.setVisibility(View.VISIBLE);
            rlDreamLover.setVisibility(View.GONE);
            ToastUtils.showLong(bean.getMsg());

        }
        closeLoadingDialog();

    }

    /**
     * Reply to the newest-member refresh that returnClear sends under category "1" once ifX allows
     * it; it refills the strip and closes the loading dialog.
     */
    @Override
    public void returnRhVip(HomePageBean bean) {
        if (getActivity() == null) {
            return;
        }
        if (bean != null && bean.getCode() == 200) {
            setLatestVipData(bean.getData());
        } else {

            ToastUtils.showLong(bean.getMsg());

        }
        closeLoadingDialog();
    }

    /**
     * Reply under category "2"; it rebuilds the high-value grid and replaces looking, which
     * returnBeauty reads.
     */
    @Override
    public void returnRhLooking(HomePageBean bean) {

        if (getActivity() == null) {
            return;
        }

        if (bean != null && bean.getCode() == 200) {
            setLookingData(bean.getData());
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Reply under category "3"; it rebuilds the same-hobby grid and its click listener.
     */
    @Override
    public void returnRhFind(HomePageBean bean) {

        if (getActivity() == null) {
            return;
        }

        if (bean != null && bean.getCode() == 200) {
            setFindData(bean.getData());
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Fills the shared find list, sets the dialog title, since the layout is shared with the
     * dream-lover dialog, and shows the dialog.
     */
    @Override
    public void returnFind(AlbumUploadBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mFindPeopleList.clear();
            mFindPeopleList.addAll(bean.getData());
            mFAdapter.notifyDataSetChanged();
            if (mDialog != null) {
                ((TextView) mDialog.findViewById(R.id.dialog_find_tv_title)).setText("找个人一起玩");
                mDialog.show();
            }
        } else {
            if (getActivity() == null) {
                return;
            }
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Decides whether a photo may be added. A value of 10 or more opens the camera-or-album
     * chooser directly. 0 shows a notice that only closes. Any value from 1 to 9 shows a notice
     * whose dismissal opens the chooser. For example, 3 shows the tips text and then the chooser.
     */
    @Override
    public void returnTxDl(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData().getNo() >= 10) {
                if (getActivity() == null) {
                    return;
                }
                showPopPicture();
            } else if (bean.getData().getNo() < 10) {
                if (bean.getData().getNo() == 0) {
                    showNoticeDialog(Html.fromHtml(bean.getData().getTips()).toString(), "Notice");
                } else {
                    showNoticeDialog(Html.fromHtml(bean.getData().getTips()).toString(), "TxDl");
                }
            }
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    private int selfAvatarVerify;  // -1：未认证。1：已认证

    /**
     * A verify status of 1 only shows a toast. Any other status, or a failed reply, opens
     * AuthenticationCenterActivity with the saved head image under request code 10053.
     */
    @Override
    public void returnResultAvatar(AuthenticationCenterBean bean) {
        if (bean != null && bean.getCode() == 200) {
            selfAvatarVerify = bean.getData().getVerifyStatus();
            if (selfAvatarVerify != 1) {
                intent = new Intent(getActivity(), AuthenticationCenterActivity.class);
                intent.putExtra("head", SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead());
                startActivityForResult(intent, 10053);
            } else {
                showToast("已认证");
            }
        } else {
            selfAvatarVerify = -1;
            intent = new Intent(getActivity(), AuthenticationCenterActivity.class);
            intent.putExtra("head", SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead());
            startActivityForResult(intent, 10053);
        }
        closeLoadingDialog();
    }


    /**
     * f = 0 hides the banner, f = 1 shows it, and other values leave it as it is. s is in seconds,
     * so s = 90 starts the countdown at 90000 ms. The image is limited to the screen width minus
     * 10dp on each side; on a 1080px screen at density 3 that is 1080 - 60 = 1020px, scaled down
     * only.
     */
    @Override
    public void returnGetMinute(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            int f = bean.getData().getF();
            int s = bean.getData().getS();
            String pic = bean.getData().getPic();

            bean.getData().getT();
            if (f == 0) {

                llVip.setVisibility(View.GONE);
            } else if (f == 1) {
                llVip.setVisibility(View.VISIBLE);
            }
            tvTime.start(1000 * s);
            tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    llVip.setVisibility(View.GONE);
                }
            });
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2;
            int height = ScreenUtils.getScreenHeight();
            Picasso.get().load(pic).error(R.mipmap.default_long_image).placeholder(R.mipmap.default_long_image).noFade().resize(width, height).centerInside().onlyScaleDown().into(imgVip);
        }
        // The chain continues to the gender request even when this reply failed, as long as a
        // presenter exists.
        if (mPresenter != null) {
            mPresenter.postGetGender(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Closes the loading dialog first, then, on success, opens ConfirmOrderActivity with the first
     * entry of the returned list and the title text, under request code 11013.
     */
    @Override
    public void returnMemberList(OpeningMemberBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            mList = new ArrayList<>();
            mList.addAll(bean.getData());
            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
            intent.putExtra("bean", mList.get(0));
            intent.putExtra("title", "开通会员");
            startActivityForResult(intent, 11013);
        }
    }

    private String gender;

    /**
     * Uses the server's gender and falls back to the saved login record when the reply fails. "1"
     * or "男" and "2" or "女" choose one of two notice keys. Any other value leaves status
     * unchanged, so an earlier "dreamlover" or "" carries over.
     */
    @Override
    public void returnGetGender(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {
            gender = bean.getData().getGender();
        } else {
            gender = SpUtils.getLoginRecordLandBean(getActivity()).getData().getGender();
        }
        if (TextUtils.equals(gender, "1")
                || TextUtils.equals(gender, "男")) {
            status = "vipyindaogoumai-nan";
        } else if (TextUtils.equals(gender, "2")
                || TextUtils.equals(gender, "女")) {
            status = "vipyindaogoumai-nv";
        }
        // A non-empty key sends postNotice, whose reply closes the loading dialog; with no key the
        // chain ends here.
        if (!TextUtils.isEmpty(status)) {
            mPresenter.postNotice(status);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Shows the shared loading dialog only when none exists or it is hidden, so the several
     * requests of one chain reuse a single dialog.
     */
    @Override
    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }

        if (LoadingDialog.getLoadingDialog() != null) {
            if (!LoadingDialog.getLoadingDialog().isShowing()) {
                LoadingDialog.showDialogForLoading(getActivity());
            }
        } else {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    /**
     * Cancels the shared dialog regardless of how many requests showed it, so the first close in a
     * chain hides it for all of them.
     */
    @Override
    public void closeLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Empty messages are dropped, so replies without msg text show nothing.
     */
    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showLong(msg);
    }

    @Override
    public void loginOut() {

    }

    /**
     * One handler for all tappable home views; the switch sends each id to a screen, a presenter
     * request or a local view change.
     */
    @OnClick({R.id.home_page_tv_change, R.id.home_page_tv_same_change, R.id.home_page_tv_high_change, R.id.home_page_tv_search_couples, R.id.home_page_rl_add_dream_lover,
            R.id.home_page_tv_search_dream_lover, R.id.home_page_cimg_ta_photo, R.id.home_page_fl_recent_visitors, R.id.home_page_ll_recent_visitors,R.id.home_page_cimg_dream_lover,
            R.id.home_page_tv_dream_lover_more, R.id.home_page_img_diamond_membership, R.id.home_page_ll_vip, R.id.home_page_tv_open_member, R.id.home_page_img_vip, R.id.home_page_img_dream_lover, R.id.home_page_img_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the diamond image and the open-member text open the membership screen without a
            // result code.
            case R.id.home_page_img_diamond_membership:
            case R.id.home_page_tv_open_member:
                intent = new Intent(getActivity(), OpeningMemberActivity.class);
                startActivity(intent);
                break;
            // The banner asks postMemberList for a fixed plan code; returnMemberList then opens
            // the order screen.
            case R.id.home_page_ll_vip:
            case R.id.home_page_img_vip:
                if (mPresenter != null) {
                    mPresenter.postMemberList("S-9vip");
                }
                break;
            // The three change buttons share postClear and differ only in category: "1" for newest
            // members, "3" for same hobby, "2" for the high-value crowd. returnClear either
            // reloads that section or opens UpdateRecommendActivity.
            case R.id.home_page_tv_change:
                showLoadingDialog();
                category = "1";
                mPresenter.postClear(token, uid);
                break;
            case R.id.home_page_tv_same_change:
                showLoadingDialog();
                category = "3";
                mPresenter.postClear(token, uid);
                break;
            case R.id.home_page_tv_high_change:
                showLoadingDialog();
                category = "2";
                mPresenter.postClear(token, uid);
                break;
            case R.id.home_page_tv_search_couples:
                cImgCover.setVisibility(View.GONE);
                break;
            // Searching needs an uploaded photo URL; without one it only shows the reminder
            // string.
            case R.id.home_page_tv_search_dream_lover:
                if (!TextUtils.isEmpty(uploadHeadPic)) {
                    showLoadingDialog();
                    mPresenter.postDreamLover(token, uid, uploadHeadPic);
                } else {
                    showToast(getActivity().getResources().getString(R.string.please_select_the_corresponding_photo));
                }

                break;
            // Both add entries ask postTxDl first, and returnTxDl decides between the notice and
            // the photo chooser.
            case R.id.home_page_rl_add_dream_lover:
            case R.id.home_page_img_dream_lover:
                showLoadingDialog();
                mPresenter.postTxDl(token, uid);
                break;
            case R.id.home_page_cimg_ta_photo:
                if (taId != 0) {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("id", taId);
                    intent.putExtra("whereFrom", "2");
                    startActivity(intent);
                }
                break;
            // Opens the visitor list with position 0 under request code 1. onActivityResult
            // reloads the index for code 1 whatever the result.
            case R.id.home_page_fl_recent_visitors:
            case R.id.home_page_ll_recent_visitors:
                intent = new Intent();
                intent.putExtra("position", 0);
                intent.setClass(getActivity(), SeenActivity.class);
                startActivityForResult(intent, 1);
                break;
            // With a found user it opens that profile and returns without the loading dialog.
            // Without one it falls into the same add flow as rlAddDreamLover.
            case R.id.home_page_cimg_dream_lover:
                if (dreamLoverId != 0) {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("id", dreamLoverId);
                    intent.putExtra("whereFrom", "2");
                    startActivity(intent);
                    return;
                }
                showLoadingDialog();
                mPresenter.postTxDl(token, uid);
                break;

            // Category "4" makes returnClear either show the dream-lover dialog or offer
            // membership.
            case R.id.home_page_tv_dream_lover_more:
                showLoadingDialog();
                category = "4";
                mPresenter.postClear(token, uid);
                break;
            // Sets status to "dreamlover" before postNotice, so returnNotice shows the reply as a
            // text notice instead of loading it as an image.
            case R.id.home_page_img_note:
                status="dreamlover";
                showLoadingDialog();
                mPresenter.postNotice(status);
                break;
        }
    }

    /**
     * Builds a new chooser dialog each time. Each option dismisses it before opening the camera or
     * the gallery, and both of those report back through onActivityResult with code 188.
     */
    private void showPopPicture() {
        selDialog = new CustomDialog(getActivity(), R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tv_camera = selDialog.findViewById(R.id.tv_camera);
        TextView tv_album = selDialog.findViewById(R.id.tv_album);
        TextView tv_cancel = selDialog.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                chooseFromCamera();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                chooseFromAlbum();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * Last picker selection, the last file prepared for upload, and the last server message used
     * by returnBeauty.
     */
    private List<LocalMedia> selectList;
    private File file;
    private String msg;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with code 188, from chooseFromAlbum or startOpenCamera, are
        // uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调，压缩过的用压缩路径，否则压缩原图后上传
            selectList = PictureSelector.obtainMultipleResult(data);
            // Each media entry with a path is uploaded on its own through postPhoto; single
            // selection normally yields one entry.
            for (LocalMedia media : selectList) {
                if (!TextUtils.isEmpty(media.getPath())) {
                    if (media.isCompressed()) {
                        file = new File(media.getCompressPath());
                    } else {
                        // For content URIs the picker's Android Q copy path is used instead of the
                        // raw path, and the file is then passed through
                        // CompressImageUtils.radioImage before upload.
                        File file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        this.file = CompressImageUtils.radioImage(file);
                    }
                    // The file is sent as the multipart part "image"; postPhoto's reply arrives in
                    // returnPhoto.
                    MultipartBody.Part file_ = prepareFilePartForCall("image", file);
                    if (mPresenter != null) {
                        showLoadingDialog();
                        mPresenter.postPhoto(file_);
                    }
                }
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "Size: " + media.getSize());
            }
        }
        // Code 1 comes back from SeenActivity and from the membership screen opened in showDialog;
        // both reload the index with the stored ids, whatever the result code.
        if (requestCode == 1) {
            mPresenter.postNewIndex(token, uid, imei, oaid);
        }
    }

    /**
     * 清除本地缓存
     */
    private void clearCache() {
        // Deletes the picker's cache folders when write permission is granted; otherwise it only
        // requests the permission, without deleting anything.
        if (PermissionChecker
                .checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            try {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(partName, URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Dispatches the clear reply by category. ifX decides between showing the requested content
     * and sending the user to UpdateRecommendActivity or the membership dialog.
     */
    @Override
    public void returnClear(IsMemberBean bean) {
        if (bean != null && bean.getCode() == 200) {
            boolean ifX = bean.getData().isIfX();
            // Category "0" leaves the loading dialog open, because returnNewIndex's later requests
            // close it.
            if (TextUtils.equals(category, "0")) {
                //最近访客
                setRecentVisitorsData(mHomePageBean, ifX);
            } else if (TextUtils.equals(category, "1")) {
                // With ifX the section reload runs, and its reply closes the loading dialog;
                // without it the dialog is closed here and the upgrade screen opens.
                if (ifX) {
                    mPresenter.postRhVip(token, uid);
                } else {
                    closeLoadingDialog();
                    intent = new Intent(getActivity(), UpdateRecommendActivity.class);
                    startActivity(intent);
                }
            } else if (TextUtils.equals(category, "2")) {
                if (ifX) {
                    mPresenter.postRhLooking(token, uid);
                } else {
                    closeLoadingDialog();
                    intent = new Intent(getActivity(), UpdateRecommendActivity.class);
                    startActivity(intent);
                }
            } else if (TextUtils.equals(category, "3")) {
                if (ifX) {
                    mPresenter.postRhFind(token, uid);
                } else {
                    closeLoadingDialog();
                    intent = new Intent(getActivity(), UpdateRecommendActivity.class);
                    startActivity(intent);
                }
            } else if (TextUtils.equals(category, "4")) {
                // Category "4" closes the loading dialog at once. With ifX it shows the
                // dream-lover dialog only when the list has entries, and without ifX it offers
                // membership.
                closeLoadingDialog();
                if (ifX) {
                    if (mDreamLoverList == null || mDreamLoverList.size() == 0) {
                        return;
                    }
                    if (mDreamLoverDialog != null) {
                        ((TextView) mDreamLoverDialog.findViewById(R.id.dialog_find_tv_title)).setText(getActivity().getResources().getString(R.string.the_face_value_is_super_high_the_programmer_brother_really_tried_his_best));
                        mDreamLoverDialog.show();
                    }

                } else {
                    showDialog(getActivity(), getActivity().getResources().getString(R.string.want_to_see_more_open_membership_now));
                }
            }
        } else {
            // A failed clear reply ends the chain for every category with the server message.
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    /**
     * A two-button dialog at three quarters of the screen width, using integer division: 1080px
     * gives 270 * 3 = 810, and 1079px gives 269 * 3 = 807. Confirm opens the membership screen
     * under request code 1, so returning reloads the index.
     */
    public void showDialog(final Activity activity, String content) {
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int w = width / 4;
        int realW = (w * 3);
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, realW, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                intent = new Intent(getActivity(), OpeningMemberActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        mDialog.show();
    }

    /**
     * With status "dreamlover" the returned val is shown as text in a closable notice. Otherwise
     * val is treated as an image URL and loaded into imgDiamondMembership, fitted within the
     * screen width minus 20dp and the screen height. The loading dialog is closed either way.
     */
    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (TextUtils.equals(status, "dreamlover")) {
                showNoticeDialog(Html.fromHtml(bean.getData().getVal()).toString(), "Notice");
            } else {
                String url = bean.getData().getVal();
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2;
                int height = ScreenUtils.getScreenHeight();
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_long_image).placeholder(R.mipmap.default_long_image).dontAnimate().override(width, height).fitCenter()).load(url).into(imgDiamondMembership);

            }
        }
        closeLoadingDialog();

    }

    /**
     * Code 200 opens the profile at the saved position in the current looking list, so it relies
     * on that list not having been replaced since the tap. Code 202 turns one known message into
     * the video prompt and otherwise shows a toast. Code 204 always shows the video prompt. Any
     * exception is caught and closes the loading dialog.
     */
    @Override
    public void returnBeauty(final BaseBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", looking.get(mPosition).getId());
                intent.putExtra("whereFrom", "look");
                startActivity(intent);
                closeLoadingDialog();
            } else if (bean.getCode() == 202) {
                msg = bean.getMsg();
                // For the two video-prompt branches the loading dialog stays open, because
                // showVideoMember closes it when its dialog is answered or cancelled.
                if (TextUtils.equals(msg, getResources().getString(R.string.haven_watched_the_video))) {
                    msg = getResources().getString(R.string.also_need_to_watch_the_video_come_on);
                    showVideoMember(getActivity(), msg);
                } else {
                    ToastUtils.showLong(msg);
                    closeLoadingDialog();
                }
            } else if (bean.getCode() == 204) {
                msg = bean.getMsg();
                showVideoMember(getActivity(), msg);
            } else {
                msg = bean.getMsg();
                ToastUtils.showLong(msg);
                closeLoadingDialog();
            }
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Dialog at three quarters of the window width. Continue opens VideoActivity under request
     * code 11013, cancel just closes it, and every exit, including the cancel listener for back or
     * outside taps, also closes the loading dialog. It is not shown when the activity is finishing
     * or the dialog is already showing.
     */
    public void showVideoMember(Activity activity, String content) {
        int width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int w = width / 4;
        int realW = (w * 3);
        final CustomDialog mDialog = new CustomDialog(activity, R.layout.dialog_video_member, realW, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_content);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_cancel);
        TextView tvContinue = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_continue);
        tvContinue.setText(activity.getResources().getString(R.string.go_to_video));
        tvContinue.setTextColor(ContextCompat.getColor(activity, R.color.c_5D7AFB));
        tvContent.setText(content);
        tvContent.setGravity(Gravity.CENTER);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                closeLoadingDialog();
                // 直接跳到视频页
                Intent intent = new Intent(activity, VideoActivity.class);
                startActivityForResult(intent, 11013);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                closeLoadingDialog();
            }
        });
        // 取消弹窗时关闭加载框
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeLoadingDialog();
            }
        });
        if (!activity.isFinishing()) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Shows a text-only notice with both buttons hidden, so the user can only cancel it. Every
     * dismissal clears status. With state "TxDl" the dismissal then opens the photo chooser, while
     * "Notice" only closes.
     */
    public void showNoticeDialog(String textContent, String state) {
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int w = width / 4;
        int realW = (w * 3);
        mNoticeDialog = new CustomDialog(getActivity(), R.layout.dialog_notice, realW, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tvContent = (TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        TextView tvConfirm = (TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        initText(textContent, tvContent);

        mNoticeDialog.setCancelable(true);
        if (!getActivity().isFinishing()) {
            if (!mNoticeDialog.isShowing()) {
                mNoticeDialog.show();
            }
        }
        mNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                status = "";
                if (TextUtils.equals(state, "TxDl")) {
                    mNoticeDialog.dismiss();
                    if (getActivity() != null) {
                        showPopPicture();
                    }
                } else if (TextUtils.equals(state, "Notice")) {
                    mNoticeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Collects every non-empty piece that lies between a full-width semicolon and the next
     * newline, matching lazily; for "a；b\nc；d\n" it returns ["b", "d"].
     */
    private List<String> getContent(String text) {
        List<String> strings1 = new ArrayList<>();

        Pattern p = Pattern.compile("；(.*?)\\n");
        Matcher m = p.matcher(text);
        while (m.find()) {
            String s1 = m.group(1).toString();
            if (!TextUtils.isEmpty(s1)) {
                strings1.add(s1);
            }
        }

        return strings1;
    }

    /**
     * Returns a one-item list with a fixed phrase, whatever text is passed in.
     */
    private List<String> getAssignContent(String text) {
        List<String> strings1 = new ArrayList<>();
        String content = "现在开通";
        strings1.add(content);
        return strings1;
    }

    private void initText(String textContent, TextView tv) {
        // The clickable-span branch is taken only when the text contains the assigned phrase.
        // The span covers the first place the phrase appears in the text.
        if (getAssignContent(textContent).size() > 0 && textContent.contains(getAssignContent(textContent).get(0))) {
            // The span runs from indexOf(phrase) for the phrase's length; with the four-character
            // phrase at index 1, it covers characters 1 to 5.
            assignString = getAssignContent(textContent).get(0);
            SpannableString spannableString = new SpannableString(textContent);
            //上色部分点击对应跳转，超链接点击颜色不变
            spannableString.setSpan(new Clickable(getActivity(), "3"), textContent.indexOf(assignString), textContent.indexOf(assignString) + assignString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //获取焦点,点击链接才有效果。
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spannableString);
            tv.setHighlightColor(Color.TRANSPARENT);
        } else {
            tv.setText(textContent);
        }
    }

    /**
     * Lazy-load hook of the base fragment; the whole home load goes through refreshHttp.
     */
    @Override
    protected void loadData() {
        refreshHttp();
    }

    @Override
    protected void initData() {

    }

    /**
     * 此处设置状态栏
     */
    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent with dark icons, so the page draws behind it.
        ImmersionBar.with(getActivity()).statusBarAlpha(0.0f).
                statusBarDarkFont(true).
                statusBarColor(R.color.transparent).
                init();
    }


    /**
     * Refreshes token and uid from the saved login record and leaves them unchanged when there is
     * no record. Called on resume and before the event-driven index request.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null || SpUtils.getLoginRecordLandBean(getActivity()).getData() == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }

    /**
     * Stores imei and oaid from every device event, so a later refreshHttp can use them. Only the
     * first event, while isEmpty is still true, sends the index request, and only when refreshHttp
     * has already created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDeviceBean bean) {
        if (bean == null) {
            return;
        }
        imei = bean.getImei();
        oaid = bean.getOaid();
        // Prints the device brand to standard output on each event.
        System.out.println("========device_brand======" + SystemInfoUtils.getDeviceBrand());
        if (isEmpty) {
            isEmpty = false;
        } else {
            return;
        }
        if (mPresenter != null) {
            upToDateCookie();
            mPresenter.postNewIndex(token, uid, imei, oaid);
        } else {
            closeLoadingDialog();
        }


    }

    /**
     * Picks up a login change each time the fragment resumes; the new values take effect with the
     * next request.
     */
    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    /**
     * Registers for EventBus events at the first start and stays registered until onDestroy; the
     * isRegistered check prevents double registration on later starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Dismisses any open notice dialog and unregisters from EventBus when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Collects device information when refreshHttp has no oaid: the manifest channel value, the
     * brand and the imei. It then passes this fragment to DemoHelper as its AppIdsUpdater and asks
     * it for the device ids; onIdsValid below is that interface's callback. A missing package name
     * only prints the stack trace.
     */
    public void testMultiChannelPackaging(Activity activity) {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            appstore = applicationInfo.metaData.getString("ATMAN_CHANNEL");
            String deviceModel = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            DemoHelper demo = new DemoHelper(this, "msaoaidsec");
            demo.getDeviceIds(activity);
            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + deviceModel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取到设备标识后刷新首页数据
     *
     * @param oaid oaid
     */
    @Override
    public void onIdsValid(final String oaid) {
        // Moves to the UI thread before touching fields and the presenter, turns an empty or null
        // oaid into "", and sends the index request whenever a presenter exists.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                HomePageFragment.this.oaid = oaid;
                if (TextUtils.isEmpty(HomePageFragment.this.oaid)) {
                    HomePageFragment.this.oaid = "";
                }
                LogUtils.i("====OAID=====" + HomePageFragment.this.oaid);
                if (mPresenter != null) {
                    mPresenter.postNewIndex(token, uid, imei, HomePageFragment.this.oaid);
                }

            }
        });
    }
}
