/*
 * An AspectJ around-closure holding the cancel-button listener, the clicked view and the join
 * point in its state array; when the aspect proceeds, run passes them to the listener's real click
 * body.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PsychologyAttentionFragment$4$AjcClosure1 extends AroundClosure
{
    public PsychologyAttentionFragment$4$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        // The index order must match the array built in PsychologyAttentionFragment$4.onClick:
        // listener, view, join point.
        final Object[] state = super.state;
        PsychologyAttentionFragment$4.onClick_aroundBody0((PsychologyAttentionFragment$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
