/*
 * Holds the app behind a privacy consent screen. onCreate registers the activity with
 * OrmosiaManager, then reads a stored boolean. If it is false, the consent panel is shown with its
 * first two bracketed titles turned into clickable spans; otherwise the splash screen opens at
 * once. Agreeing stores true and opens the splash, while cancelling or pressing back only shows a
 * toast. Clicks go through SingleClickAspect via a closure before onViewClickedBody runs.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.splash.TencentSplashActivity;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrivacyActivity extends BaseActivity {
    /**
     * Static description of onViewClicked, set once in initJoinPoints and combined on each click
     * with this activity and the view.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    static {
        initJoinPoints();
    }

    private static final String TAG = PrivacyActivity.class.getSimpleName();

    @BindView(R.id.privacy_ll_content)
    LinearLayout llContent;
    @BindView(R.id.privacy_view_bg)
    View viewBg;
    @BindView(R.id.privacy_tv_user_privacy_policy_summary)
    TextView tvUserPrivacyPolicySummary;
    private String content;
    /**
     * The first and second bracketed titles found in the summary text; each stays null if the text
     * has fewer matches.
     */
    private String disclaimer;
    private String privacy;

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyActivity.java", PrivacyActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.belvalix.bean.view.PrivacyActivity", "android.view.View", "view", "", "void"), 108);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        OrmosiaManager.getInstance().addActivity(this);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarAlpha(0f).statusBarDarkFont(true).init();
        initProtocol();
    }

    private void initProtocol() {
        // A false flag shows the consent panel; a true flag skips straight to the splash and
        // finishes this activity.
        boolean isProtocol = SpUtils.getBoolean(this);
        if (!isProtocol) {
            llContent.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.VISIBLE);
            showProtocol();
        } else {
            llContent.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
            enterSplash();
        }
    }

    private void showProtocol() {
        // The summary comes from the layout's text, so the spans are placed on whatever string the
        // layout holds.
        content = tvUserPrivacyPolicySummary.getText().toString().trim();
        initText(content, tvUserPrivacyPolicySummary);
    }

    private void enterSplash() {
        // Passes status "9" to the splash and finishes, so back from the splash cannot return to
        // the consent screen.
        Intent intent = new Intent(this, TencentSplashActivity.class);
        intent.putExtra("status", "9");
        startActivity(intent);
        finish();
    }

    static final void onViewClickedBody(PrivacyActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.privacy_tv_cancel:
                activity.showToast(activity.getResources().getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app));
                break;
            case R.id.privacy_tv_agree:
                // The flag is saved before leaving, so the next launch takes the enterSplash
                // branch in initProtocol.
                SpUtils.saveBoolean(activity, true);
                activity.enterSplash();
                break;
        }
    }

    // Routed through SingleClickAspect to filter out repeated clicks.
    @OnClick({R.id.privacy_tv_cancel, R.id.privacy_tv_agree})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PrivacyViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Collects each substring that starts with the pattern's opening delimiter and ends at the
     * nearest closing one, delimiters included, in text order. The lazy .*? stops at the first
     * closing mark, so two titles on one line give two entries. Group 1 equals the whole match
     * because of the outer parentheses.
     */
    private List<String> getContent(String src) {
        List<String> imgurllist = new ArrayList<String>();
        String regex = "((\u300a(.*?)\u300b))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        while (matcher.find()) {
            imgurllist.add(matcher.group(1).toString());
        }
        return imgurllist;
    }

    /**
     * Spans cover the first occurrence of each title, found with indexOf. Clickable gets "1" for
     * the first title and "2" for the second, e.g. a title at index 10 with length 6 spans 10 to
     * 16.
     */
    private void initText(String text, TextView tvContent) {
        if (getContent(text).size() > 0) {
            disclaimer = getContent(text).get(0);
        }
        if (getContent(text).size() > 1) {
            privacy = getContent(text).get(1);
        }
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new Clickable(this, "1"), text.indexOf(disclaimer), text.indexOf(disclaimer) + disclaimer.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new Clickable(this, "2"), text.indexOf(privacy), text.indexOf(privacy) + privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the text view pass taps to its clickable spans; the transparent
        // highlight hides the tap flash.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ss);
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows a toast. Any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showToast(getResources().getString(R.string.you_need_to_obtain_your_consent_before_you_can_continue_to_use_the_app));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
