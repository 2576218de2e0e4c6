/*
 * Submits one of three contact values for a token and is_new flag via LinkTypeModel: a qq string,
 * a wx string or a general contact string. postQQ, postWX and postContact share one shape. Each
 * subscribes to its model call, registers the subscription with mRxManager and reports to the
 * single callback returnLinkType. The bean that callback receives carries no sign of which method
 * issued the request, so the view must keep track of which submission it started.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.LinkTypeContract;
import com.belvalix.bean.psychology.model.LinkTypeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LinkTypePresenter implements LinkTypeContract.Presenter {
    private LinkTypeModel model = new LinkTypeModel();
    private LinkTypeContract.View view;

    public LinkTypePresenter(LinkTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void postQQ(String token, int is_new,String qq) {
        mRxManager.add(model.postQQ(token, is_new,qq).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean t) {
                // On 200 the original BaseBean is forwarded unchanged. Otherwise a new BaseBean
                // carrying only the response's code and message is passed, so any other fields set
                // on the response are not forwarded.
                if (t.getCode() == 200) {
                    view.returnLinkType(t);
                } else {
                    BaseBean t1 = new BaseBean();
                    t1.setCode(t.getCode());
                    t1.setMsg(t.getMsg());
                    view.returnLinkType(t1);
                }
            }
        }));
    }

    @Override
    public void postWX(String token, int is_new, String wx) {
        mRxManager.add(model.postWX(token, is_new,wx).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean t) {
                // Same success/failure split as postQQ; the model call receives the wx string in
                // place of qq.
                if (t.getCode() == 200) {
                    view.returnLinkType(t);
                } else {
                    BaseBean t1 = new BaseBean();
                    t1.setCode(t.getCode());
                    t1.setMsg(t.getMsg());
                    view.returnLinkType(t1);
                }
            }
        }));
    }

    @Override
    public void postContact(String token, int is_new, String contact) {
        mRxManager.add(model.postContact(token, is_new,contact).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean t) {
                // Same split again; the contact string goes to the model's postContact along with
                // token and is_new.
                if (t.getCode() == 200) {
                    view.returnLinkType(t);
                } else {
                    BaseBean t1 = new BaseBean();
                    t1.setCode(t.getCode());
                    t1.setMsg(t.getMsg());
                    view.returnLinkType(t1);
                }
            }
        }));
    }
}
