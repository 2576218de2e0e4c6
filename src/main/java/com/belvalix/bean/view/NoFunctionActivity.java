/*
 * Shows a text page such as the about or privacy page in a BridgeWebView, with the page title
 * taken from the launching intent. Six known titles are fetched as HTML through
 * NoFunctionPresenter, which answers in returnNotice. Other titles load the url extra directly.
 * The loading dialog opened in initView is closed by returnNotice, by the page-load counter in
 * CustomWebViewClient, or at once when there is nothing to load. MyWebChromeClient opens a system
 * file picker and keeps the page's callback, which onActivityResult fills later.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.StringUtils;

/**
 * @类 描述: 关于我们 防骗指南 服务协议 隐私政策
 */
public class NoFunctionActivity extends MyBaseActivity implements NoFunctionContract.View {

    private static final String TAG = "NoFunctionActivity";
    private boolean isExits;
    /**
     * Request code shared by every file picker launch and checked again in onActivityResult.
     */
    private static final int FILE_SELECT_CODE = 0;
    /**
     * Single-Uri callback stored by the openFileChooser variants; used on SDK levels below 21.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback stored by onShowFileChooser; onActivityResult uses it on SDK 21 and above.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.no_function_web_view)
    BridgeWebView kyWebView;

    @Override
    @SuppressLint("InternalInsetResource")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_no_function);
        ButterKnife.bind(this);

        // Looks up the system status bar height resource; the lookup returns 0 when it is absent,
        // which is why the guard follows.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            int result = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            // Stores the height in dp; for example 72 px at density 3.0 gives 24.
            height = this.px2dip(NoFunctionActivity.this, result);
        }
        initView();
    }

    int height = 0;

    //px 转 dp
    public int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest dp: 73 px at 3.0 gives 24.33 and so
        // 24, while 74 px gives 24.67 and so 25.
        return (int) (pxValue / scale + 0.5f);
    }

    private void initView() {
        // The title picks the content source and also becomes the bar title; the url is used only
        // by the direct-load branches.
        String title = getIntent().getExtras().getString("title");
        String url = getIntent().getExtras().getString("url");

        //通过标题判断请求哪个接口
        NoFunctionPresenter mPresenter = new NoFunctionPresenter(this);
        // The dialog is opened before branching, so every branch needs a path that closes it: the
        // notice branches through returnNotice, URL loads through onPageFinished, and an empty url
        // right away.
        showLoadingDialog();
        // TextUtils.equals accepts null, so a missing title falls through to the final else
        // branch.
        if (TextUtils.equals(title, "关于我们")) {
            mPresenter.postNotice("concerning");
        } else if (TextUtils.equals(title, "防骗手册")) {
            mPresenter.postNotice("security");
        } else if (TextUtils.equals(title, "服务协议")) {
            mPresenter.postNotice("disclaimer");
        } else if (TextUtils.equals(title, "隐私政策")) {
            mPresenter.postNotice("privacy");
        } else if (TextUtils.equals(title, "牵手说明")) {
            mPresenter.postNotice("qianshoushuoming");
        } else if (TextUtils.equals(title, "牵手承诺")) {
            mPresenter.postNotice("qianshouchengnuo");
        } else if (TextUtils.equals(title, "产品链接") || TextUtils.equals(title, "社区")) {
            kyWebView.loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(url)) {
                kyWebView.loadUrl(url);
            } else {
                closeLoadingDialog();
            }
        }

        //返回按钮点击事件
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cache is cleared and the view destroyed before finish; when the field is
                // null the tap does nothing.
                if (kyWebView != null) {
                    kyWebView.clearCache(true);
                    kyWebView.destroy();
                    finish();
                }
            }
        });

        //设置title
        getTvTitle().setText(title);

        //Web视图
        WebSettings webSetting = kyWebView.getSettings();
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        // File access is allowed, but the next two settings stop pages loaded from file URLs from
        // reading other files or other origins.
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // Cached content is used even when expired; the network is used only when nothing is
        // cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources rather than
            // blocking them all.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        kyWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        kyWebView.setWebChromeClient(new MyWebChromeClient());
        // The bridge client receives the view it is attached to in its constructor.
        kyWebView.setWebViewClient(new CustomWebViewClient(kyWebView));

        //WEB背景
        kyWebView.setBackgroundColor(getResources().getColor(R.color.white));

    }

    /**
     * @function: 页面加载监听，非 http(s) 链接交给系统打开
     */
    public class CustomWebViewClient extends BridgeWebViewClient {

