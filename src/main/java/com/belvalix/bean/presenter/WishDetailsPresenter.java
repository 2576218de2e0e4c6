/*
 * Serves a wish-details screen with two requests: postWishCurrent fetches one wish for uid and
 * wish_id, and postWishHelp submits help for that wish. Each subscribes to its model call through
 * an RxSubscriber tied to the view's context and registers it with mRxManager. The outcome is
 * reported through a single view callback whatever the response code.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.WishDetailsContract;
import com.belvalix.bean.entity.WishCurrentBean;
import com.belvalix.bean.model.WishDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class WishDetailsPresenter implements WishDetailsContract.Presenter {

    private WishDetailsModel model =new WishDetailsModel();
    private WishDetailsContract.View view;

    public WishDetailsPresenter(WishDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void postWishCurrent(String token, int uid, int wish_id) {
        mRxManager.add(model.postWishCurrent(token,uid,wish_id).subscribe(new RxSubscriber<WishCurrentBean>(view.getContext(),new WishCurrentBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    // On 200 the server's own WishCurrentBean goes to the view; otherwise the code
                    // and message are copied into an empty one.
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
                    // Here the success path passes a plain BaseBean, while the failure path hands
                    // over a new WishCurrentBean that holds only the code and message.
                    WishCurrentBean wishCurrentBean=new WishCurrentBean();
                    wishCurrentBean.setCode(bean.getCode());
                    wishCurrentBean.setMsg(bean.getMsg());
                    view.returnWishHelp(wishCurrentBean);
                }
            }
        }));
    }
}
