/*
 * Sends a phone, time, name and key through LinkTypeModel's postModifyInformation and reports the
 * result to the view's returnLinkType callback. The subscription, built with the view's context,
 * an empty BaseBean and true, is added to mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LinkTypeContract;
import com.belvalix.bean.model.LinkTypeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LinkTypePresenter implements LinkTypeContract.Presenter {
    private LinkTypeContract.View view;
    private LinkTypeModel model = new LinkTypeModel();

    public LinkTypePresenter(LinkTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void postModifyInformation(String phone, int time, String name, String key) {
        mRxManager.add(model.postModifyInformation(phone,time,name,key).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                // For code 200 the response goes straight to the view; for anything else, e.g.
                // 403, a new BaseBean with code 403 and the same msg is passed instead, so no
                // other field of a failed response reaches the view.
                if (bean.getCode() == 200) {
                    view.returnLinkType(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setCode(bean.getCode());
                    base.setMsg(bean.getMsg());
                    view.returnLinkType(base);
                }
            }
        }));
    }
}
