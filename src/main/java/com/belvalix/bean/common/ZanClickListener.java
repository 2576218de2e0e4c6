/*
 * Click listener for the row's like area. Each click becomes a JoinPoint passed with this listener
 * and the view to a ZanClickListenerClosure, and SingleClickAspect.aroundJoinPoint receives that
 * closure. When the advice proceeds, handleClick reports llZan and the stored row position to
 * onZanClick.
 */
package com.belvalix.bean.common;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZanClickListener implements View.OnClickListener {
    final ExpressHolder holder;
    final int position;

    ZanClickListener(ExpressHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpressHolder.java", ZanClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.common.ExpressHolder$2", "android.view.View", "v", "", "void"), 214);
    }

    /**
     * Reports the holder's llZan view rather than v; a holder with no callback ignores the click.
     */
    static final void handleClick(ZanClickListener ajc$this, View v, JoinPoint joinPoint) {
        if (ajc$this.holder.callBack != null) {
            ajc$this.holder.callBack.onZanClick(ajc$this.holder.llZan,  ajc$this.position);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both the this and the target of the join point, and v is its only
            // argument.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new ZanClickListenerClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
