/*
 * Shows a fixed confirmation screen: it sets the layout, binds views, calls the base setIvBack and
 * titles the page with the mobile phone real-name authentication string.
 */
package com.belvalix.bean.view;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;

public class VerificationSuccessActivity extends MyBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_verification_success);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(this.getResources().getString(R.string.mobile_phone_real_name_authentication));
    }
}
