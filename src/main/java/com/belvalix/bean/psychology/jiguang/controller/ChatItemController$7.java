/*
 * Handles a click on a chat message by asking the controller's adapter to show the resend dialog
 * for the bound view holder and message. The handling goes through around advice: onClick builds a
 * join point from the static part prepared at class load. It then packs this listener, the view
 * and that join point into a closure and passes the closure to the aspect, which decides whether
 * onClickBody runs.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.view.View;

import cn.jpush.im.android.api.model.Message;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.adapter.ChattingListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatItemController$7
  implements View.OnClickListener
{
  /**
   * Set once by initJoinPoints from the static initializer, so it exists before any click reaches
   * onClick.
   */
  private static JoinPoint.StaticPart onClickPart = null;
  final ChatItemController controller;
  final ChattingListAdapter.ViewHolder holder;
  final Message msg;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("ChatItemController.java", ChatItemController$7.class);
    onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.controller.ChatItemController$7", "android.view.View", "v", "", "void"), 486);
  }
  
  ChatItemController$7(ChatItemController controller, ChattingListAdapter.ViewHolder holder, Message message)
  {
    this.controller = controller;
    this.holder = holder;
    this.msg = message;
  }
  
  /**
   * The actual click work, reached only through the closure; the view and join point are not used
   * here.
   */
  static final void onClickBody(ChatItemController$7 listener, View view, JoinPoint point)
  {
    listener.controller.mAdapter.showResendDialog(listener.holder, listener.msg);
  }
  
  // The click body runs through SingleClickAspect, which filters repeated clicks
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, point};
      aspect.aroundJoinPoint(new ChatItemController$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // Any throwable from the advice reaches the caller unchanged, not wrapped in another
      // exception.
      throw rethrow(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
