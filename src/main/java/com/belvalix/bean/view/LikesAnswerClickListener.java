/*
 * Records a like answer for the current subject. The like icon gets zhengque, the dislike icon
 * gets choose_normal, and the activity's question presenter posts likesAid. Clicks pass through
 * SingleClickAspect's around advice as a closure carrying the listener, the view and a join point
 * built from a description made once at class load.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LikesAnswerClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例

    final ImageView likesImage;
    final ImageView dislikesImage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", LikesAnswerClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$22", "android.view.View", "v", "", "void"), 1924);
    }

    /**
     * Set inside the static block above, so this field must stay without an initializer.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    LikesAnswerClickListener(UserDetailsMyActivity act,
                                    ImageView li, ImageView di
    ){
        outer = act;
        likesImage = li;
        dislikesImage = di;
    }
    @Override
    public void onClick(View v) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new LikesAnswerClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(LikesAnswerClickListener listener, View view, JoinPoint point) {

        listener.likesImage.setImageResource(R.mipmap.zhengque);
        listener.dislikesImage.setImageResource(R.mipmap.choose_normal);
        // Reads token, uid, subjectId and likesAid from the activity at the moment of the click,
        // so later changes there are picked up.
        listener.outer.mQPresenter.postAnswer(listener.outer.token,listener.outer.uid,listener.outer.subjectId,listener.outer.likesAid);

    }

    /**
     * Rethrows without wrapping. The erased cast lets checked throwables escape onClick.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
