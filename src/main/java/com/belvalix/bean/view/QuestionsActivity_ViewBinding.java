/*
 * Connects QuestionsActivity's bound fields and its click handler to the views of its layout. The
 * constructor looks up each id under the source view, casts it to the expected widget type and
 * assigns it to the activity's field. Seven views get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners; it can
 * run once per instance.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private QuestionsActivity target;

  /**
   * These references exist so unbind can detach the listeners. The two row views have no field in
   * the activity, so these are their only references here.
   */
  private View imgLikesView;
  private View imgDislikesView;
  private View tvLikesView;
  private View tvDislikesView;
  private View tvLeapfrogView;
  private View llLikesView;
  private View llDislikesView;

  @UiThread
  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes the lookup fail, and the quoted text names the field in
    // that error.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.questions_tv_question, "field 'tvQuestion'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.questions_img_likes, "field 'imgLikes' and method 'onViewClicked'");
    target.imgLikes = Utils.castView(view, R.id.questions_img_likes, "field 'imgLikes'", ImageView.class);
    imgLikesView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables on the main
    // thread. This keeps a quick double tap from posting two requests. The clicked view is passed
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_img_dislikes, "field 'imgDislikes' and method 'onViewClicked'");
    target.imgDislikes = Utils.castView(view, R.id.questions_img_dislikes, "field 'imgDislikes'", ImageView.class);
    imgDislikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.questions_ll_select, "field 'llSelect'", LinearLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.questions_ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.questions_tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.questions_tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.questions_tv_likes, "field 'tvLikes' and method 'onViewClicked'");
    target.tvLikes = Utils.castView(view, R.id.questions_tv_likes, "field 'tvLikes'", TextView.class);
    tvLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_tv_dislikes, "field 'tvDislikes' and method 'onViewClicked'");
    target.tvDislikes = Utils.castView(view, R.id.questions_tv_dislikes, "field 'tvDislikes'", TextView.class);
    tvDislikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_tv_leapfrog, "field 'tvLeapfrog' and method 'onViewClicked'");
    target.tvLeapfrog = Utils.castView(view, R.id.questions_tv_leapfrog, "field 'tvLeapfrog'", TextView.class);
    tvLeapfrogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The likes and dislikes rows are bound only for clicks, so the lookup text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.questions_ll_likes, "method 'onViewClicked'");
    llLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_ll_dislikes, "method 'onViewClicked'");
    llDislikesView = view;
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
    // The field is copied and nulled first so that a second call hits the check above and throws.
    QuestionsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvQuestion = null;
    target.imgLikes = null;
    target.imgDislikes = null;
    target.llSelect = null;
    target.llQuestion = null;
    target.tvTodayNum = null;
    target.tvAllNum = null;
    target.tvLikes = null;
    target.tvDislikes = null;
    target.tvLeapfrog = null;

    // Each listener is removed before the view reference is dropped, so the view no longer holds
    // the anonymous listener or, through it, the activity.
    imgLikesView.setOnClickListener(null);
    imgLikesView = null;
    imgDislikesView.setOnClickListener(null);
    imgDislikesView = null;
    tvLikesView.setOnClickListener(null);
    tvLikesView = null;
    tvDislikesView.setOnClickListener(null);
    tvDislikesView = null;
    tvLeapfrogView.setOnClickListener(null);
    tvLeapfrogView = null;
    llLikesView.setOnClickListener(null);
    llLikesView = null;
    llDislikesView.setOnClickListener(null);
    llDislikesView = null;
  }
}
