// Stand-in for the JVerification SDK's LoginSettings: options of loginAuth.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    boolean autoFinish = true;
    private int timeout;
    AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /**
     * The timeout is kept but never read, so loginAuth in this stub never times out as the SDK's
     * does.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
