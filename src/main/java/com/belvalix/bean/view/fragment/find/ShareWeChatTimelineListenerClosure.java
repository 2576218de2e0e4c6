/*
 * Around-advice closure whose run casts state slots 0, 1 and 2 back to timeline listener, view and
 * join point, then calls ShareWeChatTimelineListener.onClickBody and returns null.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareWeChatTimelineListenerClosure extends AroundClosure {
    public  ShareWeChatTimelineListenerClosure(Object[] args) { super(args); }
    public  Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        ShareWeChatTimelineListener.onClickBody((ShareWeChatTimelineListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
