/*
 * Binds views from a sound-release layout into fields of a ReleaseSoundActivity and sends clicks
 * on six views to that activity's single onViewClicked handler. The constructor does every lookup
 * and listener setup at once, keeping the target and each clickable view in fields; unbind then
 * undoes both steps. Call unbind at most once per instance, on the UI thread. After it, the
 * activity's view fields are null and the six views no longer forward clicks.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.CircleProgress;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseSoundActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private ReleaseSoundActivity target;

  /**
   * Each bound...View field keeps a clickable view only so that unbind can remove its listener.
   * The delete view has no matching activity field, so its field here is its only reference.
   */
  private View boundResetView;

  private View boundRecordView;

  private View boundConfirmView;

  private View boundPlayView;

  private View boundVoiceView;

  private View boundDeleteView;

  @UiThread
  public ReleaseSoundActivity_ViewBinding(ReleaseSoundActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSoundActivity_ViewBinding(final ReleaseSoundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.release_sound_edt_content, "field 'edtContent'", EditText.class);
    target.tvStartNumber = Utils.findRequiredViewAsType(source, R.id.release_sound_tv_start_number, "field 'tvStartNumber'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.release_sound_tv_duration, "field 'tvDuration'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the click listener share the same instance.
    view = Utils.findRequiredView(source, R.id.release_sound_img_reset, "field 'imgReset' and method 'onViewClicked'");
    target.imgReset = Utils.castView(view, R.id.release_sound_img_reset, "field 'imgReset'", ImageView.class);
    boundResetView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once. The handler tells the
    // buttons apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_sound_img_record, "field 'imgRecord' and method 'onViewClicked'");
    target.imgRecord = Utils.castView(view, R.id.release_sound_img_record, "field 'imgRecord'", ImageView.class);
    boundRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cProgress = Utils.findRequiredViewAsType(source, R.id.release_sound_progress, "field 'cProgress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.release_sound_img_confirm, "field 'imgConfirm' and method 'onViewClicked'");
    target.imgConfirm = Utils.castView(view, R.id.release_sound_img_confirm, "field 'imgConfirm'", ImageView.class);
    boundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.release_sound_tv_note, "field 'tvNote'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.release_sound_ll_voice, "field 'llVoice'", LinearLayout.class);
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.release_sound_tfl_label, "field 'tflLabel'", TagFlowLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.release_sound_rl_record, "field 'rlRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.release_sound_img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.release_sound_img_play, "field 'imgPlay'", ImageView.class);
    boundPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.release_sound_tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_sound_img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = Utils.castView(view, R.id.release_sound_img_voice, "field 'imgVoice'", ImageView.class);
    boundVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.release_sound_tv_voice, "field 'tvVoice'", TextView.class);
    // The delete view binds only a click and sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.release_sound_img_delete, "method 'onViewClicked'");
    boundDeleteView = view;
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
    ReleaseSoundActivity target = this.target;
    // A second unbind call fails here instead of doing nothing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call stops at the check above.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity lives, and any later use
    // of them fails at once with a NullPointerException.
    target.edtContent = null;
    target.tvStartNumber = null;
    target.tvDuration = null;
    target.imgReset = null;
    target.imgRecord = null;
    target.cProgress = null;
    target.imgConfirm = null;
    target.tvNote = null;
    target.llVoice = null;
    target.tflLabel = null;
    target.rlRecord = null;
    target.imgPlay = null;
    target.tvVoiceLength = null;
    target.imgVoice = null;
    target.tvVoice = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the target
    // activity, so views that outlive the activity don't keep it reachable.
    boundResetView.setOnClickListener(null);
    boundResetView = null;
    boundRecordView.setOnClickListener(null);
    boundRecordView = null;
    boundConfirmView.setOnClickListener(null);
    boundConfirmView = null;
    boundPlayView.setOnClickListener(null);
    boundPlayView = null;
    boundVoiceView.setOnClickListener(null);
    boundVoiceView = null;
    boundDeleteView.setOnClickListener(null);
    boundDeleteView = null;
  }
}
