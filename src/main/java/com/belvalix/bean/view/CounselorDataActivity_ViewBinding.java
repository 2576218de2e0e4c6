/*
 * Binds the views of CounselorDataActivity's layout and routes their clicks to the activity's
 * single onViewClicked handler, then undoes both. The constructor looks up each id under a root
 * view, and sixteen of them become typed fields on the activity. Fifteen views get a debouncing
 * click listener that passes the clicked view on, so the handler must tell them apart by id. Each
 * of those views is also kept in a private field here so that unbind can remove its listener after
 * nulling the activity fields. Binding must follow setting the layout, and unbind may run only
 * once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CounselorDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the fields and the clicks. unbind nulls this to mark the bindings as
   * cleared.
   */
  private CounselorDataActivity target;

  /**
   * Views that carry a listener are held here, apart from the activity fields. unbind needs them
   * to detach the listener after the activity's own references are gone.
   */
  private View nicknameView;

  private View qualificationCategoryView;

  private View educationView;

  private View universityView;

  private View majorView;

  private View cityView;

  private View describeView;

  private View occupationMottoView;

  private View headView;

  private View linkWeChatView;

  private View linkQqView;

  private View linkPhoneView;

  /**
   * These three container views get a listener but no activity field, so this object holds the
   * only reference to them that is set here.
   */
  private View llDescribeView;

  private View llHeadView;

  private View llOccupationMottoView;

  @UiThread
  public CounselorDataActivity_ViewBinding(CounselorDataActivity target) {
    // The decor view is the root, so lookups cover the whole window. The content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Every listener therefore holds
   * the activity until unbind removes it.
   */
  @UiThread
  public CounselorDataActivity_ViewBinding(final CounselorDataActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate so that one view can serve as both a field and a click
    // source. The description names both, so a missing id reports which field and handler depend
    // on it. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.personal_data_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.personal_data_tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameView = view;
    // DebouncingOnClickListener drops a click that lands before the main thread re-enables
    // clicking after the previous one. That flag is shared by all such listeners, so two of these
    // views tapped in the same moment produce one onViewClicked call. The clicked view is passed
    // on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Gender and birthday are bound as fields only. No listener is attached to them here, so
    // onViewClicked is not reached through these views.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_tv_qualification_category, "field 'tvQualificationCategory' and method 'onViewClicked'");
    target.tvQualificationCategory = Utils.castView(view, R.id.personal_data_tv_qualification_category, "field 'tvQualificationCategory'", TextView.class);
    qualificationCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.personal_data_tv_education, "field 'tvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_university, "field 'tvUniversity' and method 'onViewClicked'");
    target.tvUniversity = Utils.castView(view, R.id.personal_data_tv_university, "field 'tvUniversity'", TextView.class);
    universityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_major, "field 'tvMajor' and method 'onViewClicked'");
    target.tvMajor = Utils.castView(view, R.id.personal_data_tv_major, "field 'tvMajor'", TextView.class);
    majorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.personal_data_tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
    target.tvDescribe = Utils.castView(view, R.id.personal_data_tv_describe, "field 'tvDescribe'", TextView.class);
    describeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_occupation_motto, "field 'tvOccupationMotto' and method 'onViewClicked'");
    target.tvOccupationMotto = Utils.castView(view, R.id.personal_data_tv_occupation_motto, "field 'tvOccupationMotto'", TextView.class);
    occupationMottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvNext gets no listener here, unlike the views around it.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.personal_data_tv_next, "field 'tvNext'", TextView.class);
    // The head image is cast to CircleImageView. A layout that declares it with a different view
    // type fails the cast at this point.
    view = Utils.findRequiredView(source, R.id.personal_data_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.personal_data_cimg_head, "field 'cImgHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_link_weChat, "field 'tvLinkWeChat' and method 'onViewClicked'");
    target.tvLinkWeChat = Utils.castView(view, R.id.personal_data_tv_link_weChat, "field 'tvLinkWeChat'", TextView.class);
    linkWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_link_qq, "field 'tvLinkQq' and method 'onViewClicked'");
    target.tvLinkQq = Utils.castView(view, R.id.personal_data_tv_link_qq, "field 'tvLinkQq'", TextView.class);
    linkQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_tv_link_phone, "field 'tvLinkPhone' and method 'onViewClicked'");
    target.tvLinkPhone = Utils.castView(view, R.id.personal_data_tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    linkPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView is bound only as a field. No adapter or click handling is set up for it
    // here.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.personal_data_recycle_photo, "field 'recyclerPhoto'", RecyclerView.class);
    // The description names only the method because this view has no field. It is still kept in
    // llDescribeView so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.personal_data_ll_describe, "method 'onViewClicked'");
    llDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_ll_occupation_motto, "method 'onViewClicked'");
    llOccupationMottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw.
    CounselorDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled before the listeners are removed. The listener views are held
    // in this object's own fields, so this order does not lose them.
    target.tvNickname = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvQualificationCategory = null;
    target.tvEducation = null;
    target.tvUniversity = null;
    target.tvMajor = null;
    target.tvCity = null;
    target.tvDescribe = null;
    target.tvOccupationMotto = null;
    target.tvNext = null;
    target.cImgHead = null;
    target.tvLinkWeChat = null;
    target.tvLinkQq = null;
    target.tvLinkPhone = null;
    target.recyclerPhoto = null;

    // Removing each listener releases the anonymous listener, and the activity it captured, from
    // the view. Otherwise a view that outlives the activity would keep it reachable. Each holder
    // field is non-null here because the constructor set all fifteen.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    qualificationCategoryView.setOnClickListener(null);
    qualificationCategoryView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    universityView.setOnClickListener(null);
    universityView = null;
    majorView.setOnClickListener(null);
    majorView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    describeView.setOnClickListener(null);
    describeView = null;
    occupationMottoView.setOnClickListener(null);
    occupationMottoView = null;
    headView.setOnClickListener(null);
    headView = null;
    linkWeChatView.setOnClickListener(null);
    linkWeChatView = null;
    linkQqView.setOnClickListener(null);
    linkQqView = null;
    linkPhoneView.setOnClickListener(null);
    linkPhoneView = null;
    llDescribeView.setOnClickListener(null);
    llDescribeView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llOccupationMottoView.setOnClickListener(null);
    llOccupationMottoView = null;
  }
}
