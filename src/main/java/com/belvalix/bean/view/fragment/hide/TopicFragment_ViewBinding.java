/*
 * Connects a TopicFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each required view in source by id, casts it to the declared class and
 * stores it in the fragment's field. The participate button also gets a click listener that calls
 * the fragment's onViewClicked. unbind reverses this once, clearing the fields and that listener.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.ListViewForScrollView;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private TopicFragment target;

  /**
   * Kept so unbind can still reach the participate button to remove its listener after the
   * fragment's field is cleared.
   */
  private View topicImgParticipateView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class, so the layout must keep these ids and view types.
    target.psvTopic = Utils.findRequiredViewAsType(source, R.id.topic_psv_topic, "field 'psvTopic'", PullToRefreshScrollView.class);
    target.lvTopic = Utils.findRequiredViewAsType(source, R.id.topic_lv_topic, "field 'lvTopic'", ListViewForScrollView.class);
    target.topicTvContent = Utils.findRequiredViewAsType(source, R.id.topic_tv_content, "field 'topicTvContent'", TextView.class);
    target.topicImgIcon = Utils.findRequiredViewAsType(source, R.id.topic_img_icon, "field 'topicImgIcon'", RoundedImageView.class);
    target.topicFlParticipateTopic = Utils.findRequiredViewAsType(source, R.id.topic_fl_participate_topic, "field 'topicFlParticipateTopic'", FrameLayout.class);
    target.topicImgMore = Utils.findRequiredViewAsType(source, R.id.topic_img_more, "field 'topicImgMore'", ImageView.class);
    View view;
    // Looked up as a plain View first because the same instance is both cast into the fragment
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.topic_img_participate, "field 'topicImgParticipate' and method 'onViewClicked'");
    target.topicImgParticipate = Utils.castView(view, R.id.topic_img_participate, "field 'topicImgParticipate'", DragFloatActionButton.class);
    topicImgParticipateView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Because this.target is nulled right after, a second unbind call ends here.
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

    // Removing the listener drops the anonymous listener's reference to the fragment.
    topicImgParticipateView.setOnClickListener(null);
    topicImgParticipateView = null;
  }
}
