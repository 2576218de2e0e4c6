package com.belvalix.bean.base;

import android.content.Context;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseView {
    Context getContext();

    void showLoadingDialog();

    void closeLoadingDialog();

    void showToast(String msg);

    /**
     * The account was signed in elsewhere (code 2106).
     */
    void loginOut();
}
