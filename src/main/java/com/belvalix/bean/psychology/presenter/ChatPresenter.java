/*
 * Loads a simple profile for the chat screen. simple(token) subscribes to ChatModel's request
 * through an RxSubscriber typed to PersonalDataBean and adds the subscription to mRxManager.
 * Unlike most presenters here, it sends only the token, with no t value.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.ChatContract;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.model.ChatModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ChatPresenter implements ChatContract.Presenter {
    private ChatContract.View view;
    private ChatModel model = new ChatModel();

    public ChatPresenter(ChatContract.View view) {
        this.view = view;
    }

    @Override
    public void simple(String token) {
        mRxManager.add(model.simple(token).subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnSimple((PersonalDataBean) o);
                } else {
                    // On a non-200 code, the view gets a new PersonalDataBean with only code and
                    // msg copied from the response.
                    PersonalDataBean commonBean = new PersonalDataBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnSimple(commonBean);
                }
            }
        }));
    }
}
