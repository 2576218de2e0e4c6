/*
 * Fetches the user's personal data through UserModel for a token and uid and reports it via
 * returnGetUser. The subscription is added to mRxManager. A 200 reply is cast to PersonalDataBean,
 * while any other code yields a new PersonalDataBean carrying only code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.UserContract;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.model.UserModel;
import com.belvalix.bean.rx.RxSubscriber;

public class UserPresenter implements UserContract.Presenter {

    private UserContract.View view;
    private UserModel model;

    public UserPresenter(UserContract.View view) {
        model = new UserModel();
        this.view = view;
    }

    @Override
    public void getUser(String token, int uid) {
        mRxManager.add(model.getUser(token, uid)
                .subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(),
                        new PersonalDataBean(), true) {

                    @Override
                    protected void _onNext(BaseBean code) {
                        if (code.getCode() == 200) {
                            PersonalDataBean bean = (PersonalDataBean) code;
                            view.returnGetUser(bean);
                        } else {
                            // Failure replies lose any other fields, so the view must treat a
                            // non-200 bean as having no data.
                            PersonalDataBean bean = new PersonalDataBean();
                            bean.setCode(code.getCode());
                            bean.setMsg(code.getMsg());
                            view.returnGetUser(bean);
                        }
                    }
                }));
    }
}
