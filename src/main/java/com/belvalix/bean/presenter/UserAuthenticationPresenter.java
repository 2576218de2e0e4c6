/*
 * Submits identity details, reads back authentication data and uploads files. Each call goes to a
 * UserAuthenticationModel, and each reply goes to the view. Every method subscribes with the
 * view's context and registers the subscription with mRxManager. Replies with code 200 are passed
 * through, cast to the expected bean. Other codes become a new bean of that type with only the
 * code and message set.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UserAuthenticationContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationShowBean;
import com.belvalix.bean.entity.UserAuthenticationBean;
import com.belvalix.bean.model.UserAuthenticationModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UserAuthenticationPresenter implements UserAuthenticationContract.Presenter{
    private UserAuthenticationContract.View mView;
    private UserAuthenticationModel mModel;

    public UserAuthenticationPresenter(UserAuthenticationContract.View view){
        this.mView=view;
        this.mModel=new UserAuthenticationModel();
    }

    @Override
    public void postUserAuthentication(String token, String userName, int type, String certificateNumber) {
        UserAuthenticationBean bean=new UserAuthenticationBean();
        mRxManager.add(mModel.postUserAuthentication(token,userName,type,certificateNumber).subscribe(new RxSubscriber<UserAuthenticationBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnUserAuthentication((UserAuthenticationBean)tBase);
                }else{
                    // For any code other than 200, for example 403, the view gets a new
                    // UserAuthenticationBean whose other fields keep their defaults.
                    UserAuthenticationBean bean=new UserAuthenticationBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnUserAuthentication(bean);
                }
            }
        }));
    }

    @Override
    public void postGetAuthentication(String token, int userId, String content) {
        AuthenticationShowBean bean=new AuthenticationShowBean();
        mRxManager.add(mModel.postGetAuthentication(token,userId, content).subscribe(new RxSubscriber<AuthenticationShowBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnGetAuthentication((AuthenticationShowBean)tBase);
                }else{
                    AuthenticationShowBean bean=new AuthenticationShowBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnGetAuthentication(bean);
                }
            }
        }));
    }

    /**
     * Works like postAlbumUpload in UploadLifePhotosPresenter: the same map of RequestBody parts,
     * an AlbumUploadBean reply, and the same handling of codes other than 200.
     */
    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        AlbumUploadBean bean=new AlbumUploadBean();
        mRxManager.add(mModel.postAlbumUpload(params).subscribe(new RxSubscriber<AlbumUploadBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnAlbumUpload((AlbumUploadBean)tBase);
                }else{
                    AlbumUploadBean bean=new AlbumUploadBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnAlbumUpload(bean);
                }

            }
        }));
    }
}
