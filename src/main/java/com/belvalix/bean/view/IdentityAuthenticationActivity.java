/*
 * Identity verification screen that shows its layout under the base activity's title bar, with a
 * back control and a localized title. It opens the mobile binding screen when the bind-now view is
 * tapped.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;

/**
 * 身份认证流程页面
 */
public class IdentityAuthenticationActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_identity_authentication);
        // Binding comes after setBaseContentView so the bind-now click handler can be attached.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.identity_authentication));

    }


    @OnClick(R.id.identity_authentication_tv_immediately_bind)
    public void onViewClicked() {
        // 立即绑定
        // 跳转手机号绑定页面
        startActivity(new Intent(this, MobileBindActivity.class));
    }
}
