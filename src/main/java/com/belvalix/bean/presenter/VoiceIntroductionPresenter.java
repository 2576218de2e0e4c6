/*
 * Connects a voice-introduction screen to VoiceIntroductionModel. Each method forwards the token
 * and ids to the matching model request and subscribes with an RxSubscriber built from the view's
 * context. It then registers that subscription with mRxManager. Every response passed to _onNext
 * goes back through one view callback. On code 200 the callback gets the server object itself; on
 * any other code it gets a new bean holding only the code and message. The view must be set
 * through the constructor before any request, because its context is read at subscribe time.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VoiceIntroductionContract;
import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.model.VoiceIntroductionModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VoiceIntroductionPresenter implements VoiceIntroductionContract.Presenter {

    /**
     * One model instance, created together with the presenter, serves all three requests.
     */
    private VoiceIntroductionModel model =new VoiceIntroductionModel();
    private VoiceIntroductionContract.View view;

    public VoiceIntroductionPresenter(VoiceIntroductionContract.View view) {
        this.view = view;
    }

    @Override
    public void postGetSound(String token,int uid) {
        // The subscriber is given an empty VoiceIntroductionBean along with the context; the
        // result reaches _onNext typed as BaseBean and is cast back only on the 200 path.
        mRxManager.add(model.postGetSound(token,uid).subscribe(new RxSubscriber<VoiceIntroductionBean>(view.getContext(),new VoiceIntroductionBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnGetSound((VoiceIntroductionBean) bean);
                }else{
                    // For any other code, say 500, the view still gets a VoiceIntroductionBean,
                    // but one carrying just code 500 and the server message with no other fields
                    // filled.
                    VoiceIntroductionBean voiceIntroductionBean=new VoiceIntroductionBean();
                    voiceIntroductionBean.setCode(bean.getCode());
                    voiceIntroductionBean.setMsg(bean.getMsg());
                    view.returnGetSound(voiceIntroductionBean);
                }
            }
        }));
    }

    @Override
    public void postDelSound(String token, int sound_id) {
        mRxManager.add(model.postDelSound(token,sound_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnDelSound(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnDelSound(baseBean);
                }
            }
        }));
    }

    @Override
    public void postSound(String token, int uid, String url, String toUrl) {
        mRxManager.add(model.postSound(token,uid,url,toUrl).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnSound(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnSound(baseBean);
                }
            }
        }));
    }
}
