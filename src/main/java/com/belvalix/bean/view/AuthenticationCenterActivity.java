/*
 * Shows the account's verification rows (face, ID card, phone binding, real-name and four further
 * certifications) and starts the flow behind each one. refreshHttp sends the first request, and
 * each View callback issues the next request while status is not "0": returnInPhone calls
 * postResultPhone, returnResultPhone calls postResultAvatar, returnResultAvatar calls
 * postResultIDCard, and returnResultIDCard calls postGetCertification, whose callback closes the
 * loading dialog. When a verification flow returns, status is set to "0", so one request refreshes
 * one row and its callback closes the dialog instead of going on. Clicks enforce an order: face
 * before ID card, ID card before the four further rows, and phone binding before real-name.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.AuthenticationCenterContract;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.presenter.AuthenticationCenterPresenter;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.SpUtils;

/**
 * Implements the contract's View so that the presenter created in refreshHttp can hand each result
 * back to this screen.
 */
public class AuthenticationCenterActivity extends MyBaseActivity implements AuthenticationCenterContract.View {

    @BindView(R.id.authentication_center_tv_person)
    TextView tvPerson;
    @BindView(R.id.authentication_center_tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.authentication_center_tv_phone)
    TextView tvPhone;
    @BindView(R.id.authentication_center_real_name_tv_phone)
    TextView tvRealNamePhone;
    @BindView(R.id.authentication_center_tv_education)
    TextView tvEducation;
    @BindView(R.id.authentication_center_tv_car)
    TextView tvCar;
    @BindView(R.id.authentication_center_tv_jobOccupation)
    TextView tvJobOccupation;
    @BindView(R.id.authentication_center_tv_estate)
    TextView tvEstate;
    /**
     * Created only in refreshHttp, and only when a login record exists; until then it is null, yet
     * onViewClicked and onActivityResult call it.
     */
    private AuthenticationCenterPresenter mPresenter;
    /**
     * Holds the ID-card result from returnResultIDCard, or the attestation value when that status
     * is neither 1 nor -1. Only the value 1 unlocks the four further rows and blocks a new ID-card
     * request.
     */
    private int IdVerifyStatus;//身份证状态
    private Intent intent;
    /**
     * Both token and uid are read from the login record in refreshHttp and sent with every
     * presenter request. A uid of 0 means no record was found, and onActivityResult checks for
     * that before the real-name refresh.
     */
    private String token;//用户登录成功之后返回的令牌
    private int uid;//用户登录成功之后返回的id
    /**
     * Face status from returnResultAvatar, set to -1 on a failed response. Only 1 unlocks the
     * ID-card row and turns a face click into a no-op.
     */
    private int verifyStatus;
    /**
     * Server-issued tokens passed to CloudRealIdentityTrigger, this one for face verification and
     * IdVerifyToken for the ID card.
     */
    private String verifyToken;
    private String IdVerifyToken;
    /**
     * Set from the "head" intent extra only when that extra is non-empty; otherwise it stays null
     * and is passed as null to postAvatarToken.
     */
    private String head;
    /**
     * Real-name result from returnResultPhone. It is true only for code 200 with a non-zero att,
     * and it decides between the real-name flow and the success screen on click.
     */
    private boolean attestation = false;
    /**
     * Keeps a second face flow from starting: it is cleared when a face token starts the trigger
     * and set again in onResume, so each return to this screen allows one new start.
     */
    private boolean isChick = true;
    /**
     * Chinese type label of the certification row clicked last. On a failed response,
     * returnGetCertification resets only that row; while the label is still empty, a failure
     * resets no row.
     */
    private String whereFrom = "";//那个界面过来的
    /**
     * Phone binding state. Only code 200 in returnInPhone makes it true; any other code, or a null
     * response, counts as unbound.
     */
    private boolean isItBound = false;//判断手机号是否绑定过
    /**
     * "1" lets each callback chain into the next request; "0" makes it stop and close the loading
     * dialog. Only refreshHttp sets it back to "1".
     */
    private String status = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_authentication_center);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.authentication_center));
        // The dialog stays up across the whole chain and is closed by whichever callback ends it.
        showLoadingDialog();
        refreshHttp();
    }

    public void refreshHttp() {
        // Without a stored login record, nothing is requested and mPresenter stays null.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("head"))) {
                head = getIntent().getExtras().getString("head");
            }
            // Reset so the full chain runs even if a flow earlier left status at "0".
            status = "1";
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            mPresenter = new AuthenticationCenterPresenter(this);
            mPresenter.postInPhone(token, uid);
        }
    }

    @Override
    public void returnResultPhone(AuthenticationBean response) {
        // A null or failed response only clears attestation; the real-name row keeps its previous
        // text.
        if (response != null && response.getCode() == 200) {
            if (response.getData().getAtt() == 0) {
                attestation = false;
                tvRealNamePhone.setText(getResources().getString(R.string.go_to_certification));
                tvRealNamePhone.setTextColor(getResources().getColor(R.color.c_8C49FF));
            } else {
                attestation = true;
                tvRealNamePhone.setText(getResources().getString(R.string.certified));
                tvRealNamePhone.setTextColor(getResources().getColor(R.color.c_5CB363));
            }
        } else {
            attestation = false;
        }
        // In the full chain this goes on to the face status. After the real-name screen returns
        // (request 1), the chain ends here with only this row refreshed.
        if (!TextUtils.equals(status, "0")) {
            mPresenter.postResultAvatar(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean response) {
        // The token is used only when it is non-empty and isChick is still set. A second token
        // arriving before onResume has re-armed isChick just closes the dialog.
        if (response != null && response.getCode() == 200) {
            verifyToken = response.getData().getVerifyToken();
            if (!TextUtils.isEmpty(verifyToken) && isChick) {
                isChick = false;
                // The result object and auditId are not read. Whatever the outcome, the callback
                // asks the server again for the face status.
                CloudRealIdentityTrigger.start(AuthenticationCenterActivity.this,
                        verifyToken,
                        new ALRealIdentityCallback() {
                            @Override
                            public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String auditId) {
                                showLoadingDialog();
                                // "0" makes returnResultAvatar refresh only the face row and close
                                // the dialog instead of going on to the ID card.
                                status = "0";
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

    @Override
    public void returnResultAvatar(AuthenticationCenterBean response) {
        if (response != null && response.getCode() == 200) {
            verifyStatus = response.getData().getVerifyStatus();//判断是否是已经验证的
            if (verifyStatus == 1) {//已经验证了
                tvPerson.setText(getResources().getString(R.string.certified));
                tvPerson.setTextColor(getResources().getColor(R.color.c_5CB363));
            } else if (verifyStatus == -1) {//未验证或验证失败
                tvPerson.setTextColor(getResources().getColor(R.color.c_8C49FF));
                tvPerson.setText(getResources().getString(R.string.go_to_certification));
            } else {
                tvPerson.setText(getResources().getString(R.string.go_to_certification));
                tvPerson.setTextColor(getResources().getColor(R.color.c_8C49FF));
            }
        } else {
            // A failed response counts as -1, so the ID-card row stays locked until a later
            // success.
            verifyStatus = -1;
            tvPerson.setText(getResources().getString(R.string.go_to_certification));
            tvPerson.setTextColor(getResources().getColor(R.color.c_8C49FF));
        }
        if (!TextUtils.equals(status, "0")) {
            mPresenter.postResultIDCard(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnInPhone(BaseBean response) {
        if (response != null && response.getCode() == 200) {//已绑定
            isItBound = true;
            tvPhone.setText(getResources().getString(R.string.binding_succeeded));
            tvPhone.setTextColor(getResources().getColor(R.color.c_5CB363));
        } else if (response != null && response.getCode() == 202) {//未绑定
            isItBound = false;
            tvPhone.setText(getResources().getString(R.string.to_bind));
            tvPhone.setTextColor(getResources().getColor(R.color.c_8C49FF));
        } else {
            // Other codes show the server message when there is one and are handled as unbound,
            // which re-enables the bind flow and blocks real-name.
            if (response != null) {
                showToast(response.getMsg());
            }
            isItBound = false;
            tvPhone.setText(getResources().getString(R.string.to_bind));
            tvPhone.setTextColor(getResources().getColor(R.color.c_8C49FF));
        }
        // In the full chain this goes on to the real-name status. After a phone bind (result
        // 10050) it ends here.
        if (!TextUtils.equals(status, "0")) {
            mPresenter.postResultPhone(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnIDCardToken(AuthenticationCenterBean response) {
        // Starts the ID-card flow whenever the token is non-empty; a failed response shows the
        // server message when there is one.
        if (response != null && response.getCode() == 200) {
            IdVerifyToken = response.getData().getVerifyToken();
            if (!TextUtils.isEmpty(IdVerifyToken)) {
                CloudRealIdentityTrigger.start(AuthenticationCenterActivity.this,
                        IdVerifyToken,
                        new ALRealIdentityCallback() {
                            @Override
                            public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String auditId) {
                                showLoadingDialog();
                                // "0" makes returnResultIDCard update only the ID-card row and
                                // close the dialog.
                                status = "0";
                                mPresenter.postResultIDCard(token, uid);
                            }
                        });
            } else {
                closeLoadingDialog();
            }
        } else {
            if (response != null) {
                showToast(response.getMsg());
            }
            closeLoadingDialog();
        }
    }

    @Override
    public void returnResultIDCard(AuthenticationCenterBean response) {
        if (response != null && response.getCode() == 200) {
            IdVerifyStatus = response.getData().getVerifyStatus();//判断是否验证过了
            if (IdVerifyStatus == 1) {//已经验证了
                tvIdCard.setText(getResources().getString(R.string.certified));
                tvIdCard.setTextColor(getResources().getColor(R.color.c_5CB363));
            } else if (IdVerifyStatus == -1) {//未验证或验证失败
                tvIdCard.setTextColor(getResources().getColor(R.color.c_8C49FF));
                tvIdCard.setText(getResources().getString(R.string.go_to_certification));
            } else {
                // Falls back to the attestation field, which then replaces IdVerifyStatus. For
                // example, status 0 with attestation 1 shows certified and unlocks the four
                // further rows.
                IdVerifyStatus = response.getData().getAttestation();
                if (IdVerifyStatus == 1) {//已经验证了
                    tvIdCard.setText(getResources().getString(R.string.certified));
                    tvIdCard.setTextColor(getResources().getColor(R.color.c_5CB363));
                } else {
                    tvIdCard.setTextColor(getResources().getColor(R.color.c_8C49FF));
                    tvIdCard.setText(getResources().getString(R.string.go_to_certification));
                }

            }
        } else {
            // On failure IdVerifyStatus keeps its previous value, so the lock on the four further
            // rows is unchanged; only the row's text and colour are reset.
            if (response != null) {
                showToast(response.getMsg());
            }
            tvIdCard.setTextColor(getResources().getColor(R.color.c_8C49FF));
            tvIdCard.setText(getResources().getString(R.string.go_to_certification));
        }
        // Last link of the full chain.
        if (!TextUtils.equals(status, "0")) {
            mPresenter.postGetCertification(token, uid);
        } else {
            closeLoadingDialog();
        }
    }


    @Override
    public void returnGetCertification(OtherAuthenticationBean response) {
        if (response != null && response.getCode() == 200) {
            // Rows are matched by the Chinese type labels for education, vehicle, occupation and
            // property, and entries of any other type are skipped. The server's state text is
            // shown as-is and gets the certified colour only when it equals the certified string
            // resource.
            for (OtherAuthenticationBean.DataBean data : response.getData()) {
                if (TextUtils.equals(data.getType(), "学历")) {
                    tvEducation.setText(data.getState());
                    if (TextUtils.equals(data.getState(), getResources().getString(R.string.certified))){
                        tvEducation.setTextColor(getResources().getColor(R.color.c_5CB363));
                    }else {
                        tvEducation.setTextColor(getResources().getColor(R.color.c_8C49FF));
                    }
                } else if (TextUtils.equals(data.getType(), "车辆")) {
                    tvCar.setText(data.getState());
                    if (TextUtils.equals(data.getState(), getResources().getString(R.string.certified))){
                        tvCar.setTextColor(getResources().getColor(R.color.c_5CB363));
                    }else {
                        tvCar.setTextColor(getResources().getColor(R.color.c_8C49FF));
                    }
                } else if (TextUtils.equals(data.getType(), "职业")) {
                    tvJobOccupation.setText(data.getState());
                    if (TextUtils.equals(data.getState(), getResources().getString(R.string.certified))){
                        tvJobOccupation.setTextColor(getResources().getColor(R.color.c_5CB363));
                    }else {
                        tvJobOccupation.setTextColor(getResources().getColor(R.color.c_8C49FF));
                    }
                } else if (TextUtils.equals(data.getType(), "房产")) {
                    tvEstate.setText(data.getState());
                    if (TextUtils.equals(data.getState(), getResources().getString(R.string.certified))){
                        tvEstate.setTextColor(getResources().getColor(R.color.c_5CB363));
                    }else {
                        tvEstate.setTextColor(getResources().getColor(R.color.c_8C49FF));
                    }
                }
            }
        } else {
            // On failure only the row named by whereFrom gets the go-to-certification text; its
            // colour stays as it was.
            if (TextUtils.equals(whereFrom, "学历")) {
                tvEducation.setText(getResources().getString(R.string.go_to_certification));
            } else if (TextUtils.equals(whereFrom, "车辆")) {
                tvCar.setText(getResources().getString(R.string.go_to_certification));
            } else if (TextUtils.equals(whereFrom, "职业")) {
                tvJobOccupation.setText(getResources().getString(R.string.go_to_certification));
            } else if (TextUtils.equals(whereFrom, "房产")) {
                tvEstate.setText(getResources().getString(R.string.go_to_certification));
            }
        }
        // Closes the dialog in every case, since this callback ends both the full chain and the
        // single refresh after a certification flow.
        closeLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the face trigger each time the screen comes to the front, including when the
        // verification flow itself returns.
        isChick = true;
    }

    @OnClick({R.id.authentication_center_img_person, R.id.authentication_center_ll_person, R.id.authentication_center_tv_person,
            R.id.authentication_center_img_id_card, R.id.authentication_center_ll_id_card, R.id.authentication_center_tv_id_card,
            R.id.authentication_center_img_phone, R.id.authentication_center_ll_phone, R.id.authentication_center_tv_phone,
            R.id.authentication_center_real_name_img_phone, R.id.authentication_center_real_name_ll_phone, R.id.authentication_center_real_name_tv_phone,
            R.id.authentication_center_img_education, R.id.authentication_center_ll_education, R.id.authentication_center_tv_education,
            R.id.authentication_center_img_car, R.id.authentication_center_ll_car, R.id.authentication_center_tv_car,
            R.id.authentication_center_img_jobOccupation, R.id.authentication_center_ll_jobOccupation, R.id.authentication_center_tv_jobOccupation,
            R.id.authentication_center_img_estate, R.id.authentication_center_ll_estate, R.id.authentication_center_tv_estate})
    public void onViewClicked(View view) {
        // Each row reacts the same way to its image, its layout and its text view.
        switch (view.getId()) {
            case R.id.authentication_center_tv_education:
            case R.id.authentication_center_ll_education:
            case R.id.authentication_center_img_education://学历
                // Each of the four further rows needs a verified ID card first, and it does
                // nothing once its own text already equals the certified string.
                if (IdVerifyStatus != 1) {
                    showToast(getResources().getString(R.string.no_id_verification_yet));
                    return;
                }
                if (TextUtils.equals(tvEducation.getText().toString(), getResources().getString(R.string.certified))) {
                    return;
                }
                // whereFrom tells UserAuthenticationActivity which certification to run and lets a
                // failed refresh reset this row. Request 10033 is shared with the phone bind, and
                // onActivityResult tells the two apart by result code 10050.
                whereFrom = "学历";
                intent = new Intent();
                intent.setClass(AuthenticationCenterActivity.this, UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10033);
                break;
            case R.id.authentication_center_tv_car:
            case R.id.authentication_center_ll_car:
            case R.id.authentication_center_img_car://车辆
                if (IdVerifyStatus != 1) {
                    showToast(getResources().getString(R.string.no_id_verification_yet));
                    return;
                }
                if (TextUtils.equals(tvCar.getText().toString(), getResources().getString(R.string.certified))) {
                    return;
                }
                whereFrom = "车辆";
                intent = new Intent();
                intent.setClass(AuthenticationCenterActivity.this, UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10033);
                break;
            case R.id.authentication_center_tv_jobOccupation:
            case R.id.authentication_center_ll_jobOccupation:
            case R.id.authentication_center_img_jobOccupation://职业
                if (IdVerifyStatus != 1) {
                    showToast(getResources().getString(R.string.no_id_verification_yet));
                    return;
                }
                if (TextUtils.equals(tvJobOccupation.getText().toString(), getResources().getString(R.string.certified))) {
                    return;
                }
                whereFrom = "职业";
                intent = new Intent();
                intent.setClass(AuthenticationCenterActivity.this, UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10033);
                break;
            case R.id.authentication_center_tv_estate:
            case R.id.authentication_center_ll_estate:
            case R.id.authentication_center_img_estate://房产
                if (IdVerifyStatus != 1) {
                    showToast(getResources().getString(R.string.no_id_verification_yet));
                    return;
                }
                if (TextUtils.equals(tvEstate.getText().toString(), getResources().getString(R.string.certified))) {
                    return;
                }
                whereFrom = "房产";
                intent = new Intent();
                intent.setClass(AuthenticationCenterActivity.this, UserAuthenticationActivity.class);
                intent.putExtra("whereFrom", whereFrom);
                startActivityForResult(intent, 10033);
                break;
            case R.id.authentication_center_tv_phone:
            case R.id.authentication_center_ll_phone:
            case R.id.authentication_center_img_phone://手机认证
                // Only an unbound phone opens the bind screen; once the phone is bound, clicks
                // here do nothing.
                if (!isItBound) {
                    intent = new Intent(this, MobileBindActivity.class);
                    intent.putExtra("openId", CommonUtils.getOpenid(this));
                    intent.putExtra("in", CommonUtils.getIn(this));
                    startActivityForResult(intent, 10033);//可能会绑定新的号码
                }
                break;
            case R.id.authentication_center_real_name_tv_phone:
            case R.id.authentication_center_real_name_ll_phone:
            case R.id.authentication_center_real_name_img_phone://实名认证
                // Real-name needs a bound phone. Once attested, the success screen opens without a
                // request code, so returning from it refreshes nothing.
                if (isItBound) {
                    if (!attestation) {
                        intent = new Intent(this, RealNameVerificationActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        intent = new Intent(this, VerificationSuccessActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showToast(getResources().getString(R.string.real_name_authentication_on_mobile_phones_is_not_yet_possible));
                }
                break;
            case R.id.authentication_center_tv_person:
            case R.id.authentication_center_ll_person:
            case R.id.authentication_center_img_person://人脸识别
                // An already verified face ignores the click; otherwise this requests a token, and
                // returnAvatarToken starts the flow.
                if (verifyStatus == 1) return;
                showLoadingDialog();
                mPresenter.postAvatarToken(token, uid, head);
                break;
            case R.id.authentication_center_tv_id_card:
            case R.id.authentication_center_ll_id_card:
            case R.id.authentication_center_img_id_card://身份证认证
                // The ID card can be verified only once face verification has reached 1, and only
                // while the ID card is not yet verified.
                if (IdVerifyStatus == 1) return;
                if (verifyStatus != 1) {
                    showToast(getResources().getString(R.string.i_haven_t_verified_my_avatar_yet));
                    return;
                }
                showLoadingDialog();
                mPresenter.postIDCardToken(token, uid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//实名认证
            status = "0";
            // Guarded because the presenter and uid are set only after refreshHttp has found a
            // login record.
            if (mPresenter != null && uid != 0) {
                mPresenter.postResultPhone(token, uid);
            }
        } else if (requestCode == 10033) {//绑定手机或其他认证
            // "0" makes whichever callback answers refresh one row and then close the dialog.
            status = "0";
            // Result code 10050 is taken as a phone bind and refreshes the binding row. Any other
            // result, including a cancel, refreshes the four further rows.
            if (resultCode == 10050) {
                mPresenter.postInPhone(token, uid);
            } else {
                mPresenter.postGetCertification(token, uid);
            }
        }
    }
}
