/*
 * Shows a profile page, fills it from a details request and offers follow, chat, contact copying,
 * complaint and blacklist actions. Startup reads the "whereFrom", "cId" and "targetId" extras and
 * stored login data to pick the request. The presenter answers through the return* methods, which
 * fill views, open dialogs or chain a further request, such as the IM blacklist call followed by
 * postBlack. Scrolling fades the title bar, using the header height measured after first layout.
 * The ButterKnife click handler and the title and menu listeners pass their work as closures to
 * SingleClickAspect, which decides whether each click runs. Several paths close the screen with
 * one shared result code for the caller.
 */
package com.belvalix.bean.view;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.chat.MiMcChatActivity;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.chat.common.UserManager;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.PsychologyDetailsContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.ComplaintBean;
import com.belvalix.bean.entity.FamilyEducationDetailsBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.view.MyScrollView;
import com.belvalix.bean.presenter.PsychologyDetailsPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类描述 自己的心理详情
 */

public class PsychologyDetailsMyActivity extends BaseMyActivity implements MyScrollView.OnScrollChangedListener, PsychologyDetailsContract.View {
    private final String TAG = PsychologyDetailsMyActivity.class.getSimpleName();
    @BindView(R.id.psychology_details_sv)
    MyScrollView sv;
    @BindView(R.id.psychology_details_ll_img)
    LinearLayout llImg;
    @BindView(R.id.psychology_details_ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    @BindView(R.id.title_btn_back)
    ImageButton titleBtnBack;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.psychology_details_tv_name)
    TextView tvName;
    @BindView(R.id.psychology_details_tv_gender)
    TextView tvGender;
    @BindView(R.id.psychology_details_tv_city)
    TextView tvCity;
    @BindView(R.id.psychology_details_tv_age)
    TextView tvAge;
    @BindView(R.id.psychology_details_tv_WeChat)
    TextView tvWeChat;
    @BindView(R.id.psychology_details_tv_qq)
    TextView tvQq;
    @BindView(R.id.psychology_details_tv_contact)
    TextView tvContact;
    @BindView(R.id.psychology_details_tv_motto)
    TextView tvMotto;
    @BindView(R.id.psychology_details_tv_category_content)
    TextView tvCategoryContent;
    @BindView(R.id.what_psychology_details_ll_WeChat)
    LinearLayout llWeChat;
    @BindView(R.id.what_psychology_details_ll_qq)
    LinearLayout llQq;
    @BindView(R.id.what_psychology_details_ll_contact)
    LinearLayout llContact;
    @BindView(R.id.psychology_details_tv_copy_WeChat)
    TextView tvCopyWeChat;
    @BindView(R.id.psychology_details_tv_copy_qq)
    TextView tvCopyQq;
    @BindView(R.id.psychology_details_tv_copy_contact)
    TextView tvCopyContact;
    @BindView(R.id.psychology_details_ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.psychology_details_ll_chat)
    LinearLayout llChat;
    @BindView(R.id.psychology_details_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.psychology_details_tv_personal_introduce)
    ExpandableTextView tvPersonalIntroduce;
    @BindView(R.id.psychology_details_gsv_category_content)
    GridViewForScrollView gvsCategoryContent;
    @BindView(R.id.psychology_details_gsv_good_at_field)
    GridViewForScrollView gvsTeachingSubjects;
    @BindView(R.id.psychology_details_cimg_head)
    CircleImageView cImgHead;

