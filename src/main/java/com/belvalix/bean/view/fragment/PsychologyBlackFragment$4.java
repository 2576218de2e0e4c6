/*
 * Confirms the removal of one user from the blacklist. The constructor records the fragment, the
 * dialog and the list entry at the given position. onClick routes the click through
 * SingleClickAspect, and only when the aspect proceeds does the closure call onClickBody.
 * onClickBody closes the dialog and asks the presenter to delete that entry by its id, and the
 * result comes back through the fragment's returnDelBlacklist.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.entity.MyAttentionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PsychologyBlackFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final PsychologyBlackFragment fragment;

    final CustomDialog dialog;

    final int position;

    final MyAttentionBean.DataBean item;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PsychologyBlackFragment.java", PsychologyBlackFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.PsychologyBlackFragment$4", "android.view.View", "v", "", "void"), 197);
    }

    PsychologyBlackFragment$4(PsychologyBlackFragment fragment, CustomDialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        // Throws IndexOutOfBoundsException if position is outside mList. A later refresh that
        // refills mList does not change which entry is deleted.
        this.item = (MyAttentionBean.DataBean)fragment.mList.get(position);
    }

    /**
     * Runs only if the aspect lets the click pass. It needs mPresenter to be set and removes the
     * row that was chosen when the dialog was built.
     */
    static final void onClickBody(PsychologyBlackFragment$4 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Uses the fragment's token and uid as set by its latest refreshHttp call.
        listener.fragment.mPresenter.postDelBlacklist(listener.fragment.token, listener.fragment.uid, listener.item.getId());
    }

    // Runs the click through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // Same argument order as the closure reads: listener 0, view 1, join point 2.
            aspect.aroundJoinPoint(new PsychologyBlackFragment$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw asFatal(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException asFatal(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
