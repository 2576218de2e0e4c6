/*
 * Wires a BasicDataActivity to its layout. The constructor looks up each view by id and stores the
 * typed ones in the activity's fields. It attaches a debouncing click listener to eight views, and
 * each listener forwards to the activity's single onViewClicked handler, which must tell clicks
 * apart by the view it receives. The eight clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind nulls the activity fields and those
 * references; it may run only once per binding, and the activity must not use the bound fields
 * after it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class BasicDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks that the bindings were
   * cleared.
   */
  private BasicDataActivity target;

  /**
   * Each of these eight View fields holds a view that got a click listener and is kept only so
   * unbind can clear it. Four of them (the female and male rows and the change and into texts)
   * have no matching activity field.
   */
  private View llBirthdayView;

  private View cImgHeadView;

  private View imgFemaleView;

  private View imgMaleView;

  private View llFemaleView;

  private View llMaleView;

  private View tvChangeView;

  private View tvIntoView;

  @UiThread
  public BasicDataActivity_ViewBinding(BasicDataActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout mismatch fails at bind time
    // instead of later.
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.basic_data_ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.basic_data_ll_head, "field 'llHead'", LinearLayout.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.basic_data_ll_gender, "field 'llGender'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.basic_data_ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.basic_data_ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    // Every listener here routes to the same onViewClicked(View), and the activity distinguishes
    // the source by its id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHabitation = Utils.findRequiredViewAsType(source, R.id.basic_data_ll_habitation, "field 'llHabitation'", LinearLayout.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.basic_data_edt_nickname, "field 'edtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.basic_data_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.basic_data_cimg_head, "field 'cImgHead'", CircleImageView.class);
    cImgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_data_img_female, "field 'imgFemale' and method 'onViewClicked'");
    target.imgFemale = Utils.castView(view, R.id.basic_data_img_female, "field 'imgFemale'", ImageView.class);
    imgFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_data_img_male, "field 'imgMale' and method 'onViewClicked'");
    target.imgMale = Utils.castView(view, R.id.basic_data_img_male, "field 'imgMale'", ImageView.class);
    imgMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.basic_data_tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.basic_data_tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.basic_data_tv_day, "field 'tvDay'", TextView.class);
    target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.basic_data_tv_habitation, "field 'tvHabitation'", TextView.class);
    target.imgAttest = Utils.findRequiredViewAsType(source, R.id.basic_data_img_attest, "field 'imgAttest'", RoundedImageView.class);
    // These rows only receive a click listener. No activity field is assigned, so the lookup uses
    // findRequiredView without a cast.
    view = Utils.findRequiredView(source, R.id.basic_data_ll_female, "method 'onViewClicked'");
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_data_ll_male, "method 'onViewClicked'");
    llMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_data_tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_data_tv_into, "method 'onViewClicked'");
    tvIntoView = view;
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
    BasicDataActivity target = this.target;
    // The first call clears target, so a second unbind call throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view hierarchy.
    target.llNickname = null;
    target.llHead = null;
    target.llGender = null;
    target.llBirthday = null;
    target.llHabitation = null;
    target.edtNickname = null;
    target.cImgHead = null;
    target.imgFemale = null;
    target.imgMale = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvHabitation = null;
    target.imgAttest = null;

    // Listeners are set back to null so the views no longer hold the anonymous listeners, each of
    // which captures target.
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    cImgHeadView.setOnClickListener(null);
    cImgHeadView = null;
    imgFemaleView.setOnClickListener(null);
    imgFemaleView = null;
    imgMaleView.setOnClickListener(null);
    imgMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
  }
}
