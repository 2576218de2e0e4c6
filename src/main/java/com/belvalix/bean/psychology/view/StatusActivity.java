/*
 * Shows the phone real-name verification screen: it sets the layout, binds views, and adds a back
 * button and title, with no further logic.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;

/*
 * 手机实名认证
 */
public class StatusActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_status);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("手机实名认证");
    }
}
