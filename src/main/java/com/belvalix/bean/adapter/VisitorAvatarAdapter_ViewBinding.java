/*
 * Attaches VisitorAvatarAdapter's head, corner icon and count views to the cell passed as source,
 * and clears them again on unbind, which may run once per binding. A new binding is built on every
 * ButterKnife.bind in setDate, so the fields point at the cell drawn last.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitorAvatarAdapter_ViewBinding implements Unbinder {
    private VisitorAvatarAdapter target;

    @UiThread
    public VisitorAvatarAdapter_ViewBinding(VisitorAvatarAdapter target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException naming the quoted field.
        target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_visitor_avatar_img_head, "field 'cimgHead'", CircleImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_visitor_avatar_img_icon, "field 'imgIcon'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_visitor_avatar_tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorAvatarAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        target.cimgHead = null;
        target.imgIcon = null;
        target.tvNum = null;
    }
}
