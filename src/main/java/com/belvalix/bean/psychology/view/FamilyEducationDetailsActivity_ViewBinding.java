/*
 * Binds the family-education detail activity's widgets and two click handlers to views found under
 * a root view, and releases them again in unbind. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target activity. The connect and attention
 * rows forward their clicks to target.onViewClicked through a debouncing listener. Both rows are
 * also kept in fields, so unbind can detach those listeners after it nulls the widget fields.
 * unbind works only once; a second call throws.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyEducationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private FamilyEducationDetailsActivity target;

    /**
     * The connect row, remembered only so unbind can remove the listener set on it.
     */
    private View view7f090675;
    private View view7f09065f;

    @UiThread
    public FamilyEducationDetailsActivity_ViewBinding(FamilyEducationDetailsActivity target) {
        // The window's decor view is the root of the whole window, so any id inflated into the
        // activity's content can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyEducationDetailsActivity_ViewBinding(final FamilyEducationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change fails here at bind time rather
        // than later.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_name, "field 'tvName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_gender, "field 'tvGender'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_education, "field 'tvEducation'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_city, "field 'tvCity'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_major, "field 'tvMajor'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_school, "field 'tvSchool'", TextView.class);
        target.gvsTeachingSubjects = Utils.findRequiredViewAsType(source, R.id.family_education_details_gvs_teaching_subjects, "field 'gvsTeachingSubjects'", GridViewForScrollView.class);
        target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.family_education_details_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_attention, "field 'tvAttention'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.family_education_details_tv_age, "field 'tvAge'", TextView.class);
        target.cimgHead = Utils.findRequiredViewAsType(source, R.id.family_education_cimg_head, "field 'cimgHead'", CircleImageView.class);
        // The connect row needs both a field and a click handler, so it is first found untyped,
        // then cast for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.family_education_details_ll_connect, "field 'llConnect' and method 'onViewClicked'");
        target.llConnect = Utils.castView(view, R.id.family_education_details_ll_connect, "field 'llConnect'", LinearLayout.class);
        view7f090675 = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The attention row only has a handler and no field, so nothing is cast and only the view
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.family_education_details_ll_attention, "method 'onViewClicked'");
        view7f09065f = view;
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
        FamilyEducationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.tvName = null;
        target.tvGender = null;
        target.tvEducation = null;
        target.tvCity = null;
        target.tvMajor = null;
        target.tvSchool = null;
        target.gvsTeachingSubjects = null;
        target.gvsPhoto = null;
        target.tvIntroduce = null;
        target.tvAttention = null;
        target.tvAge = null;
        target.cimgHead = null;
        target.llConnect = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // no longer hold the activity.
        view7f090675.setOnClickListener(null);
        view7f090675 = null;
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;
    }
}
