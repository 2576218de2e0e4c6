/*
 * Wraps the "from album" click so that SingleClickAspect can carry it out later. The packed
 * listener, view and join point are unpacked here, and the real handler is called.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 单击事件
 */
public class AlbumManagementPublicActivity$4$AjcClosure1 extends AroundClosure
{
    public AlbumManagementPublicActivity$4$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // The slots must match the order used in AlbumManagementPublicActivity$4.onClick.
        AlbumManagementPublicActivity$4 inst = (AlbumManagementPublicActivity$4) state[0];
        View v = (View) state[1];
        AlbumManagementPublicActivity$4.onClick_aroundBody0(inst, v, (JoinPoint) state[2]);
        return null;
    }
}
