/*
 * Connects PersonalDataActivity to its layout: it looks up 31 of the activity's view fields by
 * resource id, and attaches a click listener to 33 views. Every listener calls the same
 * target.onViewClicked, so that method must tell the clicked views apart by the View it receives.
 * The constructor must run once, after the activity's layout exists. unbind must run at most once,
 * later, to detach every listener and null every field it set. The fields of this class keep the
 * clickable views, because unbind needs them to remove the listeners.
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

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released, which is how a second unbind call is detected.
     */
    private PersonalDataActivity target;

    /**
     * One field per view that got a click listener, 33 in all, including the head image and
     * nickname views that are also stored on the activity. They are kept only so unbind can call
     * setOnClickListener(null) on each; none of them is read anywhere else here.
     */
    private View viewImgHead;
    private View viewTvNickname;
    private View viewLlNickname;
    private View viewLlHead;
    private View viewTvHead;
    private View viewLlImage1;
    private View viewLlImage2;
    private View viewLlImage3;
    private View viewTvEdit;
    private View viewLlPlace;
    private View viewLlIncome;
    private View viewLlHeight;
    private View viewLlWeight;
    private View viewLlEducation;
    private View viewLlIndustry;
    private View viewLlHousing;
    private View viewLlCar;
    private View viewLlRegisteredResidence;
    private View viewLlNativePlace;
    private View viewLlNation;
    private View viewLlUniversity;
    private View viewLlCompany;
    private View viewLlPosition;
    private View viewLlMarried;
    private View viewLlChildren;
    private View viewLlBloodType;
    private View viewLlMakingFriendsAge;
    private View viewLlMakingFriendsPlace;
    private View viewLlMakingFriendsIncome;
    private View viewLlMakingFriendsRegisteredResidence;
    private View viewLlMakingFriendsHeight;
    private View viewLlMakingFriendsWeight;
    private View viewLlMakingFriendsEducation;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be found. The activity's content must already be set before this runs,
        // because every lookup below is a required one and fails if its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        // The two-argument form lets a caller choose the root to search; the activity itself is
        // still the object whose fields are written and whose onViewClicked is called.
        this.target = target;

        // Reused for each clickable view so one local can carry it from lookup to cast, to field,
        // to listener.
        View view;
        // Each findRequiredViewAsType call finds the id under source and casts it to the given
        // class. It throws an IllegalStateException when the id is not found or the view has
        // another type, and the quoted text names the field in that error. So a layout edit that
        // drops or retypes one of these views fails here, at bind time, not later at first use.
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_des, "field 'tvDes'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_age, "field 'tvAge'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_place, "field 'tvPlace'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_income, "field 'tvIncome'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_weight, "field 'tvWeight'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_education, "field 'tvEducation'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvHousing = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_housing, "field 'tvHousing'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_car, "field 'tvCar'", TextView.class);
        target.tvRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_registered_residence, "field 'tvRegisteredResidence'", TextView.class);
        target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_native_place, "field 'tvNativePlace'", TextView.class);
        target.tvNation = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_nation, "field 'tvNation'", TextView.class);
        target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_university, "field 'tvUniversity'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_company, "field 'tvCompany'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_position, "field 'tvPosition'", TextView.class);
        target.tvMarried = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_married, "field 'tvMarried'", TextView.class);
        target.tvChildren = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_children, "field 'tvChildren'", TextView.class);
        target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_blood_type, "field 'tvBloodType'", TextView.class);
        target.tvMakingFriendsAge = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_age, "field 'tvMakingFriendsAge'", TextView.class);
        target.tvMakingFriendsPlace = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_place, "field 'tvMakingFriendsPlace'", TextView.class);
        target.tvMakingFriendsIncome = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_income, "field 'tvMakingFriendsIncome'", TextView.class);
        target.tvMakingFriendsHeight = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_height, "field 'tvMakingFriendsHeight'", TextView.class);
        target.tvMakingFriendsWeight = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_weight, "field 'tvMakingFriendsWeight'", TextView.class);
        target.tvMakingFriendsEducation = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_education, "field 'tvMakingFriendsEducation'", TextView.class);
        // Bound after the education field, although its row's click listener is attached before
        // the height row below; the order of these lookups has no effect on the result.
        target.tvMakingFriendsRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_making_friends_registered_residence, "field 'tvMakingFriendsRegisteredResidence'", TextView.class);
        // The three image views are only stored; their clicks, if any, come through the image1 to
        // image3 rows bound further down.
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.personal_data_img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.personal_data_img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.personal_data_img_three, "field 'imgThree'", ImageView.class);
        // This view is both a field and a click target, so it is found once with findRequiredView
        // and then cast separately. The quoted text names both uses, so a failed lookup reports
        // the field and the method together.
        view = Utils.findRequiredView(source, R.id.personal_data_cimg_head, "field 'imgHead' and method 'onViewClicked'");
        // castView throws if the view under personal_data_cimg_head is not a CircleImageView,
        // which keeps the field's declared type true.
        target.imgHead = Utils.castView(view, R.id.personal_data_cimg_head, "field 'imgHead'", CircleImageView.class);
        viewImgHead = view;
        // DebouncingOnClickListener routes the tap to doClick, but drops a click that arrives
        // before the main thread has re-enabled clicking after an earlier one. So two quick taps,
        // even on two different rows here, lead to one onViewClicked call, not two. The anonymous
        // class captures the final target parameter, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the head image: the nickname text view is stored on the activity and
        // also forwards its clicks.
        view = Utils.findRequiredView(source, R.id.personal_data_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.personal_data_tv_nickname, "field 'tvNickname'", TextView.class);
        viewTvNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on each view is looked up only to receive a listener; nothing is written to
        // the activity. The lookup is still required, so a missing id throws just as a missing
        // field would.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_nickname, "method 'onViewClicked'");
        viewLlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The head row and the head text below both forward to onViewClicked, as does the head
        // image above. Three views can therefore lead to the same handler, told apart only by the
        // View passed in.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_head, "method 'onViewClicked'");
        viewLlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_tv_head, "method 'onViewClicked'");
        viewTvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three image rows are wired one by one, each with its own listener instance and its
        // own stored view for unbind.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_image1, "method 'onViewClicked'");
        viewLlImage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_image2, "method 'onViewClicked'");
        viewLlImage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_image3, "method 'onViewClicked'");
        viewLlImage3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The edit view has no field on the activity; its only link to the activity is this
        // listener.
        view = Utils.findRequiredView(source, R.id.personal_data_tv_edit, "method 'onViewClicked'");
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Example: a tap on the view with id personal_data_ll_place reaches this listener, which
        // calls target.onViewClicked with that same view, so a branch on v.getId() equal to
        // R.id.personal_data_ll_place picks the place case.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_place, "method 'onViewClicked'");
        viewLlPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_income, "method 'onViewClicked'");
        viewLlIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_height, "method 'onViewClicked'");
        viewLlHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_weight, "method 'onViewClicked'");
        viewLlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_education, "method 'onViewClicked'");
        viewLlEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_industry, "method 'onViewClicked'");
        viewLlIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_housing, "method 'onViewClicked'");
        viewLlHousing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_car, "method 'onViewClicked'");
        viewLlCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_registered_residence, "method 'onViewClicked'");
        viewLlRegisteredResidence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_native_place, "method 'onViewClicked'");
        viewLlNativePlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_nation, "method 'onViewClicked'");
        viewLlNation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_university, "method 'onViewClicked'");
        viewLlUniversity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_company, "method 'onViewClicked'");
        viewLlCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_position, "method 'onViewClicked'");
        viewLlPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_married, "method 'onViewClicked'");
        viewLlMarried = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_children, "method 'onViewClicked'");
        viewLlChildren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_blood_type, "method 'onViewClicked'");
        viewLlBloodType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The partner-preference rows follow the same pattern as the profile rows above, each with
        // its own stored view.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_age, "method 'onViewClicked'");
        viewLlMakingFriendsAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_place, "method 'onViewClicked'");
        viewLlMakingFriendsPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_income, "method 'onViewClicked'");
        viewLlMakingFriendsIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Its listener is attached before the height and weight rows, though its text field was
        // bound after education above; the two lists do not follow the same order.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_registered_residence, "method 'onViewClicked'");
        viewLlMakingFriendsRegisteredResidence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_height, "method 'onViewClicked'");
        viewLlMakingFriendsHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_weight, "method 'onViewClicked'");
        viewLlMakingFriendsWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last listener; once the constructor returns, all 33 click views are wired and all 31
        // activity fields are set.
        view = Utils.findRequiredView(source, R.id.personal_data_ll_making_friends_education, "method 'onViewClicked'");
        viewLlMakingFriendsEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, so the activity's fields and
     * the listeners are still released. It runs on the UI thread like the constructor, since it
     * touches views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local first so it can be cleared at once, while the fields
        // below are still reached through the local.
        PersonalDataActivity target = this.target;
        // A second unbind finds the field already null and throws, which is preferable to a
        // NullPointerException partway through the calls on the view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so even if a later line throws, a retry reports the
        // bindings as released and does not run twice.
        this.target = null;

        // Nulls exactly the 31 activity fields the constructor set, 29 found by type plus the head
        // image and nickname. Code in the activity that reads any of them after unbind gets null.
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
        target.tvBloodType = null;
        target.tvMakingFriendsAge = null;
        target.tvMakingFriendsPlace = null;
        target.tvMakingFriendsIncome = null;
        target.tvMakingFriendsHeight = null;
        target.tvMakingFriendsWeight = null;
        target.tvMakingFriendsEducation = null;
        target.tvMakingFriendsRegisteredResidence = null;
        // The image views are cleared like the text views; only the field is dropped, the view
        // itself is not changed.
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.imgHead = null;
        target.tvNickname = null;

        // Each listener holds the activity through its captured target, so removing it from the
        // view breaks that link even if the view outlives the activity. The field is then nulled
        // so this object stops holding the view as well.
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;
        viewTvNickname.setOnClickListener(null);
        viewTvNickname = null;
        viewLlNickname.setOnClickListener(null);
        viewLlNickname = null;
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewTvHead.setOnClickListener(null);
        viewTvHead = null;
        viewLlImage1.setOnClickListener(null);
        viewLlImage1 = null;
        viewLlImage2.setOnClickListener(null);
        viewLlImage2 = null;
        viewLlImage3.setOnClickListener(null);
        viewLlImage3 = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewLlPlace.setOnClickListener(null);
        viewLlPlace = null;
        viewLlIncome.setOnClickListener(null);
        viewLlIncome = null;
        viewLlHeight.setOnClickListener(null);
        viewLlHeight = null;
        viewLlWeight.setOnClickListener(null);
        viewLlWeight = null;
        viewLlEducation.setOnClickListener(null);
        viewLlEducation = null;
        viewLlIndustry.setOnClickListener(null);
        viewLlIndustry = null;
        viewLlHousing.setOnClickListener(null);
        viewLlHousing = null;
        viewLlCar.setOnClickListener(null);
        viewLlCar = null;
        viewLlRegisteredResidence.setOnClickListener(null);
        viewLlRegisteredResidence = null;
        viewLlNativePlace.setOnClickListener(null);
        viewLlNativePlace = null;
        viewLlNation.setOnClickListener(null);
        viewLlNation = null;
        viewLlUniversity.setOnClickListener(null);
        viewLlUniversity = null;
        viewLlCompany.setOnClickListener(null);
        viewLlCompany = null;
        viewLlPosition.setOnClickListener(null);
        viewLlPosition = null;
        viewLlMarried.setOnClickListener(null);
        viewLlMarried = null;
        viewLlChildren.setOnClickListener(null);
        viewLlChildren = null;
        viewLlBloodType.setOnClickListener(null);
        viewLlBloodType = null;
        viewLlMakingFriendsAge.setOnClickListener(null);
        viewLlMakingFriendsAge = null;
        viewLlMakingFriendsPlace.setOnClickListener(null);
        viewLlMakingFriendsPlace = null;
        viewLlMakingFriendsIncome.setOnClickListener(null);
        viewLlMakingFriendsIncome = null;
        viewLlMakingFriendsRegisteredResidence.setOnClickListener(null);
        viewLlMakingFriendsRegisteredResidence = null;
        viewLlMakingFriendsHeight.setOnClickListener(null);
        viewLlMakingFriendsHeight = null;
        viewLlMakingFriendsWeight.setOnClickListener(null);
        viewLlMakingFriendsWeight = null;
        // Last pair; after this line no reference remains between this object, the listed views
        // and the activity.
        viewLlMakingFriendsEducation.setOnClickListener(null);
        viewLlMakingFriendsEducation = null;
    }
}
