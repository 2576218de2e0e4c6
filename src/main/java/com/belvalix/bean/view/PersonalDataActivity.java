/*
 * Shows and edits the signed-in user's own profile and the criteria for the friends they seek.
 * initView takes token and uid from the stored login record and fetches the profile; returnUserGet
 * then fetches the criteria and returnFriendsGet closes the loading dialog, and successful edits
 * re-enter this chain. Each tap in onViewClicked records its target in status (own field), mStatus
 * (criteria field) and modifyType, then opens a wheel, text dialog, city picker or photo flow
 * whose confirm handler or onActivityResult branch reads those fields to choose the request.
 * Photos pass through picker, compression and upload before a card or avatar update keyed by
 * image.
 */
package com.belvalix.bean.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.CycleWheelViews;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.AllConditionContract;
import com.belvalix.bean.contract.PersonalInfoContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.AllConditionPresenter;
import com.belvalix.bean.presenter.PersonalInfoPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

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

/**
 * Acts as the view for both presenters it creates: PersonalInfoPresenter requests come back in
 * returnUserGet, returnUserModify, returnUserCard, returnPhoto, returnFriendsGet and
 * returnFriendsModify, while the option-list requests sent through aPresenter from onViewClicked
 * are answered by the returnHeight, returnEducation and similar callbacks further down.
 */
public class PersonalDataActivity extends MyBaseActivity implements PersonalInfoContract.View,AllConditionContract.View{

    /**
     * Log tag for the picker diagnostics written at the end of the image branch in
     * onActivityResult.
     */
    private static final String TAG = "PersonalDataActivity";
    /**
     * Round avatar; returnUserGet loads headImage into it with image_touxiang as placeholder and
     * error image, and three different views route their taps to the avatar branch of
     * onViewClicked.
     */
    @BindView(R.id.personal_data_cimg_head)
    CircleImageView imgHead;
    /**
     * Shows the self-description after EmojiUtils decoding; its current text is what the edit tap
     * hands to MakeFriendsDesActivity as "content".
     */
    @BindView(R.id.personal_data_tv_des)
    TextView tvDes;
    /**
     * Own-profile rows from here down to the blood type are filled by returnUserGet and are also
     * the source the select and input dialogs read to preselect or prefill the current value.
     */
    @BindView(R.id.personal_data_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.personal_data_tv_age)
    TextView tvAge;
    @BindView(R.id.personal_data_tv_place)
    TextView tvPlace;
    @BindView(R.id.personal_data_tv_income)
    TextView tvIncome;
    @BindView(R.id.personal_data_tv_education)
    TextView tvEducation;
    @BindView(R.id.personal_data_tv_height)
    TextView tvHeight;
    @BindView(R.id.personal_data_tv_weight)
    TextView tvWeight;
    @BindView(R.id.personal_data_tv_industry)
    TextView tvIndustry;
    @BindView(R.id.personal_data_tv_car)
    TextView tvCar;
    @BindView(R.id.personal_data_tv_housing)
    TextView tvHousing;
    @BindView(R.id.personal_data_tv_registered_residence)
    TextView tvRegisteredResidence;
    @BindView(R.id.personal_data_tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.personal_data_tv_nation)
    TextView tvNation;
    @BindView(R.id.personal_data_tv_university)
    TextView tvUniversity;
    @BindView(R.id.personal_data_tv_company)
    TextView tvCompany;
    @BindView(R.id.personal_data_tv_position)
    TextView tvPosition;
    @BindView(R.id.personal_data_tv_married)
    TextView tvMarried;
    @BindView(R.id.personal_data_tv_children)
    TextView tvChildren;
    @BindView(R.id.personal_data_tv_blood_type)
    TextView tvBloodType;
    /**
     * Three card photo slots; each shows add_h while loading or when its URL cannot be loaded, so
     * an empty slot reads as an add button.
     */
    @BindView(R.id.personal_data_img_one)
    ImageView imgOne;
    @BindView(R.id.personal_data_img_two)
    ImageView imgTwo;
    @BindView(R.id.personal_data_img_three)
    ImageView imgThree;
    /**
     * Criteria rows from here on are filled by returnFriendsGet; some of them show an empty text
     * with a grey hint when the server value means no restriction.
     */
    @BindView(R.id.personal_data_tv_making_friends_age)
    TextView tvMakingFriendsAge;
    @BindView(R.id.personal_data_tv_making_friends_education)
    TextView tvMakingFriendsEducation;
    @BindView(R.id.personal_data_tv_making_friends_height)
    TextView tvMakingFriendsHeight;
    @BindView(R.id.personal_data_tv_making_friends_place)
    TextView tvMakingFriendsPlace;
    @BindView(R.id.personal_data_tv_making_friends_income)
    TextView tvMakingFriendsIncome;
    @BindView(R.id.personal_data_tv_making_friends_weight)
    TextView tvMakingFriendsWeight;
    @BindView(R.id.personal_data_tv_making_friends_registered_residence)
    TextView tvMakingFriendsRegisteredResidence;
    /**
     * Shared by every activity launch in onViewClicked; only the latest launch's intent is kept.
     */
    private Intent intent;
    /**
     * Fetches the option lists behind the wheel dialogs; created in initView only when a login
     * record is stored.
     */
    private AllConditionPresenter aPresenter;
    /**
     * Sends profile, criteria and photo requests; created together with aPresenter, so both exist
     * or neither does.
     */
    private PersonalInfoPresenter mPresenter;
    public static final int REQUEST_CODE_SELECT=100;
    /**
     * Result of the last picker run; only its first entry is read, matching the single-selection
     * mode used by both picker builders.
     */
    private List<LocalMedia> selectList;
    /**
     * uid and token come from the stored login record in initView and go along with every
     * presenter request.
     */
    private int uid;
    private String token;
    /**
     * Self-description as last returned by MakeFriendsDesActivity, EmojiUtils-encoded when
     * non-empty; returnUserGet reads the server value into a local of the same name and leaves
     * this field alone.
     */
    private String listen;
    /**
     * Server key of the own-profile field being edited, such as "height" or "head"; blanked while
     * a criteria item is edited so shared handlers match only one side. Confirm handlers branch on
     * it and pass it as the field key.
     */
    private String status;
    /**
     * Avatar URL, set from the profile fetch and from a finished upload; passed to
     * FriendImpressionActivity and ModifyPhotoActivity.
     */
    private String headImage;
    /**
     * Server URLs of the card photos. A slot whose URL and local path are both empty opens the
     * camera or album chooser on tap; otherwise the tap opens ModifyPhotoActivity.
     */
    private String oneImage,twoImage,threeImage;
    private String mPosition;
    /**
     * Each option-list field keeps a pair: the display text, written to its row, and the id of the
     * wheel choice, which is what the server receives. Both are overwritten by the wheel listener
     * as the user scrolls.
     */
    private String education;
    private int educationId;
    private String earns;
    private int earnsId;
    private String height;
    private int heightId;
    private String housing;
    private int housingId;
    private String nation;
    private int nationId;
    private String marital;
    private int maritalId;
    private String children;
    private int childrenId;
    private String blood;
    private int bloodId;
    private String car;
    private int carId;
    private String industry;
    private int industryId;
    /**
     * "1" for own-profile edits and "2" for criteria edits, set by onViewClicked before the editor
     * opens. The nickname, description and photo taps do not set it, so it keeps the value from
     * the previous tap.
     */
    private String modifyType;
    private int positionId;
    /**
     * Criteria age bounds: the strings come from splitting the server text or from the range
     * wheels, and the ids from the wheels are what postFriendsModify sends.
     */
    private String lowAge;
    private String highAge;
    private int lowAgeId;
    private int highAgeId;
    /**
     * Server key of the criteria field being edited, such as "age" or "habitation"; blanked while
     * an own-profile field is edited.
     */
    private String mStatus;
    /**
     * Criteria height bounds, split from the server range text or set by the range wheels; the ids
     * are sent, the strings shown.
     */
    private String lowHeight;
    private String highHeight;
    private int lowHeightId;
    private int highHeightId;
    private String lowIncome;
    private String highIncome;
    private int lowIncomeId;
    private int highIncomeId;
    /**
     * Wheel index to preselect, -1 when no label matched; each select dialog resets it before
     * searching.
     */
    private int showPosition=-1;
    /**
     * Own native-place and household-registration city names and the ids returned by the city
     * picker.
     */
    private String nativeX,registered;
    private int nativeXId,registeredId;
    private String habitation;
    private int habitationId;
    /**
     * Criteria cities, shown in their rows and passed to AllCityActivity as the "city" extra so
     * the picker starts from the current value.
     */
    private String fHabitation;
    private String fRegistered;
    /**
     * Title of the current input dialog, chosen per field key in showInputDialog.
     */
    private String title;
    private Map<String, RequestBody> params;
    private List<String> imageList=new ArrayList<>();
    /**
     * File last prepared for upload: the picker's compressed output or the result of
     * CompressImageUtils.radioImage.
     */
    private File file;
    /**
     * Local paths of images picked per slot. Recorded before uploading, so a slot counts as filled
     * even while the request is in flight; returnUserCard failure and the delete dialog clear
     * them.
     */
    private String oneFilePath,twoFilePath,threeFilePath,headFilePath;
    /**
     * Camera-or-album chooser; kept in a field so its button listeners can dismiss it.
     */
    private CustomDialog selDialog;
    /**
     * The open text-input dialog, shared by the three input dialogs so that inputMethod can find
     * the focused field whose keyboard it hides.
     */
    private CustomDialog mInputDialog;
    /**
     * Photo slot the current flow targets: "1" to "3" for card photos, "4" for the avatar. Set on
     * tap and read again when the picker, upload and card results come back, so a new tap in
     * between redirects them.
     */
    private String image;

