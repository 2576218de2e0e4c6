/*
 * Lets the user pick one certification photo by camera or album, uploads it, then submits the
 * returned image URL as the certification for the category given by the "whereFrom" extra.
 * onCreate binds the views, builds the picker styles and photo grid, then initData maps whereFrom
 * to a type code and asks the presenter for any existing certification, which
 * returnGetAuthentication puts in the grid and in imageList. A picked photo goes through
 * onActivityResult to postAlbumUpload, and returnAlbumUpload replaces imageList with the uploaded
 * URLs. Deleting a photo, in the grid or in the external preview, re-uploads what remains through
 * initDeletePic. The title-bar button submits imageList.get(0), and isComplete blocks a second
 * submit until a reply arrives.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.UserAuthenticationContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationShowBean;
import com.belvalix.bean.entity.UserAuthenticationBean;
import com.belvalix.bean.presenter.UserAuthenticationPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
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
 * 用户认证
 */
@SuppressLint("SourceLockedOrientationActivity")
public class UserAuthenticationActivity extends MyBaseActivity implements UserAuthenticationContract.View {

    /**
     * Tag for the Log.i calls that dump the picked media's paths in onActivityResult.
     */
    private static final String TAG = "UserAuthenticationActivity";

    /**
     * Created in initData. Its replies come back through the returnUserAuthentication,
     * returnGetAuthentication and returnAlbumUpload callbacks.
     */
    private UserAuthenticationPresenter mPresenter;
    @BindView(R.id.user_authentication_recycler_photo)
    RecyclerView recyclerPhoto;
    /**
     * uid and token come from the saved login record. They keep their defaults, 0 and null, when
     * no record exists.
     */
    private int uid;
    private String token;
    private String whereFrom;
    /**
     * Category code sent with every request: "D", "V", "P" or "R" according to whereFrom. It stays
     * null for any other whereFrom value.
     */
    private String type;
    private CustomDialog selDialog;
    private int chooseMode = PictureMimeType.ofImage();
    private int language = -1;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * One photo at most, in both the grid and the picker. The submit step therefore only needs
     * imageList.get(0).
     */
    private int maxSelectNum = 1;
    private int themeId;
    private boolean isWeChatStyle;
    private GridImageAdapter mAdapter;
    /**
     * Multipart parts to upload. Each key is the field name image[] followed by a quoted filename
     * attribute, so the part name carries the file name.
     */
    private Map<String, RequestBody> params;
    private File file;
    /**
     * Server-side URLs of the uploaded photos. Only the first is submitted. It is cleared when
     * nothing is left to upload, so submit then reports the photo as not uploaded.
     */
    private List<String> imageList=new ArrayList<>();
    /**
     * Local media last picked, or rebuilt from the server record. The grid shows it only after the
     * upload reply comes back.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Submit gate: set false when the submit request is sent, and back to true only when the reply
     * is not a success.
     */
    private boolean isComplete =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_user_authentication);
        // Must run before initPictureSelector, because that method uses recyclerPhoto, which this
        // call assigns.
        ButterKnife.bind(this);
        initPictureSelector(savedInstanceState);
        // Runs after the grid is built, because the reply to postGetAuthentication writes into
        // mAdapter.
        initData();
    }


    /**
     * Sets the title, resolves the credentials and type code, loads the existing certification and
     * wires the submit button.
     */
    private void initData() {
        setIvBack();
        // The launching Intent must carry a "whereFrom" extra; its text is also the title prefix,
        // e.g. "车辆" gives the title "车辆认证".
        whereFrom = getIntent().getExtras().getString("whereFrom");
        this.setTvTitle(whereFrom+"认证");
        mPresenter=new UserAuthenticationPresenter(this);
        if (SpUtils.getLoginRecordLandBean(this)!=null){
            token=SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid=SpUtils.getLoginRecordLandBean(this).getData().getId();
        }
        // Example: whereFrom "车辆" falls through to the second branch and sets type "V".
        if (TextUtils.equals(whereFrom,"学历")){
            type="D";
        }else  if (TextUtils.equals(whereFrom,"车辆")){
            type="V";
        }else  if (TextUtils.equals(whereFrom,"职业")){
            type="P";
        }else  if (TextUtils.equals(whereFrom,"房产")){
            type="R";
        }
        // Fetches the existing certification of this type, so a user who already has one sees it
        // in the grid and can resubmit without uploading again.
        mPresenter.postGetAuthentication(token,uid,type);
        getTvPlusRight().setText(getResources().getString(R.string.complete));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three checks in order: the grid has a photo, the photo has a server URL, and no
                // submit is pending. A picked photo whose upload failed reaches the "not uploaded"
                // toast, because imageList is empty.
                if (mAdapter.getData().size()>0){
                    if (imageList!=null&&imageList.size()!=0){
                        if (isComplete){
                            isComplete=false;
                            if (mPresenter!=null){
                                mPresenter.postUserAuthentication(imageList.get(0),token,uid,type);
                            }

                        }

                    }else {
                        showToast(getResources().getString(R.string.the_id_photo_has_not_been_uploaded_to_the_server));
                    }
                }else {
                    showToast(getResources().getString(R.string.please_select_id_photo));
                }
            }
        });

    }


    /**
     * Sets up the picker style and a 3-column photo grid with 8dp spacing. Restores a saved
     * selection and routes item taps to a preview matching each item's mime type.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));

        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener,onDelPicClickListener);
        // Restores the grid only when the saved bundle carries a "selectorList" list.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        mAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mAdapter);
        // Video and audio items open the library's players. Everything else opens an image preview
        // of the whole list, starting at the tapped position.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mimeType = PictureMimeType.getMimeType(pictureType);
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(UserAuthenticationActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(UserAuthenticationActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ?
                                        media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        PictureSelector.create(UserAuthenticationActivity.this)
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

        // Listens for deletions made inside the external preview. The receiver is unregistered in
        // onDestroy.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

   /**
    * Rebuilds the upload parts from the items the grid still holds and uploads them again. When
    * nothing is left it clears imageList instead, so the submit button asks for a new upload.
    */
   private void  initDeletePic(){
       params = new HashMap<>();
       List<LocalMedia> deletePicSelectList = mAdapter.getData();
       for (LocalMedia media : deletePicSelectList) {
           if (!TextUtils.isEmpty(media.getPath())) {
               // File choice for each item: the library's compressed file first, then the raw file
               // for a video, otherwise a copy resized by CompressImageUtils.radioImage.
               if (media.isCompressed()) {
                   file = new File(media.getCompressPath());
               } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                   file = new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
               } else {
                   file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ?
                           media.getAndroidQToPath() : media.getPath()));
               }
                   RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                   params.put("image[]\";filename=\"" + file.getName(), requestBody);
           }
       }
       // An empty grid means no upload request. The stale URLs are dropped here; otherwise
       // returnAlbumUpload replaces imageList.
       if (params==null||params.size()==0){
           imageList.clear();
       }else {
           mPresenter.postAlbumUpload(params);
       }


   }

    /**
     * Builds the dark picker style shared by the camera and gallery screens. It also builds a crop
     * style in matching colours that reuses the same status-bar font flag.
     */
    private void getWeChatStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;

        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");

        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);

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

        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);

        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);

        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;

        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);

        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Deletes the picker's cache directory when write permission is granted, and otherwise only
     * requests that permission with request code 1.
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Takes one PNG photo at compress quality 60. The current grid items are passed as the
     * preselection, and the result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void startOpenCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .maxSelectNum(maxSelectNum)
                .imageFormat(".png")
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compress(true)
                .compressQuality(60)
                .isGif(true)
                .selectionMedia(mAdapter.getData())
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 删除图片回调接口
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener=new GridImageAdapter.onDelPicClickListener() {
        // A delete from the grid re-uploads whatever the adapter still holds.
        @Override
        public void onDelPicClick(int position) {
            initDeletePic();
        }
    };
    /**
     * The add tile always opens the selection dialog in its "拍照" mode, offering camera or album.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPopPicture("拍照");
        }

    };


    /**
     * Shows a bottom dialog with three buttons whose labels depend on from. Only the "拍照" mode
     * starts the camera or the album; in other modes the first two buttons just close the dialog.
     */
    private void showPopPicture(String from) {
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way,ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tv_camera = (TextView) selDialog.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) selDialog.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) selDialog.findViewById(R.id.tv_cancel);
        if (TextUtils.equals(from, "性别")) {
            tv_camera.setText("男");
            tv_album.setText("女");
        } else if (TextUtils.equals(from, "拍照")) {
            tv_camera.setText("拍照");
            tv_album.setText("从相册选择");

        }
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                if (TextUtils.equals(from, "拍照")) {
                    chooseFromCamera();
                }
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
                if (TextUtils.equals(from, "拍照")) {
                    chooseFromAlbum();
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
        selDialog.show();
    }

    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Opens the image gallery in single-select mode, in portrait, with no camera tile. It uses the
     * same styles and preselection as the camera path.
     */
    private void chooseFromAlbum() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .isWeChatStyle(isWeChatStyle)
                .setLanguage(language)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWithVideoImage(false)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .synOrAsy(true)
                .isGif(true)
                .selectionMedia(mAdapter.getData())
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Handles a delete made in the external preview: it removes the item, then re-uploads the rest
     * through initDeletePic.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    ToastUtils.showShort("delete image index:" + position);
                    // Guards against stale indexes. For example, with one item, position 1 removes
                    // nothing, but the remaining item is still re-uploaded.
                    if (position < mAdapter.getData().size()) {
                        mAdapter.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                    // 重新上传剩余图片
                   initDeletePic();
                    break;
            }
        }
    };

    /**
     * Turns the picker's result into multipart parts and uploads them. The grid is refreshed from
     * selectList when returnAlbumUpload succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    params = new HashMap<>();
                    for (LocalMedia media : selectList) {
                        if (!TextUtils.isEmpty(media.getPath())) {
                            if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                                file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ?
                                        media.getAndroidQToPath() : media.getPath()));
                            }
                            // The body comes from prepareFilePartForCall, which returns null if it
                            // cannot build the part. Unlike initDeletePic, the file name in this
                            // key is URL-encoded, e.g. "a b.png" becomes "a+b.png".
                            RequestBody requestBody = prepareFilePartForCall(file.getName(), file).body();
                            try {
                                params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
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
                    mPresenter.postAlbumUpload(params);
                    break;
            }
        }
    }
     /**
      * Builds a form-data part whose part name and file name are both URL-encoded as UTF-8. It
      * returns null when file is null or the encoding throws.
      */
     public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        MultipartBody.Part body =null;
    if (file!=null){
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            return   MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    return body;
    }
    /**
     * On code 200, confirms the upload, returns result code 10034 to the caller and closes. Any
     * other reply re-enables the submit button.
     */
    @Override
    public void returnUserAuthentication(UserAuthenticationBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showToast(getResources().getString(R.string.user_authentication_has_been_uploaded));
            setResult(10034);
            finish();
        }else {
            isComplete=true;
            showToast(bean.getMsg());
        }
    }

    /**
     * On code 200, resets both lists to the server's single record, if any. The same URL goes into
     * imageList, so the user can submit again without re-uploading.
     */
    @Override
    public void returnGetAuthentication(AuthenticationShowBean bean) {
        if (bean!=null&&bean.getCode()==200){
            selectList.clear();
            imageList.clear();
           if (bean.getData()!=null){
               AuthenticationShowBean.DataBean dataBean = bean.getData();
               selectList.add(LocalMediaUtils.create(dataBean.getId(),dataBean.getPic(),"image/jpeg",dataBean.getType()));
               imageList.add(dataBean.getPic());
           }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }else {
            showToast(bean.getMsg());
        }
    }

    /**
     * Keeps the var of every entry whose state is not "error". For example, entries [ok "url1",
     * error "msg"] give imageList ["url1"]. If none succeed, the first entry's var is shown as the
     * message.
     */
    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        if (bean!=null&&bean.getData()!=null&&bean.getCode()==200 ){
            List<AlbumUploadBean.DataBean> uploadBean = bean.getData();
            imageList = new ArrayList<>();
            for (int i=0;i<uploadBean.size();i++){
                if (!TextUtils.equals(uploadBean.get(i).getState(), "error")){
                    imageList.add(uploadBean.get(i).getVar());
                }
            }
            if (imageList.size()!=0){
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            }else {
                showToast(uploadBean.get(0).getVar());
            }

        }else {
            showToast(bean.getMsg());
        }
    }

    /**
     * Unregisters the preview-delete receiver that was registered in initPictureSelector.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }
}
