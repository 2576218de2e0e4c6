/*
 * Binds DiamondMemberFragment's sixteen view fields by layout id: three step containers, a set of
 * text views, two SmartRefreshLayouts, a RecyclerView and an empty hint. Ten views send their
 * clicks to the fragment's single onViewClicked, which has to tell them apart by view id. Eight of
 * those ten are also stored as fragment fields, while the help and next views are kept only here
 * for their listeners. unbind nulls every field and detaches all ten listeners, and it throws if
 * called a second time.
 */
package com.belvalix.bean.view.fragment.hide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiamondMemberFragment_ViewBinding implements Unbinder {
  private DiamondMemberFragment target;

  /**
   * One reference per clickable id, kept so unbind can remove each listener; the count must match
   * the listeners set in the constructor.
   */
  private View phoneView;
  private View avatarView;
  private View cardView;
  private View uploadView;
  private View dataView;
  private View educationView;
  private View platformView;
  private View settingView;
  private View helpView;
  private View nextView;

  @UiThread
  public DiamondMemberFragment_ViewBinding(final DiamondMemberFragment target, View source) {
    this.target = target;

    View view;
    // Fields are bound in declaration order. A view that is both a field and a click target is
    // found once with findRequiredView and then cast, so a layout view of the wrong type fails
    // with the field name in the message.
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.diamond_member_ll_step_one, "field 'llStepOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.diamond_member_tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // Each listener only debounces and forwards the tapped view; all behaviour lives in the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_avatar, "field 'tvAvatar' and method 'onViewClicked'");
    target.tvAvatar = Utils.castView(view, R.id.diamond_member_tv_avatar, "field 'tvAvatar'", TextView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.diamond_member_tv_card, "field 'tvCard'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second and third step containers are bound like the first, without click handling.
    target.llSecondStep = Utils.findRequiredViewAsType(source, R.id.diamond_member_ll_second_step, "field 'llSecondStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.diamond_member_tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.diamond_member_tv_data, "field 'tvData'", TextView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThirdStep = Utils.findRequiredViewAsType(source, R.id.diamond_member_ll_third_step, "field 'llThirdStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.diamond_member_tv_education, "field 'tvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.diamond_member_tv_platform, "field 'tvPlatform'", TextView.class);
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStepsNum = Utils.findRequiredViewAsType(source, R.id.diamond_member_tv_steps_num, "field 'tvStepsNum'", TextView.class);
    // Two separate SmartRefreshLayouts are bound from distinct ids, and the fragment keeps both.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.diamond_member_refresh_content, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.diamond_member_refresh_recycler, "field 'mRecyclerRefreshLayout'", SmartRefreshLayout.class);
    // The RecyclerView is bound by type only; its adapter and layout are not set here.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.diamond_member_rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.diamond_member_tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.diamond_member_tv_empty, "field 'tvEmpty'", TextView.class);
    // help and next have no field in the fragment. Only a listener is attached, and the view is
    // kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_member_tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondMemberFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment holds no views after this, and later code in it
    // that reads them sees null.
    target.llStepOne = null;
    target.tvPhone = null;
    target.tvAvatar = null;
    target.tvCard = null;
    target.llSecondStep = null;
    target.tvUpload = null;
    target.tvData = null;
    target.llThirdStep = null;
    target.tvEducation = null;
    target.tvPlatform = null;
    target.tvStepsNum = null;
    target.mRefreshLayout = null;
    target.mRecyclerRefreshLayout = null;
    target.rvContent = null;
    target.tvSetting = null;
    target.tvEmpty = null;

    // All ten stored views lose their listeners here. A click binding added to the constructor
    // needs a matching field, clearing pair and null assignment in this method.
    phoneView.setOnClickListener(null);
    phoneView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    dataView.setOnClickListener(null);
    dataView = null;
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
