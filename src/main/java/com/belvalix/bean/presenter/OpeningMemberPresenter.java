/*
 * Loads the member list and a times statistic through OpeningMemberModel. Both postMemberList
 * overloads, one with a token and one without, report through the same returnMemberList callback
 * with an OpeningMemberBean. postTimesStatistics sends a token and type and answers with an
 * IsMemberBean. Each method registers its subscription with mRxManager and replaces any non-200
 * reply with a new bean holding only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.OpeningMemberContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.model.OpeningMemberModel;
import com.belvalix.bean.rx.RxSubscriber;

public class OpeningMemberPresenter implements OpeningMemberContract.Presenter {

    private OpeningMemberContract.View view;
    private OpeningMemberModel model = new OpeningMemberModel();

    public OpeningMemberPresenter(OpeningMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void postMemberList() {
        // The no-argument overload sends no token, and the view cannot tell from returnMemberList
        // which overload produced the reply.
        mRxManager.add(model.postMemberList().subscribe(new RxSubscriber<OpeningMemberBean>(view.getContext(), new OpeningMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMemberList((OpeningMemberBean) baseBean);
                } else {
                    OpeningMemberBean memberBean = new OpeningMemberBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnMemberList(memberBean);
                }
            }
        }));
    }

    @Override
    public void postMemberList(String token) {
        mRxManager.add(model.postMemberList(token).subscribe(new RxSubscriber<OpeningMemberBean>(view.getContext(), new OpeningMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMemberList((OpeningMemberBean) baseBean);
                } else {
                    OpeningMemberBean memberBean = new OpeningMemberBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnMemberList(memberBean);
                }
            }
        }));
    }

    @Override
    public void postTimesStatistics(String token, int type) {
        // The only subscriber in this class created with false as its last argument; the other two
        // pass true.
        mRxManager.add(model.postTimesStatistics(token,type).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Example: code 500 reaches returnTimesStatistics as a new IsMemberBean with that
                // code and message and nothing else set.
                if (baseBean.getCode() == 200) {
                    view.returnTimesStatistics((IsMemberBean) baseBean);
                } else {
                    IsMemberBean memberBean = new IsMemberBean();
                    memberBean.setCode(baseBean.getCode());
                    memberBean.setMsg(baseBean.getMsg());
                    view.returnTimesStatistics(memberBean);
                }
            }
        }));
    }
}
