/*
 * Handles the "from album" choice in the picture-source dialog. onClick wraps itself, the view and
 * a join point in a closure and passes them to SingleClickAspect, which may then run
 * onClick_aroundBody0. That method opens the album picker through the activity and closes the
 * dialog.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlbumManagementPublicActivity$4
  implements View.OnClickListener
{
  final AlbumManagementPublicActivity activity;

  static {
    // This must run before any onClick, because ajc$tjp_0 is read when the join point is built.
    ajc$preClinit();
  }

  AlbumManagementPublicActivity$4(AlbumManagementPublicActivity activity) {
    this.activity = activity;
  }

  @Override
  public  void onClick(View v){
    try {
      AlbumManagementPublicActivity$4$AjcClosure1 inst = new  AlbumManagementPublicActivity$4$AjcClosure1(new Object[]{this,v, Factory.makeJP(ajc$tjp_0,this, this, v)});
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(inst.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 从相册选取的实际点击逻辑，经 SingleClickAspect 防重复点击后调用
  static final void onClick_aroundBody0(final AlbumManagementPublicActivity$4 inst, View v,  JoinPoint joinPoint) {
    // The picker's answer comes back in the activity's onActivityResult with REQUEST_CODE_SELECT.
    inst.activity.chooseFromAlbum();
    // selDialog is the dialog that showPopPicture opened when it attached this listener, so it is
    // set whenever this runs.
    inst.activity.selDialog.dismiss();
  }

  private static final  void ajc$preClinit(){
    Factory factory = new Factory("AlbumManagementPublicActivity.java",AlbumManagementPublicActivity$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.AlbumManagementPublicActivity$4", "android.view.View", "v", "", "void"), 192);
  }

  // 不声明受检异常地重新抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static  JoinPoint.StaticPart ajc$tjp_0;
}
