/*
 * Screen where the user types a custom label and submits it. onCreate binds the views, wires the
 * back button, the confirm button and a live character counter, reads the "type" extra and the
 * saved login token and id, and only then builds the presenter. Confirm rejects input that is
 * blank after trimming, shows a loading dialog and passes the text to the presenter. The presenter
 * answers through returnAddLabel, where a code of 200 ends the screen with result 121.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.belvalix.bean.contract.AddTagContract;
import com.belvalix.bean.presenter.AddTagPresenter;
import com.belvalix.bean.utils.SpUtils;

public class AddTagActivity extends MyBaseActivity implements AddTagContract.View {

    @BindView(R.id.add_tag_edt_content)
    EditText edtContent;
    @BindView(R.id.add_tag_tv_number)
    TextView tvNumber;

    private String token, type;
    private int uid;
    private AddTagPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_tag);
        ButterKnife.bind(this);
        initView();
        initImmersionBar();
        // The type is not checked here; it is passed unchanged to the presenter on every confirm.
        type = getIntent().getExtras().getString("type");
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new AddTagPresenter(this);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .statusBarColor(R.color.transparent)
                .init();
    }

    private void initView() {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish(), using the back button's window token.
                hideSoftKeyboard(AddTagActivity.this, getIvBack());
                finish();
            }
        });
        setTvTitle(getResources().getString(R.string.title_add_tag));
        getTvPlusRight().setText(getResources().getString(R.string.confirm));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text is tested, so "   " is rejected, but the untrimmed text is
                // sent below, so " red " goes out with its spaces.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.please_enter_a_custom_label));
                    return;
                }
                showLoadingDialog();
                // initView wires this listener before onCreate creates the presenter, so a null
                // presenter is skipped rather than dereferenced.
                if (mPresenter != null) {
                    mPresenter.postAddLabel(token, uid, type, edtContent.getText().toString());
                }
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length with spaces, so "ab c" shows 4.
                tvNumber.setText(s.length() + "");
            }
        });
    }

    /**
     * 关闭输入法
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void returnAddLabel(BaseBean bean) {
        closeLoadingDialog();
        // A null bean or any other code closes the dialog but leaves the screen open with no
        // message.
        if (bean != null && bean.getCode() == 200) {
            // Result 121 tells the starting activity that a label was added.
            setResult(121);
            finish();
        }
    }
}
