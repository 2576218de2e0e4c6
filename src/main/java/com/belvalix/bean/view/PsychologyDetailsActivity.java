/*
 * Shows one person's profile, fetched from the server, and lets the viewer preview photos, copy
 * contact details, follow, start a chat, report or block. onCreate builds the picture-preview
 * styles. It then reads the login token and uid, has PsychologyDetailsPresenter request the
 * details, and wires the views and the popup slide animations. The presenter answers through the
 * return* callbacks, which fill the views or start the next request in a chain. The "whereFrom"
 * extra chooses the request key and whether the bottom bar and the more button appear. Scrolling
 * fades the title bar from transparent to opaque white, measured against the header height, and
 * several paths finish with result code 11009.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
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
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.view.MyScrollView;
import com.belvalix.bean.presenter.PsychologyDetailsPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 心理详情页
 */
public class PsychologyDetailsActivity extends BaseActivity implements MyScrollView.OnScrollChangedListener, PsychologyDetailsContract.View {

    @BindView(R.id.title_btn_back)
    ImageButton titleBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    @BindView(R.id.psychology_details_sv)
    MyScrollView sv;
    @BindView(R.id.psychology_details_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.psychology_details_ll_content)
    LinearLayout llContent;
    @BindView(R.id.psychology_details_tv_city)
    TextView tvCity;
    @BindView(R.id.psychology_details_tv_age)
    TextView tvAge;
    @BindView(R.id.psychology_details_tv_name)
    TextView tvName;
    @BindView(R.id.psychology_details_tv_gender)
    TextView tvGender;
    @BindView(R.id.psychology_details_tv_motto)
    TextView tvMotto;
    @BindView(R.id.psychology_details_tv_personal_introduce)
    ExpandableTextView tvPersonalIntroduce;
    @BindView(R.id.psychology_details_tv_WeChat)
    TextView tvWeChat;
    @BindView(R.id.psychology_details_tv_copy_WeChat)
    TextView tvCopyWeChat;
    @BindView(R.id.psychology_details_tv_qq)
    TextView tvQq;
    @BindView(R.id.psychology_details_tv_copy_qq)
    TextView tvCopyQq;
    @BindView(R.id.psychology_details_tv_contact)
    TextView tvContact;
    @BindView(R.id.psychology_details_tv_copy_contact)
    TextView tvCopyContact;
    @BindView(R.id.what_psychology_details_ll_WeChat)
    LinearLayout llWeChat;
    @BindView(R.id.what_psychology_details_ll_qq)
    LinearLayout llQq;
    @BindView(R.id.what_psychology_details_ll_contact)
    LinearLayout llContact;
    @BindView(R.id.psychology_details_view_bg)
    View viewBg;
    @BindView(R.id.psychology_details_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.psychology_details_gsv_good_at_field)
    GridViewForScrollView gvsTeachingSubjects;
    @BindView(R.id.psychology_details_gsv_certificate_publication)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.psychology_details_tv_category_content)
    TextView tvCategoryContent;
    @BindView(R.id.psychology_details_gsv_category_content)
    GridViewForScrollView gvsCategoryContent;
    @BindView(R.id.psychology_details_ll_img)
    LinearLayout llImg;
    @BindView(R.id.psychology_details_ll_chat)
    LinearLayout llChat;
    @BindView(R.id.psychology_details_ll_certificate_publication)
    LinearLayout llCredentials;
    @BindView(R.id.psychology_details_ll_follow)
    LinearLayout llFollow;
    private final String TAG = PsychologyDetailsActivity.class.getSimpleName();
    /**
     * Both heights are set once, after the first layout pass, and stay 0 until then. imgHeight is
     * the bottom edge of the header image block, and it is the scroll distance at which
     * onScrollChanged makes the title bar fully opaque.
     */
    private int height,imgHeight;
    /**
     * Recreated every time initSortPopup runs, so it always refers to the most recently shown
     * operation popup.
     */
    private SupportPopupWindow mPopup;
    /**
     * Built in initAnimation and applied to the dimming overlay viewBg: mShowAction when a popup
     * opens, mHiddenAction when it closes.
     */
    private TranslateAnimation mShowAction, mHiddenAction;
    private Intent intent;
    private PsychologyDetailsPresenter mPresenter;
    private Map<String, String> params;
    /**
     * uid is the logged-in user's id, read from SpUtils. familyEducationId starts as the "cId"
     * extra and is replaced by the id in the detail response; follow, block and complaint requests
     * target it.
     */
    private int uid,familyEducationId;
    private String token;
    /**
     * Set by returnInBlacklist. It decides whether the last entry of the complaint dialog is
     * labelled, and acts, as unblock or as block.
     */
    private boolean isPullBack;
    private CustomDialog mDialog;
    /**
     * userName is the profile's username from the response and is passed to the complaint screen
     * and the chat screen. description holds the introduction text for the expandable view.
     */
    private String userName,description;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private List<String> categoryContentList;
    private MyCommonAdapter<ComplaintBean.DataBean> myCommonAdapter;
    /**
     * Server complaint reasons followed by exactly one trailing block/unblock entry; initDialog
     * relies on that last position.
     */
    private List<ComplaintBean.DataBean> mList = new ArrayList<>();
    /**
     * Guards against duplicate follow requests. It is cleared when a follow request is sent and
     * set again when returnFollow arrives, whatever the result.
     */
    private boolean isClick=true;
    /**
     * Avatar URL from the response. It feeds the header image, the full-screen avatar preview and
     * the chat screen extras.
     */
    private String head;

    /**
     * Follow flag from the response; any nonzero value hides the follow button.
     */
    private int follow;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must run before any view field is touched, and
        // initData creates mPresenter before initView wires the listeners that call it. The
        // animations are built last; the popup that uses them only opens on a later user click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychology_details);
        ButterKnife.bind(this);
        getWeChatStyle();
        initData();
        initView();
        initAnimation();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // The status bar starts transparent with light icons over the header image;
        // onScrollChanged switches it as the page scrolls.
        ImmersionBar.with(this).statusBarAlpha(0.3f).statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        titleBtnBack.setVisibility(View.VISIBLE);
        titleBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is set before finish so that code 11009 reaches the calling activity.
                setResult(11009);
                finish();
            }
        });
        // The activity must be started with extras, because getExtras() is dereferenced directly.
        // Only whereFrom "2" or "3" shows the bottom action bar and the more button; any other
        // value hides both.
        if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "2") || TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
            llBottom.setVisibility(View.VISIBLE);
            titleBtnRight.setVisibility(View.VISIBLE);
            titleBtnRight.setImageResource(R.mipmap.more_bai);
            titleBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initSortPopup();
                }
            });
        } else {
            titleBtnRight.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        sv.setOnScrollListener(this);
        // Heights read before layout are 0, so they are taken in the first global layout callback.
        // The listener then removes itself, so the values come from that first pass only.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // height is the scroll view height minus the content height; here it is only
                // logged.
                height = sv.getHeight() - llContent.getHeight();
                imgHeight = llImg.getTop() + llImg.getMeasuredHeight();
                Log.e(TAG, height + "");
                sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initSortPopup() {
        //使用View设置popup的内容
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_operation, null);
        // The operation layout has three entries, but the "uninterested" one is hidden below,
        // leaving complaint and block.
        TextView tvComplaint = view.findViewById(R.id.dialog_operation_tv_complaint);
        TextView tvPullBlack = view.findViewById(R.id.dialog_operation_tv_pull_black);
        TextView tvUninterested = view.findViewById(R.id.dialog_operation_tv_uninterested);
        tvUninterested.setVisibility(View.GONE);
        tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item handler dismisses the popup and hides the overlay itself before
                // acting.
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                // Opens the complaint screen with request code 11011; onActivityResult finishes
                // this screen if that screen returns 11012.
                intent = new Intent(PsychologyDetailsActivity.this, ComplaintReportActivity.class);
                intent.putExtra("id", familyEducationId);
                intent.putExtra("mobile", userName);
                intent.putExtra("mind", "mind");
                startActivityForResult(intent, 11011);
            }
        });
        tvPullBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                // Blocks directly with the current target id. On success, returnBlack finishes the
                // screen with result 11009.
                mPresenter.postBlack(token, uid, familyEducationId + "", "");
            }
        });

        // Sized to its content. The transparent background drawable, together with
        // outside-touchable and focusable, lets a tap outside the popup dismiss it.
        mPopup = new SupportPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击空白可以消失
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        // The dim overlay slides down from above while the popup appears.
        viewBg.setAnimation(mShowAction);
        viewBg.setVisibility(View.VISIBLE);
        // 计算xoff
        int xOffset = dpToPx(10);
        int yOffset = dpToPx(0);
        // 测量View，不测量的话，拿不到宽高
        view.measure(0, 0);
        //以下拉方式显示
        mPopup.showAsDropDown(titleBtnRight, -view.getMeasuredWidth() + titleBtnRight.getWidth() - xOffset, yOffset);
        // Runs on every dismissal, including a tap outside, so the overlay is always hidden.
        // Calling dismiss again on a popup that is already closing does nothing more.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                mPopup.dismiss();
            }
        });
    }

    private void initData() {
        // The token and uid come from the stored login record. whereFrom "2" requests details by
        // the numeric "cId", and "3" by the string "targetId" extra. Any other value sends no
        // request, so the views stay empty.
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
     * Builds the picture-preview style used when credentials or the avatar are opened full screen,
     * and a matching crop style. It reads colors through getContext(), so it must run after
     * super.onCreate.
     */
    private void getWeChatStyle() {
        // 微信主题样式设置
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)模式 true时样式参照微信主题  false时样式参照qq主题
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似qq样式的数字选择模式 (如果为微信主题)
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景颜色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 微信样式 选择框样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;

        // 微信样式 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 微信样式 外部预览界面是否可以删除图片
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        // 标题返回键相关属性
        // 标题栏右边文字
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 标题栏文字选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成按钮背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 已完成按钮背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 标题栏选择角标样式(旧的样式 现在默认为微信选择角标 勿动)
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 标题栏返回样式
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏文字
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 标题栏按钮
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 相册界面
        // 微信样式 标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 标题栏返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 微信样式 标题栏向上箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 微信样式 标题栏向下箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 微信样式 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 相册列表勾选角标样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 预览界面
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 预览界面已选按钮文字
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面未选按钮文字
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 原图
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // The crop style below reuses isChangeStatusBarFontColor, so the status bar font behaves
        // the same way in the crop and preview pages.
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 裁剪页面
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * y is the vertical scroll offset. It chooses one of three bands: at or above the top, at or
     * past imgHeight, or in between, where the bar's alpha is scaled to the distance.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // At the top the bar is fully transparent, the icons are white and the title is cleared
        // and hidden, so the header image shows through.
        if (y <= 0) {
            ImmersionBar.with(this).statusBarAlpha(0.3f).statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            titleBtnRight.setImageResource(R.mipmap.more_bai);
            titleTvTitle.setText("");
            titleTvTitle.setVisibility(View.GONE);//隐藏
        } else if (y >= imgHeight) {
            ImmersionBar.with(this).statusBarAlpha(1f).statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
            rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleBtnRight.setImageResource(R.mipmap.more);
            if (!TextUtils.isEmpty(tvName.getText().toString())) {
                String nickName = EmojiUtils.decode(tvName.getText().toString());
                titleTvTitle.setText(nickName);
            } else {
                titleTvTitle.setText(tvName.getText().toString());
            }
            titleTvTitle.setVisibility(View.VISIBLE);//显示
        } else {
            // Float division keeps the fraction; integer division would give 0 here. With
            // imgHeight 600 and y 300, alpha = 0.5 * 255 = 127. From alpha 219 up it snaps to 255:
            // y 516 gives 516 / 600 * 255 = 219.3, so 219, so fully opaque.
            int alpha = (int) ((float) y / (imgHeight) * 255);
            // The middle band uses a solid status bar color instead of the transparent one used at
            // the top and past the header.
            ImmersionBar.with(this).statusBarAlpha(1f).statusBarDarkFont(false).statusBarColor(R.color.c_26252C).init();
            if (alpha >= 219) {
                alpha = 255;
                rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            } else {
                rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
            // In this band the raw nickname text is shown, without the emoji decoding that the
            // opaque band applies.
            titleTvTitle.setText(tvName.getText().toString());
            titleTvTitle.setVisibility(View.VISIBLE);//显示
            titleBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleBtnRight.setImageResource(R.mipmap.more);
        }
        Log.e(TAG, "ah=" + imgHeight + "," + y + "," + (float) y / imgHeight + "," + (int) ((float) y / (imgHeight) * 255));
    }

    @Override
    public void returnDetails(FamilyEducationDetailsBean bean) {
        // The views are filled only for a non-null bean with data and code 200; any other response
        // shows the server message as a toast.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            FamilyEducationDetailsBean.DataBean dataBean = bean.getData();
            List<FamilyEducationDetailsBean.DataBean.CurriculumBean> curriculum = new ArrayList<>();
            // The curriculum is copied into a local list that the adapter reads by position.
            // addAll needs getCurriculum() to be non-null.
            curriculum.addAll(dataBean.getCurriculum());
            gvsTeachingSubjects.setAdapter(new MyCommonAdapter<FamilyEducationDetailsBean.DataBean.CurriculumBean>(curriculum, this, R.layout.layout_tv) {
                @Override
                public void setDate(MyCommentViewHolder holder, int position) {
                    TextView tv = (TextView) holder.FindViewById(R.id.layout_tv);
                    tv.setText(curriculum.get(position).getTitle());
                }
            });
            List<FamilyEducationDetailsBean.DataBean.PapersBean> papers = dataBean.getPapers();
            final List<ImageItem> imageItemList = new ArrayList<>();
            // The credentials section shows only when papers exist. Entries with an empty picture
            // URL are skipped, so grid positions index imageItemList, not papers.
            if (papers != null && papers.size() != 0) {
                llCredentials.setVisibility(View.VISIBLE);
                for (int i = 0; i < papers.size(); i++) {
                    if (!TextUtils.isEmpty(papers.get(i).getPic())) {
                        imageItemList.add(new ImageItem("", papers.get(i).getPic()));
                    }
                }
                ImageShowAdapter mAdapter = new ImageShowAdapter(imageItemList, this, R.layout.item_show_big_image);
                gvsPhoto.setAdapter(mAdapter);
                mAdapter.setSmall(true);
                // A tap converts every credential image into LocalMedia and opens the preview at
                // the tapped position, so the user can swipe through all of them.
                gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (imageItemList != null) {
                            ArrayList<LocalMedia> paths = new ArrayList<>();
                            for (int j = 0; j < imageItemList.size(); j++) {
                                paths.add(LocalMediaUtils.create(imageItemList.get(j).picId, imageItemList.get(j).path, "image/jpeg"));
                            }
                            PreviewPicturesUtils.preview(PsychologyDetailsActivity.this, paths, mPictureParameterStyle, position);
                        }
                    }
                });
            } else {
                llCredentials.setVisibility(View.GONE);
            }
            description=dataBean.getDescription();
            String education = dataBean.getEducation();
            String identity = dataBean.getIdentity();
            String habitation = dataBean.getHabitation();
            String major = dataBean.getMajor();
            String nickname = dataBean.getNickname();
            String school = dataBean.getSchool();
            String gender = dataBean.getGender();
            int age = dataBean.getAge();
            head = dataBean.getHead();
            String wx = dataBean.getWx();
            String qq = dataBean.getQq();
            String contact = dataBean.getContact();
            String motto = dataBean.getMotto();
            String intelligence = dataBean.getIntelligence();
            // Overwritten with the server's id, so follow, block and complaint requests use it
            // even when the screen was opened by "targetId".
            familyEducationId = dataBean.getId();
            userName = dataBean.getUsername();
            // The default avatar serves both as placeholder while loading and as the error image
            // when the URL is missing or fails.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.image_touxiang)
                    .placeholder(R.mipmap.image_touxiang);
            Glide.with(this).applyDefaultRequestOptions(requestOptions).load(head).into(cImgHead);
            tvCity.setText(habitation);
            tvAge.setText(age + "岁");
            tvName.setText(nickname);
            tvGender.setText(gender);
            tvPersonalIntroduce.setContent(description);
            tvPersonalIntroduce.setNeedSelf(true);
            // Empty contact fields get a hint and no text. The copy handlers check the text, so
            // copying an unfilled field does nothing.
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
            follow = dataBean.getFollow();
            // Any nonzero follow value hides the follow button. After a successful follow,
            // returnFollow re-fetches the details, and this check then hides it.
            if (follow != 0) {
                llFollow.setVisibility(View.GONE);
            } else {
                llFollow.setVisibility(View.VISIBLE);
            }
            tvCategoryContent.setText(intelligence);
            // Only non-empty school, education and major are listed, in that order, so the grid
            // shows 0 to 3 items.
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
                public void setDate(MyCommentViewHolder holder, int position) {
                    AppCompatTextView tv = (AppCompatTextView) holder.FindViewById(R.id.layout_tv);
                    tv.setText(categoryContentList.get(position));
                }
            });
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void returnFollow(BaseBean bean) {
        // The follow button is re-enabled before the result is checked, so a failed request can be
        // retried.
        isClick=true;
        if (bean != null && bean.getCode() == 200) {
            // On success the whole profile is reloaded so the follow state refreshes. whereFrom
            // "3" reloads by the "username" extra.
            if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "2")) {
                mPresenter.postDetails(token, uid, familyEducationId);
            } else if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
                mPresenter.postDetails(token, uid, getIntent().getExtras().getString("username"));
            }
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void returnBlack(BaseBean bean) {
        // The server message is shown for every outcome; only code 200 closes the screen with
        // result 11009.
        ToastUtils.showLong(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            getIntent().getExtras().getString("username");
            setResult(11009);
            finish();
        }
    }

    @Override
    public void returnInBlacklist(AuthenticationBean result) {
        // A failed or non-200 lookup is treated as not blocked, and the operation popup opens in
        // either case.
        if (result != null && result.getCode() == 200) {
            isPullBack = result.getData().isIn();
        } else {
            isPullBack = false;
        }
        initSortPopup();
    }

    @Override
    public void returnGetComplaint(ComplaintBean result) {
        // The server's complaint reasons are followed by one extra entry with id 0, labelled
        // unblock or block by isPullBack. initDialog treats that last row as the block toggle.
        if (result != null && result.getCode() == 200) {
            mList = new ArrayList<>();
            mList.addAll(result.getData());
            if (isPullBack) {
                mList.add(new ComplaintBean.DataBean(0, "取消拉黑"));
            } else {
                mList.add(new ComplaintBean.DataBean(0, "拉黑"));
            }
            initDialog(mList);
        } else {
            ToastUtils.showLong(result.getMsg());
        }
    }

    @Override
    public void returnDelBlacklist(BaseBean result) {

    }

    @Override
    public void returnComplaint(BaseBean result) {
        showToast(result.getMsg());
    }

    @Override
    public void returnIsMind(BaseBean bean) {
        // Code 200 here means this user may not start a conversation. Code 202 goes on to
        // postResultCheck, and the loading dialog stays open until returnResultCheck closes it.
        if (bean != null && bean.getCode() == 200) {
            showToast("不可以主动与人沟通");
            closeLoadingDialog();
        } else if (bean.getCode() == 202) {
            mPresenter.postResultCheck(token, uid);
        } else {
            showToast(bean.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnMiMcBlack(IMBlackBean bean) {
        // A successful IM block is followed by a server-side block of the same target. Any failure
        // just closes the loading dialog.
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postBlack(token, uid, familyEducationId+"", "");
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnResultCheck(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean dataBean = bean.getData();
            int type = dataBean.getType();
            int in_head = dataBean.getIn_head();
            // type 1 closes loading and opens the chat. Types 0, 2 and 3 close loading and show a
            // status message.
            if (type == 0) {
                closeLoadingDialog();
                showToast("用户资料待审核");
            } else if (type == 1) {
                closeLoadingDialog();
                createConversation();
            } else if (type == 2) {
                closeLoadingDialog();
                showToast("审核未通过");
            } else if (type == 3) {
                closeLoadingDialog();
                showToast("用户已锁定");
            }
        } else {
            closeLoadingDialog();
        }
    }

    private void initDialog(final List<ComplaintBean.DataBean> mList) {
        //dialog宽占屏幕宽3/4
        int dialogWidth = (getWindow().getWindowManager().getDefaultDisplay().getWidth()) / 4 * 3;
        //初始化Dialog
        mDialog = new CustomDialog(this, R.layout.dialog_complaint, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        ListView lv = (ListView) mDialog.findViewById(R.id.dialog_complaint_lv_operate);
        myCommonAdapter = new MyCommonAdapter<ComplaintBean.DataBean>(mList, this, R.layout.item_complaint) {
            @Override
            public void setDate(MyCommentViewHolder holder, int position) {
                TextView mTv = (TextView) holder.FindViewById(R.id.item_complaint_tv_content);
                mTv.setText(mList.get(position).getVal());
            }
        };
        lv.setAdapter(myCommonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialog.dismiss();
                // The last row is the block toggle appended by returnGetComplaint; it unblocks or
                // blocks depending on isPullBack. Every other row files a complaint whose text is
                // the row's value.
                if (position == mList.size() - 1) {
                    if (isPullBack) {
                        mPresenter.postDelBlacklist(token, uid, "" + familyEducationId, "");
                    } else {
                        mPresenter.postBlack(token, uid, "" + familyEducationId, "");
                    }
                } else {
                    mPresenter.postComplaint(token, uid, "" + familyEducationId, mList.get(position).getVal(), "");
                }
            }
        });
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent, but their request codes differ, so at most one matches.
        // A complaint screen returning 11012, or a chat screen returning 11008, both close this
        // screen with 11009.
        if (requestCode == 11011 && resultCode == 11012) {
            setResult(11009);
            finish();
        }if (requestCode == 11010 && resultCode == 11008) {
            setResult(11009);
            finish();
        }
    }

    @OnClick({R.id.psychology_details_cimg_head, R.id.psychology_details_ll_chat, R.id.psychology_details_ll_follow, R.id.psychology_details_tv_copy_WeChat, R.id.psychology_details_tv_copy_qq, R.id.psychology_details_tv_copy_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psychology_details_cimg_head:
                List<ImageItem> imageItemList0 = new ArrayList<>();
                // The avatar is previewed as a one-image list opened at position 0. head comes
                // from the last details response.
                imageItemList0.add(new ImageItem("", head));
                ArrayList<LocalMedia> paths0 = new ArrayList<>();
                for (int j = 0; j < imageItemList0.size(); j++) {
                    paths0.add(LocalMediaUtils.create(imageItemList0.get(j).picId, imageItemList0.get(j).path, "image/jpeg"));
                }
                PreviewPicturesUtils.preview(this, paths0, mPictureParameterStyle, 0);
                break;
            case R.id.psychology_details_ll_chat:
                // Opened from whereFrom "3", the chat button just closes this screen without
                // setting a result. Otherwise it asks the presenter whether this user may start a
                // chat.
                if (TextUtils.equals(getIntent().getExtras().getString("whereFrom"), "3")) {
                    finish();
                } else {
                    mPresenter.postIsMind(token, uid);
                }
                break;
            case R.id.psychology_details_ll_follow:
                // Taps are dropped while a follow request is pending; returnFollow sets isClick
                // back to true.
                if (isClick){
                    isClick=false;
                    mPresenter.postFollow(token,uid,familyEducationId);
                }
                break;
            case R.id.psychology_details_tv_copy_WeChat:
                // Only real text is copied; a hint set for a missing field leaves getText() empty.
                if (!TextUtils.isEmpty(tvWeChat.getText().toString())) {
                    copyString(tvWeChat.getText().toString());
                }
                break;
            case R.id.psychology_details_tv_copy_qq:
                if (!TextUtils.isEmpty(tvQq.getText().toString())) {
                    copyString(tvQq.getText().toString());
                }
                break;
            case R.id.psychology_details_tv_copy_contact:
                if (!TextUtils.isEmpty(tvContact.getText().toString())) {
                    copyString(tvContact.getText().toString());
                }
                break;
            default:
                break;
        }
    }
    private void createConversation() {
        // A non-empty "username" extra takes precedence over the username from the details
        // response.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("username"))) {
            userName = getIntent().getStringExtra("username");
        }
        Intent intent = new Intent();
        // Opens the chat with request code 11010; onActivityResult finishes this screen if the
        // chat returns 11008.
        intent.setClass(PsychologyDetailsActivity.this, IMChatActivity.class);
        intent.putExtra("username", userName);
        intent.putExtra("head", head);
        intent.putExtra("nickname", tvName.getText().toString().trim());
        intent.putExtra("cId", familyEducationId);
        startActivityForResult(intent, 11010);
    }
    /**
     * 复制文本到剪贴板
     */
    public void copyString(String data) {
        // A plain-text clip labelled "copy text" replaces the current primary clip.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy text", data);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // If the clipboard reports no primary clip after setting it, the method returns without
        // the success toast.
        if (!(cm.hasPrimaryClip())) {
            return;
        }

        // 从数据集中获取（粘贴）第一条文本数据
        ClipData copyTxt = cm.getPrimaryClip();
        String copyStr1 = copyTxt.getDescription().getLabel().toString();// 获取剪贴板数据的标签
        // Reads the first item back from the clipboard before confirming with the toast.
        ClipData.Item item = copyTxt.getItemAt(0);
        String copyText = item.getText().toString();// 获取普通文本字符串
        showToast("复制成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 11009 except for whereFrom "3", then finishes. The event is still
        // passed to super.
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
        // The dialog is dismissed so its window does not outlive the destroyed activity; it is
        // null if the complaint dialog was never opened.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. At density 2.75, 10dp gives 27.5 + 0.5 = 28. For -10dp,
        // -27.5 - 0.5 = -28, and the cast truncates toward zero, leaving -28.
        return (int) (dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    public int spToPx(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel for non-negative values. At a scaled density of 2.625, 14sp
        // gives 36.75 + 0.5 = 37.25, which becomes 37.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Slides the view from one of its own heights above down to its resting place over 200ms.
        // The hide animation below is the exact reverse.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(200);
    }
}
