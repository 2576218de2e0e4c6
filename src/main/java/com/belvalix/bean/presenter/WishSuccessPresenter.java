/*
 * Fetches a user's wish-success list through WishSuccessModel and reports it through
 * returnWishSuccess as a WishAllBean, the same type the full wish list uses. The request is
 * subscribed with the view's context and registered with mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.WishSuccessContract;
import com.belvalix.bean.entity.WishAllBean;
import com.belvalix.bean.model.WishSuccessModel;
import com.belvalix.bean.rx.RxSubscriber;

public class WishSuccessPresenter implements WishSuccessContract.Presenter {

    private WishSuccessModel model =new WishSuccessModel();
    private WishSuccessContract.View view;

    public WishSuccessPresenter(WishSuccessContract.View view) {
        this.view = view;
    }

    @Override
    public void postWishSuccess(String token, int uid) {
        mRxManager.add(model.postWishSuccess(token,uid).subscribe(new RxSubscriber<WishAllBean>(view.getContext(),new WishAllBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnWishSuccess((WishAllBean) bean);
                }else{
                    // Any code other than 200 yields an empty WishAllBean carrying just the code
                    // and message, so returnWishSuccess gets a WishAllBean either way.
                    WishAllBean wishAllBean=new WishAllBean();
                    wishAllBean.setCode(bean.getCode());
                    wishAllBean.setMsg(bean.getMsg());
                    view.returnWishSuccess(wishAllBean);
                }
            }
        }));
    }
}
