/*
 * Binds VoiceIntroductionActivity's views by id: a WaveMp3Recorder, two text views and three image
 * buttons. Each button gets a debouncing click listener that forwards to the activity's
 * onViewClicked, so one handler sorts the clicks by view id. The one-argument constructor takes
 * the window's decor view as the source. unbind clears all six fields and removes the three
 * listeners, and it may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.WaveMp3Recorder;

public class VoiceIntroductionActivity_ViewBinding implements Unbinder {
  private VoiceIntroductionActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View imgDeleteView;

  private View imgMicrophoneView;

  private View imgConfirmView;

  @UiThread
  public VoiceIntroductionActivity_ViewBinding(VoiceIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceIntroductionActivity_ViewBinding(final VoiceIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type. The
    // quoted field name appears in that error.
    target.waveLine = Utils.findRequiredViewAsType(source, R.id.voice_introduction_wave_line, "field 'waveLine'", WaveMp3Recorder.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.voice_introduction_tv_duration, "field 'tvDuration'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.voice_introduction_tv_status, "field 'tvStatus'", TextView.class);
    // findRequiredView returns a plain View. castView then checks it and assigns the typed field,
    // and the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.voice_introduction_img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.voice_introduction_img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Rapid repeat taps on delete, microphone or confirm are dropped by the debouncing listener
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_introduction_img_microphone, "field 'imgMicrophone' and method 'onViewClicked'");
    target.imgMicrophone = Utils.castView(view, R.id.voice_introduction_img_microphone, "field 'imgMicrophone'", ImageView.class);
    imgMicrophoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_introduction_img_confirm, "field 'imgConfirm' and method 'onViewClicked'");
    target.imgConfirm = Utils.castView(view, R.id.voice_introduction_img_confirm, "field 'imgConfirm'", ImageView.class);
    imgConfirmView = view;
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
    VoiceIntroductionActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLine = null;
    target.tvDuration = null;
    target.tvStatus = null;
    target.imgDelete = null;
    target.imgMicrophone = null;
    target.imgConfirm = null;

    // Listeners are removed after the fields are cleared. Each saved view reference is then
    // dropped.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgMicrophoneView.setOnClickListener(null);
    imgMicrophoneView = null;
    imgConfirmView.setOnClickListener(null);
    imgConfirmView = null;
  }
}
