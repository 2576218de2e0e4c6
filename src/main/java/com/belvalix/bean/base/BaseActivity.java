package com.belvalix.bean.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.LogoutUtils;

/**
 * Base of the screens: what their presenters' views need. Each subclass sets its own content
 * view and binds it.
 */
public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens cls with the bundle as its extras.
     */
    public void goActivity(Bundle bundle, Class<?> cls) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * True when the touch falls outside the given EditText, i.e. the keyboard may be hidden.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            return !(event.getX() > leftTop[0] && event.getX() < leftTop[0] + v.getWidth()
                    && event.getY() > leftTop[1] && event.getY() < leftTop[1] + v.getHeight());
        }
        return false;
    }

    /**
     * Signed in on another device: log out and go back to the login screen.
     */
    public void loginOut() {
        new LogoutUtils(this).exit();
    }
}
