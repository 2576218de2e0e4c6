/*
 * Saves a user's description text of a given type through DescribeModel and reports the reply to
 * the DescribeContract.View. A code-200 reply is forwarded as it is. Any other code is replaced
 * with a new BaseBean that holds only the code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.DescribeContract;
import com.belvalix.bean.psychology.model.DescribeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DescribePresenter implements DescribeContract.Presenter {
    private DescribeContract.View view;
    private DescribeModel model = new DescribeModel();

    public DescribePresenter(DescribeContract.View view) {
        this.view = view;
    }

    @Override
    public void describe(String userId, int type, String describe) {
        // The describe string is passed to the model without checks, so null or empty text is left
        // to the model and server.
        mRxManager.add(model.describe(userId, type, describe)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        BaseBean resultBean;
                        if (bean.getCode() == 200) {
                            resultBean = bean;
                            view.returnDescribe(resultBean);
                        } else {
                            // On failure the view receives a new bean rather than the original
                            // reply, holding only the code and message.
                            resultBean = new BaseBean();
                            resultBean.setCode(bean.getCode());
                            resultBean.setMsg(bean.getMsg());
                            view.returnDescribe(resultBean);
                        }
                    }
                })
        );
    }
}
