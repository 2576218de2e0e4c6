/*
 * Small helpers that hide the soft keyboard, set a SmartRefreshLayout's refresh and load-more
 * switches, and store or read back the third-party login's type and openid through SpUtils.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommonUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Pull-to-refresh and load-more both on. */
    public static void initRefresh(Context context, RefreshLayout refreshLayout) {
        initRefresh(context, refreshLayout, true);
    }

    public static void initRefresh(Context context, RefreshLayout refreshLayout, boolean enableLoadMore) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(enableLoadMore);
        // Auto load-more is off in both overloads, so more items load only when the user pulls up.
        // context is not used here.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    /** Stores the third-party login's "in" type and its openid. */
    public static void saveThirdMsg(Context context, String in, String openId) {
        SpUtils.saveIn(context, in);
        SpUtils.saveOpenId(context, openId);
    }

    /**
     * Reads back the value saveThirdMsg stored.
     */
    public static String getIn(Context context) {
        return SpUtils.getIn(context);
    }

    public static String getOpenid(Context context) {
        return SpUtils.getOpenId(context);
    }
}
