/*
 * Binds the activity's four view fields and routes clicks on the image and its surrounding layout
 * to onViewClicked; unbind clears the fields and both listeners again.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class UploadLifePhotosActivity_ViewBinding implements Unbinder {
    private UploadLifePhotosActivity target;

    private View imgPublicClickView;
    private View llImagePublicClickView;

    /**
     * Uses the window's decor view as the root under which the bound ids are looked up.
     */
    @UiThread
    public UploadLifePhotosActivity_ViewBinding(UploadLifePhotosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadLifePhotosActivity_ViewBinding(final UploadLifePhotosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.upload_photos_img_public, "field 'imgPublic' and method 'onViewClicked'");
        target.imgPublic = Utils.castView(view, R.id.upload_photos_img_public, "field 'imgPublic'", ImageView.class);
        imgPublicClickView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on a handled one, so a
        // quick double tap does not open the picker dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
});
        target.lvsPublic = Utils.findRequiredViewAsType(source, R.id.upload_photos_lvs_public, "field 'lvsPublic'", ListViewForScrollView.class);
        target.psvPublic = Utils.findRequiredViewAsType(source, R.id.upload_photos_psv_public, "field 'psvPublic'", PullToRefreshScrollView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.upload_photos_tv_empty, "field 'tvEmpty'", TextView.class);
        // The surrounding layout has no field of its own; only its click listener is set, and the
        // view is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.upload_photos_ll_image_public, "method 'onViewClicked'");
        llImagePublicClickView = view;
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
        UploadLifePhotosActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgPublic = null;
        target.lvsPublic = null;
        target.psvPublic = null;
        target.tvEmpty = null;

        // Listeners are removed from the kept views so they no longer call into the activity.
        imgPublicClickView.setOnClickListener(null);
        imgPublicClickView = null;
        llImagePublicClickView.setOnClickListener(null);
        llImagePublicClickView = null;
    }
}
