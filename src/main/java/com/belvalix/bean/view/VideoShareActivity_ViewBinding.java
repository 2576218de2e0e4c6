/*
 * Binds VideoShareActivity's two text fields by id, using the window's decor view unless a source
 * is given. It sets no listeners, since the submit handler is attached in the activity itself.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class VideoShareActivity_ViewBinding implements Unbinder {
  private VideoShareActivity target;

  @UiThread
  public VideoShareActivity_ViewBinding(VideoShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShareActivity_ViewBinding(VideoShareActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.video_share_edt_content, "field 'edtContent'", EditText.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.video_share_edt_title, "field 'edtTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShareActivity target = this.target;
    // unbind may run once. After that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.edtTitle = null;
  }
}
