/*
 * Collects a name and an identity number and submits them for phone real-name verification through
 * RealNameVerificationPresenter. onCreate reads token and uid from the stored login record and
 * requests the account's mobile number. returnGetMobile shows that number, masked when it has
 * eleven characters. The confirm click checks that both fields are filled and then posts them.
 * returnAttestation closes the screen only when the server reports the verification as passed.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.RealNameVerificationContract;
import com.belvalix.bean.entity.AttestationBean;
import com.belvalix.bean.presenter.RealNameVerificationPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * activity_real_name_verification
 * RealNameVerificationActivity  实名认证
 */
public class RealNameVerificationActivity extends MyBaseActivity implements RealNameVerificationContract.View {

    private RealNameVerificationPresenter mPresenter;
    @BindView(R.id.real_name_verification_tv_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.real_name_verification_edt_name)
    EditText edtName;//名字
    @BindView(R.id.real_name_verification_edt_identity)
    EditText edtIdentity;//身份证号

    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_real_name_verification);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("手机实名认证");

        // Created before the login check, so the presenter exists even when no login record is
        // stored.
        mPresenter = new RealNameVerificationPresenter(this);

        //先获取手机号

        if (SpUtils.getLoginRecordLandBean(this) != null) {
            // token and uid are set only here; without a login record uid stays 0, and
            // onViewClicked uses that to skip the request.
            showLoadingDialog();
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            mPresenter.postGetMobile(token, uid);
        }


    }

    @OnClick(R.id.real_name_verification_tv_confirm)
    public void onViewClicked() {
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            // The field's hint is reused as the prompt, so an empty field shows its own hint text.
            ToastUtils.showLong(edtName.getHint().toString().trim());
            return;
        }
        if (TextUtils.isEmpty(edtIdentity.getText().toString().trim())) {
            ToastUtils.showLong(edtIdentity.getHint().toString().trim());
            return;
        }
        // A uid of 0 means no login record was read, so nothing is sent.
        if(uid!=0) {
            showLoadingDialog();
            // Trimming is used only for the empty checks; the raw text, including surrounding
            // spaces, is what gets posted.
            mPresenter.postAttestation(token, uid, edtName.getText().toString(), edtIdentity.getText().toString());
        }
    }

    @Override
    public void returnGetMobile(AttestationBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            String mobile = bean.getData().getMobile();
            // Any value that is empty or not exactly 11 characters is shown unmasked.
            if(TextUtils.isEmpty(mobile) || mobile.length()!=11){
                tvPhone.setText(mobile);
            }else{
                // Keeps the first three and last three characters, so 12345678901 becomes 123 +
                // ***** + 901 = 123*****901, still 11 characters.
                mobile = mobile.substring(0, 3) + "*****" + mobile.substring(8, mobile.length());
                tvPhone.setText(mobile);
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAttestation(AttestationBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Code 200 alone is not success; the data's attestation flag decides whether the
            // screen finishes or a failure toast is shown and the user stays.
            if(bean.getData().isAttestation()==true){
                closeLoadingDialog();
                finish();
            }else{
                closeLoadingDialog();
                ToastUtils.showLong("手机实名认证失败");
            }

        } else {
            closeLoadingDialog();
            ToastUtils.showLong(bean.getMsg());
        }
    }

}
