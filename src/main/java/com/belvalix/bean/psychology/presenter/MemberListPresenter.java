/*
 * Loads membership pricing and member data for a token and is_new flag through MemberListModel.
 * memberPrice yields a RenewalTimeBean and getMember yields a MemberDataBean. Each method
 * subscribes to its model observable and registers with mRxManager. It then sends the view either
 * the cast response on code 200 or a new bean of the same type carrying only the code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.MemberListContract;
import com.belvalix.bean.psychology.entity.MemberDataBean;
import com.belvalix.bean.psychology.entity.RenewalTimeBean;
import com.belvalix.bean.psychology.model.MemberListModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MemberListPresenter implements MemberListContract.Presenter {
    private MemberListModel model = new MemberListModel();
    private MemberListContract.View view;

    public MemberListPresenter(MemberListContract.View view) {
        this.view = view;
    }

    @Override
    public void memberPrice(String token, int is_new) {
        mRxManager.add(model.memberPrice(token, is_new).subscribe(new RxSubscriber<RenewalTimeBean>(view.getContext(), new RenewalTimeBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The RenewalTimeBean cast depends on the model emitting that type. When the code
                // is not 200, the view gets a new RenewalTimeBean holding only code and msg, so
                // price data should be read only after checking getCode.
                if (t.getCode() == 200) {
                    RenewalTimeBean bean = (RenewalTimeBean) t;
                    view.returnMemberPrice(bean);
                } else {
                    RenewalTimeBean bean = new RenewalTimeBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnMemberPrice(bean);
                }
            }
        }));
    }

    @Override
    public void getMember(String token, int is_new) {
        mRxManager.add(model.getMember(token, is_new).subscribe(new RxSubscriber<MemberDataBean>(view.getContext(), new MemberDataBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // Same rule for MemberDataBean. For example, code 500 reaches returnGetMember as a
                // new MemberDataBean whose code is 500 and whose msg is copied from the response.
                if (t.getCode() == 200) {
                    MemberDataBean bean = (MemberDataBean) t;
                    view.returnGetMember(bean);
                } else {
                    MemberDataBean bean = new MemberDataBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnGetMember(bean);
                }
            }
        }));
    }
}
