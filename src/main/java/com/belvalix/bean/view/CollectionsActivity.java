/*
 * Runs a withdrawal form: the "payType" extra, "alipay" or "weixin", decides which account field
 * is shown and checked. On confirm, the account's format and the name are validated, then
 * WithdrawPresenter is sent the token and user id from the stored login record, with the name,
 * account and payType. A reply with code 200 returns result 126 and closes the screen; any other
 * code shows the server message.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.WithdrawContract;
import com.belvalix.bean.presenter.WithdrawPresenter;
import com.belvalix.bean.utils.LimitInputTextWatcher;
import com.belvalix.bean.utils.SpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NonConstantResourceId")
public class CollectionsActivity extends MyBaseActivity implements WithdrawContract.View {

    @BindView(R.id.collections_edt_alipay_account)
    EditText edtAliPayAccount;
    @BindView(R.id.collections_edt_wechat_account)
    EditText edtWeChatAccount;
    @BindView(R.id.collections_edt_name)
    EditText edtName;
    @BindView(R.id.collections_ll_alipay_account)
    LinearLayout llAliPayAccount;
    @BindView(R.id.collections_ll_wechat_account)
    LinearLayout llWeChatAccount;
    @BindView(R.id.collections_ll_name)
    LinearLayout llName;
    private WithdrawPresenter mPresenter;
    /**
     * account is set only for the two known payType values.
     */
    private String payType, account, token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_collections);
        ButterKnife.bind(this);
        setIvBack();
        getTvTitle().setText("提现");
        // payType drives both visibility and validation; any other value leaves both layouts as
        // the layout file sets them and skips account checks.
        payType = getIntent().getExtras().getString("payType");
        getIntent().getExtras().getString("balance");
        if (TextUtils.equals(payType, "alipay")) {
            llAliPayAccount.setVisibility(View.VISIBLE);
            llWeChatAccount.setVisibility(View.GONE);
        } else if (TextUtils.equals(payType, "weixin")) {
            llAliPayAccount.setVisibility(View.GONE);
            llWeChatAccount.setVisibility(View.VISIBLE);
        }

        edtAliPayAccount.addTextChangedListener(new LimitInputTextWatcher(edtAliPayAccount));
        edtWeChatAccount.addTextChangedListener(new LimitInputTextWatcher(edtWeChatAccount));

        // Requires a stored login record with data, which is read once for the token and again for
        // the id.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

        mPresenter = new WithdrawPresenter(this);
    }

    @OnClick(R.id.collections_tv_confirm)
    public void onViewClicked() {
        // Checks run in order: an empty account shows its hint, a malformed one shows the format
        // error, and only then is the name checked.
        if (TextUtils.equals(payType, "alipay")) {
            if (!TextUtils.isEmpty(edtAliPayAccount.getText().toString().trim())) {
                if (!isAliPay(edtAliPayAccount.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.the_input_format_is_wrong));
                    return;
                }
            } else {
                showToast(edtAliPayAccount.getHint().toString());
                return;
            }
        } else if (TextUtils.equals(payType, "weixin")) {
            if (!TextUtils.isEmpty(edtWeChatAccount.getText().toString().trim())) {
                if (!isQqOrWechat(edtWeChatAccount.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.the_input_format_is_wrong));
                    return;
                }
            } else {
                showToast(edtWeChatAccount.getHint().toString());
                return;
            }
        }
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            showToast(edtName.getHint().toString());
            return;
        }
        // The same trimmed text that passed validation is what gets sent.
        if (TextUtils.equals(payType, "alipay")) {
            account = edtAliPayAccount.getText().toString().trim();
        } else if (TextUtils.equals(payType, "weixin")) {
            account = edtWeChatAccount.getText().toString().trim();
        }
        mPresenter.postWithdraw(token, uid, edtName.getText().toString().trim(), account, payType);
    }

    /**
     * Code 200 returns result 126 and closes the screen; other codes show the server message.
     */
    @Override
    public void returnWithdraw(BaseBean bean) {
        if (bean.getCode() == 200) {
            setResult(126);
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }


    public static boolean isAliPay(String aliPay) {
        if (TextUtils.isEmpty(aliPay)) {
            return false;
        }
        Pattern compile = Pattern.compile("^([a-zA-Z0-9_.@]{0,30}$)|(^(?=\\w+([-+.‘]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$).{0,30}$)");//长度不超过30，可以包含字母和数字以及@.及_，或为邮箱格式
        Matcher matcher = compile.matcher(aliPay);
        return matcher.matches();
    }

    /**
     * The first character must be a letter, digit or '_', followed by at least five from the
     * bracket class; "ab_123" passes and "ab12" fails.
     */
    public static boolean isQqOrWechat(String qqOrWechat) {
        if (TextUtils.isEmpty(qqOrWechat)) {
            return false;
        }
        Pattern compile = Pattern.compile("^[a-zA-Z\\d_][[-_a-zA-Z0-9_.@]]{5,}$");//长度至少为6，可以包含字母和数字以及@.-及_
        Matcher matcher = compile.matcher(qqOrWechat);
        return matcher.matches();
    }
}
