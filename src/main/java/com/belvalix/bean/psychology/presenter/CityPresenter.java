/*
 * Loads the city list and saves a user's chosen city through CityModel, and passes each reply to
 * the CityContract.View. Both methods take the same path: the model builds the request stream, an
 * RxSubscriber made with the view's context receives the reply, and _onNext hands it to the view's
 * matching return method. A reply whose code is not 200 is rebuilt as a new bean of the expected
 * type that holds only the code and message, so the view gets the same type on either branch.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.CityContract;
import com.belvalix.bean.psychology.entity.CityBean;
import com.belvalix.bean.psychology.entity.CitySetBean;
import com.belvalix.bean.psychology.model.CityModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CityPresenter implements CityContract.Presenter {
    private CityContract.View view;
    /**
     * Each presenter creates its own model when it is built, and both requests go through it.
     */
    private CityModel model = new CityModel();

    public CityPresenter(CityContract.View view) {
        this.view = view;
    }

    @Override
    public void city() {
        // The subscription is handed to mRxManager instead of being kept in a field.
        // view.getContext() is read when subscribing, so the view must be set before city() is
        // called.
        mRxManager.add(model.city()
                .subscribe(new RxSubscriber<CityBean>(view.getContext(), new CityBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        CityBean resultBean;
                        // On code 200 the reply is cast to CityBean. The cast throws
                        // ClassCastException if the subscriber delivered some other BaseBean
                        // subtype.
                        if (bean.getCode() == 200) {
                            resultBean = (CityBean) bean;
                            view.returnCity(resultBean);
                        } else {
                            // A fresh CityBean carries only the failing code and message, so the
                            // view must check getCode() before it reads any city data.
                            resultBean = new CityBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnCity(resultBean);
                        }
                    }
                })
        );


    }

    @Override
    public void setCity(String userId, int cityId, String cityName) {
        // The subscriber is typed as BaseBean but is given a CitySetBean, and the cast below
        // relies on the reply being that class.
        mRxManager.add(model.setCity(userId, cityId, cityName)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new CitySetBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        CitySetBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = (CitySetBean) bean;
                            view.returnSetCity(resultBean);
                        } else {
                            resultBean = new CitySetBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnSetCity(resultBean);
                        }
                    }
                })
        );


    }
}
