/*
 * Shows and edits a counselor's profile: initData asks CounselorDataPresenter for the profile, and
 * returnGetCoach writes it into the bound views, the picture grid and the plain fields. Tapping a
 * field either opens an editing screen or sets modifyType and starts a request. The callbacks that
 * follow (returnPhoto, the dialog confirm buttons, the city result) send that key with the new
 * value to postModifyInformation, and returnModifyInformation then reloads the profile. Pictures
 * added through the PictureSelector library reach onActivityResult and are uploaded with
 * postAlbumUpload and then postAddPic; deletions go through DelPicPresenter and also end in a
 * reload. The whereFrom extra switches between a mode that holds the user on the screen until the
 * profile is complete ("1") and ordinary editing ("2").
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belvalix.bean.adapter.ConditionAdapter;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.CounselorDataContract;
import com.belvalix.bean.contract.DelPicContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.EducationBean;
import com.belvalix.bean.entity.PersonalDataBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.CounselorDataPresenter;
import com.belvalix.bean.presenter.DelPicPresenter;
import com.belvalix.bean.utils.BitmapLoader;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.FileUtils;
import com.belvalix.bean.utils.LogoutUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class switches on R.id values in onViewClicked and locks the picker screens to portrait, so
 * both lint checks are silenced for the whole class.
 */
@SuppressLint({"NonConstantResourceId", "SourceLockedOrientationActivity"})
public class CounselorDataActivity extends MyBaseActivity implements CounselorDataContract.View, DelPicContract.View {

    // Used only by the Log.i calls that trace each picked item in onActivityResult's multi-select
    // branch.
    private static final String TAG = "CounselorDataActivity";
    // The view fields below are filled by ButterKnife.bind in onCreate and stay null until that
    // call, so no method that touches them may run earlier.
    @BindView(R.id.personal_data_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.personal_data_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.personal_data_tv_next)
    TextView tvNext;
    @BindView(R.id.personal_data_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.personal_data_tv_gender)
    TextView tvGender;
    @BindView(R.id.personal_data_tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.personal_data_tv_education)
    TextView tvEducation;
    @BindView(R.id.personal_data_tv_city)
    TextView tvCity;
    @BindView(R.id.personal_data_tv_occupation_motto)
    TextView tvOccupationMotto;
    @BindView(R.id.personal_data_tv_link_weChat)
    TextView tvLinkWeChat;
    @BindView(R.id.personal_data_tv_link_qq)
    TextView tvLinkQq;
    @BindView(R.id.personal_data_tv_link_phone)
    TextView tvLinkPhone;
    // Grid of the profile's pictures; initPictureSelector gives it three columns, spacing and a
    // GridImageAdapter.
    @BindView(R.id.personal_data_recycle_photo)
    RecyclerView recyclerPhoto;
    // Besides showing the value, its text is matched against list titles to preselect a row when
    // the qualification dialog opens for the first time.
    @BindView(R.id.personal_data_tv_qualification_category)
    TextView tvQualificationCategory;
    @BindView(R.id.personal_data_tv_major)
    TextView tvMajor;
    @BindView(R.id.personal_data_tv_university)
    TextView tvUniversity;
    /**
     * 图片选择器风格
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * 裁剪样式
     */
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * 默认选中样式
     */
    private int themeId;
    /**
     * 是否开启微信图片选择风格
     */
    private boolean isWeChatStyle;

