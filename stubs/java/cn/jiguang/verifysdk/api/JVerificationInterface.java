// Stand-in for the JVerification SDK's JVerificationInterface (one-tap phone sign-in). There is no
// operator gateway: the phone's SIM is the source. checkVerifyEnable answers whether a SIM is ready
// with a number; loginAuth shows a plain authorisation page (a dialog) built from the JVerifyUIConfig
// set before: the title, the SIM's number half hidden, the login button, the privacy check box and
// the app's custom views with their click callbacks. The login button answers code 6000 with a login
// token that carries the SIM's number ("sim-" + number), which the backend's one-click login resolves
// to that mobile's account. Back answers 6002; no readable number answers 6001 (2010 without the
// phone-state permission). Page events: 2 shown, 1 closed, 6/7 box ticked/unticked, 8 login tapped.
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

public class JVerificationInterface {
    private static final String TOKEN_PREFIX = "sim-";

    private static JVerifyUIConfig config = new JVerifyUIConfig.Builder().build();
    private static Dialog page;

    /**
     * Does nothing in this stub; the SDK's setDebugMode switches its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty in this stub, while the SDK's init sets the SDK up before its other calls can work;
     * nothing here depends on it being called first.
     */
    public static void init(Context context) {
    }

    /** One-tap sign-in needs a ready SIM whose number is known (unreadable without the permission counts as known: loginAuth then answers 2010). */
    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) return false;
        try {
            String number = tm.getLine1Number();
            return number != null && !number.isEmpty();
        } catch (SecurityException e) {
            return true;
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig c) {
        config = c;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        show(context, settings.autoFinish, listener, settings.authPageEventListener);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        show(context, autoFinish, listener, pageListener);
    }

    public static void dismissLoginAuthActivity() {
        if (page != null) page.dismiss();
    }

    /**
     * Empty, because this stub keeps no pre-login cache; the SDK's call clears its cached
     * pre-login result.
     */
    public static void clearPreLoginCache() {
    }

    private static void show(final Context context, final boolean autoFinish, final VerifyListener listener, final AuthPageEventListener events) {
        final JVerifyUIConfig c = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String number, operator = tm.getSimOperatorName();
            try {
                number = checkVerifyEnable(context) ? tm.getLine1Number() : null;
            } catch (SecurityException e) {
                listener.onResult(2010, "no permission to read the phone state", operator, new JSONObject());
                return;
            }
            if (number == null || number.isEmpty()) {
                listener.onResult(6001, "fetch loginToken failed: no SIM number", operator, new JSONObject());
                return;
            }
            dismissLoginAuthActivity();
            final Dialog d = new Dialog(context);
            final float dp = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            RelativeLayout nav = new RelativeLayout(context);
            nav.setBackgroundColor(c.navColor);
            int arrow = c.navReturnImg == null ? 0 : image(context, c.navReturnImg);
            TextView back = new TextView(context);
            back.setText(arrow == 0 ? "‹" : "");
            back.setTextSize(28);
            back.setTextColor(c.navTextColor);
            back.setGravity(Gravity.CENTER);
            back.setCompoundDrawablesWithIntrinsicBounds(arrow, 0, 0, 0);
            back.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            back.setOnClickListener(v -> d.cancel());
            nav.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView title = new TextView(context);
            title.setText(c.navText);
            title.setTextSize(17);
            title.setTextColor(c.navTextColor);
            title.setGravity(Gravity.CENTER);
            nav.addView(title, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(nav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

            // the body: places are dp below the title bar, as the config gives them
            RelativeLayout body = new RelativeLayout(context);
            root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            int logo = c.logoImg == null ? 0 : image(context, c.logoImg);
            if (!c.logoHidden && logo != 0) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(logo);
                body.addView(iv, at(new RelativeLayout.LayoutParams((int) (c.logoWidth * dp), (int) (c.logoHeight * dp)), c.logoOffsetY * dp));
            }
            TextView num = new TextView(context);
            num.setText(number.length() >= 8 ? number.substring(0, number.length() - 8) + "****" + number.substring(number.length() - 4) : number);
            num.setTextColor(c.numberColor);
            num.setTextSize(c.numberSize);
            body.addView(num, at(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), c.numOffsetY * dp));
            final CheckBox agree = new CheckBox(context);
            agree.setText("同意《认证服务条款》");
            agree.setTextColor(c.privacyColor);
            agree.setChecked(c.privacyState);
            agree.setOnCheckedChangeListener((b, on) -> event(events, on ? 6 : 7, on ? "checkbox checked" : "checkbox unchecked"));
            RelativeLayout.LayoutParams ap = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ap.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ap.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ap.bottomMargin = (int) (c.privacyOffsetY * dp);
            body.addView(agree, ap);
            TextView login = new TextView(context);
            login.setText(c.logBtnText);
            login.setTextColor(c.logBtnTextColor);
            login.setTextSize(16);
            login.setGravity(Gravity.CENTER);
            int btn = c.logBtnImg == null ? 0 : image(context, c.logBtnImg);
            if (btn != 0) login.setBackgroundResource(btn);
            else {
                GradientDrawable g = new GradientDrawable();
                g.setColor(0xFFFF5C79);
                g.setCornerRadius(24 * dp);
                login.setBackground(g);
            }
            RelativeLayout.LayoutParams lp = at(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp)), c.logBtnOffsetY * dp);
            lp.leftMargin = lp.rightMargin = (int) (30 * dp);
            body.addView(login, lp);
            login.setOnClickListener(v -> {
                if (!agree.isChecked()) {
                    if (c.hintToast != null) c.hintToast.show();
                    return;
                }
                event(events, 8, "login button clicked");
                listener.onResult(6000, TOKEN_PREFIX + number, operator, new JSONObject());
                if (autoFinish) d.dismiss();
            });
            for (Object[] cv : c.customViews) {
                final View v = (View) cv[0];
                final boolean finish = (Boolean) cv[1];
                final JVerifyUIClickCallback cb = (JVerifyUIClickCallback) cv[2];
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                body.addView(v);
                v.setOnClickListener(x -> {
                    if (cb != null) cb.onClicked(context, x);
                    if (finish) d.dismiss();
                });
            }

            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(root);
            d.setOnCancelListener(x -> listener.onResult(6002, "user cancelled the login", operator, new JSONObject()));
            d.setOnDismissListener(x -> {
                if (page == d) page = null;
                event(events, 1, "auth page closed");
            });
            Window w = d.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
            boolean full = c.dialogWidth <= 0 || c.dialogHeight <= 0;
            w.setLayout(full ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (c.dialogWidth * dp), full ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (c.dialogHeight * dp));
            if (c.dialogBottom) w.setGravity(Gravity.BOTTOM);
            page = d;
            d.show();
            event(events, 2, "auth page shown");
        });
    }

    /** Centred horizontally, top dp below the title bar. */
    private static RelativeLayout.LayoutParams at(RelativeLayout.LayoutParams p, float top) {
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p.topMargin = (int) top;
        return p;
    }

    /** A picture named as the config names it (a drawable or mipmap of the app), 0 if there is none. */
    private static int image(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    private static void event(AuthPageEventListener events, int cmd, String msg) {
        if (events != null) events.onEvent(cmd, msg);
    }
}
