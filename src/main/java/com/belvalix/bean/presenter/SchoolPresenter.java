/*
 * Submits one information change through a SchoolModel and reports the reply to the view through
 * returnSchool. The subscription joins mRxManager. On a code other than 200, the view gets a new
 * BaseBean with only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SchoolContract;
import com.belvalix.bean.model.SchoolModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SchoolPresenter implements SchoolContract.Presenter {

    private SchoolContract.View view;
    private SchoolModel model;

    public SchoolPresenter(SchoolContract.View view) {
        this.model = new SchoolModel();
        this.view = view;
    }

    @Override
    public void postModifyInformation(String token, int type, String onlyName, String info) {
        mRxManager.add(model.postModifyInformation(token, type, onlyName, info)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnSchool(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnSchool(bea);
                        }
                    }
                }));
    }
}
