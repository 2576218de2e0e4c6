/*
 * Fetches two sets of data for the current token and is_new flag via MyModel. count returns a
 * ParentMyBean to returnCount, and getUser returns a PersonalDataBean to returnGetUser. Both
 * subscribe to the model observable and register the subscription with mRxManager. Each passes the
 * cast response on code 200, and otherwise a new bean of the same type with only code and message
 * copied.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.MyContract;
import com.belvalix.bean.psychology.entity.ParentMyBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.model.MyModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MyPresenter implements MyContract.Presenter {
    private MyModel model = new MyModel();
    private MyContract.View view;

    public MyPresenter(MyContract.View view) {
        this.view = view;
    }

    @Override
    public void count(String token, int is_new) {
        mRxManager.add(model.count(token, is_new).subscribe(new RxSubscriber<ParentMyBean>(view.getContext(), new ParentMyBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The cast assumes a ParentMyBean is emitted. For a non-200 code, returnCount
                // receives a fresh ParentMyBean whose only set values are the response's code and
                // msg.
                if (t.getCode() == 200) {
                    ParentMyBean bean = (ParentMyBean) t;
                    view.returnCount(bean);
                } else {
                    ParentMyBean bean = new ParentMyBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnCount(bean);
                }
            }
        }));
    }

    @Override
    public void getUser(String token, int is_new) {
        mRxManager.add(model.getUser(token, is_new).subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The same PersonalDataBean handling as LoginPresenter.getCoach: on failure the
                // view gets a new bean with only code and msg, so it should check getCode first.
                if (t.getCode() == 200) {
                    PersonalDataBean bean = (PersonalDataBean) t;
                    view.returnGetUser(bean);
                } else {
                    PersonalDataBean bean = new PersonalDataBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnGetUser(bean);
                }
            }
        }));
    }
}
