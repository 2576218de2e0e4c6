// Stand-in for the click-debounce library's aspect: the woven click handlers call
// aroundJoinPoint, which lets the click proceed and drops only a repeat click on the same
// view within a short interval.
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

public class SingleClickAspect {
    private static final long INTERVAL = 500;
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private View lastView;
    private long lastTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
            }
        }
        if (view != null) {
            long now = SystemClock.elapsedRealtime();
            if (view == lastView && now - lastTime < INTERVAL) {
                return null;
            }
            lastView = view;
            lastTime = now;
        }
        return joinPoint.proceed();
    }
}
