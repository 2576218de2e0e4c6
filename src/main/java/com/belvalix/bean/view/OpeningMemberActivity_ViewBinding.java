/*
 * Binds the membership screen's plan list, header image, two layout blocks and web view to the
 * activity's fields. Clicks on the header image, the help text and the video text go to
 * onViewClicked through debounced listeners. The help and video views get listeners but no
 * activity field, so only this binding holds them. unbind clears the five fields and three
 * listeners, and a second call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

/**
 * 描述：开通会员
 */
public class OpeningMemberActivity_ViewBinding implements Unbinder {
  private OpeningMemberActivity target;

  private View diamondMembershipClickView;
  private View helpClickView;
  private View videoClickView;

  @UiThread
  public OpeningMemberActivity_ViewBinding(OpeningMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningMemberActivity_ViewBinding(final OpeningMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; it throws if the id
    // is missing or the view has a different type.
    target.lvsPrice = Utils.findRequiredViewAsType(source, R.id.opening_member_lvs_price, "field 'lvsPrice'", ListViewForScrollView.class);
    // The header image is both a field and a click target, so it is looked up once and the same
    // view is used for both.
    view = Utils.findRequiredView(source, R.id.opening_member_img_diamond_membership, "field 'imgDiamondMembership' and method 'onViewClicked'");
    target.imgDiamondMembership = Utils.castView(view, R.id.opening_member_img_diamond_membership, "field 'imgDiamondMembership'", RoundedImageView.class);
    diamondMembershipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDiamondMembership = Utils.findRequiredViewAsType(source, R.id.opening_member_ll_diamond_membership, "field 'llDiamondMembership'", LinearLayout.class);
    target.llPrivilegeIntroduction = Utils.findRequiredViewAsType(source, R.id.opening_member_ll_privilege_introduction, "field 'llPrivilegeIntroduction'", LinearLayout.class);
    target.tvPrivilegeIntroduction = Utils.findRequiredViewAsType(source, R.id.opening_member_tv_privilege_introduction, "field 'tvPrivilegeIntroduction'", WebView.class);
    // Only the click handler needs this view, so it is stored here and not in the activity.
    view = Utils.findRequiredView(source, R.id.opening_member_tv_help, "method 'onViewClicked'");
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.opening_member_tv_video, "method 'onViewClicked'");
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningMemberActivity target = this.target;
    // A second unbind call fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvsPrice = null;
    target.imgDiamondMembership = null;
    target.llDiamondMembership = null;
    target.llPrivilegeIntroduction = null;
    target.tvPrivilegeIntroduction = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    diamondMembershipClickView.setOnClickListener(null);
    diamondMembershipClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
