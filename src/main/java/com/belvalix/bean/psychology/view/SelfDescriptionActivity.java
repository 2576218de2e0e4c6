/*
 * Lets the user edit a self-description. onCreate fills an edit field from the intent's
 * description extra, keeps a live character count, and sets click listeners on the title bar's
 * back and right icons. The right icon sends the text through DescribePresenter with the stored
 * login token and user id. The presenter answers through returnDescribe, which on code 200 posts a
 * RefreshBean event and closes the screen. The fields are package-private, which lets the separate
 * listener classes read them.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.DescribeContract;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.presenter.DescribePresenter;
import com.belvalix.bean.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SelfDescriptionActivity extends MyBaseActivity implements DescribeContract.View{
    @BindView(R.id.self_description_edt_content)
    EditText edtContent;
    @BindView(R.id.self_description_tv_input_number)
    TextView tvInputNumber;
    /**
     * Set once in onCreate and read by the confirm listener when it calls describe.
     */
    DescribePresenter mPresenter;
    String token;
    int uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_self_description);
        ButterKnife.bind(this);
        mPresenter = new DescribePresenter(this);
        // Both values come from the saved login record, which is read twice; the record and its
        // data must be present or these calls fail.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The calling screen must supply extras. A missing description key gives null, which
        // setText shows as an empty field, with a count of 0.
        String content = getIntent().getExtras().getString("description");
        edtContent.setText(content);
        tvInputNumber.setText(edtContent.length() + "");
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the prefilled text; for example, with "abc" the counter shows
            // 3 and the cursor sits after the third character.
            edtContent.setSelection(content.length());
        }
        getIvBack().setOnClickListener(new SelfDescriptionActivity$1(this));
        setTvTitle("自我描述");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0).init();
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.queren_ico);
        getIvRight().setOnClickListener(new SelfDescriptionActivity$2(this));
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added after the prefill, so the counter is set there once and
                // updated here from the first edit on.
                tvInputNumber.setText(s.length() + "");
            }
        });
    }

    @Override
    public void returnDescribe(BaseBean userInfo) {
        // Any other code, or a null result, leaves the screen open and nothing is shown from here.
        if (userInfo != null && userInfo.getCode() == 200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }
    }
}
