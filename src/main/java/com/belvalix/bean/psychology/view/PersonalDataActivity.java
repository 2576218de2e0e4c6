/*
 * Screen where the signed-in user views and edits profile data, contact details, education,
 * qualification, avatar and a grid of certificate images. onCreate binds views, reads token and id
 * from the stored login record and asks PersonalDataPresenter for coach and user data; the return
 * callbacks fill fields, views and lists. whereFrom "1" is a completion flow in which next, back
 * and the back key call postMust with a status that returnMust uses. whereFrom "2" is plain
 * editing. Avatar and certificate uploads, and certificate deletion, each run as a chain of
 * presenter calls and callbacks.
 */
package com.belvalix.bean.psychology.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.psychology.adapter.ConditionAdapter;
import com.belvalix.bean.psychology.contract.DelPicContract;
import com.belvalix.bean.psychology.contract.PersonalDataContract;
import com.belvalix.bean.psychology.entity.AlbumUploadBean;
import com.belvalix.bean.psychology.entity.EducationBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.presenter.DelPicPresenter;
import com.belvalix.bean.psychology.presenter.PersonalDataPresenter;
import com.belvalix.bean.utils.CompressImageUtil;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.FileUtils;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SourceLockedOrientationActivity")
public class PersonalDataActivity extends MyBaseActivity implements PersonalDataContract.View, DelPicContract.View{


