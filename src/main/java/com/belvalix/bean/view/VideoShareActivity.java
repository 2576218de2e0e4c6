/*
 * Collects a title and a content text and submits them as a video share, with the title bar's
 * right text acting as the submit button. Submit trims both fields and, if either is empty, shows
 * a toast for the first missing one and stops. Otherwise it shows the loading dialog and posts
 * through VideoSharePresenter with the token and user id from the saved login record.
 * returnVideoShare finishes on code 200, otherwise shows the server message, and closes the dialog
 * in both cases.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.VideoShareContract;
import com.belvalix.bean.presenter.VideoSharePresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 描述：视频分享
 */
public class VideoShareActivity extends MyBaseActivity implements VideoShareContract.View {
    @BindView(R.id.video_share_edt_title)
    EditText edtTitle;
    @BindView(R.id.video_share_edt_content)
    EditText edtContent;
    private VideoSharePresenter mPresenter;
    private String title, content, token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_video_share);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The presenter is created here, after initView has attached the submit listener. A submit
        // always comes after onCreate returns, so it is set by then.
        mPresenter = new VideoSharePresenter(this);
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.video_sharing));
        getTvPlusRight().setText(getResources().getString(R.string.submit));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = edtContent.getText().toString().trim();
                title = edtTitle.getText().toString().trim();
                // The title is checked before the content, so when both are empty only the title
                // prompt shows.
                if (TextUtils.isEmpty(title)){
                    showToast(getResources().getString(R.string.video_title));
                    return;
                }
                if (TextUtils.isEmpty(content)){
                    showToast(getResources().getString(R.string.link_address));
                    return;
                }
                showLoadingDialog();
                mPresenter.postVideoShare(token, uid, title, content);
            }
        });
    }

    @Override
    public void returnVideoShare(BaseBean shareBean) {
        if (shareBean != null&&shareBean.getCode()==200){
            finish();
        }else{
            showToast(shareBean.getMsg());
        }
        // The dialog closes after either outcome, so a failed submit leaves the form usable for a
        // retry.
        closeLoadingDialog();
    }
}
