/*
 * Connects the fragment's list field to its layout view when bound and sets the field back to null
 * on unbind.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class PsychologyAttentionFragment_ViewBinding implements Unbinder {
    private PsychologyAttentionFragment target;

    @UiThread
    public PsychologyAttentionFragment_ViewBinding(PsychologyAttentionFragment target, View source) {
        this.target = target;

        // Looks the view up by id inside source and casts it to the list type.
        target.lvAttention = Utils.findRequiredViewAsType(source, R.id.psychology_lv_attention, "field 'lvAttention'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsychologyAttentionFragment target = this.target;
        // A second unbind fails rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAttention = null;
    }
}
