/*
 * Edits a free-text self-description and hands it back to the screen that launched it. The
 * starting text comes from the launching intent's "content" extra, with the cursor placed at its
 * end. The confirm action returns the edited text under the same key with result code 11004 and
 * then finishes. If the text is empty it instead shows the field's hint as a long toast.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;

public class MakeFriendsDesActivity extends MyBaseActivity {

    @BindView(R.id.make_friends_des_edt_content)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_make_friends_des);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.listen_my_heart));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setText(getResources().getString(R.string.confirm));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the untrimmed text, so input made only of spaces is
                // still returned.
                if (!TextUtils.isEmpty(edtContent.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("content", edtContent.getText().toString());
                    setResult(11004, intent);
                    finish();
                } else {
                    ToastUtils.showLong(edtContent.getHint().toString().trim());
                }
            }
        });
        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // missing "content" key gives null, which the EditText shows as empty.
        edtContent.setText(getIntent().getExtras().getString("content"));
        if (!TextUtils.isEmpty(edtContent.getText().toString())) {
            edtContent.setSelection(edtContent.getText().toString().length());
        }

    }
}
