/*
 * Binds the two gender images to the activity's fields and its click method. Each image is found
 * once, cast to CircleImageView into its field, and given a debounced listener that forwards to
 * onViewClicked. unbind detaches both listeners and clears the fields, and may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GenderSelectActivity_ViewBinding implements Unbinder {
  private GenderSelectActivity target;

  private View view7f090113;

  private View view7f090112;

  @UiThread
  public GenderSelectActivity_ViewBinding(GenderSelectActivity target) {
    // Binding through the decor view works only after setBaseContentView; the activity binds right
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderSelectActivity_ViewBinding(final GenderSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gender_select_img_female, "field 'imgFemale' and method 'onViewClicked'");
    // castView throws when the view is not a CircleImageView; the description string names the
    // field in that error.
    target.imgFemale = Utils.castView(view, R.id.gender_select_img_female, "field 'imgFemale'", CircleImageView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_select_img_male, "field 'imgMale' and method 'onViewClicked'");
    target.imgMale = Utils.castView(view, R.id.gender_select_img_male, "field 'imgMale'", CircleImageView.class);
    view7f090112 = view;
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
    GenderSelectActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFemale = null;
    target.imgMale = null;

    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
