/*
 * Shows one album's pictures in a swipeable, zoomable pager, with a like toggle, a complaint menu
 * and, for one source, saving a picture to the gallery. onCreate binds the views and builds the
 * image options and popup animations. initTransmitData then reads the serialized "mList" extra
 * into one of four list pairs, chosen by the whereFrom string. init copies likes, caption and
 * counters from the entry at parentPosition, and initView and initViewPager build one PhotoView
 * per picture plus the adapter. Presenter replies arrive through the return callbacks, which
 * update the shared fields likes, isLikes, picId and album; returnData hands likes, isLikes and
 * browse back to the caller.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.dialog.PictureLoadingDialog;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.PicComplaintsContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.TopicBean;
import com.belvalix.bean.myview.LazyViewPager;
import com.belvalix.bean.presenter.PicComplaintsPresenter;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

/**
 * The return methods form the View side of PicComplaintsContract, and each one handles one kind of
 * reply. A reply code of 200 is treated as success wherever a code is checked.
 */
public class ImagePagerActivity extends BaseActivity implements PicComplaintsContract.View {
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.vdi_ll_progress)
    LinearLayout vdiLlProgress;
    @BindView(R.id.tv_loadingmsg)
    TextView tvLoadingMsg;
    @BindView(R.id.view_pager)
    LazyViewPager viewPager;
    @BindView(R.id.image_pager_view_bg)
    View viewBg;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.tv_img_current_index)
    TextView tvImgCurrentIndex;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_learn_more)
    TextView tvLearnMore;
    /**
     * Result intent created empty in onCreate; returnData is the only place that fills it with
     * extras before setResult.
     */
    private Intent intent;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Holds one PhotoView per picture, in the same order as the selected picture list. The adapter
     * adds and removes these same instances instead of inflating new views, so index pos here must
     * match pos in the picture list.
     */
    private ArrayList<ImageView> imageViews;
    private MyCommonAdapter myCommonAdapter;
    /**
     * The list fields below are filled in pairs chosen by whereFrom. mValList and mPicList serve
     * "1", "4" and "7"; mAlbumFollowList and mAlbumFollowPicList serve "2" and "3"; mTopicList and
     * mTopicPicsList serve "5"; mYanPinList and mYanPinPicsList serve "6". The pairs that are not
     * chosen stay null. Each picture list is the pics of the entry at parentPosition.
     */
    private List<AlbumManagementBean.DataBean.ValBean.PicsBean> mPicList;
    private List<AlbumManagementBean.DataBean.ValBean> mValList;
    private List<AlbumFollowBean.DataBean.PicsBean> mAlbumFollowPicList;
    private List<AlbumFollowBean.DataBean> mAlbumFollowList;
    private List<AlbumFollowBean.DataBean.PicsBean> mYanPinPicsList;
    private List<AlbumFollowBean.DataBean> mYanPinList;
    private List<TopicBean.DataBean.AlbumBean.PicsBean> mTopicPicsList;
    private List<TopicBean.DataBean.AlbumBean> mTopicList;

    /**
     * A single listener instance shared by every showPic call, so whichever page finishes loading
     * hides the one progress bar.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Overwritten from the extras in initTransmitData. If the extra is absent, getString gives
     * null, no whereFrom branch matches, size stays 0 and the pager is empty.
     */
    private String whereFrom = "";
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private SupportPopupWindow mPopup;
    private PicComplaintsPresenter mPresenter;
    /**
     * Id of the complaint reason picked in the popup; it is sent together with picId and album.
     */
    private int complaint;
    /**
     * Id of the picture on screen. init sets it from childPosition and onPageSelected updates it,
     * so a complaint always targets the current page.
     */
    private int picId;

    private boolean isSdcard;
    /**
     * Index of the album entry inside the passed list. Every list lookup in this class uses it, so
     * it must be a valid index for that list.
     */
    private int parentPosition;
    /**
     * Index of the picture shown first. For "6" onPageSelected keeps it equal to the visible page,
     * because the download action reads the picture at this index.
     */
    private int childPosition;
    /**
     * Taken from the "id" extra. It is compared with entry owners to decide whether the complaint
     * button shows, and it is passed as the user id in most like requests.
     */
    private int mUid;
    /**
     * Album id (aid) of the picture on screen, tracked alongside picId.
     */
    private int album;
    /**
     * Liked state of the entry. Like replies update it, and returnData passes it back to the
     * caller.
     */
    private boolean isLikes;
    /**
     * Like count of the entry, updated by like replies and returned to the caller.
     */
    private int likes;
    /**
     * View count returned to the caller. For "6" it starts at the entry's looked value and
     * returnAbLooked adds one; otherwise it stays 0.
     */
    private int browse;
    /**
     * Number of pictures in the selected list; initView creates exactly this many PhotoViews.
     */
    private int size;
    /**
     * Both values come from the stored login record; uid is the logged-in user, as distinct from
     * mUid.
     */
    private String token;
    private int uid;

    /**
     * What codes the download thread posts to mHandler, so that dialog, toast and button changes
     * run on the handler's thread.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Set when tv_download is tapped. The confirm dialog and the worker thread read it, and an
     * empty value stops showDownLoadDialog.
     */
    private String downloadUrl;
    /**
     * Created on first use in showPleaseDialog and reused afterwards; dismissDialog resets it to
     * null if dismissing throws.
     */
    protected PictureLoadingDialog mLoadingDialog;
    /**
     * First #…# tag found in the caption by initText; it marks the clickable span.
     */
    private String topic;

    /**
     * The order of steps matters. bind must precede initTransmitData, which sets button
     * visibility. mPresenter must exist before init, which posts the view count for "6".
     * imageLoader and options must be ready before initView builds the adapter whose pages call
     * showPic, and the animations must exist before any popup opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_picker);
        ButterKnife.bind(this);
        initImmersionBar();
        imageLoader = ImageLoader.getInstance();
        mPresenter = new PicComplaintsPresenter(this);
        intent = new Intent();
        setOptions();
        initAnimation();
        initTransmitData();
        init();
    }

    /**
     * Makes the status bar fully transparent over colour c_3C3A55 with light icons.
     * fitsSystemWindows keeps the content laid out below the bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.c_3C3A55)
                .init();
    }

    /**
     * Reads the launch extras. getExtras() must be non-null and parentPosition must index the
     * passed list, or the lookups throw. The complaint button is hidden for "1", "4" and "7" only
     * when the entry owner equals mUid and mUid equals the logged-in uid. For "2" and "3" it is
     * hidden whenever the owner equals mUid. Example: mUid 5, owner 5 and logged-in uid 9 leave it
     * visible for "1" but hide it for "2". "6" leaves the layout's own visibility.
     */
    private void initTransmitData() {
        isLikes = getIntent().getExtras().getBoolean("isLikes");
        whereFrom = getIntent().getExtras().getString("whereFrom");
        parentPosition = getIntent().getExtras().getInt("parentPosition");
        childPosition = getIntent().getExtras().getInt("childPosition");
        mUid = getIntent().getExtras().getInt("id");

        // Requires a stored login record with data; the token and uid read here go into every
        // presenter request.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
            // An unchecked cast, so the caller must store a List of the matching bean type under
            // "mList". A mismatch only surfaces when an element is read.
            mValList = (List<AlbumManagementBean.DataBean.ValBean>) getIntent().getExtras().getSerializable("mList");
            mPicList = mValList.get(parentPosition).getPics();
            if (mUid == mValList.get(parentPosition).getUid() && mUid == uid) {
                btnRight.setVisibility(View.INVISIBLE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
            mAlbumFollowList = (List<AlbumFollowBean.DataBean>) getIntent().getExtras().getSerializable("mList");
            mAlbumFollowPicList = mAlbumFollowList.get(parentPosition).getPics();
            if (mUid == mAlbumFollowList.get(parentPosition).getUid()) {
                btnRight.setVisibility(View.INVISIBLE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(whereFrom, "5")) {
            btnRight.setVisibility(View.INVISIBLE);
            mTopicList = (List<TopicBean.DataBean.AlbumBean>) getIntent().getExtras().getSerializable("mList");
            mTopicPicsList = mTopicList.get(parentPosition).getPics();
        } else if (TextUtils.equals(whereFrom, "6")) {
            mYanPinList = (List<AlbumFollowBean.DataBean>) getIntent().getExtras().getSerializable("mList");
            mYanPinPicsList = mYanPinList.get(parentPosition).getPics();
        } else if (TextUtils.equals(whereFrom, "7")) {
            mValList = (List<AlbumManagementBean.DataBean.ValBean>) getIntent().getExtras().getSerializable("mList");
            mPicList = mValList.get(parentPosition).getPics();
            if (mUid == mValList.get(parentPosition).getUid() && mUid == uid) {
                btnRight.setVisibility(View.INVISIBLE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }
        }
        // The download action is offered only for "6"; every other source hides it with GONE.
        if (TextUtils.equals(whereFrom, "6")) {
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            tvDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the chosen entry's state into the fields and the labels. picId and album come from
     * the picture at childPosition, which must be below the picture count. Example: childPosition
     * 2 with 5 pictures shows index "3" of count "5". Only the "1", "4" and "7" branches check for
     * an empty list first.
     */
    private void init() {
        if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
            imgZan.setVisibility(View.VISIBLE);
            tvZan.setVisibility(View.VISIBLE);
            if (mValList != null && mValList.size() != 0) {
                likes = mValList.get(parentPosition).getLikes();
                isLikes = mValList.get(parentPosition).isIslikes();
                picId = mPicList.get(childPosition).getId();
                album = mPicList.get(childPosition).getAid();
                if (isLikes) {
                    imgZan.setImageResource(R.mipmap.icon_support_press);
                } else {
                    imgZan.setImageResource(R.mipmap.icon_support_nor);
                }
                String data = mValList.get(parentPosition).getContent();
                String content = data;
                if (!TextUtils.isEmpty(data)) {
                    // Decoding runs only for non-empty text, so a null or "" caption is set
                    // unchanged.
                    content = EmojiUtils.decode(data);
                }
                tvContent.setText(content);
                tvImgCount.setText(mPicList.size() + "");
                tvZan.setText(likes + "");
                tvImgCurrentIndex.setText((childPosition + 1) + "");
                size = mPicList.size();
            }
        } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
            imgZan.setVisibility(View.VISIBLE);
            tvZan.setVisibility(View.VISIBLE);
            likes = mAlbumFollowList.get(parentPosition).getLikes();
            isLikes = mAlbumFollowList.get(parentPosition).isIslikes();
            if (!isLikes) {
                imgZan.setImageResource(R.mipmap.icon_support_nor);
            } else {
                imgZan.setImageResource(R.mipmap.icon_support_press);
            }
            String data = mAlbumFollowList.get(parentPosition).getContent();
            String content = data;
            if (!TextUtils.isEmpty(data)) {
                content = EmojiUtils.decode(data);
            }
            tvContent.setText(content);
            tvImgCount.setText(mAlbumFollowPicList.size() + "");
            tvZan.setText(likes + "");
            tvImgCurrentIndex.setText((childPosition + 1) + "");
            picId = mAlbumFollowPicList.get(childPosition).getId();
            album = mAlbumFollowPicList.get(childPosition).getAid();
            size = mAlbumFollowPicList.size();
        } else if (TextUtils.equals(whereFrom, "5")) {
            // For "5" the like controls are hidden, but their image and count are still set so
            // that like replies can keep them current.
            imgZan.setVisibility(View.GONE);
            tvZan.setVisibility(View.GONE);
            likes = mTopicList.get(parentPosition).getLikes();
            isLikes = mTopicList.get(parentPosition).isIslikes();
            if (!isLikes) {
                imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
            } else {
                imgZan.setImageResource(R.mipmap.icon_thumbs_press);
            }
            String data = mTopicList.get(parentPosition).getContent();
            String content = data;
            if (!TextUtils.isEmpty(data)) {
                content = EmojiUtils.decode(data);
            }
            // Unlike the other branches, "5" goes through initText so the first #tag# in the
            // caption becomes clickable.
            initText(content, tvContent);
            tvImgCount.setText(mTopicPicsList.size() + "");
            tvZan.setText(likes + "");
            tvImgCurrentIndex.setText((childPosition + 1) + "");
            picId = mTopicPicsList.get(childPosition).getId();
            album = mTopicPicsList.get(childPosition).getAid();
            size = mTopicPicsList.size();
        } else if (TextUtils.equals(whereFrom, "6")) {
            imgZan.setVisibility(View.VISIBLE);
            tvZan.setVisibility(View.VISIBLE);
            likes = mYanPinList.get(parentPosition).getLikes();
            // Only "6" loads the looked count, which seeds the browse value returned to the
            // caller.
            browse = mYanPinList.get(parentPosition).getLooked();
            isLikes = mYanPinList.get(parentPosition).isIslikes();
            if (!TextUtils.isEmpty(mYanPinList.get(parentPosition).getUrl())) {
                tvLearnMore.setVisibility(View.VISIBLE);
            } else {
                tvLearnMore.setVisibility(View.GONE);
            }
            if (!isLikes) {
                imgZan.setImageResource(R.mipmap.icon_support_nor);
            } else {
                imgZan.setImageResource(R.mipmap.icon_support_press);
            }
            String data = mYanPinList.get(parentPosition).getContent();
            String content = data;
            if (!TextUtils.isEmpty(data)) {
                content = EmojiUtils.decode(data);
            }
            tvContent.setText(content);
            tvImgCount.setText(mYanPinPicsList.size() + "");
            tvZan.setText(likes + "");
            tvImgCurrentIndex.setText((childPosition + 1) + "");
            picId = mYanPinPicsList.get(childPosition).getId();
            album = mYanPinPicsList.get(childPosition).getAid();
            size = mYanPinPicsList.size();
            // Posts one view-count request each time the screen is opened for "6"; returnAbLooked
            // adds one to browse when it succeeds.
            mPresenter.postAbLooked(token, uid, album);
        } else if (TextUtils.equals(whereFrom, "7")) {
            imgZan.setVisibility(View.VISIBLE);
            tvZan.setVisibility(View.VISIBLE);
            if (mValList != null && mValList.size() != 0) {
                likes = mValList.get(parentPosition).getLikes();
                isLikes = mValList.get(parentPosition).isIslikes();
                picId = mPicList.get(childPosition).getId();
                album = mPicList.get(childPosition).getAid();
                if (isLikes) {
                    imgZan.setImageResource(R.mipmap.icon_support_press);
                } else {
                    imgZan.setImageResource(R.mipmap.icon_support_nor);
                }
                String data = mValList.get(parentPosition).getContent();
                String content = data;
                if (!TextUtils.isEmpty(data)) {
                    content = EmojiUtils.decode(data);
                }
                tvContent.setText(content);
                tvImgCount.setText(mPicList.size() + "");
                tvZan.setText(likes + "");
                tvImgCurrentIndex.setText((childPosition + 1) + "");
                size = mPicList.size();
            }
        }

        // Runs after size is known, because initView creates one view per picture; a size of 0
        // gives an empty pager.
        initView();
    }

    /**
     * Builds one PhotoView per picture before the adapter exists, because the adapter only looks
     * views up by position. The click listener attached to each view does nothing.
     */
    private void initView() {
        imageViews = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            imageViews.add(imageView);
        }
        initViewPager();
    }

    /**
     * Collects every #…# run in order. The pattern is lazy, so each match ends at the next '#',
     * and group 1 keeps both hashes. Example: "hi #cats# and #dogs#" gives ["#cats#", "#dogs#"],
     * while a single lone '#' gives an empty list. content must be non-null, which initText checks
     * first.
     */
    private List<String> getContent(String content) {
        List<String> list = new ArrayList<>();
        String regex = "((#(.*?)#))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            list.add(matcher.group(1).toString());
        }
        return list;
    }

    /**
     * Spans only the first tag, at its first occurrence found by indexOf. Example: "x #a# y" spans
     * characters 2 to 5. LinkMovementMethod is needed for the span to receive taps, and the
     * transparent highlight removes the pressed background. Text without tags, or null, is set as
     * plain text.
     */
    private void initText(String data, TextView content) {
        if (data != null && getContent(data).size() > 0) {
            topic = getContent(data).get(0);
            SpannableString span = new SpannableString(data);
            span.setSpan(new Clickable(this, "4"),
                    data.indexOf(topic),
                    data.indexOf(topic) + topic.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(span);
            content.setHighlightColor(Color.TRANSPARENT);
        } else {
            content.setText(data);
        }
    }

    /**
     * Builds the complaint-reason popup from the server list and anchors it below btnRight.
     * Picking a reason closes the popup, hides the dim background and posts the complaint with the
     * current picId and album. A new popup and adapter are built each time a reason list arrives.
     */
    private void initSortPopup(List<ConditionBean.DataBean> mConditionList) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_complaint, null);
        ListView popupComplaintLlComplaints = contentView.findViewById(R.id.popup_complaint_ll_complaints);
        myCommonAdapter = new MyCommonAdapter<ConditionBean.DataBean>(mConditionList, this, R.layout.item_popup_complaint) {
            @Override
            public void setDate(MyCommentViewHolder holder, int position) {
                TextView itemPopupComplaintTvContent = (TextView) holder.FindViewById(R.id.item_popup_complaint_tv_content);
                // Each row shows the reason's val text; the id of the same entry is what gets
                // submitted.
                itemPopupComplaintTvContent.setText(mConditionList.get(position).getVal());
            }
        };
        popupComplaintLlComplaints.setAdapter(myCommonAdapter);
        popupComplaintLlComplaints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopup.dismiss();
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                // The reason id is stored in complaint before postPicComplaint reads it on the
                // next line.
                complaint = mConditionList.get(position).getId();
                mPresenter.postPicComplaint(token, mUid, complaint, picId, album);
            }
        });


        // The popup is a fixed 106 dp wide and as tall as its content.
        mPopup = new SupportPopupWindow(contentView, dpToPx(106), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A focusable popup with outside touch enabled closes when the user taps outside it, and
        // that close runs the dismiss listener below.
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setFocusable(true);
        // 动画效果
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style);

        // Slides the dim background down into place with mShowAction; the dismiss listener and the
        // item click slide it back out.
        viewBg.setAnimation(mShowAction);
        viewBg.setVisibility(View.VISIBLE);
        int xoff = dpToPx(10);
        int yoff = dpToPx(0);
        // measure(0, 0) uses UNSPECIFIED for both sides, which gives the content's natural width
        // before the popup is shown; the x offset below needs that width.
        contentView.measure(0, 0);
        // Lines the popup's right edge up with the button's right edge, then shifts it 10 dp
        // further left. Example: a 318 px popup, a 144 px button and a 30 px xoff give an offset
        // of −318 + 144 − 30 = −204.
        mPopup.showAsDropDown(btnRight, -contentView.getMeasuredWidth() + btnRight.getWidth() - xoff, yoff);
        // Hides the background for every kind of close, including outside touches that never reach
        // the item click handler.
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
     * mShowAction moves a view from one own height above its place down to its place;
     * mHiddenAction moves it from its place up by one own height. Both take 200 ms.
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(200);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(200);
    }

    /**
     * Converts dp to pixels, rounding half away from zero before the int cast truncates. Example:
     * density 3 and 10 dp give 30 + 0.5 = 30.5, which truncates to 30. Density 2.625 and 106 dp
     * give 278.25 + 0.5, which becomes 278.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * Hides the shared progress bar and clears the percent text when a load completes, fails or is
     * cancelled. Because there is only one bar for all pages, whichever load ends first hides it.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            try {
                vdiLlProgress.setVisibility(View.GONE);
                tvLoadingMsg.setText("");
                // The loaded bitmap is set explicitly on the target view; any exception here is
                // printed and the page keeps whatever image it had.
                if (loadedImage != null) {
                    ((ImageView) view).setImageBitmap(loadedImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            vdiLlProgress.setVisibility(View.GONE);
            tvLoadingMsg.setText("");
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            vdiLlProgress.setVisibility(View.GONE);
            tvLoadingMsg.setText("");
        }
    }

    /**
     * Connects page changes to the shared picture fields, then installs the adapter and jumps to
     * childPosition. Each page change moves picId and album to the new picture, so complaints
     * apply to the visible page, and updates the 1-based index label.
     */
    private void initViewPager() {
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                    picId = mPicList.get(position).getId();
                    album = mPicList.get(position).getAid();
                } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                    picId = mAlbumFollowPicList.get(position).getId();
                    album = mAlbumFollowPicList.get(position).getAid();
                } else if (TextUtils.equals(whereFrom, "5")) {
                    picId = mTopicPicsList.get(position).getId();
                    album = mTopicPicsList.get(position).getAid();
                } else if (TextUtils.equals(whereFrom, "6")) {
                    // Only "6" keeps childPosition in step with the page, because the download
                    // action reads the picture at childPosition.
                    childPosition = position;
                    picId = mYanPinPicsList.get(position).getId();
                    album = mYanPinPicsList.get(position).getAid();
                } else if (TextUtils.equals(whereFrom, "7")) {
                    picId = mPicList.get(position).getId();
                    album = mPicList.get(position).getAid();
                }
                tvImgCurrentIndex.setText((position + 1) + "");
            }

        });
        MyImagePagerAdapter adapter = new MyImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Opens on the tapped picture instead of the first one; childPosition must be below the
        // adapter count.
        viewPager.setCurrentItem(childPosition);
    }

    /**
     * Receives the complaint reasons requested from btnRight. On success it opens the popup with
     * them; otherwise it shows the server message. Either way it closes the loading dialog opened
     * by the click.
     */
    @Override
    public void returnPicComplaintList(ConditionBean conditionBean) {
        if (conditionBean != null && conditionBean.getCode() == 200) {
            initSortPopup(conditionBean.getData());
        } else {
            ToastUtils.showLong(conditionBean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Shows the server's message for the submitted complaint, whatever code came back.
     */
    @Override
    public void returnPicComplaint(BaseBean baseBean) {
        ToastUtils.showLong(baseBean.getMsg());
    }

    /**
     * One click handler for all bound buttons; it branches on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_right, R.id.img_zan, R.id.ll_zan, R.id.tv_zan, R.id.tv_learn_more, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                returnData();
                break;
            case R.id.btn_right://投诉
                // The loading dialog stays up until returnPicComplaintList closes it.
                showLoadingDialog();
                mPresenter.postPicComplaintList();
                break;
            case R.id.img_zan:
            case R.id.ll_zan:
            case R.id.tv_zan:
                // isLikes is read again from the entry on every tap, because the like callbacks
                // write the new state back into the entry. "1" posts the album like calls with
                // mUid, while "4" posts the user-album calls with the logged-in uid. "6" and "7"
                // use the Ab calls, and "5" has no like action here because its controls are
                // hidden.
                if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                    isLikes = mValList.get(parentPosition).isIslikes();
                    if (!isLikes) {
                        if (TextUtils.equals(whereFrom, "1")) {
                            mPresenter.postAlbumLikes(token, mUid, mValList.get(parentPosition).getId());
                        } else if (TextUtils.equals(whereFrom, "4")) {
                            mPresenter.postUserAlbumLikes(token, uid, mValList.get(parentPosition).getId());
                        }
                    } else {
                        if (TextUtils.equals(whereFrom, "1")) {
                            mPresenter.postAlbumDelLikes(token, mUid, mValList.get(parentPosition).getId());
                        } else if (TextUtils.equals(whereFrom, "4")) {
                            mPresenter.postUserAlbumDelLikes(token, uid, mValList.get(parentPosition).getId());
                        }
                    }
                } else if (TextUtils.equals(whereFrom, "4")) {
                    isLikes = mValList.get(parentPosition).isIslikes();
                    if (!isLikes) {
                        mPresenter.postAlbumLikes(token, uid, mValList.get(parentPosition).getId());
                    } else {
                        mPresenter.postAlbumDelLikes(token, uid, mValList.get(parentPosition).getId());
                    }
                } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                    isLikes = mAlbumFollowList.get(parentPosition).isIslikes();
                    if (!isLikes) {
                        mPresenter.postAlbumLikes(token, mUid, mAlbumFollowList.get(parentPosition).getId());
                    } else {
                        mPresenter.postAlbumDelLikes(token, mUid, mAlbumFollowList.get(parentPosition).getId());
                    }
                } else if (TextUtils.equals(whereFrom, "6")) {
                    isLikes = mYanPinList.get(parentPosition).isIslikes();
                    if (!isLikes) {
                        mPresenter.postAlbumAbLikes(token, mUid, mYanPinList.get(parentPosition).getId());
                    } else {
                        mPresenter.postAlbumAbdelLikes(token, mUid, mYanPinList.get(parentPosition).getId());
                    }
                } else if (TextUtils.equals(whereFrom, "7")) {
                    isLikes = mValList.get(parentPosition).isIslikes();
                    if (!isLikes) {
                        mPresenter.postAlbumAbLikes(token, mUid, mValList.get(parentPosition).getId());
                    } else {
                        mPresenter.postAlbumAbdelLikes(token, mUid, mValList.get(parentPosition).getId());
                    }
                }
                break;
            case R.id.tv_download:
                // Reads the picture at childPosition, which onPageSelected keeps on the visible
                // page for "6".
                downloadUrl = mYanPinPicsList.get(childPosition).getUrl();
                // Request code 1 is the code handled in onRequestPermissionsResult, which opens
                // the same dialog once access is granted.
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showDownLoadDialog();
                } else {
                    PermissionChecker.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            case R.id.tv_learn_more:
                // Opens the entry's product link in NoFunctionActivity; tv_learn_more is shown
                // only when that url is non-empty.
                Intent intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "产品链接");
                intent.putExtra("url", mYanPinList.get(parentPosition).getUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Reports the final like state, like count and browse count back to the caller under result
     * code 11019, then closes. The back button and the Back key both end up here.
     */
    private void returnData() {
        intent.putExtra("isLikes", isLikes);
        intent.putExtra("likes", likes);
        intent.putExtra("browse", browse);
        setResult(11019, intent);
        finish();
    }

    /**
     * Handles the reply to postAlbumLikes. On success it adds one to the entry's count (for
     * example 7 becomes 8), marks the entry liked, and writes both values back into the entry so
     * the next tap sees them. It then refreshes the controls and posts a LikesEventBean with the
     * entry id. The loop walks every index but acts only at parentPosition.
     */
    @Override
    public void returnAlbumLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("点赞成功");
            if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() + 1;
                        isLikes = true;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        // The event carries the new state and count, so any EventBus subscriber
                        // can refresh its own copy of this entry.
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                for (int i = 0; i < mAlbumFollowList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mAlbumFollowList.get(i).getLikes() + 1;
                        isLikes = true;
                        mAlbumFollowList.get(i).setIslikes(isLikes);
                        mAlbumFollowList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mAlbumFollowList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "5")) {
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mTopicList.get(i).getLikes() + 1;
                        isLikes = true;
                        mTopicList.get(i).setIslikes(isLikes);
                        mTopicList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mTopicList.get(i).getId()));
                    }
                }
            }
        } else {
            // On a non-200 reply the server's message is shown and no state changes.
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Handles the reply to postAlbumDelLikes. On success it subtracts one from the entry's count
     * (8 becomes 7) and clears the liked state, in the entry, the fields, the controls and a
     * posted LikesEventBean alike.
     */
    @Override
    public void returnAlbumDelLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("取消点赞成功");
            if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() - 1;
                        isLikes = false;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                for (int i = 0; i < mAlbumFollowList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mAlbumFollowList.get(i).getLikes() - 1;
                        isLikes = false;
                        mAlbumFollowList.get(i).setIslikes(isLikes);
                        mAlbumFollowList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mAlbumFollowList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "5")) {
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mTopicList.get(i).getLikes() - 1;
                        isLikes = false;
                        mTopicList.get(i).setIslikes(isLikes);
                        mTopicList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mTopicList.get(i).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Handles the reply to postUserAlbumLikes, which the "4" tap path sends; it updates the same
     * album lists as returnAlbumLikes.
     */
    @Override
    public void returnUserAlbumLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("点赞成功");
            if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() + 1;
                        isLikes = true;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                for (int i = 0; i < mAlbumFollowList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mAlbumFollowList.get(i).getLikes() + 1;
                        isLikes = true;
                        mAlbumFollowList.get(i).setIslikes(isLikes);
                        mAlbumFollowList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mAlbumFollowList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "5")) {
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (i == parentPosition) {
                        // In this branch the topic entry's count goes down by one and its liked
                        // state is cleared.
                        likes = mTopicList.get(i).getLikes() - 1;
                        isLikes = false;
                        mTopicList.get(i).setIslikes(isLikes);
                        mTopicList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mTopicList.get(i).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Handles the reply to postUserAlbumDelLikes, the "4" unlike path, and lowers the count by one
     * for the matching list.
     */
    @Override
    public void returnUserAlbumDelLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("取消点赞成功");
            if (TextUtils.equals(whereFrom, "1") || TextUtils.equals(whereFrom, "4")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() - 1;
                        isLikes = false;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                for (int i = 0; i < mAlbumFollowList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mAlbumFollowList.get(i).getLikes() - 1;
                        isLikes = false;
                        mAlbumFollowList.get(i).setIslikes(isLikes);
                        mAlbumFollowList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mAlbumFollowList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "5")) {
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mTopicList.get(i).getLikes() - 1;
                        isLikes = false;
                        mTopicList.get(i).setIslikes(isLikes);
                        mTopicList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mTopicList.get(i).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Handles the reply to postAlbumAbLikes, which only the "6" and "7" tap paths send, so only
     * those two lists are updated.
     */
    @Override
    public void returnAlbumAbLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("点赞成功");
            if (TextUtils.equals(whereFrom, "6")) {
                for (int i = 0; i < mYanPinList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mYanPinList.get(i).getLikes() + 1;
                        isLikes = true;
                        mYanPinList.get(i).setIslikes(isLikes);
                        mYanPinList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mYanPinList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "7")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() + 1;
                        isLikes = true;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Handles the reply to postAlbumAbdelLikes for "6" and "7", lowering the entry's count by one
     * and clearing its liked state.
     */
    @Override
    public void returnAlbumAbdelLikes(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            ToastUtils.showLong("取消点赞成功");
            if (TextUtils.equals(whereFrom, "6")) {
                for (int i = 0; i < mYanPinList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mYanPinList.get(i).getLikes() - 1;
                        isLikes = false;
                        mYanPinList.get(i).setIslikes(isLikes);
                        mYanPinList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mYanPinList.get(i).getId()));
                    }
                }
            } else if (TextUtils.equals(whereFrom, "7")) {
                for (int i = 0; i < mValList.size(); i++) {
                    if (i == parentPosition) {
                        likes = mValList.get(i).getLikes() - 1;
                        isLikes = false;
                        mValList.get(i).setIslikes(isLikes);
                        mValList.get(i).setLikes(likes);
                        if (isLikes) {
                            imgZan.setImageResource(R.mipmap.icon_support_press);
                        } else {
                            imgZan.setImageResource(R.mipmap.icon_support_nor);
                        }
                        tvZan.setText(likes + "");
                        EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mValList.get(i).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Adds one to browse only when the view-count post from init succeeds. Example: a looked value
     * of 41 is returned as 42.
     */
    @Override
    public void returnAbLooked(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            browse++;
        }
    }

    /**
     * Shows default_image for an empty URI or a failed load, caches in memory and on disk, and
     * applies EXIF orientation.
     */
    protected void setOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.default_image)
                .showImageOnFail(R.mipmap.default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * Loads url into iv through the shared loader. Clearing the bitmap first stops a reused view
     * from showing its previous picture while the new one loads.
     */
    private void showPic(final ImageView iv, String url) {
        try {
            iv.setImageBitmap(null);
            vdiLlProgress.setVisibility(View.VISIBLE);
            imageLoader.displayImage(url, iv, options, animateFirstListener,
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {
                            // Converts the bytes loaded into a whole percent with float division.
                            // Example: 3000 of 12000 gives 25.
                            int scano = (int) (((float) current / total) * 100);
                            if (tvLoadingMsg != null)
                                tvLoadingMsg.setText(scano + "%");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Serves the prebuilt views in imageViews. The view itself is the page key, so
     * isViewFromObject compares the two by identity.
     */
    class MyImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns 0 when imageViews is null or empty, so the pager shows no pages.
            if (imageViews != null && imageViews.size() > 0) {
                return imageViews.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view without discarding it, so it can be added again when the
            // page comes back.
            container.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            ImageView imageView = imageViews.get(pos);
            // With isSdcard set, each source's URL is read as a local path. Otherwise the URL goes
            // to the loader unchanged.
            if (isSdcard) {
                if (TextUtils.equals(whereFrom, "1")) {
                    showPic(imageView, "file://" + mPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "4")) {
                    showPic(imageView, "file://" + mPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                    showPic(imageView, "file://" + mAlbumFollowPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "5")) {
                    showPic(imageView, "file://" + mTopicPicsList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "6")) {
                    showPic(imageView, "file://" + mYanPinPicsList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "7")) {
                    showPic(imageView, "file://" + mPicList.get(pos).getUrl());
                }
            } else {
                if (TextUtils.equals(whereFrom, "1")) {
                    showPic(imageView, mPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "4")) {
                    // For "4", creating a page also refreshes the caption, count, likes and liked
                    // icon from the entry. The index label here takes pos, the page being created.
                    String data = mValList.get(parentPosition).getContent();
                    String content = data;
                    if (!TextUtils.isEmpty(data)) {
                        content = EmojiUtils.decode(data);
                    }
                    tvContent.setText(content);
                    tvImgCount.setText(mValList.get(parentPosition).getPics().size() + "");
                    likes = mValList.get(parentPosition).getLikes();
                    tvZan.setText(likes + "");
                    tvImgCurrentIndex.setText((pos + 1) + "");
                    isLikes = mValList.get(parentPosition).isIslikes();
                    if (isLikes) {
                        imgZan.setImageResource(R.mipmap.icon_support_press);
                    } else {
                        imgZan.setImageResource(R.mipmap.icon_support_nor);
                    }
                    showPic(imageView, mPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "2") || TextUtils.equals(whereFrom, "3")) {
                    showPic(imageView, mAlbumFollowPicList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "5")) {
                    showPic(imageView, mTopicPicsList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "6")) {
                    showPic(imageView, mYanPinPicsList.get(pos).getUrl());
                } else if (TextUtils.equals(whereFrom, "7")) {
                    showPic(imageView, mPicList.get(pos).getUrl());
                }
            }

            (container).addView(imageView);
            // Returning the view itself is what isViewFromObject later matches against.
            return imageView;

        }

    }

    /**
     * Back goes through returnData so the result is set. Other keys reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Takes over Back so the result is set before finishing; returning true stops the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reacts to the storage request made with code 1. Each granted entry opens the download
     * dialog, and each denied entry shows the permission notice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            switch (requestCode) {
                case 1:
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        showDownLoadDialog();
                    } else {
                        com.luck.picture.lib.tools.ToastUtils.s(getContext(), getString(R.string.picture_jurisdiction));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for confirmation before saving. It does nothing while the activity is finishing or when
     * downloadUrl is empty. Confirming starts downloadToLocal only for an http(s) URL and
     * otherwise shows the save error; the dialog closes right after, while any download continues
     * in the background.
     */
    private void showDownLoadDialog() {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        PictureCustomDialog dialog = new PictureCustomDialog(getContext(), R.layout.picture_wind_base_dialog);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnCommit = dialog.findViewById(R.id.btn_commit);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(getString(R.string.picture_prompt));
        tvContent.setText(getString(R.string.picture_prompt_content));
        btnCancel.setOnClickListener(v -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        });
        btnCommit.setOnClickListener(v -> {
            if (PictureMimeType.isHasHttp(downloadUrl)) {
                downloadToLocal();
            } else {
                showToast(getString(R.string.picture_save_error));
                dismissDialog();
            }
            if (!isFinishing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 下载到本地
     */
    public void downloadToLocal() {
        tvDownload.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // SAVE_BEGIN is posted before the fetch, so the loading dialog appears while the
                // bitmap downloads.
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Bitmap saveImage = CompressImageUtils.returnBitMap(downloadUrl);
                saveImageToPhotos(ImagePagerActivity.this, saveImage);
            }
        }).start();
    }

    /**
     * Runs on the worker thread. It writes the bitmap as a JPEG at quality 100 into the folder
     * from createPath, named from the current time in milliseconds, for example 1700000000000.jpg.
     * The file is then inserted into MediaStore and announced to the media scanner. An exception
     * while writing or inserting posts SAVE_FAILURE and returns before the broadcast.
     */
    private void saveImageToPhotos(Context context, Bitmap saveImage) {
        String path = CompressImageUtils.createPath(context, "红豆优品");
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            // mkdir creates only the last folder, so the parent of path must already exist.
            fileDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            saveImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 插入系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Created during construction, so it uses the looper of the thread that builds the activity
     * and its handleMessage runs there. Success and failure both close the loading dialog and
     * enable the download button again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    dismissDialog();
                    showToast("图片保存成功,请到相册查找");
                    tvDownload.setClickable(true);
                    break;
                case SAVE_FAILURE:
                    dismissDialog();
                    showToast("图片保存失败,请稍后再试...");
                    tvDownload.setClickable(true);
                    break;
                case SAVE_BEGIN:
                    showPleaseDialog();
                    showToast("开始保存图片...");
                    tvDownload.setClickable(false);
                    break;
            }
        }
    };

    /**
     * Keeps a single loading dialog; if it is already showing, it is dismissed and shown again
     * rather than stacked.
     */
    protected void showPleaseDialog() {
        if (!isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new PictureLoadingDialog(getContext());
            }
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.show();
        }
    }

    /**
     * Skipped while the activity is finishing. If dismissing throws, the reference is dropped so
     * the next showPleaseDialog builds a new dialog.
     */
    protected void dismissDialog() {
        if (!isFinishing()) {
            try {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                mLoadingDialog = null;
                e.printStackTrace();
            }
        }
    }
}
