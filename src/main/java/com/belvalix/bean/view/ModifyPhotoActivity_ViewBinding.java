/*
 * Binds the PhotoView with id modify_photo_preview_image to ModifyPhotoActivity.mPhotoView,
 * searching under the decor view by default, and unbind sets that field back to null. Binding
 * throws when the view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.belvalix.bean.R;

public class ModifyPhotoActivity_ViewBinding implements Unbinder {
  private ModifyPhotoActivity target;

  @UiThread
  public ModifyPhotoActivity_ViewBinding(ModifyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhotoActivity_ViewBinding(ModifyPhotoActivity target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.modify_photo_preview_image, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
