/*
 * Binds views from an inflated layout to a lottery-style fragment through Butter Knife: the
 * constructor looks each view up in the source by resource id and stores it in the fragment's
 * fields. It also attaches debounced click listeners that all forward to the fragment's single
 * onViewClicked handler. unbind reverses this once: it nulls those fields and removes the
 * listeners.
 */
package com.belvalix.bean.view.fragment.hide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.ListViewForScrollView;

public class LuckDrawFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null from construction until unbind, which clears it.
   */
  private LuckDrawFragment target;

  /**
   * Click-bound views are kept here only so unbind can remove their listeners; the fragment's own
   * field may be nulled independently.
   */
  private View imgSwitchView;

  private View imgInviteFriendsView;

  /**
   * No fragment field exists for this view or the lottery record view; they are bound purely for
   * clicks.
   */
  private View tvTotalRankingView;

  private View tvLotteryRecordView;

  /**
   * Must run on the UI thread after the layout is inflated. Each required lookup throws an
   * IllegalStateException naming the field or method in its description if the id is absent from
   * source.
   */
  @UiThread
  public LuckDrawFragment_ViewBinding(final LuckDrawFragment target, View source) {
    this.target = target;

    View view;
    // The description lists both the field and the method, so a missing-view error reports
    // everything that depended on this id.
    view = Utils.findRequiredView(source, R.id.luck_draw_img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.luck_draw_img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // handling has been re-enabled on the main thread, which prevents double taps firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so onViewClicked must distinguish sources by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Combines lookup and cast; a view with this id but of another type fails here rather than at
    // first use.
    target.imgThisWeekIcon = Utils.findRequiredViewAsType(source, R.id.luck_draw_img_this_week_icon, "field 'imgThisWeekIcon'", ImageView.class);
    target.tvThisWeekName = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_name, "field 'tvThisWeekName'", TextView.class);
    target.tvThisWeekDate = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_date, "field 'tvThisWeekDate'", TextView.class);
    target.tvThisWeekCondition = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_condition, "field 'tvThisWeekCondition'", TextView.class);
    target.tvThisWeekExplain = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_explain, "field 'tvThisWeekExplain'", TextView.class);
    target.tvThisWeekAwardsNum = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_awards_num, "field 'tvThisWeekAwardsNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvRkTitle = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_rk_title, "field 'tvRkTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_empty, "field 'tvEmpty'", TextView.class);
    target.llAllThisWeekActivity = Utils.findRequiredViewAsType(source, R.id.luck_draw_ll_all_this_week_activity, "field 'llAllThisWeekActivity'", LinearLayout.class);
    target.luckDrawLsvRanking = Utils.findRequiredViewAsType(source, R.id.luck_draw_lsv_ranking, "field 'luckDrawLsvRanking'", ListViewForScrollView.class);
    target.luckDrawLsvNextNotice = Utils.findRequiredViewAsType(source, R.id.luck_draw_lsv_next_notice, "field 'luckDrawLsvNextNotice'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.luck_draw_img_invite_friends, "field 'imgInviteFriends' and method 'onViewClicked'");
    // Cast to the custom draggable button type, so the layout must declare that exact class or a
    // subclass.
    target.imgInviteFriends = Utils.castView(view, R.id.luck_draw_img_invite_friends, "field 'imgInviteFriends'", DragFloatActionButton.class);
    imgInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.psvLuckDraw = Utils.findRequiredViewAsType(source, R.id.luck_draw_psv_luck_draw, "field 'psvLuckDraw'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.luck_draw_tv_total_ranking, "method 'onViewClicked'");
    tvTotalRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_draw_tv_lottery_record, "method 'onViewClicked'");
    tvLotteryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Callable once per binding. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LuckDrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeat call fail fast instead of
    // half-clearing again.
    this.target = null;

    target.imgSwitch = null;
    target.imgThisWeekIcon = null;
    target.tvThisWeekName = null;
    target.tvThisWeekDate = null;
    target.tvThisWeekCondition = null;
    target.tvThisWeekExplain = null;
    target.tvThisWeekAwardsNum = null;
    target.tvTotalNum = null;
    target.tvRkTitle = null;
    target.tvEmpty = null;
    target.llAllThisWeekActivity = null;
    target.luckDrawLsvRanking = null;
    target.luckDrawLsvNextNotice = null;
    target.imgInviteFriends = null;
    target.psvLuckDraw = null;

    // Removing each listener drops the anonymous classes that capture target, so views outliving
    // the binding no longer reach the fragment.
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    imgInviteFriendsView.setOnClickListener(null);
    imgInviteFriendsView = null;
    tvTotalRankingView.setOnClickListener(null);
    tvTotalRankingView = null;
    tvLotteryRecordView.setOnClickListener(null);
    tvLotteryRecordView = null;
  }
}
