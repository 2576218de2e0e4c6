/*
 * Fills a screen object's view fields by looking up each required view by its resource id under
 * one root view, and releases those references again on request. Construction does all the lookups
 * at once, writing straight into the target's fields, so the target must declare each field as a
 * TextView or LinearLayout visible from this package. The single-argument constructor uses the
 * target's window decor view as that root. A later unbind() nulls the same fields and detaches the
 * binding, and it may run only once per instance.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

/**
 * Holds one target from construction until unbind(); the unbind path reads this field to tell
 * whether the binding is still live.
 */
public class AllUserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and a second unbind() sees that and throws.
   */
  private AllUserInformationActivity target;

  /**
   * Construct on the UI thread, after the activity's content view is set, or the id lookups below
   * fail.
   */
  @UiThread
  public AllUserInformationActivity_ViewBinding(AllUserInformationActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllUserInformationActivity_ViewBinding(AllUserInformationActivity target, View source) {
    // Stored first so unbind() can reach the same target later; the lookups below use only the
    // source argument, not this field.
    this.target = target;

    // Each lookup searches the source tree for the id and casts the result to the given class. A
    // missing view or a wrong type makes the library throw IllegalStateException, and the quoted
    // text names the field in that message. So one absent id in the layout makes construction
    // fail, and fields assigned before that point stay set.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_des, "field 'tvDes'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_age, "field 'tvAge'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_place, "field 'tvPlace'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_income, "field 'tvIncome'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_weight, "field 'tvWeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_education, "field 'tvEducation'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_housing, "field 'tvHousing'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_car, "field 'tvCar'", TextView.class);
    // Ids follow the pattern all_user_information_tv_<suffix>; renaming a layout id requires
    // changing the matching line here, or the lookup fails when the screen opens.
    target.tvRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_registered_residence, "field 'tvRegisteredResidence'", TextView.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_native_place, "field 'tvNativePlace'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_nation, "field 'tvNation'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_university, "field 'tvUniversity'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_position, "field 'tvPosition'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_married, "field 'tvMarried'", TextView.class);
    target.tvChildren = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_children, "field 'tvChildren'", TextView.class);
    target.tvZodiac = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_zodiac, "field 'tvZodiac'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_blood_type, "field 'tvBloodType'", TextView.class);
    // The tvMakingFriends* group resolves its own ids, separate from the plain fields above such
    // as tvAge, so the layout must contain both views for each attribute.
    target.tvMakingFriendsAge = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_age, "field 'tvMakingFriendsAge'", TextView.class);
    target.tvMakingFriendsPlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_place, "field 'tvMakingFriendsPlace'", TextView.class);
    target.tvMakingFriendsIncome = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_income, "field 'tvMakingFriendsIncome'", TextView.class);
    target.tvMakingFriendsHeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_height, "field 'tvMakingFriendsHeight'", TextView.class);
    target.tvMakingFriendsWeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_weight, "field 'tvMakingFriendsWeight'", TextView.class);
    target.tvMakingFriendsEducation = Utils.findRequiredViewAsType(source, R.id.all_user_information_tv_making_friends_education, "field 'tvMakingFriendsEducation'", TextView.class);
    // The LinearLayout fields use ll_ ids with the same suffixes as the TextView fields; each is
    // type-checked as LinearLayout, so turning one of these containers into another view type
    // breaks binding.
    target.llDes = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_des, "field 'llDes'", LinearLayout.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_age, "field 'llAge'", LinearLayout.class);
    target.llPlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_place, "field 'llPlace'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_income, "field 'llIncome'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_height, "field 'llHeight'", LinearLayout.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_weight, "field 'llWeight'", LinearLayout.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_education, "field 'llEducation'", LinearLayout.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.llHousing = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_housing, "field 'llHousing'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_car, "field 'llCar'", LinearLayout.class);
    target.llRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_registered_residence, "field 'llRegisteredResidence'", LinearLayout.class);
    target.llNativePlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_native_place, "field 'llNativePlace'", LinearLayout.class);
    target.llNation = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_nation, "field 'llNation'", LinearLayout.class);
    target.llUniversity = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_university, "field 'llUniversity'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_company, "field 'llCompany'", LinearLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_position, "field 'llPosition'", LinearLayout.class);
    target.llMarried = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_married, "field 'llMarried'", LinearLayout.class);
    target.llChildren = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_children, "field 'llChildren'", LinearLayout.class);
    target.llZodiac = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_zodiac, "field 'llZodiac'", LinearLayout.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_constellation, "field 'llConstellation'", LinearLayout.class);
    target.llBloodType = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_blood_type, "field 'llBloodType'", LinearLayout.class);
    // The order of the lookups carries no meaning, since each assignment stands alone; it only
    // decides which missing id is reported first.
    target.llMakingFriendsAge = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_age, "field 'llMakingFriendsAge'", LinearLayout.class);
    target.llMakingFriendsPlace = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_place, "field 'llMakingFriendsPlace'", LinearLayout.class);
    target.llMakingFriendsIncome = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_income, "field 'llMakingFriendsIncome'", LinearLayout.class);
    target.llMakingFriendsHeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_height, "field 'llMakingFriendsHeight'", LinearLayout.class);
    target.llMakingFriendsWeight = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_weight, "field 'llMakingFriendsWeight'", LinearLayout.class);
    // Binding ends with this last field; adding a new bound field means adding a lookup here and a
    // matching null assignment in unbind().
    target.llMakingFriendsEducation = Utils.findRequiredViewAsType(source, R.id.all_user_information_ll_making_friends_education, "field 'llMakingFriendsEducation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled below.
    AllUserInformationActivity target = this.target;
    // Guards against a double unbind: the first call leaves this.target null, so any later call
    // ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding itself keeps no reference to the activity
    // after this call.
    this.target = null;

    // Each bound field is set back to null, so code in the target that touches a view after
    // unbind() gets a NullPointerException rather than a view that has been detached.
    target.tvDes = null;
    target.tvAge = null;
    target.tvPlace = null;
    target.tvIncome = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvEducation = null;
    target.tvIndustry = null;
    target.tvHousing = null;
    target.tvCar = null;
    target.tvRegisteredResidence = null;
    target.tvNativePlace = null;
    target.tvNation = null;
    target.tvUniversity = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvMarried = null;
    target.tvChildren = null;
    target.tvZodiac = null;
    target.tvConstellation = null;
    target.tvBloodType = null;
    // The tvMakingFriends* fields are cleared one by one like the rest; a field left out of this
    // list would keep its view referenced after unbind().
    target.tvMakingFriendsAge = null;
    target.tvMakingFriendsPlace = null;
    target.tvMakingFriendsIncome = null;
    target.tvMakingFriendsHeight = null;
    target.tvMakingFriendsWeight = null;
    target.tvMakingFriendsEducation = null;
    // The LinearLayout references are released in the same way; the views themselves stay in their
    // hierarchy, since only the target's fields change.
    target.llDes = null;
    target.llAge = null;
    target.llPlace = null;
    target.llIncome = null;
    target.llHeight = null;
    target.llWeight = null;
    target.llEducation = null;
    target.llIndustry = null;
    target.llHousing = null;
    target.llCar = null;
    target.llRegisteredResidence = null;
    target.llNativePlace = null;
    target.llNation = null;
    target.llUniversity = null;
    target.llCompany = null;
    target.llPosition = null;
    target.llMarried = null;
    target.llChildren = null;
    target.llZodiac = null;
    target.llConstellation = null;
    target.llBloodType = null;
    target.llMakingFriendsAge = null;
    target.llMakingFriendsPlace = null;
    target.llMakingFriendsIncome = null;
    target.llMakingFriendsHeight = null;
    target.llMakingFriendsWeight = null;
    // After this last reset, every field assigned in the constructor is null again, which keeps
    // the sets of fields bound and released in step.
    target.llMakingFriendsEducation = null;
  }
}
