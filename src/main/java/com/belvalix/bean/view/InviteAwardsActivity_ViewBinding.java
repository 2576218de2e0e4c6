/*
 * Binds views from the InviteAwardsActivity layout into the activity's fields and sends taps on
 * two of those views to its onViewClicked(View). The one-argument constructor searches under the
 * window's decor view; the two-argument one searches under any root it is given. Each lookup
 * throws if the id is missing or the view has another type. unbind undoes the work: it nulls the
 * fields and detaches both listeners, and a second call on the same binding throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAwardsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a second unbind is detected.
   */
  private InviteAwardsActivity target;

  /**
   * Kept so unbind can remove the click listener attached to this view.
   */
  private View imgMyInvitingView;

  private View tvInvitationView;

  @UiThread
  public InviteAwardsActivity_ViewBinding(InviteAwardsActivity target) {
    // Searches the whole window content, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAwardsActivity_ViewBinding(final InviteAwardsActivity target, View source) {
    this.target = target;

    View view;
    target.flPeople = Utils.findRequiredViewAsType(source, R.id.invite_awards_fl_people, "field 'flPeople'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.invite_awards_tv_num, "field 'tvNum'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_awards_tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.invite_awards_tv_price, "field 'tvPrice'", TextView.class);
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.invite_awards_img_head, "field 'imgMyHead'", CircleImageView.class);
    // The description string only feeds the exception message raised when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.invite_awards_img_my_inviting, "field 'imgMyInviting' and method 'onViewClicked'");
    target.imgMyInviting = Utils.castView(view, R.id.invite_awards_img_my_inviting, "field 'imgMyInviting'", ImageView.class);
    imgMyInvitingView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.invite_awards_img_more, "field 'imgMore'", ImageView.class);
    // Bound for its click only, with no activity field, so onViewClicked has to tell the two views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.invite_awards_tv_invitation, "method 'onViewClicked'");
    tvInvitationView = view;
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
    InviteAwardsActivity target = this.target;
    // Stops a repeated unbind before it touches listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPeople = null;
    target.tvNum = null;
    target.tvInviteCode = null;
    target.tvPrice = null;
    target.imgMyHead = null;
    target.imgMyInviting = null;
    target.imgMore = null;

    // The listeners hold the activity; removing them means views that outlive the activity do not
    // keep it reachable.
    imgMyInvitingView.setOnClickListener(null);
    imgMyInvitingView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
  }
}
