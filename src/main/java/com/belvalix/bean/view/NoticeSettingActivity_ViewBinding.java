/*
 * Binds six image switches on the notice settings screen to the activity and sends their clicks to
 * it. The constructor finds each view by id under the source view and stores it in the activity's
 * field. It keeps its own reference to the view and installs a debounced listener that passes the
 * clicked view to onViewClicked, so the activity must tell the switches apart by id. unbind
 * reverses this: it clears the activity's fields and detaches every listener, and it works only
 * once per binding.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private NoticeSettingActivity target;

  /**
   * Each of these six holds the same view as the matching activity field. It is kept here so
   * unbind can still remove the listener after the activity's fields are cleared.
   */
  private View soundSwitchClickView;
  private View shockSwitchClickView;
  private View privateLetterClickView;
  private View attentionClickView;
  private View zanClickView;
  private View browseClickView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description text goes into
    // that error message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.notice_setting_img_sound_switch, "field 'imgSoundSwitch' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so the layout element must be an
    // ImageView or a subclass.
    target.imgSoundSwitch = Utils.castView(view, R.id.notice_setting_img_sound_switch, "field 'imgSoundSwitch'", ImageView.class);
    soundSwitchClickView = view;
    // After one click the debouncing listener ignores further clicks until a re-enable task posted
    // to the main thread runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_setting_img_shock_switch, "field 'imgShockSwitch' and method 'onViewClicked'");
    target.imgShockSwitch = Utils.castView(view, R.id.notice_setting_img_shock_switch, "field 'imgShockSwitch'", ImageView.class);
    shockSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_setting_img_private_letter_reminder, "field 'imgPrivateLetterReminder' and method 'onViewClicked'");
    target.imgPrivateLetterReminder = Utils.castView(view, R.id.notice_setting_img_private_letter_reminder, "field 'imgPrivateLetterReminder'", ImageView.class);
    privateLetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_setting_img_attention_reminder, "field 'imgAttentionReminder' and method 'onViewClicked'");
    target.imgAttentionReminder = Utils.castView(view, R.id.notice_setting_img_attention_reminder, "field 'imgAttentionReminder'", ImageView.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_setting_img_zan_reminder, "field 'imgZanReminder' and method 'onViewClicked'");
    target.imgZanReminder = Utils.castView(view, R.id.notice_setting_img_zan_reminder, "field 'imgZanReminder'", ImageView.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_setting_img_browse_reminder, "field 'imgBrowseReminder' and method 'onViewClicked'");
    target.imgBrowseReminder = Utils.castView(view, R.id.notice_setting_img_browse_reminder, "field 'imgBrowseReminder'", ImageView.class);
    browseClickView = view;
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
    NoticeSettingActivity target = this.target;
    // A second call to unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields below, so any later unbind call hits the check
    // above.
    this.target = null;

    target.imgSoundSwitch = null;
    target.imgShockSwitch = null;
    target.imgPrivateLetterReminder = null;
    target.imgAttentionReminder = null;
    target.imgZanReminder = null;
    target.imgBrowseReminder = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, and
    // nulling the field drops the binding's reference to the view.
    soundSwitchClickView.setOnClickListener(null);
    soundSwitchClickView = null;
    shockSwitchClickView.setOnClickListener(null);
    shockSwitchClickView = null;
    privateLetterClickView.setOnClickListener(null);
    privateLetterClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    browseClickView.setOnClickListener(null);
    browseClickView = null;
  }
}
