/*
 * Drives a multi-step screen where the signed-in user completes a checklist of verifications, then
 * enters and confirms contact details before moving on to PayHoldHandsActivity. When the screen is
 * launched with extras, it instead shows another user's contact details. User actions call
 * HoldHandsInfoPresenter, and the activity implements the contract's return callbacks, which
 * update the status fields and icons and call layoutChange to swap panels by showStatus. Each
 * layoutChange then requests the gender, returnGetGender picks a notice key, and a
 * NoFunctionPresenter fetches the notice image that returnNotice displays. The loading dialog
 * opened before a request is closed wherever that chain stops.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.HoldHandsInfoContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.payment.view.PayHoldHandsActivity;
import com.belvalix.bean.presenter.HoldHandsInfoPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.LimitInputTextWatcher;
import com.belvalix.bean.utils.SpUtils;

/**
 * Serves as the view for two contracts: HoldHandsInfoContract callbacks carry verification and
 * contact results, and NoFunctionContract carries the notice image. ButterKnife injects the views
 * in onCreate, so no bound field may be touched before ButterKnife.bind runs.
 */
public class HoldHandsInfoActivity extends MyBaseActivity implements HoldHandsInfoContract.View, NoFunctionContract.View {
    @BindView(R.id.hold_hands_info_tv_title)
    TextView tvTitle;
    @BindView(R.id.hold_hands_info_tv_back)
    TextView tvBack;
    @BindView(R.id.hold_hands_info_tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.hold_hands_info_tv_submit)
    TextView tvSubmit;
    /**
     * Receives the notice image whenever showStatus is not "1", and is visible in statuses 2, 3
     * and 4.
     */
    @BindView(R.id.hold_hands_info_img_photo)
    RoundedImageView imgCommon;
    /**
     * Checklist panel, visible only in status 1.
     */
    @BindView(R.id.hold_hands_info_ll_one)
    LinearLayout llOne;
    /**
     * Contact entry panel for status 2, holding the edit fields and the code row.
     */
    @BindView(R.id.hold_hands_info_ll_two)
    LinearLayout llTwo;
    @BindView(R.id.hold_hands_info_img_info_status)
    ImageView imgInfoStatus;
    @BindView(R.id.hold_hands_info_img_bind_status)
    ImageView imgBindStatus;
    @BindView(R.id.hold_hands_info_img_phone_status)
    ImageView imgPhoneStatus;
    @BindView(R.id.hold_hands_info_img_head_status)
    ImageView imgHeadStatus;
    @BindView(R.id.hold_hands_info_img_identity_status)
    ImageView imgIdentityStatus;
    @BindView(R.id.hold_hands_info_img_education_status)
    ImageView imgEducationStatus;
    /**
     * Receives the notice image while showStatus is "1".
     */
    @BindView(R.id.hold_hands_info_img_attest)
    RoundedImageView imgAttest;
    /**
     * Read-only contact panel, used in status 3 for the user's own details and in status 4 for the
     * other user's.
     */
    @BindView(R.id.hold_hands_info_ll_three)
    LinearLayout llThree;
    @BindView(R.id.hold_hands_info_tv_phone_risk)
    TextView tvPhoneRisk;
    @BindView(R.id.hold_hands_info_tv_wechat_risk)
    TextView tvWechatRisk;
    @BindView(R.id.hold_hands_info_tv_qq_risk)
    TextView tvQQRisk;
    @BindView(R.id.hold_hands_info_tv_phone)
    TextView tvPhone;
    @BindView(R.id.hold_hands_info_tv_wechat)
    TextView tvWechat;
    @BindView(R.id.hold_hands_info_tv_qq)
    TextView tvQQ;
    @BindView(R.id.hold_hands_info_edt_phone)
    EditText edtPhone;
    @BindView(R.id.hold_hands_info_edt_qq)
    EditText edtQQ;
    @BindView(R.id.hold_hands_info_edt_wechat)
    EditText edtWechat;
    @BindView(R.id.hold_hands_info_edt_code)
    EditText edtCode;
    /**
     * Code input row: shown after returnPdTel answers 202, and hidden with edtCode cleared by
     * setCaptchaHide.
     */
    @BindView(R.id.hold_hands_info_ll_code)
    LinearLayout llCode;
    /**
     * Sends a code through postSms and shows the TimeCount countdown while it runs.
     */
    @BindView(R.id.hold_hands_info_tv_code)
    TextView tvCode;

    /**
     * Created in onCreate before any request is sent; layoutChange relies on it being non-null to
     * continue into the gender and notice requests.
     */
    private HoldHandsInfoPresenter mPresenter;
    /**
     * Reused by every launch in onViewClicked, so it holds only the most recently built Intent.
     */
    private Intent intent;

