/*
 * Connects a RequiredDataActivity to the views in its layout and routes taps on many of them to
 * one handler. The constructor looks up each view by resource id, stores the needed ones in the
 * activity's fields, and puts a debouncing click listener on each clickable view that calls
 * target.onViewClicked. Each clickable view is also kept in a field here, because several of them
 * have no field on the activity. unbind reverses the work: it nulls the activity's view fields,
 * removes every listener, and can run only once per binding.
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

/**
 * Holds the bound activity plus one reference per clickable view. unbind uses these to detach
 * listeners, since the activity's own fields cover only some of those views.
 */
public class RequiredDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the bindings as already
   * released.
   */
  private RequiredDataActivity target;

  /**
   * Same View object that also goes into target.imgHead. It is kept here because unbind nulls the
   * activity field before it removes the listener.
   */
  private View cimgHeadView;

  private View tvNicknameView;

  /**
   * This and the following ll/tv fields, other than tvNicknameView, belong to views that get a
   * click listener but no field on the activity. This reference is the only handle unbind has to
   * clear them.
   */
  private View llNicknameView;

  private View llHeadView;

  private View tvHeadView;

  private View llImage1View;

  private View llImage2View;

  private View llImage3View;

  private View tvEditView;

  private View llPlaceView;

  private View llIncomeView;

  private View llHeightView;

  private View llWeightView;

  private View llEducationView;

  private View llIndustryView;

  private View llHousingView;

  private View llCarView;

  private View llRegisteredResidenceView;

  private View llNativePlaceView;

  private View llNationView;

  private View llUniversityView;

  private View llCompanyView;

  private View llPositionView;

  private View llMarriedView;

  private View llChildrenView;

  private View llBloodTypeView;

  private View llMakingFriendsAgeView;

  private View llMakingFriendsPlaceView;

  private View llMakingFriendsIncomeView;

  private View llMakingFriendsRegisteredResidenceView;

  private View llMakingFriendsHeightView;

  private View llMakingFriendsWeightView;

  private View llMakingFriendsEducationView;

  /**
   * Binds against the activity's whole window. Call it after the content view is set; otherwise
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public RequiredDataActivity_ViewBinding(RequiredDataActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups and listener setup in one pass, on the UI thread as the annotation requires.
   * A layout missing any of these ids makes construction fail, so no partial binding is ever
   * returned.
   */
  @UiThread
  public RequiredDataActivity_ViewBinding(final RequiredDataActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener. Each value is
    // copied into its own field before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TextView. The quoted text names the field in that error message.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.required_data_tv_des, "field 'tvDes'", TextView.class);
    // From here to the making-friends block, each text view shows one profile attribute. Each one
    // has a matching required_data_ll_* row further down that receives the taps, except for tvDes
    // and tvAge.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.required_data_tv_age, "field 'tvAge'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.required_data_tv_place, "field 'tvPlace'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.required_data_tv_income, "field 'tvIncome'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.required_data_tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.required_data_tv_weight, "field 'tvWeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.required_data_tv_education, "field 'tvEducation'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.required_data_tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.required_data_tv_housing, "field 'tvHousing'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.required_data_tv_car, "field 'tvCar'", TextView.class);
    target.tvRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.required_data_tv_registered_residence, "field 'tvRegisteredResidence'", TextView.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.required_data_tv_native_place, "field 'tvNativePlace'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.required_data_tv_nation, "field 'tvNation'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.required_data_tv_university, "field 'tvUniversity'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.required_data_tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.required_data_tv_position, "field 'tvPosition'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.required_data_tv_married, "field 'tvMarried'", TextView.class);
    target.tvChildren = Utils.findRequiredViewAsType(source, R.id.required_data_tv_children, "field 'tvChildren'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.required_data_tv_blood_type, "field 'tvBloodType'", TextView.class);
    // The tvMakingFriends* group shows the wanted-partner criteria. Each has a clickable
    // required_data_ll_making_friends_* row below that reports to the same handler.
    target.tvMakingFriendsAge = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_age, "field 'tvMakingFriendsAge'", TextView.class);
    target.tvMakingFriendsPlace = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_place, "field 'tvMakingFriendsPlace'", TextView.class);
    target.tvMakingFriendsIncome = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_income, "field 'tvMakingFriendsIncome'", TextView.class);
    target.tvMakingFriendsHeight = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_height, "field 'tvMakingFriendsHeight'", TextView.class);
    target.tvMakingFriendsWeight = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_weight, "field 'tvMakingFriendsWeight'", TextView.class);
    target.tvMakingFriendsEducation = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_education, "field 'tvMakingFriendsEducation'", TextView.class);
    target.tvMakingFriendsRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.required_data_tv_making_friends_registered_residence, "field 'tvMakingFriendsRegisteredResidence'", TextView.class);
    // The three ImageViews are bound only for display. Taps on the image slots are caught by the
    // ll_image1..3 containers bound later.
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.required_data_img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.required_data_img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.required_data_img_three, "field 'imgThree'", ImageView.class);
    // Looked up untyped first so the same View can be both cast into the field and given a
    // listener. The description names both uses so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.required_data_cimg_head, "field 'imgHead' and method 'onViewClicked'");
    // castView throws if the view at this id is not a CircleImageView. A layout change of that
    // view's type therefore surfaces here.
    target.imgHead = Utils.castView(view, R.id.required_data_cimg_head, "field 'imgHead'", CircleImageView.class);
    cimgHeadView = view;
    // DebouncingOnClickListener sends a click through doClick and then ignores further clicks
    // until its reset has run on the main thread. This keeps a double tap from starting the same
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this single handler. The passed view, and so
        // its id, is the only thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    // Both the nickname text and its row container below report clicks. A tap on either reaches
    // onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.required_data_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.required_data_tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field exists for this row, hence the plain findRequiredView and the "method"
    // description. Only the local reference stored next makes the listener removable later.
    view = Utils.findRequiredView(source, R.id.required_data_ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Header row, its text, and the round image each carry their own listener. A tap lands on
    // whichever of them gets the touch.
    view = Utils.findRequiredView(source, R.id.required_data_ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_tv_head, "method 'onViewClicked'");
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers for the three image slots. Their ImageView children were bound above without
    // listeners, so taps reach the handler through these.
    view = Utils.findRequiredView(source, R.id.required_data_ll_image1, "method 'onViewClicked'");
    llImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_image2, "method 'onViewClicked'");
    llImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_image3, "method 'onViewClicked'");
    llImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Edit action, bound only for clicks like the rows around it.
    view = Utils.findRequiredView(source, R.id.required_data_tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start of the profile attribute rows, one per tv* field bound above. Adding a new row needs a
    // layout id, a field here, a listener block, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.required_data_ll_place, "method 'onViewClicked'");
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_income, "method 'onViewClicked'");
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_height, "method 'onViewClicked'");
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_weight, "method 'onViewClicked'");
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_education, "method 'onViewClicked'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_industry, "method 'onViewClicked'");
    llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_housing, "method 'onViewClicked'");
    llHousingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_car, "method 'onViewClicked'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_registered_residence, "method 'onViewClicked'");
    llRegisteredResidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_native_place, "method 'onViewClicked'");
    llNativePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_nation, "method 'onViewClicked'");
    llNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_university, "method 'onViewClicked'");
    llUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_company, "method 'onViewClicked'");
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_position, "method 'onViewClicked'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_married, "method 'onViewClicked'");
    llMarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_children, "method 'onViewClicked'");
    llChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_blood_type, "method 'onViewClicked'");
    llBloodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start of the wanted-partner rows. Each id must exist in the layout, or construction throws
    // like the other required lookups.
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_age, "method 'onViewClicked'");
    llMakingFriendsAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_place, "method 'onViewClicked'");
    llMakingFriendsPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_income, "method 'onViewClicked'");
    llMakingFriendsIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_registered_residence, "method 'onViewClicked'");
    llMakingFriendsRegisteredResidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_height, "method 'onViewClicked'");
    llMakingFriendsHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_weight, "method 'onViewClicked'");
    llMakingFriendsWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener. Once the constructor returns, every clickable view listed in the fields above
    // is wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.required_data_ll_making_friends_education, "method 'onViewClicked'");
    llMakingFriendsEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the nulling below still has the
    // activity to work on.
    RequiredDataActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views whose
    // references were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields the constructor assigned. Using these fields after unbind sees null,
    // not a stale view.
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
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgHead = null;
    target.tvNickname = null;

    // The listener is detached before the reference is dropped. Otherwise the view would keep an
    // anonymous listener whose captured target still reaches the activity.
    cimgHeadView.setOnClickListener(null);
    cimgHeadView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    llImage1View.setOnClickListener(null);
    llImage1View = null;
    llImage2View.setOnClickListener(null);
    llImage2View = null;
    llImage3View.setOnClickListener(null);
    llImage3View = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
    llHousingView.setOnClickListener(null);
    llHousingView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    llRegisteredResidenceView.setOnClickListener(null);
    llRegisteredResidenceView = null;
    llNativePlaceView.setOnClickListener(null);
    llNativePlaceView = null;
    llNationView.setOnClickListener(null);
    llNationView = null;
    llUniversityView.setOnClickListener(null);
    llUniversityView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llMarriedView.setOnClickListener(null);
    llMarriedView = null;
    llChildrenView.setOnClickListener(null);
    llChildrenView = null;
    llBloodTypeView.setOnClickListener(null);
    llBloodTypeView = null;
    // Wanted-partner rows are cleared in the same order in which they were bound. Each pair of
    // lines mirrors one listener block in the constructor.
    llMakingFriendsAgeView.setOnClickListener(null);
    llMakingFriendsAgeView = null;
    llMakingFriendsPlaceView.setOnClickListener(null);
    llMakingFriendsPlaceView = null;
    llMakingFriendsIncomeView.setOnClickListener(null);
    llMakingFriendsIncomeView = null;
    llMakingFriendsRegisteredResidenceView.setOnClickListener(null);
    llMakingFriendsRegisteredResidenceView = null;
    llMakingFriendsHeightView.setOnClickListener(null);
    llMakingFriendsHeightView = null;
    llMakingFriendsWeightView.setOnClickListener(null);
    llMakingFriendsWeightView = null;
    llMakingFriendsEducationView.setOnClickListener(null);
    // After this line every stored reference is null, so this object no longer holds any view or
    // the activity.
    llMakingFriendsEducationView = null;
  }
}
