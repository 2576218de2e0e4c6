/*
 * Click listener for a whole row that routes each click through SingleClickAspect's around advice
 * before telling the holder's callback. onClick packs itself, the view and a JoinPoint into an
 * ItemClickListenerClosure; if the advice proceeds, the closure calls handleClick, which reports
 * ll and the stored position to onItemClick.
 */
package com.belvalix.bean.common;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final ExpressHolder holder;
    final int position;

    ItemClickListener(ExpressHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }


    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpressHolder.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.common.ExpressHolder$1", "android.view.View", "v", "", "void"), 206);
    }

    static final void handleClick(ItemClickListener ajc$this, View v, JoinPoint joinPoint) {
        if (ajc$this.holder.callBack != null) {
            ajc$this.holder.callBack.onItemClick(ajc$this.holder.ll, ajc$this.position);
        }
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the advice or the handler is thrown on unchanged, since onClick
        // cannot declare checked exceptions.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new ItemClickListenerClosure(objArr).linkClosureAndJoinPoint(69648));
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
        // Runs once at class load, so ajc$tjp_0 is non-null before onClick first passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }
}
