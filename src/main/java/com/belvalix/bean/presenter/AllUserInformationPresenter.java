/*
 * Fetches a user's profile and friend data for a view. Each public method gets a request from
 * AllUserInformationModel, subscribes to it with an RxSubscriber and adds that subscription to
 * mRxManager. When a response arrives, _onNext checks its code and calls the view's matching
 * return method. On code 200 it passes the typed response; otherwise it passes a bare PersonalBean
 * carrying only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AllUserInformationContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.AllUserInformationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AllUserInformationPresenter implements AllUserInformationContract.Presenter {
    private AllUserInformationContract.View view;
    private AllUserInformationModel model = new AllUserInformationModel();
    public AllUserInformationPresenter(AllUserInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void postUserGet(String token, int userId) {
        // The view given to the constructor supplies the context here, so it must be non-null
        // whenever a request starts. postFriendsGet below follows the same pattern and reports
        // through returnFriendsGet.
        mRxManager.add(model.postUserGet(token,userId).subscribe(new RxSubscriber<PersonalBean>(
                view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    // This cast relies on the subscriber delivering a PersonalBean for a 200
                    // response; any other BaseBean subtype would throw ClassCastException here.
                    view.returnUserGet((PersonalBean) baseResponse);
                }else {
                    // For any non-200 code a fresh PersonalBean gets only code and msg copied, so
                    // the view still receives its expected type but must check getCode() before
                    // trusting any other field.
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnUserGet(bean);
                }
            }
        }));
    }

    @Override
    public void postFriendsGet(String token, int userId) {
        mRxManager.add(model.postFriendsGet(token,userId).subscribe(new RxSubscriber<PersonalBean>(
                view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnFriendsGet((PersonalBean) baseResponse);
                }else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnFriendsGet(bean);
                }
            }
        }));
    }
}
