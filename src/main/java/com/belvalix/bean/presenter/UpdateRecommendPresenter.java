/*
 * Fetches display data for a user from an UpdateRecommendModel and passes the UpdateRecommendBean
 * reply to the view's returnGetDisplay. Code 200 is passed through as is. Any other code, such as
 * 500, produces an empty UpdateRecommendBean carrying only that code and message, so the view must
 * check getCode before reading other fields.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UpdateRecommendContract;
import com.belvalix.bean.entity.UpdateRecommendBean;
import com.belvalix.bean.model.UpdateRecommendModel;
import com.belvalix.bean.rx.RxSubscriber;

public class UpdateRecommendPresenter implements UpdateRecommendContract.Presenter {
    private UpdateRecommendContract.View mView;
    private UpdateRecommendModel mModel;

    public UpdateRecommendPresenter(UpdateRecommendContract.View view){
        this.mView=view;
        this.mModel=new UpdateRecommendModel();
    }

    @Override
    public void postGetDisplay(String token, int userId) {
        UpdateRecommendBean bean=new UpdateRecommendBean();
        mRxManager.add(mModel.postGetDisplay(token,userId).subscribe(new RxSubscriber<UpdateRecommendBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
              if (tBase.getCode()==200){
                  mView.returnGetDisplay((UpdateRecommendBean)tBase);
              }else{
                  UpdateRecommendBean bean=new UpdateRecommendBean();
                  bean.setCode(tBase.getCode());
                  bean.setMsg(tBase.getMsg());
                  mView.returnGetDisplay(bean);
              }
            }
        }));
    }
}
