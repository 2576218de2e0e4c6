/*
 * Handles a wish-help screen's requests: the wish's current state, helping a wish, a notice looked
 * up by type, and two avatar requests, one sending an image and one fetching a result. Every
 * method hands its arguments to the same WishHelpModel, wraps the response in an RxSubscriber
 * built from the view's context, and adds it to mRxManager. Replies with code 200 are passed on as
 * received. Other codes become a new bean of the callback's type carrying only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.WishHelpContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.WishCurrentBean;
import com.belvalix.bean.model.WishHelpModel;
import com.belvalix.bean.rx.RxSubscriber;

public class WishHelpPresenter implements WishHelpContract.Presenter {

    /**
     * One model instance per presenter serves all five requests.
     */
    private WishHelpModel model = new WishHelpModel();
    private WishHelpContract.View view;

    public WishHelpPresenter(WishHelpContract.View view) {
        this.view = view;
    }

    @Override
    public void postWishCurrent(String token, int uid, int wish_id) {
        mRxManager.add(model.postWishCurrent(token,uid,wish_id).subscribe(new RxSubscriber<WishCurrentBean>(view.getContext(),new WishCurrentBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnWishCurrent((WishCurrentBean) bean);
                }else{
                    WishCurrentBean wishCurrentBean=new WishCurrentBean();
                    wishCurrentBean.setCode(bean.getCode());
                    wishCurrentBean.setMsg(bean.getMsg());
                    view.returnWishCurrent(wishCurrentBean);
                }
            }
        }));
    }

    @Override
    public void postWishHelp(String token, int uid, int wish_id) {
        mRxManager.add(model.postWishHelp(token,uid,wish_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnWishHelp(bean);
                }else{
                    // A fresh WishCurrentBean carries the failing code and message, whereas the
                    // success branch passes the plain BaseBean to returnWishHelp.
                    WishCurrentBean wishCurrentBean=new WishCurrentBean();
                    wishCurrentBean.setCode(bean.getCode());
                    wishCurrentBean.setMsg(bean.getMsg());
                    view.returnWishHelp(wishCurrentBean);
                }
            }
        }));
    }

    @Override
    public void postNotice(String type) {
        // Unlike the other four requests here, this subscriber is built with false as its third
        // argument; postNotice also sends no token or uid, only the type string.
        mRxManager.add(model.postNotice(type).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(),new NoFunctionBean(),false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnNotice((NoFunctionBean) bean);
                }else{
                    NoFunctionBean baseBean=new NoFunctionBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnNotice(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAvatarToken(String token, int uid, String image) {
        // The image string goes to the model unchanged along with token and uid, and the reply is
        // read as an AuthenticationCenterBean.
        mRxManager.add(model.postAvatarToken(token,uid,image).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAvatarToken((AuthenticationCenterBean) bean);
                }else{
                    AuthenticationCenterBean authenticationCenterBean=new AuthenticationCenterBean();
                    authenticationCenterBean.setCode(bean.getCode());
                    authenticationCenterBean.setMsg(bean.getMsg());
                    view.returnAvatarToken(authenticationCenterBean);
                }
            }
        }));
    }

    @Override
    public void postResultAvatar(String token, int uid) {
        mRxManager.add(model.postResultAvatar(token,uid).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    // A 200 reply is cast to AuthenticationCenterBean, the type this subscriber
                    // was created with; for a code such as 500 the view instead gets a new
                    // AuthenticationCenterBean holding code 500 and the server message.
                    view.returnResultAvatar((AuthenticationCenterBean) bean);
                }else{
                    AuthenticationCenterBean authenticationCenterBean=new AuthenticationCenterBean();
                    authenticationCenterBean.setCode(bean.getCode());
                    authenticationCenterBean.setMsg(bean.getMsg());
                    view.returnResultAvatar(authenticationCenterBean);
                }
            }
        }));
    }
}