    /**
     * Descriptor for onViewClicked, set in ajc$preClinit at class load and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final static String TAG = PersonalDataActivity.class.getSimpleName();
    @BindView(R.id.personal_data_cimg_head)
    CircleImageView cImgHead;
    /**
     * Education or qualification dialog; each show method replaces it, and the confirm listeners
     * dismiss whichever one it holds.
     */
    CustomDialog mDialog;
    /**
     * Package-private, like token, id, status, intent, selDialog and isMultiMode, because the
     * listener classes in this package use it directly.
     */
    PersonalDataPresenter mPresenter;
    private TextView tvConfirm;
    private ListView lvCondition;
    private ConditionAdapter mIntelligenceAdapter, mEducationAdapter;
    /**
     * Snapshots from returnGetIntelligence and returnGetEducation; returnIntelligence and
     * returnEducation index them with the saved positions.
     */
    private List<EducationBean.DataBean> mIntelligenceList, mEducationList;
    /**
     * Selected row indexes, starting at 0 and kept across dialog openings; id is the user id from
     * the login record.
     */
    int IntelligencePosition = 0, educationPosition = 0, id;
    @BindView(R.id.personal_data_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.personal_data_tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.personal_data_tv_link_qq)
    TextView tvLinkQq;
    @BindView(R.id.personal_data_tv_link_weChat)
    TextView tvLinkWeChat;
    @BindView(R.id.personal_data_tv_qualification_category)
    TextView tvQualificationCategory;
    @BindView(R.id.personal_data_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.personal_data_tv_major)
    TextView tvMajor;
    @BindView(R.id.personal_data_tv_next)
    TextView tvNext;
    /**
     * status tells returnMust which action called postMust: "next", "back" or "add"; any other
     * value makes a 200 reply do nothing.
     */
    String token, status;
    @BindView(R.id.personal_data_tv_gender)
    TextView tvGender;
    @BindView(R.id.personal_data_tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.personal_data_tv_city)
    TextView tvCity;
    @BindView(R.id.personal_data_tv_occupation_motto)
    TextView tvOccupationMotto;
    /**
     * Reused by each launch from the click bodies and the logout listener, so it holds the Intent
     * most recently built there.
     */
    Intent intent;
    @BindView(R.id.personal_data_recycle_photo)
    RecyclerView recyclerPhoto;
    /**
     * Values from returnGetCoach and returnGetUser that are passed to the editor screens; head is
     * the avatar URL, which initJump requires to be non-empty. whereFrom comes from the launch
     * extras.
     */
    private String imageString, headImage,description = "", wechat = "", qq = "", phone = "", major = "", school = "", whereFrom, birthday = "", nickname = "", sex = "", city = "", head = "";
    @BindView(R.id.personal_data_tv_university)
    TextView tvUniversity;
    @BindView(R.id.personal_data_tv_education)
    TextView tvEducation;
    /**
     * Set once a choice is saved with code 200; from then on the dialog reselects the saved index
     * instead of matching the view text.
     */
    private boolean isEducationConfirm, isIntelligenceConfirm;
    /**
     * Filled in returnGetCoach; an empty curriculum makes returnMust send "next" to
     * TeachSettingsActivity rather than MainActivity.
     */
    private List<PersonalDataBean.DataBean.CurriculumBean> curriculumList;
    /**
     * Certificate records; grid position i, selectList, allSelectList and papersList all refer to
     * the same record.
     */
    private List<PersonalDataBean.DataBean.PapersBean> papersList;
    /**
     * Multipart bodies keyed by a name that embeds the file name, built just before
     * postAlbumUpload.
     */
    private Map<String, RequestBody> params;
    /**
     * Dialog from showPopPicture, replaced on each call and closed by all three of its button
     * listeners.
     */
    CustomDialog selDialog;
    private String headFilePath;
    /**
     * Grid media: set from papers in returnGetCoach and replaced by picker results in
     * onActivityResult; the preview-delete receiver indexes it.
     */
    private List<LocalMedia> selectList;
    /**
     * Holds the file most recently prepared for upload.
     */
    private File file;
    /**
     * true when the chooser was opened from the grid's add button and false from the head, and
     * onActivityResult branches on it.
     */
    boolean isMultiMode = false;
    /**
     * Server names of uploaded certificates waiting for postAddPic; returnAddPic clears it after a
     * 200.
     */
    private List<String> imageList = new ArrayList<>();
    private GridImageAdapter mPickerAdapter;
    /**
     * multiple goes to selectionMode: 1 from the head click, 2 from the grid add; maxSelectNum
     * caps the grid and the multi pickers at 9.
     */
    private int multiple, language = -1, maxSelectNum = 9, themeId, chooseMode = PictureMimeType.ofImage();
    private boolean isWeChatStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Parallel copy of the paper media built in returnGetCoach; onDelPicClick reads server ids
     * from it by grid position.
     */
    private List<LocalMedia> allSelectList;
    /**
     * Sets multi mode and multiple = 2 before opening the chooser, so the picker result is handled
     * as a certificate upload.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            isMultiMode = true;
            multiple = 2;
            showPopPicture("拍照");
        }
    };
    private DelPicPresenter mDPresenter;
    /**
     * Example: tapping delete at position 1 whose paper id is 57 calls postDelPic(token, id, 57);
     * returnDelPic then reloads.
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            String selPicList = "" + allSelectList.get(position).getId();
            mDPresenter.postDelPic(token, id, Integer.valueOf(selPicList));
        }
    };

    static {
        // Builds ajc$tjp_0 at class load, before onViewClicked can be called.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.PersonalDataActivity", "android.view.View", "view", "", "void"), 338);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_personal_data_psychology);
        // Must run before initPictureSelector, which uses the bound recyclerPhoto.
        ButterKnife.bind(this);
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Passing savedInstanceState lets it clear the cache only on a fresh start and restore a
        // saved grid list.
        initPictureSelector(savedInstanceState);
        // These lists exist before initData, whose coach reply refills them in returnGetCoach.
        papersList = new ArrayList<>();
        curriculumList = new ArrayList<>();
        initView();
        initData();
        // The launch intent must carry extras; a whereFrom other than "1" or "2" skips both
        // branches and leaves those views as the layout set them.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        // Mode "1": the city is read-only (no arrow, and its click is ignored), next is shown,
        // back submits, and the right text logs out.
        if (TextUtils.equals(whereFrom, "1")) {
            tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setOnClickListener(new PersonalDataActivity$1(this));
            getIvBack().setOnClickListener(new PersonalDataActivity$2(this));
            getTvPlusRight().setText("退出");
            getTvPlusRight().setTextColor(getResources().getColor(R.color.colorAccent));
            getTvPlusRight().setOnClickListener(new PersonalDataActivity$3(this));
        } else if (TextUtils.equals(whereFrom, "2")) {
            tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.jiantou_huise), null);
            tvNext.setVisibility(View.GONE);
            getTvPlusRight().setVisibility(View.GONE);
            setIvBack();
        }

    }

    /**
     * Before TeachSettingsActivity opens, at least one of the three contact fields must be filled,
     * and education, university, major, description, avatar URL and at least one certificate must
     * all be present. Otherwise a prompt toast is shown.
     */
    private void initJump() {
        if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) &&
                TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请完善个人信息");
        } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) ||
                TextUtils.isEmpty(tvMajor.getText().toString().trim()) || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) ||
                TextUtils.isEmpty(head) || papersList.size() == 0 || papersList == null) {
            ToastUtils.showShortToast(this, "请完善个人信息");
        } else {
            Intent intent = new Intent(this, TeachSettingsActivity.class);
            intent.putExtra("whereFrom", "1");
            startActivity(intent);
        }
    }

    /**
     * Same checks as initJump, but it only shows the prompt toast and navigates nowhere when they
     * pass.
     */
    private void initBackJump()  {
        if (TextUtils.isEmpty(tvLinkWeChat.getText().toString().trim()) && TextUtils.isEmpty(tvLinkQq.getText().toString().trim()) &&
                TextUtils.isEmpty(tvLinkPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请完善个人信息");
        } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim()) || TextUtils.isEmpty(tvUniversity.getText().toString().trim()) ||
                TextUtils.isEmpty(tvMajor.getText().toString().trim()) || TextUtils.isEmpty(tvDescribe.getText().toString().trim()) ||
                TextUtils.isEmpty(head) || papersList.size() == 0 || papersList == null) {
            ToastUtils.showShortToast(this, "请完善个人信息");
        }
    }

    private void initView() {
        // Sets the title and a transparent status bar with dark font.
        setTvTitle("个人信息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .init();

    }

    private void initData() {
        // The stored login record must exist; token and id are read from it twice, once per field.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // Both presenters are created before the first requests; the listeners and callbacks use
        // them later.
        mPresenter = new PersonalDataPresenter(this);
        mDPresenter = new DelPicPresenter(this);
        // Results arrive in returnGetCoach and returnGetUser, which fill the views.
        mPresenter.getCoach(token, id);
        mPresenter.getUser(token, id);
    }

    /**
     * Click body that SingleClickAspect runs for onViewClicked. The list fields only fetch data,
     * and their callbacks open the dialogs. Text fields open editor screens seeded with the
     * current value. The head opens the picture chooser in single mode, and unknown ids do
     * nothing.
     */
    static final void onViewClicked_aroundBody0(PersonalDataActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            // Only fetches the list; returnGetEducation opens the dialog with it.
            case R.id.personal_data_tv_education:
                activity.mPresenter.getEducation(activity.token, activity.id);
                break;
            case R.id.personal_data_tv_qualification_category:
                activity.mPresenter.getIntelligence(activity.token, activity.id);
                break;
            // Each contact editor gets a status key naming the field and the value last loaded by
            // returnGetCoach, not the text view's text.
            case R.id.personal_data_tv_link_weChat:
                activity.intent = new Intent(activity, InputLinkTypeActivity.class);
                activity.intent.putExtra("status", "wechat");
                activity.intent.putExtra("text", activity.wechat);
                activity.startActivity(activity.intent);
                break;
            case R.id.personal_data_tv_link_qq:
                activity.intent = new Intent(activity, InputLinkTypeActivity.class);
                activity.intent.putExtra("status", "qq");
                activity.intent.putExtra("text", activity.qq);
                activity.startActivity(activity.intent);
                break;
            case R.id.personal_data_tv_link_phone:
                activity.intent = new Intent(activity, InputLinkTypeActivity.class);
                activity.intent.putExtra("status", "phone");
                activity.intent.putExtra("text", activity.phone);
                activity.startActivity(activity.intent);
                break;
            // Nickname, major and motto share InputMajorActivity; whereFrom names the field and
            // content seeds it from the view text.
            case R.id.personal_data_tv_nickname:
                activity.intent = new Intent(activity, InputMajorActivity.class);
                activity.intent.putExtra("whereFrom", "name");
                activity.intent.putExtra("content", activity.tvNickname.getText().toString());
                activity.startActivity(activity.intent);
                break;
            case R.id.personal_data_tv_major:
                activity.intent = new Intent(activity, InputMajorActivity.class);
                activity.intent.putExtra("whereFrom", "major");
                activity.intent.putExtra("content", activity.tvMajor.getText().toString());
                activity.startActivity(activity.intent);
                break;
            // Both the description text and its row open the same editor.
            case R.id.personal_data_tv_describe:
            case R.id.personal_data_ll_describe:
                activity.intent = new Intent(activity, SelfDescriptionActivity.class);
                activity.intent.putExtra("description", activity.description);
                activity.startActivity(activity.intent);
                break;
            case R.id.personal_data_tv_university:
                activity.intent = new Intent(activity, InputSchoolActivity.class);
                activity.intent.putExtra("school", activity.school);
                activity.startActivity(activity.intent);
                break;
            // Locked in mode "1"; otherwise the picker starts with request 10032, and
            // onActivityResult reloads when it returns 11002.
            case R.id.personal_data_tv_city:
                if (TextUtils.equals(activity.whereFrom, "1")) {
                    break;
                } else {
                    activity.intent = new Intent(activity, PsychologyCityActivity.class);
                    activity.intent.putExtra("whereFrom", "personal");
                    activity.intent.putExtra("selectCity", activity.tvCity.getText().toString());
                    activity.startActivityForResult(activity.intent, 10032);
                }
                break;
            // Avatar choice: single mode and multiple = 1, so the picker result goes through
            // postPhoto.
            case R.id.personal_data_cimg_head:
            case R.id.personal_data_ll_head:
                activity.isMultiMode = false;
                activity.multiple = 1;
                activity.showPopPicture("拍照");
                break;
            case R.id.personal_data_ll_occupation_motto:
            case R.id.personal_data_tv_occupation_motto:
                activity.intent = new Intent(activity, InputMajorActivity.class);
                activity.intent.putExtra("whereFrom", "motto");
                activity.intent.putExtra("content", activity.tvOccupationMotto.getText().toString());
                activity.startActivity(activity.intent);
                break;
        }
    }

    /**
     * Bound click entry for the listed views; the closure holds {this, view, point} and its run
     * calls onViewClicked_aroundBody0 when the aspect proceeds.
     */
    @OnClick({R.id.personal_data_tv_link_weChat, R.id.personal_data_ll_describe, R.id.personal_data_tv_qualification_category,
            R.id.personal_data_tv_nickname, R.id.personal_data_tv_major, R.id.personal_data_tv_link_qq,
            R.id.personal_data_tv_link_phone, R.id.personal_data_tv_education, R.id.personal_data_tv_university,
            R.id.personal_data_tv_describe, R.id.personal_data_tv_city, R.id.personal_data_cimg_head, R.id.personal_data_ll_head,
            R.id.personal_data_ll_occupation_motto, R.id.personal_data_tv_occupation_motto})
    public void onViewClicked(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            // Join point with this activity as this and target and the clicked view as the
            // argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PersonalDataActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the aspect without wrapping.
            throw rethrow(throwable);
        }
    }

    private void showIntelligenceDialog(List<EducationBean.DataBean> intelligenceList) {
        // Dialog height is half the display height in pixels, for example 960 on a 1920-pixel-high
        // display.
        mDialog = new CustomDialog(this, R.layout.dialog_select_psychology,
                getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2,
                true);
        mDialog.setCancelable(true);
        lvCondition = mDialog.findViewById(R.id.dialog_select_lv_condition);
        tvConfirm = mDialog.findViewById(R.id.dialog_select_tv_confirm);
        mIntelligenceAdapter = new ConditionAdapter(intelligenceList, this);
        lvCondition.setAdapter(mIntelligenceAdapter);
        // After a confirmed save, the saved index is reused as it stands.
        if (isIntelligenceConfirm) {
            mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
        } else if (!TextUtils.isEmpty(tvQualificationCategory.getText().toString())) {
            // The loop does not break, so with duplicate titles the last match wins; with no match
            // the index keeps its earlier value, for example 0 on first open.
            for (int i = 0; i < intelligenceList.size(); i++) {
                if (TextUtils.equals(intelligenceList.get(i).getTitle(), tvQualificationCategory.getText().toString()))
                    IntelligencePosition = i;
            }
            mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
        }

        mIntelligenceAdapter.notifyDataSetChanged();
        // Row taps only move the highlighted index; nothing is sent until the confirm button runs
        // PersonalDataActivity$5.
        lvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntelligencePosition = position;
                mIntelligenceAdapter.setSelectPosition(IntelligencePosition);
                mIntelligenceAdapter.notifyDataSetChanged();
            }
        });
        // The confirm listener keeps this list, so the title it posts comes from the list shown.
        tvConfirm.setOnClickListener(new PersonalDataActivity$5(this, intelligenceList));
        mDialog.show();
    }

    private void showEducationDialog(List<EducationBean.DataBean> educationList) {
        mDialog = new CustomDialog(this, R.layout.dialog_select_psychology,
                getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2,
                true);
        mDialog.setCancelable(true);
        lvCondition = mDialog.findViewById(R.id.dialog_select_lv_condition);
        tvConfirm = mDialog.findViewById(R.id.dialog_select_tv_confirm);
        mEducationAdapter = new ConditionAdapter(educationList, this);
        lvCondition.setAdapter(mEducationAdapter);
        // Same selection rules as the qualification dialog, using educationPosition and the
        // education text.
        if (isEducationConfirm) {
            mEducationAdapter.setSelectPosition(educationPosition);
        } else if (!TextUtils.isEmpty(tvEducation.getText().toString())) {
            for (int i = 0; i < educationList.size(); i++) {
                if (TextUtils.equals(educationList.get(i).getTitle(), tvEducation.getText().toString()))
                    educationPosition = i;
            }
            mEducationAdapter.setSelectPosition(educationPosition);
        }
        // Unlike the qualification dialog, this also scrolls the list to the selected row.
        lvCondition.setSelection(educationPosition);
        mEducationAdapter.notifyDataSetChanged();
        lvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                educationPosition = position;
                mEducationAdapter.setSelectPosition(educationPosition);
                mEducationAdapter.notifyDataSetChanged();
            }
        });
        // The confirm listener posts the title at educationPosition from this list.
        tvConfirm.setOnClickListener(new PersonalDataActivity$7(this, educationList));
        mDialog.show();
    }

    private void showPopPicture(String title) {
        // Width and height come from CustomDialog with WRAP_CONTENT; the dialog closes on an
        // outside touch.
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvCamera = selDialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = selDialog.findViewById(R.id.tv_album);
        TextView tvCancel = selDialog.findViewById(R.id.tv_cancel);
        // "性别" gives the two gender labels and "拍照" the camera and album labels; any other title
        // keeps the layout's labels.
        if (TextUtils.equals(title, "性别")) {
            tvCamera.setText("男");
            tvAlbum.setText("女");
        } else if (TextUtils.equals(title, "拍照")){
            tvCamera.setText("拍照");
            tvAlbum.setText("从相册选择");
        }
        // Each listener keeps the title and its own button, so the branch it takes matches the
        // labels set here.
        tvCamera.setOnClickListener(new PersonalDataActivity$8(this, title, tvCamera));
        tvAlbum.setOnClickListener(new PersonalDataActivity$9(this, title, tvAlbum));
        tvCancel.setOnClickListener(new PersonalDataActivity$10(this));
    }

    @Override
    public void returnIntelligence(BaseBean doneBean) {
        // On 200 the choice counts as confirmed, and the view shows the title at
        // IntelligencePosition.
        if (doneBean != null && doneBean.getCode() == 200) {
            isIntelligenceConfirm = true;
            tvQualificationCategory.setText(mIntelligenceList.get(IntelligencePosition).getTitle());
        } else {
            showToast(doneBean.getMsg());
        }
    }

    @Override
    public void returnGetEducation(EducationBean educationBean) {
        // Copies the data into a new list, so later index lookups use this snapshot even after
        // another fetch.
        if (educationBean != null && educationBean.getCode() == 200) {
            mEducationList = new ArrayList<>();
            mEducationList.addAll(educationBean.getData());
            showEducationDialog(mEducationList);
        } else {
            showToast(educationBean.getMsg());
        }
    }

    @Override
    public void returnGetIntelligence(EducationBean educationBean) {
        // Same pattern for qualifications: snapshot the list, then open the dialog on it.
        if (educationBean != null && educationBean.getCode() == 200) {
            mIntelligenceList = new ArrayList<>();
            mIntelligenceList.addAll(educationBean.getData());
            showIntelligenceDialog(mIntelligenceList);
        } else {
            showToast(educationBean.getMsg());
        }
    }

    @Override
    public void returnEducation(BaseBean baseBean) {
        // On 200 the education view shows the title at educationPosition from the current
        // snapshot.
        if (baseBean != null && baseBean.getCode() == 200) {
            isEducationConfirm = true;
            tvEducation.setText(mEducationList.get(educationPosition).getTitle());
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void returnGetCoach(PersonalDataBean personalDataBean) {
        // Refreshes the coach fields, avatar, certificate grid and chat profile; on a non-200
        // reply only the message is shown.
        if (personalDataBean != null && personalDataBean.getCode() == 200) {
            description = personalDataBean.getData().getDescription();
            tvDescribe.setText(description);
            String education = personalDataBean.getData().getEducation();
            String intelligence = personalDataBean.getData().getIntelligence();
            String motto = personalDataBean.getData().getMotto();
            major = personalDataBean.getData().getMajor();
            school = personalDataBean.getData().getSchool();
            head = personalDataBean.getData().getHead();
            wechat = personalDataBean.getData().getWx();
            qq = personalDataBean.getData().getQq();
            phone = personalDataBean.getData().getContact();
            // Glide shows the default avatar while loading and when the URL fails.
            Glide.with(PersonalDataActivity.this).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.image_touxiang)
                    .error(R.mipmap.image_touxiang)).load(head).into(cImgHead);
            tvEducation.setText(education);
            tvLinkWeChat.setText(wechat);
            tvLinkQq.setText(qq);
            tvLinkPhone.setText(phone);
            tvQualificationCategory.setText(intelligence);
            tvMajor.setText(major);
            tvUniversity.setText(school);
            tvOccupationMotto.setText(motto);
            // Cleared before refilling so repeated loads do not append duplicates.
            curriculumList.clear();
            curriculumList.addAll(personalDataBean.getData().getCurriculum());
            papersList.clear();
            papersList.addAll(personalDataBean.getData().getPapers());
            // Both lists are rebuilt fresh with one image/jpeg entry per paper, in paper order.
            // Example: papers with ids 11 and 12 give two grid items that delete ids 11 and 12.
            selectList = new ArrayList<>();
            allSelectList = new ArrayList<>();
            for (int i = 0; i < papersList.size(); i++) {
                selectList.add(LocalMediaUtils.create(papersList.get(i).getId(), papersList.get(i).getPic(), "image/jpeg"));
                allSelectList.add(LocalMediaUtils.create(papersList.get(i).getId(), papersList.get(i).getPic(), "image/jpeg"));
            }
            mPickerAdapter.setList(selectList);
            mPickerAdapter.notifyDataSetChanged();
            // Pushes nickname, birthday, gender and avatar from this reply to the chat account.
            upDateJMessageMyInfo(personalDataBean);
        } else {
            showToast(personalDataBean.getMsg());
        }
    }

    @Override
    public void returnMust(BaseBean baseBean) {
        // On 200: "back" finishes; "next" moves on and finishes; "add" reloads the coach data so
        // the grid shows the new certificates.
        if (baseBean != null && baseBean.getCode() == 200) {
            if (TextUtils.equals(status, "back")) {
                finish();
            } else if (TextUtils.equals(status, "next")) {
                if (TextUtils.equals(status, "next") ) {

                    // With no curriculum the flow continues to TeachSettingsActivity in mode "1";
                    // otherwise it goes straight to MainActivity.
                    if (curriculumList == null || curriculumList.size() == 0) {

                        Intent intent = new Intent(this, TeachSettingsActivity.class);
                        intent.putExtra("whereFrom", "1");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                }
            } else if (TextUtils.equals(status, "add")) {
                mPresenter.getCoach(token, id);
            }
        } else if (baseBean != null && baseBean.getCode() == 202) {
            // In add mode a 202 shows nothing, because returnAddPic already got a 200 before
            // setting "add".
            if (!TextUtils.equals(status, "add")) {
                // A message without a comma is replaced by a generic prompt.
                if (baseBean.getMsg().contains(",")) {
                    if (imageList != null && imageList.size() != 0) {
                        // Example: the exact message "失败,证件图片没有上传" with two names in imageList
                        // resends postAddPic with them; any other comma message is shown without
                        // its "失败," prefix.
                        if (TextUtils.equals(baseBean.getMsg(), "失败,证件图片没有上传")){
                            mPresenter.postAddPic(token, id, imageList);
                        } else {
                            showToast(baseBean.getMsg().replace("失败,", ""));
                        }
                    } else {
                        showToast(baseBean.getMsg().replace("失败,", ""));
                    }
                } else {
                    showToast("请完善个人信息");
                }
            }
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void returnGetUser(PersonalDataBean personalDataBean) {
        // Fills the user fields, then writes the login record back and records the identity
        // "psychology".
        if (personalDataBean != null && personalDataBean.getCode() == 200) {
            birthday = personalDataBean.getData().getBirthday();
            nickname = personalDataBean.getData().getNickname();
            sex = personalDataBean.getData().getSex();
            city = personalDataBean.getData().getCity();
            tvBirthday.setText(birthday);
            tvNickname.setText(nickname);
            tvGender.setText(sex);
            if (TextUtils.equals(whereFrom, "1")) {
                // Two trailing spaces pad the city in mode "1", where onCreate removed the arrow
                // drawable.
                tvCity.setText(city + "  ");
            } else {
                tvCity.setText(city);
            }
            // The record is read twice and saved again with the same data object.
            LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
            loginBean.setData(SpUtils.getLoginRecordLandBean(this).getData());
            SpUtils.saveLoginRecordLand(this, loginBean);
            SpUtils.saveIdentity(this, "psychology");
        } else
            showToast(personalDataBean.getMsg());
    }

    @Override
    public void returnPhoto(SingleImageBean singleImageBean) {
        // First avatar step: the returned URL goes to postHead, and returnHead then reloads both
        // data sets.
        if (singleImageBean != null && singleImageBean.getCode() == 200) {
            headImage = singleImageBean.getData().getUrl();
            mPresenter.postHead(token, id, headImage);
        } else
            ToastUtils.showShortToast(this, singleImageBean.getMsg());
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean albumUploadBean) {
        // On 200 with data, collects the names of the items whose state is not "error" and then
        // calls postAddPic, even when the list is empty.
        if (albumUploadBean != null && albumUploadBean.getData() != null && albumUploadBean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> dataList = albumUploadBean.getData();
            imageString = "";
            imageList = new ArrayList<>();
            // Example: states ok, error, ok with vars a, b, c give imageString "a,c," and
            // imageList [a, c].
            for (int i = 0; i < dataList.size(); i++) {
                if (!TextUtils.equals(dataList.get(i).getState(), "error")) {
                    imageString += dataList.get(i).getVar() + ",";
                    imageList.add(dataList.get(i).getVar());
                }
            }
            if (imageList.size() != 0) {
                // The grid shows selectList, which onActivityResult set to the picker result.
                mPickerAdapter.setList(selectList);
                mPickerAdapter.notifyDataSetChanged();
            } else {
                // When every item failed, the first item's var is shown as the message.
                showToast(dataList.get(0).getVar());
            }
            mPresenter.postAddPic(token, id, imageList);
        } else
            showToast(albumUploadBean.getMsg());
    }

    @Override
    public void returnAddPic(BaseBean baseBean) {
        // On 200 clears imageList; mode "1" reruns postMust with status "add" so returnMust
        // reloads the data, while other modes reload directly.
        if (baseBean != null && baseBean.getCode() == 200) {
            imageList.clear();
            if (TextUtils.equals(whereFrom, "1")) {
                status = "add";
                mPresenter.postMust(token, id);
            } else {
                mPresenter.getCoach(token, id);
            }
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void returnHead(BaseBean baseBean) {
        // After a saved avatar, both user and coach data are reloaded so the head view and chat
        // profile update.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.getUser(token, id);
            mPresenter.getCoach(token, id);
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void returnDelPic(BaseBean baseBean) {
        // Shows the server message and reloads both data sets whatever the code is, so the grid
        // matches the server.
        showToast(baseBean.getMsg());
        mPresenter.getCoach(token, id);
        mPresenter.getUser(token, id);
    }

    private void initPictureSelector(Bundle savedInstanceState) {

        // Cache clearing happens only on a fresh start, not after recreation.
        if (savedInstanceState == null) {
            clearCache();
        }

        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        // Must run before the adapter and the pickers read mPictureParameterStyle and
        // mCropParameterStyle.
        getWeChatStyle();
        // Three columns with 8 dp spacing, converted to pixels by ScreenUtils.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, RecyclerView.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 8), false));
        mPickerAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        // On recreation, restores a grid list saved under "selectorList".
        if (savedInstanceState != null && null != savedInstanceState.getParcelableArrayList("selectorList")) {
            List<LocalMedia> mediaList = savedInstanceState.getParcelableArrayList("selectorList");
            mPickerAdapter.setList(mediaList);
        }
        // Caps the grid at maxSelectNum, which is 9.
        mPickerAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mPickerAdapter);
        mPickerAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mPickerAdapter.getData();
            // An empty list leaves nothing to preview; otherwise the item's mime type picks video,
            // audio or image preview.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case 2:
                        // 预览视频
                        PictureSelector.create(PersonalDataActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(PersonalDataActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(PersonalDataActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).isNotPreviewDownload(false).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Registered here and removed in onDestroy with the same action string.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Handles delete taps in the external image preview; that preview was opened on the adapter's
     * list, so the position is right only while selectList matches it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // 外部预览删除按钮回调
                    int position = intent.getExtras().getInt("position");
                    String selPicList = "" + selectList.get(position).getId();
                    // Sends the server id at that position to DelPicPresenter; returnDelPic
                    // reloads afterwards.
                    mDPresenter.postDelPic(token, id, Integer.valueOf(selPicList));
                    break;
            }
        }
    };

    /**
     * Builds multipart image parts from the grid's current media and sends them with
     * postAlbumUpload; with no parts it clears imageList instead.
     */
    private void initDeletePic() {
        params = new HashMap<>();
        for (LocalMedia media : mPickerAdapter.getData()) {
            // 图片路径
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            // Compressed media use the compressed file and videos use the raw file; other images
            // are shrunk by CompressImageUtil.radioImage.
            if (media.isCompressed()) {
                file = new File(media.getCompressPath());
            } else {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    if (PictureMimeType.isContent(media.getPath()))
                        file = new File(media.getAndroidQToPath());
                    else
                        file = new File(media.getPath());
                } else {
                    // For a content path the Android Q copy path is used, because a content URI is
                    // not a file path.
                    file = CompressImageUtil.radioImage(new File(PictureMimeType.isContent(media.getPath()) ?
                            media.getAndroidQToPath() : media.getPath()));
                }
            }
            RequestBody image =
                    RequestBody.create(MediaType.parse("image/*"), file);
            // Example: a.jpg gives key image[]";filename="a.jpg; two files with the same name
            // share a key, so the later one replaces the earlier.
            params.put("image[]\";filename=\"" + file.getName(), image);
        }
        if (params == null || params.size() == 0) {
            imageList.clear();
        } else {
            mPresenter.postAlbumUpload(params);
        }
    }

    /**
     * choose the photo from the camera.
     */
    final void chooseFromCamera() {
        // Multi mode opens the camera with the grid's current media preselected and a 9-item cap;
        // single mode omits both for the avatar.
        if (isMultiMode)
            startOpenCamera();
        else
            startOpenSingleCamera();
    }
    /**
     * choose the photo from the album.
     *
     */
    final void chooseFromAlbum() {
        // Passes the grid's current media as preselection, so the result under 188 contains old
        // items too; onActivityResult skips paths starting with http.
        PictureSelector.create(PersonalDataActivity.this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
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
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .selectionMode(multiple)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * choose the single photo from the album.
     *
     */
    final void chooseSingleFromAlbum() {
        // Same gallery without the preselection and without maxSelectNum; after a head click
        // multiple is 1, so one image returns for the avatar.
        PictureSelector.create(PersonalDataActivity.this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .selectionMode(multiple)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 is shared by the camera and gallery launches, and isMultiMode, set when
        // the chooser opened, picks the upload path.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (!isMultiMode) {
                if (selectList != null) {
                    // Avatar path: only the first result is used, and the compressed file is
                    // preferred over a shrunk copy.
                    headFilePath = selectList.get(0).getPath();
                    if (headFilePath != null && !TextUtils.isEmpty(headFilePath)) {
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = CompressImageUtil.radioImage(new File(PictureMimeType.isContent(headFilePath) ?
                                    selectList.get(0).getAndroidQToPath() : headFilePath));
                        }
                        // The part is named "image"; returnPhoto continues the chain with the
                        // returned URL.
                        MultipartBody.Part part = prepareFilePartForCall("image", file);
                        mPresenter.postPhoto(part);
                    }
                }
            } else {
                // Grid path: rebuilds params from the new selection only.
                params = new HashMap<>();
                for (LocalMedia media : selectList) {
                    // 图片路径
                    if (!TextUtils.isEmpty(media.getPath()) && !media.getPath().startsWith("http")) {
                        if (media.isCompressed()) {
                            file = new File(media.getCompressPath());
                        } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            if (PictureMimeType.isContent(media.getPath()))
                                file = new File(media.getAndroidQToPath());
                            else
                                file = new File(media.getPath());
                            // 以 MB 为单位的大小
                            double VideoSize = FileUtils.getFileOrFilesSize(PictureMimeType.isContent(media.getPath()) ?
                                    media.getAndroidQToPath() : media.getPath(), 3);
                            if (VideoSize > 3) {
                                showToast("小视频大小限制在3MB及以内");
                                return;
                            }
                            if (media.getDuration() > 15999) {
                                showToast("小视频时长限制在15s及以内");
                                return;
                            }
                        } else {
                            file = CompressImageUtil.radioImage(new File(PictureMimeType.isContent(media.getPath()) ?
                                    media.getAndroidQToPath() : media.getPath()));
                        }
                        // Only the body is kept; the map key carries the file name, URL-encoded,
                        // so "my pic.jpg" becomes "my+pic.jpg".
                        RequestBody image = prepareFilePartForCall(file.getName(), file).body();
                        try {
                            params.put("files[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), image);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // These logs run for every selected item, skipped ones included.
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
                // Sent even when params is empty, for example when every path started with http.
                mPresenter.postAlbumUpload(params);
            }
        }
        // The city picker reports a change with 11002, and user and coach data are then reloaded.
        if (requestCode == 10032 && resultCode == 11002) {
            mPresenter.getUser(token, id);
            mPresenter.getCoach(token, id);
        }
    }

    /**
     * Fills the picker and crop style objects that every PictureSelector launch here uses; the
     * crop style reuses isChangeStatusBarFontColor so both screens agree.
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
        // 相册右侧按钮字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信风格返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 已完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 预览界面文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面未选中时底部文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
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
     * 启动单独拍照
     */
    private void startOpenCamera() {
        //单独拍照
        PictureSelector.create(PersonalDataActivity.this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(multiple)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(60)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 启动单独拍照
     */
    private void startOpenSingleCamera() {
        //单独拍照
        PictureSelector.create(PersonalDataActivity.this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(multiple)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(60)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Reloads coach and user data for any posted RefreshBean with isRefresh true; ThreadMode.MAIN
     * delivers it on the UI thread, so views can be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        if (refreshBean.isRefresh()) {
            mPresenter.getCoach(token, id);
            mPresenter.getUser(token, id);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus registration and the preview-delete receiver added in onCreate, so
        // this destroyed activity stops getting their events.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Back is consumed here; other keys go to the default handling. In mode "1" back goes
     * through postMust with status "back" and finishes only after a 200. With any other whereFrom,
     * back does nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.equals(whereFrom, "1")) {
                status = "back";
                mPresenter.postMust(token, id);
            } else if (TextUtils.equals(whereFrom, "2")) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void upDateJMessageMyInfo(PersonalDataBean bean) {

        // The nickname, birthday, sex and head read here come from the coach data passed in.
        final PersonalDataBean.DataBean loginData = bean.getData();
        UserInfo myInfo = JMessageClient.getMyInfo();
        // Nothing is updated when there is no local chat user or no data.
        if (myInfo != null && loginData != null) {
            if (!TextUtils.isEmpty(loginData.getNickname())) {
                myInfo.setNickname(EmojiUtils.decode(loginData.getNickname()));
            }
            if (!TextUtils.isEmpty(loginData.getBirthday())) {
                myInfo.setBirthday(DateUtils.getToLong(loginData.getBirthday()));
            }
            if (!TextUtils.isEmpty(loginData.getSex())) {
                // "2" or "女" sets female and "1" or "男" sets male; any other value leaves the
                // gender unchanged.
                if (TextUtils.equals(loginData.getSex(), "2") || TextUtils.equals(loginData.getSex(), "女")) {
                    myInfo.setGender(UserInfo.Gender.female);
                } else if (TextUtils.equals(loginData.getSex(), "1") || TextUtils.equals(loginData.getSex(), "男")) {
                    myInfo.setGender(UserInfo.Gender.male);
                }
            }
            // Field.all sends every field of myInfo; the callback only logs success or the
            // message.
            JMessageClient.updateMyInfo(UserInfo.Field.all, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int status, String msg) {
                    if (status == 0) {
                        Log.e(TAG, "极光账号信息更新成功");
                    } else {
                        Log.e(TAG, msg);
                    }
                }
            });
            // Download, save and avatar update run on a separate thread; the file is named
            // <current millis>.jpg, and the callback only logs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(loginData.getHead())) {
                        Bitmap returnBitMap = CompressImageUtil.returnBitMap(loginData.getHead());
                        // 以时间戳命名头像文件
                        String picPath = CompressImageUtil.saveFile(PersonalDataActivity.this, returnBitMap, System.currentTimeMillis() + ".jpg");
                        JMessageClient.updateUserAvatar(picPath, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String msg) {
                                if (status == 0) {
                                    Log.e(TAG, "极光账号头像更新成功");
                                } else {
                                    Log.e(TAG, msg);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * @param partName @Multipart注解所传值
     */
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            try {
                //构建RequestBody
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                //构建MultipartBody.Part
                MultipartBody.Part mPart = MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
                return mPart;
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
        // Deletes the picker cache only when storage permission is granted; otherwise it requests
        // the permission with code 1 and leaves the cache.
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * The unchecked cast lets onViewClicked rethrow any Throwable from the aspect without
     * declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
