package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.InviteAwardsContract;
import com.belvalix.bean.entity.InviteAwardsBean;
import com.belvalix.bean.model.InviteAwardsModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * Fetches invite reward data and the current referral code, and submits a referral code, routing
 * each reply to its own view callback. Each method subscribes an RxSubscriber to the
 * InviteAwardsModel stream with the view's context and passes the subscription to mRxManager.
 * Replies with code 200 are cast and forwarded. Others become a new bean of the same type holding
 * only code and message.
 */
public class InviteAwardsPresenter implements InviteAwardsContract.Presenter{
    /**
     * Created with the presenter and never reassigned.
     */
    private InviteAwardsModel model = new InviteAwardsModel();
    private InviteAwardsContract.View view;

    public InviteAwardsPresenter(InviteAwardsContract.View view) {
        this.view = view;
    }

    /**
     * 积分、邀请码、邀请人接口
     * @param platformToken
     * @param platformUserId
     */
    @Override
    public void postInviteAwards(String platformToken, int platformUserId) {
        mRxManager.add(model.postInviteAwards(platformToken, platformUserId).subscribe(new RxSubscriber<InviteAwardsBean>(view.getContext(), new InviteAwardsBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnInviteAwards((InviteAwardsBean) baseBean);
                } else {
                    InviteAwardsBean bean = new InviteAwardsBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnInviteAwards(bean);
                }
            }
        }));
    }

    /**
     * 获取当前邀请码
     * @param token
     * @param id
     */
    @Override
    public void postReferralCode(String token, int id) {
        // Shares InviteAwardsBean with postInviteAwards, so the two results are told apart only by
        // returnReferralCode versus returnInviteAwards.
        mRxManager.add(model.postReferralCode(token, id).subscribe(new RxSubscriber<InviteAwardsBean>(view.getContext(), new InviteAwardsBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnReferralCode((InviteAwardsBean) baseBean);
                } else {
                    InviteAwardsBean bean = new InviteAwardsBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnReferralCode(bean);
                }
            }
        }));
    }

    /**
     * 填写邀请码接口
     * @param token
     * @param id
     * @param referralCode
     */
    @Override
    public void postInputCode(String token, int id, String referralCode) {
        // referralCode is forwarded exactly as given, with no trimming or empty check. The
        // BaseBean reply gives the view only a code and a message.
        mRxManager.add(model.postInputCode(token, id, referralCode).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnInputCode(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnInputCode(bean);
                }
            }
        }));
    }
}
