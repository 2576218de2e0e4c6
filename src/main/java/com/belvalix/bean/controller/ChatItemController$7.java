/*
 * Handles a click on a chat message view by calling the adapter's showResendDialog with the view
 * holder and message captured at construction. onClick does not run that call itself. It packs
 * this listener, the view and a join point into a closure and hands the closure to
 * SingleClickAspect.aroundJoinPoint, which decides whether the body runs. The static join-point
 * descriptor is built once when the class initializes, before any click can arrive.
 */
package com.belvalix.bean.controller;

import android.view.View;

import cn.jpush.im.android.api.model.Message;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.adapter.ChattingListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatItemController$7 implements View.OnClickListener
{
    /**
     * Describes the onClick execution; it is set once by the static initializer and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatItemController controller;
    final ChattingListAdapter.ViewHolder holder;
    final Message message;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory;
        // The descriptor records the source name, this class and an onClick signature taking one
        // View named v and returning void.
        ajc$tjp_0 = (factory = new Factory("ChatItemController.java", ChatItemController$7.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.controller.ChatItemController$7",
                "android.view.View", "v", "", "void"), 484);
    }

    ChatItemController$7(ChatItemController chatItemController, ChattingListAdapter.ViewHolder viewHolder, Message message)
    {
        this.controller=chatItemController;
        this.holder=viewHolder;
        this.message=message;
    }

    /**
     * This is the click body, and it is reached only through the closure. It reads all three
     * fields, so the constructor must have set them.
     */
    static final void onClick_aroundBody0(ChatItemController$7 listener, View view, JoinPoint point)
    {
        listener.controller.mAdapter.showResendDialog(listener.holder, listener.message);
    }

    // Routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new ChatItemController$7$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, leaves unchanged; rethrow$ throws it through
            // an unchecked generic cast, so onClick needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
