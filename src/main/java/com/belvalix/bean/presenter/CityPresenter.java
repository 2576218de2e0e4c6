/*
 * Fetches a city list for an account with a sort value through CityModel and delivers it to the
 * view as a CityBean. On a 200 code the server's bean is forwarded; otherwise a new CityBean
 * carrying only the code and message is.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CityContract;
import com.belvalix.bean.entity.CityBean;
import com.belvalix.bean.model.CityModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CityPresenter implements CityContract.Presenter {

    private CityContract.View view;
    private CityModel model = new CityModel();

    public CityPresenter(CityContract.View view) {
        this.view = view;
    }

    @Override
    public void postScreenCity(String accountId, int sort) {
        // The sort value goes to the model unchanged; no range is enforced here.
        mRxManager.add(model.postScreenCity(accountId, sort).subscribe(new RxSubscriber<CityBean>(view.getContext(), new CityBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    CityBean cityBean = (CityBean) bean;
                    view.returnScreenCity(cityBean);
                } else {
                    // For a non-200 response such as code 404, returnScreenCity still fires, with
                    // a CityBean whose other fields keep their defaults.
                    CityBean cityBean = new CityBean();
                    cityBean.setCode(bean.getCode());
                    cityBean.setMsg(bean.getMsg());
                    view.returnScreenCity(cityBean);
                }
            }
        }));
    }
}
