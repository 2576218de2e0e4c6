/*
 * Sends block-list requests through MyBlackModel and hands each result back to the view given at
 * construction. Every public method gets a request from the model, subscribes an RxSubscriber
 * built from the view's context and a fresh bean of the expected reply type, and adds the
 * subscription to mRxManager. Inside _onNext, a code of 200 passes the received bean on, cast to
 * the callback's type where needed; any other code sends a new bean that copies only code and
 * message. The three postDelBlacklist overloads differ only in the identifiers forwarded to the
 * model, and all of them report through returnDelBlacklist.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MyBlackContract;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.model.MyBlackModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MyBlackPresenter implements MyBlackContract.Presenter {

    /**
     * Set once by the constructor. Every request reads its context and every reply goes to it, so
     * it must be non-null before any post method runs.
     */
    private MyBlackContract.View view;
    private MyBlackModel model = new MyBlackModel();

    public MyBlackPresenter(MyBlackContract.View view) {
        this.view = view;
    }

    @Override
    public void postBlackList(String token, int page) {
        // Loads one page of the block list; page is passed to the model unchanged and is not
        // checked here.
        mRxManager.add(model.postBlackList(token, page).subscribe(new RxSubscriber<MyAttentionBean>(view.getContext(), new MyAttentionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only 200 counts as success. Example: a reply with code 500 and a message reaches
                // the view as a new MyAttentionBean holding just 500 and that message, with every
                // other field at its default.
                if (baseBean.getCode() == 200) {
                    view.returnGetBlackList((MyAttentionBean) baseBean);
                } else {
                    MyAttentionBean myAttentionBean = new MyAttentionBean();
                    myAttentionBean.setCode(baseBean.getCode());
                    myAttentionBean.setMsg(baseBean.getMsg());
                    view.returnGetBlackList(myAttentionBean);
                }
            }
        }));
    }

    @Override
    public void postDelBlacklist(String token, int type, int targetId) {
        mRxManager.add(model.postDelBlacklist(token, type, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDelBlacklist(baseBean);
                } else {
                    BaseBean myAttentionBean = new BaseBean();
                    myAttentionBean.setCode(baseBean.getCode());
                    myAttentionBean.setMsg(baseBean.getMsg());
                    view.returnDelBlacklist(myAttentionBean);
                }
            }
        }));
    }

    /**
     * Same flow as the int overload, but the target id travels as a String.
     */
    @Override
    public void postDelBlacklist(String token, int type, String targetId) {
        mRxManager.add(model.postDelBlacklist(token, type, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDelBlacklist(baseBean);
                } else {
                    BaseBean myAttentionBean = new BaseBean();
                    myAttentionBean.setCode(baseBean.getCode());
                    myAttentionBean.setMsg(baseBean.getMsg());
                    view.returnDelBlacklist(myAttentionBean);
                }
            }
        }));
    }

    /**
     * Adds unique_id to the String-id form and still reports through returnDelBlacklist, so the
     * view cannot tell from the callback which overload ran.
     */
    @Override
    public void postDelBlacklist(String token, int type, String targetId, String unique_id) {
        mRxManager.add(model.postDelBlacklist(token, type, targetId, unique_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDelBlacklist(baseBean);
                } else {
                    BaseBean myAttentionBean = new BaseBean();
                    myAttentionBean.setCode(baseBean.getCode());
                    myAttentionBean.setMsg(baseBean.getMsg());
                    view.returnDelBlacklist(myAttentionBean);
                }
            }
        }));
    }

    /**
     * Cancels a block by sending toimid and relation_id. The reply is typed as IMBlackBean and
     * goes to returnMiMcCancelBlack.
     */
    @Override
    public void postMiMcCancelBlack(String token, String toimid, String relation_id) {
        mRxManager.add(model.postMiMcCancelBlack(token, toimid, relation_id).subscribe(new RxSubscriber<IMBlackBean>(view.getContext(), new IMBlackBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMiMcCancelBlack((IMBlackBean) baseBean);
                } else {
                    IMBlackBean myAttentionBean = new IMBlackBean();
                    myAttentionBean.setCode(baseBean.getCode());
                    myAttentionBean.setMsg(baseBean.getMsg());
                    view.returnMiMcCancelBlack(myAttentionBean);
                }
            }
        }));
    }
}
