/*
 * Handles a tap on a cell of the hot-city grid. onClick packages the listener, the view and a
 * fresh join point into a HotFlowItemClickClosure and passes it to SingleClickAspect, so
 * onClickBody runs only when the aspect runs the closure. onClickBody marks the tapped hot entry
 * selected and calls onHotClickListener with the outer row position and the cell index.
 */
package com.belvalix.bean.psychology.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.entity.CityBean;
import com.belvalix.bean.psychology.view.PsychologyCityActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotFlowItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PsychologyCityAdapter.HotFlowAdapter.MyHolder holder;
    final PsychologyCityAdapter.HotFlowAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PsychologyCityAdapter.java", HotFlowItemClickListener.class);
        // Created once at class load and reused by every click; only the join point is rebuilt per
        // click.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.belvalix.bean.psychology.adapter.HotFlowItemClickListener", "android.view.View",
                        "v", "", "void"), 277);
    }

    HotFlowItemClickListener(PsychologyCityAdapter.HotFlowAdapter.MyHolder holder, PsychologyCityAdapter.HotFlowAdapter hotFlowAdapter) {
        this.holder = holder;
        this.adapter = hotFlowAdapter;
    }

    /**
     * The tag index comes from HotFlowAdapter.onBindViewHolder. selectPosition is 0 when the
     * adapter was built for PsychologyCityAdapter's hot row. A context other than
     * PsychologyCityActivity makes the cast throw.
     */
    static final void onClickBody(HotFlowItemClickListener listener, View v, JoinPoint joinPoint) {
        CityBean.DataBean.MajorBean.ListsBean listsBean = listener.adapter.mHotList.get((Integer) v.getTag());
        listsBean.setSelect(true);
        PsychologyCityActivity psychologicalEvaluationActivity = ((PsychologyCityActivity) listener.adapter.context);
        psychologicalEvaluationActivity.onHotClickListener(listener.adapter.selectPosition,(Integer) v.getTag());

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Slot order must match HotFlowItemClickClosure.run: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            // 交给 SingleClickAspect 处理，防止重复点击
            aspect.aroundJoinPoint(new HotFlowItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows without wrapping; checked exceptions pass through undeclared because the cast to T
     * is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
