/*
 * Binds views of a DiamondMembersFragment's layout to its fields and wires click handling through
 * the ButterKnife Unbinder pattern. The constructor looks up each view by id in source, failing
 * through Utils when one is missing or has the wrong type. It gives eight views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those eight views are kept in
 * fields so unbind can remove their listeners later. unbind may run only once, and afterwards the
 * target's bound fields are null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;

public class DiamondMembersFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings already cleared, which makes
   * a second unbind throw.
   */
  private DiamondMembersFragment target;

  /**
   * This field and the seven View fields after it keep the clickable views so unbind can detach
   * their listeners; the fragment itself holds only some of them.
   */
  private View phoneView;

  private View avatarView;

  private View cardView;

  private View educationView;

  private View platformView;

  private View settingView;

  private View helpView;

  private View nextView;

  @UiThread
  public DiamondMembersFragment_ViewBinding(final DiamondMembersFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and Utils puts it in the exception
    // message when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.diamond_members_tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it accepted, so rapid
    // taps reach onViewClicked once; all eight handlers call the same onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_avatar, "field 'tvAvatar' and method 'onViewClicked'");
    target.tvAvatar = Utils.castView(view, R.id.diamond_members_tv_avatar, "field 'tvAvatar'", TextView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.diamond_members_tv_card, "field 'tvCard'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.diamond_members_tv_education, "field 'tvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.diamond_members_tv_platform, "field 'tvPlatform'", TextView.class);
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views get no click listener, so they are looked up and cast in one step and are
    // not kept for unbind.
    target.svApprove = Utils.findRequiredViewAsType(source, R.id.diamond_members_sv_approve, "field 'svApprove'", PullToRefreshScrollView.class);
    target.flClub = Utils.findRequiredViewAsType(source, R.id.diamond_members_fl_club, "field 'flClub'", FrameLayout.class);
    target.rvRoll = Utils.findRequiredViewAsType(source, R.id.diamond_members_rv_roll, "field 'rvRoll'", RecyclerView.class);
    // Bound as a plain View, with no cast.
    target.vipMemberClubVb = Utils.findRequiredView(source, R.id.diamond_members_vb, "field 'vipMemberClubVb'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.diamond_members_tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.diamond_members_tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Help and next are clickable but have no fragment field; only the binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_next, "method 'onViewClicked'");
    nextView = view;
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
    DiamondMembersFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvAvatar = null;
    target.tvCard = null;
    target.tvEducation = null;
    target.tvPlatform = null;
    target.svApprove = null;
    target.flClub = null;
    target.rvRoll = null;
    target.vipMemberClubVb = null;
    target.tvEmpty = null;
    target.tvSetting = null;

    // Listeners are removed before the references are dropped, so the views stop holding handlers
    // that capture the fragment.
    phoneView.setOnClickListener(null);
    phoneView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
