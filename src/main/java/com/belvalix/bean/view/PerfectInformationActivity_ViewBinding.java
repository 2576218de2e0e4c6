/*
 * Connects PerfectInformationActivity to its layout. It fills thirteen view fields on the activity
 * and sends clicks from twenty-one views to the activity's single onViewClicked handler, which
 * receives the tapped view. Each clickable view is also kept in a private field of its own so
 * unbind can remove its listener later. The constructor needs the activity's layout already set.
 * unbind clears both the activity's fields and the listeners, and may be called only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here is how a repeated unbind is detected.
   */
  private PerfectInformationActivity target;

  /**
   * One field per clickable view. Ten of these views have no field on the activity, so these
   * fields are the only references unbind can use to detach their listeners.
   */
  private View cImgHeadClickView;
  private View llBranchHeadClickView;
  private View tvNicknameClickView;
  private View tvGenderClickView;
  private View tvBirthdayClickView;
  private View tvPlaceClickView;
  private View tvEducationClickView;
  private View tvHeightClickView;
  private View tvIncomeClickView;
  private View tvCodeClickView;
  private View tvConfirmClickView;
  private View imgHeadClickView;
  private View llHeadClickView;
  private View llNicknameClickView;
  private View llGenderClickView;
  private View llBirthdayClickView;
  private View llPlaceClickView;
  private View llEducationClickView;
  private View llHeightClickView;
  private View llIncomeClickView;
  private View llCodeClickView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    // target is stored before any lookup so unbind has something to clear even though lookups
    // below may throw.
    this.target = target;

    // Reused for each lookup; it holds the view between the find, the cast and the listener
    // registration.
    View view;
    // findRequiredView throws if the id is not in the layout; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.perfect_information_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    // castView throws if the view is not the requested type, so this id must be a CircleImageView
    // in the layout.
    target.cImgHead = Utils.castView(view, R.id.perfect_information_cimg_head, "field 'cImgHead'", CircleImageView.class);
    cImgHeadClickView = view;
    // The debouncing listener drops repeated taps that come before the previous click has been
    // handled, then forwards the tap through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets one handler on the activity serve all twenty-one
        // views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_branch_head, "field 'llBranchHead' and method 'onViewClicked'");
    target.llBranchHead = Utils.castView(view, R.id.perfect_information_ll_branch_head, "field 'llBranchHead'", LinearLayout.class);
    llBranchHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the nickname text view and, further down, its ll row forward to the same handler, so
    // the handler can receive either view for that row.
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.perfect_information_tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.perfect_information_tv_gender, "field 'tvGender'", TextView.class);
    tvGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.perfect_information_tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.perfect_information_tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.perfect_information_tv_education, "field 'tvEducation'", TextView.class);
    tvEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get activity fields but no click listener. They have no click-view field,
    // and unbind only nulls them.
    target.tvLocationParameter = Utils.findRequiredViewAsType(source, R.id.perfect_information_tv_location_parameter, "field 'tvLocationParameter'", TextView.class);
    target.llLocationParameter = Utils.findRequiredViewAsType(source, R.id.perfect_information_ll_location_parameter, "field 'llLocationParameter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.perfect_information_tv_height, "field 'tvHeight'", TextView.class);
    tvHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.perfect_information_tv_income, "field 'tvIncome'", TextView.class);
    tvIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.perfect_information_tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text view follows the same pattern: it gets an activity field and a debounced
    // listener that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.perfect_information_tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views only take clicks and have no activity field; the description string
    // therefore names only the method.
    view = Utils.findRequiredView(source, R.id.perfect_information_img_head, "method 'onViewClicked'");
    imgHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept in llHeadClickView, the only reference to this row after construction.
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_head, "method 'onViewClicked'");
    llHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_nickname, "method 'onViewClicked'");
    llNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_gender, "method 'onViewClicked'");
    llGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_birthday, "method 'onViewClicked'");
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_place, "method 'onViewClicked'");
    llPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_education, "method 'onViewClicked'");
    llEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_height, "method 'onViewClicked'");
    llHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_income, "method 'onViewClicked'");
    llIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last registration; if any earlier id were missing, the constructor would already have thrown
    // and no later listener would be set.
    view = Utils.findRequiredView(source, R.id.perfect_information_ll_code, "method 'onViewClicked'");
    llCodeClickView = view;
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
    PerfectInformationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clearing steps so the guard above holds even if later steps run.
    this.target = null;

    // Nulls the activity's thirteen bound fields so the activity no longer reaches these views
    // after unbind.
    target.cImgHead = null;
    target.llBranchHead = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvPlace = null;
    target.tvEducation = null;
    target.tvLocationParameter = null;
    target.llLocationParameter = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvCode = null;
    target.tvConfirm = null;

    // Each listener is anonymous and captures target, so removing it breaks the link from the view
    // back to the activity; then the stored view is dropped.
    cImgHeadClickView.setOnClickListener(null);
    cImgHeadClickView = null;
    llBranchHeadClickView.setOnClickListener(null);
    llBranchHeadClickView = null;
    tvNicknameClickView.setOnClickListener(null);
    tvNicknameClickView = null;
    tvGenderClickView.setOnClickListener(null);
    tvGenderClickView = null;
    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    tvPlaceClickView.setOnClickListener(null);
    tvPlaceClickView = null;
    tvEducationClickView.setOnClickListener(null);
    tvEducationClickView = null;
    tvHeightClickView.setOnClickListener(null);
    tvHeightClickView = null;
    tvIncomeClickView.setOnClickListener(null);
    tvIncomeClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    // These ten views were only kept for their listeners, so clearing the listener and the field
    // is the whole cleanup for them.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    llHeadClickView.setOnClickListener(null);
    llHeadClickView = null;
    llNicknameClickView.setOnClickListener(null);
    llNicknameClickView = null;
    llGenderClickView.setOnClickListener(null);
    llGenderClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llPlaceClickView.setOnClickListener(null);
    llPlaceClickView = null;
    llEducationClickView.setOnClickListener(null);
    llEducationClickView = null;
    llHeightClickView.setOnClickListener(null);
    llHeightClickView = null;
    llIncomeClickView.setOnClickListener(null);
    llIncomeClickView = null;
    // The last click view cleared; after this, the binding holds no views and no activity.
    llCodeClickView.setOnClickListener(null);
    llCodeClickView = null;
  }
}
