/*
 * Shows one remote image full-screen and, depending on the "image" extra, lets the user delete it
 * or replace it. Values "1", "2" and "3" turn the title bar's right button into a delete action
 * for that card slot, and "4" turns it into a modify action for the head image. Deleting calls
 * ModifyPhotoPresenter.postUserCard with an empty value. Replacing opens a camera or gallery
 * chooser through PictureSelector; its result reaches onActivityResult, is compressed and uploaded
 * with postPhoto, and returnPhoto then saves the returned URL with postUserModify. On code 200,
 * returnUserCard and returnUserModify set result 10047 and finish, and every request carries the
 * token and uid read in onCreate.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.ModifyPhotoContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.ModifyPhotoPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.SpUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyPhotoActivity extends MyBaseActivity implements ModifyPhotoContract.View {
    public static final String TAG = ModifyPhotoActivity.class.getSimpleName();
    @BindView(R.id.modify_photo_preview_image)
    PhotoView mPhotoView;
    /**
     * Address of the image to preview, taken from the "url" extra and loaded once in onCreate.
     */
    private String url;
    /**
     * Gallery filter passed to openGallery; images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    private int language = -1;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private boolean isWeChatStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Latest picker result, restored from "selectorList" in the saved state and replaced by each
     * CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList;
    /**
     * The file that is actually uploaded: either the picker's compressed output or the result of
     * CompressImageUtils.
     */
    private File headFilePath;
    private ModifyPhotoPresenter mPresenter;
    /**
     * URL returned by the upload in head-image mode; it is shown in the preview and then sent as
     * the "head" value.
     */
    private String headImage;
    private CustomDialog selDialog;
    private int uid;
    private String token;
    /**
     * Mode string from the "image" extra; it decides the right button's label and action and which
     * card slot a delete targets.
     */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_modify_photo);
        ButterKnife.bind(this);

        // getExtras() is used without a check, so the launching Intent must carry extras holding
        // "url" and "image".
        url = getIntent().getExtras().getString("url");
        image = getIntent().getExtras().getString("image");
        if (savedInstanceState != null) {
            selectList = savedInstanceState.getParcelableArrayList("selectorList");
        }

        initImmersionBar();

        getIvBack().setImageResource(R.mipmap.jiantou_baise_ico);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Colors the title bar to match the status bar color set in initImmersionBar.
        getRlTitle().setBackgroundColor(getResources().getColor(R.color.c_3C3A55));
        setTitleTvLine();
        getTvMinusRight().setTextColor(getResources().getColor(R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        // "1" to "3" mean a card album slot and "4" means the head image; any other value leaves
        // the right button without text, and tapping it does nothing.
        if (TextUtils.equals(image, "1") || TextUtils.equals(image, "2") || TextUtils.equals(image, "3")) {
            getTvMinusRight().setText(getResources().getString(R.string.delete));
            getTvTitle().setText("名片相册");
        } else if (TextUtils.equals(image, "4")) {
            getTvMinusRight().setText(getResources().getString(R.string.modify));
            getTvTitle().setText("头像预览");
        }
        getTvMinusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(image, "1") || TextUtils.equals(image, "2") || TextUtils.equals(image, "3"))
                    showDeleteDialog();
                else if (TextUtils.equals(image, "4"))
                    showPopPicture("拍照");
            }
        });

        // Both values come from the stored login record, and every presenter request below sends
        // them.
        token = SpUtils.getLoginRecordLandBean(ModifyPhotoActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(ModifyPhotoActivity.this).getData().getId();

        mPresenter = new ModifyPhotoPresenter(this);
        // Picasso shows default_image while loading and when loading fails.
        Picasso.get().load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(mPhotoView);

        // Must run before either picker opens, because both builders read the theme and styles it
        // fills.
        initPictureSelector();
    }

    /**
     * Transparent status bar with light icons over c_3C3A55; fitsSystemWindows keeps the content
     * laid out below it.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.c_3C3A55)
                .init();
    }

    /**
     * Reply to the delete sent from showDeleteDialog. On code 200 the caller receives result 10047
     * and the screen closes; otherwise only the loading dialog shown before the request is closed.
     */
    @Override
    public void returnUserCard(PersonalBean personalBean) {
        ToastUtils.showLong(personalBean.getMsg());
        if (personalBean != null && personalBean.getCode() == 200) {
            setResult(10047);
            finish();
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Upload reply. Only mode "4" goes on: the preview switches to the returned URL, and the same
     * URL is saved as the user's "head" field. The loading dialog stays open until
     * returnUserModify. On a failed reply the message is shown and the loading dialog is closed.
     */
    @Override
    public void returnPhoto(SingleImageBean singleImageBean) {
        if (singleImageBean != null && singleImageBean.getCode() == 200) {
            if (TextUtils.equals(image, "4")) {
                headImage = singleImageBean.getData().getUrl();
                Picasso.get().load(headImage)
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .into(mPhotoView);
                mPresenter.postUserModify(token, uid, "head", headImage);
            }
        } else {
            showToast(singleImageBean.getMsg());
            closeLoadingDialog();
        }
    }

    /**
     * Last step of the head-image change. The loading dialog is closed in both outcomes, and on
     * code 200 the caller also receives 10047.
     */
    @Override
    public void returnUserModify(PersonalBean personalBean) {
        showToast(personalBean.getMsg());
        if (personalBean != null && personalBean.getCode() == 200) {
            setResult(10047);
            finish();
        }
        closeLoadingDialog();
    }

    /**
     * PictureSelector  使用
     */
    private void initPictureSelector() {
        // 头部TitleBar 风格
        themeId = R.style.picture_WeChat_style;
        // 微信样式
        isWeChatStyle = true;
        // Default window animation style, passed to both picker builders.
        mWindowAnimationStyle = new PictureWindowAnimationStyle();

        // Fills mPictureParameterStyle and mCropParameterStyle, which both the camera and the
        // gallery builders use.
        getWeChatStyle();
    }

    /**
     * 拍照
     */
    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * 从相册选择
     */
    private void chooseFromAlbum() {
        // Unlike startOpenCamera, this builder does not call compress(true); results not marked
        // compressed are shrunk by CompressImageUtils in onActivityResult. Both pickers use
        // PictureConfig.CHOOSE_REQUEST, so one branch there handles either result.
        PictureSelector.create(ModifyPhotoActivity.this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(themeId)
                .isWeChatStyle(isWeChatStyle)
                .setLanguage(language)
                .setLanguage(language)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时或点击返回按钮是否可以关闭Activity
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 不显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .synOrAsy(true)// 同步压缩
                .isGif(true)// 是否显示gif
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 打开相机
     */
    private void startOpenCamera() {
        // Camera results come back with the compression settings below; onActivityResult uploads
        // the compressed path directly when the media is marked compressed.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Builds the album style first, because the crop style's last argument copies
     * isChangeStatusBarFontColor from it.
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
        // 相册右侧按钮字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器底部样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 设置微信样式勾选数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 虚拟导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // Takes the status-bar font flag from the album style so that the crop screen and the
        // album behave the same.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Opens a choice dialog whose two action labels depend on sex, either "性别" or "拍照"; this
     * activity only passes "拍照". Whatever the labels, the first action opens the camera and the
     * second the gallery, and each dismisses the dialog first. Every call makes a new dialog and
     * stores it in selDialog.
     */
    private void showPopPicture(String sex) {
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, WindowManager.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();

        final TextView tvCamera = (TextView) selDialog.findViewById(R.id.tv_camera);
        final TextView tvAlbum = (TextView) selDialog.findViewById(R.id.tv_album);
        final TextView tvCancel = (TextView) selDialog.findViewById(R.id.tv_cancel);

        if (TextUtils.equals(sex, "性别")) {
            tvCamera.setText("男");
            tvAlbum.setText("女");
        } else if (TextUtils.equals(sex, "拍照")) {
            tvCamera.setText("拍照");
            tvAlbum.setText("从相册选择");
        }

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromCamera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromAlbum();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * Handles only successful CHOOSE_REQUEST results from either picker; cancelled results and
     * other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Each item with a non-empty path starts its own upload, and both pickers are
                    // set to single selection. The log lines run for every item, including those
                    // skipped.
                    for (LocalMedia media : selectList) {
                        if (!TextUtils.isEmpty(media.getPath())) {
                            if (media.isCompressed()) {
                                // The picker's own compressed output is preferred when it exists.
                                headFilePath = new File(media.getCompressPath());
                            } else {// 压缩
                                // A content URI cannot be opened as a File, so for those the
                                // Android Q copy path is used before CompressImageUtils shrinks
                                // the image.
                                headFilePath = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
                            }

                            // Sent under the form field "image"; the part is null when the file is
                            // null or its name cannot be encoded.
                            MultipartBody.Part bodyAvatar = prepareFilePartForCall("image", headFilePath);
                            if (mPresenter != null) {
                                // The loading dialog stays up until a presenter callback closes it
                                // or the screen finishes.
                                showLoadingDialog();
                                mPresenter.postPhoto(bodyAvatar);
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
                    break;
            }
        }
    }

    /**
     * 构建图片上传的表单文件
     */
    public MultipartBody.Part prepareFilePartForCall(String fileUpLoadFileName, File fileUri) {
        if (fileUri != null) {
            try {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), fileUri);
                return MultipartBody.Part.createFormData(fileUpLoadFileName, URLEncoder.encode(fileUri.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 删除确认框
     */
    public void showDeleteDialog() {
        // The dialog width is three quarters of the screen, computed in integer steps. For a
        // 1080-pixel screen, 1080 / 4 = 270 and 270 * 3 = 810; the division truncates first, so a
        // 1082-pixel screen also gives 810.
        int mWidthScreen = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int width = mWidthScreen / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete, width, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView cancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView confirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView title = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        title.setText("确认删除图片？");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showLoadingDialog();
                // Modes "1" to "3" pick the card field "one", "two" or "three", which is posted
                // with an empty string. The reply arrives in returnUserCard.
                if (TextUtils.equals(image, "1"))
                    mPresenter.postUserCard(token, uid, "one", "");
                else if (TextUtils.equals(image, "2"))
                    mPresenter.postUserCard(token, uid, "two", "");
                else if (TextUtils.equals(image, "3"))
                    mPresenter.postUserCard(token, uid, "three", "");
            }
        });

        mDialog.show();
    }
}
