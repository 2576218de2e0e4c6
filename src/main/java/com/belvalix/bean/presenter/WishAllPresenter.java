/*
 * Loads a user's wishes and adds one by wish_id, each through WishAllModel and an RxSubscriber
 * that is registered with mRxManager. Results come back through returnWishAll or returnWishAdd. A
 * non-200 code is reported through a new bean that copies only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.WishAllContract;
import com.belvalix.bean.entity.WishAllBean;
import com.belvalix.bean.model.WishAllModel;
import com.belvalix.bean.rx.RxSubscriber;

public class WishAllPresenter implements WishAllContract.Presenter {

    private WishAllModel model = new WishAllModel();
    private WishAllContract.View view;

    public WishAllPresenter(WishAllContract.View view) {
        this.view = view;
    }

    @Override
    public void postWishAdd(String token, int uid, int wish_id) {
        mRxManager.add(model.postWishAdd(token,uid,wish_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnWishAdd(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnWishAdd(baseBean);
                }
            }
        }));
    }

    @Override
    public void postWishAll(String token, int uid) {
        // The subscriber is created for WishAllBean, which is the type the 200 branch casts the
        // reply to.
        mRxManager.add(model.postWishAll(token,uid).subscribe(new RxSubscriber<WishAllBean>(view.getContext(),new WishAllBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    // The cast happens only on code 200; other codes build a new WishAllBean
                    // instead, so returnWishAll receives that type whichever code arrives.
                    view.returnWishAll((WishAllBean) bean);
                }else{
                    WishAllBean wishAllBean=new WishAllBean();
                    wishAllBean.setCode(bean.getCode());
                    wishAllBean.setMsg(bean.getMsg());
                    view.returnWishAll(wishAllBean);
                }
            }
        }));
    }
}
