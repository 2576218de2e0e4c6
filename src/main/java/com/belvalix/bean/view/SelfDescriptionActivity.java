/*
 * Lets the signed-in user edit a profile description passed in through the intent, shows a running
 * character count, and submits the text through DescribePresenter. The confirm icon sends the
 * token, uid, the field name "description" and the text. On a 200 code, returnDescribe posts a
 * RefreshBean on the EventBus and closes the screen. ButterKnife.bind has to run before any bound
 * view is touched.
 */
package com.belvalix.bean.view;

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
import com.belvalix.bean.contract.DescribeContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.DescribePresenter;
import com.belvalix.bean.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SelfDescriptionActivity extends MyBaseActivity implements DescribeContract.View {
    @BindView(R.id.self_description_edt_content)
    EditText edtContent;
    @BindView(R.id.self_description_tv_input_number)
    TextView tvInputNumber;
    private String token;
    private int uid;
    private DescribePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_self_description);
        // Must come before setText and the listeners below, since edtContent and tvInputNumber
        // stay null until binding.
        ButterKnife.bind(this);
        mPresenter = new DescribePresenter(this);
        // Assumes a saved login record and a "description" extra are present; the record is read
        // from SpUtils once for the token and again for the id.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        String description = getIntent().getExtras().getString("description");
        edtContent.setText(description);
        // Puts the cursor after the existing text, and is skipped for null or empty text, where
        // calling length() would not be possible or useful.
        if (!TextUtils.isEmpty(description)) {
            edtContent.setSelection(description.length());
        }
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before finishing, so it does not stay open over the
                // previous screen.
                InputLinkTypeActivity.hideSoftKeyboard(SelfDescriptionActivity.this, getIvBack());
                finish();
            }
        });
        setTvTitle(getResources().getString(R.string.title_self_description));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0).init();
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.queren_ico);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputLinkTypeActivity.hideSoftKeyboard(SelfDescriptionActivity.this, getIvRight());
                // Empty text is never submitted; the field's hint is shown as the toast instead.
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    showToast(edtContent.getHint().toString());
                    return;
                }
                mPresenter.postModifyInformation(token, uid, "description"
                        , edtContent.getText().toString());
            }
        });
        // Registered after the initial setText, so the count is set once here and then on later
        // edits.
        tvInputNumber.setText(edtContent.getText().length() + "");
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after every edit, so typing "hello" into an empty field shows
                // 5.
                tvInputNumber.setText(editable.length() + "");
            }
        });
    }

    @Override
    public void returnDescribe(BaseBean baseBean) {
        // Only a non-null bean with code 200 closes the screen; any other result leaves it open
        // with the text kept.
        if (baseBean != null && baseBean.getCode() == 200) {
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }
    }
}
