/*
 * Lets the user edit the school shown on their profile and submit it to the server. onCreate reads
 * the login token and user id from stored preferences and fills the edit box from the "school"
 * intent extra. A TextWatcher keeps a character counter in step with the box. Tapping the confirm
 * icon passes the text to SchoolPresenter, which answers through returnSchool. A 200 code posts a
 * RefreshBean on EventBus and closes the screen. The back icon and the confirm icon both hide the
 * soft keyboard first.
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
import com.belvalix.bean.contract.SchoolContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.SchoolPresenter;
import com.belvalix.bean.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：输入学校
 */
public class InputSchoolActivity extends MyBaseActivity implements SchoolContract.View {


    @BindView(R.id.input_school_edt_content)
    EditText edtContent;
    @BindView(R.id.input_school_tv_number)
    TextView tvNumber;



    private SchoolPresenter mPresenter;
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_input_school);
        // Must follow setBaseContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        mPresenter = new SchoolPresenter(this);
        // Reads the stored login record; the token and id are reused for every submit.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(InputSchoolActivity.this,getIvBack());
                finish();
            }
        });
        setTvTitle("学校");

        //获取intent
        Bundle bundle = getIntent().getExtras();
        // A missing extra gives null, which setText shows as an empty box.
        String school =bundle.getString("school");
        edtContent.setText(school);
        if (!TextUtils.isEmpty(school)) {
            // Places the cursor after the prefilled text, e.g. a 7-character name puts it at index
            // 7; skipped when there is no text to move past.
            edtContent.setSelection(school.length());
        }
        // Sets the counter once for the prefilled text, because the watcher is attached later and
        // does not see this setText.
        tvNumber.setText(edtContent.getText().toString().length()+"");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .init();
        /*右侧按钮*/
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.queren_ico);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(InputSchoolActivity.this,getIvBack());
                // An empty entry is not sent; the field's hint doubles as the prompt shown to the
                // user.
                if (TextUtils.isEmpty(edtContent.getText().toString())){
                    showToast(edtContent.getHint().toString());
                    return;
                }
                // The key "school" selects which profile attribute the shared modify call changes;
                // the reply arrives in returnSchool.
                mPresenter.postModifyInformation(token, uid, "school", edtContent.getText().toString());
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
                // Counts every character after each edit, spaces included.
                int currentLength = s.length();
                tvNumber.setText(currentLength+"");
            }
        });


    }

    @Override
    public void returnSchool(BaseBean bean) {
        // A null bean or any code other than 200 leaves the screen open without feedback.
        if (bean != null){
            if (bean.getCode() == 200){
                EventBus.getDefault().post(new RefreshBean(true));
                finish();
            }
            return;
        }

    }

    /**
     * Only the view's window token is used, so any view attached to this window works.
     */
    public static void hideSoftKeyboard(Context context, View view){
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
