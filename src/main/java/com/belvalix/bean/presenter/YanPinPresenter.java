/*
 * Feeds an album square screen: it fetches the square list with or without a page number, adds or
 * removes likes on an album_id, and sends a clear request. Each call forwards its arguments to
 * YanPinModel, subscribes with an RxSubscriber created from the view's context, and registers the
 * subscription with mRxManager. A 200 reply goes to the view as received. Any other code is
 * replaced by a new bean of the callback's type holding only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.YanPinContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.model.YanPinModel;
import com.belvalix.bean.rx.RxSubscriber;

public class YanPinPresenter implements YanPinContract.Presenter {

    private YanPinModel model = new YanPinModel();
    private YanPinContract.View view;

    public YanPinPresenter(YanPinContract.View view) {
        this.view = view;
    }

    @Override
    public void postAlbumAbSquare(String token, int uid) {
        // Both postAlbumAbSquare overloads report to returnAlbumAbSquare, so a paged and an
        // unpaged fetch reach the view through the same callback.
        mRxManager.add(model.postAlbumAbSquare(token,uid).subscribe(new RxSubscriber<AlbumFollowBean>(view.getContext(),new AlbumFollowBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbSquare((AlbumFollowBean) bean);
                }else{
                    AlbumFollowBean albumFollowBean=new AlbumFollowBean();
                    albumFollowBean.setCode(bean.getCode());
                    albumFollowBean.setMsg(bean.getMsg());
                    view.returnAlbumAbSquare(albumFollowBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbSquare(String token, int uid, int page) {
        // page is passed straight to the model with no bounds check here; a value of 0 or below
        // reaches the request unchanged.
        mRxManager.add(model.postAlbumAbSquare(token,uid,page).subscribe(new RxSubscriber<AlbumFollowBean>(view.getContext(),new AlbumFollowBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbSquare((AlbumFollowBean) bean);
                }else{
                    AlbumFollowBean albumFollowBean=new AlbumFollowBean();
                    albumFollowBean.setCode(bean.getCode());
                    albumFollowBean.setMsg(bean.getMsg());
                    view.returnAlbumAbSquare(albumFollowBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbLikes(String token, int uid, int album_id) {
        // These like and unlike requests match YanPinMomentsPresenter's methods of the same names
        // but go through YanPinModel and this view.
        mRxManager.add(model.postAlbumAbLikes(token,uid,album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbLikes(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumAbLikes(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbdelLikes(String token, int uid, int album_id) {
        mRxManager.add(model.postAlbumAbdelLikes(token,uid,album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbdelLikes(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumAbdelLikes(baseBean);
                }
            }
        }));
    }

    @Override
    public void postTranslateAbClear(String token, int uid) {
        // The clear request is subscribed with false as the RxSubscriber's third argument, unlike
        // every other request here, and its reply is read as an IsMemberBean.
        mRxManager.add(model.postTranslateAbClear(token,uid).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnTranslateAbClear((IsMemberBean) bean);
                }else{
                    // A non-200 code such as 500 gives returnTranslateAbClear a new IsMemberBean
                    // with code 500 and the server message, and nothing else.
                    IsMemberBean isMemberBean=new IsMemberBean();
                    isMemberBean.setCode(bean.getCode());
                    isMemberBean.setMsg(bean.getMsg());
                    view.returnTranslateAbClear(isMemberBean);
                }
            }
        }));
    }
}