    /**
     * The layout has to be set before ButterKnife binds the fields, and the picker styles are
     * built here once, before any tap can open the picker; initView then starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        initPictureSelector(savedInstanceState);
        initView();
    }
    private void initView()
    {
        // Title bar setup: back button, a provisional title built from the "name" extra, and the
        // right-hand button; the launch intent must carry that extra.
        setIvBack();
        String name = getIntent().getExtras().getString("name");
        setTvTitle(name+"的资料");
        getTvPlusRight().setText("好友印象");
        // Opens FriendImpressionActivity with the current avatar URL, which stays null until the
        // first profile fetch has returned.
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("head",headImage);
                goActivity(bundle,FriendImpressionActivity.class);
            }
        });
        // Everything that talks to the server depends on this record; the presenters and the first
        // fetch are set up only when it exists.
        if (SpUtils.getLoginRecordLandBean(PersonalDataActivity.this)!= null){
            token= SpUtils.getLoginRecordLandBean(PersonalDataActivity.this).getData().getToken();
            uid= SpUtils.getLoginRecordLandBean(PersonalDataActivity.this).getData().getId();
            aPresenter = new AllConditionPresenter(this);
            mPresenter = new PersonalInfoPresenter(this);
            // The loading dialog opened here stays up through the chained profile and criteria
            // fetches and is closed in returnFriendsGet.
            showLoadingDialog();
            mPresenter.postUserGet(token,uid);
        }
    }
    /**
     * After a successful field update the whole profile is fetched again, which then refetches the
     * criteria and closes the loading dialog; a failure shows the server message and closes it at
     * once.
     */
    @Override
    public void returnUserModify(PersonalBean bean) {
        if (bean!=null&&bean.getCode()==200){
            mPresenter.postUserGet(token,uid);
        }else {
            showToast(bean.getMsg());
           closeLoadingDialog();
        }
    }

    /**
     * Result of setting or clearing a card photo. On success the profile is refetched; on failure
     * the slot named by image loses both its local path and its URL, so the next tap on it opens
     * the chooser again.
     */
    @Override
    public void returnUserCard(PersonalBean bean) {
        ToastUtils.showLong(bean.getMsg());
        if (bean!=null && bean.getCode()==200){
            mPresenter.postUserGet(token,uid);
        }else {
            if (TextUtils.equals(image,"1")){
                oneFilePath="";
                oneImage = "";
            }else if (TextUtils.equals(image,"2")){
               twoFilePath="";
               twoImage = "";
            }else if (TextUtils.equals(image,"3")){
                threeFilePath="";
                threeImage = "";
            }
            closeLoadingDialog();
        }
    }

