/*
 * Lets the user view and save a mailing address made of a consignee, a phone number and a detailed
 * address. On create it reads the token and user id from the stored login record and opens a
 * loading dialog. It then asks the presenter for the current address, and the presenter answers
 * through returnMailingAddress, which fills the fields and relabels the title-bar action. Tapping
 * that action checks the three fields in order and sends them through postAddMailingAddress.
 * returnAddMailingAddress then closes the screen on success.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.MailingAddressContract;
import com.belvalix.bean.entity.MailingAddressBean;
import com.belvalix.bean.presenter.MailingAddressPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 收货地址
 */
public class MailingAddressActivity extends MyBaseActivity implements MailingAddressContract.View {

    @BindView(R.id.mailing_address_edt_consignee)
    EditText edtConsignee;    //收件人

    @BindView(R.id.mailing_address_edt_phone_number)
    EditText edtPhoneNumber;    //手机号码

    @BindView(R.id.mailing_address_edt_details_address)
    EditText edtDetailsAddress;    //详细地址

    private String token;
    private int uid;
    private MailingAddressPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_mailing_address);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.mailing_address));
        getTvPlusRight().setText(getResources().getString(R.string.complete));

        // The login record is fetched twice, once for the token and once for the id. getData() is
        // dereferenced directly, so a record with data must already be saved. Both values are
        // passed to every presenter call on this screen.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new MailingAddressPresenter(this);
        // returnMailingAddress closes this dialog whatever code comes back.
        showLoadingDialog();
        mPresenter.postMailingAddress(token, uid);

        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first failure and use the field's own hint as the
                // message. For example, an empty consignee is reported even when the phone is also
                // invalid. Only the trimmed phone is matched against RegexUtils.isMobileSimple.
                if (TextUtils.isEmpty(edtConsignee.getText().toString())) {
                    showToast(edtConsignee.getHint().toString());
                } else if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                    showToast(edtPhoneNumber.getHint().toString());
                } else if (!RegexUtils.isMobileSimple(edtPhoneNumber.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.please_enter_valid_phone_number));
                } else if (TextUtils.isEmpty(edtDetailsAddress.getText().toString())) {
                    showToast(edtDetailsAddress.getHint().toString());
                } else {
                    // returnAddMailingAddress closes this dialog only on failure, because success
                    // finishes the activity.
                    showLoadingDialog();
                    mPresenter.postAddMailingAddress(token, uid, edtConsignee.getText().toString(), edtPhoneNumber.getText().toString(), edtDetailsAddress.getText().toString());
                }
            }
        });
    }

    @Override
    public void returnMailingAddress(MailingAddressBean bean) {
        // Code 200 means an address exists: each field is filled, its cursor moves to the end when
        // the value is non-empty, and the action reads "modify". Code 202 means nothing is saved
        // yet, so the action stays "complete". Any other code shows the server message.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String address = bean.getData().getAddress();
                String name = bean.getData().getName();
                String phone = bean.getData().getPhone();
                edtConsignee.setText(name);    //收件人
                if (!TextUtils.isEmpty(name)) {
                    edtConsignee.setSelection(name.length());
                }
                edtPhoneNumber.setText(phone);    //手机号码
                if (!TextUtils.isEmpty(phone)) {
                    edtPhoneNumber.setSelection(phone.length());
                }
                edtDetailsAddress.setText(address);    //详细地址
                if (!TextUtils.isEmpty(address)) {
                    edtDetailsAddress.setSelection(address.length());
                }
            }
            getTvPlusRight().setText(getResources().getString(R.string.modify));
        } else if (bean.getCode() == 202) {
            getTvPlusRight().setText(getResources().getString(R.string.complete));
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    private void setFocusable(boolean is) {
        edtConsignee.setFocusable(is);    //收件人
        edtPhoneNumber.setFocusable(is);    //手机号码
        edtDetailsAddress.setFocusable(is);    //详细地址
    }

    @Override
    public void returnAddMailingAddress(BaseBean bean) {
        // Only code 200 finishes the screen. Other codes just drop the dialog so the user can edit
        // and retry.
        if (bean.getCode() == 200) {
            finish();
        } else {
            closeLoadingDialog();
        }
    }
}
