/*
 * Saves a school for the session through SchoolModel and reports the result to returnSchool as a
 * BaseBean. A code-200 reply is passed through as is. Any other code is copied into a new BaseBean
 * holding just the code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.SchoolContract;
import com.belvalix.bean.psychology.model.SchoolModel;
import com.belvalix.bean.rx.RxSubscriber;

public class SchoolPresenter implements SchoolContract.Presenter {
    private SchoolContract.View view;
    private SchoolModel model = new SchoolModel();

    public SchoolPresenter(SchoolContract.View view) {
        this.view = view;
    }

    /**
     * school is passed to the model unchanged. The subscription is added to mRxManager.
     */
    @Override
    public void school(String sessionId, int code, final String school) {
        mRxManager.add(model.school(sessionId, code, school).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnSchool(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnSchool(resultBean);
                }
            }
        }));
    }
}