        /**
         * Pending-load counter: onPageStarted raises it to at least 1, each override adds 1, and
         * each finish subtracts 1. Plain load: start 1, finish 0, dialog closes. Followed link:
         * override 2, start keeps 2, the first finish leaves 1 and the second reaches 0.
         */
        int running = 0;
        public CustomWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Math.max keeps a count already raised by shouldOverrideUrlLoading instead of
            // resetting it to 1.
            running = Math.max(running, 1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog closes only when the count drops exactly to zero.
            if (--running == 0) {
                closeLoadingDialog();
            }
        }

        // 用web访问此Url的时候返回true即拦截
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Counted before the scheme check, so every URL passed here raises the pending count,
            // including ones handed to other apps.
            running++;
            final WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // Diagnostic logging for loads whose hit test gives no extra data or type 0, such as
            // navigations not started by a tap on a link.
            if (TextUtils.isEmpty(hitTestResult.getExtra())||hitTestResult.getType()==0) {
                Log.e("重定向", "重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                Log.e("重定向", "GetURL: " + view.getUrl() + "\n" + "getOriginalUrl()" + view.getOriginalUrl());

                Log.d("重定向", "URL: " + url);
            }
            // Any scheme other than http or https, for example a tel: link, is sent to another app
            // with ACTION_VIEW, and returning true keeps the WebView from loading it.
            if (!url.startsWith("http://")
                    && !url.startsWith("https://")
            ) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // With the explicit component and selector cleared, the system resolves the
                    // intent only by action, BROWSABLE category and URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return shouldOverrideUrlLoading(view, url);
                }
                view.loadUrl(url);
            } else {
                view.loadUrl(request.toString());
            }
            return true;

        }
    }

    /**
     * 网页中的文件选择
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Older WebViews call these openFileChooser variants by name. Each one stores the
         * single-Uri callback and starts a chooser; this variant and the three-argument one allow
         * only images.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Same flow but with a raw callback type, and the picker allows any MIME type.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The accept types in fileChooserParams are ignored, so the picker always offers any
            // type; returning true tells the WebView the callback will be answered later.
            mUploadCallbackAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure, the stored callback gets null so the page's file input is
        // released; the SDK check picks the callback that matches the chooser variant used.
        if (resultCode != RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            return;
        }
        if (requestCode == FILE_SELECT_CODE) {
            if (Build.VERSION.SDK_INT >= 21) {
                // Only the single Uri from getData is passed on, wrapped in a one-element array.
                Uri[] results = new Uri[]{data.getData()};
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                }
            } else {
                Uri result = data.getData();
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
            }
        }
    }

    /**
     * @function: 返回键监听
     */
    @Override
    public void onBackPressed() {

        // Back first steps through the WebView's history; only when there is none is the view
        // cleared, destroyed and the activity closed.
        if (kyWebView.canGoBack()) {
            kyWebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            if (kyWebView != null) {
                kyWebView.clearCache(true);
                kyWebView.destroy();
            }
            super.onBackPressed(); //关闭页面
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity resume and pause are passed on to the WebView.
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
        // The WebView is destroyed before the superclass finishes tearing the activity down.
        if (kyWebView != null) {
            kyWebView.destroy();
        }
        super.onDestroy();
    }

    //公告内容返回
    @Override
    public void returnNotice(NoFunctionBean bean) {
        // Only a response with code 200 is rendered; any other result just closes the dialog
        // below.
        if (bean != null && bean.getCode() == 200) {
            String html = StringUtils.getHtmlData(bean.getData().getVal());
            // Concatenating with "" turns a null result into the text "null" instead of making
            // replace throw; empty paragraphs holding only a line break are removed before the
            // HTML is loaded with no base URL.
            kyWebView.loadDataWithBaseURL(null, ("" + html).replace("<p><br></p>", ""), "text/html", "utf-8", null);
        }
        closeLoadingDialog();
    }
}
