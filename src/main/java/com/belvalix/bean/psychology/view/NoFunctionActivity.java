/*
 * Shows an HTML page in a BridgeWebView, chosen by the title passed in the launching intent.
 * initView maps four known titles to keys and asks NoFunctionPresenter for the content. The
 * presenter answers through returnCOTICE, which loads the returned HTML when the code is 200. When
 * a page asks for a file, the chrome client stores the page's callback and opens a system picker;
 * onActivityResult later completes that callback with the picked Uri or null. The toolbar back
 * icon (through SingleClickAspect) and the hardware back key both destroy the web view and finish
 * the activity.
 */
package com.belvalix.bean.psychology.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClickAspect;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.NoFunctionContract;
import com.belvalix.bean.psychology.entity.NoFunctionBean;
import com.belvalix.bean.psychology.presenter.NoFunctionPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NoFunctionActivity extends MyBaseActivity implements NoFunctionContract.View {

    @BindView(R.id.no_function_web_view)
    BridgeWebView kyWebView;

    /**
     * Request code shared by every file-chooser launch and checked in onActivityResult.
     */
    private static final int FILE_SELECT_CODE = 0;

    private boolean isExits;

    /**
     * Callback from onShowFileChooser, which expects a Uri array; mUploadMessage holds the
     * single-Uri callback from the openFileChooser overloads, and onActivityResult picks between
     * them by API level.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;

    private String title;
    private String url;
    private NoFunctionPresenter mPresenter;
    /**
     * Status-bar height, stored in dp once onCreate converts it; it stays 0 when the system dimen
     * is not found.
     */
    int height = 0;

    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_no_function);
        ButterKnife.bind(this);

        // getIdentifier returns 0 when no such resource exists, hence the check for a value above
        // 0.
        int resourceId = getApplicationContext().getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getApplicationContext().getResources()
                    .getDimensionPixelSize(resourceId);
            int heightPx = px2dip(NoFunctionActivity.this, height);
            height = heightPx;
        }
        initView();
    }

    public int px2dip(Context context, int pxValue) {
        // Divides by density and adds 0.5 before truncating, so the result is rounded to the
        // nearest dp: 75 px at density 2.0 gives 37.5 + 0.5 = 38.
        int dip = (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
        return dip;
    }

    private void initView() {

        // The extras must carry a title; it both selects the content and becomes the toolbar text.
        title = getIntent().getExtras().getString("title");
        mPresenter = new NoFunctionPresenter(this);

        // TextUtils.equals tolerates null, so a null or unknown title matches no branch, the
        // presenter is never called and the page stays blank.
        if (TextUtils.equals(title, "会员特权")) {
            mPresenter.COTICE("privilege");
        } else if (TextUtils.equals(title, "安全手册")) {
            mPresenter.COTICE("security");
        } else if (TextUtils.equals(title, "免责声明")) {
            mPresenter.COTICE("disclaimer");
        } else if(TextUtils.equals(title, "关于我们")){
            mPresenter.COTICE("concerning");
        }


        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click body runs through SingleClickAspect
                try {
                    // The join point is built from the anonymous listener and the clicked view;
                    // the args hold the activity, the view and the join point in the order the
                    // closure unpacks them.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] args = {NoFunctionActivity.this, view, point};
                    aspect.aroundJoinPoint(new NoFunctionActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });

        getTvTitle().setText(title);
        // JavaScript and DOM storage are enabled for the loaded pages; file access is on, but
        // scripts in file URLs may not read other files or any other origin.
        kyWebView.getSettings().setJavaScriptEnabled(true);
        kyWebView.getSettings().setLoadsImagesAutomatically(true);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.setVerticalScrollBarEnabled(false);
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        kyWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        // Lets media start playing without a tap.
        kyWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        kyWebView.setWebChromeClient(new MyWebChromeClient());

        //WebViewClient自定义的客户端
        kyWebView.setWebViewClient(new CustomWebViewClient(kyWebView));
        kyWebView.setBackgroundColor(getResources().getColor(R.color.white));//背景色
    }

    private class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            NoFunctionActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            NoFunctionActivity.this.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            NoFunctionActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            NoFunctionActivity.this.startActivityForResult(
                    Intent.createChooser(intent, "File Browser"),
                    FILE_SELECT_CODE);
            // Returning true tells WebView the app has taken the request and will call
            // filePathCallback later.
            return true;
        }

    }

    /**
     * Passes everything to BridgeWebViewClient; both overrides only call super.
     */
    public class CustomWebViewClient extends BridgeWebViewClient {

        public CustomWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NoFunctionActivity.java", NoFunctionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.NoFunctionActivity$1", "android.view.View", "v", "", "void"), 84);
    }

    @Override
    public void returnCOTICE(NoFunctionBean noFunctionBean) {

        // A null bean or a code other than 200 leaves the web view unchanged.
        if (noFunctionBean != null) {
            if (noFunctionBean.getCode() == 200) {
                // Expects data to be present whenever the code is 200.
                String html = noFunctionBean.getData().getVal();
                // The encoding argument tells WebView how to read non-ASCII text in the
                // HTML.
                kyWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel, the pending callback receives null so the page can make another file request;
        // Lollipop and later use the Uri array callback, older versions the single-Uri one.
        if (resultCode != RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadCallbackAboveL.onReceiveValue(null);
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            return;
        }
        // Only FILE_SELECT_CODE results reach this point; results that are not OK were already
        // answered above, whatever their request code.
        if (requestCode == FILE_SELECT_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Exactly one Uri is returned, taken from data.getData().
                Uri[] results = new Uri[]{data.getData()};
                mUploadCallbackAboveL.onReceiveValue(results);
            } else {
                Uri result = data.getData();
                mUploadMessage.onReceiveValue(result);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key destroys the web view and finishes, and the key event still goes on to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView != null) {
            kyWebView.destroy();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back-icon body, run by the closure once the aspect proceeds; it does nothing if the web view
     * is not bound.
     */
    static final void onBackClickBody(NoFunctionActivity noFunctionActivity, View v, JoinPoint joinPoint) {
        if (noFunctionActivity.kyWebView != null) {
            noFunctionActivity.kyWebView.destroy();
            noFunctionActivity.finish();
        }
    }

    /**
     * Erasure makes the cast free, so checked throwables from the aspect leave onClick without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the state where the bound field has been cleared.
        if (kyWebView != null) {
            kyWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (kyWebView != null) {
            kyWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (kyWebView != null) {
            kyWebView.destroy();
        }
    }
}
