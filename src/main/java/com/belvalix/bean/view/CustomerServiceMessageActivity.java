/*
 * Lets a signed-in user send a text message to customer service, with a picture grid that can
 * upload the chosen images. onCreate reads the login record, then sets the title and hint
 * according to the "whereFrom" extra; mode "1" also asks LeavingMessagePresenter for an image,
 * which arrives in returnNotice. Pictures chosen through the dialog (camera or gallery) come back
 * in onActivityResult. There each one becomes a multipart body in params, which
 * AlbumUploadPresenter uploads; returnAlbumUpload keeps the server values and refreshes the grid.
 * Deleting from the grid or from the external preview rebuilds params from the adapter and uploads
 * again. Submit sends the text, and returnMessage or returnUserUpload closes the screen on code
 * 200.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.NestedRecyclerView;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.contract.LeavingMessageContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.presenter.AlbumUploadPresenter;
import com.belvalix.bean.presenter.LeavingMessagePresenter;
import com.belvalix.bean.utils.SpUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 人工客服-留言
 */

public class CustomerServiceMessageActivity extends MyBaseActivity implements AlbumUploadContract.View, LeavingMessageContract.View {

    private static final String TAG = CustomerServiceMessageActivity.class.getSimpleName();
    @BindView(R.id.customer_service_message_edt_theme)
    EditText edtTheme;
    @BindView(R.id.customer_service_message_recycler_photo)
    NestedRecyclerView recyclerPhoto;
    @BindView(R.id.customer_service_message_edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.customer_service_message_img_photo)
    ImageView imgPhoto;
    /**
     * User id from the login record; it stays 0 when no record exists, and onViewClicked then
     * sends nothing.
     */
    private int uid;
    private String token;
    private AlbumUploadPresenter aPresenter;
    /**
     * Values returned by the server for each image uploaded without error; returnAlbumUpload
     * replaces this list, and initDeletePic clears it when no file is left.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Last list returned by the picker; returnAlbumUpload pushes it into the adapter only after an
     * upload succeeds.
     */
    private List<LocalMedia> selectList;
    /**
     * Shared between onActivityResult and initDeletePic and never reset, so it keeps the last file
     * either of them built.
     */
    private File file;
    /**
     * Multipart map for the album upload, created anew on every picker result or deletion.
     */
    private Map<String, RequestBody> params;

