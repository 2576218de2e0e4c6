/*
 * Confirm-button listener for the qualification list dialog that showIntelligenceDialog opens. It
 * keeps the list the dialog shows. Through SingleClickAspect, the body posts the title at the
 * activity's IntelligencePosition and closes the dialog. Row taps in the dialog only change that
 * index. returnIntelligence later shows the same title when the server answers 200.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.entity.EducationBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * List shown in the dialog; the body indexes it with IntelligencePosition, which must be a
     * valid index into it.
     */
    final List intelligenceList;
    /**
     * Activity supplying token, id, the presenter, the selected index and mDialog.
     */
    final PersonalDataActivity activity;

    static {
        // Creates the join-point descriptor at class load.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$5", "android.view.View", "v", "", "void"), 453);
    }

    PersonalDataActivity$5(PersonalDataActivity activity, List intelligenceList) {
        this.activity = activity;
        this.intelligenceList = intelligenceList;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$5 listener, View view, JoinPoint joinPoint) {
        // Example: with rows A, B, C and row 2 tapped, IntelligencePosition is 2, so title C is
        // posted; with no tap it keeps the index set when the dialog opened.
        listener.activity.mPresenter.postIntelligence(listener.activity.token, listener.activity.id, ((EducationBean.DataBean) listener.intelligenceList.get(listener.activity.IntelligencePosition)).getTitle());
        // Dismisses the dialog right after posting, without waiting for the reply.
        listener.activity.mDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Aspect or body failures are rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable leave without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
