/*
 * Sends a product exchange request through CommodityDetailsModel and reports the result to the
 * view as a BaseBean. The request carries a product id, a rank, and address, name and phone
 * strings. A 200 code forwards the server's bean; any other code forwards a new BaseBean with just
 * its code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CommodityDetailsContract;
import com.belvalix.bean.model.CommodityDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CommodityDetailsPresenter implements CommodityDetailsContract.Presenter {

    private CommodityDetailsContract.View view;
    private CommodityDetailsModel model = new CommodityDetailsModel();

    public CommodityDetailsPresenter(CommodityDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void postProductExchange(String accountId, int productId, int rank, String address, String name, String phone) {
        // productId and rank are ints passed unchanged; the String arguments are not checked for
        // empty values here.
        mRxManager.add(model.postProductExchange(accountId, productId, rank, address, name, phone).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnProductExchange(bean);
                } else {
                    // Because a failure still reaches returnProductExchange, the view must read
                    // the code to decide what to show.
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnProductExchange(baseBean);
                }
            }
        }));
    }
}
