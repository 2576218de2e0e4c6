/*
 * Binds the label list view into LabelManagementActivity and sends taps on the create-label view
 * to its no-argument onViewClicked. unbind clears the list field and that listener, and throws if
 * it is called a second time.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class LabelManagementActivity_ViewBinding implements Unbinder {
  private LabelManagementActivity target;

  /**
   * Kept so unbind can detach the listener, since the activity has no field for this view.
   */
  private View tvCreateLabelView;

  @UiThread
  public LabelManagementActivity_ViewBinding(LabelManagementActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelManagementActivity_ViewBinding(final LabelManagementActivity target, View source) {
    this.target = target;

    View view;
    target.lvsTag = Utils.findRequiredViewAsType(source, R.id.label_management_lvs_tag, "field 'lvsTag'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.label_management_tv_create_label, "method 'onViewClicked'");
    tvCreateLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelManagementActivity target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvsTag = null;

    tvCreateLabelView.setOnClickListener(null);
    tvCreateLabelView = null;
  }
}
