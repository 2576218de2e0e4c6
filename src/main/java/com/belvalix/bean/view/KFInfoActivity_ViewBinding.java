/*
 * Connects KFInfoActivity's two view fields to its layout and routes taps on three views to its
 * onViewClicked(View). Each lookup by id throws if the view is absent or has another type. The
 * looked-up views are kept in fields so unbind can null the activity fields, detach every listener
 * and reject a second call.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KFInfoActivity_ViewBinding implements Unbinder {
  private KFInfoActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View tvTelephoneNumberView;

  private View imgKfHeadView;

  /**
   * This view has no activity field; this reference is the only way unbind reaches it.
   */
  private View imgChatView;

  @UiThread
  public KFInfoActivity_ViewBinding(KFInfoActivity target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KFInfoActivity_ViewBinding(final KFInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which the message string reflects.
    view = Utils.findRequiredView(source, R.id.kf_info_tv_telephone_number, "field 'tvTelephoneNumber' and method 'onViewClicked'");
    target.tvTelephoneNumber = Utils.castView(view, R.id.kf_info_tv_telephone_number, "field 'tvTelephoneNumber'", TextView.class);
    tvTelephoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_info_img_head, "field 'imgKfHead' and method 'onViewClicked'");
    target.imgKfHead = Utils.castView(view, R.id.kf_info_img_head, "field 'imgKfHead'", CircleImageView.class);
    imgKfHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks, so onViewClicked sees it purely through its id.
    view = Utils.findRequiredView(source, R.id.kf_info_img_chat, "method 'onViewClicked'");
    imgChatView = view;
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
    KFInfoActivity target = this.target;
    // A binding can be unbound once; after that, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTelephoneNumber = null;
    target.imgKfHead = null;

    // Detaching the listeners drops their reference to the activity.
    tvTelephoneNumberView.setOnClickListener(null);
    tvTelephoneNumberView = null;
    imgKfHeadView.setOnClickListener(null);
    imgKfHeadView = null;
    imgChatView.setOnClickListener(null);
    imgChatView = null;
  }
}
