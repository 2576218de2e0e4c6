/*
 * Sends an add-label request through AddTagModel and reports the reply to the view's
 * returnAddLabel. The subscription is handed to mRxManager, and the constructor's view supplies
 * both the context for RxSubscriber and the callback.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AddTagContract;
import com.belvalix.bean.model.AddTagModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AddTagPresenter implements AddTagContract.Presenter{
    private AddTagModel model = new AddTagModel();
    private AddTagContract.View view;
    public AddTagPresenter(AddTagContract.View view){this.view = view;}
    @Override
    public void postAddLabel(String key,int user_id,String label,String type) {
        mRxManager.add(model.postAddLabel(key,user_id, label, type).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Any other code goes to the view as a fresh BaseBean holding only code and msg,
                // e.g. a reply with code 401 arrives as a new bean with code 401 and the server's
                // message.
                if (baseBean.getCode() == 200) {
                    view.returnAddLabel(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAddLabel(bean);
                }
            }
        }));
    }
}