    private String token;   // 用户登录码
    private String head;    // 用户头像
    /**
     * Copied with token and head from the cached login record in onCreate, and passed to the
     * presenter requests.
     */
    private int uid;
    /**
     * Read from the launch extras in status 4 and used only for postGetContInfo; getInt yields 0
     * if the extras lack it.
     */
    private int cid;
    /**
     * Set in returnHandsStep; the value 1 marks every checklist icon complete and is required
     * before the contact steps open.
     */
    private int allVerifyStatus;

    // 当前页面状态：1=认证步骤，2=设置联系方式，3=确认联系方式，4=查看对方联系方式
    private String showStatus = "1";
    /**
     * Kept as a string because returnGetGender compares it both to digits ("0", "1", "2") and to a
     * single male or female character.
     */
    private String gender;
    private String phone;
    private String wechat;
    private String qq;
    private String code;
    private int onOff;
    /**
     * Marks that returnHandsStep is answering a press of the next-step button rather than the
     * initial load, so incomplete verification produces a toast; returnHandsStep resets it
     * afterwards.
     */
    private boolean isNextStep;
    /* 认证 */
    private boolean isInfo = false;
    private int infoStatus; //完善信息状态
    private int phoneVerifyStatus;  //真人认证状态
    private int avatarVerifyStatus; //头像状态
    private int identityVerifyStatus;    //身份认证状态
    private int phoneBindStatus;    //绑定手机号状态
    private int educationVerifyStatus;    //学历认证状态
    private String avatarToken; //头像认证码
    private String identityToken;   //身份证认证码
    /* 提示图标识 */
    private String sign = "";
    /**
     * Countdown started by each successful returnSms and cancelled in onDestroy.
     */
    private TimeCount time;
    // 是否需要验证码
    private boolean isNeedCode = false;
    // 手机号是否已通过校验
    private boolean isNeedAttest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_hold_hands_info);
        // Must run before any bound view is used, because the setText calls and watchers below
        // depend on the injected fields.
        ButterKnife.bind(this);

        setTvTitle(getResources().getString(R.string.apply_to_hold_hands_online));
        setIvBack();

        mPresenter = new HoldHandsInfoPresenter(this);

        // Any extras switch the screen to status 4, which shows the contact details for cid;
        // without extras the screen starts at the checklist.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                showStatus = "4";
                // Each branch sends its request only when the cached login record and its data
                // exist; otherwise token stays null and no loading dialog is shown.
                if (SpUtils.getLoginRecordLandBean(this) != null
                        && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    head = SpUtils.getLoginRecordLandBean(this).getData().getHead();
                    showLoadingDialog();
                    cid = getIntent().getExtras().getInt("cid");
                    mPresenter.postGetContInfo(token, uid, cid);
                }
            } else {
                showStatus = "1";
                if (SpUtils.getLoginRecordLandBean(this) != null
                        && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    head = SpUtils.getLoginRecordLandBean(this).getData().getHead();
                    showLoadingDialog();
                    // Marks this as the initial load, so returnHandsStep moves to status 1
                    // silently when verification is incomplete.
                    isNextStep = false;
                    mPresenter.postHandsStep(token, uid);
                }

                // The input watchers are attached only in the checklist branch, so the edit fields
                // in status 4 have none.
                edtWechat.addTextChangedListener(new LimitInputTextWatcher(edtWechat));
                edtQQ.addTextChangedListener(new LimitInputTextWatcher(edtQQ));
                // 手机号变更后需重新校验
                edtPhone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        isNeedAttest = false;
                        isNeedCode = false;
                        setCaptchaHide();
                    }
                });
            }
        }
    }

    @OnClick({R.id.hold_hands_info_ll_edit_info, R.id.hold_hands_info_ll_phone_bind
            , R.id.hold_hands_info_ll_phone_attest, R.id.hold_hands_info_ll_head_attest, R.id.hold_hands_info_ll_identity_attest
            , R.id.hold_hands_info_ll_education_attest, R.id.hold_hands_info_tv_code, R.id.hold_hands_info_tv_back, R.id.hold_hands_info_tv_next_step, R.id.hold_hands_info_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hold_hands_info_ll_edit_info://编辑信息
                // A finished step ignores taps; the value 1 counts as done for every step checked
                // in this switch.
                if (infoStatus == 1) {
                    return;
                }
                // Request code 10059 is shared by three launches. onActivityResult tells them
                // apart by result code: 10050, 10034, or anything else, which it treats as coming
                // from the data form.
                intent = new Intent(this, RequiredDataActivity.class);
                startActivityForResult(intent, 10059);
                break;
            case R.id.hold_hands_info_ll_phone_bind:// 绑定手机号
                if (phoneBindStatus == 1) {
                    return;
                }
                intent = new Intent(this, MobileBindActivity.class);
                // The openId and in extras are passed through from CommonUtils unchanged.
                intent.putExtra("openId", CommonUtils.getOpenid(this));
                intent.putExtra("in", CommonUtils.getIn(this));
                startActivityForResult(intent, 10059);
                break;
            case R.id.hold_hands_info_ll_phone_attest:// 真人认证
                if (phoneVerifyStatus == 1) {
                    return;
                }
                intent = new Intent(this, RealNameVerificationActivity.class);
                // Request code 1 falls into the else branch of onActivityResult, which rereads the
                // real-person status.
                startActivityForResult(intent, 1);
                break;
            case R.id.hold_hands_info_ll_head_attest://头像认证
                if (avatarVerifyStatus == 1) {
                    return;
                }
                // The dialog stays open through the CloudRealIdentityTrigger flow started in
                // returnAvatarToken. It is closed by returnResultAvatar, or earlier if the token
                // response is empty or not 200.
                showLoadingDialog();
                mPresenter.postAvatarToken(token, uid, head);
                break;
            case R.id.hold_hands_info_ll_identity_attest://身份认证
                // Identity checking requires a verified avatar. That check comes before the
                // identity status check, so an unverified avatar always produces the toast.
                if (avatarVerifyStatus != 1) {
                    showToast(getResources().getString(R.string.i_haven_t_verified_my_avatar_yet));
                    return;
                }
                if (identityVerifyStatus == 1) {
                    return;
                }
                showLoadingDialog();
                mPresenter.postIDCardToken(token, uid);
                break;
            case R.id.hold_hands_info_ll_education_attest:    // 学历认证
                if (educationVerifyStatus == 1) {
                    return;
                }
                intent = new Intent();
                intent.setClass(this, UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", "学历");  //授权界面标题学历
                startActivityForResult(intent, 10059); //授权
                break;
            case R.id.hold_hands_info_tv_back:// 返回上一页
                // Back moves from 3 to 2 and from 2 to 1; leaving 3 also clears the phone flags,
                // so layoutChange hides the code row. The button is hidden in statuses 1 and 4.
                if (TextUtils.equals(showStatus, "3")) {
                    showStatus = "2";
                    isNeedAttest = false;
                    isNeedCode = false;
                } else if (TextUtils.equals(showStatus, "2")) {
                    showStatus = "1";
                }
                layoutChange(showStatus);
                break;
            case R.id.hold_hands_info_tv_next_step:
                // In status 3 the contacts are confirmed, so the payment screen replaces this one.
                // In status 1 the steps are re-queried and returnHandsStep decides whether to
                // advance.
                if (TextUtils.equals(showStatus, "3")) {
                    intent = new Intent(this, PayHoldHandsActivity.class);
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(showStatus, "1")) {
                    isNextStep = true;
                    showLoadingDialog();
                    mPresenter.postHandsStep(token, uid);
                }
                break;
            case R.id.hold_hands_info_tv_submit:
                // The trimmed inputs are stored in fields because returnPdTel submits phone,
                // wechat, qq and code again from these fields.
                phone = edtPhone.getText().toString().trim();
                wechat = edtWechat.getText().toString().trim();
                qq = edtQQ.getText().toString().trim();
                code = edtCode.getText().toString().trim();
                // At least one contact is required. A phone number must first pass postPdTel, or
                // be followed by a code once 202 was returned; without a phone, the other contacts
                // are sent at once. Example: a phone filled in with no prior check runs postPdTel,
                // a 202 reply shows the code row, and the next submit with a code goes straight to
                // postContInfo.
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
                    showToast(getResources().getString(R.string.tip_select_at_least_one_contact_method));
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        if (isNeedAttest) {
                            showLoadingDialog();
                            mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                        } else {
                            if (!isNeedCode) {
                                // On code 200, returnPdTel continues to postContInfo itself, using
                                // the fields stored above.
                                mPresenter.postPdTel(token, uid, phone);
                            } else {
                                if (!TextUtils.isEmpty(code)) {
                                    showLoadingDialog();
                                    mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                                } else {
                                    // The hint of edtCode doubles as the prompt when the code is
                                    // empty.
                                    showToast(edtCode.getHint().toString().trim());
                                }
                            }
                        }
                    } else {
                        showLoadingDialog();
                        mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                    }
                }
                break;
            case R.id.hold_hands_info_tv_code://获取验证码
                // This local phone shadows the field, so asking for a code does not change the
                // value that submit and returnPdTel use; RegexUtils.isMobileSimple must accept the
                // number before postSms runs.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getResources().getString(R.string.please_enter_phone_number));
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast(getResources().getString(R.string.please_enter_valid_phone_number));
                    return;
                }
                showLoadingDialog();
                mPresenter.postSms(phone);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including a cancelled one, so each return from a launched screen
        // refreshes the related status.
        if (requestCode == 10059) {
            if (resultCode == 10050) {//绑定手机号
                showLoadingDialog();
                mPresenter.postInPhone(token, uid);
            } else if (resultCode == 10034) {   //学历
                showLoadingDialog();
                mPresenter.postResultEducation(token, uid);
            } else {//资料
                // This is the only place isInfo is set; see layoutChange for what it changes.
                isInfo = true;
                showLoadingDialog();
                mPresenter.postHandsStep(token, uid);
            }
        } else {//真人
            showLoadingDialog();
            mPresenter.postResultPhone(token, uid);
        }
    }

    /* 作用：人证核身结果
     */
    @Override
    public void returnResultPhone(AuthenticationBean bean) {
        // Only getAtt() equal to 1 counts as done. A null response or a code other than 200 stores
        // -1 and shows the unfinished icon.
        if (bean != null && bean.getCode() == 200) {
            phoneVerifyStatus = bean.getData().getAtt();
            if (phoneVerifyStatus == 1) {
                imgPhoneStatus.setImageResource(R.mipmap.complete);
            } else {
                imgPhoneStatus.setImageResource(R.mipmap.uncomplete);
            }
        } else {
            phoneVerifyStatus = -1;
            imgPhoneStatus.setImageResource(R.mipmap.uncomplete);
        }

        closeLoadingDialog();
    }

    /* 作用：获取头像认证码成功
     */
    @Override
    public void returnAvatarToken(AuthenticationCenterBean bean) {
        // The trigger starts only with a non-empty verify token. Its callback ignores the audit
        // result and code and always asks the server for the avatar status, so the icon reflects
        // returnResultAvatar.
        if (bean != null && bean.getCode() == 200) {
            avatarToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(avatarToken)) {
                CloudRealIdentityTrigger.start(this, avatarToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String code) {
                        mPresenter.postResultAvatar(token, uid);
                    }
                });
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
        }
    }

    /* 作用：头像认证结果
     */
    @Override
    public void returnResultAvatar(AuthenticationCenterBean bean) {
        // The value -1 and any other value besides 1 show the same unfinished icon; the stored
        // value still gates identity checking in onViewClicked.
        if (bean != null && bean.getCode() == 200) {
            avatarVerifyStatus = bean.getData().getVerifyStatus();
            if (avatarVerifyStatus == 1) {
                imgHeadStatus.setImageResource(R.mipmap.complete);
            } else if (avatarVerifyStatus == -1) {
                imgHeadStatus.setImageResource(R.mipmap.uncomplete);
            } else {
                imgHeadStatus.setImageResource(R.mipmap.uncomplete);
            }
        } else {
            avatarVerifyStatus = -1;
            imgHeadStatus.setImageResource(R.mipmap.uncomplete);
        }

        closeLoadingDialog();
    }

    /* 作用：绑定手机号结果
     */
    @Override
    public void returnInPhone(BaseBean bean) {
        // Code 200 maps to 1, 202 to 0, and anything else to -1 with the server message shown;
        // only 1 shows the complete icon.
        if (bean != null && bean.getCode() == 200) {
            phoneBindStatus = 1;
        } else if (bean != null && bean.getCode() == 202) {
            phoneBindStatus = 0;
        } else {
            phoneBindStatus = -1;
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
        if (phoneBindStatus == 1) {
            imgBindStatus.setImageResource(R.mipmap.complete);
        } else {
            imgBindStatus.setImageResource(R.mipmap.uncomplete);
        }
    }

    /* 作用：获取身份证认证码成功
     */
    @Override
    public void returnIDCardToken(AuthenticationCenterBean bean) {
        // Mirrors returnAvatarToken for the identity check, ending in returnResultIDCard.
        if (bean != null && bean.getCode() == 200) {
            identityToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(identityToken)) {
                CloudRealIdentityTrigger.start(this, identityToken, new ALRealIdentityCallback() {
                    @Override
                    public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String code) {
                        mPresenter.postResultIDCard(token, uid);
                    }
                });
            } else {
                closeLoadingDialog();
            }
        } else {
            showToast(bean.getMsg());
            closeLoadingDialog();
        }
    }

    /* 作用：身份证认证结果
     */
    @Override
    public void returnResultIDCard(AuthenticationCenterBean bean) {
        // When the verify status is neither 1 nor -1, the attestation value replaces it. For
        // example, verify status 0 with attestation 1 still marks identity as complete.
        if (bean != null && bean.getCode() == 200) {
            identityVerifyStatus = bean.getData().getVerifyStatus();

            if (identityVerifyStatus == 1) {
                imgIdentityStatus.setImageResource(R.mipmap.complete);
            } else if (identityVerifyStatus == -1) {
                imgIdentityStatus.setImageResource(R.mipmap.uncomplete);
            } else {
                identityVerifyStatus = bean.getData().getAttestation();
                if (identityVerifyStatus == 1) {
                    imgIdentityStatus.setImageResource(R.mipmap.complete);
                } else {
                    imgIdentityStatus.setImageResource(R.mipmap.uncomplete);
                }
            }

            // A non-zero gender is copied as text into the data of the cached LoginBean, so 2
            // becomes "2"; 0 leaves the cached value as it is.
            int genderSign = bean.getData().getGender();// 0=还没填，1=男，2=女
            if (genderSign != 0) {
                // 数据更新
                LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
                LoginBean.DataBean dataBean = loginBean.getData();
                dataBean.setGender(String.valueOf(genderSign));
                loginBean.setData(dataBean);
            }
        } else {
            identityVerifyStatus = -1;
            imgIdentityStatus.setImageResource(R.mipmap.uncomplete);
            showToast(bean.getMsg());
        }

        closeLoadingDialog();
    }

    /* 作用：获取当前的认证状态
     */
    @Override
    public void returnHandsStep(AuthenticationBean bean) {
        // Copies the six step statuses and the overall flag from the one-letter getters of the
        // response data. An overall value of 1 marks every icon complete whatever the individual
        // values are.
        if (bean != null) {
            if (bean.getCode() == 200) {
                infoStatus = bean.getData().getZ();
                phoneVerifyStatus = bean.getData().getA();
                avatarVerifyStatus = bean.getData().getC();
                identityVerifyStatus = bean.getData().getI();
                phoneBindStatus = bean.getData().getP();
                educationVerifyStatus = bean.getData().getD();
                allVerifyStatus = bean.getData().getT();

                if (allVerifyStatus == 1) {
                    imgInfoStatus.setImageResource(R.mipmap.complete);
                    imgBindStatus.setImageResource(R.mipmap.complete);
                    imgPhoneStatus.setImageResource(R.mipmap.complete);
                    imgHeadStatus.setImageResource(R.mipmap.complete);
                    imgIdentityStatus.setImageResource(R.mipmap.complete);
                    imgEducationStatus.setImageResource(R.mipmap.complete);
                } else {
                    if (infoStatus == 1) {
                        imgInfoStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgInfoStatus.setImageResource(R.mipmap.uncomplete);
                    }
                    if (phoneBindStatus == 1) {
                        imgBindStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgBindStatus.setImageResource(R.mipmap.uncomplete);
                    }
                    if (phoneVerifyStatus == 1) {
                        imgPhoneStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgPhoneStatus.setImageResource(R.mipmap.uncomplete);
                    }
                    if (avatarVerifyStatus == 1) {
                        imgHeadStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgHeadStatus.setImageResource(R.mipmap.uncomplete);
                    }
                    if (identityVerifyStatus == 1) {
                        imgIdentityStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgIdentityStatus.setImageResource(R.mipmap.uncomplete);
                    }
                    if (educationVerifyStatus == 1) {
                        imgEducationStatus.setImageResource(R.mipmap.complete);
                    } else {
                        imgEducationStatus.setImageResource(R.mipmap.uncomplete);
                    }
                }

                // With isNextStep set, incomplete verification keeps status 1 and shows the
                // reason. When verification is complete, both paths continue to postMyContInfo,
                // whose result picks status 2 or 3, and the dialog stays open across that request.
                if (isNextStep) {
                    isInfo = false;
                    if (allVerifyStatus != 1) {
                        closeLoadingDialog();
                        showStatus = "1";
                        layoutChange(showStatus);
                        showToast(getResources().getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication));
                    } else {
                        mPresenter.postMyContInfo(token, uid);
                    }
                    // Reset here so that later refreshes, such as those from onActivityResult, are
                    // treated as silent loads.
                    isNextStep = false;
                } else {
                    if (allVerifyStatus == 1) {
                        mPresenter.postMyContInfo(token, uid);
                    } else {
                        closeLoadingDialog();
                        showStatus = "1";
                        layoutChange(showStatus);
                    }
                }
            } else {
                closeLoadingDialog();
                showToast(bean.getMsg());
            }
        }
    }

    /* 作用：提交联系方式结果
     */
    @Override
    public void returnContInfo(ContInfoBean bean) {
        // On success the server echoes the saved contacts and the screen moves to status 3 to
        // confirm them, hiding each row whose value is empty. Filling edtPhone fires the phone
        // watcher, which clears both phone flags.
        if (bean != null) {
            if (bean.getCode() == 200) {
                showStatus = "3";
                ContInfoBean.DataBean dataBean = bean.getData();
                phone = dataBean.getTel();
                wechat = dataBean.getWx();
                qq = dataBean.getQq();
                onOff = dataBean.getOn_off();

                if (TextUtils.isEmpty(phone)) {
                    tvPhoneRisk.setVisibility(View.GONE);
                    tvPhone.setVisibility(View.GONE);
                } else {
                    tvPhoneRisk.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                    edtPhone.setText(phone);
                    edtPhone.setSelection(phone.length());
                }
                // setText also runs for empty values, so an earlier number does not linger in
                // tvPhone.
                tvPhone.setText(phone);
                if (TextUtils.isEmpty(wechat)) {
                    tvWechatRisk.setVisibility(View.GONE);
                    tvWechat.setVisibility(View.GONE);
                } else {
                    tvWechatRisk.setVisibility(View.VISIBLE);
                    tvWechat.setVisibility(View.VISIBLE);
                    edtWechat.setText(wechat);
                    edtWechat.setSelection(wechat.length());
                }
                tvWechat.setText(wechat);
                if (TextUtils.isEmpty(qq)) {
                    tvQQRisk.setVisibility(View.GONE);
                    tvQQ.setVisibility(View.GONE);
                } else {
                    tvQQRisk.setVisibility(View.VISIBLE);
                    tvQQ.setVisibility(View.VISIBLE);
                    edtQQ.setText(qq);
                    edtQQ.setSelection(qq.length());
                }
                tvQQ.setText(qq);

                layoutChange(showStatus);
            } else {
                showToast(bean.getMsg());
            }

            closeLoadingDialog();
        }
    }

    /* 作用：获取对方联系方式
     */
    @Override
    public void returnGetContInfo(ContInfoBean bean) {
        // Used in status 4: only the read-only TextViews are filled and showStatus stays "4".
        // layoutChange then empties sign, so returnGetGender finds no key and closes the dialog
        // without a notice request.
        if (bean != null) {
            if (bean.getCode() == 200) {
                ContInfoBean.DataBean dataBean = bean.getData();
                phone = dataBean.getTel();
                wechat = dataBean.getWx();
                qq = dataBean.getQq();
                onOff = dataBean.getOn_off();

                if (TextUtils.isEmpty(phone)) {
                    tvPhoneRisk.setVisibility(View.GONE);
                    tvPhone.setVisibility(View.GONE);
                } else {
                    tvPhoneRisk.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                }
                tvPhone.setText(phone);
                if (TextUtils.isEmpty(wechat)) {
                    tvWechatRisk.setVisibility(View.GONE);
                    tvWechat.setVisibility(View.GONE);
                } else {
                    tvWechatRisk.setVisibility(View.VISIBLE);
                    tvWechat.setVisibility(View.VISIBLE);
                }
                tvWechat.setText(wechat);
                if (TextUtils.isEmpty(qq)) {
                    tvQQRisk.setVisibility(View.GONE);
                    tvQQ.setVisibility(View.GONE);
                } else {
                    tvQQRisk.setVisibility(View.VISIBLE);
                    tvQQ.setVisibility(View.VISIBLE);
                }
                tvQQ.setText(qq);

                layoutChange(showStatus);
            } else {
                closeLoadingDialog();
                showToast(bean.getMsg());
            }
        }
    }

    /* 作用：获取自己的联系方式
     */
    @Override
    public void returnMyContInfo(ContInfoBean bean) {
        // The try block ensures that an exception while reading the response, such as from missing
        // data, still closes the dialog.
        try {
            if (bean != null) {
                if (bean.getCode() == 200) {
                    ContInfoBean.DataBean dataBean = bean.getData();
                    phone = dataBean.getTel();
                    wechat = dataBean.getWx();
                    qq = dataBean.getQq();
                    onOff = dataBean.getOn_off();

                    // No saved contact leads to status 2 for entry, and any saved contact leads to
                    // status 3 for confirmation. Example: only getWx() non-empty gives status 3,
                    // with the phone and qq rows hidden.
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
                        showStatus = "2";
                    } else {
                        showStatus = "3";
                    }

                    if (TextUtils.isEmpty(phone)) {
                        tvPhoneRisk.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhoneRisk.setVisibility(View.VISIBLE);
                        tvPhone.setVisibility(View.VISIBLE);
                        edtPhone.setText(phone);
                        edtPhone.setSelection(phone.length());
                    }
                    tvPhone.setText(phone);
                    if (TextUtils.isEmpty(wechat)) {
                        tvWechatRisk.setVisibility(View.GONE);
                        tvWechat.setVisibility(View.GONE);
                    } else {
                        tvWechatRisk.setVisibility(View.VISIBLE);
                        tvWechat.setVisibility(View.VISIBLE);
                        edtWechat.setText(wechat);
                        edtWechat.setSelection(wechat.length());
                    }
                    tvWechat.setText(wechat);
                    if (TextUtils.isEmpty(qq)) {
                        tvQQRisk.setVisibility(View.GONE);
                        tvQQ.setVisibility(View.GONE);
                    } else {
                        tvQQRisk.setVisibility(View.VISIBLE);
                        tvQQ.setVisibility(View.VISIBLE);
                        edtQQ.setText(qq);
                        edtQQ.setSelection(qq.length());
                    }
                    tvQQ.setText(qq);
                } else {
                    // A failed lookup falls back to the entry form.
                    showStatus = "2";
                    showToast(bean.getMsg());
                }
                // Reached on both outcomes while bean is non-null; a null bean only closes the
                // dialog.
                layoutChange(showStatus);
            }
            closeLoadingDialog();
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void returnPdTel(BaseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {    // 成功
                isNeedCode = false;
                // isNeedAttest lets the next submit skip postPdTel unless edtPhone is edited in
                // between.
                isNeedAttest = true;
                mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
            } else if (bean.getCode() == 202) { // 需要验证验证码
                closeLoadingDialog();
                showToast(bean.getMsg());
                // The code row appears without sending a code; the user requests one with tvCode.
                llCode.setVisibility(View.VISIBLE);
                isNeedCode = true;
                isNeedAttest = false;
            } else {    // 其它情况（提示、失败等）
                isNeedAttest = false;
                isNeedCode = false;
                setCaptchaHide();
                closeLoadingDialog();
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnSms(SmsBean bean) {
        // Only code 200 starts the countdown, so a failure leaves tvCode clickable.
        if (bean.getCode() == 200) {
            showToast("发送成功");
            start();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /* 作用：获取性别
     */
    @Override
    public void returnGetGender(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {
            gender = bean.getData().getGender();    // 0=还没填，1=男，2=女
        } else {
            // On failure the gender falls back to the cached login data.
            gender = SpUtils.getLoginRecordLandBean(this).getData().getGender();    // 0=还没填，1=男，2=女
        }

        // Only the value "0" is written back into the cached login data here; returnResultIDCard
        // writes non-zero values.
        if (!TextUtils.isEmpty(gender) && TextUtils.equals(gender, "0")) {
            // 数据更新
            LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
            LoginBean.DataBean dataBean = loginBean.getData();
            dataBean.setGender(String.valueOf(gender));
            loginBean.setData(dataBean);
        }

        // 根据页面状态和性别选择提示图
        if (TextUtils.equals(showStatus, "1")) {
            if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
                sign = "qs-renzhengyemian-na";
            } else if (TextUtils.equals(gender, "2")) {
                sign = "qs-renzhengyemian-nv";
            }
        } else if (TextUtils.equals(showStatus, "2")) {
            if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
                sign = "qs-lianxifanshitijia";
            } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
                sign = "qs-lianxifanshitijia";
            }
        } else if (TextUtils.equals(showStatus, "3")) {
            if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
                sign = "qs-querenlianxifangs";
            } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
                sign = "qs-querenlianxifangs";
            }
        }

        // This local NoFunctionPresenter shadows the field and is built with this activity, which
        // implements NoFunctionContract.View and handles the notice in returnNotice.
        NoFunctionPresenter mPresenter = new NoFunctionPresenter(this);
        // An empty sign ends the chain here, so the dialog is closed instead.
        if (!TextUtils.isEmpty(sign)) {
            mPresenter.postNotice(sign);
        } else {
            closeLoadingDialog();
        }
    }

    /* 作用：学历认证结果
     */
    @Override
    public void returnResultEducation(OtherAuthenticationBean bean) {
        // Only entries whose type equals the education string are used: a verified or uploaded
        // state gives 1, and any other state gives 0. If several entries match the last one wins,
        // and if none match the previous status is kept.
        if (bean != null && bean.getCode() == 200) {
            for (OtherAuthenticationBean.DataBean dataBean : bean.getData()) {
                if (TextUtils.equals(dataBean.getType(), getResources().getString(R.string.education))) {
                    if (TextUtils.equals(dataBean.getState(), getResources().getString(R.string.verified))
                            || TextUtils.equals(dataBean.getState(), getResources().getString(R.string.certification_has_been_uploaded))) {
                        educationVerifyStatus = 1;
                    } else if (TextUtils.equals(dataBean.getState(), getResources().getString(R.string.go_to_certification))) {
                        educationVerifyStatus = 0;
                    } else {
                        educationVerifyStatus = 0;
                    }
                }
            }
        } else {
            educationVerifyStatus = -1;
        }

        if (educationVerifyStatus == 1) {
            imgEducationStatus.setImageResource(R.mipmap.complete);
        } else {
            imgEducationStatus.setImageResource(R.mipmap.uncomplete);
        }

        closeLoadingDialog();
    }

    /* 作用：布局改变
     */
    public void layoutChange(String showStatus) {
        // The parameter shadows the field; every caller passes the field itself, so the two match.
        switch (showStatus) {
            case "1":
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                tvNextStep.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                imgCommon.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.following_steps_need_to_be_completed));
                break;
            case "2":
                // While isInfo is true the panels keep their current visibility, but the code row
                // below is still updated.
                if (!isInfo) {
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.VISIBLE);
                    llThree.setVisibility(View.GONE);
                    tvBack.setVisibility(View.VISIBLE);
                    tvNextStep.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    imgCommon.setVisibility(View.VISIBLE);
                    tvTitle.setText(getResources().getString(R.string.set_up_your_contact_details));
                }
                // The code row shows only while a code is required and the number is not yet
                // accepted; when no code is required it is hidden and cleared.
                if (isNeedCode) {   // 需要开启验证码验证
                    if (!isNeedAttest) {
                        llCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    setCaptchaHide();
                }
                break;
            case "3":
                if (!isInfo) {
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    tvNextStep.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    imgCommon.setVisibility(View.VISIBLE);
                    tvTitle.setText(getResources().getString(R.string.confirm_your_contact_details));
                }
                break;
            case "4":
                // Clearing sign here means returnGetGender sends no notice request in status 4.
                sign = "";
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
                tvNextStep.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                imgCommon.setVisibility(View.VISIBLE);
                tvTitle.setText("某某帅哥/美女的" + getResources().getString(R.string.contact_details));

                break;
        }
        // mPresenter is set in onCreate before any call here, so each layout change fetches the
        // gender and, through returnGetGender, a notice image that matches the new status.
        if (mPresenter != null) {
            mPresenter.postGetGender(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * 隐藏验证码输入并清空已输入的验证码
     */
    private void setCaptchaHide() {
        llCode.setVisibility(View.GONE);
        edtCode.setText("");
    }

    private void start() {
        // 60 * 1000 ms in 1000 ms steps, so the label counts down from about 60 seconds; tvCode
        // stays unclickable from the ticks until onFinish.
        time = new TimeCount(60 * 1000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to views after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /* 作用：显示后台提示图
     */
    @Override
    public void returnNotice(NoFunctionBean bean) {
        // The dialog is closed first, so it ends whether or not the image loads.
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            String img = bean.getData().getVal();
            // The width leaves a 15 dp margin on each side. Example: a 1080 px wide screen at
            // density 3 gives 1080 - 45 * 2 = 990 px. The height is the full screen height, and
            // fitCenter keeps the aspect ratio inside that box.
            int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2;
            int screenHeight = ScreenUtils.getScreenHeight();
            // Status 1 shows the image in the checklist panel; every other status uses imgCommon.
            if (TextUtils.equals(showStatus, "1")) {
                Glide.with(this).load(img).error(R.mipmap.default_long_image)                //读取图片失败时
                        .placeholder(R.mipmap.default_long_image)        //设置占位图
                        .dontAnimate()                                                //不使用动画
                        .override(screenWidth, screenHeight)//宽高自定义
                        .fitCenter().into(imgAttest);
            } else {
                Glide.with(this).load(img).error(R.mipmap.default_long_image)                //读取图片失败时
                        .placeholder(R.mipmap.default_long_image)        //设置占位图
                        .dontAnimate()                                                //不使用动画
                        .override(screenWidth, screenHeight)//宽高自定义
                        .fitCenter().into(imgCommon);
            }
        }
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check keeps the timer from writing to a view that is no longer bound.
            if (tvCode != null) {
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division, so 59 400 ms remaining shows 59s.
            if (tvCode != null) {
                tvCode.setClickable(false);
                tvCode.setText(getResources().getString(R.string.reacquire)
                        + "（" + millisUntilFinished / 1000 + "s）");
            }
        }
    }
}
