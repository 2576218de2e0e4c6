/*
 * Loads a user's labels through PersonalLabelModel and hands them to the view as a MyLabelBean
 * through returnMyLabel, registering the subscription with mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PersonalLabelContract;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.model.PersonalLabelModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PersonalLabelPresenter implements PersonalLabelContract.Presenter {
    private PersonalLabelContract.View view;
    private PersonalLabelModel model = new PersonalLabelModel();

    public PersonalLabelPresenter(PersonalLabelContract.View view) {
        this.view = view;
    }

    @Override
    public void postMyLabel(String token, int userId) {
        mRxManager.add(model.postMyLabel(token, userId).subscribe(new RxSubscriber<MyLabelBean>(view.getContext(), new MyLabelBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // A 200 reply is cast and delivered. Any other code is wrapped in a new
                // MyLabelBean carrying just code and msg, so the view always receives a
                // MyLabelBean.
                if (baseBean.getCode() == 200) {
                    view.returnMyLabel((MyLabelBean) baseBean);
                } else {
                    MyLabelBean bean = new MyLabelBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMyLabel(bean);
                }
            }
        }));
    }
}
