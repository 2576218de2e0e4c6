/*
 * Binds the settings activity's views. It looks up both switch images and both rows under a root
 * view and assigns the images to the activity's fields. Clicks on all four go to onViewClicked
 * through DebouncingOnClickListener. Each view is kept so that unbind can detach its listener and
 * drop the reference. unbind works once; a second call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class VMemberClubSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private VMemberClubSettingActivity target;

  private View view7f080d22;

  private View view7f080d21;

  private View view7f080d24;

  private View view7f080d23;

  @UiThread
  public VMemberClubSettingActivity_ViewBinding(VMemberClubSettingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // calls setBaseContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMemberClubSettingActivity_ViewBinding(final VMemberClubSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the tree under
    // source.
    view = Utils.findRequiredView(source, R.id.vip_member_club_setting_img_visible, "field 'imgVisible' and method 'onViewClicked'");
    target.imgVisible = Utils.castView(view, R.id.vip_member_club_setting_img_visible, "field 'imgVisible'", ImageView.class);
    // Kept only so unbind can remove this listener.
    view7f080d22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_member_club_setting_img_same, "field 'imgSame' and method 'onViewClicked'");
    target.imgSame = Utils.castView(view, R.id.vip_member_club_setting_img_same, "field 'imgSame'", ImageView.class);
    view7f080d21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows get a click listener but no field, because the activity declares no member for
    // them.
    view = Utils.findRequiredView(source, R.id.vip_member_club_setting_ll_visible, "method 'onViewClicked'");
    view7f080d24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_member_club_setting_ll_same, "method 'onViewClicked'");
    view7f080d23 = view;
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
    VMemberClubSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it holding views after unbinding.
    target.imgVisible = null;
    target.imgSame = null;

    view7f080d22.setOnClickListener(null);
    view7f080d22 = null;
    view7f080d21.setOnClickListener(null);
    view7f080d21 = null;
    view7f080d24.setOnClickListener(null);
    view7f080d24 = null;
    view7f080d23.setOnClickListener(null);
    view7f080d23 = null;
  }
}
