/*
 * Requests target-sound data through TargetSoundModel and reports it to the view as a
 * VoiceIntroductionBean. Two overloads exist, one keyed by an int num and one by a String
 * soundKey. Both deliver to the same returnTargetSound callback, so the callback itself does not
 * show which request answered. Each request's subscription is added to mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TargetSoundContract;
import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.model.TargetSoundModel;
import com.belvalix.bean.rx.RxSubscriber;

public class TargetSoundPresenter implements TargetSoundContract.Presenter {

    private TargetSoundContract.View view;
    private TargetSoundModel model;

    public TargetSoundPresenter(TargetSoundContract.View view) {
        this.model = new TargetSoundModel();
        this.view = view;
    }

    @Override
    public void postTargetSound(String token, int userId, int num) {
        // Unlike the other presenters in this package, this RxSubscriber gets false as its third
        // argument; the soundKey overload does the same.
        mRxManager.add(model.postTargetSound(token, userId, num).subscribe(new RxSubscriber<VoiceIntroductionBean>(view.getContext(), new VoiceIntroductionBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnTargetSound((VoiceIntroductionBean) baseBean);
                } else {
                    VoiceIntroductionBean bean = new VoiceIntroductionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTargetSound(bean);
                }
            }
        }));
    }

    @Override
    public void postTargetSound(String token, int userId, String soundKey) {
        mRxManager.add(model.postTargetSound(token, userId, soundKey).subscribe(new RxSubscriber<VoiceIntroductionBean>(view.getContext(), new VoiceIntroductionBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnTargetSound((VoiceIntroductionBean) baseBean);
                } else {
                    // Non-200 replies become a new bean with only code and msg copied, so the cast
                    // in the success branch is never applied to an error reply.
                    VoiceIntroductionBean bean = new VoiceIntroductionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTargetSound(bean);
                }
            }
        }));
    }

}
