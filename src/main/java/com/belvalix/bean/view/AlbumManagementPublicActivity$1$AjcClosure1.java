/*
 * Wraps the publish button's click so that SingleClickAspect can carry it out later. The state
 * array packed by AlbumManagementPublicActivity$1.onClick is unpacked here, and the real click
 * handler is run.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/*
    @function 点击事件
*/
public class AlbumManagementPublicActivity$1$AjcClosure1 extends AroundClosure
{
    public AlbumManagementPublicActivity$1$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // The slots must match the order used in onClick: listener, then view, then join point.
        AlbumManagementPublicActivity$1 inst = (AlbumManagementPublicActivity$1) state[0];
        View v = (View) state[1];
        AlbumManagementPublicActivity$1.onClick_aroundBody0(inst, v, (JoinPoint) state[2]);
        return null;
    }
}
