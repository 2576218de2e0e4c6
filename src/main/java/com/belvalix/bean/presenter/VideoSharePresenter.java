/*
 * Sends one request through VideoShareModel and reports the plain BaseBean reply to
 * returnVideoShare. On code 200 it passes the reply as is, and for any other code it passes a new
 * BaseBean holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VideoShareContract;
import com.belvalix.bean.model.VideoShareModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VideoSharePresenter implements VideoShareContract.Presenter {
    private VideoShareContract.View view;
    private VideoShareModel model= new VideoShareModel();

    public VideoSharePresenter(VideoShareContract.View view){
        this.view = view;
    }

    @Override
    public void postVideoShare(String token, int userId, String flag, String type) {
        // flag and type are strings forwarded unchanged, and the subscription is added to
        // mRxManager.
        mRxManager.add(model.postVideoShare(token, userId, flag,type)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnVideoShare(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnVideoShare(mBaseBean);
                        }
                    }
                }));
    }
}
