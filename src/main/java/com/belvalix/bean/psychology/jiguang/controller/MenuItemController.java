/*
 * Handles clicks on the conversation list's popup menu entries. onClick builds an AspectJ join
 * point and hands a closure to SingleClickAspect, which decides whether onClick_aroundBody0 runs.
 * That method then picks the action from the view id. The static block must fill onClickStaticPart
 * before any click, because makeJP reads it.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.jiguang.activity.CommonScanActivity;
import com.belvalix.bean.psychology.jiguang.activity.fragment.ConversationListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuItemController implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Fragment that supplies the popup dismissal and the Context used to start the scan screen.
     */
    private ConversationListFragment mFragment;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point used by the single-click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("MenuItemController.java", MenuItemController.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.controller.MenuItemController",
                        "android.view.View", "v", "", "void"), 26);
    }

    public MenuItemController(ConversationListFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Holds the real click logic; any id other than the two menu entries falls through and does
     * nothing.
     */
    static final void onClick_aroundBody0(MenuItemController controller, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.create_group_ll:
                controller.mFragment.dismissPopWindow();
                break;
            case R.id.ll_saoYiSao:
                Intent intent = new Intent(controller.mFragment.getContext(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 0x200);
                controller.mFragment.getContext().startActivity(intent);
                break;
        }
    }

    // Routes the click through SingleClickAspect, which filters repeated clicks.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order here is the order the closure's run method casts back: controller, view, join
            // point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new MenuItemController$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables from the aspect leave onClick unwrapped, since rethrow's cast to
            // T is unchecked and erased.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
