/*
 * Binds the views of a ParentMyFragment layout to the fragment's fields and sends their clicks to
 * the fragment, then undoes both on request. The constructor looks up each view in the source
 * layout by id. Thirteen views go into fields on the target fragment. Thirty-nine views get a
 * debouncing click listener, and every listener calls the same target.onViewClicked. Each
 * clickable view is also stored in a field here, because unbind needs that reference to detach the
 * listener. unbind may run only once after construction: it clears the target's view fields,
 * removes every listener and drops every stored reference.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;
import android.widget.ImageButton;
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
 * Implements ButterKnife's Unbinder, so the fragment can keep this object from construction and
 * call unbind when its views go away.
 */
public class ParentMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on the null value to detect that the
   * bindings were already cleared.
   */
  private ParentMyFragment target;

  /**
   * Each field named view followed by digits holds one view that got a click listener in the
   * constructor. unbind needs it to call setOnClickListener(null) on that exact view.
   */
  private View view2131756322;

  private View view2131756329;

  private View view2131757628;

  private View view2131757591;

  private View view2131757593;

  private View view2131757595;

  private View view2131757602;

  private View view2131757607;

  private View view2131757609;

  private View view2131757611;

  private View view2131757613;

  private View view2131757615;

  private View view2131757617;

  private View view2131757619;

  private View view2131757621;

  private View view2131757629;

  private View view2131757631;

  private View view2131757633;

  private View view2131757635;

  private View view2131757638;

  private View view2131757641;

  private View view2131757643;

  private View view2131757645;

  private View view2131757647;

  private View view2131757649;

  private View view2131757651;

  private View view2131757653;

  private View view2131757655;

  private View view2131757657;

  private View view2131757659;

  private View view2131757661;

  private View view2131757665;

  private View view2131757623;

  private View view2131757625;

  private View view2131757663;

  private View view2131757597;

  private View view2131757599;

  private View view2131757601;

  private View view2131757604;

  /**
   * Runs on the UI thread, because it reads and changes views. source must be the root that
   * contains every id looked up below. Any lookup that fails throws, so the constructor either
   * finishes all the bindings or leaves the rest undone.
   */
  @UiThread
  public ParentMyFragment_ViewBinding(final ParentMyFragment target, View source) {
    this.target = target;

    // One scratch local, reused for each view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text only describes the binding in that error message.
    target.iBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'iBtnRight'", ImageButton.class);
    target.iBtnRightLink = Utils.findRequiredViewAsType(source, R.id.title_btn_right_link, "field 'iBtnRightLink'", ImageButton.class);
    target.cImgHead = Utils.findRequiredViewAsType(source, R.id.my_cimg_head, "field 'cImgHead'", CircleImageView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.my_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.my_img_king, "field 'imgKing'", ImageView.class);
    // tvName needs both a field and a listener. So the view is found once and then cast for the
    // field, and the same object gets the listener. If my_tv_name were missing, the error would
    // name both the field 'tvName' and the method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.my_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.my_tv_name, "field 'tvName'", TextView.class);
    // Kept so that unbind can detach this listener. The target field tvName alone does not serve,
    // because unbind nulls the target's fields before it detaches anything.
    view2131756322 = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances
    // and turns it back on with a post to the main thread. A second tap on any of these views
    // before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this one method and passes the tapped view. The
        // fragment therefore has to tell the 39 sources apart from v itself.
        target.onViewClicked(v);
      }
    });
    // These views are display-only here: they are stored on the target and get no listener.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.my_tv_id, "field 'tvId'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.my_tv_fans, "field 'tvFans'", TextView.class);
    target.tvMemberDays = Utils.findRequiredViewAsType(source, R.id.my_tv_member_days, "field 'tvMemberDays'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.my_tv_attention, "field 'tvAttention'", TextView.class);
    // Same field-plus-listener pattern as tvName. Tapping this text view reaches onViewClicked
    // with this view as v.
    view = Utils.findRequiredView(source, R.id.my_tv_unfilled_item, "field 'tvUnfilledItem' and method 'onViewClicked'");
    target.tvUnfilledItem = Utils.castView(view, R.id.my_tv_unfilled_item, "field 'tvUnfilledItem'", TextView.class);
    view2131756329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The balance text and the what_my_tv_balance view below each get their own listener. A tap on
    // either one reaches onViewClicked with a different v.
    view = Utils.findRequiredView(source, R.id.my_tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.my_tv_balance, "field 'tvBalance'", TextView.class);
    view2131757628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.what_my_tv_balance, "field 'tvWhatBalance' and method 'onViewClicked'");
    target.tvWhatBalance = Utils.castView(view, R.id.what_my_tv_balance, "field 'tvWhatBalance'", TextView.class);
    view2131757591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks. The target gets no field for them, so the
    // field in this class is the only reference kept to detach the listener later.
    view = Utils.findRequiredView(source, R.id.my_rl_head, "method 'onViewClicked'");
    view2131757593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_sign_in, "method 'onViewClicked'");
    view2131757595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_greeting_settings, "method 'onViewClicked'");
    view2131757602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_mailing_address, "method 'onViewClicked'");
    view2131757607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_personal, "method 'onViewClicked'");
    view2131757609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_my_apply_consultant, "method 'onViewClicked'");
    view2131757611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_into, "method 'onViewClicked'");
    view2131757613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_fans, "method 'onViewClicked'");
    view2131757615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_attention, "method 'onViewClicked'");
    view2131757617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like my_tv_balance above, my_ll_balance also reports to onViewClicked. Each of these two
    // views passes itself as v, so the handler receives a different view for each.
    view = Utils.findRequiredView(source, R.id.my_ll_balance, "method 'onViewClicked'");
    view2131757619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each block in this run follows the same three steps: look up the required view, store it in
    // its own field, then attach a listener that forwards to onViewClicked. Adding a view means
    // adding all three steps here and the matching two lines in unbind.
    view = Utils.findRequiredView(source, R.id.my_ll_open_member, "method 'onViewClicked'");
    view2131757621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_video_member, "method 'onViewClicked'");
    view2131757629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_voice_introduction, "method 'onViewClicked'");
    view2131757631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_browse_records, "method 'onViewClicked'");
    view2131757633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_authentication_center, "method 'onViewClicked'");
    view2131757635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_invite_awards, "method 'onViewClicked'");
    view2131757638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_me_concerned, "method 'onViewClicked'");
    view2131757641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_my_album, "method 'onViewClicked'");
    view2131757643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_release_management, "method 'onViewClicked'");
    view2131757645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_privacy_management, "method 'onViewClicked'");
    view2131757647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_my_label, "method 'onViewClicked'");
    view2131757649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_my_questions, "method 'onViewClicked'");
    view2131757651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_commodity_exchange, "method 'onViewClicked'");
    view2131757653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The auxiliary register, login and batch register entries are wired the same way as the rest.
    // Nothing in this class makes a listener depend on the fragment's state; any such checks must
    // happen in onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_ll_auxiliary_register, "method 'onViewClicked'");
    view2131757655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_auxiliary_login, "method 'onViewClicked'");
    view2131757657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_batch_auxiliary_register, "method 'onViewClicked'");
    view2131757659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_member_list, "method 'onViewClicked'");
    view2131757661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_chatting_list, "method 'onViewClicked'");
    view2131757665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The user list and audit consultant blocks use fields declared further down the field list
    // than their neighbours. The constructor and unbind both pair each lookup with its own field,
    // so the order of declarations has no effect.
    view = Utils.findRequiredView(source, R.id.my_ll_user_list, "method 'onViewClicked'");
    view2131757623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_audit_consultant, "method 'onViewClicked'");
    view2131757625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_my_invite, "method 'onViewClicked'");
    view2131757663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_safety_center, "method 'onViewClicked'");
    view2131757597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_greeting, "method 'onViewClicked'");
    view2131757599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_infinite_communicate, "method 'onViewClicked'");
    view2131757601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the 39 listener bindings. After this line every stored view field is non-null, which
    // unbind assumes when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.my_ll_hold_hands_member, "method 'onViewClicked'");
    view2131757604 = view;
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
    // Read into a local so that this.target can be cleared at once, while the fields below are
    // still nulled through the local reference.
    ParentMyFragment target = this.target;
    // A null target means unbind already ran. Two calls in a row therefore fail on the second with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work. If a later step throws, a retry fails fast at the null
    // check instead of running part of the teardown again.
    this.target = null;

    // Nulling the 13 view fields set in the constructor drops the fragment's references to the
    // views. Code in the fragment that reads these fields after unbind will see null.
    target.iBtnRight = null;
    target.iBtnRightLink = null;
    target.cImgHead = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFans = null;
    target.tvMemberDays = null;
    target.tvAttention = null;
    target.tvUnfilledItem = null;
    target.tvBalance = null;
    target.tvWhatBalance = null;

    // The listener must be detached before the reference is dropped. Each anonymous listener
    // captures the final target parameter, so a view that kept its listener would keep the
    // fragment reachable and could still call onViewClicked.
    view2131756322.setOnClickListener(null);
    // Once its listener is detached, the view is released from this binding object too, so that
    // holding the Unbinder does not keep the layout alive.
    view2131756322 = null;
    view2131756329.setOnClickListener(null);
    view2131756329 = null;
    view2131757628.setOnClickListener(null);
    view2131757628 = null;
    view2131757591.setOnClickListener(null);
    view2131757591 = null;
    view2131757593.setOnClickListener(null);
    view2131757593 = null;
    view2131757595.setOnClickListener(null);
    view2131757595 = null;
    view2131757602.setOnClickListener(null);
    view2131757602 = null;
    view2131757607.setOnClickListener(null);
    view2131757607 = null;
    view2131757609.setOnClickListener(null);
    view2131757609 = null;
    view2131757611.setOnClickListener(null);
    view2131757611 = null;
    view2131757613.setOnClickListener(null);
    view2131757613 = null;
    view2131757615.setOnClickListener(null);
    view2131757615 = null;
    view2131757617.setOnClickListener(null);
    view2131757617 = null;
    view2131757619.setOnClickListener(null);
    view2131757619 = null;
    view2131757621.setOnClickListener(null);
    view2131757621 = null;
    view2131757629.setOnClickListener(null);
    view2131757629 = null;
    view2131757631.setOnClickListener(null);
    view2131757631 = null;
    view2131757633.setOnClickListener(null);
    view2131757633 = null;
    view2131757635.setOnClickListener(null);
    view2131757635 = null;
    view2131757638.setOnClickListener(null);
    view2131757638 = null;
    view2131757641.setOnClickListener(null);
    view2131757641 = null;
    view2131757643.setOnClickListener(null);
    view2131757643 = null;
    view2131757645.setOnClickListener(null);
    view2131757645 = null;
    view2131757647.setOnClickListener(null);
    view2131757647 = null;
    view2131757649.setOnClickListener(null);
    view2131757649 = null;
    view2131757651.setOnClickListener(null);
    view2131757651 = null;
    view2131757653.setOnClickListener(null);
    view2131757653 = null;
    view2131757655.setOnClickListener(null);
    view2131757655 = null;
    view2131757657.setOnClickListener(null);
    view2131757657 = null;
    view2131757659.setOnClickListener(null);
    view2131757659 = null;
    view2131757661.setOnClickListener(null);
    view2131757661 = null;
    view2131757665.setOnClickListener(null);
    view2131757665 = null;
    // These pairs follow the constructor's order of binding, not the order of the field
    // declarations. Either order works, as long as each of the 39 fields is detached and nulled
    // exactly once.
    view2131757623.setOnClickListener(null);
    view2131757623 = null;
    view2131757625.setOnClickListener(null);
    view2131757625 = null;
    view2131757663.setOnClickListener(null);
    view2131757663 = null;
    view2131757597.setOnClickListener(null);
    view2131757597 = null;
    view2131757599.setOnClickListener(null);
    view2131757599 = null;
    view2131757601.setOnClickListener(null);
    view2131757601 = null;
    // Last pair. After it, every view field here is null and target is null, so this object holds
    // no reference to the fragment or its layout.
    view2131757604.setOnClickListener(null);
    view2131757604 = null;
  }
}
