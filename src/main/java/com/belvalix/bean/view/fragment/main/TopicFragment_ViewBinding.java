/*
 * Fills TopicFragment's view fields from the inflated layout by id and releases them on unbind.
 * Every lookup is required, so a missing id or a view of the wrong type fails during binding. Only
 * topic_img_participate also gets a click listener. It is held in view98f so that unbind can
 * detach it, and its debounced clicks call the fragment's onViewClicked.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.ListViewForScrollView;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  /**
   * Kept apart from the typed field so unbind can still reach the view to remove its listener
   * after the fragment's fields are nulled.
   */
  private View view98f;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.psvTopic = Utils.findRequiredViewAsType(source, R.id.topic_psv_topic, "field 'psvTopic'", PullToRefreshScrollView.class);
    target.lvTopic = Utils.findRequiredViewAsType(source, R.id.topic_lv_topic, "field 'lvTopic'", ListViewForScrollView.class);
    target.topicTvContent = Utils.findRequiredViewAsType(source, R.id.topic_tv_content, "field 'topicTvContent'", TextView.class);
    target.topicImgIcon = Utils.findRequiredViewAsType(source, R.id.topic_img_icon, "field 'topicImgIcon'", RoundedImageView.class);
    target.topicFlParticipateTopic = Utils.findRequiredViewAsType(source, R.id.topic_fl_participate_topic, "field 'topicFlParticipateTopic'", FrameLayout.class);
    target.topicImgMore = Utils.findRequiredViewAsType(source, R.id.topic_img_more, "field 'topicImgMore'", ImageView.class);
    // Looked up as a plain View first, so one reference serves both the cast field and the
    // listener registration.
    view98f = Utils.findRequiredView(source, R.id.topic_img_participate, "field 'topicImgParticipate' and method 'onViewClicked'");
    target.topicImgParticipate = Utils.castView(view98f, R.id.topic_img_participate, "field 'topicImgParticipate'", DragFloatActionButton.class);
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view98f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topicTvNum = Utils.findRequiredViewAsType(source, R.id.topic_tv_num, "field 'topicTvNum'", TextView.class);
    target.topicTvTime = Utils.findRequiredViewAsType(source, R.id.topic_tv_time, "field 'topicTvTime'", TextView.class);
    target.topicTvWin = Utils.findRequiredViewAsType(source, R.id.topic_tv_win, "field 'topicTvWin'", TextView.class);
    target.topicTvEmpty = Utils.findRequiredViewAsType(source, R.id.topic_tv_empty, "field 'topicTvEmpty'", TextView.class);
    target.topicLlContent = Utils.findRequiredViewAsType(source, R.id.topic_ll_content, "field 'topicLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvTopic = null;
    target.lvTopic = null;
    target.topicTvContent = null;
    target.topicImgIcon = null;
    target.topicFlParticipateTopic = null;
    target.topicImgMore = null;
    target.topicImgParticipate = null;
    target.topicTvNum = null;
    target.topicTvTime = null;
    target.topicTvWin = null;
    target.topicTvEmpty = null;
    target.topicLlContent = null;

    // Removing the listener drops the anonymous class's hold on the target fragment captured in
    // the constructor.
    view98f.setOnClickListener(null);
    view98f = null;
  }
}
