// Stand-in for the JsBridge library's BridgeWebViewClient: the WebViewClient bound to a
// BridgeWebView, whose loading callbacks subclasses override.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
