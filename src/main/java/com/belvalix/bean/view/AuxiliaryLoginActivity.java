/*
 * Lists the auxiliary accounts returned by the server and lets the current user become one of
 * them. Confirming a row's password dialog keeps that row and the typed password in fields and
 * posts the switch with the stored login's token and id. returnAuxiliarySwitch then logs in with
 * the row's username and the kept password. Only a successful returnLogin replaces the stored
 * login, so a failure at either step leaves the current account in place.
 */
package com.belvalix.bean.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AuxiliaryLoginAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.AuxiliaryLoginContract;
import com.belvalix.bean.entity.AuxiliaryLoginBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.AuxiliaryLoginPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.xiaomi.mimc.MIMCUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录辅助号 (ops tool): lists the auxiliary accounts; "switch" on a row asks for its password,
 * registers the switch with the server, logs in as that account and reopens the home.
 */
public class AuxiliaryLoginActivity extends BaseActivity implements AuxiliaryLoginContract.View {

    private AuxiliaryLoginPresenter mPresenter;
    private AuxiliaryLoginAdapter mAdapter;
    /**
     * Shared with the adapter and refilled in place, so the adapter keeps the same list reference.
     */
    private List<AuxiliaryLoginBean.DataBean> mList = new ArrayList<>();
    /**
     * The pending switch's row and password, set only after the dialog's checks pass and read when
     * the switch succeeds. A second confirm before the reply overwrites them.
     */
    private AuxiliaryLoginBean.DataBean mSelected;
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is only the list of accounts, so the list itself is the content.
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("登录辅助号");
        mAdapter = new AuxiliaryLoginAdapter(mList, this);
        // The position indexes mList directly, so the adapter must show rows in mList order.
        mAdapter.setCallBack((view, position) -> showPasswordDialog(mList.get(position)));
        listView.setAdapter(mAdapter);
        mPresenter = new AuxiliaryLoginPresenter(this);
        showLoadingDialog();
        mPresenter.postAuxiliaryLogin();
    }

    private void showPasswordDialog(final AuxiliaryLoginBean.DataBean bean) {
        final EditText edtPassword = new EditText(this);
        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(bean.getNickname()).setView(edtPassword)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
                    LoginBean login = SpUtils.getLoginRecordLandBean(this);
                    // With an empty password or no stored login, the dialog just closes; no
                    // request is sent and no message is shown.
                    if (TextUtils.isEmpty(edtPassword.getText()) || login == null || login.getData() == null) {
                        return;
                    }
                    mSelected = bean;
                    mPassword = edtPassword.getText().toString();
                    showLoadingDialog();
                    // The switch names the caller by the stored token and id and the target by the
                    // row's id. The login itself waits for returnAuxiliarySwitch.
                    mPresenter.postAuxiliarySwitch(login.getData().getToken(), login.getData().getId(), bean.getId());
                }).show();
    }

    @Override
    public void returnAuxiliaryLogin(AuxiliaryLoginBean bean) {
        closeLoadingDialog();
        // Cleared before the code check, so a failed reload shows an empty list and a toast rather
        // than stale rows.
        mList.clear();
        if (bean.getCode() == 200 && bean.getData() != null) {
            mList.addAll(bean.getData());
        } else {
            showToast(bean.getMsg());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnAuxiliarySwitch(BaseBean bean) {
        if (bean.getCode() == 200) {
            // The loading dialog stays up across this second request; returnLogin closes it.
            mPresenter.postLogin(mSelected.getUsername(), mPassword);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    /**
     * The new account replaces the stored login, logs in to MiMC and the home opens afresh.
     */
    @Override
    public void returnLogin(LoginBean bean) {
        closeLoadingDialog();
        showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            // Saved before starting MiMC and restarting the home, so the new screens read the
            // switched account.
            SpUtils.saveLoginRecordLand(this, bean);
            MIMCUser user = UserManager.getInstance().newMIMCUser(bean.getData().getUsername());
            user.enableSSO(true);
            user.login();
            // NEW_TASK with CLEAR_TASK drops the old back stack, so neither this screen nor the
            // previous home stays behind.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
