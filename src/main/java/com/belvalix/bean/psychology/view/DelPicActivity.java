/*
 * Confirms deleting one picture, whose id comes from the "picid" extra. The title bar's delete
 * button shows a loading dialog and asks DelPicPresenter to delete it with the stored login token
 * and user id. The presenter's answer comes back through returnDelPic.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.DelPicContract;
import com.belvalix.bean.psychology.presenter.DelPicPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 删除照片: asks to confirm deleting the picture of the "picid" extra; "删除" in the title bar
 * deletes it and returns RESULT_OK.
 */
public class DelPicActivity extends MyBaseActivity implements DelPicContract.View {

    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_del_pic);
        ButterKnife.bind(this);
        setIvBack();
        tvContent.setText("确定删除这张照片吗？");
        final DelPicPresenter presenter = new DelPicPresenter(this);
        getTvPlusRight().setText(getResources().getString(R.string.delete));
        getTvPlusRight().setOnClickListener(v -> {
            showLoadingDialog();
            // A missing "picid" extra sends 0.
            presenter.postDelPic(SpUtils.getLoginRecordLandBean(this).getData().getToken(),
                    SpUtils.getLoginRecordLandBean(this).getData().getId(), getIntent().getIntExtra("picid", 0));
        });
    }

    @Override
    public void returnDelPic(BaseBean bean) {
        closeLoadingDialog();
        showToast(bean.getMsg());
        // Only code 200 returns RESULT_OK and closes. On any other code the server's message is
        // shown and the screen stays open for another try.
        if (bean.getCode() == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
