/*
 * Saves one profile field through DescribeModel and reports the outcome to returnDescribe. A 200
 * response is passed on unchanged; other codes are copied into a new BaseBean carrying just code
 * and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.DescribeContract;
import com.belvalix.bean.model.DescribeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DescribePresenter implements DescribeContract.Presenter{
    private DescribeContract.View view;
    private DescribeModel model = new DescribeModel();

    public DescribePresenter(DescribeContract.View view){
        this.view = view;
    }

    /**
     * Same request shape as postModifyInformation in CounselorDataPresenter. field and value go to
     * the model exactly as given, and the result goes to returnDescribe instead.
     */
    @Override
    public void postModifyInformation(String token, int user_id, String field, String value) {
        mRxManager.add(model.postModifyInformation(token,user_id,field,value)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnDescribe(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnDescribe(baseBean);
                        }
                    }
                })
        );
    }
}
