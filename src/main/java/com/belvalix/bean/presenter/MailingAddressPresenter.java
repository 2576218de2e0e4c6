/*
 * Reads the mailing address for an id and submits a key, name and address for an id through
 * MailingAddressModel, sending each result to its own view callback. Both requests subscribe with
 * the view's context, an empty bean of the expected type and true, and put the subscription into
 * mRxManager. Code 200 passes the response through; other codes are rewrapped in a new bean of the
 * callback's type.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MailingAddressContract;
import com.belvalix.bean.entity.MailingAddressBean;
import com.belvalix.bean.model.MailingAddressModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MailingAddressPresenter implements MailingAddressContract.Presenter {

    private MailingAddressContract.View view;
    private MailingAddressModel model = new MailingAddressModel();

    public MailingAddressPresenter(MailingAddressContract.View view) {
        this.view = view;
    }

    @Override
    public void postMailingAddress(String id, int show) {
        mRxManager.add(model.postMailingAddress(id,show).subscribe(new RxSubscriber<MailingAddressBean>
                (view.getContext(),new MailingAddressBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnMailingAddress((MailingAddressBean) bean);
                } else {
                    // The failure path copies the code and getMessage() into the fresh bean, not
                    // getMsg() as the other presenters in this package do, so the view finds the
                    // failure text through the message accessors.
                    MailingAddressBean addressBean = new MailingAddressBean();
                    addressBean.setCode(bean.getCode());
                    addressBean.setMessage(bean.getMessage());
                    view.returnMailingAddress(addressBean);
                }
            }
        }));
    }

    @Override
    public void postAddMailingAddress(String id, int show, String key, String name, String address) {
        mRxManager.add(model.postAddMailingAddress(id,show,key,name,address).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAddMailingAddress(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setCode(bean.getCode());
                    // The add request follows the same code-and-message copy on failure, while a
                    // 200 response reaches the view as the original BaseBean object.
                    base.setMessage(bean.getMessage());
                    view.returnAddMailingAddress(base);
                }
            }
        }));
    }
}
