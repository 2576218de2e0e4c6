/*
 * Sends a payment request through the WeChat open SDK. The constructor creates an IWXAPI for appId
 * and registers the app. pay copies the seven prepay values into a PayReq and sends it.
 */
package com.belvalix.bean.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: hands the server's prepay order to WeChat; the result comes back in WXPayEntryActivity.
 */
public class WinXinPay {

    private IWXAPI api;

    public WinXinPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    /**
     * Each argument is copied unchanged into the matching PayReq field. No value is checked here.
     */
    public void pay(String appId, String partnerId, String prepayId, String packageValue,
                    String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
