/*
 * Collects a new user's profile, submits it, and then checks the profile state before opening the
 * home screen. onCreate reads token and uid from the stored login and asks the presenter for the
 * education, height and income option lists, which the return callbacks store in conditions by
 * index. Clicks open pickers and dialogs that write into the text views and into head, gender,
 * habitation and conditionIds. confirm checks these in a fixed order and sends them. A successful
 * submit triggers postImperfect, and the loading dialog opened by confirm stays up across both
 * requests until returnImperfect or a failed submit closes it.
 */
package com.belvalix.bean.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.contract.PerfectInformationContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.PerfectInformationBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.PerfectInformationPresenter;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaomi.mimc.MIMCUser;

import java.io.File;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 完善资料: head, nickname, gender, birthday, place, education, height, income and an optional
 * invite code, sent together to user/EVPI; then the profile state decides whether the home opens.
 */
public class PerfectInformationActivity extends MyBaseActivity implements PerfectInformationContract.View {

    CircleImageView cImgHead;
    LinearLayout llBranchHead;
    TextView tvNickname;
    TextView tvGender;
    TextView tvBirthday;
    TextView tvPlace;
    TextView tvEducation;
    TextView tvLocationParameter;
    LinearLayout llLocationParameter;
    TextView tvHeight;
    TextView tvIncome;
    TextView tvCode;
    TextView tvConfirm;

