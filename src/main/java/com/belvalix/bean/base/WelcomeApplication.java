package com.belvalix.bean.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.belvalix.bean.receiver.NotificationClickEventReceiver;
import com.belvalix.bean.utils.SpUtils;
import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.im.android.api.model.Conversation;

/**
 * The application. The WeChat API is set up only once the user has agreed to the privacy policy
 * (SpUtils' consent flag, stored by the splash screen); until then mWxApi is null.
 */
public class WelcomeApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static WelcomeApplication instances;
    public static IWXAPI mWxApi;
    /**
     * Conversation deleted from a chat screen; the conversation lists drop it when shown again.
     */
    public static Conversation delConversation;
    /**
     * Kept here because SharedPreferences holds its listeners weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener consentListener;

    public static WelcomeApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        Utils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Taps on JMessage notifications open the chat from the application context.
        new NotificationClickEventReceiver(this);
        // SpUtils keeps the consent in "config": start the SDKs now, or as soon as it is stored.
        consentListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                initSdk();
            }
        };
        getSharedPreferences("config", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(consentListener);
        initSdk();
    }

    private void initSdk() {
        if (mWxApi == null && SpUtils.getBoolean(this)) {
            mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            mWxApi.registerApp(WX_APP_ID);
        }
    }
}
