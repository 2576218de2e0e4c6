/*
 * Lets a logged-in user write a post, attach up to nine images or one short video, upload the
 * media first and then publish the post. The picker result arrives in onActivityResult. Images are
 * packed into a multipart map and sent through AlbumUploadPresenter; the accepted server values
 * land in imageList via returnAlbumUpload. A video instead fetches upload credentials, is pushed
 * with a VOD upload client, and reports back through the Handler, which stores the video id in
 * vid. The release button then branches on whereFrom: an empty value posts an album entry, "topic"
 * first fetches a notice whose dialog posts on dismissal with the topic id, and "yanPin" posts
 * through postAlbumAbAdd. Fields such as imageList, vid, selectList, params and file are shared
 * across these steps and callbacks.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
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
import com.belvalix.bean.api.Api;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.NestedRecyclerView;
import com.belvalix.bean.contract.AlbumAddContract;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.MailingAddressBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.UploadAddressAndCredentialsBean;
import com.belvalix.bean.presenter.AlbumAddPresenter;
import com.belvalix.bean.presenter.AlbumUploadPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.rx.RxSchedulers;
import com.belvalix.bean.rx.RxSubscriber;
import com.belvalix.bean.utils.BitmapLoader;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.FileUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.NetWorkUtils;
import com.belvalix.bean.utils.SpUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Acts as the view for three presenters, whose results come back through the returnX callbacks
 * below; all publishing state lives in instance fields that those callbacks overwrite.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class ReleaseDynamicsActivity extends MyBaseActivity implements AlbumUploadContract.View, AlbumAddContract.View, NoFunctionContract.View {
    /**
     * Tag for the Log calls in the picker result and the upload callbacks.
     */
    private String TAG = ReleaseDynamicsActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then. It holds the post text, and
     * its hint doubles as the toast shown when the text is empty.
     */
    @BindView(R.id.release_dynamics_edt_content)
    EditText edtContent;
    /**
     * Shows the current character count of edtContent; afterTextChanged updates it.
     */
    @BindView(R.id.release_dynamics_tv_start_number)
    TextView tvStartNumber;
    /**
     * Grid that shows the selected media through mAdapter; it is set up in initPictureSelector.
     */
    @BindView(R.id.release_dynamics_recycler_photo)
    NestedRecyclerView recyclerPhoto;
    //发布
    private AlbumUploadPresenter mPresenter;
    /**
     * Requests the current topic, the post itself and the mailing address; results arrive in
     * returnTopicNow, returnAlbumAdd, returnAlbumAbAdd and returnMailingAddress.
     */
    private AlbumAddPresenter aPresenter;
    /**
     * Fetches the notice text needed before a post in "topic" mode; the result arrives in
     * returnNotice.
     */
    private NoFunctionPresenter nPresenter;
    /**
     * Multipart map rebuilt from scratch on each picker result or deletion. Each key is image[]
     * followed by a filename fragment: for a.jpg the key is image[]";filename="a.jpg.
     */
    private Map<String, RequestBody> params;
    /**
     * Holds the last file handled by a loop. onActivityResult treats a non-null value as the
     * signal to send the upload, and the value carries over between calls.
     */
    private File file;
    /**
     * Backs the media grid; getData feeds previews, re-uploads after deletion, and the picker's
     * pre-checked selection.
     */
    private GridImageAdapter mAdapter;
    /**
     * The most recent picker result. It reaches the grid only after an upload succeeds, in
     * returnAlbumUpload or in Handler message 0.
     */
    private List<LocalMedia> selectList;
    /**
     * Server values of successfully uploaded images, sent with every post; emptied when the last
     * image is removed.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Mode taken from the "whereFrom" extra: empty for album, "topic", or "yanPin".
     * TextUtils.isEmpty also treats a missing key (null) as album mode.
     */
    private String whereFrom = "";
    /**
     * First #...# topic found by initText in the text it puts into the editor.
     */
    private String topic;
    /**
     * Stays 0 without a login record; both release paths that check it then send nothing.
     */
    private int uid;
    /**
     * Topic id set by returnTopicNow; it is sent only by the post made when the notice dialog is
     * dismissed.
     */
    private int tid;
    private String token;
    /**
     * Video id of an uploaded video. A non-empty value satisfies the "please choose a picture"
     * check in place of images.
     */
    private String vid;
    /**
     * Emoji-encoded text of the last post attempt.
     */
    private String content = "";

    /**
     * Source chooser dialog; showPopPicture creates a new one each time it is shown.
     */
    CustomDialog selDialog;

    /**
     * Picker and crop styles filled in by getWeChatStyle before any picker is opened.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * Passed to every picker launch as its enter/exit animation style.
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    /**
     * Image limit for the picker and the grid; once a video is shown the grid limit drops to 1.
     */
    private int maxSelectNum = 9;
    //是否为微信风格
    private boolean isWeChatStyle;

    /**
     * The gallery opens in image-only mode.
     */
    private int chooseMode = PictureMimeType.ofImage();

    private int themeId;
    /**
     * Passed unchanged to the picker's setLanguage.
     */
    private int language = -1;


    /**
     * Order matters: bind must run first because initPictureSelector uses recyclerPhoto and
     * initView uses edtContent, and initUpload creates the uploader before any video result can
     * arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_release_dynamics);
        ButterKnife.bind(this);
        initPictureSelector(savedInstanceState);
        initView();
        initUpload();
    }

    /**
     * Reads the login record three times; when it is missing, uid stays 0 and token stays null.
     */
    private void initView() {
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        }

        mPresenter = new AlbumUploadPresenter(this);
        aPresenter = new AlbumAddPresenter(this);
        nPresenter = new NoFunctionPresenter(this);


        // When extras exist and the mode is not "yanPin", this asks for the current topic,
        // including in album mode, so that returnTopicNow can prefill the text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            whereFrom = getIntent().getExtras().getString("whereFrom");

            if (!TextUtils.equals(whereFrom, "yanPin")) {
                if (aPresenter != null) {
                    aPresenter.postTopicNow(token, uid);
                }
            }
        }

        setIvBack();
        // Sets the title and hint per mode. The hint also becomes the toast text when the content
        // is empty.
        if (TextUtils.isEmpty(whereFrom)) {
            setTvTitle(getResources().getString(R.string.title_album_manage));
            edtContent.setHint(getResources().getString(R.string.album_manage_input_remarks));
        } else if (TextUtils.equals(whereFrom, "topic")) {
            setTvTitle(getResources().getString(R.string.title_also_say));
            edtContent.setHint(getResources().getString(R.string.album_manage_input_remarks));
        } else if (TextUtils.equals(whereFrom, "yanPin")) {
            setTvTitle(getResources().getString(R.string.beauty_management));
            edtContent.setHint(getResources().getString(R.string.fill_in_the_information_content));
        }

        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setText(getResources().getString(R.string.release));
        // Release button: each branch validates a different set of inputs before posting.
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album mode requires both text and media.
                if (TextUtils.isEmpty(whereFrom)) {
                    if (TextUtils.isEmpty(edtContent.getText().toString())) {
                        ToastUtils.s(ReleaseDynamicsActivity.this, edtContent.getHint().toString());
                        return;
                    }
                    // A video id or at least one uploaded image passes this check; with neither,
                    // the user sees the same prompt.
                    if (TextUtils.isEmpty(vid) && imageList.size() <= 0) {
                        ToastUtils.s(ReleaseDynamicsActivity.this, "请选择图片");
                        return;
                    }
                    // With uid 0 the click does nothing and shows no message.
                    if (uid != 0) {
                        content = EmojiUtils.encode(edtContent.getText().toString());
                        showLoadingDialog();
                        if (aPresenter != null) {
                            aPresenter.postAlbumAdd(token, uid, content, vid, imageList);
                        }
                    }
                } else if (TextUtils.equals(whereFrom, "topic")) {
                    // "topic" mode does not post here. It fetches the notice, and the post happens
                    // when that notice dialog is dismissed.
                    nPresenter.postNotice("toc");

                } else if (TextUtils.equals(whereFrom, "yanPin")) {
                    if (TextUtils.isEmpty(vid) && imageList.size() <= 0) {
                        ToastUtils.s(ReleaseDynamicsActivity.this, "请选择图片");
                        return;
                    }
                    if (uid != 0) {
                        if (TextUtils.isEmpty(edtContent.getText().toString())) {
                            content = "";
                        } else {
                            content = EmojiUtils.encode(edtContent.getText().toString());
                        }

                        showLoadingDialog();
                        if (aPresenter != null) {
                            aPresenter.postAlbumAbAdd(token, uid, content, vid, imageList);
                        }
                    }
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, including the topic prefix inserted by initText; for
                // "#a# hi" it shows 6.
                tvStartNumber.setText(s.length() + "");
            }
        });

    }

    /**
     * Each option launches its picker and then dismisses the dialog; cancel only dismisses.
     */
    private void showPopPicture() {
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // The camera option opens image capture, not video.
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
     * Field initializers run during construction, so this listener is already set when onCreate
     * hands it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> showPopPicture();

    /**
     * Ignores the position and re-uploads everything still in the grid through initDeletePic.
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = position -> initDeletePic();


    /**
     * Builds the styles, lays the grid out as 3 columns with 8 dp spacing, and restores a list
     * saved under "selectorList" when one is present.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;

        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
        // 3列，纵向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseDynamicsActivity.this, 3, 1, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mAdapter);

        // Tapping a grid item previews it according to its mime category: 2 opens the video
        // player, 3 the audio player, and anything else the image gallery at that position.
        mAdapter.setOnItemClickListener((position, v) -> {
            //点击预览
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case 2:
                        //预览视频
                        PictureSelector.create(ReleaseDynamicsActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        //预览音频
                        PictureSelector.create(ReleaseDynamicsActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(ReleaseDynamicsActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(mPictureParameterStyle)//设置主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置屏幕方向
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }

            }
        });

        // Listens for deletes made inside the external preview; onDestroy unregisters this
        // receiver with the same action.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * On a preview delete, removes the item only if the index is still inside the grid's data,
     * then re-uploads whatever remains.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    //外部预览删除按钮回调
                    int position = intent.getExtras().getInt("position");
                    // Shows the removed index, e.g. "delete image index:2".
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    if (position < mAdapter.getData().size()) {
                        mAdapter.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                    initDeletePic();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Rebuilds params from every remaining grid item and re-uploads them, so imageList is replaced
     * with the server's new result. If nothing remains, imageList is cleared and no request is
     * sent.
     */
    private void initDeletePic() {
        params = new HashMap<>();
        for (LocalMedia media : mAdapter.getData()) {
            if (!TextUtils.isEmpty(media.getPath())) {
                if (media.isCompressed()) {
                    file = new File(media.getCompressPath());
                } else {
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    } else {
                        file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    }
                }
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                params.put("image[]\";filename=\"" + file.getName(), photo);
            }
        }
        // A loading dialog covers the re-upload; returnAlbumUpload closes it.
        if (params != null && params.size() != 0) {
            showLoadingDialog();
            mPresenter.postAlbumUpload(params);
        } else {
            imageList.clear();
        }

    }

    /**
     * Routes the camera choice to image capture.
     */
    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Set when a video is picked: the local video file and its saved thumbnail, used as the cover
     * by getVodInfo and initVODSVideoUploadParameter.
     */
    private String videoPath;
    private String imagePath;

    /**
     * Passes the current grid data as the pre-checked selection, so the result replaces rather
     * than adds to the grid. The result comes back to onActivityResult under request code 188.
     */
    private void chooseFromAlbum() {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置屏幕方向
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)// 同步或异步压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(photo_request_code);//结果回调onActivityResult code
    }

    /**
     * The two camera launchers pass the literal 188 as well, so gallery and camera results share
     * one branch.
     */
    private final static int photo_request_code = 188;

    /**
     * For request 188, walks the picked items, builds the multipart map, starts a video upload if
     * a video is present, and uploads the images once after the loop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == photo_request_code) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                params = new HashMap<>();
                for (LocalMedia media : selectList) {
                    if (!TextUtils.isEmpty(media.getPath())) {
                        // Compressed output wins when the picker compressed the item.
                        if (media.isCompressed()) {
                            file = new File(media.getCompressPath());
                        } else {
                            // Video checks abort the whole result: the return leaves
                            // onActivityResult, so no item from this pick is uploaded.
                            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                // 大小单位为MB
                                double fileOrFilesSize = FileUtils.getFileOrFilesSize(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath(), 3);
                                // The size must not exceed 30 in the unit chosen by the argument
                                // 3; a size of 30.5 is rejected.
                                if (fileOrFilesSize > 30) {
                                    showToast(getResources().getString(R.string.small_video_size_is_limited_to_30mb_or_less));
                                    return;
                                }
                                // Duration is in milliseconds: 16000 is rejected and 15999 passes.
                                if (media.getDuration() > 15999) {
                                    showToast(getResources().getString(R.string.small_video_duration_is_limited_to_15s_or_less));
                                    return;
                                }
                                //初始化上传
                                videoPath = PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath();
                                // Builds a micro thumbnail from the video and saves it under a
                                // random UUID name; it becomes the cover image for the VOD upload.
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
                                imagePath = BitmapLoader.saveBitmapToLocal(bitmap, generateFileName());

                                String name = new File(videoPath).getName();
                                String title = generateFileName();
                                // Only starts the credential request; vid is filled in later, once
                                // the upload succeeds, by Handler message 0.
                                getUploadAddressAndCredentials(name, title);

                            } else {
                                file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            }
                        }
                        // The file name is URL-encoded inside the key, so "a b.jpg" becomes
                        // "a+b.jpg".
                        if (file != null) {
                            // Only the body of the part is kept; its encoded name is rebuilt in
                            // the key instead.
                            MultipartBody.Part photo = prepareFilePartForCall(file.getName(), file);
                            RequestBody body = photo.body();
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
                // One request carries all the image parts collected in the loop.
                if (file != null) {
                    showLoadingDialog();
                    mPresenter.postAlbumUpload(params);
                }


            }
        }

        // When request code 123 comes back with result 10039, the activity passes 123 on to its
        // caller and closes.
        if (requestCode == 123 && resultCode == 10039) {
            setResult(123);
            finish();
        }

    }

    /**
     * Fills the picker and crop style objects with a dark theme; it runs once from
     * initPictureSelector, before any picker opens.
     */
    private void getWeChatStyle() {
        // 全局样式
        mPictureParameterStyle = new PictureParameterStyle();

        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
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
        // 相册右侧按钮字体默认颜色  标题栏右侧文字
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色  标题栏右侧文字
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // Background of the send button while nothing is selected, then once something is
        // selected.
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;

        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 选择相册目录背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信风格勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信风格返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览删除按钮是否显示
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //设置导航栏颜色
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
     * Deletes the picker's cache files when write permission is held; otherwise it requests that
     * permission with request code 1.
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());

        } else {
            PermissionChecker.requestPermissions(ReleaseDynamicsActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }


    /**
     * On 200 in album mode, closes the page with result 123. In other modes it first checks the
     * mailing address, and the loading dialog stays up until returnMailingAddress. Any other code
     * just closes the dialog.
     */
    @Override
    public void returnAlbumAdd(BaseBean baseBean) {
        ToastUtils.s(this, baseBean.getMsg());
        if (baseBean != null && baseBean.getCode() == 200) {
            if (TextUtils.isEmpty(whereFrom)) {
                closeLoadingDialog();
                setResult(123);
                finish();
            } else {
                setMailingAddress();
            }
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * On 200, returns result 123 and closes; the loading dialog is closed in every case.
     */
    @Override
    public void returnAlbumAbAdd(BaseBean baseBean) {
        ToastUtils.s(this, baseBean.getMsg());
        if (baseBean != null && baseBean.getCode() == 200) {
            setResult(123);
            finish();
        }
        closeLoadingDialog();
    }

    /**
     * Uses the first current topic, or else the first past topic, saving its id in tid and
     * prefilling the editor. A name without '#' is wrapped, so "Spring" becomes "#Spring# ". If
     * both lists are empty, nothing changes.
     */
    @Override
    public void returnTopicNow(AllTopicBean allTopicBean) {
        if (allTopicBean != null && allTopicBean.getCode() == 200) {
            if (allTopicBean.getData() != null) {
                if (allTopicBean.getData().getNow() != null && allTopicBean.getData().getNow().size() != 0) {
                    tid = allTopicBean.getData().getNow().get(0).getId();
                    String name = allTopicBean.getData().getNow().get(0).getName();
                    if (!name.contains("#")) {
                        name = "#" + name + "#";
                    }
                    initText(name + " ", edtContent);
                } else if (allTopicBean.getData().getPast() != null && allTopicBean.getData().getPast().size() != 0) {
                    tid = allTopicBean.getData().getPast().get(0).getId();
                    String name = allTopicBean.getData().getPast().get(0).getName();
                    if (!name.contains("#")) {
                        name = "#" + name + "#";
                    }
                    initText(name + " ", edtContent);
                }
            }
        } else {
            // A failed topic lookup only closes the loading dialog.
            closeLoadingDialog();
        }

    }

    /**
     * Code 200 with data finishes with result 123. Code 200 without data only shows the address
     * prompt. Code 202 prompts and opens MailingAddressActivity. Any other code shows the server
     * message.
     */
    @Override
    public void returnMailingAddress(MailingAddressBean mailingAddressBean) {
        if (mailingAddressBean.getCode() == 200) {
            if (mailingAddressBean.getData() != null) {
                String name = mailingAddressBean.getData().getName();
                String phone = mailingAddressBean.getData().getPhone();
                String address = mailingAddressBean.getData().getAddress();

                closeLoadingDialog();
                setResult(123);
                finish();
            } else {
                showToast(getResources().getString(R.string.please_set_the_prize_receiving_address));
            }
        } else if (mailingAddressBean.getCode() == 202) {
            showToast(getResources().getString(R.string.please_set_the_prize_receiving_address));
            closeLoadingDialog();

            Intent intent = new Intent();
            intent.setClass(this, MailingAddressActivity.class);
            startActivity(intent);
        } else {
            showToast(mailingAddressBean.getMsg());
            closeLoadingDialog();
        }


    }

    /**
     * Rebuilds imageList from the response, keeping the var of each entry whose state is not
     * "error"; 3 entries with one error yield 2 values. The grid shows selectList only if at least
     * one entry succeeded.
     */
    @Override
    public void returnAlbumUpload(AlbumUploadBean albumUploadBean) {

        if (albumUploadBean != null && albumUploadBean.getData() != null && albumUploadBean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> dataList = albumUploadBean.getData();
            imageList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (!TextUtils.equals(dataList.get(i).getState(), "error")) {
                    imageList.add(dataList.get(i).getVar());
                }
            }
            if (imageList.size() != 0) {
                if (selectList.size() >= 1) {
                    // When the first picked item is a video, the video id comes from the first
                    // response entry and the grid allows only that one item.
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                        vid = dataList.get(0).getVid();
                        mAdapter.setSelectMax(1);
                    } else {
                        mAdapter.setSelectMax(maxSelectNum);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // When every entry failed, the first entry's var is shown as the message.
                showToast(dataList.get(0).getVar());
            }

        } else {
            ToastUtils.s(this, albumUploadBean.getMsg());

        }
        // Closes the loading dialog opened before the upload or re-upload in every outcome.
        closeLoadingDialog();
    }

    /**
     * Opens the camera in video mode with the same request code and styles as the image camera, so
     * its result goes through the same video checks.
     */
    private void startOpenCameraVideo() {
        PictureSelector.create(ReleaseDynamicsActivity.this)
                .openCamera(PictureMimeType.ofVideo())
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(false)// 是否压缩 true or false
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    /**
     * Opens the camera for a photo without compression; the result goes to onActivityResult under
     * 188.
     */
    private void startOpenCamera() {
        PictureSelector.create(ReleaseDynamicsActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(false)// 是否压缩 true or false
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    /**
     * Builds a form part whose name and filename are both URL-encoded. It returns null when file
     * is null or when encoding fails; UTF-8 is a charset every Java platform must support.
     */
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {


        if (file != null) {
            try {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;

    }


    /**
     * Read once in initUpload to turn resumable upload records on for the VOD client.
     */
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    /**
     * Region handed to the VOD client in initUpload.
     */
    public static String VOD_REGION = "cn-beijing";
    /**
     * Temporary credentials filled in by getVODSVideoUploadSTS and read by
     * initVODSVideoUploadParameter and the STS expiry callback.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Created in initUpload during onCreate and reused by every video upload and auth resume.
     */
    private VODUploadClient uploader;
    private String expiredTime;
    private String requestID;
    private String uploadAddress;
    /**
     * Upload auth and address from the latest credential response; onUploadStarted passes them to
     * the uploader.
     */
    private String uploadAuth;
    /**
     * The last credential response; the Handler reads the video id from it.
     */
    private UploadAddressAndCredentialsBean mBean;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, normally
     * the main thread. Upload callbacks post here so grid and dialog work runs on that thread.
     * Message 0 means upload done, 1 shows loading, and 2 means the auth expired.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mBean != null) {
                    if (mBean.getData() != null) {
                        if (mBean.getData().getJson() != null) {
                            vid = mBean.getData().getJson().getVideoId();
                        }
                    }
                }

                // After a video, the grid is limited to that single item.
                mAdapter.setSelectMax(1);
                if (selectList.size() >= 1) {
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
                // Closes the LoadingDialog opened when the credentials arrived, which is separate
                // from showLoadingDialog.
                LoadingDialog.cancelDialogForLoading();
            } else if (msg.what == 1) {
                LoadingDialog.showDialogForLoading(ReleaseDynamicsActivity.this);
            } else if (msg.what == 2) {
                // On expiry, fetches new auth for the same video id; refreshUploadAuth then
                // resumes the upload.
                if (mBean != null) {
                    if (mBean.getData() != null) {
                        if (mBean.getData().getJson() != null) {
                            vid = mBean.getData().getJson().getVideoId();
                            refreshUploadAuth(vid);
                        }
                    }
                }

            }
        }
    };

    /**
     * Metadata for each VOD upload: title and description carry fresh UUIDs, the cover is the
     * saved thumbnail, the category is a random int, processing is on and the watermark is off.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        String title = "标题：" + generateFileName();
        vodInfo.setTitle(title);
        String desc = "描述：" + generateFileName();
        vodInfo.setDesc(desc);
        vodInfo.setCoverUrl(imagePath);
        int cateId = generateNum();
        vodInfo.setCateId(cateId);
        vodInfo.setIsProcess(true);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * Returns a random UUID string, 36 characters with hyphens.
     */
    private static String generateFileName() {
        String title = UUID.randomUUID().toString();
        return title;
    }

    /**
     * Returns any int value, negative values included.
     */
    private static int generateNum() {
        Random random = new Random();
        int num = random.nextInt();
        return num;
    }

    /**
     * Registers a fresh callback, queues videoPath with new metadata and starts the upload. The
     * callback supplies the auth and address as each file starts, and reports success and expiry
     * to the Handler. Failures, progress and retries are only logged.
     */
    public void uploadAddressAndCredentials(String uploadAuth, String uploadAddress) {

        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(final UploadFileInfo info) {
                Log.e(TAG, "onSucceed ------------------" + info.getFilePath());

                Log.e(TAG, "上传成功后的详细信息" + new Gson().toJson(info));


                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.e(TAG, "onFailed ------------------ " + info.getFilePath() + " " + code + " " + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                Log.e(TAG, "onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                Log.e(TAG, "onExpired ------------- ");
                //凭证过期，重新获取凭证(uploadAuth)
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.e(TAG, "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                Log.e(TAG, "onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                Log.e(TAG, "onUploadStarted ------------- ");
                // Each file must receive the auth and address captured from this method's
                // arguments before its upload proceeds.
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
                Log.e(TAG, "file path:" + uploadFileInfo.getFilePath() + ", endpoint: "
                        + uploadFileInfo.getEndpoint() + ", bucket:" + uploadFileInfo.getBucket() + ", object:"
                        + uploadFileInfo.getObject() + ", status:" + uploadFileInfo.getStatus());
            }
        };
        // init is called on every upload so the new callback replaces any earlier one.
        uploader.init(callback);
        uploader.addFile(videoPath, getVodInfo());
        uploader.start();
    }

    /**
     * Configures the shared VOD client once: region, resumable records, 1 MB parts (1048576
     * bytes), template group, storage location and transcoding.
     */
    private void initUpload() {
        // 1. 创建上传对象
        uploader = new VODUploadClientImpl(getApplicationContext());

        // 2. 设置参数
        // 点播服务所在地域
        uploader.setRegion(VOD_REGION);
        // 是否开启断点续传
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        // 分片大小1M
        uploader.setPartSize(1024 * 1024);
        // 模版组
        uploader.setTemplateGroupId("xxx");
        // 存储地域
        uploader.setStorageLocation("xxx");

        //转码优化
        uploader.setTranscodeMode(true);
    }


    /**
     * Sends the two arguments to postGetVid in the order given. On 200, it stores the response,
     * auth and address, shows loading, and starts the video upload. Any other code shows the
     * server message.
     */
    public void getUploadAddressAndCredentials(String title, String fileName) {
        Api.getApiService().postGetVid(token, uid, title, fileName)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UploadAddressAndCredentialsBean>(this, new UploadAddressAndCredentialsBean(), false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            final UploadAddressAndCredentialsBean uploadAddressAndCredentialsBean = (UploadAddressAndCredentialsBean) baseBean;
                            mBean = (UploadAddressAndCredentialsBean) baseBean;
                            uploadAuth = uploadAddressAndCredentialsBean.getData().getJson().getUploadAuth();
                            uploadAddress = uploadAddressAndCredentialsBean.getData().getJson().getUploadAddress();

                            LoadingDialog.showDialogForLoading(ReleaseDynamicsActivity.this);
                            uploadAddressAndCredentials(uploadAuth, uploadAddress);

                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }
                });

    }

    /**
     * On 200, stores the new auth and address and resumes the paused upload with the auth only.
     * Any other code shows the server message.
     */
    public void refreshUploadAuth(String videoId) {
        Api.getApiService().postRefreshUploadAuth(token, uid, videoId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UploadAddressAndCredentialsBean>(this, new UploadAddressAndCredentialsBean(), false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            final UploadAddressAndCredentialsBean uploadAddressAndCredentialsBean = (UploadAddressAndCredentialsBean) baseBean;
                            uploadAuth = uploadAddressAndCredentialsBean.getData().getJson().getUploadAuth();
                            uploadAddress = uploadAddressAndCredentialsBean.getData().getJson().getUploadAddress();

                            if (uploader != null)
                                uploader.resumeWithAuth(uploadAuth);

                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }
                });

    }


    /**
     * In onStart, cancels the request with a toast when there is no network; otherwise shows
     * loading. onNext parses the reply text as JSON into the STS fields, and optString yields ""
     * for any missing key.
     */
    public void getVODSVideoUploadSTS() {
        Api.getApiService().postGetSTS()
                .compose(RxSchedulers.io_main())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        try {
                            if (!NetWorkUtils.isNetConnected(ReleaseDynamicsActivity.this)) {
                                Toast.makeText(ReleaseDynamicsActivity.this, "当前网络不可用，请检查网络情况", Toast.LENGTH_SHORT).show();
                                if (!isUnsubscribed()) {
                                    unsubscribe();
                                }
                                return;
                            }
                            LoadingDialog.showDialogForLoading(ReleaseDynamicsActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("数据解析失败，出参格式异常", e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onNext(Object o) {

                        try {
                            //解析jsonobject
                            JSONObject jsonObject = new JSONObject(o.toString());
                            String code = jsonObject.optString("code");
                            requestID = jsonObject.optString("requestId");
                            JSONObject data = jsonObject.optJSONObject("data");
                            accessKeyId = data.optString("accessKeyId");
                            accessKeySecret = data.optString("accessKeySecret");
                            securityToken = data.optString("securityToken");
                            expiredTime = data.optString("expiration");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Client, network settings and session data for the combined video-and-cover upload path.
     */
    public VODSVideoUploadClient vodsVideoUploadClient;
    private VodHttpClientConfig vodHttpClientConfig;
    private VodSessionCreateInfo vodSessionCreateInfo;

    /**
     * Needs videoPath, imagePath and the STS fields, and initVODSVideoUpload must already have
     * created the client. The network settings allow 2 retries with 15000 ms connect and socket
     * timeouts.
     */
    public void initVODSVideoUploadParameter() {
        vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        /*
        创建VodSessionCreateInfo构建上传所需的参数
         */
        vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                //封面图的本地路径
                .setImagePath(imagePath)
                //视频本地路径
                .setVideoPath(videoPath)
                //临时akId
                .setAccessKeyId(accessKeyId)
                //临时akSecret
                .setAccessKeySecret(accessKeySecret)
                //临时securityToken
                .setSecurityToken(securityToken)
                //临时过期时间
                .setExpriedTime(expiredTime)
                //请求ID
                .setRequestID(requestID)
                //加速转码
                .setIsTranscode(true)
                //视频的信息
                .setSvideoInfo(svideoInfo)
                //网络请求的参数类
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();

        /*
        通过vodSessionCreateInfo设置上传的数据
         */
        if (vodSessionCreateInfo != null) {
            vODSVideoUploadCallback();
        }
    }

    /**
     * Creates and initializes the combined upload client; this must happen before
     * vODSVideoUploadCallback uses it.
     */
    private void initVODSVideoUpload() {
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        /**
         * 初始化上传
         */
        vodsVideoUploadClient.init();
    }

    /**
     * Uploads video and cover together. Success stores the video id and posts message 0, each
     * progress event posts message 1, and on STS expiry the stored temporary credentials are sent
     * again.
     */
    public void vODSVideoUploadCallback() {
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Log.d(TAG, "onUploadSucceedvideoId:" + videoId + "imageUrl" + imageUrl);
                vid = videoId;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                Log.d(TAG, "onUploadFailed" + "code" + code + "message" + message);

            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Progress percent in long arithmetic: 512 of 2048 bytes logs 25.
                Log.d(TAG, "onUploadProgress" + uploadedSize * 100 / totalSize);
                handler.sendEmptyMessage(1);

            }

            @Override
            public void onSTSTokenExpried() {
                Log.d(TAG, "onSTSTokenExpried");
                // 用当前的临时账号信息刷新STS凭证
                vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret,
                        securityToken, expiredTime);

            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.d(TAG, "onUploadRetry" + "code" + code + "message" + message);

            }

            @Override
            public void onUploadRetryResume() {
                Log.d(TAG, "onUploadRetryResume");

            }
        });
    }


    /**
     * 获取话题
     */
    private List<String> getContent(String content) {
        // The lazy pattern matches from one '#' to the next one; group 1 keeps the hashes, so "#a#
        // b #c#" yields "#a#" and "#c#".
        List<String> list = new ArrayList<String>();
        Pattern p = Pattern.compile("((#(.*?)#))");
        //现在创建 matcher 对象
        Matcher m = p.matcher(content);
        while (m.find()) {
            list.add(m.group(1).toString());
        }
        return list;
    }

    /**
     * Makes the first topic in the text a clickable span. LinkMovementMethod is what lets span
     * clicks reach Clickable. The cursor goes to the end, and the highlight is cleared so a tap
     * leaves no tint. Text without a topic is set as plain text.
     */
    private void initText(String data, EditText edtContent) {
        if (this.getContent(data).size() > 0) {
            topic = this.getContent(data).get(0);
            SpannableString spannable = new SpannableString(data);
            // indexOf finds the first occurrence, which is the one getContent returned first.
            spannable.setSpan(new Clickable(this, "5"), data.indexOf(topic), data.indexOf(topic) + topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edtContent.setMovementMethod(LinkMovementMethod.getInstance());
            edtContent.setText(spannable);
            //光标移至末尾
            edtContent.setSelection(spannable.length());
            edtContent.setHighlightColor(Color.TRANSPARENT);


        } else {
            this.edtContent.setText(data);
        }
    }

    /**
     * On 200, shows the notice with its HTML markup turned into plain text; the loading dialog is
     * closed either way.
     */
    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        if (noFunctionBean != null && noFunctionBean.getCode() == 200) {
            showNoticeDialog(Html.fromHtml(noFunctionBean.getData().getVal()).toString());
        }
        closeLoadingDialog();

    }


    /**
     * Asks for the saved mailing address; returnMailingAddress decides whether the page closes.
     */
    public void setMailingAddress() {

        if (aPresenter != null) {
            aPresenter.postMailingAddress(token, uid);
        }

    }


    /**
     * Width is three quarters of the display, dividing first: 1080 gives 1080/4*3 = 810. The
     * cancel, confirm and close controls are hidden, so the only way out is cancelling the dialog,
     * which fires the dismiss listener.
     */
    public void showNoticeDialog(String noticeText) {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;

        CustomDialog dialogCancelPlay = new CustomDialog(ReleaseDynamicsActivity.this, R.layout.dialog_notice, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView catrPlay = (TextView) dialogCancelPlay.findViewById(R.id.dialog_notice_tv_cancel);
        catrPlay.setVisibility(View.GONE);

        TextView tvJoin = (TextView) dialogCancelPlay.findViewById(R.id.dialog_notice_tv_confirm);
        tvJoin.setVisibility(View.GONE);

        ImageView imgCancel = (ImageView) dialogCancelPlay.findViewById(R.id.dialog_notice_img_cancel);
        imgCancel.setVisibility(View.GONE);

        dialogCancelPlay.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // Dismissing the notice is what posts in "topic" mode. Empty text shows the hint
                // instead; otherwise it sends the post with tid included.
                content = EmojiUtils.encode(edtContent.getText().toString());
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    showToast(edtContent.getHint().toString());
                    return;
                }
                showLoadingDialog();
                if (aPresenter != null) {
                    aPresenter.postAlbumAdd(token, uid, content, vid, tid, imageList);
                }

            }
        });

        TextView tvContent = (TextView) dialogCancelPlay.findViewById(R.id.dialog_notice_tv_content);
        tvContent.setText(noticeText);

        dialogCancelPlay.setCancelable(true);
        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing() && !dialogCancelPlay.isShowing()) {
            dialogCancelPlay.show();
        }

    }


}
