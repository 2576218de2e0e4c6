/*
 * Lets the user edit one contact handle and sends it to the server through LinkTypePresenter. The
 * handle is WeChat, QQ or another contact detail, chosen by the "status" extra. onCreate reads the
 * "status" and "text" extras, picks a hint by status, prefills the field, reads the token and user
 * id from the stored login record, and wires the back and confirm buttons. Confirm refuses empty
 * input by showing the hint as a toast; otherwise it posts status, token, uid and the text. The
 * reply comes back through returnLinkType, which on code 200 posts a RefreshBean over EventBus and
 * closes the screen.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.LinkTypeContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.LinkTypePresenter;
import com.belvalix.bean.utils.LimitInputTextWatcher;
import com.belvalix.bean.utils.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputLinkTypeActivity extends MyBaseActivity implements LinkTypeContract.View {

    @BindView(R.id.input_link_type_edt_content)
    EditText edtContent;
    @BindView(R.id.input_link_type_tv_number)
    TextView tvNumber;

    /**
     * Both values come from intent extras in onCreate. status selects the hint, whether a request
     * is sent and whether the watcher is attached; text is the field's starting content.
     */
    private String status,text;//wx代表微信，qq代表qq，contact代表其他联系方式

    private LinkTypePresenter mPresenter;

    /**
     * Read once in onCreate from the stored login record and sent with every modify request.
     */
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_input_link_type);
        ButterKnife.bind(this);
        // The launching intent must carry extras. A missing key gives null, and a null status
        // matches none of the branches below, so the field has no hint.
        status = getIntent().getExtras().getString("status");
        text = getIntent().getExtras().getString("text");
        if (TextUtils.equals(status,"wx")){
            edtContent.setHint(getResources().getString(R.string.please_enter_your_wechat_account));
        }else if (TextUtils.equals(status,"qq")){
            edtContent.setHint(getResources().getString(R.string.please_enter_your_qq_account));
        }else if (TextUtils.equals(status,"contact")){
            edtContent.setHint(getResources().getString(R.string.please_enter_your_contact_information));
        }
        edtContent.setText(text);
        // Puts the cursor after the prefilled text; for "abc" it lands at 3. An empty or null text
        // needs no selection.
        if (!TextUtils.isEmpty(text))    edtContent.setSelection(text.length());
        mPresenter = new LinkTypePresenter(this);
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard using the back button's window token, which belongs to the
                // same window as the edit field.
                hideSoftKeyboard(InputLinkTypeActivity.this,getIvBack());
                finish();
            }
        });
        setTvTitle(getResources().getString(R.string.contact_details));
        // Shows the starting length as text; a prefill of "abc" shows "3".
        tvNumber.setText(""+edtContent.getText().toString().length());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .init();
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.queren_ico);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed here, so input made only of spaces passes this check and
                // is sent as typed.
                if (TextUtils.isEmpty(edtContent.getText().toString())){
                    // The hint doubles as the prompt message for empty input.
                    showToast(edtContent.getHint().toString());
                    return;
                }
                // All three branches make the same call. A status outside the three sends nothing,
                // though the keyboard is still hidden below.
                if (TextUtils.equals(status,"wx")) {
                    mPresenter.postModifyInformation(token, uid, status, edtContent.getText().toString());
                }else if (TextUtils.equals(status,"qq")) {
                    mPresenter.postModifyInformation(token, uid, status, edtContent.getText().toString());
                }else if (TextUtils.equals(status,"contact")) {
                    mPresenter.postModifyInformation(token, uid, status, edtContent.getText().toString());
                }
                hideSoftKeyboard(InputLinkTypeActivity.this,getIvRight());
            }
        });
        // The watcher receives both the field and the counter view, and is attached only for the
        // three known status values.
        if (TextUtils.equals(status,"wx")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        }else if (TextUtils.equals(status,"qq")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        }else if (TextUtils.equals(status,"contact")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        }
    }

    /**
     * 隐藏软键盘（可用于Activity，不过该Activity必须有加载View）
     * @param activity 急需关闭键盘的Activity 该Activity必须有加载的View
     * @param viewList 需要隐藏键盘的 View 列表
     */
    public static void hideSoftKeyboard(Context activity, List<View> viewList) {
        // A null list returns at once; an empty list reaches the loop and does nothing.
        if (viewList == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : viewList) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏指定 View 所在窗口的软键盘
     * @param activity 该界面
     * @param view    需要隐藏键盘的 View
     */
    public static void hideSoftKeyboard(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Same as the list version, for a single view's window.
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void returnLinkType(BaseBean baseBean) {
        // Only a non-null reply with code 200 counts as success. Any other reply leaves the screen
        // open with no message.
        if (baseBean != null && baseBean.getCode() == 200){
            // RefreshBean(true) tells EventBus subscribers that the contact data changed.
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }
    }
}
