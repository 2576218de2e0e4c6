/*
 * Forwards the member-club screen's three requests to VMemberClubModel and reports each reply to
 * its own View callback. Each method subscribes with an RxSubscriber built from the view's context
 * and an empty bean of the expected type, then adds the subscription to mRxManager. On reply it
 * passes the bean through when the code is 200, or else a new bean carrying only its code and
 * message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VMemberClubContract;
import com.belvalix.bean.entity.VMemberClubBean;
import com.belvalix.bean.model.VMemberClubModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VMemberClubPresenter implements VMemberClubContract.Presenter {
    /**
     * Set once by the constructor and used for both the subscriber context and the callbacks, so
     * it must be non-null before any request is made.
     */
    private VMemberClubContract.View view;
    private VMemberClubModel model = new VMemberClubModel();

    public VMemberClubPresenter(VMemberClubContract.View view){
        this.view = view;
    }

    @Override
    public void postVMemberClub(String token, int userId) {
        mRxManager.add(model.postVMemberClub(token, userId)
                .subscribe(new RxSubscriber<VMemberClubBean>(view.getContext(),new VMemberClubBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast relies on the subscriber delivering the VMemberClubBean it
                            // was given as the empty instance.
                            view.returnVMemberClub((VMemberClubBean) baseBean);
                        } else {
                            // The failure bean holds only code and message, so the view must check
                            // getCode before reading club data.
                            VMemberClubBean mBaseBean = new VMemberClubBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnVMemberClub(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postFollow(String token, int userId, int followed) {
        // postFollow and postDelFollow take the same arguments and differ only in the model method
        // and in the callback they use, returnFollow versus returnDelFollow.
        mRxManager.add(model.postFollow(token, userId, followed)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnFollow(baseBean);
                        } else {
                            // A reply with code 401 and message m becomes a fresh BaseBean with
                            // 401 and m.
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnFollow(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postDelFollow(String token, int userId, int followed) {
        mRxManager.add(model.postDelFollow(token, userId, followed)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnDelFollow(baseBean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnDelFollow(mBaseBean);
                        }
                    }
                }));
    }
}
