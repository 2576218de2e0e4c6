/*
 * Connects the activity's bound fields and click handlers to the views in its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it, then wires five
 * clickable views to onViewClicked through debouncing listeners. Those five views are kept in
 * fields so unbind can detach their listeners. unbind clears every field and listener and may be
 * called only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belvalix.bean.R;

public class OpenVMemberNextActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * cleared.
     */
    private OpenVMemberNextActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; each field name is used as
     * it stands.
     */
    private View view7f080731;
    private View view7f080730;
    private View view7f080733;
    private View view7f080732;
    private View view7f080737;

    @UiThread
    public OpenVMemberNextActivity_ViewBinding(OpenVMemberNextActivity openVMemberNextActivity) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // window.
        this(openVMemberNextActivity, openVMemberNextActivity.getWindow().getDecorView());
    }

    @UiThread
    public OpenVMemberNextActivity_ViewBinding(final OpenVMemberNextActivity openVMemberNextActivity, View view) {
        this.target = openVMemberNextActivity;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // message string names the field in that error.
        openVMemberNextActivity.rl = Utils.findRequiredViewAsType(view, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
        openVMemberNextActivity.titleIBtnBack = Utils.findRequiredViewAsType(view, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        openVMemberNextActivity.imgBg = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_img_bg, "field 'imgBg'", ImageView.class);
        openVMemberNextActivity.llWhole = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_ll_whole, "field 'llWhole'", LinearLayout.class);
        openVMemberNextActivity.svWhole = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_sv_whole, "field 'svWhole'", ScrollView.class);
        openVMemberNextActivity.titleTvTitle = Utils.findRequiredViewAsType(view, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        openVMemberNextActivity.tvPrice = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_tv_price, "field 'tvPrice'", TextView.class);
        openVMemberNextActivity.tvYear = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_tv_year, "field 'tvYear'", TextView.class);
        // The WeChat check icon is both a field and a click target, so it is looked up once, cast
        // for the field and also given a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin' and method 'onViewClicked'");
        openVMemberNextActivity.imgPaymentWeiXin = Utils.castView(findRequiredView, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
        this.view7f080731 = findRequiredView;
        // DebouncingOnClickListener filters rapid repeat clicks, and onViewClicked then puts the
        // single-click aspect in front as a second gate.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                openVMemberNextActivity.onViewClicked(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.open_vip_member_next_img_payment_aliPay, "field 'imgPaymentAliPay' and method 'onViewClicked'");
        openVMemberNextActivity.imgPaymentAliPay = Utils.castView(findRequiredView, R.id.open_vip_member_next_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
        this.view7f080730 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                openVMemberNextActivity.onViewClicked(view);
            }
        });
        // The web view is bound by type only and gets no click handler.
        openVMemberNextActivity.tvDiamondMemberPrivileges = Utils.findRequiredViewAsType(view, R.id.open_vip_member_next_tv_diamond_member_privileges, "field 'tvDiamondMemberPrivileges'", BridgeWebView.class);
        // The two payment rows and the pay button are bound only for clicks; no activity field
        // holds them.
        findRequiredView = Utils.findRequiredView(view, R.id.open_vip_member_next_ll_payment_weiXin, "method 'onViewClicked'");
        this.view7f080733 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                openVMemberNextActivity.onViewClicked(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.open_vip_member_next_ll_payment_aliPay, "method 'onViewClicked'");
        this.view7f080732 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                openVMemberNextActivity.onViewClicked(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.open_vip_member_next_tv_pay, "method 'onViewClicked'");
        this.view7f080737 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                openVMemberNextActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenVMemberNextActivity openVMemberNextActivity = this.target;
        // A second unbind throws IllegalStateException instead of failing later on null views.
        if (openVMemberNextActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the activity's view fields are null, so any code still running on the
        // activity must not touch them.
        openVMemberNextActivity.rl = null;
        openVMemberNextActivity.titleIBtnBack = null;
        openVMemberNextActivity.imgBg = null;
        openVMemberNextActivity.llWhole = null;
        openVMemberNextActivity.svWhole = null;
        openVMemberNextActivity.titleTvTitle = null;
        openVMemberNextActivity.tvPrice = null;
        openVMemberNextActivity.tvYear = null;
        openVMemberNextActivity.imgPaymentWeiXin = null;
        openVMemberNextActivity.imgPaymentAliPay = null;
        openVMemberNextActivity.tvDiamondMemberPrivileges = null;
        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        this.view7f080731.setOnClickListener(null);
        this.view7f080731 = null;
        this.view7f080730.setOnClickListener(null);
        this.view7f080730 = null;
        this.view7f080733.setOnClickListener(null);
        this.view7f080733 = null;
        this.view7f080732.setOnClickListener(null);
        this.view7f080732 = null;
        this.view7f080737.setOnClickListener(null);
        this.view7f080737 = null;
    }
}
