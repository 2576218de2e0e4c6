/*
 * Fetches the full city list with no arguments through AllCityModel and hands an AllCityBean to
 * returnAllCity. A non-200 reply is replaced by a new AllCityBean with only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AllCityContract;
import com.belvalix.bean.entity.AllCityBean;
import com.belvalix.bean.model.AllCityModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AllCityPresenter implements AllCityContract.Presenter{
    private AllCityModel model = new AllCityModel();
    private AllCityContract.View view;
    public AllCityPresenter(AllCityContract.View view){this.view = view;}
    @Override
    public void city() {
        mRxManager.add(model.city().subscribe(new RxSubscriber<AllCityBean>(view.getContext(), new AllCityBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    // The cast holds because the subscriber was built for AllCityBean.
                    view.returnAllCity((AllCityBean)baseBean);
                } else {
                    AllCityBean bean =new AllCityBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAllCity(bean);
                }
            }
        }));
    }
}
