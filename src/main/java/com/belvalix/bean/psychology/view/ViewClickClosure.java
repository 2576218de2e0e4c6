package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件切面的环绕闭包
 */
public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    /**
     * run ignores its arguments and uses the captured state, which must be {activity, view, join
     * point} as built in onViewClicked (BuyConnectPowerActivity, TutorActivity). It always returns
     * null.
     */
    @Override
    public Object run(Object[] objects) {
        View view = (View) this.state[1];
        JoinPoint point = (JoinPoint) this.state[2];
        if (this.state[0] instanceof TutorActivity) {
            TutorActivity.handleViewClick((TutorActivity) this.state[0], view, point);
            return null;
        }
        BuyConnectPowerActivity activity = (BuyConnectPowerActivity) this.state[0];
        BuyConnectPowerActivity.onViewClickedBody(activity, view, point);
        return null;
    }
}
