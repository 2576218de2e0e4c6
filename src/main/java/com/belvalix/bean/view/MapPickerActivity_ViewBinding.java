/*
 * Looks up ten views by resource id, either in the activity's window or in a given root view, and
 * stores each one in a field of MapPickerActivity. It clears those fields again when unbind is
 * called. Each lookup goes through ButterKnife's required-view helper, so a missing id or a view
 * of the wrong type fails while the binding is being built rather than later, when the field is
 * first used.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belvalix.bean.R;

public class MapPickerActivity_ViewBinding implements Unbinder {
  private MapPickerActivity target;

  @UiThread
  public MapPickerActivity_ViewBinding(MapPickerActivity target) {
    // The decor view is the search root, so this constructor must run after the activity has set
    // its content view, or the required lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPickerActivity_ViewBinding(MapPickerActivity target, View source) {
    this.target = target;

    target.bMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bMapView'", MapView.class);
    target.defineMyLocation = Utils.findRequiredViewAsType(source, R.id.define_my_location, "field 'defineMyLocation'", ImageButton.class);
    target.bMapCenterIcon = Utils.findRequiredViewAsType(source, R.id.bmap_center_icon, "field 'bMapCenterIcon'", ImageView.class);
    target.mapHolder = Utils.findRequiredViewAsType(source, R.id.mapholder, "field 'mapHolder'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.listNearbyHolder = Utils.findRequiredViewAsType(source, R.id.listNearbyHolder, "field 'listNearbyHolder'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPickerActivity target = this.target;
    // Copying target to a local and then nulling the field makes unbind one-shot: a second call
    // sees null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds the views once the binding is
    // released.
    target.bMapView = null;
    target.defineMyLocation = null;
    target.bMapCenterIcon = null;
    target.mapHolder = null;
    target.loading = null;
    target.status = null;
    target.list = null;
    target.listNearbyHolder = null;
    target.container = null;
    target.root = null;
  }
}
