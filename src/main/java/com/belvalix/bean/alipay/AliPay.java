/*
 * Runs an Alipay payment as soon as an instance is created. The blocking PayTask call runs on a
 * new thread, and its result map is handed through mHandler to the thread that constructed the
 * object, where a toast reports the status. Only a successful status also posts an ImageEvent on
 * the default EventBus. The result info is logged whatever the status.
 */
package com.belvalix.bean.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.belvalix.bean.utils.event.ImageEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPay {
    private String orderInfo;
    private Activity activity;

    public AliPay(Activity activity, String orderInfo) {

        this.activity = activity;
        this.orderInfo = orderInfo;

        // By this point the mHandler field initializer has already run, so the worker thread can
        // post to it.
        payV2();
    }


    public void payV2() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks this worker thread until the payment flow returns its result map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The map travels as msg.obj, and handleMessage casts it back.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
                // Subscribers listening for ImageEvent are notified only in the success branch.
                EventBus.getDefault().post(new ImageEvent(9));
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_LONG).show();

                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();

                }
            }
            // Runs for every status, including failures.
            LogUtils.e("AliPay支付宝支付回调结果"+resultInfo);
        }
    };

}
