/*
 * Asks the model which step a user is at and hands the answer to the view as an IsChattingBean.
 * The subscription is registered with mRxManager. Both success and failure reach the view only
 * through returnWhichStep.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ParentMainContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.model.ParentMainModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ParentMainPresenter implements ParentMainContract.Presenter {
    private ParentMainContract.View view;
    private ParentMainModel model = new ParentMainModel();

    public ParentMainPresenter(ParentMainContract.View view) {
        this.view = view;
    }

    @Override
    public void postWhichStep(String token, int userId) {
        // The third RxSubscriber argument is false here, unlike most requests in the other
        // presenters.
        mRxManager.add(model.postWhichStep(token, userId).subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only code 200 casts the emitted bean. Any other code, say 403 with message m,
                // yields a fresh IsChattingBean with code 403 and msg m, so the view always gets
                // the declared type.
                if (baseBean.getCode() == 200) {
                    view.returnWhichStep((IsChattingBean) baseBean);
                } else {
                    IsChattingBean bean = new IsChattingBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnWhichStep(bean);
                }
            }
        }));
    }
}
