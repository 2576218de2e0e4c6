/*
 * Loads a user's shield list and removes single entries from it. Both calls go to an
 * UninterestedModel, and both replies go to the view. A reply with code 200 is passed through,
 * cast to its expected type. For any other code, a new bean of that type carries just the code and
 * message, so the view must check getCode before reading the list.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UninterestedContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.UninterestedModel;
import com.belvalix.bean.rx.RxSubscriber;

public class UninterestedPresenter implements UninterestedContract.Presenter{
    private UninterestedContract.View mView;
    private UninterestedModel mModel;

    public UninterestedPresenter(UninterestedContract.View view){
        this.mView=view;
        this.mModel=new UninterestedModel();
    }

    @Override
    public void postMyShield(String token, int userId) {
        // The shield list comes back as a FollowBean and reaches the view through returnMyShield.
        FollowBean bean=new FollowBean();
        mRxManager.add(mModel.postMyShield(token,userId).subscribe(new RxSubscriber<FollowBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnMyShield((FollowBean)tBase);
                }else {
                    FollowBean bean=new FollowBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnMyShield(bean);
                }
            }
        }));
    }

    @Override
    public void postDelShield(String token, int shieldUserId, int shieldId) {
        // postDelShield passes shieldUserId and shieldId to the model and expects only a BaseBean
        // back, so the view sees just the code and message.
        BaseBean baseBean=new BaseBean();
        mRxManager.add(mModel.postDelShield(token,shieldUserId,shieldId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),baseBean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnDelShield((BaseBean)tBase);
                }else {
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnDelShield(bean);
                }
            }
        }));
    }
}
