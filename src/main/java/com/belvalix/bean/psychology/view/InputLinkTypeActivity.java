/*
 * Lets the user enter one contact detail and submit it. onCreate reads a status and the current
 * value from the intent extras and reads token and uid from the saved login record. It then wires
 * the back and confirm buttons, and confirm sends the text through LinkTypePresenter to one of
 * three calls chosen by status. The presenter answers through returnLinkType, which on success
 * broadcasts a RefreshBean on EventBus and closes the screen.
 */
package com.belvalix.bean.psychology.view;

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
import com.belvalix.bean.psychology.contract.LinkTypeContract;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.LinkTypePresenter;
import com.belvalix.bean.utils.LimitInputTextWatcher;
import com.belvalix.bean.utils.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputLinkTypeActivity extends MyBaseActivity implements LinkTypeContract.View {

    LinkTypePresenter mPresenter;
    @BindView(R.id.input_link_type_edt_content)
    EditText edtContent;
    @BindView(R.id.input_link_type_tv_number)
    TextView tvNumber;
    /**
     * Expected to be "wechat", "qq" or "phone"; any other value means confirm submits nothing and
     * no length watcher is added.
     */
    String status;

    private String text;

    /**
     * token and uid come from the stored login record, so the screen assumes a logged-in user;
     * they are read once and sent with every submission.
     */
    String token;

    int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_input_link_type);
        ButterKnife.bind(this);
        // Requires the launching intent to carry extras; status and text themselves may be absent
        // and then are null.
        status = getIntent().getExtras().getString("status");
        text = getIntent().getExtras().getString("text");
        edtContent.setText(text);
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the prefilled text, e.g. "abc" leaves it at position 3.
            edtContent.setSelection(text.length());
        }
        mPresenter = new LinkTypePresenter(this);
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputLinkTypeActivity.this.hideSoftKeyboard(InputLinkTypeActivity.this, getIvBack());
                finish();
            }
        });
        setTvTitle("联系方式");
        // Shows the starting length before any watcher runs, so prefilled "abc" shows "3".
        tvNumber.setText("" + edtContent.getText().toString().length());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .init();
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.queren_ico);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On empty input the field's hint is shown as the message, and the return skips
                // hiding the keyboard so the user can keep typing.
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    ToastUtil.shortToast(InputLinkTypeActivity.this, edtContent.getHint().toString());
                    return;
                } else {
                    if (TextUtils.equals(status, "wechat")) {
                        mPresenter.postWX(token, uid, edtContent.getText().toString());
                    } else if (TextUtils.equals(status, "qq")) {
                        mPresenter.postQQ(token, uid, edtContent.getText().toString());
                    } else if (TextUtils.equals(status, "phone")) {
                        mPresenter.postContact(token, uid, edtContent.getText().toString());
                    }
                }
                // Runs right after a request is sent, before any response; the screen stays open
                // until returnLinkType sees success.
                InputLinkTypeActivity.this.hideSoftKeyboard(InputLinkTypeActivity.this, getIvRight());
            }
        });
        // The watcher keeps tvNumber in step with edits, so the counter only updates while typing
        // when status is one of the three known values.
        if (TextUtils.equals(status, "wechat")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        } else if (TextUtils.equals(status, "qq")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        } else if (TextUtils.equals(status, "phone")) {
            edtContent.addTextChangedListener(new LimitInputTextWatcher(edtContent, tvNumber));
        }
    }

    /**
     * A null list returns at once; an empty list does nothing.
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        if (views == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboard(Context context, View mainContent) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void returnLinkType(BaseBean bean) {
        // Only code 200 counts as success; a null bean or any other code leaves the screen open
        // with no message from here.
        if (bean != null && bean.getCode() == 200) {
            // Subscribers receive RefreshBean(true) so they can reload contact data before this
            // screen finishes.
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }
    }
}
