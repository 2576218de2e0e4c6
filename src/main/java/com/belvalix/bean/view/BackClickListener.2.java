package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 /**
  * Back button listener: routes the click through SingleClickAspect, then finishes the activity it
  * holds.
  */
 class BackClickListener implements View.OnClickListener {
        final MobileBindMyActivity activity;


        BackClickListener(MobileBindMyActivity activity) {
            this.activity = activity;
        }


        /**
         * Built once in the static initializer so the join point exists before any click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        static {
            preClinit();
        }
        private static void preClinit() {
            Factory factory = new Factory("MobileBindMyActivity.java", BackClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.MobileBindMyActivity$3", "android.view.View", "v", "", "void"), 163);
        }


        @Override
        public void onClick(final View v) {
            try {
                // 点击交给SingleClickAspect处理，再由BackClickClosure执行onClickBody
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, BackClickListener.this, BackClickListener.this,v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                // The order listener, view, join point must match the casts in
                // BackClickClosure.run.
                Object[] state = {BackClickListener.this, v, joinPoint};
                aspectOf.aroundJoinPoint(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
    }

        static final void onClickBody(BackClickListener backClickListener, View view, JoinPoint jp) {
            // Finishing the activity is the only effect. The listener keeps the activity reference
            // for its whole lifetime.
            backClickListener.activity.finish();

        }

        // 不经包装地重新抛出异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
