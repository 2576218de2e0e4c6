/*
 * Asks an UnifiedInterstitialModel for an IsMemberBean for the given token and user, and delivers
 * it to the view through returnIsAd. Code 200 is passed through as is, and any other code yields a
 * new IsMemberBean carrying only that code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UnifiedInterstitialContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.model.UnifiedInterstitialModel;
import com.belvalix.bean.rx.RxSubscriber;

public class UnifiedInterstitialPresenter implements UnifiedInterstitialContract.Presenter{
    private UnifiedInterstitialContract.View mView;
    private UnifiedInterstitialModel mModel;

    public UnifiedInterstitialPresenter(UnifiedInterstitialContract.View view){
        this.mView=view;
        this.mModel=new UnifiedInterstitialModel();
    }

    @Override
    public void postIsAd(String token, int userId) {
        IsMemberBean bean=new IsMemberBean();
        // Unlike every other subscriber in these presenters, this one is built with false as its
        // third argument.
        mRxManager.add(mModel.postIsAd(token,userId).subscribe(new RxSubscriber<IsMemberBean>(mView.getContext(),bean,false) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                mView.returnIsAd((IsMemberBean)tBase);
            }else {
                IsMemberBean bean=new IsMemberBean();
                bean.setCode(tBase.getCode());
                bean.setMsg(tBase.getMsg());
                mView.returnIsAd(bean);
            }
            }
        }));
    }
}
