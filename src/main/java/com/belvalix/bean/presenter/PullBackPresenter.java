/*
 * Backs a blacklist screen through PullBackModel: it loads the blacklist for a uid, deletes an
 * entry, and sends a cancel-black request with friend and accid. Every request subscribes with the
 * view's context and a third argument of true, and registers with mRxManager. A code-200 reply is
 * reported as delivered; any other reply becomes a fresh bean holding only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PullBackContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.model.PullBackModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 黑名单-P
 */

public class PullBackPresenter implements PullBackContract.Presenter {

    private PullBackModel model;
    private PullBackContract.View view;

    public PullBackPresenter(PullBackContract.View view) {
        this.model = new PullBackModel();
        this.view = view;
    }

    /**
     * The blacklist is read as a FollowBean, and on failure the view still gets a FollowBean that
     * is empty apart from code and msg.
     */
    @Override
    public void postMyBlacklist(String token, int uid) {
        mRxManager.add(model.postMyBlacklist(token, uid).subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnMyBlacklist((FollowBean) bean);
                } else {
                    FollowBean baseBean = new FollowBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnMyBlacklist(baseBean);
                }
            }
        }));
    }

    /**
     * Takes the friend both as an int uid and as a String id and forwards both to the model.
     * Deleting here does not itself call postMiMcCancelBlack, so a caller that needs both must
     * invoke each.
     */
    @Override
    public void postDelBlacklist(String token, int uid, int friendUid, String friendId) {
        mRxManager.add(model.postDelBlacklist(token, uid, friendUid, friendId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnDelBlacklist(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnDelBlacklist(baseBean);
                }
            }
        }));
    }

    /**
     * Reports an IMBlackBean through returnMiMcCancelBlack. Here the token is a plain string,
     * unlike the RequestBody form the details presenter uses for blocking.
     */
    @Override
    public void postMiMcCancelBlack(String friend, String accid, String mToken) {
        mRxManager.add(model.postMiMcCancelBlack(friend, accid, mToken).subscribe(new RxSubscriber<IMBlackBean>(view.getContext(), new IMBlackBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnMiMcCancelBlack((IMBlackBean) bean);
                } else {
                    IMBlackBean imBlackBean = new IMBlackBean();
                    imBlackBean.setCode(bean.getCode());
                    imBlackBean.setMsg(bean.getMsg());
                    view.returnMiMcCancelBlack(imBlackBean);
                }
            }
        }));
    }
}