    /**
     * Copies the fetched profile into fields and rows. Values that later dialogs compare with or
     * edit (education, earns, height, cities, photo URLs) go into fields; the rest stay local.
     * Whatever the outcome, the criteria fetch follows when the presenter exists, and that fetch
     * closes the loading dialog.
     */
    @Override
    public void returnUserGet(PersonalBean bean) {
        if (bean!=null&&bean.getCode()==200){
            PersonalBean.DataBean data = bean.getData();
            int age = data.getAge();
            data.getBirthday();
            String nickname = data.getNickname();
            data.getId();
            blood = data.getBlood();
            car = data.getCar();
            children = data.getChildren();
            String company = data.getCompany();
            earns = data.getEarns();
            education = data.getEducation();
            data.getGender();
            habitation = data.getHabitation();
            headImage = data.getHead();
            height = data.getHeight();
            housing = data.getHousing();
            industry = data.getIndustry();
            String listen = data.getListen();
            marital = data.getMarital();
            nation = data.getNation();
            nativeX = data.getNativeX();
            mPosition = data.getPosition();
            String school = data.getSchool();
            String weight = data.getWeight();
            registered = data.getRegistered();
            oneImage = data.getPic_one();
            twoImage = data.getPic_two();
            threeImage = data.getPic_three();
            // Each card slot and the avatar fall back to their placeholder image when the URL is
            // null or fails to load.
            Glide.with(PersonalDataActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.add_h)
                            .placeholder(R.mipmap.add_h))
                    .load(oneImage).into(imgOne);
            Glide.with(PersonalDataActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.add_h)
                            .placeholder(R.mipmap.add_h))
                    .load(twoImage).into(imgTwo);
            Glide.with(PersonalDataActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.add_h)
                            .placeholder(R.mipmap.add_h))
                    .load(threeImage).into(imgThree);
            Glide.with(PersonalDataActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.image_touxiang)
                            .placeholder(R.mipmap.image_touxiang))
                    .load(headImage).into(imgHead);
            // The stored login record is rewritten with the new avatar URL, so anything else
            // reading that record sees the change; the record is expected to still exist as it did
            // in initView.
            LoginBean loginRecordLandBean = SpUtils.getLoginRecordLandBean(PersonalDataActivity.this);
            loginRecordLandBean.getData().setHead(headImage);
            SpUtils.saveLoginRecordLand(PersonalDataActivity.this,loginRecordLandBean);
            // Age arrives as a number and is shown with a suffix, e.g. 25 is displayed as "25岁".
            tvAge.setText(age+"岁");
            // The server keeps the nickname EmojiUtils-encoded; only non-empty values are decoded,
            // and the decoded text also replaces the provisional title.
            if (!TextUtils.isEmpty(nickname)){
                nickname = EmojiUtils.decode(nickname);
            }
            tvNickname.setText(nickname);
            setTvTitle(nickname+"的资料");
            tvPlace.setText(habitation);
            // Income labels may carry a CR LF pair, which is stripped for display, e.g.
            // "5000-8000\r\n" shows as "5000-8000"; the field keeps the text as received.
            if (!TextUtils.isEmpty(earns)){
                if (earns.contains("\r\n")){
                    tvIncome.setText(earns.replace("\r\n",""));
                }else {
                    tvIncome.setText(earns);
                }
            }else {
                tvIncome.setText(earns);
            }
            tvHeight.setText(height);
            tvWeight.setText(weight);
            tvEducation.setText(education);
            tvIndustry.setText(industry);
            tvCar.setText(car);
            tvHousing.setText(housing);
            tvNativePlace.setText(nativeX);
            tvNation.setText(nation);
            tvUniversity.setText(school);
            tvCompany.setText(company);
            tvPosition.setText(mPosition);
            tvMarried.setText(marital);
            tvChildren.setText(children);
            tvBloodType.setText(blood);
            // The description is decoded the same way as the nickname; an empty or null value is
            // shown as it is.
            String decode = "";
            if (!TextUtils.isEmpty(listen)){
                decode = EmojiUtils.decode(listen);
            }else {
                decode=listen;
            }
            tvDes.setText(decode);
            tvRegisteredResidence.setText(registered);
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        // The criteria fetch runs even after a failed profile fetch, and its callback is what
        // closes the loading dialog.
        if (mPresenter!=null){
            mPresenter.postFriendsGet(token,uid);
        }else
        {
            closeLoadingDialog();
        }
    }

    /**
     * Second step of an upload: the server answers with a URL for the file, and image decides its
     * use. Slots "1" to "3" become card photos named "one", "two" and "three" through
     * postUserCard; slot "4" becomes the avatar through postUserModify with status, which the
     * avatar tap set to "head". Failure closes the loading dialog here.
     */
    @Override
    public void returnPhoto(SingleImageBean bean) {
        if (bean!=null && bean.getCode()==200){
            if (TextUtils.equals(image,"1")){
                oneImage = bean.getData().getUrl();
                mPresenter.postUserCard(token,uid,"one",oneImage);
            }else if (TextUtils.equals(image,"2")){
                twoImage = bean.getData().getUrl();
                mPresenter.postUserCard(token,uid,"two",twoImage);
            }else if (TextUtils.equals(image,"3")){
                threeImage = bean.getData().getUrl();
                mPresenter.postUserCard(token,uid,"three",threeImage);
            }else if (TextUtils.equals(image,"4")){
                headImage = bean.getData().getUrl();
                mPresenter.postUserModify(token,uid,status,headImage);
            }
        }else {
            showToast(bean.getMsg());
            closeLoadingDialog();
        }
    }

    /**
     * Fills the criteria rows and splits the age and height ranges into low and high parts for
     * later use. Closes the loading dialog at the end in every branch, ending the fetch chain that
     * any profile or criteria change starts.
     */
    @Override
    public void returnFriendsGet(PersonalBean bean) {
        if (bean!=null&&bean.getCode()==200){
            if (bean.getData()!=null){
                PersonalBean.DataBean data = bean.getData();
                String f_age = data.getF_age();
                String f_education = data.getF_education();
                fHabitation = data.getF_habitation();
                String f_height = data.getF_height();
                String f_income = data.getF_income();
                String f_weight = data.getF_weight();
                fRegistered = data.getF_registered();
                tvMakingFriendsAge.setText(f_age);
                // A "不限" value leaves the row text empty and shows it as a grey hint instead; with
                // an empty row the select dialog then falls back to its default label.
                if (TextUtils.equals(f_education,"不限")){
                    tvMakingFriendsEducation.setText("");
                    tvMakingFriendsEducation.setHint("不限");
                    tvMakingFriendsEducation.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsEducation.setText(f_education);
                }
                // For height, "不限-不限" marks both bounds as unrestricted and is handled the same
                // way as a single "不限".
                if (TextUtils.equals(f_height,"不限-不限")){
                    tvMakingFriendsHeight.setText("");
                    tvMakingFriendsHeight.setHint("不限");
                    tvMakingFriendsEducation.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsHeight.setText(f_height);
                }
                if (TextUtils.equals(f_income,"不限")){
                    tvMakingFriendsIncome.setText("");
                    tvMakingFriendsIncome.setHint("不限");
                    tvMakingFriendsIncome.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsIncome.setText(f_income);
                }
                if (TextUtils.equals(fHabitation,"不限")){
                    tvMakingFriendsPlace.setText("");
                    tvMakingFriendsPlace.setHint("不限");
                    tvMakingFriendsPlace.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsPlace.setText(fHabitation);
                }
                tvMakingFriendsWeight.setText(f_weight);
                tvMakingFriendsRegisteredResidence.setText(fRegistered);
                // Ranges arrive as "low-high", e.g. "20-30" gives lowAge "20" and highAge "30". A
                // value without a hyphen sets both to empty, while an empty value leaves the
                // previous bounds untouched.
                if (!TextUtils.isEmpty(f_age)){
                    if (f_age.contains("-")){
                        lowAge = f_age.split("-")[0];
                        highAge = f_age.split("-")[1];
                    }else {
                        lowAge="";
                        highAge="";
                    }
                }
                // Height splits the same way; if either bound is "不限", e.g. "不限-180cm", the row is
                // emptied again and shows only the hint.
                if (!TextUtils.isEmpty(f_height)){
                    if (f_height.contains("-")){
                        lowHeight = f_height.split("-")[0];
                        highHeight = f_height.split("-")[1];
                        if (TextUtils.equals(lowHeight,"不限") || TextUtils.equals(highHeight,"不限")){
                            tvMakingFriendsHeight.setText("");
                            tvMakingFriendsHeight.setHint("不限");
                            tvMakingFriendsHeight.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                        }
                    }else {
                        lowHeight="";
                        highHeight="";
                    }
                }

            }

        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * A successful criteria update refetches the criteria, and that callback closes the loading
     * dialog; failure shows the message and closes it here.
     */
    @Override
    public void returnFriendsModify(BaseBean bean) {
        if (bean!=null&&bean.getCode()==200){
            mPresenter.postFriendsGet(token,uid);
        }else {
            ToastUtils.showLong(bean.getMsg());
            closeLoadingDialog();
        }
    }

    /**
     * Dispatches on the request code of the launch: 11001 is used with AllCityActivity, 11003 with
     * MakeFriendsDesActivity, 10032 with ModifyPhotoActivity and 188 with both picker builders.
     * Each branch acts only on one result code, so any other result, including a cancel, changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==11001){
            if (resultCode==11002){
                showLoadingDialog();
                // modifyType tells which side the picked city belongs to. "1" edits the own
                // profile, keyed by status; "2" edits the criteria, keyed by mStatus, whose cities
                // are kept in fHabitation and fRegistered. The server gets the city id and the
                // view gets the city name.
                if (TextUtils.equals(modifyType,"1")){
                    if (TextUtils.equals(status,"habitation")){
                        habitationId = data.getExtras().getInt("id");
                        habitation = data.getExtras().getString("selectCity");
                        tvPlace.setText(habitation);
                        mPresenter.postUserModify(token,uid,status,""+habitationId);
                    }else if (TextUtils.equals(status,"native")){
                        nativeXId = data.getExtras().getInt("id");
                        nativeX = data.getExtras().getString("selectCity");
                        tvNativePlace.setText(nativeX);
                        mPresenter.postUserModify(token,uid,status,""+nativeXId);
                    }else if (TextUtils.equals(status,"registered")){
                        registeredId = data.getExtras().getInt("id");
                        registered = data.getExtras().getString("selectCity");
                        tvRegisteredResidence.setText(registered);
                        mPresenter.postUserModify(token,uid,status,""+registeredId);
                    }
                }else if (TextUtils.equals(modifyType,"2")){
                    if (TextUtils.equals(mStatus,"registered")){
                        fRegistered = data.getExtras().getString("selectCity");
                        tvMakingFriendsRegisteredResidence.setText(fRegistered);
                        // postFriendsModify takes either a single value, here the city id, or a
                        // low and high pair, with null in the unused slots; the row shows the city
                        // name.
                        mPresenter.postFriendsModify(token,uid,mStatus,""+data.getExtras().getInt("id"),null,null);
                    }else if (TextUtils.equals(mStatus,"habitation")){
                        fHabitation = data.getExtras().getString("selectCity");
                        tvMakingFriendsPlace.setText(fHabitation);
                        mPresenter.postFriendsModify(token,uid,mStatus,""+data.getExtras().getInt("id"),null,null);
                    }
                }
            }
        }else if (requestCode==11003){
            if (resultCode==11004){
                // The description editor returns plain text; it is EmojiUtils-encoded before
                // sending, matching the decoding done on display, and sent under status, which the
                // edit tap set to "listen".
                listen = data.getExtras().getString("content");
                if (!TextUtils.isEmpty(listen)){
                    listen = EmojiUtils.encode(listen);
                }
                showLoadingDialog();
                mPresenter.postUserModify(token,uid, status, ""+listen);
            }
        }else if (requestCode==10032){
            // ModifyPhotoActivity reports a change with 10047, upon which the profile and, through
            // the chain, the criteria are simply refetched.
            if (resultCode==10047){
                mPresenter.postUserGet(token,uid);
            }
        }
        else {
            // 图片选择结果回调
            if (resultCode == RESULT_OK && requestCode == 188) {
                // Only the first picked item is used; an empty or missing result returns before
                // the loading dialog appears.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || selectList.size() == 0) {
                    return;
                }else {
                    showLoadingDialog();
                    // The four slot branches do the same work: take the picker's compressed file
                    // if it has one; otherwise use the Android Q copy for a content-URI path or
                    // the plain path, and shrink that file with CompressImageUtils.radioImage. The
                    // file then goes up as the "image" form part and returnPhoto takes over.
                    if (TextUtils.equals(image,"1")){
                        // The local path is stored before the upload starts, so the slot reads as
                        // filled at once; returnUserCard clears it again if the card update fails.
                        oneFilePath = selectList.get(0).getPath();
                        if (!TextUtils.isEmpty(oneFilePath)){
                            if (selectList.get(0).isCompressed()) {
                                file = new File(selectList.get(0).getCompressPath());
                            } else {
                                String path;
                                // A content-URI path cannot back a File, so the picker's Android Q
                                // path is used for it instead.
                                if (PictureMimeType.isContent(selectList.get(0).getPath())) {
                                    path = selectList.get(0).getAndroidQToPath();
                                } else {
                                    path = selectList.get(0).getPath();
                                }
                                // 压缩
                                file = new File(path);
                                file = CompressImageUtils.radioImage(file);
                            }
                            MultipartBody.Part part = prepareFilePartForCall("image",file);
                            showLoadingDialog();
                            mPresenter.postPhoto(part);
                        }
                    }else if (TextUtils.equals(image,"2")){
                        twoFilePath = selectList.get(0).getPath();
                        if (!TextUtils.isEmpty(twoFilePath)){
                            if (selectList.get(0).isCompressed()){
                                file = new File(selectList.get(0).getCompressPath());
                            }else {
                                String path;
                                if (PictureMimeType.isContent(selectList.get(0).getPath())) {
                                    path = selectList.get(0).getAndroidQToPath();
                                } else {
                                    path = selectList.get(0).getPath();
                                }
                                // 压缩
                                file = new File(path);
                                file = CompressImageUtils.radioImage(file);
                            }
                            MultipartBody.Part part = prepareFilePartForCall("image",file);
                        showLoadingDialog();
                        mPresenter.postPhoto(part);
                        }
                    }else if (TextUtils.equals(image,"3")){
                        threeFilePath = selectList.get(0).getPath();
                        if (!TextUtils.isEmpty(threeFilePath)){
                            if (selectList.get(0).isCompressed()){
                                file = new File(selectList.get(0).getCompressPath());
                            }else {
                                String path;
                                if (PictureMimeType.isContent(threeFilePath)) {
                                    path = selectList.get(0).getAndroidQToPath();
                                } else {
                                    path = threeFilePath;
                                }
                                // 压缩
                                file = new File(path);
                                file = CompressImageUtils.radioImage(file);
                            }
                            MultipartBody.Part part = prepareFilePartForCall("image",file);
                            showLoadingDialog();
                            mPresenter.postPhoto(part);
                        }
                    }else if (TextUtils.equals(image,"4")){
                        // Avatar branch: same preparation as the card slots, and returnPhoto
                        // routes the resulting URL to postUserModify rather than postUserCard.
                        headFilePath = selectList.get(0).getPath();
                        if (!TextUtils.isEmpty(headFilePath)){
                            if (selectList.get(0).isCompressed()){
                                file = new File(selectList.get(0).getCompressPath());
                            }else {
                                String path;
                                if (PictureMimeType.isContent(headFilePath)) {
                                    path = selectList.get(0).getAndroidQToPath();
                                } else {
                                    path = headFilePath;
                                }
                                // 压缩
                                file = new File(path);
                                file = CompressImageUtils.radioImage(file);
                            }
                            MultipartBody.Part part = prepareFilePartForCall("image",file);
                            showLoadingDialog();
                            mPresenter.postPhoto(part);
                        }
                    }
                    // Diagnostic dump of the first picked item's flags and paths, written for
                    // every non-empty result whatever the slot.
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
        }
    }
    /**
     * Each tap records what is being edited before opening its editor: status names an own-profile
     * field and mStatus a criteria field, and the other one is blanked so the shared dialog
     * callbacks match only one branch. modifyType tells handlers shared by both sides, such as the
     * city result and the education or income wheels, which side to update.
     */
    @OnClick({R.id.personal_data_tv_edit,R.id.personal_data_cimg_head,R.id.personal_data_ll_head,R.id.personal_data_tv_head,R.id.personal_data_ll_nickname,R.id.personal_data_tv_nickname,
            R.id.personal_data_ll_place,R.id.personal_data_ll_income,R.id.personal_data_ll_education,R.id.personal_data_ll_height,R.id.personal_data_ll_weight,R.id.personal_data_ll_industry,
            R.id.personal_data_ll_car,R.id.personal_data_ll_housing,R.id.personal_data_ll_registered_residence,R.id.personal_data_ll_native_place,R.id.personal_data_ll_nation,
            R.id.personal_data_ll_university,R.id.personal_data_ll_company,R.id.personal_data_ll_position,R.id.personal_data_ll_married,R.id.personal_data_ll_children,
            R.id.personal_data_ll_blood_type,R.id.personal_data_ll_image1,R.id.personal_data_ll_image2,R.id.personal_data_ll_image3, R.id.personal_data_ll_making_friends_age,
            R.id.personal_data_ll_making_friends_education,R.id.personal_data_ll_making_friends_height,R.id.personal_data_ll_making_friends_place,R.id.personal_data_ll_making_friends_income,
            R.id.personal_data_ll_making_friends_weight,R.id.personal_data_ll_making_friends_registered_residence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_data_tv_nickname:
            case R.id.personal_data_ll_nickname:
                // The nickname goes through its own dialog, which sends directly and does not read
                // modifyType.
                status="nickname";
                mStatus= "";
                showInputDialog();
                break;
            case R.id.personal_data_ll_place:
                modifyType="1";
                status="habitation";
                mStatus= "";
                // City edits pass the current name so the picker can start from it; the result
                // returns under 11001 and is applied according to modifyType and status.
                intent = new Intent(PersonalDataActivity.this, AllCityActivity.class);
                intent.putExtra("city",habitation);
                startActivityForResult(intent,11001);
                break;
            case R.id.personal_data_ll_registered_residence:
                modifyType="1";
                status="registered";
                mStatus= "";
                intent = new Intent(PersonalDataActivity.this, AllCityActivity.class);
                intent.putExtra("city",registered);
                startActivityForResult(intent,11001);
                break;
            case R.id.personal_data_ll_native_place:
                modifyType="1";
                status="native";
                mStatus= "";
                intent = new Intent(PersonalDataActivity.this, AllCityActivity.class);
                intent.putExtra("city",nativeX);
                startActivityForResult(intent,11001);
                break;
            // Option-list taps only request the list here; the matching return callback opens the
            // wheel once the data arrives and closes the loading dialog either way.
            case R.id.personal_data_ll_income:
                modifyType="1";
                status="earns";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postIncome();
                break;
            case R.id.personal_data_ll_education:
                modifyType="1";
                status="education";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postEducation();
                break;
            case R.id.personal_data_ll_height:
                modifyType="1";
                status="height";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postHeight();
                break;
            case R.id.personal_data_ll_weight:
                modifyType="1";
                status="weight";
                mStatus= "";
                // Weight is typed rather than picked, in the three-digit numeric input dialog.
                showInputDialog(status);
                break;
            case R.id.personal_data_ll_industry:
                modifyType="1";
                status="industry";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postIndustry();
                break;
            case R.id.personal_data_ll_car:
                modifyType="1";
                status="car";
                mStatus= "";
                // The car options are built locally with ids 1 and 2, so no request and no loading
                // dialog are involved; the wheel opens right away.
                List<ConditionBean.DataBean> dataBeans =new ArrayList<>();
                dataBeans.add(new ConditionBean.DataBean(1,"已购"));
                dataBeans.add(new ConditionBean.DataBean(2,"未购"));
                showSelectDialog(dataBeans);
                break;
            case R.id.personal_data_ll_housing:
                modifyType="1";
                status="housing";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postHousing();
                break;
            case R.id.personal_data_ll_nation:
                modifyType="1";
                status="nation";
                mStatus= "";
                showLoadingDialog();
                aPresenter.postNation();
                break;
            case R.id.personal_data_ll_university:
                // School and company are free text, each limited to fifteen characters in the
                // input dialog.
                status="school";
                mStatus= "";
                modifyType="1";
                showInputDialog(status);
                break;
            case R.id.personal_data_ll_company:
                status="company";
                mStatus= "";
                modifyType="1";
                showInputDialog(status);
                break;
            case R.id.personal_data_ll_position:
                status="position";
                mStatus= "";
                modifyType="1";
                showLoadingDialog();
                aPresenter.postPosition();
                break;
            case R.id.personal_data_ll_married:
                status="marital";
                mStatus= "";
                modifyType="1";
                showLoadingDialog();
                aPresenter.postMarital();
                break;
            case R.id.personal_data_ll_children:
                status="children";
                mStatus= "";
                modifyType="1";
                showLoadingDialog();
                aPresenter.postChildren();
                break;
            case R.id.personal_data_ll_blood_type:
                status="blood";
                mStatus= "";
                modifyType="1";
                showLoadingDialog();
                aPresenter.postBlood();
                break;
            case R.id.personal_data_ll_making_friends_age:
                status="";
                mStatus="age";
                modifyType="2";
                showLoadingDialog();
                // Criteria age exists only as a range, so returnAge always opens the two-wheel
                // dialog.
                aPresenter.postAge();
                break;
            case R.id.personal_data_ll_making_friends_education:
                status="";
                mStatus="education";
                modifyType="2";
                showLoadingDialog();
                aPresenter.postEducation();
                break;
            case R.id.personal_data_ll_making_friends_height:
                status="";
                mStatus="height";
                modifyType="2";
                showLoadingDialog();
                // The height list is the same as for the own height; modifyType "2" makes
                // returnHeight open the range dialog instead of the single wheel.
                aPresenter.postHeight();
                break;
            case R.id.personal_data_ll_making_friends_income:
                status="";
                mStatus="income";
                modifyType="2";
                showLoadingDialog();
                aPresenter.postIncome();
                break;
            case R.id.personal_data_ll_making_friends_weight:
                status="";
                mStatus="weight";
                modifyType="2";
                // Criteria weight is entered as two numbers in the range input dialog, with no
                // server list.
                showSectionInputDialog();
                break;

            case R.id.personal_data_ll_making_friends_place:
                status="";
                mStatus="habitation";
                modifyType="2";
                // Criteria city edits reuse the city picker with request code 11001; modifyType
                // "2" and mStatus route the result to the criteria rows.
                intent = new Intent(PersonalDataActivity.this, AllCityActivity.class);
                intent.putExtra("city",fHabitation);
                startActivityForResult(intent,11001);
                break;
            case R.id.personal_data_ll_making_friends_registered_residence:
                status="";
                mStatus="registered";
                modifyType="2";
                intent = new Intent(PersonalDataActivity.this,AllCityActivity.class);
                intent.putExtra("city",fRegistered);
                startActivityForResult(intent,11001);
                break;
            case R.id.personal_data_tv_edit:
                status="listen";
                mStatus= "";
                intent = new Intent(PersonalDataActivity.this,MakeFriendsDesActivity.class);
                // The editor receives the decoded text from the row and returns the new text under
                // 11004.
                intent.putExtra("content",tvDes.getText().toString());
                startActivityForResult(intent,11003);
                break;
            case R.id.personal_data_ll_image1:
                image="1";
                status="head";
                mStatus= "";
                // A slot with neither a local pick nor a server URL opens the camera-or-album
                // chooser; otherwise ModifyPhotoActivity shows the existing photo, and a change
                // there comes back under 10032.
                if (TextUtils.isEmpty(oneFilePath) && TextUtils.isEmpty(oneImage)){
                    showPopPicture("拍照");
                }else {
                    intent = new Intent(PersonalDataActivity.this,ModifyPhotoActivity.class);
                    intent.putExtra("image",image);
                    intent.putExtra("url",oneImage);
                    startActivityForResult(intent,10032);
                }
                break;
            case R.id.personal_data_ll_image2:
                image="2";
                status="head";
                mStatus= "";
                if (TextUtils.isEmpty(twoFilePath) && TextUtils.isEmpty(twoImage)){
                    showPopPicture("拍照");
                }else {
                    intent = new Intent(PersonalDataActivity.this,ModifyPhotoActivity.class);
                    intent.putExtra("image",image);
                    intent.putExtra("url",twoImage);
                    startActivityForResult(intent,10032);
                }
                break;
            case R.id.personal_data_ll_image3:
                image="3";
                status="head";
                mStatus= "";
                if (TextUtils.isEmpty(threeFilePath) && TextUtils.isEmpty(threeImage)){
                    showPopPicture("拍照");
                }else {
                    intent = new Intent(PersonalDataActivity.this,ModifyPhotoActivity.class);
                    intent.putExtra("image",image);
                    intent.putExtra("url",threeImage);
                    startActivityForResult(intent,10032);
                }
                break;
            case R.id.personal_data_cimg_head:
            case R.id.personal_data_ll_head:
            case R.id.personal_data_tv_head:
                image="4";
                status="head";
                mStatus= "";
                // The avatar always goes through ModifyPhotoActivity from here, whatever its
                // current URL.
                intent = new Intent(PersonalDataActivity.this,ModifyPhotoActivity.class);
                intent.putExtra("image",image);
                intent.putExtra("url",headImage);
                startActivityForResult(intent,10032);
                break;
        }
    }
    //从图片选的dialog
    private void showPopPicture(String type) {
        // Chooser with camera, album and cancel buttons. With "拍照" the first two are labelled for
        // photo and album, with "性别" they are relabelled, but in both cases they start the camera
        // or album flow; this screen passes only "拍照". Both flows return under request code 188.
        selDialog = new CustomDialog(PersonalDataActivity.this, R.layout.pop_sel_pic_way, ActionBar.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvCamera = (TextView) selDialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) selDialog.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) selDialog.findViewById(R.id.tv_cancel);

        if (TextUtils.equals(type,"性别")){
            tvCamera.setText("男");
            tvAlbum.setText("女");
        }else if (TextUtils.equals(type,"拍照")){
            tvCamera.setText("拍照");
            tvAlbum.setText("从相册选择");
        }
        // Each button dismisses the chooser before starting its flow, so the picker opens over the
        // screen itself.
        tvCamera.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromCamera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {//相册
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
    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Single-image gallery in the styles prepared by initPictureSelector, without a camera button
     * inside the gallery; the result lands in onActivityResult under 188, where the slot in image
     * picks its use.
     */
    private void chooseFromAlbum() {
        PictureSelector.create(PersonalDataActivity.this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)// 主题样式设置
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);
    }
    /**
     * Unlike the album path this sets compress(true), so when the picker marks the item
     * compressed, onActivityResult uploads its compressed path directly and skips
     * CompressImageUtils.
     */
    private void startOpenCamera() {
        // 单独拍照
        PictureSelector.create(PersonalDataActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)// 主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }
    //删除图片的dialog
    public void showDeleteDialog() {
        // The dialog is three quarters of the screen width, with integer division first, e.g. 1080
        // px gives 1080 / 4 * 3 = 810 px.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_delete, width, ActionBar.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText("确认删除图片？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Confirm clears the local path of the slot in image and sends that empty value as the
        // card's new image; the outcome arrives in returnUserCard. Slot "4" has no branch here, so
        // for it only the loading dialog opens.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showLoadingDialog();
                if (TextUtils.equals(image,"1")){
                    oneFilePath="";
                    mPresenter.postUserCard(token,uid,"one",oneFilePath);
                }else if (TextUtils.equals(image,"2")){
                    twoFilePath="";
                    mPresenter.postUserCard(token,uid,"two",twoFilePath);
                }else if (TextUtils.equals(image,"3")){
                    threeFilePath="";
                    mPresenter.postUserCard(token,uid,"three",threeFilePath);
                }
            }
        });
        mDialog.show();
    }

    /**
     * Picker settings, set once by initPictureSelector and read by both picker builders;
     * chooseMode limits the gallery to images.
     */
    private int themeId;
    private boolean isWeChatStyle;
    private int chooseMode = PictureMimeType.ofImage();
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private int maxSelectNum = 1;
    private int language = -1;
    /**
     * Chooses the WeChat theme and builds the style objects the album and camera builders read; it
     * must run before any picker opens, which onCreate ensures.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        // 微信风格
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
    }
    /**
     * Builds the album parameter style and then the crop style; the crop style reads the album
     * style's status-bar font flag, so it has to be built after that flag is set.
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
         // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
         // 是否开启数字勾选风格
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
        //相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 设置相册右侧按钮文字默认未选字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮选中后文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册右侧按钮默认状态背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮选中后状态背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
         // 相册列表勾选图片样式
         mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册微信风格标题背景样式
mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册微信风格勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册微信风格返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 预览界面标题字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面已完成按钮未选择时字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面已完成按钮选择时字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面已完成按钮未选择时字体默认颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 设置原图按钮选择样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
         // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 底部NavigationBar 色值
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(ContextCompat.getColor(getContext(), R.color.app_color_grey)
                , ContextCompat.getColor(getContext(), R.color.app_color_grey)
                , Color.parseColor("#393a3e")
                , ContextCompat.getColor(getContext(), R.color.app_color_white)
                , mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    // 清除图片选择缓存，无存储权限时先申请
    private void clearCache() {
        // With write permission all picker cache files are deleted now; without it only the
        // permission request, with request code 1, is made and nothing is deleted in this call.
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Shared by both height editors: modifyType "1" opens the single wheel for the own height, "2"
     * the low and high range dialog for the criteria. The loading dialog closes in every case.
     */
    @Override
    public void returnHeight(ConditionBean bean) {
        if (bean!=null && bean.getCode()==200){
            if (TextUtils.equals(modifyType,"1")){
                showSelectDialog(bean.getData());
            }else if (TextUtils.equals(modifyType,"2")){
                showSectionSelectDialog(bean.getData());
            }
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Education opens the single wheel for both the own profile and the criteria; showSelectDialog
     * and its handlers tell the two apart by status and mStatus.
     */
    @Override
    public void returnEducation(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Income works like education, with status "earns" for the own profile and mStatus "income"
     * for the criteria.
     */
    @Override
    public void returnIncome(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the housing wheel; the loading dialog opened at the tap closes here on success or
     * failure.
     */
    @Override
    public void returnHousing(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the nation wheel with the fetched list; any failure only shows the server message.
     */
    @Override
    public void returnNation(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the marital-status wheel; like the other option callbacks, it needs a non-null
     * response to reach either branch.
     */
    @Override
    public void returnMarital(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the children wheel with the fetched list.
     */
    @Override
    public void returnChildren(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the blood-type wheel with the fetched list.
     */
    @Override
    public void returnBlood(ConditionBean bean) {
       if (bean!=null&&bean.getCode()==200){
           showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Age exists only as a criteria range, so the list always goes to the two-wheel dialog.
     */
    @Override
    public void returnAge(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSectionSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the industry wheel with the fetched list.
     */
    @Override
    public void returnIndustry(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Opens the position wheel with the fetched list.
     */
    @Override
    public void returnPosition(ConditionBean bean) {
        if (bean!=null&&bean.getCode()==200){
            showSelectDialog(bean.getData());
        }else {
            ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Single-wheel picker over an option list. Before showing, it looks for the label equal to the
     * current row text and preselects it; for education, height and income an empty row falls back
     * to a fixed default label. Scrolling stores the id and text for the field in status or
     * mStatus, and confirm writes the text to the row and sends the id through postUserModify or,
     * for criteria, postFriendsModify.
     */
    public void showSelectDialog(final List<ConditionBean.DataBean> datas) {
        final CustomDialog mSelectDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_common_select, ActionBar.LayoutParams.WRAP_CONTENT,true);
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.show();
        CycleWheelViews cwv_status = (CycleWheelViews) mSelectDialog.findViewById(R.id.dialog_common_select_cwv_status);
        List<ConditionBean.DataBean> labels = datas;
        cwv_status.setLabels(labels);
        // Reset so a match from an earlier dialog cannot carry over; when nothing matches, -1 is
        // what setSelection receives.
        showPosition=-1;
        if (datas.size()!=0){
            if (TextUtils.equals(status,"education")){
                if (!TextUtils.isEmpty(tvEducation.getText().toString())){
                    // Each loop runs to the end and keeps the last match, so duplicate labels
                    // select the later index.
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvEducation.getText().toString())){
                            showPosition=i;
                        }
                    }
                }else {
                    // An empty row preselects "本科" when the list has that label; the criteria
                    // branch below uses the same default.
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"本科")){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(mStatus,"education")){
                if (!TextUtils.isEmpty(tvMakingFriendsEducation.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvMakingFriendsEducation.getText().toString())){
                            showPosition=i;
                        }
                    }
                }else {
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"本科")){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"height")){
                if (!TextUtils.isEmpty(tvHeight.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvHeight.getText().toString())){
                            showPosition=i;
                        }
                    }
                }else {
                    // An empty height row preselects "170cm".
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"170cm")){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"earns")){
                if (!TextUtils.isEmpty(tvIncome.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvIncome.getText().toString())){
                            showPosition=i;
                        }
                    }
                }else {
                    // An empty income row preselects "8000以上", for the own profile and, below, for
                    // the criteria alike.
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"8000以上")){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(mStatus,"income")){
                if (!TextUtils.isEmpty(tvMakingFriendsIncome.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvMakingFriendsIncome.getText().toString())){
                            showPosition=i;
                        }
                    }
                }else {
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"8000以上")){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"housing")){
                // Housing and the fields after it have no default: an empty row leaves
                // showPosition at -1.
                if (!TextUtils.isEmpty(tvHousing.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvHousing.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"nation")){
                if (!TextUtils.isEmpty(tvNation.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvNation.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"marital")){
                if (!TextUtils.isEmpty(tvMarried.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvMarried.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"children")){
                if (!TextUtils.isEmpty(tvChildren.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvChildren.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"blood")){
                if (!TextUtils.isEmpty(tvBloodType.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvBloodType.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"car")){
                if (!TextUtils.isEmpty(tvCar.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvCar.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"industry")){
                if (!TextUtils.isEmpty(tvIndustry.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvIndustry.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(status,"position")){
                if (!TextUtils.isEmpty(tvPosition.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvPosition.getText().toString())){
                            showPosition=i;
                        }
                    }
                }
            }
            // Applied only when the list is non-empty; an empty list gets no selection call.
            cwv_status.setSelection(showPosition);
        }
        cwv_status.setDivider(Color.parseColor("#E8E8E8"), 1);
        cwv_status.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, ConditionBean.DataBean bean) {
                // Education and income are shared with the criteria, so these branches also test
                // mStatus, and the same education and earns fields then serve both sides.
                if (TextUtils.equals(status,"education")||TextUtils.equals(mStatus,"education")){
                    educationId = bean.getId();
                    education = bean.getVal();
                }else if (TextUtils.equals(status,"height")){
                    heightId = bean.getId();
                    height = bean.getVal();
                }else if (TextUtils.equals(status,"earns")||TextUtils.equals(mStatus,"income")) {
                    earnsId = bean.getId();
                    earns = bean.getVal();
                }else if (TextUtils.equals(status,"housing")){
                    housingId = bean.getId();
                    housing = bean.getVal();
                }else if (TextUtils.equals(status,"nation")){
                    nationId = bean.getId();
                    nation = bean.getVal();
                }else if (TextUtils.equals(status,"marital")){
                    maritalId = bean.getId();
                    marital = bean.getVal();
                }else if (TextUtils.equals(status,"children")){
                    childrenId = bean.getId();
                    children = bean.getVal();
                }else if (TextUtils.equals(status,"blood")){
                    bloodId = bean.getId();
                    blood = bean.getVal();
                }else if (TextUtils.equals(status,"car")){
                    carId = bean.getId();
                    car = bean.getVal();
                }else if (TextUtils.equals(status,"industry")){
                    industryId = bean.getId();
                    industry = bean.getVal();
                }else if (TextUtils.equals(status,"position")){
                    positionId = bean.getId();
                    mPosition = bean.getVal();
                }
            }
        });
        TextView tvConfirm = (TextView) mSelectDialog.findViewById(R.id.dialog_common_select_tv_confirm);
        TextView tvCancel = (TextView) mSelectDialog.findViewById(R.id.dialog_common_select_tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog.dismiss();
                showLoadingDialog();
                // The chosen text is written to the row before the request returns; the modify
                // callback then refetches and redraws from the server, and closes the loading
                // dialog opened just above.
                if (TextUtils.equals(status,"education")||TextUtils.equals(mStatus,"education")){
                    if (TextUtils.equals(modifyType,"1")){
                        tvEducation.setText(education);
                        mPresenter.postUserModify(token,uid,status,""+educationId);
                    }else if (TextUtils.equals(modifyType,"2")){
                        tvMakingFriendsEducation.setText(education);
                        mPresenter.postFriendsModify(token,uid,mStatus,""+educationId,null,null);
                    }
                }else if (TextUtils.equals(status,"height")){
                    // Own height only; the criteria height goes through the range dialog instead.
                    tvHeight.setText(height);
                    mPresenter.postUserModify(token,uid,status,""+heightId);
                }else if (TextUtils.equals(status,"earns")||TextUtils.equals(mStatus,"income")) {
                    // Income labels lose their CR LF pair for display, while the id goes to the
                    // server unchanged.
                    if (TextUtils.equals(modifyType,"1")){
                        if (!TextUtils.isEmpty(earns)){
                            if (earns.contains("\r\n")){
                                tvIncome.setText(earns.replace("\r\n",""));
                            }else {
                                tvIncome.setText(earns);
                            }
                        }else {
                            tvIncome.setText(earns);
                        }
                        mPresenter.postUserModify(token,uid,status,""+earnsId);
                    }else if (TextUtils.equals(modifyType,"2")){
                        if (!TextUtils.isEmpty(earns)){
                            if (earns.contains("\r\n")){
                                tvMakingFriendsIncome.setText(earns.replace("\r\n",""));
                            }else {
                                tvMakingFriendsIncome.setText(earns);
                            }
                        }else {
                            tvMakingFriendsIncome.setText(earns);
                        }
                        mPresenter.postFriendsModify(token,uid,mStatus,""+earnsId,null,null);
                    }
                }else if (TextUtils.equals(status,"housing")){
                    tvHousing.setText(housing);
                    mPresenter.postUserModify(token,uid,status,""+housingId);
                }else if (TextUtils.equals(status,"nation")){
                    tvNation.setText(nation);
                    mPresenter.postUserModify(token,uid,status,""+nationId);
                }else if (TextUtils.equals(status,"marital")){
                    tvMarried.setText(marital);
                    mPresenter.postUserModify(token,uid,status,""+maritalId);
                }else if (TextUtils.equals(status,"children")){
                    tvChildren.setText(children);
                    mPresenter.postUserModify(token,uid,status,""+childrenId);
                }else if (TextUtils.equals(status,"blood")){
                    tvBloodType.setText(blood);
                    mPresenter.postUserModify(token,uid,status,""+bloodId);
                }else if (TextUtils.equals(status,"car")){
                    tvCar.setText(car);
                    mPresenter.postUserModify(token,uid,status,""+carId);
                }else if (TextUtils.equals(status,"industry")){
                    tvIndustry.setText(industry);
                    mPresenter.postUserModify(token,uid,status,""+industryId);
                }else if (TextUtils.equals(status,"position")){
                    tvPosition.setText(mPosition);
                    mPresenter.postUserModify(token,uid,status,""+positionId);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog.dismiss();
            }
        });
        mSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
    /**
     * Two wheels over the same list for a low and high bound, used for criteria age and height.
     * The low wheel preselects the label equal to the part before the hyphen in the row text, the
     * high wheel the part after it. Confirm requires the low id strictly below the high id and
     * sends both ids through postFriendsModify.
     */
    public void showSectionSelectDialog(final List<ConditionBean.DataBean> datas) {
        final CustomDialog mSelectDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_section_select, ActionBar.LayoutParams.WRAP_CONTENT,true);
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.show();
        CycleWheelViews cwv_low = (CycleWheelViews) mSelectDialog.findViewById(R.id.dialog_section_select_cwv_low);
        CycleWheelViews cwv_high = (CycleWheelViews) mSelectDialog.findViewById(R.id.dialog_section_select_cwv_high);

        cwv_low.setLabels(datas);
        cwv_high.setLabels(datas);
        showPosition=-1;
        if (datas.size()!=0&&datas!=null){
            if (TextUtils.equals(mStatus,"age")){
                if (!TextUtils.isEmpty(tvMakingFriendsAge.getText().toString())) {
                    for (int i = 0; i < datas.size(); i++) {
                        // For example a row of "20-30" preselects the label "20" on the low wheel
                        // and, below, "30" on the high wheel.
                        if (TextUtils.equals(datas.get(i).getVal(), tvMakingFriendsAge.getText().toString().split("-")[0])) {
                            showPosition = i;
                        }
                    }
                }
            }else if (TextUtils.equals(mStatus,"height")) {
                for (int i = 0; i < datas.size(); i++) {
                    if (!TextUtils.isEmpty(tvMakingFriendsHeight.getText().toString())) {
                        if (TextUtils.equals(datas.get(i).getVal(), tvMakingFriendsHeight.getText().toString().split("-")[0])) {
                            showPosition = i;
                        }
                    }else {
                        // An empty height row, as left for "不限" by returnFriendsGet, preselects
                        // "170cm" on both wheels.
                        if (TextUtils.equals(datas.get(i).getVal(), "170cm")) {
                            showPosition = i;
                        }
                    }
                }
            }
            cwv_low.setSelection(showPosition);
        }
        if (datas.size()!=0&&datas!=null){
            if (TextUtils.equals(mStatus,"age")){
                if (!TextUtils.isEmpty(tvMakingFriendsAge.getText().toString()) && tvMakingFriendsAge.getText().toString().contains("-")){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvMakingFriendsAge.getText().toString().split("-")[1])){
                            showPosition=i;
                        }
                    }
                }
            }else if (TextUtils.equals(mStatus,"height")){
                if (!TextUtils.isEmpty(tvMakingFriendsHeight.getText().toString())){
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),tvMakingFriendsHeight.getText().toString().split("-")[1])){
                            showPosition=i;
                        }
                    }
                }else {
                    for (int i = 0; i < datas.size(); i++) {
                        if (TextUtils.equals(datas.get(i).getVal(),"170cm")){
                            showPosition=i;
                        }
                    }
                }
            }
            cwv_high.setSelection(showPosition);
        }
        cwv_low.setDivider(Color.parseColor("#E8E8E8"),1);
        cwv_high.setDivider(Color.parseColor("#E8E8E8"),1);
        // Each wheel updates only its own bound; the id is what gets sent and the text what gets
        // shown.
        cwv_low.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, ConditionBean.DataBean bean) {
                if (TextUtils.equals(mStatus,"age")){
                    lowAgeId = bean.getId();
                    lowAge = bean.getVal();
                }else if (TextUtils.equals(mStatus,"height")){
                    lowHeightId = bean.getId();
                    lowHeight = bean.getVal();
                }
            }
        });
        cwv_high.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, ConditionBean.DataBean bean) {
                if (TextUtils.equals(mStatus,"age")){
                    highAgeId = bean.getId();
                    highAge = bean.getVal();
                }else if (TextUtils.equals(mStatus,"height")){
                    highHeightId = bean.getId();
                    highHeight = bean.getVal();
                }
            }
        });
        TextView tvConfirm = (TextView) mSelectDialog.findViewById(R.id.dialog_section_select_tv_confirm);
        TextView tvCancel = (TextView) mSelectDialog.findViewById(R.id.dialog_section_select_tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mStatus,"age")){
                    // Order is judged by ids, not by labels: equal or falling ids are refused with
                    // a toast and the dialog stays open, e.g. low id 5 with high id 5 is rejected
                    // while 5 with 8 is accepted.
                    if (lowAgeId>highAgeId || lowAgeId==highAgeId){
                        ToastUtils.showLong("请升序选择年龄");
                    }else {
                        mSelectDialog.dismiss();
                        tvMakingFriendsAge.setText(lowAge+"-"+highAge);
                        // The single value is null and the two ids fill the range slots; the row
                        // shows the label texts joined by a hyphen, e.g. "20-30".
                        mPresenter.postFriendsModify(token,uid,mStatus,null,""+lowAgeId,""+highAgeId);
                    }
                }else if (TextUtils.equals(mStatus,"height")){
                    if (lowHeightId>highHeightId || lowHeightId==highHeightId){
                        ToastUtils.showLong("请升序选择身高");
                    }else {
                        mSelectDialog.dismiss();
                        tvMakingFriendsHeight.setText(lowHeight+"-"+highHeight);
                        mPresenter.postFriendsModify(token,uid,mStatus,null,""+lowHeightId,""+highHeightId);
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog.dismiss();
            }
        });
    }
    //编辑资料dialog
    public void showInputDialog(final String status) {
        // Text dialog with branches for weight, industry, school, company and position. It
        // prefills from the row and sets the title, length limit and input type per field; confirm
        // checks the trimmed text, writes it to the row and sends it through postUserModify. The
        // parameter hides the field of the same name, so the handlers see the value passed in.
        mInputDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_input, getWindow().getWindowManager().getDefaultDisplay().getWidth(), ActionBar.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_title);
        final EditText edtContent = (EditText) mInputDialog.findViewById(R.id.dialog_input_edt_content);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_confirm);
        TextView tvUnit = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_unit);
        // Weight: at most three digits, numbers only; the prefill is the row without its kg
        // suffix, e.g. "65kg" becomes "65".
        if (TextUtils.equals(status,"weight")){
            title="体重";
            tvUnit.setVisibility(View.VISIBLE);
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtContent.setText(tvWeight.getText().toString().replace("kg",""));
            String text = edtContent.getText().toString();
            if (!TextUtils.isEmpty(text)){
                tvWeight.setText(text+"kg");
            }
        }else if (TextUtils.equals(status,"industry")){
            title="行业";
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            tvUnit.setVisibility(View.GONE);
            edtContent.setText(tvIndustry.getText().toString());
            String text = edtContent.getText().toString();
            tvIndustry.setText(text);
        }else if (TextUtils.equals(status,"school")){
            title="毕业院校";
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            tvUnit.setVisibility(View.GONE);
            edtContent.setText(tvUniversity.getText().toString());
            String text = edtContent.getText().toString();
            tvUniversity.setText(text);
        }else if (TextUtils.equals(status,"company")){
            title="单位";
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            tvUnit.setVisibility(View.GONE);
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            edtContent.setText(tvCompany.getText().toString());
            String text = edtContent.getText().toString();
            tvCompany.setText(text);
        }else if (TextUtils.equals(status,"position")){
            title="职业";
            tvUnit.setVisibility(View.GONE);
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            edtContent.setText(tvPosition.getText().toString());
            String text = edtContent.getText().toString();
            tvPosition.setText(text);
        }
        // Places the cursor after the prefilled text so typing appends to it.
        edtContent.setSelection(edtContent.getText().toString().length());
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                String text = edtContent.getText().toString().trim();
                // Empty or whitespace-only input keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(text)) {
                    showToast(getResources().getString(R.string.the_input_content_cannot_be_empty));
                    return;
                }else {
                    showLoadingDialog();
                    if (TextUtils.equals(status,"weight")){
                        title="体重";
                        // Weight must be between 30 and 200 inclusive and is then sent with a kg
                        // suffix, e.g. "65" becomes "65kg"; out-of-range values close the loading
                        // dialog and leave the input dialog open.
                        if (Integer.parseInt(text)>200){
                            closeLoadingDialog();
                            showToast(getResources().getString(R.string.the_maximum_weight_cannot_exceed_200_kg));
                            return;
                        }else if (Integer.parseInt(text)<30){
                            closeLoadingDialog();
                            showToast(getResources().getString(R.string.the_lightest_cannot_be_less_than_30_kg));
                            return;
                        }else {
                            tvWeight.setText(text+"kg");
                            mPresenter.postUserModify(token,uid,status,text+"kg");
                        }
                    }else if (TextUtils.equals(status,"industry")){
                        title="行业";
                        tvIndustry.setText(text);
                        mPresenter.postUserModify(token,uid,status,text);
                    }else if (TextUtils.equals(status,"school")){
                        title="学校";
                        tvUniversity.setText(text);
                        mPresenter.postUserModify(token,uid,status,text);
                    }else if (TextUtils.equals(status,"company")){
                        title="单位";
                        tvCompany.setText(text);
                        mPresenter.postUserModify(token,uid,status,text);
                    }else if (TextUtils.equals(status,"position")){
                        title="职业";
                        tvPosition.setText(text);
                        mPresenter.postUserModify(token,uid,status,text);
                    }
                }
                // Reached after any accepted input; the early returns above skip it, so the dialog
                // stays for another try.
                mInputDialog.dismiss();
            }
        });
    }
    /**
     * Hides the soft keyboard of the input dialog's focused field; the dialogs call it on close to
     * take down the keyboard opened for their EditText.
     */
    private void inputMethod() {
        InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputDialog != null && mInputDialog.getCurrentFocus() != null) {
            inputMethod.hideSoftInputFromWindow(mInputDialog.getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * Two text fields for the criteria weight range. The row text decides the prefill: without a
     * hyphen, or with both halves "不限" or "不限kg", the halves become hints; otherwise the numbers
     * without kg become editable text. Confirm needs both fields filled and sends them with kg
     * suffixes as the low and high bounds, e.g. 50 and 70 become "50kg-70kg".
     */
    public void showSectionInputDialog() {
        mInputDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_section_input, getWindow().getWindowManager().getDefaultDisplay().getWidth(), ActionBar.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_title);
        final EditText edtLow = (EditText) mInputDialog.findViewById(R.id.dialog_section_input_edt_low);
        final EditText edtHigh = (EditText) mInputDialog.findViewById(R.id.dialog_section_input_edt_high);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_confirm);
         title="体重";
       if (!TextUtils.isEmpty(tvMakingFriendsWeight.getText().toString().trim())){
           String weight = tvMakingFriendsWeight.getText().toString().trim();
           if (!weight.contains("-")){
               edtLow.setHint(weight);
               edtHigh.setHint(weight);
           }else if (TextUtils.equals(weight.split("-")[0],"不限") && TextUtils.equals(weight.split("-")[1],"不限")){
               edtLow.setHint(weight.split("-")[0]);
               edtHigh.setHint(weight.split("-")[1]);
           }else if (TextUtils.equals(weight.split("-")[0],"不限kg") && TextUtils.equals(weight.split("-")[1],"不限kg")){
               edtLow.setHint(weight.split("-")[0]);
               edtHigh.setHint(weight.split("-")[1]);
           }else {
               // Example: a row of "50kg-70kg" prefills 50 and 70 and rewrites the row in the same
               // form.
               edtLow.setText(weight.split("-")[0].replace("kg",""));
               edtHigh.setText(weight.split("-")[1].replace("kg",""));
               tvMakingFriendsWeight.setText(edtLow.getText().toString()+"kg"+"-"+edtHigh.getText().toString()+"kg");
           }
        }else {
           tvMakingFriendsWeight.setText("");
       }

        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                String strLow = edtLow.getText().toString();
                String strHigh = edtHigh.getText().toString();
                // Either field left empty keeps the dialog open with a toast; only when both are
                // filled is the dialog closed and the request sent.
                if (TextUtils.isEmpty(strLow)||TextUtils.isEmpty(strHigh)){
                    ToastUtils.showLong("体重不能为空");
                }else {
                    mInputDialog.dismiss();
                    tvMakingFriendsWeight.setText(strLow+"kg"+"-"+strHigh+"kg");
                    // The single value is null, and the two bounds travel in the range slots with
                    // their kg suffix attached.
                    mPresenter.postFriendsModify(token,uid,mStatus,null,strLow+"kg",strHigh+"kg");
                }
            }
        });
    }

    /**
     * 收集MultipartBody.Part文件
     */
    public MultipartBody.Part prepareFilePartForCall(String key, File file) {
        if (file != null) {
            try {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(key, URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    //编辑昵称dialog
    public void showInputDialog() {
        // Nickname dialog, at most nine characters. The trimmed input is EmojiUtils-encoded and
        // compared with the shown nickname, which is the server value decoded. A request goes out
        // only when they differ; otherwise the dialog just closes.
        mInputDialog = new CustomDialog(PersonalDataActivity.this, R.layout.dialog_input, getWindow().getWindowManager().getDefaultDisplay().getWidth(), ActionBar.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_title);
        final EditText edtContent = (EditText) mInputDialog.findViewById(R.id.dialog_input_edt_content);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_confirm);
        tvTitle.setText("昵称");
        edtContent.setText(tvNickname.getText().toString());
        // The nine-character filter is installed after the prefill, so it limits what is typed
        // rather than the text already placed in the field.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        edtContent.setSelection(edtContent.getText().toString().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other confirm handlers, the keyboard is hidden and the dialog closed
                // only after validation, so an empty entry leaves both open.
                String text = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLong("输入内容不能为空");
                    return;
                }
                String nickname = EmojiUtils.encode(text);
                if (!TextUtils.equals(tvNickname.getText().toString(),nickname)){
                    showLoadingDialog();
                    // status is "nickname" here, set by the tap that opened this dialog.
                    mPresenter.postUserModify(token,uid,status,nickname);
                }
                inputMethod();
                mInputDialog.dismiss();
            }
        });
    }

}
