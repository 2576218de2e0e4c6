/*
 * Binds a fragment's views by looking each one up by id in an inflated layout, storing it in the
 * fragment's fields, and routing clicks on ten of them to the fragment's single onViewClicked
 * method. The constructor does all lookups and listener wiring in one pass, and unbind undoes
 * both. The two must be called in that order, and unbind only once. The `target` field and the ten
 * stored click views are the state shared between the two. Help and next receive click handlers
 * but have no field on the fragment.
 */
package com.belvalix.bean.view.fragment.hide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class DiamondMembersFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is what marks these
   * bindings as already cleared.
   */
  private DiamondMembersFragment target;

  /**
   * Each stored click view exists so unbind can detach its listener. The fragment's own field for
   * the same view is nulled separately.
   */
  private View viewPhone;

  private View viewAvatar;

  private View viewCard;

  private View viewUpload;

  private View viewData;

  private View viewEducation;

  private View viewPlatform;

  private View viewSetting;

  private View viewHelp;

  private View viewNext;

  /**
   * Every id used here must be present in source. Otherwise the lookup helpers throw
   * IllegalStateException, and the quoted description names the missing field or method in the
   * message.
   */
  @UiThread
  public DiamondMembersFragment_ViewBinding(final DiamondMembersFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view really is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.diamond_members_tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click's
    // handling has been released on the main thread. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same method with the clicked view. The fragment has to
        // tell the buttons apart from that argument, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_avatar, "field 'tvAvatar' and method 'onViewClicked'");
    target.tvAvatar = Utils.castView(view, R.id.diamond_members_tv_avatar, "field 'tvAvatar'", TextView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.diamond_members_tv_card, "field 'tvCard'", TextView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.diamond_members_tv_upload, "field 'tvUpload'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.diamond_members_tv_data, "field 'tvData'", TextView.class);
    viewData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.diamond_members_tv_education, "field 'tvEducation'", TextView.class);
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.diamond_members_tv_platform, "field 'tvPlatform'", TextView.class);
    viewPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These eleven views get no listener. findRequiredViewAsType combines the lookup with the type
    // check that castView does above.
    target.svApprove = Utils.findRequiredViewAsType(source, R.id.diamond_members_sv_approve, "field 'svApprove'", PullToRefreshScrollView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.diamond_members_rl_content, "field 'rlContent'", RelativeLayout.class);
    target.lvsContent = Utils.findRequiredViewAsType(source, R.id.diamond_members_lvs_content, "field 'lvsContent'", ListViewForScrollView.class);
    target.flClub = Utils.findRequiredViewAsType(source, R.id.diamond_members_fl_club, "field 'flClub'", FrameLayout.class);
    target.rvRoll = Utils.findRequiredViewAsType(source, R.id.diamond_members_rv_roll, "field 'rvRoll'", RecyclerView.class);
    // Bound as a plain View, so no type check is applied to it.
    target.vipMemberClubVb = Utils.findRequiredView(source, R.id.diamond_members_vb, "field 'vipMemberClubVb'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.diamond_members_tv_empty, "field 'tvEmpty'", TextView.class);
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.diamond_members_ll_step_one, "field 'llStepOne'", LinearLayout.class);
    target.llSecondStep = Utils.findRequiredViewAsType(source, R.id.diamond_members_ll_second_step, "field 'llSecondStep'", LinearLayout.class);
    target.llThirdStep = Utils.findRequiredViewAsType(source, R.id.diamond_members_ll_third_step, "field 'llThirdStep'", LinearLayout.class);
    target.tvStepsNum = Utils.findRequiredViewAsType(source, R.id.diamond_members_tv_steps_num, "field 'tvStepsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.diamond_members_tv_setting, "field 'tvSetting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Help and next are only wired for clicks. Their description mentions just the method, and no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_members_tv_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every binding made by the constructor. A second call throws, because the first call has
   * already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiamondMembersFragment target = this.target;
    // Guards against a double unbind. A repeat call would otherwise dereference the click views
    // below after they were set to null and fail with a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails at the check above.
    this.target = null;

    // Nulling these fields drops the fragment's references to the layout's views. Code in the
    // fragment that reads them after unbind will see null.
    target.tvPhone = null;
    target.tvAvatar = null;
    target.tvCard = null;
    target.tvUpload = null;
    target.tvData = null;
    target.tvEducation = null;
    target.tvPlatform = null;
    target.svApprove = null;
    target.rlContent = null;
    target.lvsContent = null;
    target.flClub = null;
    target.rvRoll = null;
    target.vipMemberClubVb = null;
    target.tvEmpty = null;
    target.llStepOne = null;
    target.llSecondStep = null;
    target.llThirdStep = null;
    target.tvStepsNum = null;
    target.tvSetting = null;

    // Each anonymous listener holds the fragment through target. Removing the listeners stops
    // clicks from reaching the fragment after unbind and lets the views stop referencing it. The
    // stored reference is then dropped.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewData.setOnClickListener(null);
    viewData = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewPlatform.setOnClickListener(null);
    viewPlatform = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    // Help and next are cleared only here, since they never had a fragment field to null.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
