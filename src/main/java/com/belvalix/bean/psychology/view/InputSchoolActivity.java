/*
 * Screen for editing the user's school. onCreate binds the views, creates the presenter and reads
 * the login token and id. It fills the field from the "school" intent extra and wires the back
 * button, the confirm button and a live character counter. returnSchool is the SchoolContract.View
 * callback: for a result with code 200 it posts a refresh event and closes the screen.
 */
package com.belvalix.bean.psychology.view;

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
import com.belvalix.bean.psychology.contract.SchoolContract;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.presenter.SchoolPresenter;
import com.belvalix.bean.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class InputSchoolActivity extends MyBaseActivity implements SchoolContract.View {
    @BindView(R.id.input_school_edt_content)
    EditText edtContent;
    @BindView(R.id.input_school_tv_number)
    TextView tvNumber;
    SchoolPresenter mPresenter;
    String token;
    int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBaseContentView(R.layout.activity_input_school);
        // Binding must happen before edtContent and tvNumber are used below; until then both
        // fields are null.
        ButterKnife.bind(this);
        mPresenter=new SchoolPresenter(this);
        token= SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid= SpUtils.getLoginRecordLandBean(this).getData().getId();
        // Back button: hides the keyboard and closes the screen
        this.getIvBack().setOnClickListener(new InputSchoolActivity$1(this));
        setTvTitle("学校");
        String school=getIntent().getExtras().getString("school");
        edtContent.setText(school);
        // Puts the cursor after the prefilled text, so "Abc" leaves it at position 3. This is
        // skipped for an empty or missing value.
        if (!TextUtils.isEmpty(school))
            edtContent.setSelection(school.length());
        // The watcher is added only after setText, so the initial count is set here by hand; for
        // "Abc" it shows 3.
        tvNumber.setText(""+edtContent.getText().toString().length());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .init();
        this.getIvRight().setVisibility(View.VISIBLE);
        this.getIvRight().setImageResource(R.mipmap.queren_ico);
        // Confirm button: submits the entered school
        this.getIvRight().setOnClickListener(new InputSchoolActivity$2(this));
        edtContent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            } // 执行前
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            } // 执行中
            public void afterTextChanged(Editable s)
            {
                tvNumber.setText(""+s.length());
            } // 执行后
        });
    }

    @Override
    public void returnSchool(BaseBean user) {
        // A null result or any other code leaves the screen open and shows no message.
        if (user!=null&&user.getCode()==200){
            //发送刷新消息
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds pView. HIDE_NOT_ALWAYS keeps it up if it
     * was shown with SHOW_FORCED.
     */
    public static void hideSoftKeyboard(Context pContext, View pView) {
        InputMethodManager inputMethodManager = ((InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(pView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
