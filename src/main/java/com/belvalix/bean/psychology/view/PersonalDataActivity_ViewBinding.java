/*
 * Connects PersonalDataActivity's view fields to the views in its layout and routes taps on the
 * editable rows to one handler. The constructor looks up every field and every id in CLICKS under
 * the given root. It gives each clickable view a debounced listener that passes the tapped view to
 * target.onViewClicked, which tells the rows apart by id. clickViews keeps those views in CLICKS
 * order. unbind clears the fields and listeners and may run only once; a second call throws.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.belvalix.bean.R;

/**
 * Binds the profile's labels, head and certificate grid; the editable rows all go to onViewClicked.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Fifteen ids. The head image and most of the labels appear both here and among the fields, so
   * those views are filled in and tappable at the same time.
   */
  private static final int[] CLICKS = {
      R.id.personal_data_tv_link_weChat, R.id.personal_data_ll_describe, R.id.personal_data_tv_qualification_category,
      R.id.personal_data_tv_nickname, R.id.personal_data_tv_major, R.id.personal_data_tv_link_qq,
      R.id.personal_data_tv_link_phone, R.id.personal_data_tv_education, R.id.personal_data_tv_university,
      R.id.personal_data_tv_describe, R.id.personal_data_tv_city, R.id.personal_data_cimg_head,
      R.id.personal_data_ll_head, R.id.personal_data_ll_occupation_motto, R.id.personal_data_tv_occupation_motto};

  private PersonalDataActivity target;

  /**
   * Holds the view found for CLICKS[i] at index i, so unbind detaches exactly the listeners set
   * here.
   */
  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or its view has another type. A layout change that drops one of
    // these ids therefore fails here, at bind time.
    target.cImgHead = Utils.findRequiredViewAsType(source, R.id.personal_data_cimg_head, "field 'cImgHead'", CircleImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    target.tvLinkQq = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_link_qq, "field 'tvLinkQq'", TextView.class);
    target.tvLinkWeChat = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_link_weChat, "field 'tvLinkWeChat'", TextView.class);
    target.tvQualificationCategory = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_qualification_category, "field 'tvQualificationCategory'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_major, "field 'tvMajor'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_next, "field 'tvNext'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_city, "field 'tvCity'", TextView.class);
    target.tvOccupationMotto = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_occupation_motto, "field 'tvOccupationMotto'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.personal_data_recycle_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_university, "field 'tvUniversity'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_education, "field 'tvEducation'", TextView.class);
    // Each listener is a DebouncingOnClickListener, which ignores taps that follow one another too
    // quickly, so a double tap on a row is handled once.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before the fields, so a second unbind hits the null check
    // and throws instead of running twice.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cImgHead = null;
    target.tvDescribe = null;
    target.tvLinkPhone = null;
    target.tvLinkQq = null;
    target.tvLinkWeChat = null;
    target.tvQualificationCategory = null;
    target.tvNickname = null;
    target.tvMajor = null;
    target.tvNext = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvOccupationMotto = null;
    target.recyclerPhoto = null;
    target.tvUniversity = null;
    target.tvEducation = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
