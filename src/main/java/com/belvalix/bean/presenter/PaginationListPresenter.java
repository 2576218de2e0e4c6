/*
 * Fetches paged lists through PaginationListModel and returns every reply as a PaginationListBean.
 * postPurchaseMember and postBuyChat send only a type, while postNewRegistration also sends a
 * token and a page; each has its own view callback. All three add their subscription to
 * mRxManager. When the code is not 200, they hand the view a new PaginationListBean that carries
 * only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PaginationListContract;
import com.belvalix.bean.entity.PaginationListBean;
import com.belvalix.bean.model.PaginationListModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PaginationListPresenter implements PaginationListContract.Presenter {

    private PaginationListContract.View view;
    private PaginationListModel model = new PaginationListModel();

    public PaginationListPresenter(PaginationListContract.View view) {
        this.view = view;
    }

    /**
     * Only type is sent; neither this call nor postBuyChat passes a token.
     */
    @Override
    public void postPurchaseMember(int type) {
        mRxManager.add(model.postPurchaseMember(type).subscribe(new RxSubscriber<PaginationListBean>(view.getContext(), new PaginationListBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnPurchaseMember((PaginationListBean) baseBean);
                } else {
                    PaginationListBean memberBean = new PaginationListBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnPurchaseMember(memberBean);
                }
            }
        }));
    }

    @Override
    public void postBuyChat(int type) {
        mRxManager.add(model.postBuyChat(type).subscribe(new RxSubscriber<PaginationListBean>(view.getContext(), new PaginationListBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnBuyChat((PaginationListBean) baseBean);
                } else {
                    PaginationListBean memberBean = new PaginationListBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnBuyChat(memberBean);
                }
            }
        }));
    }

    /**
     * page is forwarded unchanged. This class does no bounds checking, so the model or server
     * decides what page 0 or a negative page means.
     */
    @Override
    public void postNewRegistration(String token, int type, int page) {
        mRxManager.add(model.postNewRegistration(token,type,page).subscribe(new RxSubscriber<PaginationListBean>(view.getContext(), new PaginationListBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Example: a reply with code 401 becomes a new PaginationListBean with code 401
                // and its message, so the list fields stay at their defaults and the view should
                // check the code first.
                if (baseBean.getCode() == 200) {
                    view.returnNewRegistration((PaginationListBean) baseBean);
                } else {
                    PaginationListBean memberBean = new PaginationListBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnNewRegistration(memberBean);
                }
            }
        }));
    }
}
