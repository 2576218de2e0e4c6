/*
 * Collects an avatar, up to three extra photos, a gender and a place of residence, then submits
 * them for registration. Each photo tap stores a slot key in image, opens a camera or album choice
 * dialog, and launches PictureSelector with request code 188. onActivityResult turns the pick into
 * a multipart part and hands it to the presenter, whose reply in returnPhoto stores the returned
 * URL in the slot that image still names. The place comes back from AllCityActivity through
 * request code 10025. The title-bar button checks the fields and calls postAuxiliaryRegister once,
 * guarded by isComplete; on success a one-button dialog opens, and closing it clears all photo
 * fields.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.AuxiliaryRegisterContract;
import com.belvalix.bean.entity.AuxiliaryRegisterBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.AuxiliaryRegisterPresenter;
import com.belvalix.bean.utils.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//辅助平台注册
@SuppressLint("SourceLockedOrientationActivity")
public class AuxiliaryRegisterActivity extends MyBaseActivity implements AuxiliaryRegisterContract.View {

    private static final String TAG = AuxiliaryRegisterActivity.class.getSimpleName();
    @BindView(R.id.auxiliary_register_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.auxiliary_register_img_one)
    ImageView imgOne;
    @BindView(R.id.auxiliary_register_img_two)
    ImageView imgTwo;
    @BindView(R.id.auxiliary_register_img_three)
    ImageView imgThree;
    @BindView(R.id.auxiliary_register_tv_gender)
    TextView tvGender;
    @BindView(R.id.auxiliary_register_tv_place)
    TextView tvPlace;
    private AuxiliaryRegisterPresenter mPresenter;
    /**
     * Server URLs of the uploaded avatar and three extra photos, filled by returnPhoto. Only
     * headImage is required before submit, and clearData blanks all four.
     */
    private String headImage;
    private String oneImage;
    private String twoImage;
    private String threeImage;

    /**
     * Slot key of the photo being picked: "0" is the avatar and "1" to "3" are the extra photos.
     * onViewClicked sets it, and both onActivityResult and returnPhoto read it again, so it must
     * not change between a pick and its upload reply or the URL lands in another slot.
     */
    private String image = "";
    /**
     * Local paths of the picked files. The code only tests them for emptiness before building the
     * upload, and clearData blanks them.
     */
    private String headFilePath;
    private String oneFilePath;
    private String twoFilePath;
    private String threeFilePath;


    /**
     * Submit guard, cleared when a registration request is sent so that repeated taps on the title
     * button send nothing more. It is set again when the server rejects the request or when
     * clearData runs.
     */
    private boolean isComplete = true;

    //选择头像
    private CustomDialog selDialog;

    /**
     * 1 when the first dialog button (男) is chosen and 2 for the second (女); it stays 0 until a
     * choice is made. Submit checks the gender label text rather than this value.
     */
    private int gender;
    /**
     * place is the city name shown in tvPlace and passed back to AllCityActivity as the current
     * choice; habitation is the id sent to the server.
     */
    private String place;
    private int habitation;

    private Map<String, RequestBody> params;

    //图片压缩
    private File file;
    private List<String> imageList = new ArrayList<>();
    /**
     * Result list from the most recent picker return; only its first entry is used, since both
     * picker launches ask for single selection.
     */
    private List<LocalMedia> selectList;
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Picker settings read by chooseFromAlbum and startOpenCamera. initPictureSelector sets
     * themeId and isWeChatStyle, and language keeps its initial value.
     */
    private int themeId;
    private int language = -1;
    private boolean isWeChatStyle;
    // 自定义相册启动退场动画
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Built by getWeChatStyle from onCreate before any picker can open, then passed to both picker
     * launches.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    public static final int REQUEST_CODE_SELECT = 100;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_auxiliary_register);
        // Binding must come before initView, whose submit listener reads the bound tvGender and
        // tvPlace. initPictureSelector then fills the style fields that the picker launches use.
        ButterKnife.bind(this);
        initView();
        initPictureSelector(savedInstanceState);
    }

    private void initView() {
        // The presenter takes this activity as its view and answers through returnPhoto and
        // returnAuxiliaryRegister.
        mPresenter = new AuxiliaryRegisterPresenter(this);
        setIvBack();
        getTvTitle().setText("辅助注册");
        getTvPlusRight().setText("完成");
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first gap, each with its own toast: the
                // avatar URL, the gender label, then the place label. The avatar URL is set only
                // after a successful upload, not after a mere pick.
                if (TextUtils.isEmpty(headImage)) {
                    ToastUtils.showLong("请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
                    ToastUtils.showLong("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(tvPlace.getText().toString().trim())) {
                    ToastUtils.showLong("请选择居住地");
                    return;
                }
                // Clearing isComplete before the request makes a second tap do nothing while the
                // first is pending. The extra photo URLs are sent as they stand and may be null if
                // those slots were never uploaded.
                if (isComplete) {
                    isComplete = false;
                    if (mPresenter != null) {
                        // This spinner is the static LoadingDialog, closed in
                        // returnAuxiliaryRegister; photo uploads use showLoadingDialog instead,
                        // which returnPhoto closes.
                        LoadingDialog.showDialogForLoading(AuxiliaryRegisterActivity.this);
                        mPresenter.postAuxiliaryRegister(headImage,gender, habitation, oneImage, twoImage, threeImage);
                    }
                }
            }
        });
    }

    //弹窗
    private void showPopPicture(final String title) {
        // One layout serves two choices. The title decides whether its first two buttons mean
        // male/female or camera/album, and each click handler checks the same title again; any
        // other title keeps the layout's own labels, and the buttons then only dismiss.
        selDialog = new CustomDialog(AuxiliaryRegisterActivity.this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        final TextView tvCamera = selDialog.findViewById(R.id.tv_camera);
        final TextView tvAlbum = selDialog.findViewById(R.id.tv_album);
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
            public void onClick(View v) {
                selDialog.dismiss();
                if (TextUtils.equals(title, "性别")) {
                    // The label comes from the clicked button itself, so the tvGender text and
                    // gender stay paired: 1 with the first button, 2 with the second.
                    gender = 1;
                    tvGender.setText(tvCamera.getText().toString().trim());
                } else if (TextUtils.equals(title, "拍照")) {
                    chooseFromCamera();
                }
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
        selDialog.show();
    }

    private void chooseFromCamera() {
        startOpenCamera();
    }

    //图片选择
    private void chooseFromAlbum() {
        // Opens the album in single-selection mode with request code 188, the same code the camera
        // uses. onActivityResult therefore handles both results alike and tells the slot apart
        // only through image.
        PictureSelector.create(AuxiliaryRegisterActivity.this)
                .openGallery(chooseMode)//同pictureSelectionModel = PictureSelector.create().openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言，默认中文
                .setLanguage(language)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义相册主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//Activity方向设置 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE or SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true) //是否显示gif
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    //拍照设置
    private void startOpenCamera() {
        // Camera capture asks the picker to compress at quality 60 and to skip files under 100 KB,
        // so onActivityResult may find a compress path. The result returns under request code 188.
        PictureSelector.create(AuxiliaryRegisterActivity.this)
                .openCamera(PictureMimeType.ofImage())//同pictureSelectionModel = PictureSelector.create().openGallery(PictureMimeType.ofAll())
                .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义相册主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE or SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩质量 int
                .isGif(true)//是否显示gif
                .cutOutQuality(90)// 裁剪输出质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK reach this branch; a cancelled pick leaves the slot
        // and its old URL unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // A null list means there is no usable result, and nothing is changed.
            if (selectList == null) {
                return;
            }
            // The four branches differ only in which path field they set. The branch chosen by
            // image builds the part and starts the upload, and an unknown key uploads nothing.
            if (selectList.size() != 0) {
                if (TextUtils.equals(image, "1")) {
                    oneFilePath = selectList.get(0).getPath();
                    if (!TextUtils.isEmpty(oneFilePath)) {
                        // Source file choice: the compressed copy when the picker made one.
                        // Otherwise, for a content URI, which cannot be opened as a File, the
                        // Android Q copy path is used; for anything else, the plain path.
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = new File(PictureMimeType.isContent(selectList.get(0).getPath()) ?
                                    selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath());
                        }
                        // The part is named "image". The spinner opened next is closed in
                        // returnPhoto, which also reads image to decide where the returned URL
                        // goes.
                        MultipartBody.Part body = prepareFilePartForCall("image", file);
                        showLoadingDialog();
                        mPresenter.postPhoto(body);
                    }
                } else if (TextUtils.equals(image, "2")) {
                    twoFilePath = selectList.get(0).getPath();
                    if (!TextUtils.isEmpty(twoFilePath)) {
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = new File(PictureMimeType.isContent(selectList.get(0).getPath()) ?
                                    selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath());
                        }
                        MultipartBody.Part body = prepareFilePartForCall("image", file);
                        showLoadingDialog();
                        mPresenter.postPhoto(body);
                    }
                } else if (TextUtils.equals(image, "3")) {
                    threeFilePath = selectList.get(0).getPath();
                    if (!TextUtils.isEmpty(threeFilePath)) {
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = new File(PictureMimeType.isContent(selectList.get(0).getPath()) ?
                                    selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath());
                        }
                        MultipartBody.Part body = prepareFilePartForCall("image", file);
                        showLoadingDialog();
                        mPresenter.postPhoto(body);
                    }
                } else if (TextUtils.equals(image, "0")) {
                    headFilePath = selectList.get(0).getPath();
                    if (!TextUtils.isEmpty(headFilePath)) {
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = new File(PictureMimeType.isContent(selectList.get(0).getPath()) ?
                                    selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath());
                        }
                        MultipartBody.Part body = prepareFilePartForCall("image", file);
                        showLoadingDialog();
                        mPresenter.postPhoto(body);
                    }
                }

                // These logs describe the first selected item whatever the slot, and they run even
                // when the key matched no branch.
                Log.i(TAG, "是否压缩:" + selectList.get(0).isCompressed());
                Log.i(TAG, "压缩:" + selectList.get(0).getCompressPath());
                Log.i(TAG, "原图:" + selectList.get(0).getPath());
                Log.i(TAG, "是否裁剪:" + selectList.get(0).isCut());
                Log.i(TAG, "裁剪:" + selectList.get(0).getCutPath());
                Log.i(TAG, "是否开启原图:" + selectList.get(0).isOriginal());
                Log.i(TAG, "原图路径:" + selectList.get(0).getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + selectList.get(0).getAndroidQToPath());
                Log.i(TAG, "Size: " + selectList.get(0).getSize());
            }
        }

        // 城市选择结果回调
        if (requestCode == 10025 && resultCode == 11002) {
            // Reached only for request 10025 from the place row with result code 11002. A null
            // intent leaves the old place; otherwise the extras "selectCity" and "id" fill the
            // label and habitation.
            if (null == data) {
                return;
            }
            place = data.getExtras().getString("selectCity");
            habitation = data.getExtras().getInt("id");
            tvPlace.setText(place);
        }
    }

    @Override
    public void returnAuxiliaryRegister(AuxiliaryRegisterBean bean) {
        LoadingDialog.cancelDialogForLoading();
        // 200 is the success code, and success opens the one-button dialog. Failure re-arms
        // isComplete so the form can be sent again, and shows the server's message.
        if (bean != null && bean.getCode() == 200) {
            showDeleteDialog("辅助注册成功");
        } else {
            isComplete = true;
            showToast(bean.getMsg());
        }
    }

    //删除弹窗
    private CustomDialog mDialog;

    /**
     * Used as a notice: the cancel button and the divider are hidden, so it closes by confirm,
     * back or a tap outside, and each of these ends in clearData.
     */
    public void showDeleteDialog(String content) {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Dialog width is three quarters of the screen width, dividing first. 1080 px gives 1080/4
        // = 270, then 270*3 = 810; 1083 px also gives 810, because the remainder is dropped.
        width = width / 4 * 3;
        mDialog = new CustomDialog(this, R.layout.dialog_delete, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        final TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        final TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        final TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);

        TextView tvLine = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_line);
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
                // Confirm calls clearData, whose dismiss fires the dismiss listener, which runs
                // clearData a second time with the same resets.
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
     * Blanks the four URLs and the four paths, then redraws each image view from its blank field,
     * using that view's default drawable as placeholder and error image. It re-arms isComplete so
     * a new entry can be sent; gender and place keep their values.
     */
    private void clearData(CustomDialog mDialog) {
        headImage = "";
        headFilePath = "";
        oneImage = "";
        oneFilePath = "";
        twoImage = "";
        twoFilePath = "";
        threeImage = "";
        threeFilePath = "";

        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang)).load(headImage).into(cimgHead);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.add_h)
                .error(R.mipmap.add_h)).load(oneImage).into(imgOne);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.add_h)
                .error(R.mipmap.add_h)).load(twoImage).into(imgTwo);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.add_h)
                .error(R.mipmap.add_h)).load(threeImage).into(imgThree);

        isComplete = true;
        mDialog.dismiss();
    }

    @Override
    public void returnPhoto(SingleImageBean bean) {
        // On code 200 the returned URL goes into the slot that image names at this moment, and the
        // matching view shows it. The avatar uses the head drawable as placeholder, the three
        // extra slots the add drawable.
        if (bean != null && bean.getCode() == 200) {
            if (TextUtils.equals(image, "0")) {
                headImage = bean.getData().getUrl();
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang)).load(headImage).into(cimgHead);
            } else if (TextUtils.equals(image, "1")) {
                oneImage = bean.getData().getUrl();
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.add_h)
                        .error(R.mipmap.add_h)).load(oneImage).into(imgOne);
            } else if (TextUtils.equals(image, "2")) {
                twoImage = bean.getData().getUrl();
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.add_h)
                        .error(R.mipmap.add_h)).load(twoImage).into(imgTwo);
            } else if (TextUtils.equals(image, "3")) {
                threeImage = bean.getData().getUrl();
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.add_h)
                        .error(R.mipmap.add_h)).load(threeImage).into(imgThree);
            }
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        // Closes the spinner opened before postPhoto, on both success and failure.
        closeLoadingDialog();
    }

    @OnClick({R.id.auxiliary_register_cimg_head, R.id.auxiliary_register_img_one, R.id.auxiliary_register_img_two, R.id.auxiliary_register_img_three, R.id.auxiliary_register_tv_gender, R.id.auxiliary_register_tv_place, R.id.auxiliary_register_img_head, R.id.auxiliary_register_ll_head})
    public void onViewClicked(View view) {
        // Three views select the avatar slot, and each photo view sets its key before the dialog
        // opens. The place row opens AllCityActivity with the current place under request 10025,
        // which onActivityResult matches.
        switch (view.getId()) {
            case R.id.auxiliary_register_cimg_head:
            case R.id.auxiliary_register_img_head:
            case R.id.auxiliary_register_ll_head:
                image = "0";
                showPopPicture("拍照");
                break;
            case R.id.auxiliary_register_img_one:
                image = "1";
                showPopPicture("拍照");
                break;
            case R.id.auxiliary_register_img_two:
                image = "2";
                showPopPicture("拍照");
                break;
            case R.id.auxiliary_register_img_three:
                image = "3";
                showPopPicture("拍照");
                break;
            case R.id.auxiliary_register_tv_gender:
                showPopPicture("性别");
                break;
            case R.id.auxiliary_register_tv_place:
                Intent intoAllCity = new Intent(this, AllCityActivity.class);
                intoAllCity.putExtra("city", place);
                startActivityForResult(intoAllCity, 10025);
                break;
        }
    }

    //PictureSelector图片展示
    private void initPictureSelector(Bundle savedInstanceState) {
        // The picker cache is cleared only on a fresh start, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            clearCache();
        }
        // WeChat theme and style flag, read by both picker launches.
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
    }

    //样式设置
    private void getWeChatStyle() {

        // Builds the album and crop styles once. The picker launches only pass these objects
        // along, so any change to the picker's look goes here.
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
        // 相册文件夹列表选中图标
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
        // 相册右侧按钮默认背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮有数字时背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式 ,PictureWeChatTitleBackgroundStyle
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 勾选按钮背景样式 PictureWeChatChooseStyle
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 返回箭头 PictureWeChatLeftBackStyle
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 图片列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 数字View 背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面标题字体颜色 ，picturePreviewTextColor
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面未选中颜色 pictureUnPreviewTextColor
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面标题颜色 pictureCompleteTextColor
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面中文标识颜色 pictureUnCompleteTextColor
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        //预览界面底部背景色 picturePreviewBottomBgColor
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式 pictureExternalPreviewDeleteStyle
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  pictureOriginalControlStyle
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 pictureOriginalFontColor
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮 pictureExternalPreviewGonePreviewDelete
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The crop style reuses isChangeStatusBarFontColor from the album style, so both screens
        // treat status bar text alike.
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
        // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With write permission granted, the picker cache folders are deleted now. Without it,
            // the permission is requested with request code 1 and nothing is deleted in this call.
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(AuxiliaryRegisterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    //使用编码为中文文件命名
    public MultipartBody.Part prepareFilePartForCall(String partName, File mFile) {
        if (mFile != null) {
            try {
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/*"), mFile);
                return MultipartBody.Part.createFormData(
                        URLEncoder.encode(partName, "UTF-8"),
                        URLEncoder.encode(mFile.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the success dialog if one was created, so its window is not left attached
        // after the activity is destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
