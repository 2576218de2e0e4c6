/*
 * Copies six views of AuxiliaryRegisterActivity into its fields and sends clicks from eight views
 * to its onViewClicked through debouncing listeners. The constructor keeps each clicked view so
 * that unbind can detach its listener. unbind may run only once and clears both the target's
 * fields and the kept views.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds AuxiliaryRegisterActivity's views; the head views, the three pictures, gender and place all
 * go to the same onViewClicked, which switches on view id.
 */
public class AuxiliaryRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Ids whose clicks reach onViewClicked. clickViews is sized from this array, so each index pairs
   * an id with its view. The head image id is also bound to a field.
   */
  private static final int[] CLICKS = {R.id.auxiliary_register_cimg_head, R.id.auxiliary_register_img_one,
      R.id.auxiliary_register_img_two, R.id.auxiliary_register_img_three, R.id.auxiliary_register_tv_gender,
      R.id.auxiliary_register_tv_place, R.id.auxiliary_register_img_head, R.id.auxiliary_register_ll_head};

  private AuxiliaryRegisterActivity target;

  private final View[] clickViews = new View[CLICKS.length];

  @UiThread
  public AuxiliaryRegisterActivity_ViewBinding(AuxiliaryRegisterActivity target) {
    // Looks up the views in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuxiliaryRegisterActivity_ViewBinding(final AuxiliaryRegisterActivity target, View source) {
    this.target = target;
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_img_three, "field 'imgThree'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_tv_gender, "field 'tvGender'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.auxiliary_register_tv_place, "field 'tvPlace'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // findRequiredView throws if an id is missing from source, so the layout must contain all
      // eight ids.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener ignores a click that arrives while a previous click from
      // any bound view is still being handled.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AuxiliaryRegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cimgHead = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvGender = null;
    target.tvPlace = null;
    // Listeners are removed so the views stop holding a reference to the activity through the
    // anonymous listener.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
