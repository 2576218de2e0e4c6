/*
 * Collects a batch of photos, a gender and a place of residence, then submits them as one batch
 * registration request. Photos come from the camera or the album through PictureSelector and
 * return to onActivityResult under request code 188. There they become multipart bodies that the
 * presenter uploads. returnAlbumUpload gathers the server's per-file identifiers into imageList
 * and only then shows the picks in the grid. Deleting from the grid or from the external preview
 * rebuilds the bodies from what is left and uploads again. The finish button sends imageList,
 * gender and habitation, and isComplete blocks a second send until a failed reply re-enables it.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.BatchAuxiliaryRegisterContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.BatchAuxiliaryRegisterBean;
import com.belvalix.bean.presenter.BatchAuxiliaryRegisterPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.FileUtils;
import com.belvalix.bean.utils.LoadingDialog;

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
 * 批量辅助注册
 */

@SuppressLint("SourceLockedOrientationActivity")
public class BatchAuxiliaryRegisterActivity extends MyBaseActivity implements BatchAuxiliaryRegisterContract.View {

    /**
     * Grid of picked media, three columns. initPictureSelector configures it, so it must be bound
     * before that runs.
     */
    @BindView(R.id.batch_auxiliary_register_recycler_photo)
    RecyclerView recyclerPhoto;
    /**
     * Shows the chosen gender label; the finish check treats empty text as no gender chosen.
     */
    @BindView(R.id.batch_auxiliary_register_tv_gender)
    TextView tvGender;
    /**
     * Shows the city name returned by the city picker; empty text blocks the finish button.
     */
    @BindView(R.id.batch_auxiliary_register_tv_place)
    TextView tvPlace;

    private BatchAuxiliaryRegisterPresenter mPresenter;
    private CustomDialog selDialog, mDialog;
    /**
     * Guards the finish button against double submission. It goes false when a request starts and
     * back to true only when the reply is not a success, so after a success the button stays
     * inert.
     */
    private boolean isComplete = true;
    /**
     * Server identifiers of the files accepted by the last upload, rebuilt on every upload reply.
     * This list is what the registration request sends, not the local files.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Last result list from PictureSelector. It is replaced on each pick and later pushed into the
     * adapter once an upload is accepted.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Upper bound on picks, given both to the grid adapter and to the album and camera builders.
     */
    private int maxSelectNum = 30;
    private boolean isWeChatStyle;
    /**
     * Only language is initialised to -1 here. themeId starts at 0 and is assigned in
     * initPictureSelector before any selector opens.
     */
    private int chooseMode = PictureMimeType.ofImage(),//图片相册模式

    themeId, language = -1;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * gender is 1 or 2 from the choice dialog, and 0 until one is picked. habitation is the id
     * returned by the city picker.
     */
    private int gender, habitation;
    private String place;
    /**
     * Multipart bodies keyed by a field name that embeds the file name, rebuilt from scratch
     * before each upload. Two files with the same name collapse to one entry, and the later one
     * wins.
     */
    private Map<String, RequestBody> params;
    /**
     * Scratch reference reused for each media item while the bodies are built; it holds no lasting
     * meaning between calls.
     */
    private File file;
    private static final String TAG = BatchAuxiliaryRegisterActivity.class.getSimpleName();

