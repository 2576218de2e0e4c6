/*
 * Shows a product's rich-text description in a web view next to its exchange price, loads the
 * logged-in user's balance, and lets the user redeem the product after entering delivery details.
 * onCreate reads the product id, price and description from the launching intent and renders the
 * description. refreshHttp then asks BalancePresenter for the balance, and returnBalance writes
 * its whole-number part into the available-balance text. The redeem tap compares the two shown
 * numbers and opens the delivery dialog, whose confirm button calls CommodityDetailsPresenter with
 * the token and uid kept from refreshHttp. A successful exchange opens StatusActivity for a
 * result, and its return reloads the balance.
 */
package com.belvalix.bean.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.BalanceContract;
import com.belvalix.bean.contract.CommodityDetailsContract;
import com.belvalix.bean.entity.BalanceBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.myview.MyWebViewClient;
import com.belvalix.bean.myview.ProgressWebView;
import com.belvalix.bean.presenter.BalancePresenter;
import com.belvalix.bean.presenter.CommodityDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.StringUtils;

public class CommodityDetailsActivity extends MyBaseActivity implements CommodityDetailsContract.View, BalanceContract.View {
    private static final String TAG = CommodityDetailsActivity.class.getSimpleName();
    @BindView(R.id.commodity_details_wv)
    ProgressWebView commodityDetailsWv;
    @BindView(R.id.commodity_details_tv_exchange_price)
    TextView tvExchangePrice;
    @BindView(R.id.commodity_details_tv_available_price)
    TextView tvAvailablePrice;
    private Intent intent;
    /**
     * Set only in refreshHttp from the saved login and reused by both the exchange request and the
     * balance reload.
     */
    private String token;
    private int uid, commodityId;
    /**
     * Shown as-is in tvExchangePrice and parsed back to a double in onViewClicked, so it must be
     * plain numeric text.
     */
    private String commodityPrice;
    private String commodityIntroduce = "";
    private CommodityDetailsPresenter mPresenter;
    private BalancePresenter mBPresenter;
    /**
     * Holds the most recent delivery dialog; every redeem tap replaces it, and the key listener,
     * onDestroy and returnProductExchange act on whichever is stored.
     */
    private CustomDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_commodity_details);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("商品详情");
        // getExtras() must be non-null, so the launcher has to supply these extras; getString
        // returns null for a missing key, which replaces the "" default of commodityIntroduce.
        commodityId = getIntent().getExtras().getInt("commodityId");
        commodityPrice = getIntent().getExtras().getString("commodityPrice");
        commodityIntroduce = getIntent().getExtras().getString("commodityIntroduce");
        Log.e(TAG, "富文本编辑：" + commodityIntroduce);
        tvExchangePrice.setText(commodityPrice);
        initWebView(commodityDetailsWv, commodityIntroduce);
        refreshHttp();
    }

    /**
     * Renders the HTML as a local page with JavaScript, DOM storage, database and app cache off
     * and no HTTP caching; the long-click listener returns true so long presses are consumed.
     */
    private void initWebView(ProgressWebView webView, String html) {
        webView.setWebViewClient(new MyWebViewClient());
        //设置编码格式
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置是否支持JavaScript
        webView.getSettings().setJavaScriptEnabled(false);
        //不阻止加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //允许HTTPS页面加载HTTP内容
        if (Build.VERSION.SDK_INT > 20) {
            // MIXED_CONTENT_ALWAYS_ALLOW needs API 21, hence the SDK_INT > 20 guard.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //KitKat及以上自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(hasKitkat());
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        webView.getSettings().setSupportZoom(true);
        //设置是否使用webView内置的缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        //设置是否允许webView使用file协议
        webView.getSettings().setAllowFileAccess(true);
        //设置是否使用webView推荐的"viewport"
        webView.getSettings().setUseWideViewPort(false);
        //缩放内容以适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebView是否支持DOM存储
        webView.getSettings().setDomStorageEnabled(false);
        //设置WebView是否使用应用程序自带缓存
        webView.getSettings().setAppCacheEnabled(false);
        //设置WebView是否允许webView存储数据
        webView.getSettings().setDatabaseEnabled(false);
        //设置UserAgent
        webView.getSettings().setUserAgentString("details");
        //设置是否支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //屏蔽长按
        webView.setOnLongClickListener(v -> true);
        // A null base URL and null history URL; the raw description is first wrapped by
        // StringUtils.getHtmlData.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(html),
                "text/html", "UTF-8", null);
    }

    private static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Without a saved login or its data, no loading dialog opens and no balance is requested, so
     * the available balance keeps its layout text; otherwise the dialog opened here is closed in
     * returnBalance.
     */
    private void refreshHttp() {
        LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
        if (loginBean != null) {
            LoginBean.DataBean dataBean = loginBean.getData();
            if (dataBean != null) {
                showLoadingDialog();
                token = dataBean.getToken();
                uid = dataBean.getId();
                mBPresenter = new BalancePresenter(this);
                mBPresenter.postBalance(token, uid);
            }
        }
    }

    @OnClick({R.id.commodity_details_tv_redeem_now})
    public void onViewClicked() {
        // Both values come from the displayed text, e.g. exchange "300" against available "250"
        // gives 300 > 250, so a toast shows and no dialog opens; equal values pass.
        double exchangePrice = Double.valueOf(tvExchangePrice.getText().toString());
        double availablePrice = Double.valueOf(tvAvailablePrice.getText().toString());
        if (exchangePrice > availablePrice) {
            showToast(getResources().getString(R.string.insufficient_available_balance));
            return;
        }
        showReceivingInformationDialog();
    }

    /**
     * Confirm checks in order: consignee not empty, phone not empty, phone passing isMobileSimple,
     * address not empty; the first failure shows a toast (the field's hint for empty fields) and
     * stops.
     */
    public void showReceivingInformationDialog() {
        mDialog = new CustomDialog(this, R.layout.dialog_receiving_information);
        mDialog.setCancelable(false);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_receving_information_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_receving_information_tv_confirm);
        EditText edtConsignee = mDialog.findViewById(R.id.dialog_receving_information_edt_consignee);
        EditText edtPhoneNumber = mDialog.findViewById(R.id.dialog_receving_information_edt_phone_number);
        EditText edtDetailsAddress = mDialog.findViewById(R.id.dialog_receving_information_edt_details_address);
        tvCancel.setOnClickListener(view -> mDialog.dismiss());
        tvConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(edtConsignee.getText().toString())) {
                showToast(edtConsignee.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                showToast(edtPhoneNumber.getHint().toString());
                return;
            }
            // Only the check uses the trimmed phone; the untrimmed text is what gets sent.
            boolean phoneResult = RegexUtils.isMobileSimple(edtPhoneNumber.getText().toString().trim());
            if (!phoneResult) {
                showToast(getResources().getString(R.string.please_enter_valid_phone_number));
                return;
            }
            if (TextUtils.isEmpty(edtDetailsAddress.getText().toString())) {
                showToast(edtDetailsAddress.getHint().toString());
                return;
            }
            // This loading dialog is closed in returnProductExchange.
            showLoadingDialog();
            mPresenter = new CommodityDetailsPresenter(this);
            mPresenter.postProductExchange(token, uid, commodityId, edtConsignee.getText().toString(),
                    edtPhoneNumber.getText().toString(), edtDetailsAddress.getText().toString());
        });
        mDialog.show();
        mDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * Because the dialog is not cancelable, Back would not close it on its own, so this closes it
     * on the key-down; returning false leaves the event unconsumed.
     */
    private DialogInterface.OnKeyListener onKeyListener = (dialog, keyCode, event) -> {
        // 按下返回键时关闭对话框
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        return false;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Strips "元", then keeps the text before the first dot, e.g. "1234.56元" gives "1234.56" and
     * then "1234"; split gets an escaped dot because it takes a regex. An empty or null balance
     * shows "0", and null data leaves the text unchanged, but the loading dialog is closed in
     * every case.
     */
    @Override
    public void returnBalance(BalanceBean beanBalance) {
        if (beanBalance != null) {
            if (beanBalance.getData() != null) {
                String balance = beanBalance.getData().getBalance();
                if (!TextUtils.isEmpty(balance)) {
                    if (balance.contains("元")) {
                        balance = balance.replace("元", "");
                    }
                    if (balance.contains(".")) {
                        tvAvailablePrice.setText(balance.split("\\.")[0]);
                    } else {
                        tvAvailablePrice.setText(balance);
                    }
                } else {
                    tvAvailablePrice.setText("0");
                }
            }
        }
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11016 is the request code used to start StatusActivity in returnProductExchange; the
        // balance is reloaded only when that screen returns result code 11015.
        if (requestCode == 11016 && resultCode == 11015) {
            mBPresenter.postBalance(token, uid);
        }
    }

    @Override
    public void returnProductExchange(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getCode() == 200) {
                mDialog.dismiss();
                closeLoadingDialog();
                intent = new Intent(this, StatusActivity.class);
                intent.putExtra("title", getResources().getString(R.string.exchange_success));
                intent.putExtra("whereFrom", "4");
                startActivityForResult(intent, 11016);
            } else {
                closeLoadingDialog();
                showToast(baseBean.getMsg());
            }
        } else {
            closeLoadingDialog();
        }
    }
}
