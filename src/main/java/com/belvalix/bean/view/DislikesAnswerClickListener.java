/*
 * Records a dislike answer for the current subject. The two answer icons swap highlight and the
 * activity's question presenter posts dislikesAid. The ImageViews come in through the constructor
 * and everything else is read from the outer activity. A click reaches onClickBody only through
 * SingleClickAspect's around advice, using a closure and a join point described once at class
 * load.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DislikesAnswerClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例

    /**
     * The two answer icons. LikesAnswerClickListener takes the same pair and sets them the other
     * way round.
     */
    final ImageView likesImage;
    final ImageView dislikesImage;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", DislikesAnswerClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$23", "android.view.View", "v", "", "void"), 1933);
    }

    /**
     * Set inside the static block above, so this field must stay without an initializer.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    DislikesAnswerClickListener(UserDetailsMyActivity act,
                                       ImageView li, ImageView di
                                    ) {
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
            aspect.aroundJoinPoint(new DislikesAnswerClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    static final void onClickBody(DislikesAnswerClickListener listener, View view, JoinPoint point) {
        listener.likesImage.setImageResource(R.mipmap.choose_normal);
        listener.dislikesImage.setImageResource(R.mipmap.zhengque);
        // Sends dislikesAid together with the activity's token, uid and subjectId as they stand at
        // click time.
        listener.outer.mQPresenter.postAnswer(listener.outer.token,listener.outer.uid,listener.outer.subjectId,listener.outer.dislikesAid);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
