/*
 * Binds the fragment's annotated view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id and casts the result to the field's type; unbind sets
 * every field and the stored target to null, so a second unbind throws.
 */
package com.belvalix.bean.view.fragment.hide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.flingswipe.SwipeFlingAdapterView;

public class FallInLoveFragment_ViewBinding implements Unbinder {
  private FallInLoveFragment target;

  @UiThread
  public FallInLoveFragment_ViewBinding(FallInLoveFragment target, View source) {
    // Kept so unbind can reach the fragment and detect that it already ran.
    this.target = target;

    // ButterKnife throws here, naming the field, when the id is absent from the layout or the view
    // has another type.
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.fall_in_love_img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_age, "field 'tvAge'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_education, "field 'tvEducation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.fall_in_love_tv_describe, "field 'tvDescribe'", TextView.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, R.id.fall_in_love_ll_describe, "field 'llDescribe'", LinearLayout.class);
    target.swipeLeft = Utils.findRequiredViewAsType(source, R.id.swipeLeft, "field 'swipeLeft'", ImageView.class);
    target.swipeRight = Utils.findRequiredViewAsType(source, R.id.swipeRight, "field 'swipeRight'", ImageView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fall_in_love_fl_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FallInLoveFragment target = this.target;
    // A null target means unbind already ran; a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the fragment is released even if a later step throws.
    this.target = null;

    target.swipeView = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvHometown = null;
    target.tvEmpty = null;
    target.tvDescribe = null;
    target.llDescribe = null;
    target.swipeLeft = null;
    target.swipeRight = null;
    target.flBottom = null;
  }
}
