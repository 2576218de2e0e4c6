/*
 * Ties CustomerServiceMessageActivity's four view fields to the views with matching ids under a
 * root view, failing if any is missing. It also makes the submit view call onViewClicked through a
 * debouncing click listener. unbind nulls these fields and removes that listener, and a second
 * call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.NestedRecyclerView;

public class CustomerServiceMessageActivity_ViewBinding implements Unbinder {
  private CustomerServiceMessageActivity target;

  private View view7f0801fd;

  @UiThread
  public CustomerServiceMessageActivity_ViewBinding(CustomerServiceMessageActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceMessageActivity_ViewBinding(final CustomerServiceMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtTheme = Utils.findRequiredViewAsType(source, R.id.customer_service_message_edt_theme, "field 'edtTheme'", EditText.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.customer_service_message_recycler_photo, "field 'recyclerPhoto'", NestedRecyclerView.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.customer_service_message_edt_remarks, "field 'edtRemarks'", EditText.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.customer_service_message_img_photo, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_message_tv_submit, "method 'onViewClicked'");
    view7f0801fd = view;
    // The debouncing listener keeps repeated quick taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceMessageActivity target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTheme = null;
    target.recyclerPhoto = null;
    target.edtRemarks = null;
    target.imgPhoto = null;

    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
  }
}
