/*
 * Sends two constellation values through ConstellationMatchingModel and passes the result to the
 * view as a PersonalBean. On a 200 code the server's bean is forwarded; on any other code a new
 * PersonalBean with only the code and message is.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ConstellationMatchingContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.ConstellationMatchingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ConstellationMatchingPresenter implements ConstellationMatchingContract.Presenter {

    private ConstellationMatchingContract.View view;
    private ConstellationMatchingModel model = new ConstellationMatchingModel();

    public ConstellationMatchingPresenter(ConstellationMatchingContract.View view) {
        this.view = view;
    }

    @Override
    public void postConstellation(String constellation1, String constellation2) {
        // The two strings are forwarded in order and are not checked here, so empty values reach
        // the model unchanged.
        mRxManager.add(model.postConstellation(constellation1, constellation2).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    PersonalBean personalBean = (PersonalBean) bean;
                    view.returnConstellation(personalBean);
                } else {
                    // Failure still calls returnConstellation, for example with code 500 and its
                    // message, so the view must check the code before reading other fields.
                    PersonalBean personalBean = new PersonalBean();
                    personalBean.setCode(bean.getCode());
                    personalBean.setMsg(bean.getMsg());
                    view.returnConstellation(personalBean);
                }
            }
        }));
    }
}
