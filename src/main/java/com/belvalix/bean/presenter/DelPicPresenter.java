/*
 * Deletes the picture identified by pic_id for user_id through DelPicModel and reports the
 * BaseBean outcome to the view. Code 200 forwards the response itself; any other code forwards a
 * new BaseBean holding only its code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.DelPicContract;
import com.belvalix.bean.model.DelPicModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DelPicPresenter implements DelPicContract.Presenter{
    private DelPicContract.View view;
    private DelPicModel model = new DelPicModel();

    public DelPicPresenter(DelPicContract.View view){
        this.view = view;
    }


    /**
     * The view's context is read when this call starts, so the view given to the constructor must
     * still be usable then. The subscription is registered with mRxManager.
     */
    @Override
    public void postDelPic(String token, int user_id, int pic_id) {
        mRxManager.add(model.postDelPic(token,user_id,pic_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnDelPic(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnDelPic(baseBean);
                        }
                    }
                })
        );
    }
}
