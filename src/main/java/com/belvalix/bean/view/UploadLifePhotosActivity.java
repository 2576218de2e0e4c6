/*
 * Shows the signed-in user's life photos in a pull-to-refresh list and lets them add one photo at
 * a time or delete one. The list is fetched through UploadLifePhotosPresenter with the stored
 * token and uid, and list responses arrive in returnLifePhotos, which refills mList and closes the
 * loading dialog. Adding runs in this order: showPopPicture, the picture selector opened with
 * request code 188, onActivityResult building a multipart map, postAlbumUpload, returnAlbumUpload
 * taking the returned address, postLifePhotosUpload, and then a list reload. Deleting goes through
 * either the confirm dialog or the preview dialog, both keyed by mPosition, and also ends in a
 * list reload.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.LifePhotosAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.UploadLifePhotosContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LifePhotosBean;
import com.belvalix.bean.presenter.UploadLifePhotosPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.squareup.picasso.Picasso;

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

public class UploadLifePhotosActivity extends MyBaseActivity implements UploadLifePhotosContract.View {
    private static final String TAG = "UploadLifePhotosActivity";
    @BindView(R.id.upload_photos_img_public)
    ImageView imgPublic;
    @BindView(R.id.upload_photos_lvs_public)
    ListViewForScrollView lvsPublic;
    @BindView(R.id.upload_photos_psv_public)
    PullToRefreshScrollView psvPublic;
    @BindView(R.id.upload_photos_tv_empty)
    TextView tvEmpty;
    /**
     * Dialog offering album, camera or cancel; showPopPicture builds a new one on each call.
     */
    private CustomDialog selDialog;
    /**
     * Created only in requestLifePhotoData when a login record exists; the upload and delete steps
     * check for it or call it directly.
     */
    private UploadLifePhotosPresenter mPresenter;
    /**
     * token and uid are copied from the stored login record by requestLifePhotoData and passed to
     * every later presenter call.
     */
    private String token;
    private int uid;
    /**
     * Id of the photo being deleted, read from mList at mPosition when a delete is confirmed.
     */
    private int pid;
    private LifePhotosAdapter mAdapter;
    /**
     * mList is created once in initAdapter and handed to mAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<LifePhotosBean.DataBean> mList;
    /**
     * Multipart map for the album upload, rebuilt on each picker result.
     */
    private Map<String, RequestBody> params;
    private File file;
    /**
     * Address returned by the album upload and then registered with postLifePhotosUpload; set to
     * empty after a failed registration so setImageUrl puts the add_h image back.
     */
    private String imageString;
    private CustomDialog mDelDialog;

    // 最大图片选择数量
    private int maxSelectNum = 1;

    // 图片类型 图片 视频 音频 全部
    private int chooseMode = PictureMimeType.ofImage();

    // 主题样式
    private int themeId;

    // 是否启动微信 类似样式
    private boolean isWeChatStyle;

    // 自定义样式
    private PictureParameterStyle mPictureParameterStyle;
    // 裁剪 主题样式
    private PictureCropParameterStyle mCropParameterStyle;
    // 语言
    private int language = -1;

    // 自定义相册启动退出动画
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Row last tapped in the list; the preview and delete dialogs read mList at this index when
     * they open or confirm.
     */
    private int mPosition;
    private String pic;
    private CustomDialog mPreviewDialog;
    /**
     * Picker results from the last return to onActivityResult, iterated there to build the upload.
     */
    private List<LocalMedia> selectList;

    /**
     * The image and its surrounding layout both open the same picker-choice dialog.
     */
    @OnClick({R.id.upload_photos_img_public, R.id.upload_photos_ll_image_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_photos_img_public:
            case R.id.upload_photos_ll_image_public:
                showPopPicture();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_upload_photos);
        // Binding has to come before initAdapter and the refresh listener, which use the bound
        // views.
        ButterKnife.bind(this);
        initImmersionBar();
        setTvTitle(getResources().getString(R.string.photo_upload));
        setIvBack();
        // Picker styles are prepared here so chooseFromCamera and chooseFromAlbum find them set
        // when the user opens either picker.
        initImagePicker();
        requestLifePhotoData();
        initAdapter();
        // Pulling the scroll view re-runs requestLifePhotoData; that method, when no login record
        // exists, or returnLifePhotos ends the refresh animation.
        psvPublic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestLifePhotoData();
            }
        });
    }

    /**
     * When no login record is stored, only a running refresh is ended, and mPresenter then stays
     * null. Each call builds a fresh presenter before posting.
     */
    private void requestLifePhotoData() {
        if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            // The loading dialog opened here is closed in returnLifePhotos, which runs for success
            // and failure alike.
            showLoadingDialog();
            mPresenter = new UploadLifePhotosPresenter(this);//请求数据
            mPresenter.postLifePhotos(token, uid);
        } else if (psvPublic != null) {
            // Without this call a pull with no login record would leave the refresh indicator
            // spinning, since no response will arrive to end it.
            psvPublic.onRefreshComplete();
        }
    }

    private void initAdapter() {
        // Keeps the inner list from taking focus inside the pull-to-refresh scroll view.
        lvsPublic.setFocusable(false);
        mList = new ArrayList<>();
        mAdapter = new LifePhotosAdapter(mList, this);
        lvsPublic.setAdapter(mAdapter);
        // Both callbacks store the row in mPosition before opening a dialog, because the dialogs
        // read the photo from mList at that index.
        mAdapter.setCallback(new LifePhotosAdapter.Callback() {
            @Override
            public void onItemClickListener(View v, int position) {
                mPosition = position;
                showPreviewDialog();
            }

            @Override
            public void onDelClickListener(View v, int position) {
                mPosition = position;
                // A delete from the list row asks for confirmation first; the preview dialog's
                // delete button does not.
                showDeleteDialog(getResources().getString(R.string.confirm_deletion));
            }
        });
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏的文字是否改变颜色
                .statusBarAlpha(0F)//状态栏透明度
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public void returnLifePhotos(LifePhotosBean bean) {
        // Only a code of 200 replaces the rows; any other or null response keeps what is shown,
        // but the empty view, loading dialog and refresh state are still settled below.
        if (bean != null) {
            if (bean.getCode() == 200) {
                // Clearing before adding keeps the same list object that mAdapter holds, so
                // notifyDataSetChanged redraws the new rows.
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        initEmptyView();
        closeLoadingDialog();
        if (psvPublic != null) {
            psvPublic.onRefreshComplete();
        }
    }

    private void initEmptyView() {
        // The empty text is visible exactly when mList is null or has no rows, and hidden
        // otherwise.
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnLifePhotosDel(BaseBean bean) {
        // On success both dialogs are closed, since the delete may have come from either, and the
        // list is reloaded; the loading dialog stays open until returnLifePhotos closes it.
        if (bean != null && bean.getCode() == 200) {
            if (mPreviewDialog != null) {
                mPreviewDialog.dismiss();
            }
            if (mDelDialog != null) {
                mDelDialog.dismiss();
            }
            mPresenter.postLifePhotos(token, uid);//刷新页面
        } else {
            // On failure the loading dialog is closed here because no reload follows to close it.
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        // Success needs code 200 and a non-null data list; otherwise the server message is toasted
        // when a response exists.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> data = bean.getData();
            // Keeps the address of the last entry whose state is not "error". If every entry
            // failed, nothing is registered.
            imageString = null;
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.equals(data.get(i).getState(), "error")) {
                    imageString = data.get(i).getVar();
                }
            }
            // Empty here means no entry succeeded, or the last entry that succeeded carried an
            // empty address; the server message is shown and nothing is registered.
            if (TextUtils.isEmpty(imageString)) {
                closeLoadingDialog();
                showToast(bean.getMsg());
                return;
            }
            // The loading dialog stays open through this second request and the list reload that
            // follows it.
            mPresenter.postLifePhotosUpload(token, uid, imageString);//上传服务器
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnLifePhotosUpload(BaseBean bean) {
        // Success reloads the list, and that response closes the loading dialog.
        if (bean != null && bean.getCode() == 200) {
            if (mPresenter != null) {
                mPresenter.postLifePhotos(token, uid);
            }
        } else {
            if (bean != null) {
                showToast(bean.getMsg());
            }
            closeLoadingDialog();
            // Clearing the address and reloading imgPublic puts the add_h image back, since both
            // its placeholder and its error image are add_h.
            imageString = "";
            setImageUrl();
        }
    }

    private void setImageUrl() {
        // High priority, centre crop and full disk caching are applied as default options for this
        // Glide load.
        final RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .centerCrop()
                .error(R.mipmap.add_h)//错误占位符
                .placeholder(R.mipmap.add_h)//加载过程中占位符
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(imageString)
                .into(imgPublic);
    }

    /**
     * Width is three quarters of the screen, divided before multiplying in integers: a 1080-pixel
     * width gives 1080 / 4 = 270, then 270 * 3 = 810.
     */
    public void showDeleteDialog(String content) {
        int mScreenWidth;
        mScreenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        mDelDialog = new CustomDialog(this, R.layout.dialog_delete, mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDelDialog.setCancelable(true);
        TextView tv_cancel = mDelDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tv_setting = mDelDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tv_content = mDelDialog.findViewById(R.id.dialog_delete_tv_content);
        tv_content.setText(content);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
            }
        });

        // Confirm reads the photo id from mList at mPosition; without a presenter the tap does
        // nothing. The dialog is dismissed only by returnLifePhotosDel on success, so it stays
        // open after a failed delete.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    showLoadingDialog();
                    pid = mList.get(mPosition).getId();
                    mPresenter.postLifePhotosDel(token, uid, pid);
                }
            }
        });
        mDelDialog.show();
    }

    /**
     * Full-width preview of the photo at mPosition, loaded with Picasso into a zoomable PhotoView,
     * with default_image shown while loading and on failure.
     */
    public void showPreviewDialog() {
        mPreviewDialog = new CustomDialog(this, R.layout.dialog_preview_photo, ViewGroup.LayoutParams.MATCH_PARENT);
        mPreviewDialog.setCancelable(true);
        ImageView img_delete = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_delete);
        ImageView img_cancel = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img_cancel);
        PhotoView photoView = mPreviewDialog.findViewById(R.id.dialog_preview_photo_img);

        // The address is read once when the dialog opens and kept in pic.
        pic = mList.get(mPosition).getPic();

        Picasso.get().load(pic)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(photoView);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewDialog.dismiss();
            }
        });

        // Deleting from the preview skips the confirm dialog; on success returnLifePhotosDel
        // dismisses this dialog and reloads the list.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    pid = mList.get(mPosition).getId();
                    showLoadingDialog();
                    mPresenter.postLifePhotosDel(token, uid, pid);
                }
            }
        });
        mPreviewDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            params = new HashMap<>();
            // Each result with a path becomes one file: the compressed copy if it was compressed,
            // otherwise the Android Q copy for a content URI, or else the plain path.
            for (LocalMedia media : selectList) {
                if (!TextUtils.isEmpty(media.getPath())) {
                    if (media.isCompressed()) {
                        file = new File(media.getCompressPath());
                    } else {
                        file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    }
                    if (file != null) {
                        // Only the body of the part is kept; the field and file names travel in
                        // the map key built below.
                        MultipartBody.Part part = prepareFilePartForCall(file.getName(), file);
                        RequestBody body = part.body();
                        try {
                            // The key is image[] followed by a filename clause holding the
                            // URL-encoded file name, so a file named photo 1.png gives the key
                            // image[]";filename="photo+1.png.
                            params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), body);
                            // The upload is posted from inside the loop with the map as built so
                            // far, and only when a presenter exists; without one no loading dialog
                            // is shown either.
                            if (mPresenter != null) {
                                showLoadingDialog();
                                mPresenter.postAlbumUpload(params);//上传图片至服务器
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Logs the selector's compression, crop, original-image and path details and the
                // size of each result, whether or not it was uploaded.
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
    }

    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            try {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void showPopPicture() {
        // A new dialog is built on each call, and a tap outside closes it.
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens before this dialog is dismissed; its result comes back in
                // onActivityResult.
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
     * 拍照
     */
    private void chooseFromCamera() {
        // Opens the camera for one image saved with a .png suffix and no compression, then returns
        // to onActivityResult with code 188.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(false)// 是否压缩
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * 本地相册
     */
    private void chooseFromAlbum() {
        // Opens the gallery in single-selection mode for chooseMode, images here, without the
        // camera tile, then returns to onActivityResult with code 188.
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(themeId)// 主题样式设置
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向不限
                .selectionMode(PictureConfig.SINGLE) // 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * Has to run before either picker opens, since both read themeId, the styles and the window
     * animation style set here.
     */
    private void initImagePicker() {
        themeId = R.style.picture_WeChat_style;//自定义主题
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();//微信主题
    }

    /**
     * The picture style is filled first because the crop style built at the end reuses its status
     * bar font flag.
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 标题
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);

        //添加自定义序列号背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;


        // 预览页面
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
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
}
