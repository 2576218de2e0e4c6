/*
 * Shows and dismisses one static loading dialog: showDialogForLoading reuses it for the same
 * activity or builds a new one, and cancelDialogForLoading cancels and clears it so the next show
 * starts fresh.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalix.bean.R;

public class LoadingDialog {

    /**
     * One dialog is shared by all callers until cancelDialogForLoading clears it; later calls
     * from the same activity reuse it instead of building another.
     */
    private static Dialog mLoadingDialog;

    /**
     * @param isBack 是否可按返回键取消
     */
    public static Dialog showDialogForLoading(Activity activity, boolean isBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        // Reuse depends on the owner activity; a call from a different activity replaces the
        // static reference with a new dialog.
        if (mLoadingDialog != null && mLoadingDialog.getOwnerActivity() == activity) {
            // Skipping show on a finishing activity avoids attaching a window to one that is going
            // away.
            if (!activity.isFinishing() && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else {
            mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
            mLoadingDialog.setOwnerActivity(activity);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 0.6f));
            if (!activity.isFinishing()) {
                mLoadingDialog.show();
            }
        }
        // This runs on every call, so a reused dialog takes the latest isBack value.
        mLoadingDialog.setCancelable(isBack);
        return mLoadingDialog;
    }

    /**
     * Returns null before the first show or after cancelDialogForLoading.
     */
    public static Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    /**
     * @param activity Activity
     */
    public static Dialog showDialogForLoading(Activity activity) {
        return showDialogForLoading(activity, true);

    }

    /**
     * 取消loading
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