    @BindView(R.id.psychology_details_ll_certificate_publication)
    LinearLayout llCredentials;
    @BindView(R.id.psychology_details_view_bg)
    View viewBg;
    @BindView(R.id.psychology_details_gsv_certificate_publication)
    GridViewForScrollView gvsPhoto;
    /**
     * Scroll view height minus content height, set once in the first global layout pass and only
     * logged.
     */
    private int height;
    /**
     * Bottom edge of the image header (its top plus measured height). It is zero until first
     * layout, then it is the scroll offset from which the title bar is fully opaque.
     */
    private int imgHeight;
    private String description;
    private String token;
    /**
     * Logged-in user's id from stored login data, sent together with token in every presenter
     * request.
     */
    private int uid;
    private TranslateAnimation mShowAction;      //popWindow显示动画
    TranslateAnimation mHiddenAction;    //popWindow消失动画
    Intent intent;
    private MyCommonAdapter<ComplaintBean.DataBean> myCommonAdapter;
    /**
     * Starts as the "cId" extra; returnDetails overwrites it with the loaded record's id, which
     * follow, complaint and blacklist requests then use.
     */
    int familyEducationId;
    PsychologyDetailsPresenter mPresenter;
    private CustomDialog mDialog;
    /**
     * Complaint choices from the server plus one trailing blacklist toggle item; initDialog treats
     * the last position as that toggle.
     */
    private List<ComplaintBean.DataBean> mList = new ArrayList<>();
    /**
     * Replaced with a new window on every initSortPopup call; the menu item listeners read this
     * field when clicked, so they dismiss the latest window.
     */
    SupportPopupWindow mPopup;
    Map<String, String> params;
    /**
     * Whether the profile is already blacklisted, set only by returnInBlacklist. It picks the
     * toggle label and whether the last dialog item unblocks or blocks.
     */
    private boolean isPullBack;
    private List<String> categoryContentList;
    private String head;
    String userName;
    /**
     * Follow flag from the details; any non-zero value hides the follow button.
     */
    private int follow;
    //增加防抖，网络请求未回复之前无法关注操作
    private boolean isClick = true;