    /**
     * ButterKnife must bind before initPictureSelector touches recyclerPhoto. initView then wires
     * the title bar and creates the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_batch_auxiliary_register);
        ButterKnife.bind(this);
        initPictureSelector(savedInstanceState);
        initView();
    }

    /**
     * Sets up the title bar and its finish action, then creates the presenter that both uploads
     * and the registration call go through.
     */
    private void initView() {
        setIvBack();
        getTvTitle().setText("批量辅助注册");
        getTvPlusRight().setText("完成");
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: at least two picked items, a non-empty uploaded list, a
                // gender and a place. Each failure shows a toast and stops, so exactly one message
                // is shown per tap.
                if (selectList.size() <= 1) {
                    com.blankj.utilcode.util.ToastUtils.showLong("请选择图片");
                    return;
                }
                if (imageList == null || imageList.size() == 0) {
                    com.blankj.utilcode.util.ToastUtils.showLong("图片还未上传服务器");
                    return;
                }
                if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
                    com.blankj.utilcode.util.ToastUtils.showLong("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(tvPlace.getText().toString().trim())) {
                    com.blankj.utilcode.util.ToastUtils.showLong("请选择居住地");
                    return;
                }
                // The flag flips before the request and the loading dialog opens.
                // returnBatchAuxiliaryRegister closes the dialog and decides whether to re-enable
                // the button.
                if (isComplete) {
                    isComplete = false;
                    if (mPresenter != null) {
                        LoadingDialog.showDialogForLoading(BatchAuxiliaryRegisterActivity.this);
                        mPresenter.postBatchAuxiliaryRegister(imageList, gender, habitation);
                    }
                }
            }
        });
        // Created after the listener is attached, which is why the click handler checks for null.
        mPresenter = new BatchAuxiliaryRegisterPresenter(this);
    }

    /**
     * Cache files are cleared only on a fresh start, not when the activity is recreated from saved
     * state.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            clearCache();
        }
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, RecyclerView.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        // On recreation the adapter is refilled from the parcelable list stored under
        // selectorList, if one is present.
        if (savedInstanceState != null) {
            ArrayList<LocalMedia> selList = savedInstanceState.getParcelableArrayList("selectorList");
            if (selList != null) {
                mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
            }
        }
        mAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mAdapter);
        // Tapping a cell picks a viewer by MIME type. Video and audio open single-file players,
        // and anything else opens the image preview at that position over the whole adapter list.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:

                        PictureSelector.create(BatchAuxiliaryRegisterActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:

                        // For content URIs the Android Q copy path is played instead of the URI
                        // string itself.
                        PictureSelector.create(BatchAuxiliaryRegisterActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());

                        break;
                    default:

                        PictureSelector.create(BatchAuxiliaryRegisterActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);

                        break;
                }
            }
        });
        // Listens for deletions made inside the external preview. The matching unregister is in
        // onDestroy.
        BroadcastManager.getInstance(getContext())
                .registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 照片删除
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        // The position is not used: initDeletePic reads whatever the adapter holds at the moment
        // of the call.
        @Override
        public void onDelPicClick(int position) {
            initDeletePic();
        }
    };

    /**
     * Re-uploads everything still in the grid after a deletion. For each item with a path it uses
     * the compressed file if there is one, the raw file for video, and otherwise a file produced
     * by CompressImageUtils. With nothing left, imageList is cleared so the finish check fails.
     */
    private void initDeletePic() {
        params = new HashMap<>();// 图片
        for (LocalMedia media : mAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            if (media.isCompressed()) {
                file = new File(media.getCompressPath());
            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
            } else {
                file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
            }
            RequestBody photoRequestBody =
                    RequestBody.create(MediaType.parse("image/*"), file);
            // The file name goes in unencoded here, unlike in onActivityResult where it is
            // URL-encoded.
            params.put("image[]\";filename=\"" + file.getName(), photoRequestBody);
        }
        // params was just assigned, so only the size test decides the branch. For example, an
        // adapter holding two items without paths yields an empty map and skips the upload.
        if (params == null || params.size() == 0) {
            imageList.clear();
        } else {
            mPresenter.postAlbumUpload(params);
        }
    }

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
                    // 这里根据预览删除重新渲染标记图片数据
                    initDeletePic();
                    break;
            }
        }
    };

    /**
     * 点击添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The add cell reuses the shared choice dialog in photo mode. Its two buttons lead to
            // chooseFromCamera and chooseFromAlbum.
            showPopPicture("拍照");
        }
    };

    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Opens the album for images only, with no camera cell. It passes the current grid items in as
     * pre-selected, so earlier picks stay checked. Unlike the camera, compression is not turned on
     * here. The result arrives under request code 188.
     */
    private void chooseFromAlbum() {
        // 进入相册
        PictureSelector.create(BatchAuxiliaryRegisterActivity.this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言，默认中文
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles results from both the album and the camera, since both use 188. Each item
        // becomes a multipart body, and the whole map is uploaded once at the end.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            params = new HashMap<>();// 图片
            for (LocalMedia media : selectList) {
                if (!TextUtils.isEmpty(media.getPath())) {
                    if (media.isCompressed()) {
                        file = new File(media.getCompressPath());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        // A video over either limit stops the whole pass with a toast, so nothing
                        // from this pick is uploaded, including bodies already built. Durations
                        // are compared in milliseconds: 15999 passes and 16000 fails.
                        if (FileUtils.getFileOrFilesSize(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath(), 3) > 3) {
                            showToast("小视频大小限制在3MB及以内");
                            return;
                        }
                        if (media.getDuration() > 15999) {
                            showToast("小视频时长限制在15s及以内");
                            return;
                        }
                    } else {
                        file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
                    }
                    RequestBody photoRequestBody =
                            prepareFilePartForCall(file.getName(), file).body();
                    try {
                        // The file name is URL-encoded for the key; for example, "a b.jpg" becomes
                        // "a+b.jpg". If encoding fails, that file is left out of the map.
                        params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), photoRequestBody);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Diagnostic logging of each item's compression, crop and path fields; it runs
                // even for items without a path.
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
            // Uploads after the loop. The grid is updated only when returnAlbumUpload sees at
            // least one accepted file.
            mPresenter.postAlbumUpload(params);
        }
        // The city picker started from onViewClicked returns result code 11002 with the city name
        // and its id. Any other result code leaves the place unchanged.
        if (requestCode == 10025 && resultCode == 11002) {
            if (data != null) {
                place = data.getExtras().getString("selectCity");//得到新Activity 关闭后返回的数据
                habitation = data.getExtras().getInt("id");//得到新Activity 关闭后返回的数据
                tvPlace.setText(place);
            }
        }
    }

    /**
     * 更改图片选择风格-微信
     */
    private void getWeChatStyle() {
        // 动态自定义相册主题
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
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // This style object is built once and then used by the album, the camera and the external
        // preview, so changes here affect all three screens.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        //        微信风格有效
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        //        微信风格有效
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        //        微信风格有效
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色值
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 选择数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册预览未选中前文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册预览选中后文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册预览选中前文字颜色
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
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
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
     * 清除缓存
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片，需要存储权限
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With write permission, all picker cache files are deleted now. Without it, the
            // permission is only requested with code 1, and the cache is left as it is on this
            // pass.
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(BatchAuxiliaryRegisterActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 打开相机
     */
    private void startOpenCamera() {
        // Takes one photo saved as .png and compresses it at quality 60, skipping files under 100
        // KB. It returns through the same request code 188 as the album, so onActivityResult
        // handles both alike.
        PictureSelector.create(BatchAuxiliaryRegisterActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
        //结果回调onActivityResult code
    }

    /**
     * 显示圖片選擇方式彈窗
     */
    private void showPopPicture(String title) {
        // One layout serves two purposes, selected by title. In gender mode the two buttons read
        // male and female; in photo mode they read camera and album. Any other title keeps the
        // layout's own texts, and the buttons only dismiss.
        selDialog = new CustomDialog(this,
                R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvCamera = selDialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = selDialog.findViewById(R.id.tv_album);
        TextView tvCancel = selDialog.findViewById(R.id.tv_cancel);
        if (TextUtils.equals(title, "性别")) {
            tvCamera.setText("男");
            tvAlbum.setText("女");
        } else if (TextUtils.equals(title, "拍照")) {
            tvCamera.setText("拍照");
            tvAlbum.setText("从相册选择");
        }
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                if (TextUtils.equals(title, "性别")) {
                    // The left button stores 1 and the right stores 2, and the label is copied
                    // from the button text set above.
                    gender = 1;
                    tvGender.setText(tvCamera.getText().toString().trim());
                } else if (TextUtils.equals(title, "拍照")) {
                    chooseFromCamera();
                }
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                if (TextUtils.equals(title, "性别")) {
                    gender = 2;
                    tvGender.setText(tvAlbum.getText().toString().trim());
                } else if (TextUtils.equals(title, "拍照")) {
                    chooseFromAlbum();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
        selDialog.show();
    }

    /**
     * The place row and its text open the city picker with the current place. The gender row and
     * its text open the choice dialog in gender mode.
     */
    @OnClick({R.id.batch_auxiliary_register_ll_place, R.id.batch_auxiliary_register_tv_place
            , R.id.batch_auxiliary_register_ll_gender, R.id.batch_auxiliary_register_tv_gender
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.batch_auxiliary_register_ll_place:
            case R.id.batch_auxiliary_register_tv_place:
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", place);
                startActivityForResult(intent, 10025);
                break;
            case R.id.batch_auxiliary_register_tv_gender:
            case R.id.batch_auxiliary_register_ll_gender:
                showPopPicture("性别");
                break;
        }
    }

    /**
     * 返回是否批量辅助注册
     */
    @Override
    public void returnBatchAuxiliaryRegister(BatchAuxiliaryRegisterBean bean) {
        // The loading dialog closes whatever the outcome. Only code 200 shows the success dialog;
        // otherwise isComplete returns to true so the user can retry.
        LoadingDialog.cancelDialogForLoading();
        if (bean != null && bean.getCode() == 200) {
            showDeleteDialog("批量辅助注册成功");
        } else {
            isComplete = true;
            showToast(bean.getMsg());
        }
    }

    /**
     * 提示弹窗
     */
    public void showDeleteDialog(String content) {
        // The dialog takes three quarters of the screen width using integer division. For example,
        // 1080 gives 1080 / 4 = 270, and 270 × 3 = 810 pixels.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int dialogWidth = display.getWidth() / 4 * 3;
        mDialog = new CustomDialog(this,
                R.layout.dialog_delete, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        TextView tvLine = mDialog.findViewById(R.id.dialog_delete_tv_line);
        // The cancel button and its separator are hidden, leaving only confirm or a dismiss. Each
        // of these routes calls clearData, which has no statements, so closing the dialog changes
        // no page state.
        tvLine.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData(mDialog);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData(mDialog);
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearData(mDialog);
            }
        });
        mDialog.show();
    }

    /**
     * Called from the cancel, confirm and dismiss handlers of the notice dialog; its body performs
     * no work.
     */
    private void clearData(CustomDialog mDialog) {

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in
        // initPictureSelector.
        BroadcastManager.getInstance(getContext())
                .unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    /**
     * 返回上传成功的img（variable，引用名）
     */
    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        // Accepts the reply only with code 200 and a data list. Entries whose state is "error" are
        // dropped and the rest supply their var values to imageList. For example, three entries
        // with one error leave two identifiers.
        if (bean != null && bean.getData() != null
                && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> imageBeans = bean.getData();
            imageList = new ArrayList<>();
            for (int i = 0; i < imageBeans.size(); i++) {
                if (!TextUtils.equals(imageBeans.get(i).getState(), "error")) {
                    imageList.add(imageBeans.get(i).getVar());
                }
            }
            // The picks appear in the grid only if at least one file was accepted. If every entry
            // failed, the first entry's var is shown as the message instead.
            if (imageList.size() != 0) {
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            } else {
                showToast(imageBeans.get(0).getVar());
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong(bean.getMsg());
        }
    }

    /**
     * 构建上传文件的表单参数，编码失败时返回null
     */
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            try {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData((URLEncoder.encode(partName, "UTF-8")),
                        URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
