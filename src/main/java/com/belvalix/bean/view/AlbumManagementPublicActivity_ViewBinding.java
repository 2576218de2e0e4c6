/*
 * Attaches the three views that the activity marks with @BindView. The constructor looks up each
 * id under the source view, checks its type and stores it in the activity's field; unbind clears
 * those fields again. Binding to the activity alone uses its window's decor view as the source. A
 * second unbind throws, because the first call sets target to null.
 */
package com.belvalix.bean.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

public class AlbumManagementPublicActivity_ViewBinding implements Unbinder {
  private AlbumManagementPublicActivity target;

  @UiThread
  public AlbumManagementPublicActivity_ViewBinding(AlbumManagementPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumManagementPublicActivity_ViewBinding(AlbumManagementPublicActivity target,
      View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.album_management_public_edt_content, "field 'edtContent'", EditText.class);
    target.tvStartNumber = Utils.findRequiredViewAsType(source, R.id.album_management_public_tv_start_number, "field 'tvStartNumber'", TextView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.album_management_public_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumManagementPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvStartNumber = null;
    target.gvsPhoto = null;
  }
}
