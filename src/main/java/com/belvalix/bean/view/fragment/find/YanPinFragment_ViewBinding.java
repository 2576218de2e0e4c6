/*
 * Binds YanPinFragment's pull-to-refresh list and floating release button from the inflated layout
 * by id, and throws if either view is missing or of the wrong type. unbind nulls both fields and
 * clears the stored target, and calling it a second time throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;

public class YanPinFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private YanPinFragment target;

    @UiThread
    public YanPinFragment_ViewBinding(YanPinFragment target, View source) {
        this.target = target;

        target.plvMoments = Utils.findRequiredViewAsType(source, R.id.yan_pin_plv_moments, "field 'plvMoments'", PullToRefreshListView.class);
        target.imgRelease = Utils.findRequiredViewAsType(source, R.id.yan_pin_img_release, "field 'imgRelease'", DragFloatActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YanPinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plvMoments = null;
        target.imgRelease = null;
    }
}
