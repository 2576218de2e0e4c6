/*
 * Hold-hands member settings screen: each entry first asks the server whether the user may use the
 * feature, then opens the matching dialog or page. initData and the three entry clicks call
 * postGetContInfo, and status records which entry asked. returnGetContInfo routes codes 200, 202
 * and 206 to postMyContInfo, code 205 to a gender lookup, a notice fetch and an apply dialog, and
 * code 204 to a pending-review notice. returnMyContInfo stores the contact fields and, by status,
 * opens the on/off switch dialog, the contact dialog or the records page. A contact submit with a
 * phone runs a phone check (postPdTel) first, which can require an SMS code. The isNeedCode and
 * isNeedAttest flags, shared across callbacks, decide when the code row shows.
 */
package com.belvalix.bean.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.HoldHandsSettingContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.presenter.HoldHandsSettingPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.LimitInputTextWatcher;
import com.belvalix.bean.utils.SpUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 牵手设置页面
 */
public class HoldHandsSettingActivity extends MyBaseActivity implements HoldHandsSettingContract.View
        , NoFunctionContract.View {

    /**
     * Reused for every navigation from this screen; each click or callback overwrites it before
     * startActivity.
     */
    private Intent intent;
    /**
     * Countdown for the "get code" button; a new one is created on each successful SMS send and
     * cancelled in onDestroy.
     */
    private TimeCount time;
    @BindView(R.id.hold_hands_setting_tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.hold_hands_setting_tv_promise)
    TextView tvPromise;
    /**
     * Not bound by ButterKnife: initSwitchDialog assigns these two from the switch dialog's
     * layout, so callbacks null-check them.
     */
    ImageView imgStatus;
    TextView tvStatus;

    /**
     * The "get code" button inside the contact dialog; TimeCount rewrites its text and toggles
     * whether it is clickable.
     */
    private TextView tvCode;
    /**
     * Last visibility computed by the no-argument setCaptchaShowOrHide; when both flags are true
     * that method reuses this value, which starts at 0, the value of View.VISIBLE.
     */
    private int state;
    /**
     * Set true when postPdTel answers 202 (an SMS code is needed); isNeedAttest is set true when
     * it answers 200. Both reset on any phone edit and when the contact dialog is cancelled.
     */
    private boolean isNeedCode = false;
    private boolean isNeedAttest = false;
    private EditText edtQQ;
    private EditText edtWechat;
    private EditText edtPhone;
    private EditText edtCode;
    private LinearLayout llCode;
    /**
     * Read once in initData from the saved login record and passed to every presenter request.
     */
    private String token;
    private int uid;
    /**
     * phone, wechat, qq and code hold either the latest server values or the last submitted
     * inputs; the get-code button validates this stored phone, not the text being typed.
     */
    private String phone;
    private String wechat;
    private String qq;
    private String code;
    /**
     * "0" for the initial load, "1" for the switch entry, "2" for the contact entry, "3" for the
     * records entry; returnMyContInfo branches on it.
     */
    private String status = "0";
    private CustomDialog mContactDialog;
    private HoldHandsSettingPresenter mPresenter;
    private CustomDialog mSwitchDialog;
    /**
     * True when the server holds no phone, wechat or qq; the clear button then only empties the
     * inputs instead of sending a delete request.
     */
    private boolean isEmpty = false;
    /**
     * Server switch value: 1 shows as open, while 0 or any other value shows as closed.
     */
    private int onOff;
    private String gender;
    /**
     * Notice key picked from the gender in returnGetGender; it keeps its previous value, null at
     * first, when the gender matches neither pair.
     */
    private String sign;
    /**
     * Notice text from returnNotice, shown as the body of the apply dialog.
     */
    private String val;
    private CustomDialog mNoticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and binding come before initView so the @BindView fields exist; the dialogs are
        // built after initData starts its request, which is why callbacks null-check dialog views.
        setBaseContentView(R.layout.activity_hold_hands_setting);
        ButterKnife.bind(this);
        initView();
        initData();
        initContactDialog();
        initSwitchDialog();
    }

    private void initData() {
        // With status "0", a 200, 202 or 206 answer ends in returnMyContInfo's last branch, which
        // only closes the loading indicator; codes 204 and 205 still open their notice dialogs.
        status = "0";
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new HoldHandsSettingPresenter(this);
        showLoadingDialog();
        mPresenter.postGetContInfo(token, uid, uid);
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.hold_hands_member_settings));
    }

    @OnClick({R.id.hold_hands_setting_tv_instructions, R.id.hold_hands_setting_tv_promise, R.id
            .hold_hands_setting_ll_contact, R.id.hold_hands_setting_ll_show, R.id.hold_hands_setting_ll_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hold_hands_setting_tv_instructions:
                intent = new Intent(HoldHandsSettingActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手说明");
                startActivity(intent);
                break;
            case R.id.hold_hands_setting_tv_promise:
                intent = new Intent(HoldHandsSettingActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手承诺");
                startActivity(intent);
                break;
            case R.id.hold_hands_setting_ll_contact:
                if (mPresenter != null) {
                    status = "2";
                    showLoadingDialog();
                    mPresenter.postGetContInfo(token, uid, uid);
                }
                break;
            case R.id.hold_hands_setting_ll_show:
                if (mPresenter != null) {
                    status = "1";
                    showLoadingDialog();
                    mPresenter.postGetContInfo(token, uid, uid);
                }
                break;
            case R.id.hold_hands_setting_ll_records:
                if (mPresenter != null) {
                    status = "3";
                    showLoadingDialog();
                    mPresenter.postGetContInfo(token, uid, uid);
                }
                break;
            default:
                break;
        }
    }

    private void initSwitchDialog() {
        // Three quarters of the screen width, e.g. 1080 px gives 810 px.
        int dialogWidth = ScreenUtils.getScreenWidth() * 3 / 4;
        mSwitchDialog = new CustomDialog(this, R.layout.dialog_switch_setting, dialogWidth, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        mSwitchDialog.setCancelable(true);
        imgStatus = mSwitchDialog.findViewById(R.id.dialog_switch_setting_img_status);
        tvStatus = mSwitchDialog.findViewById(R.id.dialog_switch_setting_tv_status);
        // Tapping the switch icon sends the toggle request; returnContInfoOff flips the icon and
        // dismisses this dialog.
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                mPresenter.postContInfoOff(token, uid);
            }
        });
        // The dialog is opened over the loading indicator, so cancelling it must close that
        // indicator too.
        mSwitchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeLoadingDialog();
            }
        });
    }

    private void initContactDialog() {
        // Screen width minus 40 dp, e.g. 1080 px at density 3 gives 1080 - 120 = 960 px.
        int dialogWidth = ScreenUtils.getScreenWidth() - SmartUtil.dp2px(40);
        mContactDialog = new CustomDialog(this, R.layout.dialog_contact_details, dialogWidth, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        mContactDialog.setCancelable(true);
        // Views are looked up once and kept in fields so the server callbacks can fill and clear
        // them later.
        edtQQ = mContactDialog.findViewById(R.id.dialog_contact_details_edt_qq);
        edtWechat = mContactDialog.findViewById(R.id.dialog_contact_details_edt_wechat);
        edtPhone = mContactDialog.findViewById(R.id.dialog_contact_details_edt_phone);
        llCode = mContactDialog.findViewById(R.id.dialog_contact_details_ll_code);
        edtCode = mContactDialog.findViewById(R.id.dialog_contact_details_edt_code);
        tvCode = mContactDialog.findViewById(R.id.dialog_contact_details_tv_code);
        TextView tvClear = mContactDialog.findViewById(R.id.dialog_contact_details_tv_clear);
        TextView tvSubmit = mContactDialog.findViewById(R.id.dialog_contact_details_tv_submit);
        edtWechat.addTextChangedListener(new LimitInputTextWatcher(edtWechat));
        edtQQ.addTextChangedListener(new LimitInputTextWatcher(edtQQ));
        // Phone gets its own watcher instead of LimitInputTextWatcher so that edits can reset the
        // verification state.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any phone change, including setText from a server response, voids an earlier
                // check: both flags go false, which hides the code row and empties the code input.
                isNeedCode = false;
                isNeedAttest = false;
                setCaptchaShowOrHide();
            }
        });
        // With saved data on the server this sends a delete and returnContInfoDel clears the
        // inputs; otherwise only the local inputs and the code row are cleared.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEmpty) {
                    showLoadingDialog();
                    mPresenter.postContInfoDel(token, uid);
                } else {
                    edtQQ.setText("");
                    edtWechat.setText("");
                    edtPhone.setText("");
                    setCaptchaShowOrHide(View.GONE);
                }
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks emptiness and a simple mobile-number pattern before requesting an SMS;
                // returnSms starts the countdown on success.
                if (TextUtils.isEmpty(phone)) {
                    showToast(getResources().getString(R.string.please_enter_phone_number));
                } else {
                    if (!RegexUtils.isMobileSimple(phone)) {
                        showToast(getResources().getString(R.string.please_enter_valid_phone_number));
                    } else {
                        showLoadingDialog();
                        mPresenter.postSms(phone);
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are copied into fields because returnPdTel later saves with these same
                // values.
                qq = edtQQ.getText().toString();
                code = edtCode.getText().toString();
                wechat = edtWechat.getText().toString();
                phone = edtPhone.getText().toString();
                code = edtCode.getText().toString().trim();
                // At least one of phone, wechat or qq is required.
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
                    showToast(getResources().getString(R.string.tip_select_at_least_one_contact_method));
                } else {
                    // Phone path: the first submit runs the phone check; a 200 answer saves at
                    // once, while 202 shows the code row so the next submit needs a code. Once
                    // isNeedAttest is true, a resubmit saves directly.
                    if (!TextUtils.isEmpty(phone)) {
                        if (!isNeedAttest) {
                            if (!isNeedCode) {
                                mPresenter.postPdTel(token, uid, phone);
                            } else {
                                if (TextUtils.isEmpty(code)) {
                                    // The code input's own hint text is reused as the toast
                                    // message.
                                    String captchaHint = edtCode.getHint().toString().trim();
                                    showToast(captchaHint);
                                } else {
                                    showLoadingDialog();
                                    mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                                }
                            }
                        } else {
                            showLoadingDialog();
                            mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                        }
                    } else {
                        // Without a phone no check is done and the save goes straight out.
                        showLoadingDialog();
                        mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
                    }
                }
            }
        });
        mContactDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Clearing both flags makes the next opening start without the code row;
                // returnMyContInfo also hides it on open.
                isNeedAttest = false;
                isNeedCode = false;
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void returnMyContInfo(ContInfoBean bean) {
        // Only a 200 answer updates the fields; on failure the server message is shown when a bean
        // exists.
        if (bean != null && bean.getCode() == 200) {
            ContInfoBean.DataBean data = bean.getData();
            phone = data.getTel();
            wechat = data.getWx();
            qq = data.getQq();
            onOff = data.getOn_off();
            // Recomputed on every load so the clear button knows whether to delete on the server.
            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            // Switch entry: icon and label follow onOff, then the dialog opens while the loading
            // indicator stays until the dialog is cancelled or the toggle returns.
            if (TextUtils.equals(status, "1")) {
                if (imgStatus != null && tvStatus != null) {
                    if (onOff == 0) {
                        imgStatus.setImageResource(R.mipmap.kaiguan_nor_ico);
                        tvStatus.setText(getResources().getString(R.string.contact_is_closed));
                    } else if (onOff == 1) {
                        imgStatus.setImageResource(R.mipmap.kaiguan_per_ico);
                        tvStatus.setText(getResources().getString(R.string.contact_is_open));
                    } else {
                        imgStatus.setImageResource(R.mipmap.kaiguan_nor_ico);
                        tvStatus.setText(getResources().getString(R.string.contact_is_closed));
                    }
                }
                if (mSwitchDialog != null) {
                    mSwitchDialog.show();
                }
            } else if (TextUtils.equals(status, "2")) {
                // Only non-empty server values are written, so an empty one leaves whatever the
                // input already held; setSelection puts the cursor at the end.
                if (edtQQ != null && !TextUtils.isEmpty(qq)) {
                    edtQQ.setText(qq);
                    edtQQ.setSelection(qq.length());
                }
                if (edtWechat != null && !TextUtils.isEmpty(wechat)) {
                    edtWechat.setText(wechat);
                    edtWechat.setSelection(wechat.length());
                }
                if (edtPhone != null && !TextUtils.isEmpty(phone)) {
                    edtPhone.setText(phone);
                    edtPhone.setSelection(phone.length());
                }
                if (mContactDialog != null) {
                    mContactDialog.show();
                }
                // Hidden after filling because setText on the phone input fires its watcher, and
                // the row must start hidden anyway.
                setCaptchaShowOrHide(View.GONE);
            } else if (TextUtils.equals(status, "3")) {
                closeLoadingDialog();
                intent = new Intent(HoldHandsSettingActivity.this, HoldHandsRecordsActivity.class);
                startActivity(intent);
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnGetContInfo(ContInfoBean bean) {
        // Codes 200, 202 and 206 all load the contact info; 205 starts the gender and notice
        // chain; 204 shows a notice with only a confirm button.
        if (bean != null) {
            if (bean.getCode() == 200) {
                mPresenter.postMyContInfo(token, uid);
            } else if (bean.getCode() == 205) {
                mPresenter.postGetGender(token, uid);
            } else if (bean.getCode() == 202) {
                mPresenter.postMyContInfo(token, uid);
            } else if (bean.getCode() == 206) {
                mPresenter.postMyContInfo(token, uid);
            } else if (bean.getCode() == 204) {
                String title = getResources().getString(R.string.hold_hands_member_settings);
                String content = getResources().getString(R.string.pending_review);
                String confirm = getResources().getString(R.string.confirm);
                showNoticeDialog(title, content, confirm, 204);
            } else {
                showToast(bean.getMsg());
                closeLoadingDialog();
            }
        }
    }

    public void showNoticeDialog(String title, String content, String confirm, int code) {
        // Division comes before multiplication, e.g. 1081 / 4 = 270, times 3 = 810 px.
        int dialogWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        // A new dialog is built on every call and replaces the field, so the listeners below refer
        // to the newest one.
        mNoticeDialog = new CustomDialog(this, R.layout.dialog_notice, dialogWidth, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        LinearLayout llOperate = mNoticeDialog.findViewById(R.id.dialog_notice_ll_operate);
        llOperate.setVisibility(View.VISIBLE);
        //获取控件引用
        TextView cancelView = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView confirmView = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        //设置提示
        confirmView.setText(confirm);
        ImageView cancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        // Codes 205 and 206 show both buttons; 202 and 204 show only confirm. The close icon is
        // always hidden.
        if (code == 205) {
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        } else if (code == 202) {
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        } else if (code == 206) {
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        } else if (code == 204) {
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        }
        cancel.setVisibility(View.GONE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLoadingDialog();
                mNoticeDialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLoadingDialog();
                mNoticeDialog.dismiss();
                // Only code 205 navigates: if the saved "logout_uid" matches this user,
                // "agree_hold_hands" is set true first, and that flag then picks
                // HoldHandsInfoActivity over HoldHandsActivity.
                if (code == 205) {
                    if (SPUtils.getInstance().getInt("logout_uid") == uid) {
                        SPUtils.getInstance().put("agree_hold_hands", true);
                    }
                    if (SPUtils.getInstance().getBoolean("agree_hold_hands")) {
                        intent = new Intent(HoldHandsSettingActivity.this, HoldHandsInfoActivity.class);
                    } else {
                        intent = new Intent(HoldHandsSettingActivity.this, HoldHandsActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });
        mNoticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeLoadingDialog();
            }
        });
        //设置提示标题
        TextView tv_title = mNoticeDialog.findViewById(R.id.dialog_notice_tv_title);
        tv_title.setText(title);
        //设置提示内容
        TextView tv_content = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setText(content);
        mNoticeDialog.setCancelable(true);
        // Skipped while the activity is finishing, where showing a window would fail, or when this
        // dialog is already up.
        if (!isFinishing() && !mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }

    @Override
    public void returnContInfo(ContInfoBean bean) {
        // Save result: on 200 the server's stored values are echoed into the inputs and the
        // contact dialog closes; on failure the dialog stays open with the message.
        if (bean != null) {
            try {
                if (bean.getCode() == 200) {
                    ContInfoBean.DataBean data = bean.getData();
                    phone = data.getTel();
                    wechat = data.getWx();
                    qq = data.getQq();
                    onOff = data.getOn_off();
                    if (!TextUtils.isEmpty(qq)) {
                        edtQQ.setText(qq);
                        edtQQ.setSelection(qq.length());
                    }
                    if (!TextUtils.isEmpty(wechat)) {
                        edtWechat.setText(wechat);
                        edtWechat.setSelection(wechat.length());
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        // Setting the phone text fires its watcher, which clears both flags, so
                        // the setCaptchaShowOrHide call below hides the code row.
                        edtPhone.setText(phone);
                        edtPhone.setSelection(phone.length());
                    }
                    if (mContactDialog != null) {
                        mContactDialog.dismiss();
                    }
                } else {
                    showToast(bean.getMsg());
                }
                closeLoadingDialog();
                setCaptchaShowOrHide();
            } catch (Exception e) {
                closeLoadingDialog();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void returnContInfoOff(BaseBean bean) {
        try {
            if (bean != null) {
                if (bean.getCode() == 200) {
                    if (imgStatus != null && tvStatus != null) {
                        // The icon is flipped from onOff as it was before the request: 0 now shows
                        // open and 1 shows closed. onOff is not updated here; the next switch tap
                        // reloads it.
                        if (onOff == 0) {
                            imgStatus.setImageResource(R.mipmap.kaiguan_per_ico);
                            tvStatus.setText(getResources().getString(R.string.contact_is_open));
                        } else if (onOff == 1) {
                            imgStatus.setImageResource(R.mipmap.kaiguan_nor_ico);
                            tvStatus.setText(getResources().getString(R.string.contact_is_closed));
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
            // The dialog closes whether the toggle succeeded or not.
            if (mSwitchDialog != null) {
                mSwitchDialog.dismiss();
            }
            closeLoadingDialog();
        } catch (Resources.NotFoundException e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Delete result: success marks the data empty so later clears stay local; the loading
     * indicator closes in every case, null bean included.
     */
    @Override
    public void returnContInfoDel(BaseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                isEmpty = true;
                edtQQ.setText("");
                edtWechat.setText("");
                edtPhone.setText("");
                setCaptchaShowOrHide(View.GONE);
            } else {
                isEmpty = false;
                showToast(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnPdTel(BaseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                // Phone accepted: isNeedAttest makes later submits skip the check, and the save is
                // sent at once with the stored code, which may be empty.
                isNeedCode = false;
                isNeedAttest = true;
                mPresenter.postContInfo(token, uid, phone, wechat, qq, code);
            } else if (bean.getCode() == 202) {
                closeLoadingDialog();
                showToast(bean.getMsg());
                // A code is required: the row appears and the next submit takes the code branch.
                isNeedCode = true;
                isNeedAttest = false;
                setCaptchaShowOrHide();
            } else {
                isNeedAttest = false;
                isNeedCode = false;
                closeLoadingDialog();
                showToast(bean.getMsg());
                setCaptchaShowOrHide();
            }
        }
    }

    /**
     * 8 is the value of View.GONE; hiding also empties the code input. The parameter shadows the
     * field, which stays unchanged.
     */
    private void setCaptchaShowOrHide(int state) {
        if (state == 8) {
            if (edtCode != null) {
                edtCode.setText("");
            }
        }
        if (llCode != null) {
            llCode.setVisibility(state);
        }
    }

    public void setCaptchaShowOrHide() {
        // isNeedCode false gives GONE; true with isNeedAttest false gives VISIBLE; true with
        // isNeedAttest true leaves state as it was.
        if (isNeedCode) {
            if (!isNeedAttest) {
                state = View.VISIBLE;
            }
        } else {
            state = View.GONE;
        }
        if (state == 8) {
            if (edtCode != null) {
                edtCode.setText("");
            }
        }
        if (llCode != null) {
            llCode.setVisibility(state);
        }
    }

    /**
     * On 200 the 60-second countdown starts; the loading indicator closes either way.
     */
    @Override
    public void returnSms(SmsBean bean) {
        if (bean.getCode() == 200) {
            showToast("发送成功");
            start();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnGetGender(PersonalBean bean) {
        // Falls back to the gender in the saved login record when the request fails.
        if (bean != null && bean.getCode() == 200) {
            gender = bean.getData().getGender();
        } else {
            gender = SpUtils.getLoginRecordLandBean(this).getData().getGender();
        }
        if (!TextUtils.isEmpty(gender) && !TextUtils.equals(gender, "0")) {
            // "1" or "男" and "2" or "女" each choose one notice key; "0" or an empty gender closes
            // the loading indicator.
            if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
                sign = "qs-tubiaodianjitishi-nan";
            } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
                sign = "qs-tubiaodianjitishi-nv";
            }
        } else {
            closeLoadingDialog();
        }
        // The notice answer comes back to returnNotice, because this activity also implements
        // NoFunctionContract.View.
        NoFunctionPresenter presenter = new NoFunctionPresenter(this);
        if (!TextUtils.isEmpty(sign)) {
            presenter.postNotice(sign);
        } else {
            closeLoadingDialog();
        }
    }

    private void start() {
        // 60000 ms in total, one tick per 1000 ms.
        time = new TimeCount((60 * 1000), 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update tvCode after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void returnNotice(NoFunctionBean gongGaoBean) {
        // val changes only on 200; otherwise the previous text, null at first, becomes the dialog
        // body.
        if (gongGaoBean != null && gongGaoBean.getCode() == 200) {
            val = gongGaoBean.getData().getVal();
        }
        if (TextUtils.equals(sign, "qs-tubiaodianjitishi-nan") || TextUtils.equals(sign,
                "qs-tubiaodianjitishi-nv")) {
            String title = getResources().getString(R.string.hold_hands_member_settings);
            String content = getResources().getString(R.string.need_to_apply_for_certification);
            String confirm = getResources().getString(R.string.to_apply);
            // Code 205 shows both buttons, and confirm leads into the apply flow.
            showNoticeDialog(title, val, confirm, 205);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Inner class so it can reach tvCode and getResources of the activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again.
            if (tvCode != null) {
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setClickable(false);
                // Whole seconds left, e.g. 45300 ms gives 45300 / 1000 = 45, shown as "（45s）".
                tvCode.setText(getResources().getString(R.string.reacquire) + "（" + millisUntilFinished / 1000 +
                        "s" + "）");
            }
        }
    }
}
