/*
 * Shows and edits the signed-in user's required profile fields and partner-preference fields. Two
 * presenters back it: one loads and saves the user's data, and the other fetches option lists for
 * the pickers. A row click records which field is being edited in shared state (status for own
 * fields, mStatus for preferences, modifyType "1" or "2"). It then opens a text dialog, a wheel
 * picker, a city or photo screen, or starts an options request whose callback opens the picker. A
 * successful save starts a reload chain: user data first, then preference data, and the preference
 * callback closes the loading dialog.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.CycleWheelViews;
import com.belvalix.bean.contract.AllConditionContract;
import com.belvalix.bean.contract.PersonalInfoContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.AllConditionPresenter;
import com.belvalix.bean.presenter.PersonalInfoPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements both view contracts, so each presenter reports back into this activity. Most member
 * fields hold the last loaded or picked values. The pickers read them to preselect an entry, the
 * city screen receives them as the current city, and the confirm handlers send them to the
 * presenters.
 */
@SuppressLint("NonConstantResourceId")
public class RequiredDataActivity extends MyBaseActivity implements PersonalInfoContract.View, AllConditionContract.View {

    public static final int REQUEST_CODE_SELECT = 100;
    private static final String TAG = "RequiredDataActivity";
    private CustomDialog selDialog;
    /**
     * Both presenters are created only in initView and only when a login record is stored. Every
     * later request goes through these two references.
     */
    private PersonalInfoPresenter mPresenter;
    private AllConditionPresenter aPresenter;
    /**
     * The user id and token are copied once from the stored login record and passed with every
     * presenter request.
     */
    private int uid;
    private String token;
    /**
     * One reference is shared by the nickname, single-value and range input dialogs. Each show
     * method overwrites it, so inputMethod always looks at whichever input dialog was opened last.
     */
    private CustomDialog mInputDialog;
    /**
     * Holds the dialog heading chosen by showInputDialog and showSectionInputDialog.
     */
    private String title;
    private String children, nation, marital, education;
    /**
     * The status field holds the key of the own-profile field being edited, such as "height" or
     * "weight", and postUserModify sends it as the field name. Preference clicks set it to "".
     * That keeps the own-field branches in the shared handlers from matching while mStatus drives
     * the edit.
     */
    private String listen, housing, earns, status, nativeX;
    /**
     * Index to preselect in a wheel. It is reset to -1 before each search and stays -1 when no
     * label matches.
     */
    private int showPosition = -1;
    /**
     * Option ids last chosen in the wheel listeners. They are sent as strings, so a chosen
     * heightId of 5 goes out as "5".
     */
    private int childrenId, educationId, heightId, housingId, nationId, maritalId;
    private int bloodId, carId, industryId, nativeXId, positionId, registeredId, habitationId;
    /**
     * One Intent field is reused for every screen launched from onViewClicked.
     */
    private Intent intent;
    /**
     * The image field holds the photo slot key of the last slot clicked: "1" to "3" for the album
     * slots and "4" for the head. showDeleteDialog, returnPhoto and returnUserCard branch on it.
     * The three URL fields hold the album images from the last user-data load.
     */
    private String image, oneImage, twoImage, threeImage;
    /**
     * A value of "1" means an own-profile edit saved with postUserModify. A value of "2" means a
     * partner-preference edit saved with postFriendsModify. returnHeight also uses it to choose
     * between the single and the range picker.
     */
    private String modifyType;
    /**
     * Range bounds for the preference age and height, parsed from the loaded text or set by the
     * range wheels. The mStatus field is the preference key being edited, and headImage is the
     * current head image URL.
     */
    private String lowAge, highAge, lowHeight, highHeight, lowIncome, highIncome, mStatus, headImage;
    /**
     * The fields fHabitation and fRegistered are the loaded preference place texts. They are
     * passed to the city screen as the current city, and registered and habitation are the
     * own-profile counterparts.
     */
    private String blood, car, industry, fHabitation, habitation, registered, fRegistered, mPosition;
    private String height;
    /**
     * The low/high ids are what the range confirm sends as bounds. The earnsId field is shared by
     * the own income picker and the preference income picker.
     */
    private int lowAgeId, highAgeId, lowHeightId, highHeightId, lowIncomeId, highIncomeId, earnsId;
    /**
     * Local file paths for the photo slots. Slot clicks test them together with the URLs to decide
     * whether an image exists, and delete or a failed card update clears them.
     */
    private String oneFilePath, twoFilePath, threeFilePath, headFilePath;
    /**
     * These views are bound by ButterKnife.bind in onCreate. Any code that touches them must run
     * after that call.
     */
    @BindView(R.id.required_data_cimg_head)
    CircleImageView imgHead;
    @BindView(R.id.required_data_img_one)
    ImageView imgOne;
    @BindView(R.id.required_data_img_two)
    ImageView imgTwo;
    @BindView(R.id.required_data_img_three)
    ImageView imgThree;
    @BindView(R.id.required_data_tv_age)
    TextView tvAge;
    @BindView(R.id.required_data_tv_blood_type)
    TextView tvBloodType;
    @BindView(R.id.required_data_tv_car)
    TextView tvCar;
    @BindView(R.id.required_data_tv_children)
    TextView tvChildren;
    @BindView(R.id.required_data_tv_company)
    TextView tvCompany;
    @BindView(R.id.required_data_tv_education)
    TextView tvEducation;
    @BindView(R.id.required_data_tv_height)
    TextView tvHeight;
    @BindView(R.id.required_data_tv_housing)
    TextView tvHousing;
    @BindView(R.id.required_data_tv_income)
    TextView tvIncome;
    @BindView(R.id.required_data_tv_industry)
    TextView tvIndustry;
    @BindView(R.id.required_data_tv_making_friends_age)
    TextView tvMakingFriendsAge;
    @BindView(R.id.required_data_tv_making_friends_education)
    TextView tvMakingFriendsEducation;
    @BindView(R.id.required_data_tv_making_friends_height)
    TextView tvMakingFriendsHeight;
    @BindView(R.id.required_data_tv_making_friends_income)
    TextView tvMakingFriendsIncome;
    @BindView(R.id.required_data_tv_making_friends_place)
    TextView tvMakingFriendsPlace;
    @BindView(R.id.required_data_tv_married)
    TextView tvMarried;
    @BindView(R.id.required_data_tv_nation)
    TextView tvNation;
    @BindView(R.id.required_data_tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.required_data_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.required_data_tv_place)
    TextView tvPlace;
    @BindView(R.id.required_data_tv_position)
    TextView tvPosition;
    @BindView(R.id.required_data_tv_university)
    TextView tvUniversity;
    @BindView(R.id.required_data_tv_weight)
    TextView tvWeight;
    @BindView(R.id.required_data_tv_making_friends_weight)
    TextView tvMakingFriendsWeight;
    @BindView(R.id.required_data_tv_des)
    TextView tvDes;
    @BindView(R.id.required_data_tv_making_friends_registered_residence)
    TextView tvMakingFriendsRegisteredResidence;
    @BindView(R.id.required_data_tv_registered_residence)
    TextView tvRegisteredResidence;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_required_data);

        // Binding has to come after setBaseContentView; otherwise the layout views do not exist
        // yet and the bound fields stay unset.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Sets the back button and the page title "必填资料" in the base activity's header.
        setIvBack();
        setTvTitle("必填资料");


        // Without a stored login record, neither presenter is created and nothing is loaded. The
        // screen then keeps its layout defaults.
        if (SpUtils.getLoginRecordLandBean(RequiredDataActivity.this) != null) {
            token = SpUtils.getLoginRecordLandBean(RequiredDataActivity.this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(RequiredDataActivity.this).getData().getId();
            aPresenter = new AllConditionPresenter(RequiredDataActivity.this);
            mPresenter = new PersonalInfoPresenter(RequiredDataActivity.this);
            // The loading dialog opened here is closed at the end of the chain. postUserGet leads
            // to returnUserGet, which calls postFriendsGet, and returnFriendsGet closes the
            // dialog.
            showLoadingDialog();
            mPresenter.postUserGet(token, uid);
        }


    }


    @OnClick({R.id.required_data_ll_image1, R.id.required_data_ll_image2, R.id.required_data_ll_nickname, R.id.required_data_ll_nation, R.id.required_data_ll_registered_residence,
            R.id.required_data_ll_blood_type, R.id.required_data_tv_nickname, R.id.required_data_ll_place, R.id.required_data_ll_native_place, R.id.required_data_ll_height,
            R.id.required_data_ll_car, R.id.required_data_tv_head, R.id.required_data_ll_married, R.id.required_data_ll_weight, R.id.required_data_tv_edit,
            R.id.required_data_ll_university, R.id.required_data_ll_education, R.id.required_data_ll_children, R.id.required_data_ll_income, R.id.required_data_ll_industry, R.id.required_data_ll_housing,
            R.id.required_data_ll_company, R.id.required_data_ll_position,
            R.id.required_data_ll_making_friends_age, R.id.required_data_ll_making_friends_weight, R.id.required_data_ll_making_friends_income, R.id.required_data_cimg_head, R.id.required_data_ll_head,
            R.id.required_data_ll_making_friends_place, R.id.required_data_ll_making_friends_registered_residence,
            R.id.required_data_ll_image3, R.id.required_data_ll_making_friends_height, R.id.required_data_ll_making_friends_education})
    public void onViewClicked(View view) {
        // Every case writes status or mStatus and blanks the other, and most cases also set
        // modifyType. The shared picker, input and result handlers later branch on these fields
        // alone, so they must be set before any dialog or screen opens.
        switch (view.getId()) {
            case R.id.required_data_ll_nickname://昵称
            case R.id.required_data_tv_nickname:
                // The nickname uses the no-argument showInputDialog. That dialog sends this status
                // value, "nickname", as the field name.
                status = "nickname";
                mStatus = "";
                showInputDialog();
                break;
            case R.id.required_data_cimg_head://头像
            case R.id.required_data_tv_head:
            case R.id.required_data_ll_head://头像
                // Slot "4" tells returnPhoto to save the uploaded URL as the head through
                // postUserModify, not through postUserCard. Request code 10032 is shared with the
                // album slots, and onActivityResult treats both the same way.
                image = "4";
                status = "head";
                mStatus = "";
                intent = new Intent(this, ModifyPhotoActivity.class);
                intent.putExtra("image", image);
                intent.putExtra("url", headImage);
                startActivityForResult(intent, 10032);
                break;
            case R.id.required_data_ll_registered_residence://户籍
                // The city screen gets the current value in the "city" extra. Its result comes
                // back under 11001 with result code 11002, and onActivityResult then branches on
                // modifyType and status.
                modifyType = "1";
                status = "registered";
                mStatus = "";
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", registered);
                startActivityForResult(intent, 11001);
                break;
            case R.id.required_data_ll_making_friends_registered_residence://择友户籍
                status = "";
                mStatus = "registered";
                modifyType = "2";
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", fRegistered);
                startActivityForResult(intent, 11001);
                break;
            case R.id.required_data_ll_image1://相册1
                image = "1";
                status = "head";
                mStatus = "";
                // The photo screen opens only when the slot already has a local path or a loaded
                // URL, so clicking an empty slot does nothing here.
                if (!TextUtils.isEmpty(oneFilePath) || !TextUtils.isEmpty(oneImage)) {
                    intent = new Intent(this, ModifyPhotoActivity.class);
                    intent.putExtra("image", image);
                    intent.putExtra("url", oneImage);
                    startActivityForResult(intent, 10032);
                }
                break;
            case R.id.required_data_ll_image2://相册2
                image = "2";
                status = "head";
                mStatus = "";
                if (!TextUtils.isEmpty(twoFilePath) || !TextUtils.isEmpty(twoImage)) {
                    intent = new Intent(this, ModifyPhotoActivity.class);
                    intent.putExtra("image", image);
                    intent.putExtra("url", twoImage);
                    startActivityForResult(intent, 10032);
                }
                break;
            case R.id.required_data_ll_image3://相册3
                image = "3";
                status = "head";
                mStatus = "";
                if (!TextUtils.isEmpty(threeFilePath) || !TextUtils.isEmpty(threeImage)) {
                    intent = new Intent(this, ModifyPhotoActivity.class);
                    intent.putExtra("image", image);
                    intent.putExtra("url", threeImage);
                    startActivityForResult(intent, 10032);
                }
                break;
            case R.id.required_data_ll_place://目前居住地
                modifyType = "1";
                status = "habitation";
                mStatus = "";
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", habitation);
                startActivityForResult(intent, 11001);
                break;
            case R.id.required_data_ll_native_place://native
                modifyType = "1";
                status = "native";
                mStatus = "";
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", nativeX);
                startActivityForResult(intent, 11001);
                break;
            case R.id.required_data_ll_height://身高
                modifyType = "1";
                status = "height";
                mStatus = "";
                // Picker flow: show the loading dialog and request the option list. returnHeight
                // sees modifyType "1" and opens the single wheel, whose confirm sends heightId.
                showLoadingDialog();
                aPresenter.postHeight();
                break;
            case R.id.required_data_ll_weight://体重
                modifyType = "1";
                status = "weight";
                mStatus = "";
                // Weight is typed rather than picked. The dialog checks the range and saves a
                // value such as "65kg".
                showInputDialog(status);
                break;
            case R.id.required_data_ll_income://年收入
                modifyType = "1";
                status = "earns";
                mStatus = "";
                showLoadingDialog();
                // The income options come back through returnIncome. Its wheel stores the pick in
                // earns and earnsId, which the preference income edit also uses.
                aPresenter.postIncome();
                break;
            case R.id.required_data_ll_industry://行业
                modifyType = "1";
                status = "industry";
                mStatus = "";
                showLoadingDialog();
                aPresenter.postIndustry();
                break;
            case R.id.required_data_ll_position://职业
                status = "position";
                mStatus = "";
                modifyType = "1";
                showLoadingDialog();
                aPresenter.postPosition();
                break;
            case R.id.required_data_ll_company://公司
                status = "company";
                mStatus = "";
                modifyType = "1";
                showInputDialog(status);
                break;
            case R.id.required_data_ll_education://教育程度
                modifyType = "1";
                status = "education";
                mStatus = "";
                showLoadingDialog();
                aPresenter.postEducation();
                break;
            case R.id.required_data_ll_housing://房产
                modifyType = "1";
                status = "housing";
                mStatus = "";
                showLoadingDialog();
                aPresenter.postHousing();
                break;
            case R.id.required_data_ll_nation://民族
                modifyType = "1";
                status = "nation";
                mStatus = "";
                showLoadingDialog();
                aPresenter.postNation();
                break;
            case R.id.required_data_ll_university://毕业院校
                status = "school";
                mStatus = "";
                modifyType = "1";
                showInputDialog(status);
                break;
            case R.id.required_data_ll_married://是否结婚
                status = "marital";
                mStatus = "";
                modifyType = "1";
                showLoadingDialog();
                aPresenter.postMarital();
                break;
            case R.id.required_data_ll_children://子女
                status = "children";
                mStatus = "";
                modifyType = "1";
                showLoadingDialog();
                aPresenter.postChildren();
                break;
            case R.id.required_data_ll_blood_type://血型
                status = "blood";
                mStatus = "";
                modifyType = "1";
                showLoadingDialog();
                aPresenter.postBlood();
                break;
            case R.id.required_data_ll_car://是否有车
                modifyType = "1";
                status = "car";
                mStatus = "";
                // The car options are built here with ids 1 and 2 instead of being fetched. The
                // wheel therefore opens at once, with no loading dialog and no presenter callback.
                List<ConditionBean.DataBean> beans = new ArrayList<>();
                beans.add(new ConditionBean.DataBean(1, "已购"));
                beans.add(new ConditionBean.DataBean(2, "未购"));
                showSelectDialog(beans);
                break;
            case R.id.required_data_ll_making_friends_place://择友地点
                status = "";
                mStatus = "habitation";
                modifyType = "2";
                intent = new Intent(this, AllCityActivity.class);
                intent.putExtra("city", fHabitation);
                startActivityForResult(intent, 11001);
                break;
            // returnAge always opens the two-wheel range dialog, which saves the low and high ids
            // as bounds.
            case R.id.required_data_ll_making_friends_age://age
                status = "";
                mStatus = "age";
                modifyType = "2";
                showLoadingDialog();
                aPresenter.postAge();
                break;
            case R.id.required_data_ll_making_friends_height://身高
                status = "";
                mStatus = "height";
                // The preference height uses the same postHeight request as the own height.
                // modifyType "2" makes returnHeight open the range dialog instead of the single
                // wheel.
                modifyType = "2";
                showLoadingDialog();
                aPresenter.postHeight();
                break;
            case R.id.required_data_ll_making_friends_income://年收入
                status = "";
                mStatus = "income";
                // The preference income opens the single wheel. Its confirm sends earnsId through
                // postFriendsModify because modifyType is "2".
                modifyType = "2";
                showLoadingDialog();
                aPresenter.postIncome();
                break;
            case R.id.required_data_ll_making_friends_weight://体重
                status = "";
                mStatus = "weight";
                modifyType = "2";
                // The preference weight is typed as two numbers in the range input dialog rather
                // than picked.
                showSectionInputDialog();
                break;
            case R.id.required_data_ll_making_friends_education://教育程度
                status = "";
                mStatus = "education";
                modifyType = "2";
                showLoadingDialog();
                aPresenter.postEducation();
                break;
            // The description editor receives the current text and returns its result under 11003
            // with result code 11004. The field is then saved under status "listen".
            case R.id.required_data_tv_edit:
                status = "listen";
                mStatus = "";
                intent = new Intent(this, MakeFriendsDesActivity.class);
                intent.putExtra("content", tvDes.getText().toString());
                startActivityForResult(intent, 11003);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City results carry "id" and "selectCity" extras. Own fields store both, update the row
        // and send the id as text; for example, an id of 310 goes to postUserModify as "310".
        if (requestCode == 11001) {
            // Any other result code, such as the picker being left without a choice, changes
            // nothing and opens no loading dialog.
            if (resultCode == 11002) {
                showLoadingDialog();
                if (TextUtils.equals(modifyType, "1")) {
                    if (TextUtils.equals(status, "habitation")) {
                        this.habitationId = data.getExtras().getInt("id");
                        this.habitation = data.getExtras().getString("selectCity");
                        tvPlace.setText(habitation);
                        mPresenter.postUserModify(token, uid, status, this.habitationId + "");
                    } else if (TextUtils.equals(status, "native")) {
                        this.nativeXId = data.getExtras().getInt("id");
                        this.nativeX = data.getExtras().getString("selectCity");
                        tvNativePlace.setText(nativeX);
                        mPresenter.postUserModify(token, uid, status, this.nativeXId + "");
                    } else if (TextUtils.equals(status, "registered")) {
                        registeredId = data.getExtras().getInt("id");
                        registered = data.getExtras().getString("selectCity");
                        tvRegisteredResidence.setText(registered);
                        mPresenter.postUserModify(token, uid, status, registeredId + "");
                    }
                } else if (TextUtils.equals(modifyType, "2")) {
                    // Preference places send the city id as the value, with both bounds null. Only
                    // the display name is kept in a member field.
                    if (TextUtils.equals(mStatus, "registered")) {
                        this.fRegistered = data.getExtras().getString("selectCity");
                        tvMakingFriendsRegisteredResidence.setText(fRegistered);
                        mPresenter.postFriendsModify(token, uid, mStatus, data.getExtras().getInt("id") + "", null, null);
                    } else if (TextUtils.equals(mStatus, "habitation")) {
                        this.fHabitation = data.getExtras().getString("selectCity");
                        tvMakingFriendsPlace.setText(fHabitation);
                        mPresenter.postFriendsModify(token, uid, mStatus, data.getExtras().getInt("id") + "", null, null);
                    }
                }
            }
        } else if (requestCode == 11003) {
            if (resultCode == 11004) {
                // A non-empty description is encoded with EmojiUtils before sending, and
                // returnUserGet decodes it for display. An empty result is sent unencoded.
                listen = data.getExtras().getString("content");
                if (!TextUtils.isEmpty(listen)) {
                    listen = EmojiUtils.encode(listen);
                }
                showLoadingDialog();
                mPresenter.postUserModify(token, uid, status, listen + "");
            }
        } else if (requestCode == 10032) {
            if (resultCode == 10047) {
                // Result code 10047 from the photo screen only triggers a reload of the user data.
                // No loading dialog is opened on this path.
                mPresenter.postUserGet(token, uid);
            }

        }

    }

    public void showDeleteDialog() {
        // The dialog is three quarters of the screen width; for example, a width of 1080 gives
        // (1080 / 4) * 3 = 810.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int width_dialog = (width / 4) * 3;
        //constructs dialog
        CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete,
                width_dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView mTvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView mTvConfirm = (TextView) mDialog
                .findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText("确认删除图片？");
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm clears the local path of the slot named by image and sends an empty
                // value under that slot's name. returnUserCard then reloads or reverts the slot.
                mDialog.dismiss();
                showLoadingDialog();
                if (TextUtils.equals(image, "1")) {
                    oneFilePath = "";
                    mPresenter.postUserCard(token, uid, "one", oneFilePath);
                } else if (TextUtils.equals(image, "2")) {
                    twoFilePath = "";
                    mPresenter.postUserCard(token, uid, "two", twoFilePath);
                } else if (TextUtils.equals(image, "3")) {
                    threeFilePath = "";
                    mPresenter.postUserCard(token, uid, "three", threeFilePath);
                }
            }
        });
        mDialog.show();

    }


    @Override
    public void returnUserModify(PersonalBean postUserModify) {
        // On success, the reload chain keeps the loading dialog up until returnFriendsGet. On
        // failure, the message is shown and the dialog closes here.
        if (postUserModify != null && postUserModify.getCode() == 200) {
            mPresenter.postUserGet(token, uid);
        } else {
            showToast(postUserModify.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnUserCard(PersonalBean postUserCard) {
        ToastUtils.showLong(postUserCard.getMsg());
        // On failure, both the path and the URL of the current slot are cleared. The slot then
        // counts as empty for the next click check and shows the placeholder after the next
        // reload.
        if (postUserCard != null && postUserCard.getCode() == 200) {
            mPresenter.postUserGet(token, uid);
        } else {
            if (TextUtils.equals(image, "1")) {
                oneFilePath = "";
                oneImage = "";
            } else if (TextUtils.equals(image, "2")) {
                twoFilePath = "";
                twoImage = "";
            } else if (TextUtils.equals(image, "3")) {
                threeFilePath = "";
                threeImage = "";
            }

            closeLoadingDialog();
        }
    }

    @Override
    public void returnUserGet(PersonalBean postUserGet) {
        // On success, the loaded values are copied into the member fields that the pickers, the
        // city screen and the display rows use. Locals hold the fields that no other method reads.
        if (postUserGet != null && postUserGet.getCode() == 200) {
            //展示用户个人信息
            PersonalBean.DataBean data = postUserGet.getData();
            int age_ = data.getAge();
            String birthday = data.getBirthday();
            String nickname_ = data.getNickname();
            int id = data.getId();
            blood = data.getBlood();
            car = data.getCar();
            children = data.getChildren();
            String company = data.getCompany();
            earns = data.getEarns();
            education = data.getEducation();
            String gender = data.getGender();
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
            String weight_ = data.getWeight();
            registered = data.getRegistered();
            oneImage = data.getPic_one();
            twoImage = data.getPic_two();
            threeImage = data.getPic_three();

            // Each image falls back to a placeholder while loading or on error. That way an empty
            // slot shows the add icon and a missing head shows the default avatar.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.add_h)
                    .placeholder(R.mipmap.add_h)).load(oneImage).into(imgOne);
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.add_h)
                    .placeholder(R.mipmap.add_h)).load(twoImage).into(imgTwo);
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.add_h)
                    .placeholder(R.mipmap.add_h)).load(threeImage).into(imgThree);
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.image_touxiang)
                    .placeholder(R.mipmap.image_touxiang)).load(headImage).into(imgHead);


            // The head URL is written back into the stored login record, so anything that later
            // reads the record through SpUtils gets the current head.
            LoginBean loginRecordLandBean = SpUtils.getLoginRecordLandBean(this);
            loginRecordLandBean.getData().setHead(headImage);

            SpUtils.saveLoginRecordLand(this, loginRecordLandBean);


            // Age is shown as a number followed by "岁". The nickname is decoded only when
            // non-empty, to match the encoding done on save.
            tvAge.setText(age_ + "岁");
            if (!TextUtils.isEmpty(nickname_)) {
                nickname_ = EmojiUtils.decode(nickname_);
            }
            tvNickname.setText(nickname_);
            tvPlace.setText(habitation);

            // Income text may arrive with a "\r\n" pair, which is removed for display; for
            // example, "5000\r\n" becomes "5000". The same stripping is repeated when an income is
            // picked.
            if (!TextUtils.isEmpty(earns)) {
                if (earns.contains("\r\n")) {
                    tvIncome.setText(earns.replace("\r\n", ""));
                } else {
                    tvIncome.setText(earns);
                }
            } else {
                tvIncome.setText(earns);
            }

            tvHeight.setText(height);
            tvWeight.setText(weight_);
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

            // This local listen shadows the field. Decoding it does not change the field that
            // onActivityResult fills.
            if (!TextUtils.isEmpty(listen)) {
                listen = EmojiUtils.decode(listen);
            }

            tvDes.setText(listen);

            tvRegisteredResidence.setText(registered);
        } else {
            ToastUtils.showLong(postUserGet.getMsg());
        }


        // The preference load runs even when the user load failed. The loading dialog is therefore
        // closed in one place, returnFriendsGet.
        if (mPresenter != null) {

            mPresenter.postFriendsGet(token, uid);
        } else {
            closeLoadingDialog();
        }


    }

    @Override
    public void returnPhoto(SingleImageBean postPhoto) {

        // Slots "1" to "3" store the uploaded URL and send it to postUserCard under "one", "two"
        // or "three". Slot "4" saves it as the head through postUserModify, using the status value
        // "head" that the head click set.
        if (postPhoto != null && postPhoto.getCode() == 200) {



            if (TextUtils.equals(image, "1")) {
                oneImage = postPhoto.getData().getUrl();
                mPresenter.postUserCard(token, uid, "one", oneImage);

            } else if (TextUtils.equals(image, "2")) {
                twoImage = postPhoto.getData().getUrl();
                mPresenter.postUserCard(token, uid, "two", twoImage);

            } else if (TextUtils.equals(image, "3")) {
                threeImage = postPhoto.getData().getUrl();
                mPresenter.postUserCard(token, uid, "three", threeImage);
            }else if (TextUtils.equals(image, "4")) {
                headImage = postPhoto.getData().getUrl();
                mPresenter.postUserModify(token, uid, status, headImage);
            }

        } else {
            // A failed upload shows the message and closes the loading dialog, and no slot field
            // is changed.
            showToast(postPhoto.getMsg());
            closeLoadingDialog();
        }
    }
    @Override
    public void returnFriendsGet(PersonalBean postFriendsGet) {
        if (postFriendsGet != null && postFriendsGet.getCode() == 200) {
            if (postFriendsGet.getData() != null) {
                PersonalBean.DataBean data = postFriendsGet.getData();
                String f_age = data.getF_age();
                String f_education = data.getF_education();
                fHabitation = data.getF_habitation();
                String f_height = data.getF_height();
                String f_income = data.getF_income();
                String f_weight = data.getF_weight();
                fRegistered = data.getF_registered();
                //展示用户择友信息
                tvMakingFriendsAge.setText(f_age);

                // The value "不限" is shown as a grey hint with empty text. A picker reading such a
                // row sees no current value and falls back to its default entry.
                if (TextUtils.equals(f_education,"不限")) {
                    tvMakingFriendsEducation.setText("");
                    tvMakingFriendsEducation.setHint("不限");
                    tvMakingFriendsEducation.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsEducation.setText(f_education);
                }

                // Height compares the whole pair "不限-不限". A pair with only one "不限" side is turned
                // into the hint further down, after the split.
                if (TextUtils.equals(f_height,"不限-不限")) {
                    tvMakingFriendsHeight.setText("");
                    tvMakingFriendsHeight.setHint("不限");
                    tvMakingFriendsEducation.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsHeight.setText(f_height);
                }

                if (TextUtils.equals(f_income,"不限")) {
                    tvMakingFriendsIncome.setText("");
                    tvMakingFriendsIncome.setHint("不限");
                    tvMakingFriendsIncome.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsIncome.setText(f_income);
                }

                if (TextUtils.equals(fHabitation,"不限")) {
                    tvMakingFriendsPlace.setText("");
                    tvMakingFriendsPlace.setHint("不限");
                    tvMakingFriendsPlace.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                }else {
                    tvMakingFriendsPlace.setText(fHabitation);
                }

                // Weight and registered place are shown as returned, with no "不限" hint handling.
                tvMakingFriendsWeight.setText(f_weight);

                tvMakingFriendsRegisteredResidence.setText(fRegistered);

                // The age range is split on the dash; for example, "20-30" gives lowAge "20" and
                // highAge "30". Text without a dash clears both bounds, and empty text leaves them
                // unchanged.
                if (!TextUtils.isEmpty(f_age)) {
                    if (f_age.contains("-")) {
                        this.lowAge = f_age.split("-")[0];
                        this.highAge = f_age.split("-")[1];
                    } else {
                        lowAge = "";
                        highAge = "";
                    }
                }

                if (!TextUtils.isEmpty(f_height)) {
                    if (f_height.contains("-")) {
                        this.lowHeight = f_height.split("-")[0];
                        this.highHeight = f_height.split("-")[1];
                        // Either bound being "不限" replaces the height row with the grey hint, even
                        // when the other bound holds a number.
                        if (TextUtils.equals(lowHeight,"不限") || TextUtils.equals(highHeight,"不限")){
                            tvMakingFriendsHeight.setText("");
                            tvMakingFriendsHeight.setHint("不限");
                            tvMakingFriendsHeight.setHintTextColor(getResources().getColor(R.color.c_8A9BAD));
                        }
                    } else {
                        this.lowHeight = "";
                        this.highHeight = "";
                    }

                }
            }
        } else {
            ToastUtils.showLong(postFriendsGet.getMsg());
        }

        // This closes the loading dialog for the whole user-then-preference reload chain, on both
        // success and failure.
        closeLoadingDialog();
    }

    @Override
    public void returnFriendsModify(BaseBean postFriendsModify) {
        // On success, the preferences are reloaded, and returnFriendsGet closes the loading
        // dialog. On failure, the dialog closes here.
        if (postFriendsModify != null && postFriendsModify.getCode() == 200) {
            mPresenter.postFriendsGet(token, uid);
        } else {
            ToastUtils.showLong(postFriendsModify.getMsg());
            closeLoadingDialog();
        }
    }
    /* **********************************************************用户修改********************************************************** */

    public void showSelectDialog(final List<ConditionBean.DataBean> beans) {
        //constructs dialog
        final CustomDialog mSelectDialog = new CustomDialog(this, R.layout.dialog_common_select,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Tapping outside closes the wheel without saving. Only the confirm button sends anything.
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.show();
        CycleWheelViews wvStatus = (CycleWheelViews) mSelectDialog
                .findViewById(R.id.dialog_common_select_cwv_status);

        wvStatus.setLabels(beans);


        // The current row text is matched against the labels, and the loops do not break, so the
        // last matching label wins. For example, with labels A, B and C and the text B,
        // showPosition is 1. With empty text, education falls back to "本科", own height to "170cm"
        // and income to "8000以上". The other fields keep -1.
        showPosition = -1;
        //根据传入的值显示下标位置
        if (beans.size() != 0) {
            // status is tested before mStatus, and the click handlers blank the unused key, so
            // exactly one branch applies to any click.
            if (TextUtils.equals(status, "education")) {
                if (!TextUtils.isEmpty(tvEducation.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvEducation.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(),"本科")) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(mStatus, "education")) {
                // The preference education row reads its own TextView. A "不限" hint counts as empty
                // text here, so the default "本科" is preselected.
                if (!TextUtils.isEmpty(tvMakingFriendsEducation.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsEducation.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), "本科")) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "height")) {
                if (!TextUtils.isEmpty(tvHeight.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvHeight.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), "170cm")) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "earns")) {
                if (!TextUtils.isEmpty(tvIncome.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvIncome.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), "8000以上")) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(mStatus, "income")) {
                if (!TextUtils.isEmpty(tvMakingFriendsIncome.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsIncome.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), "8000以上")) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "housing")) {
                if (!TextUtils.isEmpty(tvHousing.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvHousing.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "nation")) {
                if (!TextUtils.isEmpty(tvNation.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvNation.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "marital")) {
                if (!TextUtils.isEmpty(tvMarried.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMarried.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "children")) {
                if (!TextUtils.isEmpty(tvChildren.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvChildren.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "blood")) {
                if (!TextUtils.isEmpty(tvBloodType.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvBloodType.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "car")) {
                if (!TextUtils.isEmpty(tvCar.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvCar.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }

            } else if (TextUtils.equals(status, "industry")) {
                if (!TextUtils.isEmpty(tvIndustry.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvIndustry.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(status, "position")) {
                if (!TextUtils.isEmpty(tvPosition.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvPosition.getText().toString())) {
                            showPosition = i;
                        }
                    }
                }
            }
            // Selection is applied only when the list is non-empty. With an empty list, the wheel
            // is left untouched.
            wvStatus.setSelection(showPosition);

        }
        wvStatus.setDivider(Color.parseColor("#E8E8E8"), 1);
        // The listener stores the id and label of the scrolled item in the fields for the current
        // key. Education and income share one pair of fields between own and preference edits,
        // which is why confirm reads the same fields in both modes.
        wvStatus.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int selectItem, ConditionBean.DataBean beans) {

                if (TextUtils.equals(status, "education") || TextUtils.equals(mStatus, "education")) {
                    educationId = beans.getId();
                    education = beans.getVal();
                } else if (TextUtils.equals(status, "height")) {
                    heightId = beans.getId();
                    height = beans.getVal();
                } else if (TextUtils.equals(status, "earns") || TextUtils.equals(mStatus, "income")) {
                    earnsId = beans.getId();
                    earns = beans.getVal();
                } else if (TextUtils.equals(status, "housing")) {
                    housingId = beans.getId();
                    housing = beans.getVal();
                } else if (TextUtils.equals(status, "nation")) {
                    nationId = beans.getId();
                    nation = beans.getVal();
                } else if (TextUtils.equals(status, "marital")) {
                    maritalId = beans.getId();
                    marital = beans.getVal();
                } else if (TextUtils.equals(status, "children")) {
                    childrenId = beans.getId();
                    children = beans.getVal();
                } else if (TextUtils.equals(status, "blood")) {
                    bloodId = beans.getId();
                    blood = beans.getVal();
                } else if (TextUtils.equals(status, "car")) {
                    carId = beans.getId();
                    car = beans.getVal();
                } else if (TextUtils.equals(status, "industry")) {
                    industryId = beans.getId();
                    industry = beans.getVal();
                } else if (TextUtils.equals(status, "position")) {
                    positionId = beans.getId();
                    mPosition = beans.getVal();
                }


            }


        });

        TextView tvConfirm = (TextView) mSelectDialog
                .findViewById(R.id.dialog_common_select_tv_confirm);
        TextView tvCancel = (TextView) mSelectDialog
                .findViewById(R.id.dialog_common_select_tv_cancel);
        // Confirm updates the row at once and sends the id stored by the listener. modifyType
        // chooses between postUserModify under status and postFriendsModify under mStatus. The
        // reload chain that follows then redraws the rows from the server.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSelectDialog.dismiss();
                showLoadingDialog();
                if (TextUtils.equals(status, "education") || TextUtils.equals(mStatus, "education")) {
                    if (TextUtils.equals(modifyType, "1")) {
                        tvEducation.setText(education);
                        mPresenter.postUserModify(token, uid, status, educationId + "");
                    } else if (TextUtils.equals(modifyType, "2")) {
                        tvMakingFriendsEducation.setText(education);
                        mPresenter.postFriendsModify(token, uid, mStatus, educationId + "", null, null);
                    }
                } else if (TextUtils.equals(status, "height")) {
                    tvHeight.setText(height);
                    mPresenter.postUserModify(token, uid, status, heightId + "");
                } else if (TextUtils.equals(status, "earns") || TextUtils.equals(mStatus, "income")) {
                    if (TextUtils.equals(modifyType, "1")) {
                        if (!TextUtils.isEmpty(earns)) {
                            if (earns.contains("\r\n")) {
                                tvIncome.setText(earns.replace("\r\n", ""));
                            } else {
                                tvIncome.setText(earns);
                            }
                        } else {
                            tvIncome.setText(earns);
                        }

                        mPresenter.postUserModify(token, uid, status, earnsId + "");
                    } else if (TextUtils.equals(modifyType, "2")) {
                        if (!TextUtils.isEmpty(earns)) {
                            if (earns.contains("\r\n")) {
                                tvMakingFriendsIncome.setText(earns.replace("\r\n", ""));
                            } else {
                                tvMakingFriendsIncome.setText(earns);
                            }
                        } else {
                            tvMakingFriendsIncome.setText(earns);
                        }

                        mPresenter.postFriendsModify(token, uid, mStatus, earnsId + "", null, null);
                    }
                } else if (TextUtils.equals(status, "housing")) {
                    tvHousing.setText(housing);
                    mPresenter.postUserModify(token, uid, status, housingId + "");
                } else if (TextUtils.equals(status, "nation")) {
                    tvNation.setText(nation);
                    mPresenter.postUserModify(token, uid, status, nationId + "");
                } else if (TextUtils.equals(status, "marital")) {
                    tvMarried.setText(marital);
                    mPresenter.postUserModify(token, uid, status, maritalId + "");
                } else if (TextUtils.equals(status, "children")) {
                    tvChildren.setText(children);
                    mPresenter.postUserModify(token, uid, status, childrenId + "");
                } else if (TextUtils.equals(status, "blood")) {
                    tvBloodType.setText(blood);
                    mPresenter.postUserModify(token, uid, status, bloodId + "");
                } else if (TextUtils.equals(status, "car")) {
                    tvCar.setText(car);
                    mPresenter.postUserModify(token, uid, status, carId + "");
                } else if (TextUtils.equals(status, "industry")) {
                    tvIndustry.setText(industry);
                    mPresenter.postUserModify(token, uid, status, industryId + "");
                } else if (TextUtils.equals(status, "position")) {
                    tvPosition.setText(mPosition);
                    mPresenter.postUserModify(token, uid, status, positionId + "");
                }


            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSelectDialog.dismiss();
            }
        });

        // This dismiss listener has an empty body, so closing the wheel by any route has no side
        // effect.
        mSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    public void showSectionSelectDialog(final List<ConditionBean.DataBean> beans) {
        //constructs dialog
        final CustomDialog mSelectDialog = new CustomDialog(this, R.layout.dialog_section_select,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The range dialog has two wheels over the same labels, one for the low bound and one for
        // the high bound.
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.show();
        CycleWheelViews wvStatus1 = (CycleWheelViews) mSelectDialog
                .findViewById(R.id.dialog_section_select_cwv_low);
        CycleWheelViews wvStatus2 = (CycleWheelViews) mSelectDialog
                .findViewById(R.id.dialog_section_select_cwv_high);


        wvStatus1.setLabels(beans);
        wvStatus2.setLabels(beans);


        // A single showPosition serves both wheels. The low wheel uses the text before the dash;
        // for example, "20-30" matches the label "20". An empty height row falls back to "170cm",
        // while an empty age row keeps -1.
        showPosition = -1;
        //根据传入的值显示下标位置
        if (beans.size() != 0 && beans != null) {
            if (TextUtils.equals(mStatus, "age")) {
                if (!TextUtils.isEmpty(tvMakingFriendsAge.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsAge.getText().toString().split("-")[0])) {
                            showPosition = i;
                        }
                    }
                }
            } else if (TextUtils.equals(mStatus, "height")) {
                for (int i = 0; i < beans.size(); i++) {
                    if (!TextUtils.isEmpty(tvMakingFriendsHeight.getText().toString())) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsHeight.getText().toString().split("-")[0])) {
                            showPosition = i;
                        }
                    } else {
                        if (TextUtils.equals(beans.get(i).getVal(), "170cm")) {
                            showPosition = i;
                        }
                    }
                }
            }
            wvStatus1.setSelection(showPosition);
        }
        // The high wheel searches again without resetting showPosition. When nothing matches, it
        // reuses the low wheel's index; for example, if the low search found index 2 and the high
        // text matches nothing, both wheels are set to 2. The age branch also requires a dash in
        // the text.
        if (beans.size() != 0 && beans != null) {
            if (TextUtils.equals(mStatus, "age")) {
                if (!TextUtils.isEmpty(tvMakingFriendsAge.getText().toString()) && tvMakingFriendsAge.getText().toString().contains("-")) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsAge.getText().toString().split("-")[1])) {
                            showPosition = i;
                        }

                    }
                }
            } else if (TextUtils.equals(mStatus, "height")) {
                if (!TextUtils.isEmpty(tvMakingFriendsHeight.getText().toString())) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(), tvMakingFriendsHeight.getText().toString().split("-")[1])) {
                            showPosition = i;
                        }
                    }
                } else {
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(beans.get(i).getVal(),"170cm")) {
                            showPosition = i;
                        }
                    }
                }
            }
            wvStatus2.setSelection(showPosition);
        }
        wvStatus1.setDivider(Color.parseColor("#E8E8E8"), 1);
        wvStatus2.setDivider(Color.parseColor("#E8E8E8"), 1);
        // The wheel listeners fill lowAgeId/highAgeId or lowHeightId/highHeightId according to
        // mStatus. The confirm check compares these ids.
        wvStatus1.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int selectItem, ConditionBean.DataBean beans) {


                if (TextUtils.equals(mStatus, "age")) {
                    lowAgeId = beans.getId();
                    lowAge = beans.getVal();
                } else if (TextUtils.equals(mStatus, "height")) {
                    lowHeightId = beans.getId();
                    lowHeight = beans.getVal();
                }
            }


        });
        wvStatus2.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int selectItem, ConditionBean.DataBean beans) {
                if (TextUtils.equals(mStatus, "age")) {
                    highAgeId = beans.getId();
                    highAge = beans.getVal();
                } else if (TextUtils.equals(mStatus, "height")) {
                    highHeightId = beans.getId();
                    highHeight = beans.getVal();
                }
            }

        });


        TextView tvConfirm = (TextView) mSelectDialog
                .findViewById(R.id.dialog_section_select_tv_confirm);
        TextView tvCancel = (TextView) mSelectDialog
                .findViewById(R.id.dialog_section_select_tv_cancel);
        // Confirm needs strictly ascending ids; equal or reversed ids show a toast and leave the
        // dialog open. For example, lowAgeId 4 and highAgeId 9 set the text "lowAge-highAge" and
        // send a null value with the bounds "4" and "9". No loading dialog is opened on this path.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.equals(mStatus, "age")) {
                    if (lowAgeId <= highAgeId) {
                        if (lowAgeId == highAgeId) {
                            ToastUtils.showLong("请升序选择年龄");
                        } else {
                            mSelectDialog.dismiss();
                            tvMakingFriendsAge.setText(lowAge + "-" + highAge);
                            mPresenter.postFriendsModify(token, uid, mStatus, null, lowAgeId + "", highAgeId + "");
                        }
                    } else {
                        ToastUtils.showLong("请升序选择年龄");

                    }

                } else if (TextUtils.equals(mStatus, "height")) {
                    if (lowHeightId <= highHeightId) {
                        if (lowHeightId == highHeightId) {
                            ToastUtils.showLong("请升序选择身高");
                        } else {
                            mSelectDialog.dismiss();
                            tvMakingFriendsHeight.setText(lowHeight + "-" + highHeight);
                            mPresenter.postFriendsModify(token, uid, mStatus, null, lowHeightId + "", highHeightId + "");
                        }
                    } else {
                        ToastUtils.showLong("请升序选择身高");

                    }

                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSelectDialog.dismiss();
            }
        });
    }


    public void showInputDialog(String status) {
        // The dialog spans the full screen width. It is stored in mInputDialog so that inputMethod
        // can find its focused view.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        mInputDialog = new CustomDialog(this, R.layout.dialog_input,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_title);
        final EditText edtContent = (EditText) mInputDialog.findViewById(R.id.dialog_input_edt_content);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_confirm);
        TextView tvUnit = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_unit);


        // The parameter status shadows the field, and the confirm listener reads this parameter.
        // The onViewClicked callers pass the same value they wrote to the field.
        if (TextUtils.equals(status, "weight")) {
            title = "体重";
            tvUnit.setVisibility(View.VISIBLE);
            // Weight allows at most three characters on a numeric keyboard. The prefill strips
            // "kg", so "65kg" becomes "65", and the row is rewritten as the digits plus "kg".
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(3)//限制输入
            };
            edtContent.setFilters(filters);
            edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtContent.setText(tvWeight.getText().toString().replace("kg", ""));
            String weight = edtContent.getText().toString();
            if (!TextUtils.isEmpty(weight)) {
                tvWeight.setText(weight + "kg");
            }
        } else if (TextUtils.equals(status, "industry")) {
            title = "行业";
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            tvUnit.setVisibility(View.GONE);
            edtContent.setText(tvIndustry.getText().toString());
            String weight = edtContent.getText().toString();
            tvIndustry.setText(weight);
        } else if (TextUtils.equals(status, "school")) {
            title = "毕业院校";
            // School and company are each limited to 15 characters. Each branch copies the current
            // row text into the field.
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(15)// 限制输入长度
            };
            edtContent.setFilters(filters);
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            tvUnit.setVisibility(View.GONE);
            edtContent.setText(tvUniversity.getText().toString());
            String weight = edtContent.getText().toString();
            tvUniversity.setText(weight);
        } else if (TextUtils.equals(status, "company")) {
            title = "单位";
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(15)// 限制输入长度
            };
            edtContent.setFilters(filters);
            tvUnit.setVisibility(View.GONE);
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            edtContent.setText(tvCompany.getText().toString());
            String weight = edtContent.getText().toString();
            tvCompany.setText(weight);
        } else if (TextUtils.equals(status, "position")) {
            title = "职业";
            tvUnit.setVisibility(View.GONE);
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            edtContent.setText(tvPosition.getText().toString());
            String weight = edtContent.getText().toString();
            tvPosition.setText(weight);
        }
        // Places the cursor after the prefilled text, so typing appends to it.
        edtContent.setSelection(edtContent.getText().toString().length());
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                // Input is trimmed, and empty input shows a toast and keeps the dialog open,
                // because dismiss happens only in the else branch.
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(getResources().getString(R.string.the_input_content_cannot_be_empty));
                } else {
                    showLoadingDialog();
                    // Weight is parsed as an int and accepted from 30 to 200 inclusive. For
                    // example, "201" and "29" are rejected, and "65" is shown and sent as "65kg".
                    if (TextUtils.equals(status, "weight")) {
                        title = "体重";
                        // 超出范围时保持输入框打开
                        if (Integer.parseInt(content) > 200) {
                            closeLoadingDialog();
                            showToast(getResources().getString(R.string.the_maximum_weight_cannot_exceed_200_kg));
                            return;
                        } else if (Integer.parseInt(content) < 30) {
                            closeLoadingDialog();
                            showToast(getResources().getString(R.string.the_lightest_cannot_be_less_than_30_kg));
                            return;
                        } else {
                            tvWeight.setText(content + "kg");
                            mPresenter.postUserModify(token, uid, status, content + "kg");
                        }
                    } else if (TextUtils.equals(status, "industry")) {
                        title = "行业";
                        tvIndustry.setText(content);
                        mPresenter.postUserModify(token, uid, status, content);
                    } else if (TextUtils.equals(status, "school")) {
                        title = "学校";
                        tvUniversity.setText(content);
                        mPresenter.postUserModify(token, uid, status, content);
                    } else if (TextUtils.equals(status, "company")) {
                        title = "单位";
                        tvCompany.setText(content);
                        mPresenter.postUserModify(token, uid, status, content);
                    } else if (TextUtils.equals(status, "position")) {
                        title = "职业";
                        tvPosition.setText(content);
                        mPresenter.postUserModify(token, uid, status, content);
                    }
                    // The dialog closes after the request for every accepted value. The weight
                    // range checks return before this line, so out-of-range input keeps the dialog
                    // open.
                    mInputDialog.dismiss();
                }
            }
        });


    }

    /**
     * Hides the soft keyboard of the input dialog's focused field. The input dialogs call this
     * before they close.
     */
    private void inputMethod() {
        InputMethodManager m = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Both checks are needed: the dialog reference may not exist yet, and the dialog may have
        // no focused view. Either case would make getWindowToken fail.
        if (mInputDialog != null && mInputDialog.getCurrentFocus() != null) {
            m.hideSoftInputFromWindow(mInputDialog.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSectionInputDialog() {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        // This dialog also replaces mInputDialog, so its cancel and confirm handlers hide the
        // keyboard of this dialog rather than an earlier one.
        mInputDialog = new CustomDialog(this, R.layout.dialog_section_input,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_title);
        final EditText edtLow = (EditText) mInputDialog.findViewById(R.id.dialog_section_input_edt_low);
        final EditText edtHigh = (EditText) mInputDialog.findViewById(R.id.dialog_section_input_edt_high);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_section_input_tv_confirm);


        title = "体重";
        // The row text is split on "-"; for example, "50kg-70kg" becomes "50" and "70" in the
        // fields, and the row is rewritten as "50kg-70kg". A single part becomes the hint in both
        // fields. Pairs of "不限" or "不限kg" stay hints, so the fields start empty.
        if (!TextUtils.isEmpty(tvMakingFriendsWeight.getText().toString().trim())) {
            String[] split = tvMakingFriendsWeight.getText().toString().trim().split("-");

            if (split.length < 2) {
                edtLow.setHint(split[0]);
                edtHigh.setHint(split[0]);
            } else if (TextUtils.equals(split[0], "不限") && TextUtils.equals(split[1], "不限")) {
                edtLow.setHint(split[0]);
                edtHigh.setHint(split[1]);
            } else if (TextUtils.equals(split[0], "不限kg") && TextUtils.equals(split[1], "不限kg")) {
                edtLow.setHint(split[0]);
                edtHigh.setHint(split[1]);
            } else {
                edtLow.setText(split[0].replace("kg", ""));
                edtHigh.setText(split[1].replace("kg", ""));
                tvMakingFriendsWeight.setText(edtLow.getText().toString() + "kg-" + edtHigh.getText().toString() + "kg");
            }
        } else {
            // An empty row is cleared explicitly, and both fields open with no text and no hint.
            tvMakingFriendsWeight.setText("");
        }
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                // Only the space around the text is left as typed; these values are not trimmed,
                // unlike the single-value dialog.
                String contentLow = edtLow.getText().toString() + "";
                String contentHigh = edtHigh.getText().toString() + "";
                // Both bounds must be non-empty, but their order and range are not checked. They
                // are sent as bounds with a "kg" suffix and a null value, so 50 and 70 go out as
                // "50kg" and "70kg".
                if (TextUtils.isEmpty(contentLow) || TextUtils.isEmpty(contentHigh)) {
                    ToastUtils.showLong("体重不能为空");
                } else {
                    mInputDialog.dismiss();
                    tvMakingFriendsWeight.setText(contentLow + "kg-" + contentHigh + "kg");
                    mPresenter.postFriendsModify(token, uid, mStatus, null, contentLow + "kg", contentHigh + "kg");
                }
            }
        });


    }

    /**********************************    条件接口   ********************************/


    @Override
    public void returnHeight(ConditionBean postHeight) {
        // Height serves both edits, and modifyType chooses the single wheel for the own height or
        // the range wheels for the preference.
        if (postHeight != null && postHeight.getCode() == 200) {
            if (TextUtils.equals(modifyType, "1")) {
                showSelectDialog(postHeight.getData());
            } else if (TextUtils.equals(modifyType, "2")) {
                showSectionSelectDialog(postHeight.getData());
            }
        } else {
            ToastUtils.showLong(postHeight.getMsg());
        }
        // This closes the loading dialog opened by the click, whether the picker opened or an
        // error was shown.
        closeLoadingDialog();
    }

    @Override
    public void returnEducation(ConditionBean postEducation) {
        // Education serves both the own and the preference row. Which one it saves is decided
        // later, from status, mStatus and modifyType in the picker's confirm.
        if (postEducation != null && postEducation.getCode() == 200) {
            showSelectDialog(postEducation.getData());
        } else {
            ToastUtils.showLong(postEducation.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnIncome(ConditionBean postIncome) {
        // Income likewise serves both rows through the same single wheel, with earnsId as the
        // shared pick.
        if (postIncome != null && postIncome.getCode() == 200) {
            showSelectDialog(postIncome.getData());
        } else {
            ToastUtils.showLong(postIncome.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnHousing(ConditionBean postHousing) {
        if (postHousing != null && postHousing.getCode() == 200) {
            showSelectDialog(postHousing.getData());
        } else {
            ToastUtils.showLong(postHousing.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNation(ConditionBean postNation) {
        if (postNation != null && postNation.getCode() == 200) {
            showSelectDialog(postNation.getData());
        } else {
            ToastUtils.showLong(postNation.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnMarital(ConditionBean postMarital) {
        if (postMarital != null && postMarital.getCode() == 200) {
            showSelectDialog(postMarital.getData());
        } else {
            ToastUtils.showLong(postMarital.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnChildren(ConditionBean postChildren) {
        if (postChildren != null && postChildren.getCode() == 200) {
            showSelectDialog(postChildren.getData());
        } else {
            ToastUtils.showLong(postChildren.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnBlood(ConditionBean postBlood) {
        if (postBlood != null && postBlood.getCode() == 200) {
            showSelectDialog(postBlood.getData());
        } else {
            ToastUtils.showLong(postBlood.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAge(ConditionBean postAge) {
        // Age exists only as a preference, so its options always go to the range dialog.
        if (postAge != null && postAge.getCode() == 200) {
            showSectionSelectDialog(postAge.getData());
        } else {
            ToastUtils.showLong(postAge.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnIndustry(ConditionBean postIndustry) {
        if (postIndustry != null && postIndustry.getCode() == 200) {
            showSelectDialog(postIndustry.getData());
        } else {
            ToastUtils.showLong(postIndustry.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnPosition(ConditionBean postPosition) {
        if (postPosition != null && postPosition.getCode() == 200) {
            showSelectDialog(postPosition.getData());
        } else {
            ToastUtils.showLong(postPosition.getMsg());
        }
        closeLoadingDialog();
    }

    //把文件封装成上传用的 Part
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        // Returns null when the file is null or encoding fails. UTF-8 is a charset every Java
        // platform must support, so only a null file yields null in practice.
        MultipartBody.Part filePart = null;
        if (null != file) {
            try {
                // 创建 RequestBody ，用于封装构建RequestBody
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                filePart = MultipartBody.Part.createFormData(partName, URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return filePart;
    }

    public void showInputDialog() {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        mInputDialog = new CustomDialog(this, R.layout.dialog_input,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();
        TextView tvTitle = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_title);
        final EditText edtContent = (EditText) mInputDialog.findViewById(R.id.dialog_input_edt_content);
        TextView tvCancel = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_cancel);
        TextView tvConfirm = (TextView) mInputDialog.findViewById(R.id.dialog_input_tv_confirm);

        // The nickname dialog prefills the current nickname and limits input to 9 characters.
        tvTitle.setText("昵称");
        edtContent.setText(tvNickname.getText().toString());
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(9)//限制输入
        };
        edtContent.setFilters(filters);

        edtContent.setSelection(edtContent.getText().toString().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("输入内容不能为空");
                } else {
                    // The trimmed text is encoded first and then compared with the displayed
                    // nickname. A request and the loading dialog happen only when the two differ,
                    // so an unchanged name just closes the dialog.
                    content = EmojiUtils.encode(content);
                    if (!TextUtils.equals(tvNickname.getText().toString(), content)) {
                        showLoadingDialog();
                        mPresenter.postUserModify(token, uid, status, content);
                    }
                    // The keyboard is hidden after a valid entry. Empty input shows a toast and
                    // leaves both the keyboard and the dialog open.
                    inputMethod();
                    mInputDialog.dismiss();
                }
            }
        });


    }

}