    //增加预览图片及头像
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * Order matters. ButterKnife.bind must run before anything touches bound views. initData reads
     * the extras and creates mPresenter, which the click paths set up in initView use later.
     * getWeChatStyle must run before any preview uses the picture style.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychology_details);
        ButterKnife.bind(this);
        getWeChatStyle();
        initData();
        initView();
        initAnimation();
    }

    /**
     * 方法描述 初始化view
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // Starts with a translucent status bar over the header image; onScrollChanged switches
        // this as the page scrolls.
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();

        titleBtnBack.setVisibility(View.VISIBLE);
        titleBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleBtnBack.setOnClickListener(new View.OnClickListener() {
            // Built once per listener instance and reused for every click; it gives the aspect a
            // join point describing this listener's onClick.
            private final JoinPoint.StaticPart clickPart = makeClickPart(getClass(), 216);

            @Override
            public void onClick(View view) {
                runSingleClick(clickPart, this, view, new Runnable() {
                    @Override
                    public void run() {
                        // The result code is set before finish so the calling screen receives it.
                        setResult(11009);
                        finish();
                    }
                });
            }
        });
        // Requires the intent extras to be present. Only "whereFrom" values "2" and "3" show the
        // bottom action bar and the menu button; any other value, or none, hides both.
        if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "2") || TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
            llBottom.setVisibility(View.VISIBLE);
            titleBtnRight.setVisibility(View.VISIBLE);
            titleBtnRight.setImageResource(R.mipmap.more_bai);
            titleBtnRight.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart = makeClickPart(getClass(), 228);

                @Override
                public void onClick(View view) {
                    runSingleClick(clickPart, this, view, new Runnable() {
                        @Override
                        public void run() {
                            initSortPopup();
                        }
                    });
                }
            });
        } else {
            titleBtnRight.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        sv.setOnScrollListener(this);
        // View sizes are zero before layout, so they are read in the first global layout callback.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = sv.getHeight() - llContent.getHeight();
                // getTop is relative to the image container's parent, so this is the header's
                // bottom edge in that parent; e.g. top 0 and measured height 600 give 600.
                imgHeight = llImg.getTop() + llImg.getMeasuredHeight();
                Log.e(TAG, "" + height);
                // Removing the listener makes the measurement run once; later layout changes, such
                // as loaded text, do not update height or imgHeight.
                sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 方法描述 加载popupWindow视图,PopupWindow 显示上下拉框
     */
    final void initSortPopup() {
        // Every call inflates a fresh menu and builds a new SupportPopupWindow. The "not
        // interested" entry is hidden, leaving the complaint and blacklist entries.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_operation, null);
        TextView tvComplaint = view.findViewById(R.id.dialog_operation_tv_complaint);
        TextView tvPullBlack = view.findViewById(R.id.dialog_operation_tv_pull_black);
        TextView tvNotInterested = view.findViewById(R.id.dialog_operation_tv_uninterested);
        tvNotInterested.setVisibility(View.GONE);
        tvComplaint.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPart = makeClickPart(getClass(), 269);

            @Override
            public void onClick(View view) {
                runSingleClick(clickPart, this, view, new Runnable() {
                    @Override
                    public void run() {
                        // Both menu actions first dismiss the window and hide the dimming
                        // background with the hide animation before acting.
                        mPopup.dismiss();
                        viewBg.setAnimation(mHiddenAction);
                        viewBg.setVisibility(View.GONE);
                        // Opens the complaint screen with the record id, the IM user name and a
                        // "mind" marker. onActivityResult closes this screen when that request
                        // returns its expected result code.
                        intent = new Intent(PsychologyDetailsMyActivity.this, ComplaintReportActivity.class);
                        intent.putExtra("id", familyEducationId);
                        intent.putExtra("mobile", userName);
                        intent.putExtra("mind", "mind");
                        startActivityForResult(intent, 11011);
                    }
                });
            }
        });
        tvPullBlack.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPart = makeClickPart(getClass(), 283);

            @Override
            public void onClick(View v) {
                runSingleClick(clickPart, this, v, new Runnable() {
                    @Override
                    public void run() {
                        mPopup.dismiss();
                        viewBg.setAnimation(mHiddenAction);
                        viewBg.setVisibility(View.GONE);
                        // Blacklisting is a chain. This request goes to the IM service with the
                        // chat user's own token and a JSON body {"blackAccount": userName}.
                        // returnMiMcBlack then sends postBlack, and returnBlack closes the screen
                        // on success.
                        String mMsgUserToken = UserManager.getInstance().getMIMCUser().getToken();
                        params = new HashMap<>();
                        params.put("blackAccount", userName);
                        String paramsStr = new Gson().toJson(params);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsStr);
                        // The content type is given both as the body's media type and as a
                        // separate argument to the presenter.
                        mPresenter.postMiMcBlack(mMsgUserToken, "application/json;charset=UTF-8", body);
                    }
                });
            }
        });
        // The window is created at wrap-content size; its width is measured below to place it.
        mPopup = new SupportPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击窗口外边窗口消失
        mPopup.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        mPopup.setTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        // The dimming background slides in with the show animation while the window is open.
        viewBg.setAnimation(mShowAction);
        viewBg.setVisibility(View.VISIBLE);
        int xoff = dpToPx(10);
        int yoff = dpToPx(0);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the menu's natural
        // width, which the offset needs before the window is shown.
        view.measure(0, 0);
        // The x offset right-aligns the menu xoff inside the button's right edge. E.g. a 120 px
        // button, 300 px menu and 30 px xoff give -210, so the menu's right edge sits 30 px left
        // of the button's right edge.
        mPopup.showAsDropDown(this.titleBtnRight, this.titleBtnRight.getWidth() - view.getMeasuredWidth() - xoff, yoff);
        // Outside touches also dismiss the window, so the background is hidden here as well; the
        // listener is set after showing and belongs to this window only.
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
     * 方法描述 初始化数据
     */
    private void initData() {
        // Requires the "cId" extra and stored login data. "whereFrom" "2" loads details by the
        // numeric id, "3" loads them by the "targetId" string extra, and any other value sends no
        // request, leaving the page unfilled.
        familyEducationId = getIntent().getExtras().getInt("cId");
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new PsychologyDetailsPresenter(this);
        if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "2")) {
            mPresenter.postDetails(token, uid, familyEducationId);
        } else if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
            mPresenter.postDetails(token, uid, getIntent().getExtras().getString("targetId"));
        }
    }

    /**
     * Builds the album and preview theme passed to PreviewPicturesUtils for certificate and avatar
     * previews, plus a crop theme that reuses its status bar font flag.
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
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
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
        // 选择相册未选中状态文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 选择相册选中状态文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 图片勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择徽章样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 选择数字样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览按钮文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览按钮不可用时文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 完成按钮文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成按钮文字颜色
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
        // NavBar 颜色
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
     * Three states by vertical offset t. At or above the top the bar is transparent and untitled.
     * Between 0 and imgHeight its white background fades in and the name shows as title. From
     * imgHeight on it is opaque.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (t <= 0) {   //滑到顶部透明
            ImmersionBar.with(this)
                    .statusBarAlpha(0.3f)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.transparent)
                    .init();
            // Alpha 0 over white makes the title bar fully see-through.
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            titleBtnRight.setImageResource(R.mipmap.more_bai);
            titleTvTitle.setText("");
            titleTvTitle.setVisibility(View.GONE);
        } else if (t > 0 && t < imgHeight) {   //滑动中渐变
            // This is the fraction of the header scrolled past; e.g. imgHeight 600 and t 300 give
            // scale 0.5 and alpha 127.
            float scale = (float) t / imgHeight;
            int alpha = (int) (255 * scale);
            ImmersionBar.with(this)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.c_26252C)
                    .init();
            // From alpha 219, reached once t is about 86% of imgHeight, the bar snaps to fully
            // opaque instead of continuing the fade.
            if (alpha >= 219){
                rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else{
                rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
            // While fading, the title copies the name view's text as is; only the opaque branch
            // decodes emoji.
            titleTvTitle.setText(tvName.getText().toString());
            titleTvTitle.setVisibility(View.VISIBLE);
            titleBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleBtnRight.setImageResource(R.mipmap.more);
        } else {     //不透明
            ImmersionBar.with(this)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.transparent)
                    .init();
            rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleBtnRight.setImageResource(R.mipmap.more);
            // Emoji decoding runs only for a non-empty name; an empty name is copied unchanged.
            if (!TextUtils.isEmpty(tvName.getText().toString())) {
                String text = EmojiUtils.decode(tvName.getText().toString());
                titleTvTitle.setText(text);
            } else {
                titleTvTitle.setText(tvName.getText().toString());
            }
            titleTvTitle.setVisibility(View.VISIBLE);
        }
        // Recomputed only for the log line. Before first layout imgHeight is 0, so any positive t
        // lands in the opaque branch, and this float division gives infinity rather than throwing.
        float scale = (float) t / imgHeight;
        int alpha = (int) (255 * scale);
        Log.e(TAG, "ah=" + imgHeight + "," + t + "," + scale + "," + alpha);
    }

    /**
     * Fills the whole page from the details response. Only code 200 with non-null data counts;
     * otherwise the server message is shown as a toast.
     */
    @Override
    public void returnDetails(FamilyEducationDetailsBean bean) {
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            final FamilyEducationDetailsBean.DataBean data = bean.getData();
            final List<FamilyEducationDetailsBean.DataBean.CurriculumBean> curriculum = new ArrayList<>();
            // The skills grid shows one cell per course title, in server order, read from this
            // copied list.
            curriculum.addAll(data.getCurriculum());
            //擅长领域
            gvsTeachingSubjects.setAdapter(new MyCommonAdapter<FamilyEducationDetailsBean.DataBean.CurriculumBean>(curriculum, this, R.layout.layout_tv) {
                @Override
                public void setDate(MyCommentViewHolder helper, int position) {
                    TextView tv = helper.FindViewById(R.id.layout_tv);
                    tv.setText(curriculum.get(position).getTitle());
                }
            });

            // For certificates, only entries with a non-empty picture become ImageItems, so if
            // every picture is empty the section is still shown with an empty grid.
            final List<FamilyEducationDetailsBean.DataBean.PapersBean> papers = data.getPapers();
            final ArrayList imageItemList = new ArrayList();
            if (papers != null && papers.size() != 0) {
                llCredentials.setVisibility(View.VISIBLE);
                for (int i = 0; i < papers.size(); i++) {
                    if (!TextUtils.isEmpty(papers.get(i).getPic())) {
                        ImageItem ii = new ImageItem("", papers.get(i).getPic());
                        imageItemList.add(ii);
                    }
                }
                final ImageShowAdapter adapter = new ImageShowAdapter(imageItemList, PsychologyDetailsMyActivity.this, R.layout.item_show_big_image);
                gvsPhoto.setAdapter(adapter);
                adapter.setSmall(true);
                gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (imageItemList != null) {
                            ArrayList<LocalMedia> list = new ArrayList<>();
                            for (int i = 0; i < imageItemList.size(); i++) {
                                // On tap, every certificate becomes a LocalMedia of type
                                // image/jpeg, and the preview opens at the tapped position, which
                                // matches imageItemList order.
                                list.add(LocalMediaUtils.create(((ImageItem) imageItemList.get(i)).picId, ((ImageItem) imageItemList.get(i)).path, "image/jpeg"));
                            }
                            PreviewPicturesUtils.preview(PsychologyDetailsMyActivity.this, list, mPictureParameterStyle, position);
                        }
                    }
                });
            } else {
                llCredentials.setVisibility(View.GONE);
            }


            //个人简介
            description = data.getDescription();
            //学历
            String education = data.getEducation();
            //身份
            String identity = data.getIdentity();
            //常住地
            String habitation = data.getHabitation();
            //专业
            String major = data.getMajor();
            //昵称
            String nickname = data.getNickname();
            //学校
            String school = data.getSchool();
            //性别
            String gender = data.getGender();
            //年龄
            int age = data.getAge();
            //头像
            head = data.getHead();
            //微信
            String wx = data.getWx();
            //QQ
            String qq = data.getQq();
            //Contact
            String contact = data.getContact();
            //座右铭
            String motto = data.getMotto();
            //类别
            String intelligence = data.getIntelligence();
            //详情
            familyEducationId = data.getId();
            //IM ID
            userName = data.getUsername();

            // The default avatar shows while loading and when the head URL fails to load or is
            // missing.
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.image_touxiang)
                            .placeholder(R.mipmap.image_touxiang)).load(head).into(cImgHead);

            tvCity.setText(habitation);
            tvAge.setText(age + "岁");
            // The name is stored raw here; onScrollChanged decodes it only for the opaque title.
            tvName.setText(nickname);
            tvGender.setText(gender);
            tvPersonalIntroduce.setContent(description);
            tvPersonalIntroduce.setNeedSelf(true);

            // Missing contacts get a hint, not text. The copy handlers check getText, so a field
            // showing only a hint copies nothing.
            if (TextUtils.isEmpty(wx)) {
                tvWeChat.setHint("未填写此联系方式");
            } else {
                tvWeChat.setText(wx);
            }
            if (TextUtils.isEmpty(qq)) {
                tvQq.setHint("未填写此联系方式");
            } else {
                tvQq.setText(qq);
            }
            if (TextUtils.isEmpty(contact)) {
                tvContact.setHint("未填写此联系方式");
            } else {
                tvContact.setText(contact);
            }

            tvMotto.setText(motto);
            follow = data.getFollow();
            if (follow != 0) {
                llFollow.setVisibility(View.GONE);
            } else {
                llFollow.setVisibility(View.VISIBLE);
            }

            tvCategoryContent.setText(intelligence);

            // School, education and major are listed in that order, skipping empty ones; e.g. an
            // empty school gives [education, major].
            categoryContentList = new ArrayList<>();
            if (!TextUtils.isEmpty(school)) {
                categoryContentList.add(school);
            }
            if (!TextUtils.isEmpty(education)) {
                categoryContentList.add(education);
            }
            if (!TextUtils.isEmpty(major)) {
                categoryContentList.add(major);
            }
            gvsCategoryContent.setAdapter(new MyCommonAdapter<String>(categoryContentList, this, R.layout.layout_tv) {
                @Override
                public void setDate(MyCommentViewHolder helper, int position) {
                    AppCompatTextView tv = helper.FindViewById(R.id.layout_tv);
                    tv.setText(categoryContentList.get(position));
                }
            });
        } else {
            ToastUtils.showShortToast(this, bean.getMsg());
        }
    }

    /**
     * The reset happens before the result is checked, so a failed follow can be retried as well.
     */
    @Override
    public void returnFollow(BaseBean bean) {
        //请求返回后重置，允许再次关注
        isClick = true;
        if (bean != null && bean.getCode() == 200) {
            // On success, the details are reloaded to refresh the follow state, by the same extra
            // initData used.
            if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "2")) {
                mPresenter.postDetails(token, uid, familyEducationId);
            } else if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
                mPresenter.postDetails(token, uid, getIntent().getExtras().getString("targetId"));
            }

        } else {
            ToastUtils.showShortToast(this, bean.getMsg());
        }
    }

    @Override
    public void returnDelBlacklist(BaseBean bean) {

    }

    /**
     * Last step of the blacklist chain, reached from the menu or from the complaint dialog. The
     * message is toasted, and on 200 the screen closes with the shared result code.
     */
    @Override
    public void returnBlack(BaseBean bean) {
        ToastUtils.showShortToast(this, bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            String username = getIntent().getExtras().getString("username");
            setResult(11009);
            finish();
        }

    }

    /**
     * Stores the blacklist state, false on any failure, and then opens the menu popup.
     */
    @Override
    public void returnInBlacklist(AuthenticationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            isPullBack = bean.getData().isIn();
        } else {
            isPullBack = false;
        }
        initSortPopup();
    }

    /**
     * Appends one toggle entry after the server's reasons: the unblock label when isPullBack is
     * set, the block label otherwise. Then it shows the dialog.
     */
    @Override
    public void returnGetComplaint(ComplaintBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mList = new ArrayList<>();
            mList.addAll(bean.getData());
            if (isPullBack) {
                mList.add(new ComplaintBean.DataBean(0, "取消拉黑"));
            } else {
                mList.add(new ComplaintBean.DataBean(0, "拉黑"));
            }

            initDialog(mList);
        } else {
            ToastUtils.showShortToast(this, bean.getMsg());
        }
    }

    @Override
    public void returnComplaint(BaseBean bean) {
        showToast(bean.getMsg());
    }


    /**
     * Answer to postIsMind. Code 200 refuses the chat with a toast, 202 opens the conversation,
     * and anything else shows the server message; the loading dialog is closed except on 202.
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

    /** This screen makes no chat check. */
    @Override
    public void returnResultCheck(IsChattingBean bean) {
    }

    /**
     * Second step of blacklisting: the app server gets postBlack only after the IM service
     * accepts. On failure the loading dialog closes and nothing else happens.
     */
    @Override
    public void returnMiMcBlack(IMBlackBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postBlack(token, uid, "" + familyEducationId, "");
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * 方法描述 创建投诉、举报弹窗
     *
     * @param mList 投诉内容
     */
    private void initDialog(final List<ComplaintBean.DataBean> mList) {
        // Dialog width is three quarters of the screen width, with the integer division done
        // first; e.g. 1080 px gives 270 * 3 = 810.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        mDialog = new CustomDialog(this, R.layout.dialog_complaint, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        final ListView lv = mDialog.findViewById(R.id.dialog_complaint_lv_operate);
        myCommonAdapter = new MyCommonAdapter<ComplaintBean.DataBean>(mList, this, R.layout.item_complaint) {
            @Override
            public void setDate(MyCommentViewHolder holder, int position) {
                TextView tvContent = holder.FindViewById(R.id.item_complaint_tv_content);
                tvContent.setText(mList.get(position).getVal());
            }
        };
        lv.setAdapter(myCommonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialog.dismiss();
                // The last row is always the blacklist toggle appended in returnGetComplaint;
                // every other row sends a complaint carrying that row's text.
                if (position == mList.size() - 1) {
                    if (isPullBack){
                        mPresenter.postDelBlacklist(token, uid, "" + familyEducationId, "");
                    } else{
                        mPresenter.postBlack(token, uid, "" + familyEducationId, "");
                    }
                } else {
                    mPresenter.postComplaint(token, uid, "" + familyEducationId, mList.get(position).getVal(), "");
                }

            }
        });
        mDialog.show();
    }

    /**
     * Either the complaint screen or the chat screen returning its expected code closes this
     * screen and passes the shared code on to its caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11011 && resultCode == 11012) {
            setResult(11009);
            finish();
        }
        if (requestCode == 11010 && resultCode == 11008) {
            setResult(11009);
            finish();
        }

    }

    /**
     * Join point description for onViewClicked, built once when the class loads and shared by
     * every click.
     */
    private static final JoinPoint.StaticPart tjp;

    static {
        Factory factory = new Factory("PsychologyDetailsMyActivity.java", PsychologyDetailsMyActivity.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.belvalix.bean.view.PsychologyDetailsMyActivity", "android.view.View", "view", "", "void"), 744);
    }

    /**
     * ButterKnife routes all six views here. The body runs only through SingleClickAspect, which
     * receives the closure linked to a join point carrying this activity and the view.
     */
    @OnClick({R.id.psychology_details_ll_follow, R.id.psychology_details_ll_chat, R.id.psychology_details_cimg_head,
            R.id.psychology_details_tv_copy_WeChat, R.id.psychology_details_tv_copy_qq, R.id.psychology_details_tv_copy_contact})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
        Object[] state = {this, view, joinPoint};
        try {
            // The state array order {activity, view, join point} must match what the closure
            // unpacks.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PsychologyDetailsMyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, propagates unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the activity passed in; every field is reached
     * through that parameter.
     */
    static final void onViewClickedBody(PsychologyDetailsMyActivity psychologyDetailsMyActivity, View view, JoinPoint tjp) {
        switch (view.getId()) {
            case R.id.psychology_details_ll_follow:
                // Blocks repeated follow requests until returnFollow resets the flag.
                if (psychologyDetailsMyActivity.isClick) {
                    psychologyDetailsMyActivity.isClick = false;
                    psychologyDetailsMyActivity.mPresenter.postFollow(psychologyDetailsMyActivity.token, psychologyDetailsMyActivity.uid, psychologyDetailsMyActivity.familyEducationId);
                }
                break;
            case R.id.psychology_details_ll_chat:
                // When opened with "whereFrom" "3", the chat button just closes this screen.
                // Otherwise the server is asked whether chatting is allowed, and returnIsMind
                // handles the answer.
                if (TextUtils.equals(psychologyDetailsMyActivity.getIntent().getExtras().getString("whereFrom"), "3")){
                    psychologyDetailsMyActivity.finish();
                } else{
                    psychologyDetailsMyActivity.mPresenter.postIsMind(psychologyDetailsMyActivity.token, psychologyDetailsMyActivity.uid);
                }
                break;
            case R.id.psychology_details_cimg_head:
                // Previews the single avatar URL as a one-item image/jpeg list starting at index
                // 0.
                final List<ImageItem> imageItemList12 = new ArrayList();
                ImageItem ii12 = new ImageItem("", psychologyDetailsMyActivity.head);
                imageItemList12.add(ii12);
                ArrayList<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < imageItemList12.size(); i++) {
                    list.add(LocalMediaUtils.create(imageItemList12.get(i).picId, imageItemList12.get(i).path, "image/jpeg"));
                }
                PreviewPicturesUtils.preview(psychologyDetailsMyActivity, list, psychologyDetailsMyActivity.mPictureParameterStyle, 0);

                break;
            case R.id.psychology_details_tv_copy_WeChat:
                // Each copy button copies only non-empty text; a hint is not text, so empty fields
                // are skipped.
                if (!TextUtils.isEmpty(psychologyDetailsMyActivity.tvWeChat.getText().toString())){
                    psychologyDetailsMyActivity.copyString(psychologyDetailsMyActivity.tvWeChat.getText().toString());
                }
                break;
            case R.id.psychology_details_tv_copy_qq:
                if (!TextUtils.isEmpty(psychologyDetailsMyActivity.tvQq.getText().toString())){
                    psychologyDetailsMyActivity.copyString(psychologyDetailsMyActivity.tvQq.getText().toString());
                }
                break;
            case R.id.psychology_details_tv_copy_contact:
                if (!TextUtils.isEmpty(psychologyDetailsMyActivity.tvContact.getText().toString())){
                    psychologyDetailsMyActivity.copyString(psychologyDetailsMyActivity.tvContact.getText().toString());
                }
                break;
        }
    }

    /**
     * 方法描述 生成监听器 onClick 的连接点信息
     */
    private static JoinPoint.StaticPart makeClickPart(Class<?> listenerType, int line) {
        Factory factory = new Factory("PsychologyDetailsMyActivity.java", listenerType);
        // Same join point shape as for onViewClicked, but it names the given listener class's
        // onClick.
        return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                listenerType.getName(), "android.view.View", "v", "", "void"), line);
    }

    /**
     * 方法描述 点击防抖，经 SingleClickAspect 执行点击逻辑
     */
    private static void runSingleClick(JoinPoint.StaticPart part, Object target, View view, final Runnable body) {
        // Same pattern as onViewClicked, for anonymous listeners: the Runnable holds the click
        // logic and runs only if the aspect proceeds with the closure.
        JoinPoint joinPoint = Factory.makeJP(part, target, target, view);
        Object[] state = {target, view, joinPoint};
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new AroundClosure(state) {
                @Override
                public Object run(Object[] args) {
                    body.run();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出切面中的异常（含受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates without
        // wrapping. The RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }


    /**
     * A non-empty "username" extra replaces the IM name from the details. The chat opens for a
     * result so onActivityResult can close this screen afterwards.
     */
    private void createConversation() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("username"))){
            userName = getIntent().getStringExtra("username");
        }
        Intent intent = new Intent();
        intent.setClass(this, MiMcChatActivity.class);
        intent.putExtra("username", userName);
        intent.putExtra("head", head);
        intent.putExtra("nickname", tvName.getText().toString().trim());
        startActivityForResult(intent, 11010);
    }

    //复制相关内容到剪切板
    public void copyString(String content) {
        // Puts the text on the clipboard as a plain-text clip and confirms with a toast only if a
        // primary clip is present afterwards.
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("copy text", content);
        myClipboard.setPrimaryClip(myClip);
        if (!myClipboard.hasPrimaryClip()) {
            return;
        }
        ClipData cd = myClipboard.getPrimaryClip();
        String copy_text = cd.getDescription().getLabel().toString();
        ClipData.Item item = cd.getItemAt(0);
        String copy_text_number = item.getText().toString();
        showToast("复制成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and sets the shared result code unless it was opened with
        // "whereFrom" "3"; the event still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
                setResult(11009);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the complaint dialog so it does not outlive the activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: density 2.75 and 10 dp give 27.5 + 0.5 = 28, and -10 dp
        // gives -28.
        return (int) (density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    public int spToPx(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds by adding 0.5 before truncating: scaledDensity 3 and 14 sp give 42.5, so 42.
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 方法描述 下拉框动画
     */
    private void initAnimation() {
        // Show slides in from one full own height above to its place over 200 ms, and hide is the
        // reverse. Both are attached to the dimming background behind the menu.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
    }
}
