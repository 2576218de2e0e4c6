/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from a WebChromeClient,
 * showing it while a page loads and hiding it at 100 percent.
 */
package com.belvalix.bean.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** A WebView with a thin loading bar along its top. */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The ClipDrawable reveals the solid colour from the start edge in proportion to the
        // progress level.
        mProgressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#FF5C79")), Gravity.START, ClipDrawable.HORIZONTAL));
        // The WebView's absolute LayoutParams place the bar at 0,0, full width and 3 dp high.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
