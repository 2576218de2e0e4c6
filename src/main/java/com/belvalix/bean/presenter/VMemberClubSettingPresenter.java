/*
 * Sends two settings requests through VMemberClubSettingModel and returns each reply to the view.
 * Both build their RxSubscriber with false as the third argument, unlike the true most presenters
 * pass. A success reply passes straight through, and any other code is turned into a new bean of
 * the same type with just code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VMemberClubSettingContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.model.VMemberClubSettingModel;
import com.belvalix.bean.rx.RxSubscriber;

public class VMemberClubSettingPresenter implements VMemberClubSettingContract.Presenter {
    private VMemberClubSettingContract.View view;
    /**
     * The model is created with the presenter and shared by both methods.
     */
    private VMemberClubSettingModel model = new VMemberClubSettingModel();

    public VMemberClubSettingPresenter(VMemberClubSettingContract.View view){
        this.view = view;
    }

    @Override
    public void postSetVMember(String token, int userId) {
        mRxManager.add(model.postSetVMember(token, userId)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(),new IsChattingBean(),false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The cast assumes the subscriber delivered an IsChattingBean; a plain
                            // BaseBean would throw ClassCastException.
                            view.returnSetVMember((IsChattingBean) baseBean);
                        } else {
                            IsChattingBean mBaseBean = new IsChattingBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnSetVMember(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postFixVMemberSet(String token, int userId, String flag, int state) {
        // flag and state are forwarded unchanged. The reply is a plain BaseBean, so no cast is
        // needed on success.
        mRxManager.add(model.postFixVMemberSet(token, userId, flag,state)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),false) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.returnFixVMemberSet(baseBean);
                        } else {
                            // For any non-200 code the view gets a new bean carrying only that
                            // code and message.
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(baseBean.getCode());
                            mBaseBean.setMsg(baseBean.getMsg());
                            view.returnFixVMemberSet(mBaseBean);
                        }
                    }
                }));
    }
}