    /**
     * 动画
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * add maxSelectNum
     */
    private final int maxSelectNum = 9;
    // Items shown in the grid. returnGetCoach rebuilds it from the server pictures;
    // onActivityResult replaces it with the picker result, which returnAlbumUpload hands to the
    // adapter.
    private List<LocalMedia> selectList;
    // Server pictures in the same order as returnGetCoach puts them into the grid. The delete
    // listener and the preview-delete receiver use it to turn a grid position into a server
    // picture id. Only returnGetCoach rebuilds it.
    private List<LocalMedia> allSelectList;
    /**
     * 相册类型
     */
    private final int chooseMode = PictureMimeType.ofImage();
    /**
     * 语言
     */
    private final int language = -1;
    // Last description loaded from the server; it is passed to SelfDescriptionActivity as its
    // starting text.
    private String description = "";
    // Shared by both choice dialogs; each opening builds a new CustomDialog and overwrites this
    // reference.
    private CustomDialog mDialog;
    private ListView lvCondition;
    private ConditionAdapter mIntelligenceAdapter;
    private ConditionAdapter mEducationAdapter;
    // These two lists keep the titles the dialogs showed, so returnModifyInformation can read the
    // saved title back at the chosen position.
    private List<EducationBean.DataBean> mIntelligenceList;
    private List<EducationBean.DataBean> mEducationList;
    private CounselorDataPresenter mPresenter;
    // token and id come from the stored login record in initData and go with every presenter
    // request.
    private String token;
    private int id;
    // Contact values from the server, passed as prefill text to InputLinkTypeActivity; each starts
    // empty until the profile loads.
    private String wechat = "";
    private String qq = "";
    private String phone = "";
    // Key of the field being changed. onViewClicked sets it, and returnPhoto, the dialog confirm
    // buttons and the city result send it to postModifyInformation. returnModifyInformation
    // compares it to decide which label to update. Fields edited on their own screens set it to
    // "".
    private String modifyType;
    // Row chosen in the qualification dialog; it starts at 0, so confirming without a tap or a
    // text match sends the first title.
    private int IntelligencePosition = 0;
    // Row chosen in the education dialog, with the same default of 0 as the qualification
    // position.
    private int educationPosition = 0;
    private TextView tvConfirm;
    private CustomDialog selDialog;
    // Avatar URL from the server; while it is empty the completion checks fail.
    private String head = "";
    // Server pictures from the last profile load; an empty list fails the completion checks.
    private List<PersonalDataBean.DataBean.PicBean> papersList;
    /**
     * 多选
     */
    private boolean isMultiMode = false;
    // Selection mode handed to the picker: PictureConfig.SINGLE when the avatar is tapped,
    // PictureConfig.MULTIPLE when the grid's add slot is tapped.
    private int multiple;
    // Last file prepared for upload. In the multi-select loop it is read after the loop to decide
    // whether to upload at all.
    private File file;
    private GridImageAdapter mPickerAdapter;
    // URLs of uploads the server did not mark "error"; returnAlbumUpload sends them with
    // postAddPic, and returnAddPic clears the list on success.
    private List<String> imageList = new ArrayList<>();
    // Set once a value has been saved from the matching dialog; later openings then preselect the
    // stored position instead of matching the label text.
    private boolean isIntelligenceConfirm;
    private boolean isEducationConfirm;
    // Last school loaded from the server, passed to InputSchoolActivity as its starting value.
    private String school = "";
    private DelPicPresenter mDPresenter;
    // Read from the launching intent. "1" shows Next and the exit action and keeps back from
    // closing the screen. "2" hides them and lets back finish. Any other value gets neither setup.
    private String whereFrom;
    // Multipart bodies for one album upload, keyed by a field name that carries the file name;
    // rebuilt for each pick.
    private Map<String, RequestBody> params;

