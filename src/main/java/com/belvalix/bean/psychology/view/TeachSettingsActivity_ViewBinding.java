/*
 * Binds the activity's course RecyclerView by id and clears it again on unbind. The one-argument
 * constructor searches from the window's decor view. unbind works once: it clears target first, so
 * a second call throws.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class TeachSettingsActivity_ViewBinding implements Unbinder {
    private TeachSettingsActivity target;

    @UiThread
    public TeachSettingsActivity_ViewBinding(TeachSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachSettingsActivity_ViewBinding(TeachSettingsActivity target, View source) {
        this.target = target;

        // Finds teach_settings_lv_course under source and casts it to RecyclerView; the quoted
        // field description appears in the error when the view is missing.
        target.lvCourse = Utils.findRequiredViewAsType(source, R.id.teach_settings_lv_course, "field 'lvCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes any later unbind fail with the exception above.
        this.target = null;

        target.lvCourse = null;
    }
}
