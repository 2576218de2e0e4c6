/*
 * Sends counselor settings requests through CounselorSetModel and reports each outcome to the view
 * stored at construction. Each method registers its RxSubscriber with mRxManager. In _onNext, code
 * 200 is success and the BaseBean is cast to the expected type; other codes produce a new bean of
 * that type carrying just code and msg. postAvatarToken and postIDCardToken both answer with
 * AuthenticationCenterBean, but through separate view callbacks.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CounselorSetContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.MindTxtBean;
import com.belvalix.bean.model.CounselorSetModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CounselorSetPresenter implements CounselorSetContract.Presenter{
    private CounselorSetContract.View view;
    /**
     * Created together with the presenter; every request in this class goes through this one
     * instance.
     */
    private CounselorSetModel model = new CounselorSetModel();

    public CounselorSetPresenter(CounselorSetContract.View view){
        this.view = view;
    }


    /**
     * Requests a ranking refresh for user_id. Only code and msg are read from the reply, so
     * BaseBean serves as the response type.
     */
    @Override
    public void postNewRankingRefresh(String token, int user_id) {
        mRxManager.add(model.postNewRankingRefresh(token,user_id)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        // A 200 reply reaches returnNewRankingRefresh as the same object; any
                        // other code reaches it as a new BaseBean with msg and code copied.
                        if (baseBean.getCode() == 200) {
                            view.returnNewRankingRefresh(baseBean);
                        } else {
                            BaseBean baseBean1 = new BaseBean();
                            baseBean1.setMsg(baseBean.getMsg());
                            baseBean1.setCode(baseBean.getCode());
                            view.returnNewRankingRefresh(baseBean1);
                        }
                    }
                })
        );
    }

    /**
     * Sends the content text for user_id and expects a MindTxtBean back, so on success the view
     * can read fields beyond code and msg.
     */
    @Override
    public void postMindTxt(String token, int user_id, String content) {
        mRxManager.add(model.postMindTxt(token,user_id,content)
                .subscribe(new RxSubscriber<MindTxtBean>(view.getContext(),new MindTxtBean(),true) {
                    @Override
                    protected void _onNext(BaseBean mindTxtBean) {
                        // For a non-200 code the view still gets a MindTxtBean, but only msg and
                        // code are filled in.
                        if (mindTxtBean.getCode() == 200) {
                            view.returnMindTxt((MindTxtBean) mindTxtBean);
                        } else {
                            MindTxtBean mindTxtBean1 = new MindTxtBean();
                            mindTxtBean1.setMsg(mindTxtBean.getMsg());
                            mindTxtBean1.setCode(mindTxtBean.getCode());
                            view.returnMindTxt(mindTxtBean1);
                        }
                    }
                })
        );
    }

    /**
     * Sends the img string with user_id and reports the AuthenticationCenterBean result to
     * returnAvatarToken.
     */
    @Override
    public void postAvatarToken(String token, int user_id, String img) {
        mRxManager.add(model.postAvatarToken(token,user_id,img)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationCenterBean) {
                        if (authenticationCenterBean.getCode() == 200) {
                            view.returnAvatarToken((AuthenticationCenterBean) authenticationCenterBean);
                        } else {
                            AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                            authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                            authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                            view.returnAvatarToken(authenticationCenterBean1);
                        }
                    }
                })
        );
    }

    /**
     * Takes no image argument, unlike postAvatarToken, yet uses the same response type. Results go
     * to returnIDCardToken, which is how the view tells the two apart.
     */
    @Override
    public void postIDCardToken(String token, int user_id) {
        mRxManager.add(model.postIDCardToken(token,user_id)
                .subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(),new AuthenticationCenterBean(),true) {
                    @Override
                    protected void _onNext(BaseBean authenticationCenterBean) {
                        if (authenticationCenterBean.getCode() == 200) {
                            view.returnIDCardToken((AuthenticationCenterBean) authenticationCenterBean);
                        } else {
                            AuthenticationCenterBean authenticationCenterBean1 = new AuthenticationCenterBean();
                            authenticationCenterBean1.setCode(authenticationCenterBean.getCode());
                            authenticationCenterBean1.setMsg(authenticationCenterBean.getMsg());
                            view.returnIDCardToken(authenticationCenterBean1);
                        }
                    }
                })
        );
    }
}
