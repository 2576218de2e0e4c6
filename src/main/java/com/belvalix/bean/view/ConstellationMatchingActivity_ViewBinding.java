/*
 * Binds the views of ConstellationMatchingActivity's layout into the activity's fields through
 * ButterKnife's Unbinder contract, and later clears them. The constructor looks up each id under a
 * root view, checks its type and stores it on the target. unbind nulls the same eighteen fields.
 * Binding must come after the layout is set, and unbind may run only once per instance.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstellationMatchingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ConstellationMatchingActivity target;

  @UiThread
  public ConstellationMatchingActivity_ViewBinding(ConstellationMatchingActivity target) {
    // The window's decor view is the search root, so every id in the whole window is reachable,
    // including the title bar ids bound below. The window's content must already be set, or each
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that holds the layout. Each lookup throws if the id is absent or the
   * view has another type, and the message names the quoted field. A layout change that drops or
   * retypes a view therefore fails here rather than later as a null.
   */
  @UiThread
  public ConstellationMatchingActivity_ViewBinding(ConstellationMatchingActivity target,
      View source) {
    this.target = target;

    target.cImgConstellationFemale = Utils.findRequiredViewAsType(source, R.id.constellation_matching_cimg_constellation_female, "field 'cImgConstellationFemale'", CircleImageView.class);
    target.cImgConstellationMale = Utils.findRequiredViewAsType(source, R.id.constellation_matching_cimg_constellation_male, "field 'cImgConstellationMale'", CircleImageView.class);
    target.tvConstellationFemale = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_constellation_female, "field 'tvConstellationFemale'", TextView.class);
    target.tvConstellationMale = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_constellation_male, "field 'tvConstellationMale'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvConstellationWoman = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_constellation_woman, "field 'tvConstellationWoman'", TextView.class);
    target.tvConstellationMan = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_constellation_man, "field 'tvConstellationMan'", TextView.class);
    target.sbMatchingIndex = Utils.findRequiredViewAsType(source, R.id.constellation_matching_sb_matching_index, "field 'sbMatchingIndex'", StarBar.class);
    target.sbTwoLoveIndex = Utils.findRequiredViewAsType(source, R.id.constellation_matching_sb_two_love_index, "field 'sbTwoLoveIndex'", StarBar.class);
    target.sbEverlastingIndex = Utils.findRequiredViewAsType(source, R.id.constellation_matching_sb_everlasting_index, "field 'sbEverlastingIndex'", StarBar.class);
    target.tvLoveAdvice = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_loveAdvice, "field 'tvLoveAdvice'", TextView.class);
    target.tvPrecautions = Utils.findRequiredViewAsType(source, R.id.constellation_matching_tv_precautions, "field 'tvPrecautions'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.constellation_matching_sv, "field 'sv'", MyScrollView.class);
    // The title ids are searched from the same root as the rest. A root that excludes the title
    // bar makes these three lookups throw.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.constellation_matching_rl_img, "field 'rlImg'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.constellation_matching_fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationMatchingActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching an activity
    // that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree. Activity code that runs after
    // unbind sees null in every one of these fields.
    target.cImgConstellationFemale = null;
    target.cImgConstellationMale = null;
    target.tvConstellationFemale = null;
    target.tvConstellationMale = null;
    target.tvDescribe = null;
    target.tvConstellationWoman = null;
    target.tvConstellationMan = null;
    target.sbMatchingIndex = null;
    target.sbTwoLoveIndex = null;
    target.sbEverlastingIndex = null;
    target.tvLoveAdvice = null;
    target.tvPrecautions = null;
    target.sv = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.rl = null;
    target.rlImg = null;
    target.flContent = null;
  }
}
