/*
 * Shows a wish chosen by the nickname and id passed in the intent extras, and lets the signed-in
 * user boost it or open bean screens. Startup asks the presenter for a notice first, and
 * returnNotice stores the notice HTML and then requests the wish, so the two calls run in order.
 * The notice appears in a dialog holding a JavaScript bridge WebView, and closing that dialog
 * reloads the wish. Pull-to-refresh, a successful boost, a finished identity check and a purchase
 * refresh event all repeat the same wish request with the user's uid and the cid from the extras.
 */
package com.belvalix.bean.view;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.WishHelpContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.WishCurrentBean;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;
import com.belvalix.bean.presenter.WishHelpPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.StringUtils;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishHelpActivity extends MyBaseActivity implements WishHelpContract.View {

    @BindView(R.id.wish_help_psv_content)
    PullToRefreshScrollView psvContent;
    @BindView(R.id.wish_help_img_photo)
    RoundedImageView imgPhoto;
    @BindView(R.id.wish_help_tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.wish_help_tv_beans_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.wish_help_tv_beans_total_num)
    TextView tvTotalNum;
    private Intent intent;
    private WishHelpPresenter mPresenter;
    private String token;
    private int uid;//自己的uid
    /**
     * Wish id from the last successful load; the boost sends it, so before any load it is 0.
     */
    private int pUid;
    @BindView(R.id.wish_help_tv_beans_leftover)
    TextView tvLeftover;
    /**
     * Id from the intent extras, sent as the third argument of every wish request.
     */
    private int cid;
    private String nickname;
    /**
     * Notice HTML from returnNotice; while it is null or empty, the get-beans tap does nothing.
     */
    private String content;
    /**
     * Set by returnResultAvatar to the server's verify status, or to -1 when that answer fails.
     */
    private int selfAvatarVerify;
    private String selfVerifyToken;
    /**
     * Gate for starting the identity check: true at first and after returnResultAvatar, false once
     * an audit result comes back.
     */
    private boolean isStart = true;
    private CustomDialog mNoticeDialog;
    private BridgeWebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_wish_help);
        ButterKnife.bind(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The extras are used without a check, so the activity must be started with an intent that
        // carries nickname and id.
        Bundle extras = getIntent().getExtras();
        nickname = extras.getString("nickname");
        cid = extras.getInt("id");
        setTvTitle(nickname + getResources().getString(R.string.wish_mine));
        setIvBack();
        showLoadingDialog();
        mPresenter = new WishHelpPresenter(this);
        // Only the notice is requested here; the first wish load is chained from returnNotice.
        mPresenter.postNotice("hdts");
        //设置下拉刷新
        psvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishCurrent(token, uid, cid);
                }
            }
        });

        // Builds the notice dialog once, and showNoticeDialog reuses it and its WebView.
        initNoticeDialog();
    }


    public void initNoticeDialog() {
        // The dialog is three quarters of the display width with the division done first: 1080 px
        // gives 270 * 3 = 810, and 1081 px also gives 810.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int dialogWidth = width / 4 * 3;
        mNoticeDialog = new CustomDialog(this, R.layout.dialog_notice_web, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        webContent = mNoticeDialog.findViewById(R.id.dialog_notice_web_content);
        initWebView(webContent);
        mNoticeDialog.setCancelable(true);
        //弹窗关闭后刷新心愿数据
        mNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every dismissal, whether by the user or by the WebView client, reloads the wish.
                if (mPresenter != null) {
                    mPresenter.postWishCurrent(token, uid, cid);
                }
            }
        });
    }

    /**
     * On code 200 this fills the picture, helper count and bean figures, and otherwise shows the
     * message; the refresh spinner always stops. Current beans are the total minus getSy(), so 300
     * - 75 shows 225.
     */
    @Override
    public void returnWishCurrent(WishCurrentBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            String picUrl = bean.getData().getPic();
            Picasso.get().load(picUrl).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(imgPhoto);
            int num = bean.getData().getHpc();
            tvPeopleNum.setText("" + num);
            int totalBeanNum = bean.getData().getPrice();
            tvTotalNum.setText("" + totalBeanNum);
            int currentNum = totalBeanNum - bean.getData().getSy();
            tvCurrentNum.setText("" + currentNum);
            pUid = bean.getData().getId();
            int leftoverBean = bean.getData().getMebean();
            tvLeftover.setText("" + leftoverBean);
        } else {
            showToast(bean.getMsg());
        }
        if (psvContent != null) {
            psvContent.onRefreshComplete();
        }
    }


    /**
     * 助力/领取红豆还是 助力返回
     *
     * @param bean
     */
    @Override
    public void returnWishHelp(BaseBean bean) {
        // Reloads the wish after a successful boost; the loading dialog shown by the click closes
        // here on either outcome.
        if (bean != null && bean.getCode() == 200) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, cid);
            }
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        // Saves the notice text only when data is present; the wish request follows in every case,
        // which is how startup loads the wish.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                content = bean.getData().getVal();
            }
        } else {
            showToast(bean.getMsg());
        }
        mPresenter.postWishCurrent(token, uid, cid);

    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean bean) {
        // On code 200 with a non-empty token, the cloud identity check starts, but only while
        // isStart is true; its result callback clears the flag and reloads the wish. A failed
        // answer only closes the loading dialog.
        if (bean != null && bean.getCode() == 200) {
            selfVerifyToken = bean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(selfVerifyToken)) {
                if (isStart) {
                    CloudRealIdentityTrigger.start(this, selfVerifyToken, new ALRealIdentityCallback() {
                        @Override
                        public void onAuditResult(ALRealIdentityResult audiResult, String code) {
                            isStart = false;
                            mPresenter.postWishCurrent(token, uid, cid);
                        }
                    });
                }
            }

        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnResultAvatar(AuthenticationCenterBean bean) {
        // Records the verify status, or -1 when the answer fails, and sets isStart again so a
        // later token can start another check.
        if (bean != null && bean.getCode() == 200) {
            selfAvatarVerify = bean.getData().getVerifyStatus();
        } else {
            selfAvatarVerify = -1;
        }
        isStart = true;
    }


    /**
     * Bound to the boost image and both bean buttons; a boost sends the user's uid and the wish id
     * pUid from the last load.
     */
    @OnClick({R.id.wish_help_img_boost, R.id.wish_help_tv_get, R.id.wish_help_tv_get_beans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wish_help_img_boost:
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishHelp(token, uid, pUid);
                }
                break;
            case R.id.wish_help_tv_set_address:
                intent = new Intent(this, MailingAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.wish_help_tv_get_beans://返回“获得红豆”弹窗
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                showNoticeDialog(content);

                break;
            case R.id.wish_help_tv_get://购买红豆
                intent = new Intent(this, PurchaseBeansActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        // Runs on the main thread and reloads only for refresh events whose source equals the
        // purchase string.
        if (bean.isRefresh() && TextUtils.equals(bean.getWhereFrom(), getResources().getString(R.string.purchase_bean))) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, cid);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dismiss listener is removed before dismissing, so closing the dialog here sends no
        // wish request from a finishing activity.
        if (mNoticeDialog != null) {
            mNoticeDialog.setOnDismissListener(null);
            if (mNoticeDialog.isShowing()) {
                mNoticeDialog.dismiss();
            }
        }
        // The WebView lives in the dialog, not in the activity layout, so it is destroyed here
        // explicitly.
        if (webContent != null) {
            webContent.destroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 展示公告弹框
     *
     * @param content
     */
    public void showNoticeDialog(String content) {
        // The content goes through StringUtils.getHtmlData and is loaded as UTF-8 HTML with no
        // base URL; the dialog is shown only while the activity is not finishing and the dialog is
        // not already showing.
        String html = StringUtils.getHtmlData(content);
        webContent.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);

        if (!isFinishing() && !mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }


    /**
     * 初始化WebView控件
     *
     * @param webContent
     */
    private void initWebView(BridgeWebView webContent) {
        // Turns on JavaScript and DOM storage for the bridge page, and wide viewport together with
        // overview mode fits the page to the screen.
        WebSettings webSettings = webContent.getSettings();
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许js打开窗口
        webSettings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允许HTTPS页面加载HTTP资源
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置 缓存模式
        //禁止滚动条
        webContent.setVerticalScrollBarEnabled(false);
        WebChromeClient wvcc = new WebChromeClient();
        webContent.setWebChromeClient(wvcc);
        // BridgeWebViewClient is constructed around the WebView it serves, so the client gets this
        // same instance.
        webContent.setWebViewClient(new CustomWebViewClient(webContent));

        webContent.setBackgroundColor(getResources().getColor(R.color.white));
    }


    /**
     * Keeps the bridge client behaviour and adds routing for links opened from the notice page;
     * the page start and finish overrides only call the parent.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The hit-test result is only logged when its extra is empty or its type is unknown,
            // and it does not change the routing below.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (TextUtils.isEmpty(hitTestResult.getExtra())
                    || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                Log.e("重定向", "重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                Log.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                Log.d("重定向", "URL: " + url);
            }

            //先判断开头是不是以http://或者https://这种形式开头的，不是的话说明这个请求不是一个正常网络请求而是App自家约定好的请求
            if (!url.startsWith("http://") && !url.startsWith("https://")) {

                // This exact scheme URL opens the authentication screen with the user's saved
                // avatar; any other non-web URL goes to the system, and a missing handler is only
                // logged.
                if (TextUtils.equals(url, "paraches://rlhd")) {
                    Intent intent = new Intent(WishHelpActivity.this, AuthenticationCenterActivity.class);
                    intent.putExtra("head", SpUtils.getLoginRecordLandBean(WishHelpActivity.this).getData().getHead());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("重定向", "No activity for URL: " + url);
                    }
                }

                // Both non-web branches close the notice, and the dismiss listener then reloads
                // the wish.
                if (mNoticeDialog != null) {
                    mNoticeDialog.dismiss();
                }
                // True tells the WebView not to load the URL itself.
                return true;
            } else {
                //否则就是直接走网络请求了
                view.loadUrl(url);
            }
            // Reached only for http and https links, after they were passed to loadUrl on the same
            // view.
            return false;
        }
    }

}