    private int themeId;
    /**
     * Cap on selected items, given both to the picker and to the adapter.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofImage();
    private boolean isWeChatStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private int language = -1;
    private GridImageAdapter mAdapter;
    private LeavingMessagePresenter mPresenter;
    private String whereFrom;
    /**
     * Recreated on every showPopPicture call.
     */
    CustomDialog selDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_customer_service_message);
        // Must run before any bound view is used below, or edtTheme, recyclerPhoto and imgPhoto
        // would still be null.
        ButterKnife.bind(this);
        aPresenter = new AlbumUploadPresenter(this);
        mPresenter = new LeavingMessagePresenter(this);
        // The login record is read three times; uid and token stay at their defaults when it is
        // null.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        }
        setIvBack();
        //从哪里跳转过来
        whereFrom = getIntent().getStringExtra("whereFrom");
        // Only "0" and "1" are handled; any other value leaves the title and hints unset, and
        // submit then sends no request. The photo grid is hidden in both modes.
        if (TextUtils.equals(whereFrom, "0")) {
            setTvTitle(getResources().getString(R.string.customer_service_message));
            edtTheme.setHint(getResources().getString(R.string.input_content));
            recyclerPhoto.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.GONE);
        } else if (TextUtils.equals(whereFrom, "1")) {
            setTvTitle(getResources().getString(R.string.contact_customer_service));
            edtTheme.setHint(getResources().getString(R.string.leave_your_contact_information_get_in_touch_now));
            recyclerPhoto.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.VISIBLE);
            // 【 xianxiatijiao 】获取展示的图片
            mPresenter.postNotice("xianxiatijiao");
        }
        // Runs after the mode setup, and registers the preview-delete receiver that onDestroy
        // unregisters.
        initPictureSelector(savedInstanceState);
    }

    /**
     * 弹出选择图片框体
     */
    private void showPopPicture(){
        // The dialog offers album, camera and cancel; each button closes the dialog, the first two
        // after starting the picker.
        selDialog = new CustomDialog(this,R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * Sets up the picker theme, the styles and the grid adapter, and must run before any picker
     * call, because those calls read themeId, mPictureParameterStyle and mCropParameterStyle.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;

        mWindowAnimationStyle = new PictureWindowAnimationStyle();

        // Fills mPictureParameterStyle and mCropParameterStyle, which the item-click preview below
        // and both picker launches read.
        getWeChatStyle();
        // Three columns with 8dp spacing and no outer edge.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        // Restores a previous selection from the saved state under "selectorList" when that entry
        // exists.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mAdapter);

        // Opens a preview chosen by the item's MIME type: a video player, an audio player, or, for
        // anything else, an image preview of the whole list starting at the tapped position.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList1 = mAdapter.getData();
            if (selectList1.size() <= 0) {
                return;
            }
            LocalMedia media = selectList1.get(position);
            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mediaType) {
                case PictureConfig.TYPE_VIDEO:
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setPictureStyle(mPictureParameterStyle)// 外部预览视频主题
                            .externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // Content-scheme paths are played through the Android Q copy path, because the
                    // raw path is then a content URI.
                    PictureSelector.create(this)
                            .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setPictureStyle(mPictureParameterStyle)// 外部预览图片主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部预览图片
                            .openExternalPreview(position, selectList1);
                    break;
            }
        });
        // Listens for deletions made inside the external preview; the receiver below keeps the
        // adapter and the upload in step with them.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }


    /**
     * Uploads again whatever remains in the adapter after a deletion, so the server values follow
     * the grid.
     */
    private void initDeletePic() {
        //删除图片后,重新进行图片上传接口
        if (params != null) {
            params = null;
        }
        // The old map is replaced, never merged, so removed images are not sent again.
        params = new HashMap<>();
        List<LocalMedia> list = mAdapter.getData();
        for (LocalMedia localMedia : list) {
            // Items with no path are skipped and add nothing to the map.
            if (TextUtils.isEmpty(localMedia.getPath())) {
                continue;
            }

            // The compressed file is used when one exists; otherwise a content URI is resolved
            // through the Android Q path. The video and non-video branches pick the same file.
            if (localMedia.isCompressed()) {
                file = new File(localMedia.getCompressPath());
            } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                file = new File(PictureMimeType.isContent(localMedia.getPath()) ? localMedia.getAndroidQToPath() : localMedia.getPath());
            } else {
                file = new File(PictureMimeType.isContent(localMedia.getPath()) ? localMedia.getAndroidQToPath() : localMedia.getPath());
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The key closes the quoted part name and appends a filename attribute; for "a.png" it
            // becomes image[]";filename="a.png. Unlike onActivityResult, the name is not
            // URL-encoded here.
            params.put("image[]\";filename=\"" + file.getName(), body);
        }
        // An empty map means nothing is left, so the stored server values are cleared and no
        // request is made.
        if (params == null || params.size() == 0) {
            imageList.clear();
        } else {
            showLoadingDialog();
            aPresenter.postAlbumUpload(params);
        }
    }

    /*
    点击相机按钮
     */
    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * 启动相机
     */
    private void startOpenCamera() {
        // Takes one photo saved as PNG, without compression, and passes the current adapter items
        // as the preselected set; the result reaches onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureStyle(mPictureParameterStyle)// 外部预览图片主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(false)
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /*
    点击从相册选择
     */
    private void chooseFromAlbum() {

        // Opens the gallery for images only (chooseMode), allows up to maxSelectNum items with no
        // in-list camera, and preselects the current adapter items; the result reaches
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言，默认中文
                .setLanguage(language)// 设置语言，默认中文
                .setPictureStyle(mPictureParameterStyle)// 外部预览图片主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The grid's add tile opens the camera/album dialog.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        showPopPicture();
    };

    /**
     * The position is ignored: the map is rebuilt from whatever the adapter holds.
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = position -> initDeletePic();

    /**
     * The external preview's delete button reports a position; the item is removed only if that
     * position is still inside the adapter list, and the remaining items are then uploaded again.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // 外部预览删除按钮回调
                    int position = intent.getExtras().getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    if (position < mAdapter.getData().size()) {
                        mAdapter.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                    // Runs even when the position was out of range, so the upload still matches
                    // the adapter.
                    initDeletePic();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; cancelled results and other request codes
        // are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片、视频、音频选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                        // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
                        // 5.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
                        /**
                         如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                         */
                        if (params != null) {
                            params = null;
                        }
                        // A fresh map per result, so the upload holds exactly the returned
                        // selection, including items that were preselected.
                        params = new HashMap<>();
                        for (LocalMedia media : selectList) {
                            // Items with an empty path add no part but are still logged.
                            if (!TextUtils.isEmpty(media.getPath())) {
                                if (media.isCompressed()) {
                                    file = new File(media.getCompressPath());
                                } else {
                                    // For "my pic.png" the key below becomes
                                    // image[]";filename="my+pic.png, since URLEncoder turns spaces
                                    // into "+".
                                    file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                                }
                                if (file != null) {
                                    RequestBody body = prepareFilePartForCall(file.getName(), file).body();
                                    try {
                                        params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), body);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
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
                        // Tests the shared field, which can still hold a file from an earlier
                        // selection or deletion, not only from this result.
                        if (file != null) {
                            showLoadingDialog();
                            aPresenter.postAlbumUpload(params);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 获取微信主题
     */
    private void getWeChatStyle() {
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
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮选中字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择圆圈样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 预览界面标题背景色
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信预览界面已选中样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信预览界面返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 微信样式相册已选数量样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The crop style reuses the picture style's status-bar font flag, so both screens agree on
        // it.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Deletes the picker's cache only when storage write permission is held; otherwise it asks
        // for the permission with request code 1 and deletes nothing.
        if (PermissionChecker.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        // Success needs a non-null bean, non-null data and code 200; any other non-null bean only
        // shows its message.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> list = bean.getData();
            imageList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Entries whose state is "error" are dropped; the others add their var value.
                if (!TextUtils.equals(list.get(i).getState(), "error"))
                    imageList.add(list.get(i).getVar());
            }
            if (imageList.size() != 0) {
                // The grid is refreshed with the picker's list only when at least one image was
                // accepted, so the adapter follows successful uploads.
                if (selectList.size() >= 1) {
                    mAdapter.setSelectMax(maxSelectNum);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // When every entry failed, the first entry's var is shown as the message.
                showToast(list.get(0).getVar());
            }
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        // Runs on every path, including a null bean, so the dialog opened before the upload is
        // always closed.
        closeLoadingDialog();
    }

    @OnClick(R.id.customer_service_message_tv_submit)
    public void onViewClicked() {
        // An empty subject shows the field's own hint as the warning, so the message follows the
        // mode picked in onCreate.
        if (TextUtils.isEmpty(edtTheme.getText().toString())) {
            com.blankj.utilcode.util.ToastUtils.showLong(edtTheme.getHint().toString());
            return;
        }
        // With uid 0 (no login record) nothing happens and no loading dialog appears.
        if (uid != 0) {
            showLoadingDialog();
            // Mode "0" sends only the user id and text; mode "1" also sends the token and goes to
            // a different endpoint, answered in returnUserUpload.
            if (TextUtils.equals(whereFrom, "0")) {
                mPresenter.postMessage(uid, edtTheme.getText().toString());

            } else if (TextUtils.equals(whereFrom, "1")) {
                mPresenter.postUserUpload(token, uid, edtTheme.getText().toString());
            }
        }
    }

    @Override
    public void returnMessage(BaseBean bean) {
        if (bean != null) {
            com.blankj.utilcode.util.ToastUtils.showLong(bean.getMsg());
        }
        // The screen closes only on code 200; on any other result the text stays so it can be sent
        // again.
        if (bean != null && bean.getCode() == 200) {
            finish();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnUserUpload(BaseBean bean) {
        if (bean != null) {
            com.blankj.utilcode.util.ToastUtils.showLong(bean.getMsg());
        }
        // Same rule as returnMessage: show the message, then close only on code 200.
        if (bean != null && bean.getCode() == 200) {
            finish();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            String imageUrl = bean.getData().getVal();
            // The width leaves a 15dp margin on each side; at 3 px per dp a 1080px-wide screen
            // gives 1080 - 45*2 = 990. The full screen height is the upper bound.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2;
            int height = ScreenUtils.getScreenHeight();
            // override sets the size to decode to, and fitCenter scales the image to fit inside
            // it; the placeholder also serves as the error image.
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.default_long_image)
                            .placeholder(R.mipmap.default_long_image)
                            .override(width, height)
                            .fitCenter()
                    )
                    .load(imageUrl)
                    .into(imgPhoto);
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initPictureSelector; it runs before super.onDestroy.
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        try {
            if (file != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
