/*
 * Deletes a picture for a user through DelPicModel and reports the result to the
 * DelPicContract.View. A code-200 reply is forwarded as it is. For any other code a new BaseBean
 * with only the code and message goes to returnDelPic.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.DelPicContract;
import com.belvalix.bean.psychology.model.DelPicModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DelPicPresenter implements DelPicContract.Presenter {
    private DelPicContract.View view;
    private DelPicModel model = new DelPicModel();

    public DelPicPresenter(DelPicContract.View view) {
        this.view = view;
    }

    @Override
    public void postDelPic(String userId, int type, int picId) {
        // The type and picId values reach the model unchanged, and the presenter does not check
        // them.
        mRxManager.add(model.postDelPic(userId, type, picId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnDelPic(resultBean);
                        } else {
                            // The failing reply is copied into a fresh BaseBean holding only the
                            // code and message.
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnDelPic(resultBean);
                        }
                    }
                })
        );
    }
}
