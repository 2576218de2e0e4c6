/*
 * Confirm-button listener for the education list dialog that showEducationDialog opens. It keeps
 * the list that dialog shows. Through SingleClickAspect, the body sends the title at the
 * activity's educationPosition with mPresenter.education and closes the dialog. returnEducation
 * shows that same title once the server answers 200.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.entity.EducationBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * List shown in the education dialog; educationPosition must be a valid index into it.
     */
    final List educationList;
    /**
     * Activity providing token, id, the presenter, educationPosition and mDialog.
     */
    final PersonalDataActivity activity;

    static {
        // Builds ajc$tjp_0 at class load for use in onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$7", "android.view.View", "v", "", "void"), 494);
    }

    PersonalDataActivity$7(PersonalDataActivity activity, List educationList) {
        this.activity = activity;
        this.educationList = educationList;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$7 listener, View view, JoinPoint joinPoint) {
        // Example: rows A, B with row 1 tapped send title B; returnEducation then indexes
        // mEducationList, which is the same list when the dialog came from returnGetEducation.
        listener.activity.mPresenter.education(listener.activity.token, listener.activity.id, ((EducationBean.DataBean) listener.educationList.get(listener.activity.educationPosition)).getTitle());
        // The dialog closes at once, before the reply arrives.
        listener.activity.mDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect or body.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast lets a checked Throwable pass out of onClick unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
