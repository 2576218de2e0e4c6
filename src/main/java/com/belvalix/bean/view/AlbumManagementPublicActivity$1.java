/*
 * Handles the publish button on the album screen. onClick does no work itself: it packs itself,
 * the view and a join point into a closure and passes it to SingleClickAspect, which decides
 * whether to run onClick_aroundBody0. That method checks the description and the photo selection.
 * With a known uid, it sends the emoji-encoded text and the uploaded image list to the activity's
 * add presenter. The static block fills ajc$tjp_0 before any click reads it.
 */
package com.belvalix.bean.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.utils.EmojiUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlbumManagementPublicActivity$1
  implements View.OnClickListener
{
  final AlbumManagementPublicActivity activity;

  static {
    ajc$preClinit();
  }

  AlbumManagementPublicActivity$1(AlbumManagementPublicActivity activity) {
    this.activity = activity;
  }

  @Override
  public  void onClick(View v){
    try {
      // The join point records this listener as both this and target, with v as its only argument.
      AlbumManagementPublicActivity$1$AjcClosure1 inst = new  AlbumManagementPublicActivity$1$AjcClosure1(new Object[]{this,v, Factory.makeJP(ajc$tjp_0,this, this, v)});
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(inst.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any Throwable from the aspect, checked ones included, leaves through rethrow unchanged.
      throw rethrow(throwable);
    }
  }

  // 发布按钮的实际点击逻辑，经 SingleClickAspect 防重复点击后调用
  static final void onClick_aroundBody0(final AlbumManagementPublicActivity$1 inst, View v,  JoinPoint joinPoint) {
    // An empty description stops here, and the field's hint text is used as the toast.
    if (TextUtils.isEmpty(inst.activity.edtContent.getText().toString())) {
      ToastUtils.showShortToast(inst.activity, inst.activity.edtContent.getHint().toString());
      return;
    }
    // selImageList ends with a blank add-tile entry until it holds maxImgCount items, so a size of
    // 1 means no real photo has been picked.
    if (inst.activity.selImageList.size()<=1){
      ToastUtils.showShortToast(inst.activity,"请选择图片");
      return;
    }
    // uid stays 0 when no login record was saved, and the click then ends without a message.
    if (inst.activity.uid != 0) {
      String name = inst.activity.edtContent.getText().toString();
      String nameStr = EmojiUtils.encode(name);
      // imageList holds the values stored by the last successful returnAlbumUpload; returnAlbumAdd
      // receives the answer.
      inst.activity.aPresenter.postAlbumAdd(inst.activity.token, inst.activity.uid, nameStr, inst.activity.imageList);
    }
  }

  private static final  void ajc$preClinit(){
    Factory factory = new Factory("AlbumManagementPublicActivity.java",AlbumManagementPublicActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.AlbumManagementPublicActivity$1", "android.view.View", "v", "", "void"), 108);
  }

  // 不声明受检异常地重新抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static  JoinPoint.StaticPart ajc$tjp_0;
}
