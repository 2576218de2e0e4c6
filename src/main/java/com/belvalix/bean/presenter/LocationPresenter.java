/*
 * Reports a longitude and latitude for an id through LocationModel and passes the server's answer
 * to the view's returnLocation callback, with the subscription registered in mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.model.LocationModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LocationPresenter implements LocationContract.Presenter {
    /**
     * Both fields are public, so code outside the class can read or replace the view and model
     * after construction.
     */
    public LocationContract.View view;
    public LocationModel model = new LocationModel();

    public LocationPresenter(LocationContract.View view) {
        this.view = view;
    }

    @Override
    public void postLocation(String id, int show, double longit, double latit) {
        // False is passed as the third RxSubscriber argument here, where most presenters in this
        // package pass true. A non-200 code is copied with its msg into a fresh BaseBean before it
        // reaches the view.
        mRxManager.add(model.postLocation(id,show,longit,latit).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnLocation(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setCode(bean.getCode());
                    base.setMsg(bean.getMsg());
                    view.returnLocation(base);
                }
            }
        }));
    }
}
