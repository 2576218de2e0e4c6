/*
 * Binds the views of an AuditConsultantActivity layout to the activity's fields and routes clicks
 * on seven of them to the activity's onViewClicked, using ButterKnife's Utils and Unbinder. The
 * constructor finds each required view under a root view, casts it and stores it in a target
 * field, and attaches a debouncing click listener where needed. It also keeps its own references
 * to the clickable views. unbind later uses those references to null the activity fields and
 * detach every listener, and it can run only once per binding.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance is live from construction until unbind; it holds no other state than the target and
 * the clickable views.
 */
public class AuditConsultantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private AuditConsultantActivity target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * it; two of them have no matching field on the activity.
   */
  private View view7f0800d6;

  private View view7f0800d9;

  private View view7f0800d5;

  private View view7f0800d7;

  private View view7f0800c8;

  private View view7f0800cc;

  private View view7f0800cb;

  @UiThread
  public AuditConsultantActivity_ViewBinding(AuditConsultantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditConsultantActivity_ViewBinding(final AuditConsultantActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    // findRequiredView throws when the id is absent under source; the quoted text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.audit_consultant_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.audit_consultant_tv_nickname, "field 'tvNickname'", TextView.class);
    view7f0800d6 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly and
    // otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step, throwing if the view is missing or is not a TextView.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvQualificationCategory = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_qualification_category, "field 'tvQualificationCategory'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audit_consultant_tv_university, "field 'tvUniversity' and method 'onViewClicked'");
    target.tvUniversity = Utils.castView(view, R.id.audit_consultant_tv_university, "field 'tvUniversity'", TextView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_consultant_tv_major, "field 'tvMajor' and method 'onViewClicked'");
    target.tvMajor = Utils.castView(view, R.id.audit_consultant_tv_major, "field 'tvMajor'", TextView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_city, "field 'tvCity'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audit_consultant_tv_occupation_motto, "field 'tvOccupationMotto' and method 'onViewClicked'");
    target.tvOccupationMotto = Utils.castView(view, R.id.audit_consultant_tv_occupation_motto, "field 'tvOccupationMotto'", TextView.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_consultant_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.audit_consultant_cimg_head, "field 'cImgHead'", CircleImageView.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLinkWeChat = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_link_weChat, "field 'tvLinkWeChat'", TextView.class);
    target.tvLinkQq = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_link_qq, "field 'tvLinkQq'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.audit_consultant_tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.audit_consultant_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.audit_consultant_ll_all, "field 'llAll'", LinearLayout.class);
    // Bound only for its click; the activity gets no field for this layout.
    view = Utils.findRequiredView(source, R.id.audit_consultant_ll_occupation_motto, "method 'onViewClicked'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_consultant_ll_describe, "method 'onViewClicked'");
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditConsultantActivity target = this.target;
    // Calling unbind twice reaches this throw, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above and never touches the
    // nulled views.
    this.target = null;

    // Nulling these drops the activity's references to the view tree.
    target.tvNickname = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvQualificationCategory = null;
    target.tvEducation = null;
    target.tvUniversity = null;
    target.tvMajor = null;
    target.tvCity = null;
    target.tvDescribe = null;
    target.tvOccupationMotto = null;
    target.cImgHead = null;
    target.tvLinkWeChat = null;
    target.tvLinkQq = null;
    target.tvLinkPhone = null;
    target.gvsPhoto = null;
    target.llAll = null;

    // Removing the listeners drops the anonymous classes that still hold the activity through the
    // final target parameter.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
  }
}