    // Order matters: binding comes first because initPictureSelector uses recyclerPhoto, and the
    // grid adapter and papersList must exist before initData starts the profile load that fills
    // them.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_personal_data_psychology);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber registers twice, so registration is guarded; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPictureSelector(savedInstanceState);
        papersList = new ArrayList<>();
        initView();
        initData();
        // The intent must carry extras, because getExtras() is dereferenced without a null check.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        if (TextUtils.equals(whereFrom, "1")) {
            // Mode 1 removes the city's right-hand drawable, and mode 2 sets the grey arrow; the
            // city stays tappable in both.
            tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvNext.setVisibility(View.VISIBLE);
            // Next opens TeachSettingsActivity in mode 1 only when at least one contact field is
            // non-blank, education, university, major and description all have text, the avatar
            // URL is non-empty and at least one picture is loaded; otherwise it shows a toast.
            tvNext.setOnClickListener(view -> {
                if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) && TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
                    showToast("请完善个人信息");
                } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) || TextUtils.isEmpty(tvMajor.getText().toString().trim())
                        || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) || TextUtils.isEmpty(head) || papersList.size() == 0) {
                    showToast("请完善个人信息");
                } else {
                    Intent intent = new Intent(CounselorDataActivity.this, TeachSettingsActivity.class);
                    intent.putExtra("whereFrom", "1");
                    startActivity(intent);
                }
            });
            // In mode 1 the title-bar back button only runs the same checks and shows the toast;
            // it never closes the screen, even when the profile is complete.
            getIvBack().setOnClickListener(view -> {
                if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) && TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
                    showToast("请完善个人信息");
                } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) || TextUtils.isEmpty(tvMajor.getText().toString().trim())
                        || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) || TextUtils.isEmpty(head) || papersList.size() == 0) {
                    showToast("请完善个人信息");
                }
            });
            getTvPlusRight().setText("退出");
            getTvPlusRight().setTextColor(ContextCompat.getColor(this, R.color.color1Primary));
            // The right-hand title action becomes an exit that calls LogoutUtils.exit.
            getTvPlusRight().setOnClickListener(view -> new LogoutUtils(this).exit());
        } else if (TextUtils.equals(whereFrom, "2")) {
            tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.jiantou_huise), null);
            // Mode 2 hides both Next and the exit action.
            tvNext.setVisibility(View.GONE);
            getTvPlusRight().setVisibility(View.GONE);
            setIvBack();
        }
    }

    // Two kinds of result arrive here: picker results under PictureConfig.CHOOSE_REQUEST, and the
    // city picker's result under request code 10045 with result code 11002.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // In multi mode the picker was seeded with the grid's current items, so the result
            // also holds the server pictures, whose paths start with http and are skipped below.
            selectList = PictureSelector.obtainMultipleResult(data);
            // Single mode is the avatar path, so only the first picked item is used.
            if (!isMultiMode) {
                // Despite its name, this holds getPath(), the original path; the compressed path
                // is used only when the item reports it was compressed.
                String compressPath = selectList.get(0).getPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    if (selectList.get(0).isCompressed()) {
                        file = new File(selectList.get(0).getCompressPath());
                    } else {
                        // Content URIs are swapped for getAndroidQToPath() so a File can be
                        // opened, and the file then passes through CompressImageUtils.radioImage.
                        file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(compressPath) ? selectList.get(0).getAndroidQToPath() : compressPath));
                    }
                    // Sent as a part named "image"; returnPhoto then saves the returned URL under
                    // modifyType, which is "head" on this path.
                    MultipartBody.Part photo = prepareFilePartForCall("image", file);
                    mPresenter.postPhoto(photo);
                }
            } else {
                // A new map for each pick, so only this pick's files are uploaded.
                params = new HashMap<>();
                for (LocalMedia media : selectList) {
                    // Remote items (paths starting with http) and items with no path are left out,
                    // so only local files are uploaded.
                    if (!TextUtils.isEmpty(media.getPath()) && !media.getPath().startsWith("http")) {
                        if (media.isCompressed()) {
                            file = new File(media.getCompressPath());
                        } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            //大于30M的视频文件不上传
                            double fileOrFilesSize = FileUtils.getFileOrFilesSize(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath(), 3);
                            // Returning here stops the whole upload, including files already put
                            // into params for earlier items.
                            if (fileOrFilesSize > 30) {
                                showToast(getResources().getString(R.string.small_video_size_is_limited_to_30mb_or_less));
                                return;
                            }

                            //时长超过15秒的视频文件不上传
                            long duration = media.getDuration();
                            // Durations are in milliseconds: 15999 passes, 16000 (16 s) is
                            // rejected.
                            if (duration > 15999) {
                                showToast(getResources().getString(R.string.small_video_duration_is_limited_to_15s_or_less));
                                return;
                            }

                            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                            // The thumbnail is saved under a random UUID name from
                            // generateFileName.
                            BitmapLoader.saveBitmapToLocal(videoThumbnail, generateFileName());
                        } else {
                            file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
                        }
                        if (file != null) {
                            // Only the body of the built part is kept; the field and file name go
                            // into the map key instead.
                            RequestBody requestBody = prepareFilePartForCall(file.getName(), file).body();
                            try {
                                // The key is the field name image[], then a closing quote and a
                                // filename attribute with the URL-encoded name, e.g. "my pic.jpg"
                                // becomes image[]";filename="my+pic.jpg. Two files with the same
                                // name give one key, and the later one is kept.
                                params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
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
                // The loading dialog opened here is closed by returnAddPic, or by the failure
                // branch of returnAlbumUpload.
                if (file != null && !params.isEmpty()) {
                    showLoadingDialog();
                    mPresenter.postAlbumUpload(params);
                }
            }
        }
        // 选择城市返回
        if (requestCode == 10045 && resultCode == 11002 && data != null) {
            String selectCity = data.getExtras().getString("selectCity");
            tvCity.setText(selectCity);
            mPresenter.postModifyInformation(token, id, modifyType, selectCity);
        }
    }

    // Each tap routes one field: some open an editing screen with the current value, and city,
    // avatar, education and qualification set modifyType for a later postModifyInformation call.
    @OnClick({R.id.personal_data_tv_describe, R.id.personal_data_tv_nickname, R.id.personal_data_tv_city, R.id.personal_data_tv_occupation_motto,
            R.id.personal_data_tv_link_weChat, R.id.personal_data_tv_link_qq, R.id.personal_data_tv_link_phone, R.id.personal_data_cimg_head,
            R.id.personal_data_ll_head, R.id.personal_data_tv_qualification_category, R.id.personal_data_tv_education, R.id.personal_data_tv_university,
            R.id.personal_data_tv_major, R.id.personal_data_ll_describe, R.id.personal_data_ll_occupation_motto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_data_tv_describe://个人描述
            case R.id.personal_data_ll_describe:
                modifyType = "";
                Intent intentDescription = new Intent(CounselorDataActivity.this, SelfDescriptionActivity.class);
                intentDescription.putExtra("description", description);
                startActivity(intentDescription);
                break;
            case R.id.personal_data_tv_nickname://昵称
                modifyType = "";
                Intent intentNickname = new Intent(CounselorDataActivity.this, InputMajorActivity.class);
                intentNickname.putExtra("whereFrom", "nickname");
                intentNickname.putExtra("content", tvNickname.getText().toString());
                startActivity(intentNickname);
                break;
            case R.id.personal_data_tv_city://所在城市
                modifyType = "habitation";
                Intent intentCity = new Intent(CounselorDataActivity.this, AllCityActivity.class);
                intentCity.putExtra("city", tvCity.getText().toString());
                // Started for a result so that onActivityResult can match request code 10045.
                startActivityForResult(intentCity, 10045);
                break;
            case R.id.personal_data_tv_occupation_motto://职业格言
            case R.id.personal_data_ll_occupation_motto:
                modifyType = "";
                Intent intentMotto = new Intent(CounselorDataActivity.this, InputMajorActivity.class);
                intentMotto.putExtra("whereFrom", "motto");
                intentMotto.putExtra("content", tvOccupationMotto.getText().toString());
                startActivity(intentMotto);
                break;
            case R.id.personal_data_tv_link_weChat://微信
                modifyType = "";
                Intent intentWeChat = new Intent(CounselorDataActivity.this, InputLinkTypeActivity.class);
                intentWeChat.putExtra("status", "wx");
                intentWeChat.putExtra("text", wechat);
                startActivity(intentWeChat);
                break;
            case R.id.personal_data_tv_link_qq://QQ
                modifyType = "";
                Intent intentQQ = new Intent(CounselorDataActivity.this, InputLinkTypeActivity.class);
                intentQQ.putExtra("status", "qq");
                intentQQ.putExtra("text", qq);
                startActivity(intentQQ);
                break;
            case R.id.personal_data_tv_link_phone://手机号码
                modifyType = "";
                Intent intentNum = new Intent(CounselorDataActivity.this, InputLinkTypeActivity.class);
                intentNum.putExtra("status", "contact");
                intentNum.putExtra("text", phone);
                startActivity(intentNum);
                break;
            case R.id.personal_data_cimg_head://头像
            case R.id.personal_data_ll_head:
                // The avatar uses single mode, so the camera and album choices go to their
                // single-item variants and onActivityResult takes the avatar branch.
                modifyType = "head";
                isMultiMode = false;
                multiple = PictureConfig.SINGLE;
                showPopPicture("拍照");
                break;
            case R.id.personal_data_tv_education://学历
                modifyType = "education";
                // The dialog is not opened here; returnGetEducation opens it once the server sends
                // the list.
                mPresenter.postEducationList(token, id);
                break;
            case R.id.personal_data_tv_qualification_category://认证资质
                modifyType = "intelligence";
                // Like education, the qualification list is requested first, and
                // returnGetIntelligence opens the dialog.
                mPresenter.postIntelligenceList(token, id);
                break;
            case R.id.personal_data_tv_major://主修专业
                modifyType = "";
                Intent intentMajor = new Intent(CounselorDataActivity.this, InputMajorActivity.class);
                intentMajor.putExtra("whereFrom", "major");
                intentMajor.putExtra("content", tvMajor.getText().toString());
                startActivity(intentMajor);
                break;
            case R.id.personal_data_tv_university://毕业院校
                modifyType = "";
                Intent intentSchool = new Intent(CounselorDataActivity.this, InputSchoolActivity.class);
                intentSchool.putExtra("school", school);
                startActivity(intentSchool);
                break;
            default:
                break;
        }
    }

    // Runs the same checks as the Next button in the other order (degree fields, avatar and
    // pictures before contacts) and opens TeachSettingsActivity in mode 1 when all pass.
    private void initJump() {
        if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) || TextUtils.isEmpty(tvMajor.getText().toString().trim())
                || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) || TextUtils.isEmpty(head) || papersList.size() == 0) {
            showToast("请完善个人信息");
        } else if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) && TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
            showToast("请完善个人信息");
        } else {
            Intent intent = new Intent(CounselorDataActivity.this, TeachSettingsActivity.class);
            intent.putExtra("whereFrom", "1");
            startActivity(intent);
        }
    }

    // The same completion checks as the mode-1 back button: it shows a toast when something is
    // missing and never navigates.
    private void initBackJump() {
        if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) && TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
            showToast("请完善个人信息");
        } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) || TextUtils.isEmpty(tvMajor.getText().toString().trim())
                || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) || TextUtils.isEmpty(head) || papersList.size() == 0) {
            showToast("请完善个人信息");
        }
    }

    private void initView() {
        setTvTitle("个人信息");
        // Makes the status bar transparent with dark icons and keeps the content clear of system
        // windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0).init();
    }

    private void initData() {
        // The stored login record and its data must exist, since both are dereferenced directly.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new CounselorDataPresenter(this);
        mDPresenter = new DelPicPresenter(this);
        // First profile load; returnGetCoach fills the screen when it answers.
        mPresenter.postCounselorInfo(token, id);
    }

    // Builds a half-screen-height list dialog. If a qualification was saved before, the stored
    // position is preselected. Otherwise the label is matched by title, and the last matching
    // index wins. E.g. a label equal to the title at index 2 gives IntelligencePosition 2. With no
    // match the earlier position is kept, and an empty label leaves nothing highlighted while
    // confirm still uses the current position.
    private void showIntelligenceDialog(List<EducationBean.DataBean> list) {
        mDialog = new CustomDialog(this, R.layout.dialog_select_psychology, ScreenUtils.getScreenHeight(this) / 2, true);
        mDialog.setCancelable(true);
        lvCondition = mDialog.findViewById(R.id.dialog_select_lv_condition);
        tvConfirm = mDialog.findViewById(R.id.dialog_select_tv_confirm);
        mIntelligenceAdapter = new ConditionAdapter(list, this);
        lvCondition.setAdapter(mIntelligenceAdapter);
        if (isIntelligenceConfirm) {
            mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
        } else {
            if (!TextUtils.isEmpty(tvQualificationCategory.getText().toString())) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getTitle(), tvQualificationCategory.getText().toString())) {
                        IntelligencePosition = i;
                    }
                }
                mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
            }
        }
        mIntelligenceAdapter.notifyDataSetChanged();
        // A tap only moves the highlight; nothing is sent until confirm.
        lvCondition.setOnItemClickListener((parent, view, position, id) -> {
            IntelligencePosition = position;
            mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
            mIntelligenceAdapter.notifyDataSetChanged();
        });
        tvConfirm.setOnClickListener(view -> {
            // The title at the chosen position is sent under modifyType "intelligence", and
            // returnModifyInformation later reads the same list and position to update the label.
            mPresenter.postModifyInformation(token, id, modifyType, list.get(IntelligencePosition).getTitle());
            mDialog.dismiss();
        });
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    // Same flow as the qualification dialog, but it also scrolls the list to the preselected row.
    private void showEducationDialog(List<EducationBean.DataBean> list) {
        mDialog = new CustomDialog(this, R.layout.dialog_select_psychology, ScreenUtils.getScreenHeight(this) / 2, true);
        mDialog.setCancelable(true);
        lvCondition = mDialog.findViewById(R.id.dialog_select_lv_condition);
        tvConfirm = mDialog.findViewById(R.id.dialog_select_tv_confirm);
        mEducationAdapter = new ConditionAdapter(list, this);
        lvCondition.setAdapter(mEducationAdapter);
        if (isEducationConfirm) {
            mEducationAdapter.setSelectPosition(educationPosition);
        } else {
            if (!TextUtils.isEmpty(tvEducation.getText().toString())) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getTitle(), tvEducation.getText().toString())) {
                        educationPosition = i;
                    }
                }
                mEducationAdapter.setSelectPosition(educationPosition);
            }
        }
        // Scrolls so the preselected row is visible, e.g. position 7 in a long list.
        lvCondition.setSelection(educationPosition);
        mEducationAdapter.notifyDataSetChanged();
        lvCondition.setOnItemClickListener((parent, view, experiencePosition, id) -> {
            educationPosition = experiencePosition;
            mEducationAdapter.setSelectPosition(educationPosition);
            mEducationAdapter.notifyDataSetChanged();
        });
        tvConfirm.setOnClickListener(view -> {
            // Saves the chosen title under modifyType "education"; on success
            // returnModifyInformation sets the label from mEducationList at the same position.
            mPresenter.postModifyInformation(token, id, modifyType, list.get(educationPosition).getTitle());
            mDialog.dismiss();
        });
        mDialog.show();
    }

    // One three-button sheet serves two uses. Type "性别" turns the buttons into two gender choices
    // written straight into tvGender. Type "拍照" offers camera and album. Both calls in this class
    // pass "拍照".
    private void showPopPicture(String type) {
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ActionBar.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvCamera = selDialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = selDialog.findViewById(R.id.tv_album);
        TextView tvCancel = selDialog.findViewById(R.id.tv_cancel);
        if (TextUtils.equals(type, "性别")) {
            tvCamera.setText("男");
            tvAlbum.setText("女");
        } else if (TextUtils.equals(type, "拍照")) {
            tvCamera.setText("拍照");
            tvAlbum.setText("从相册选择");
        }
        tvCamera.setOnClickListener(v -> {
            selDialog.dismiss();
            if (TextUtils.equals(type, "性别")) {
                tvGender.setText(tvCamera.getText().toString().trim());
            } else if (TextUtils.equals(type, "拍照")) {
                chooseFromCamera();
            }
        });
        tvAlbum.setOnClickListener(v -> {
            selDialog.dismiss();
            if (TextUtils.equals(type, "性别")) {
                tvGender.setText(tvAlbum.getText().toString().trim());
            } else if (TextUtils.equals(type, "拍照")) {
                // isMultiMode, set by the tap that opened the sheet, decides between adding grid
                // pictures and picking a single avatar.
                if (isMultiMode) {
                    chooseFromAlbum();
                } else {
                    chooseSingleFromAlbum();
                }
            }
        });
        tvCancel.setOnClickListener(v -> selDialog.dismiss());
    }

    // Copies the data into a new field list so that the dialog and the later title lookup in
    // returnModifyInformation share one list.
    @Override
    public void returnGetEducation(EducationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mEducationList = new ArrayList<>();
            mEducationList.addAll(bean.getData());
            showEducationDialog(mEducationList);
        } else {
            showToast(bean.getMsg());
        }
    }

    // Same copy-then-show flow as education, for the qualification list.
    @Override
    public void returnGetIntelligence(EducationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mIntelligenceList = new ArrayList<>();
            mIntelligenceList.addAll(bean.getData());
            showIntelligenceDialog(mIntelligenceList);
        } else {
            showToast(bean.getMsg());
        }
    }

    // Writes every profile field into the views. It then rebuilds papersList, selectList and
    // allSelectList from the server pictures in the same order, so grid position i always maps to
    // allSelectList entry i. Each item is marked image/jpeg.
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void returnGetCoach(PersonalDataBean bean) {
        if (bean != null && bean.getCode() == 200) {
            description = bean.getData().getDescription();
            tvDescribe.setText(description);
            String education = bean.getData().getEducation();
            String intelligence = bean.getData().getIntelligence();
            String motto = bean.getData().getMotto();
            String major = bean.getData().getMajor();
            school = bean.getData().getSchool();
            head = bean.getData().getHead();
            wechat = bean.getData().getWx();
            qq = bean.getData().getQq();
            phone = bean.getData().getContact();
            String birthday = bean.getData().getBirthday();
            String nickname = bean.getData().getNickname();
            String gender = bean.getData().getGender();
            String habitation = bean.getData().getHabitation();
            // Only the time text is removed: "YYYY-MM-DD 00:00:00" becomes "YYYY-MM-DD " with its
            // trailing space; other times stay in full.
            tvBirthday.setText(birthday.replace("00:00:00", ""));
            tvNickname.setText(nickname);
            tvGender.setText(gender);
            if (TextUtils.equals(whereFrom, "1")) {
                // Mode 1 adds two trailing spaces after the city, the mode in which onCreate
                // removed the arrow drawable.
                tvCity.setText(String.format("%s  ", habitation));
            } else {
                tvCity.setText(habitation);
            }
            // An empty or failing avatar URL falls back to the default head image, both while
            // loading and on error.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang).error(R.mipmap.image_touxiang)).load(head).into(cImgHead);
            tvEducation.setText(education);
            tvLinkWeChat.setText(wechat);
            tvLinkQq.setText(qq);
            tvLinkPhone.setText(phone);
            tvQualificationCategory.setText(intelligence);
            tvMajor.setText(major);
            tvUniversity.setText(school);
            tvOccupationMotto.setText(motto);
            // Cleared before refilling so the completion checks reflect only the latest server
            // list.
            papersList.clear();
            papersList.addAll(bean.getData().getPic());
            selectList = new ArrayList<>();
            allSelectList = new ArrayList<>();
            for (int i = 0; i < papersList.size(); i++) {
                selectList.add(LocalMediaUtils.create(papersList.get(i).getId(), papersList.get(i).getPic(), "image/jpeg"));
                allSelectList.add(LocalMediaUtils.create(papersList.get(i).getId(), papersList.get(i).getPic(), "image/jpeg"));
            }
            mPickerAdapter.setList(selectList);
            mPickerAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnPhoto(SingleImageBean bean) {
        if (bean != null && bean.getCode() == 200) {
            String url = bean.getData().getUrl();
            mPresenter.postModifyInformation(token, id, modifyType, url);
        } else {
            showToast(bean.getMsg());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> data = bean.getData();
            StringBuilder stringBuilder = new StringBuilder();
            imageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.equals(data.get(i).getState(), "error")) {
                    stringBuilder.append(data.get(i).getVar()).append(",");
                    imageList.add(data.get(i).getVar());
                }
            }
            if (imageList.size() != 0) {
                // The grid shows the picker result until the next profile load replaces it with
                // the server list.
                mPickerAdapter.setList(selectList);
                mPickerAdapter.notifyDataSetChanged();
            } else {
                showToast(data.get(0).getVar());
            }
            mPresenter.postAddPic(token, id, imageList);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAddPic(BaseBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            imageList.clear();
            if (!TextUtils.equals(whereFrom, "1")) {
                mPresenter.postCounselorInfo(token, id);
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnModifyInformation(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (TextUtils.equals(modifyType, "education")) {
                isEducationConfirm = true;
                tvEducation.setText(mEducationList.get(educationPosition).getTitle());
            } else if (TextUtils.equals(modifyType, "intelligence")) {
                isIntelligenceConfirm = true;
                tvQualificationCategory.setText(mIntelligenceList.get(IntelligencePosition).getTitle());
            }
        } else {
            showToast(bean.getMsg());
        }
        mPresenter.postCounselorInfo(token, id);
    }

    @Override
    public void returnDelPic(BaseBean bean) {
        showToast(bean.getMsg());
        mPresenter.postCounselorInfo(token, id);
    }

    /**
     * 图片选择初始化设置
     *
     * @param savedInstanceState 保存
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        // 首次创建时清除缓存
        if (savedInstanceState == null) {
            // Picker cache files are cleared only on a fresh creation, not when the activity is
            // rebuilt from saved state.
            clearCache();
        }
        /*
         * 图片相关风格
         */
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        /*
         * 动画效果
         */
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        // Fills mPictureParameterStyle and mCropParameterStyle, which every picker, camera and
        // preview call reads.
        getWeChatStyle();

        // Three columns with 8 dp spacing converted to pixels for the screen density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mPickerAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        // Seeds the grid from a parcelable list saved under "selectorList" when the saved state
        // holds one.
        if (savedInstanceState != null && (ArrayList<LocalMedia>) savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList") != null) {
            ArrayList<LocalMedia> selectList = savedInstanceState.getParcelableArrayList("selectorList");
            mPickerAdapter.setList(selectList);
        }
        // The adapter shows at most nine items, the same limit passed to the multi-select picker
        // and camera.
        mPickerAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mPickerAdapter);
        // Tapping an item previews it by MIME type: video and audio open the library's player, and
        // images open a pager over the grid's items at the tapped position.
        mPickerAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mPickerAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int type = PictureMimeType.getMimeType(media.getMimeType());
                switch (type) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(CounselorDataActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(CounselorDataActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(CounselorDataActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT).isNotPreviewDownload(false).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Receives delete actions from the external image preview; onDestroy unregisters it under
        // the same action string.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 上传当前列表中的全部图片
     */
    private void initDeletePic() {
        // Rebuilds params from every grid item with a path and uploads them all in one request.
        // Unlike onActivityResult, this does not skip remote paths or URL-encode the names, and
        // with nothing to send it only clears imageList.
        params = new HashMap<>();
        List<LocalMedia> selectList = mPickerAdapter.getData();
        for (LocalMedia media : selectList) {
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
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            params.put("image[]\";filename=\"" + file.getName(), body);
        }
        if (params != null && params.size() != 0) {
            mPresenter.postAlbumUpload(params);
        } else {
            imageList.clear();
        }
    }

    // The grid's add slot starts multi mode, so the picker is seeded with the current items and
    // can return up to nine.
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            isMultiMode = true;
            multiple = PictureConfig.MULTIPLE;
            showPopPicture("拍照");
        }
    };

    /**
     * 删除图片回调接口
     */
    private final GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            if (allSelectList == null || allSelectList.size() == 0) {
                return;
            }
            String delIdString = allSelectList.get(position).getId() + "";
            int delId = Integer.parseInt(delIdString);
            mDPresenter.postDelPic(token, id, delId);
        }
    };

    // Deletions made from the library's full-screen preview arrive as a broadcast carrying the
    // preview position.
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.luck.picture.lib.action.delete_preview_position".equals(intent.getAction())) {
                // 外部预览删除按钮回调
                int position = intent.getExtras().getInt("position");
                // The position is looked up in allSelectList, which returnGetCoach fills with the
                // server pictures in grid order.
                String delIdString = allSelectList.get(position).getId() + "";
                // The same id conversion and deletion request as the grid's delete listener.
                int delId = Integer.parseInt(delIdString);
                mDPresenter.postDelPic(token, id, delId);
            }
        }
    };

    /**
     * 拍照
     */
    private void chooseFromCamera() {
        // Multi mode opens the camera seeded with the grid items; the avatar path opens a
        // single-shot camera.
        if (isMultiMode) {
            startOpenCamera();
        } else {
            startOpenSingleCamera();
        }
    }

    /**
     * 从相册中选择
     */
    private void chooseFromAlbum() {
        // Multi-select gallery for the grid, limited to images by chooseMode. Passing the grid
        // items preselects them and counts them toward the nine-item limit; the result comes back
        // through CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(chooseMode).loadImageEngine(GlideEngine.createGlideEngine()).theme(themeId).isWeChatStyle(isWeChatStyle)// 设置相册主题风格(图片左下角采用微信墙主题)
                .setLanguage(language)// 设置语言，默认中文
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                .selectionMode(multiple)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(true)// 是否显示gif图片 true or false
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 从相册中选择
     */
    private void chooseSingleFromAlbum() {
        // Avatar gallery: no selection limit or preselection is passed, and the mode comes from
        // multiple, which the avatar tap set to SINGLE.
        PictureSelector.create(this).openGallery(chooseMode).loadImageEngine(GlideEngine.createGlideEngine()).theme(themeId).isWeChatStyle(isWeChatStyle)// 设置相册主题风格(图片左下角采用微信墙主题)
                .setLanguage(language)// 设置语言，默认中文
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                .selectionMode(multiple)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(true)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 获取微信风格
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择風格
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
        // 完成按钮未完成背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 完成按钮已完成背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信风格标题栏背景
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信风格选择框样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信风格返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览颜色随着已选中数量改变)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览颜色随着已选中数量改变)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 色值随着已选中数量改变)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成色值(请选择 色值随着已选中数量改变)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览删除按钮
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // Original-image checkbox look and text color in the picker.
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //自定义裁剪样式
        mCropParameterStyle = new PictureCropParameterStyle(ContextCompat.getColor(getContext(), R.color.app_color_grey), ContextCompat.getColor(getContext(), R.color.app_color_grey), Color.parseColor("#393a3e"), ContextCompat.getColor(getContext(), R.color.app_color_white), mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 自定义拍照
     */
    private void startOpenCamera() {
        // Camera for the grid: saves PNG, compresses at quality 60 (images under 100 KB are left
        // as they are) and passes the grid items to the picker as already selected.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).theme(themeId).loadImageEngine(GlideEngine.createGlideEngine()).setPictureStyle(mPictureParameterStyle).setPictureCropStyle(mCropParameterStyle).setPictureWindowAnimationStyle(mWindowAnimationStyle).maxSelectNum(maxSelectNum).imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .selectionMode(multiple)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片 true or false
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 自定义拍照
     */
    private void startOpenSingleCamera() {
        // Camera for the avatar: same output settings, but no preselected items and no selection
        // limit.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).theme(themeId).loadImageEngine(GlideEngine.createGlideEngine()).setPictureStyle(mPictureParameterStyle).setPictureCropStyle(mCropParameterStyle).setPictureWindowAnimationStyle(mWindowAnimationStyle).imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .selectionMode(multiple)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片 true or false
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // A posted RefreshBean with isRefresh true reloads the profile on the main thread; a false
    // flag is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        if (bean.isRefresh()) {
            mPresenter.postCounselorInfo(token, id);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and the picker broadcast so neither calls into a destroyed
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 文件上传
     *
     * @param partName 参数
     * @param file     文件
     * @return 结果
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
     * 清除缓存
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片，没有存储权限时先申请
        boolean hasStoragePermission = PermissionChecker.checkSelfPermission(CounselorDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cache files are cleared only when storage write permission is already granted; otherwise
        // permission is requested with code 1 and nothing is deleted in this call.
        if (hasStoragePermission) {
            PictureFileUtils.deleteAllCacheDirFile(CounselorDataActivity.this);
        } else {
            PermissionChecker.requestPermissions(CounselorDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 随机生成文件名
     *
     * @return 文件名
     */
    private static String generateFileName() {
        // A random UUID string with no file extension.
        return UUID.randomUUID().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 2 back finishes the screen directly and the event counts as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.equals(whereFrom, "1")) {
                return true;
            } else if (TextUtils.equals(whereFrom, "2")) {
                finish();
                return true;
            }
        }
        // Back with whereFrom "1" does nothing and the screen stays open; other keys get the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }
}
