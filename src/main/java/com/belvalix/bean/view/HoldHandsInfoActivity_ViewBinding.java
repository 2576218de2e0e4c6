/*
 * Binds the views of HoldHandsInfoActivity's layout to its fields and routes clicks back to it, in
 * the form ButterKnife uses. Construction looks up each required view under a root view and stores
 * it on the activity. For the ten clickable views it also installs a debouncing listener that
 * calls the activity's onViewClicked with the clicked view. The ten viewNNN fields keep those
 * clickable views so unbind can later detach their listeners. Construction must run after the
 * layout is inflated, and unbind, which may be called once, clears every field the constructor
 * set.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class HoldHandsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HoldHandsInfoActivity target;

  /**
   * Each viewNNN field holds one clickable view only so that unbind can remove its listener. This
   * one holds the back view.
   */
  private View view741;

  private View view725;

  private View view884;

  private View view946;

  private View view960;

  private View view835;

  private View view798;

  private View view812;

  private View view828;

  private View view804;

  @UiThread
  public HoldHandsInfoActivity_ViewBinding(HoldHandsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldHandsInfoActivity_ViewBinding(final HoldHandsInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into its field where there is one,
    // remembered in its viewNNN field, then given a listener.
    View view;
    target.imgInfoStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_info_status, "field 'imgInfoStatus'", ImageView.class);
    target.imgBindStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_bind_status, "field 'imgBindStatus'", ImageView.class);
    target.imgPhoneStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_phone_status, "field 'imgPhoneStatus'", ImageView.class);
    target.imgHeadStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_head_status, "field 'imgHeadStatus'", ImageView.class);
    target.imgIdentityStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_identity_status, "field 'imgIdentityStatus'", ImageView.class);
    target.imgEducationStatus = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_education_status, "field 'imgEducationStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_title, "field 'tvTitle'", TextView.class);
    // The back, next-step and submit views are both fields and click targets, so each is found
    // untyped and then cast, letting one lookup serve both roles.
    view = Utils.findRequiredView(source, R.id.hold_hands_info_tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.hold_hands_info_tv_back, "field 'tvBack'", TextView.class);
    view741 = view;
    // Every listener forwards the clicked view, so the activity's single onViewClicked must tell
    // the views apart, for example by id. The debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.hold_hands_info_tv_next_step, "field 'tvNextStep'", TextView.class);
    view725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.hold_hands_info_tv_submit, "field 'tvSubmit'", TextView.class);
    view884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_ll_three, "field 'llThree'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_edt_phone, "field 'edtPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_ll_code, "field 'llCode'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_edt_code, "field 'edtCode'", EditText.class);
    // tvCode is clickable as well as a field, unlike the code input above it.
    view = Utils.findRequiredView(source, R.id.hold_hands_info_tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.hold_hands_info_tv_code, "field 'tvCode'", TextView.class);
    view946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtWechat = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_edt_wechat, "field 'edtWechat'", EditText.class);
    target.edtQQ = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_edt_qq, "field 'edtQQ'", EditText.class);
    target.tvPhoneRisk = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_phone_risk, "field 'tvPhoneRisk'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechatRisk = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_wechat_risk, "field 'tvWechatRisk'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQQRisk = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_qq_risk, "field 'tvQQRisk'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_tv_qq, "field 'tvQQ'", TextView.class);
    // imgCommon is bound to the photo id, not to an id named after the field.
    target.imgCommon = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_photo, "field 'imgCommon'", RoundedImageView.class);
    target.imgAttest = Utils.findRequiredViewAsType(source, R.id.hold_hands_info_img_attest, "field 'imgAttest'", RoundedImageView.class);
    // The five rows from here on are click targets only. No activity field holds them, so the
    // viewNNN fields are their only reference in this class.
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_edit_info, "method 'onViewClicked'");
    view960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_phone_bind, "method 'onViewClicked'");
    view835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_phone_attest, "method 'onViewClicked'");
    view798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_head_attest, "method 'onViewClicked'");
    view812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_identity_attest, "method 'onViewClicked'");
    view828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_info_ll_education_attest, "method 'onViewClicked'");
    view804 = view;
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
    // Clears target before anything else, so any later call hits the null check and throws instead
    // of running twice.
    HoldHandsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fields set in the constructor so the activity keeps no views after unbinding.
    // Any of these fields read after this point is null.
    target.imgInfoStatus = null;
    target.imgBindStatus = null;
    target.imgPhoneStatus = null;
    target.imgHeadStatus = null;
    target.imgIdentityStatus = null;
    target.imgEducationStatus = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvNextStep = null;
    target.tvSubmit = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.edtPhone = null;
    target.llCode = null;
    target.edtCode = null;
    target.tvCode = null;
    target.edtWechat = null;
    target.edtQQ = null;
    target.tvPhoneRisk = null;
    target.tvPhone = null;
    target.tvWechatRisk = null;
    target.tvWechat = null;
    target.tvQQRisk = null;
    target.tvQQ = null;
    target.imgCommon = null;
    target.imgAttest = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the views.
    view741.setOnClickListener(null);
    view741 = null;
    view725.setOnClickListener(null);
    view725 = null;
    view884.setOnClickListener(null);
    view884 = null;
    view946.setOnClickListener(null);
    view946 = null;
    view960.setOnClickListener(null);
    view960 = null;
    view835.setOnClickListener(null);
    view835 = null;
    view798.setOnClickListener(null);
    view798 = null;
    view812.setOnClickListener(null);
    view812 = null;
    view828.setOnClickListener(null);
    view828 = null;
    view804.setOnClickListener(null);
    view804 = null;
  }
}
