/*
 * Sends one request, carrying only the token, through VideoRewardModel and reports the
 * IsMemberBean reply to returnTimesUpload. It passes the bean through on code 200, or else a new
 * IsMemberBean with only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VideoRewardContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.model.VideoRewardModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VideoRewardPresenter implements VideoRewardContract.Presenter {
    private VideoRewardContract.View view;
    private VideoRewardModel model = new VideoRewardModel();

    public VideoRewardPresenter(VideoRewardContract.View view){
        this.view = view;
    }

    @Override
    public void postTimesUpload(String token) {
        mRxManager.add(model.postTimesUpload(token)
                .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(),new IsMemberBean(),false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast assumes the subscriber delivered the IsMemberBean it was
                            // built with.
                            view.returnTimesUpload((IsMemberBean) baseBean);
                        } else {
                            IsMemberBean mBaseBean = new IsMemberBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnTimesUpload(mBaseBean);
                        }
                    }
                }));
    }
}
