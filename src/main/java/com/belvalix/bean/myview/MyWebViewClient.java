/*
 * Loading the URL in the same view and returning true keeps each clicked link inside this WebView
 * instead of handing it to another app.
 */
package com.belvalix.bean.myview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens links inside the same WebView. */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
