/*
 * Click listener for the confirm button of the unfollow dialog, routed through SingleClickAspect
 * in the same way as the cancel button. When the aspect proceeds, onClick_aroundBody0 dismisses
 * the dialog and looks up the followed user at the saved position in the fragment's list. It then
 * asks the fragment's presenter to cancel that follow using the fragment's token and uid. The
 * answer arrives later in the fragment's returnCancelFollow.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.entity.MyAttentionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PsychologyAttentionFragment$5 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PsychologyAttentionFragment fragment;
    final CustomDialog dialog;
    /**
     * Index into the fragment's mList captured when the dialog opened; it is read only at click
     * time, so it relies on the list not having been reloaded in between.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    PsychologyAttentionFragment$5(final PsychologyAttentionFragment fragment, final CustomDialog dialog, final int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("PsychologyAttentionFragment.java", PsychologyAttentionFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.fragment.PsychologyAttentionFragment$5", "android.view.View", "v", "", "void"), 178);
    }

    static final void onClick_aroundBody0(PsychologyAttentionFragment$5 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Reads the fragment's package-private fields directly, so mList, mPresenter, token and
        // uid must already be set by refreshHttp and a loaded list.
        MyAttentionBean.DataBean item = listener.fragment.mList.get(listener.position);
        listener.fragment.mPresenter.cancelFollow(listener.fragment.token, listener.fragment.uid, item.getMuid());
    }

    // click is routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            final SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            final Object[] value = { this, view, joinPoint };
            aspectOf.aroundJoinPoint(new PsychologyAttentionFragment$5$AjcClosure1(value).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any failure from the aspect or the body on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
