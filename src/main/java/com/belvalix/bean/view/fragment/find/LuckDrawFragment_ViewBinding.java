/*
 * Connects a LuckDrawFragment to its inflated layout. The constructor finds each required view in
 * source, casts it into the matching field of target, and on four views installs a listener that
 * forwards clicks to target.onViewClicked. Those four views are kept in this object's fields so
 * unbind can detach their listeners. unbind clears every field it set and may run once: a second
 * call finds target null and throws.
 */
package com.belvalix.bean.view.fragment.find;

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

/**
 * Binds the layout views into the fragment's fields and routes four clicks to onViewClicked.
 * The raw id 2131232079 in the fragment's @OnClick is the total ranking text, the fourth click of
 * this screen (the hide copy binds it the same way).
 */
public class LuckDrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LuckDrawFragment target;

  /**
   * The four View fields are kept only so unbind can remove their click listeners.
   */
  private View imgSwitchView;

  private View imgInviteFriendsView;

  private View tvTotalRankingView;

  private View tvLotteryRecordView;

  @UiThread
  public LuckDrawFragment_ViewBinding(final LuckDrawFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id. The description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.luck_draw_img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    // The cast is checked against ImageView, so a view of another type fails here instead of at
    // first use.
    target.imgSwitch = Utils.castView(view, R.id.luck_draw_img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    // Debouncing listeners share one enable flag. After a click, every other debounced click is
    // ignored until the main thread posts the re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound only as fields, with no click handling.
    target.tvThisWeekName = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_name, "field 'tvThisWeekName'", TextView.class);
    target.tvThisWeekDate = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_date, "field 'tvThisWeekDate'", TextView.class);
    target.tvThisWeekExplain = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_explain, "field 'tvThisWeekExplain'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvRkTitle = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_rk_title, "field 'tvRkTitle'", TextView.class);
    target.tvThisWeekAwardsNum = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_awards_num, "field 'tvThisWeekAwardsNum'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvThisWeekCondition = Utils.findRequiredViewAsType(source, R.id.luck_draw_tv_this_week_condition, "field 'tvThisWeekCondition'", TextView.class);
    target.luckDrawLsvRanking = Utils.findRequiredViewAsType(source, R.id.luck_draw_lsv_ranking, "field 'luckDrawLsvRanking'", ListViewForScrollView.class);
    target.luckDrawLsvNextNotice = Utils.findRequiredViewAsType(source, R.id.luck_draw_lsv_next_notice, "field 'luckDrawLsvNextNotice'", ListViewForScrollView.class);
    target.llAllThisWeekActivity = Utils.findRequiredViewAsType(source, R.id.luck_draw_ll_all_this_week_activity, "field 'llAllThisWeekActivity'", LinearLayout.class);
    target.imgThisWeekIcon = Utils.findRequiredViewAsType(source, R.id.luck_draw_img_this_week_icon, "field 'imgThisWeekIcon'", ImageView.class);
    target.psvLuckDraw = Utils.findRequiredViewAsType(source, R.id.luck_draw_psv_luck_draw, "field 'psvLuckDraw'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.luck_draw_img_invite_friends, "field 'imgInviteFriends' and method 'onViewClicked'");
    target.imgInviteFriends = Utils.castView(view, R.id.luck_draw_img_invite_friends, "field 'imgInviteFriends'", DragFloatActionButton.class);
    imgInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lottery record and total ranking take clicks only. The fragment keeps no field for either.
    view = Utils.findRequiredView(source, R.id.luck_draw_tv_lottery_record, "method 'onViewClicked'");
    tvLotteryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_draw_tv_total_ranking, "method 'onViewClicked'");
    tvTotalRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target locally and clears the field first, so any later unbind call throws.
    LuckDrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSwitch = null;
    target.tvThisWeekName = null;
    target.tvThisWeekDate = null;
    target.tvThisWeekExplain = null;
    target.tvTotalNum = null;
    target.tvRkTitle = null;
    target.tvThisWeekAwardsNum = null;
    target.tvEmpty = null;
    target.tvThisWeekCondition = null;
    target.luckDrawLsvRanking = null;
    target.luckDrawLsvNextNotice = null;
    target.llAllThisWeekActivity = null;
    target.imgThisWeekIcon = null;
    target.psvLuckDraw = null;
    target.imgInviteFriends = null;

    // Detaching the listeners drops their hold on the fragment, since each anonymous listener
    // captures target.
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    imgInviteFriendsView.setOnClickListener(null);
    imgInviteFriendsView = null;
    tvLotteryRecordView.setOnClickListener(null);
    tvLotteryRecordView = null;
    tvTotalRankingView.setOnClickListener(null);
    tvTotalRankingView = null;
  }
}