    private PerfectInformationPresenter mPresenter;
    /**
     * Copied from the stored login in onCreate. If no login is stored, token stays null and uid
     * stays 0, and both are still sent by confirm and returnPerfectInformation.
     */
    private String token;
    private int uid;
    /**
     * URL returned by a successful photo upload. It stays null until then, which is the first
     * thing confirm checks.
     */
    private String head;
    /**
     * 0 means not chosen. The gender dialog stores which + 1, so male is 1 and female is 2.
     */
    private int gender;
    /**
     * City id returned by AllCityActivity. -1 until a city is picked.
     */
    private int habitation = -1;
    /** Chosen ids of education, height and income; -1 while not chosen. */
    private int[] conditionIds = {-1, -1, -1};
    /**
     * Server option lists: index 0 is education, 1 is height and 2 is income. Each stays null
     * until its return callback runs. The array is created raw because Java cannot create an array
     * of a generic type.
     */
    private List<ConditionBean.DataBean>[] conditions = new List[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_perfect_information);
        // Binding runs after the content view is set, so the layout's views exist when it looks
        // them up.
        ButterKnife.bind(this);
        setTvTitle("完善资料");
        LoginBean login = SpUtils.getLoginRecordLandBean(this);
        if (login != null && login.getData() != null) {
            token = login.getData().getToken();
            uid = login.getData().getId();
        }
        mPresenter = new PerfectInformationPresenter(this);
        // The three requests are not ordered against each other. Opening a condition dialog before
        // its list has arrived does nothing.
        mPresenter.postEducation();
        mPresenter.postHeight();
        mPresenter.postIncome();
    }

    /**
     * Each case lists the row and its inner text or image, so a tap on either opens the same
     * picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfect_information_cimg_head:
            case R.id.perfect_information_img_head:
            case R.id.perfect_information_ll_head:
            case R.id.perfect_information_ll_branch_head:
                // Single, compressed image selection with the camera allowed. Request code 188 is
                // matched in onActivityResult.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine()).selectionMode(1)
                        .isCamera(true).compress(true).forResult(188);
                break;
            case R.id.perfect_information_tv_nickname:
            case R.id.perfect_information_ll_nickname:
                showInputDialog(getResources().getString(R.string.nickname), tvNickname);
                break;
            case R.id.perfect_information_tv_code:
            case R.id.perfect_information_ll_code:
                showInputDialog("邀请码", tvCode);
                break;
            case R.id.perfect_information_tv_gender:
            case R.id.perfect_information_ll_gender:
                final String[] genders = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
                new AlertDialog.Builder(this).setItems(genders, (dialog, which) -> {
                    // Adding 1 keeps 0 free to mean "not chosen". For example, picking the second
                    // item (which = 1) stores gender 2.
                    gender = which + 1;
                    tvGender.setText(genders[which]);
                }).show();
                break;
            case R.id.perfect_information_tv_birthday:
            case R.id.perfect_information_ll_birthday:
                DatePicker picker = new DatePicker(this);
                // The range runs from 1 January of the year 118 years back to 31 December of the
                // year 18 years back, and the wheel starts at 1985-01-01. If the current year is
                // Y, the range is (Y-118)-1-1 to (Y-18)-12-31.
                picker.getWheelLayout().setRange(DateEntity.target(DateUtils.getYear() - 118, 1, 1),
                        DateEntity.target(DateUtils.getYear() - 18, 12, 31), DateEntity.target(1985, 1, 1));
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Month and day are not zero-padded, so the first of January 1985 becomes
                        // "1985-1-1". This text is the birthday that confirm sends.
                        tvBirthday.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.perfect_information_tv_place:
            case R.id.perfect_information_ll_place:
                Intent intent = new Intent(this, AllCityActivity.class);
                // Passes the shown city with every "市" removed, so the list can mark the current
                // city. The answer comes back under request code 1021.
                intent.putExtra("city", tvPlace.getText().toString().replace("市", ""));
                startActivityForResult(intent, 1021);
                break;
            case R.id.perfect_information_tv_education:
            case R.id.perfect_information_ll_education:
                showConditionDialog(0, tvEducation);
                break;
            case R.id.perfect_information_tv_height:
            case R.id.perfect_information_ll_height:
                showConditionDialog(1, tvHeight);
                break;
            case R.id.perfect_information_tv_income:
            case R.id.perfect_information_ll_income:
                showConditionDialog(2, tvIncome);
                break;
            case R.id.perfect_information_tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Checks run in order, and only the first missing item's toast is shown. Nothing is sent until
     * all checks pass.
     */
    private void confirm() {
        if (TextUtils.isEmpty(head)) {
            showToast(getResources().getString(R.string.please_upload_photo_first));
        } else if (TextUtils.isEmpty(tvNickname.getText().toString())) {
            showToast(getResources().getString(R.string.please_enter_your_nickname));
        } else if (gender == 0) {
            showToast(getResources().getString(R.string.please_select_gender));
        } else if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToast(getResources().getString(R.string.please_select_year_month_and_day));
        } else if (habitation == -1) {
            showToast(getResources().getString(R.string.please_select_your_habitation));
        } else if (conditionIds[0] == -1 || conditionIds[1] == -1 || conditionIds[2] == -1) {
            showToast("请完善资料");
        } else {
            // The nickname is sent emoji-encoded. The invite code is trimmed and may be empty,
            // since it is never checked.
            showLoadingDialog();
            // The presenter forwards by position: uid, token, head, nickname, gender, birthday,
            // habitation, education, height, earns, recommend.
            mPresenter.postPerfectInformation(uid, token, head, EmojiUtils.encode(tvNickname.getText().toString()),
                    gender, tvBirthday.getText().toString(), habitation, conditionIds[0], conditionIds[1],
                    conditionIds[2], tvCode.getText().toString().trim());
        }
    }

    /**
     * Opens a full-width input dialog prefilled with the target's current text. Confirm writes the
     * trimmed input back into the target; cancel or a tap outside leaves it unchanged.
     */
    private void showInputDialog(String title, final TextView target) {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_input, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_input_tv_title)).setText(title);
        final EditText edtContent = dialog.findViewById(R.id.dialog_input_edt_content);
        edtContent.setText(target.getText());
        dialog.findViewById(R.id.dialog_input_tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_input_tv_confirm).setOnClickListener(v -> {
            target.setText(edtContent.getText().toString().trim());
            dialog.dismiss();
        });
    }

    /**
     * Lists the education (0), height (1) or income (2) values loaded from the server.
     */
    private void showConditionDialog(final int type, final TextView target) {
        final List<ConditionBean.DataBean> list = conditions[type];
        // An option list that has not loaded, or loaded empty, shows no dialog and no message.
        if (list == null || list.isEmpty()) {
            return;
        }
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getVal();
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            // Stores the server id of the chosen option, not its position in the list. That id is
            // what confirm sends.
            conditionIds[type] = list.get(which).getId();
            target.setText(list.get(which).getVal());
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city is accepted only with result code 11002 and non-null data. Its name fills tvPlace
        // and its "id" extra becomes habitation.
        if (requestCode == 1021 && resultCode == 11002 && data != null) {
            tvPlace.setText(data.getExtras().getString("selectCity"));
            habitation = data.getExtras().getInt("id");
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, because the picker was opened in single-selection mode.
            if (selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                // Chooses which file to upload: the compressed copy if one was made, otherwise the
                // Android Q copy for content URIs, otherwise the plain path.
                File file = new File(media.isCompressed() ? media.getCompressPath()
                        : PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                showLoadingDialog();
                mPresenter.postPhoto(MultipartBody.Part.createFormData("image", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
    }

    @Override
    public void returnPhoto(SingleImageBean bean) {
        closeLoadingDialog();
        // On code 200 the returned URL becomes head and is shown in the avatar. Any other code
        // only shows the server message, so head keeps its earlier value.
        if (bean.getCode() == 200) {
            head = bean.getData().getUrl();
            Glide.with(this).load(head).into(cImgHead);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnEducation(ConditionBean bean) {
        // Each answer replaces the whole list for its index. This also applies to returnHeight and
        // returnIncome.
        conditions[0] = bean.getData();
    }

    @Override
    public void returnHeight(ConditionBean bean) {
        conditions[1] = bean.getData();
    }

    @Override
    public void returnIncome(ConditionBean bean) {
        conditions[2] = bean.getData();
    }

    @Override
    public void returnPerfectInformation(PerfectInformationBean bean) {
        if (bean.getCode() == 200) {
            // The loading dialog stays open through this second request. Only a failed submit
            // closes it here.
            mPresenter.postImperfect(token, uid);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    /**
     * A complete profile logs in MiMC and opens the home.
     */
    @Override
    public void returnImperfect(ImperfectBean bean) {
        closeLoadingDialog();
        // Leaves the screen only when the code is 200 and the profile is adopted. Otherwise it
        // shows the message and the user stays on the form.
        if (bean.getCode() == 200 && bean.getData().isAdopt()) {
            LoginBean login = SpUtils.getLoginRecordLandBean(this);
            // A messaging login runs only when the stored login has a username. SSO is enabled
            // before login is called.
            if (login != null && login.getData() != null && !TextUtils.isEmpty(login.getData().getUsername())) {
                MIMCUser user = UserManager.getInstance().newMIMCUser(login.getData().getUsername());
                user.enableSSO(true);
                user.login();
            }
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes this screen, so Back from the home screen does not return to the
            // form.
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }
}
