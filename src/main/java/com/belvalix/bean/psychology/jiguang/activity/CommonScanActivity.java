package com.belvalix.bean.psychology.jiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvalix.bean.base.BaseActivity;

/**
 * Scan screen ("ScanMode" 0x200: QR codes). Without a camera library the code is typed in; it is
 * handed back to the caller as the "result" extra.
 */
public class CommonScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int scanMode = getIntent().getIntExtra("ScanMode", 0x200);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText etCode = new EditText(this);
        etCode.setHint(scanMode == 0x200 ? "二维码内容" : "条形码内容");
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        btnOk.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", etCode.getText().toString()));
            finish();
        });
        root.addView(etCode);
        root.addView(btnOk);
        setContentView(root);
        setTitle("扫一扫");
    }
}
