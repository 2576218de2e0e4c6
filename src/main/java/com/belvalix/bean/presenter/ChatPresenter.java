/*
 * Runs the chat screen's four requests. Each method asks ChatModel for an Observable, subscribes
 * an RxSubscriber built with the view's Context and an empty bean of the expected type, and
 * registers the subscription with mRxManager. When the parsed response's code is 200 the bean goes
 * to the view as is; otherwise a new bean carrying only the code and message goes instead, so the
 * view's return method is called on both outcomes.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ChatContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.model.ChatModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ChatPresenter implements ChatContract.Presenter{

    /**
     * Held for the presenter's life; it supplies the Context for every subscriber.
     */
    private ChatContract.View view;
    private ChatModel model;
    public ChatPresenter(ChatContract.View view){
        this.view = view;
        this.model = new ChatModel();
    }
    @Override
    public void postIsChatting(String token, int type, String toUserId) {
        // mRxManager is not declared in this class; it comes from the BasePresenter interface, and
        // interface fields are static, so one instance is shared by every presenter.
        mRxManager.add(model.postIsChatting(token,type,toUserId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnIsChatting(base);
                        }else {
                            // For code 401 with message m, the view gets a fresh BaseBean with
                            // code 401 and message m; any other fields stay at their defaults.
                            BaseBean errorBean = new BaseBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnIsChatting(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postIfMind(String token, int type, String toUserId) {
        mRxManager.add(model.postIfMind(token,type,toUserId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnIfMind(base);
                        }else {
                            BaseBean errorBean = new BaseBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnIfMind(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postInHead(String token, int type) {
        mRxManager.add(model.postInHead(token,type)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            // The cast assumes RxSubscriber delivers an IsChattingBean, the type
                            // of the bean given to its constructor; any other type would throw
                            // ClassCastException.
                            view.returnInHead((IsChattingBean)base);
                        }else {
                            IsChattingBean errorBean = new IsChattingBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnInHead(errorBean);
                        }
                    }
                }));
    }

    @Override
    public void postIsMind(String token, int type) {
        mRxManager.add(model.postIsMind(token,type)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean base) {
                        if(base.getCode()==200){
                            view.returnIsMind(base);
                        }else {
                            BaseBean errorBean = new BaseBean();
                            errorBean.setCode(base.getCode());
                            errorBean.setMsg(base.getMsg());
                            view.returnIsMind(errorBean);
                        }
                    }
                }));
    }
}
