// Stand-in for the JVerification SDK's JVerificationInterface (one-tap phone sign-in). It shows no
// authorisation page: loginAuth answers as the SDK does when the user taps the login button, with
// code 6000 and a login token made from the app's package name, on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class JVerificationInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        answer(context, listener);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        answer(context, listener);
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
    }

    private static void answer(Context context, final VerifyListener listener) {
        final String token = UUID.nameUUIDFromBytes(("loginToken:" + context.getPackageName()).getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(6000, token, "CM", new JSONObject());
            }
        });
    }
}
