/*
 * Binds the views of a conversation list row to fields of a ConversationAdapter and later clears
 * them. The constructor looks up each view by resource id under source and stores it on the
 * target. unbind then drops the held target and nulls the same fourteen fields, so it may run only
 * once per instance and only after construction.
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
import com.belvalix.bean.myview.SwipeLayoutConversation;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields this instance fills; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ConversationAdapter target;

  /**
   * Each lookup is required: if an id is absent from source, or the view found there is not of the
   * stated class, Butter Knife throws with the quoted field name in its message, so the layout ids
   * and view classes must stay in step with these lines.
   */
  @UiThread
  public ConversationAdapter_ViewBinding(ConversationAdapter target, View source) {
    this.target = target;

    target.tvRoofPlacement = Utils.findRequiredViewAsType(source, R.id.tv_roof_placement, "field 'tvRoofPlacement'", TextView.class);
    target.tvMarkUnread = Utils.findRequiredViewAsType(source, R.id.tv_mark_unread, "field 'tvMarkUnread'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.msg_item_head_icon, "field 'imgHeadIcon'", CircleImageView.class);
    target.tvNewMsgNumber = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'tvNewMsgNumber'", TextView.class);
    target.tvNewGroupMsgNumber = Utils.findRequiredViewAsType(source, R.id.new_group_msg_number, "field 'tvNewGroupMsgNumber'", TextView.class);
    target.imgNewMsgDisturb = Utils.findRequiredViewAsType(source, R.id.new_msg_disturb, "field 'imgNewMsgDisturb'", ImageView.class);
    target.imgNewGroupMsgDisturb = Utils.findRequiredViewAsType(source, R.id.new_group_msg_disturb, "field 'imgNewGroupMsgDisturb'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.conv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.msg_item_date, "field 'tvItemDate'", TextView.class);
    target.imgListSendFail = Utils.findRequiredViewAsType(source, R.id.iv_convListSendFail, "field 'imgListSendFail'", ImageView.class);
    target.tvMsgItemContent = Utils.findRequiredViewAsType(source, R.id.msg_item_content, "field 'tvMsgItemContent'", TextView.class);
    target.imgGroupBlocked = Utils.findRequiredViewAsType(source, R.id.iv_groupBlocked, "field 'imgGroupBlocked'", ImageView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", SwipeLayoutConversation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter target = this.target;
    // A repeated unbind fails loudly here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the reference first means this binding object no longer holds on to the adapter,
    // and any later call stops at the check above.
    this.target = null;

    // Nulls every field set in the constructor, one for one; a field added there must also be
    // cleared here.
    target.tvRoofPlacement = null;
    target.tvMarkUnread = null;
    target.tvDelete = null;
    target.imgHeadIcon = null;
    target.tvNewMsgNumber = null;
    target.tvNewGroupMsgNumber = null;
    target.imgNewMsgDisturb = null;
    target.imgNewGroupMsgDisturb = null;
    target.tvItemName = null;
    target.tvItemDate = null;
    target.imgListSendFail = null;
    target.tvMsgItemContent = null;
    target.imgGroupBlocked = null;
    target.swpLayout = null;
  }
}
