/*
 * Lists, deletes and adds life photos and uploads album files. Each call goes to an
 * UploadLifePhotosModel, and each reply goes to the matching return method on the view. All four
 * methods follow one pattern: subscribe with the view's context, register the subscription with
 * mRxManager, pass code 200 replies through cast to their type, and wrap any other code in a new
 * bean holding just the code and message. Only the album upload takes its input as a map of parts
 * rather than single values.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.UploadLifePhotosContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LifePhotosBean;
import com.belvalix.bean.model.UploadLifePhotosModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UploadLifePhotosPresenter implements UploadLifePhotosContract.Presenter{
    private UploadLifePhotosContract.View mView;
    private UploadLifePhotosModel mModel;

    public UploadLifePhotosPresenter(UploadLifePhotosContract.View view){
        this.mView=view;
        this.mModel=new UploadLifePhotosModel();
    }

    @Override
    public void postLifePhotos(String token, int userId) {
        // The photo list arrives as a LifePhotosBean through returnLifePhotos.
        LifePhotosBean bean=new LifePhotosBean();
        mRxManager.add(mModel.postLifePhotos(token,userId).subscribe(new RxSubscriber<LifePhotosBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnLifePhotos((LifePhotosBean)tBase);
                }else{
                    LifePhotosBean bean=new LifePhotosBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnLifePhotos(bean);
                }
            }
        }));
    }

    @Override
    public void postLifePhotosDel(String token, int userId, int imgId) {
        // Deleting one photo by imgId returns only a BaseBean, so the view learns just the code
        // and message.
        BaseBean bean=new BaseBean();
        mRxManager.add(mModel.postLifePhotosDel(token,userId,imgId).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnLifePhotosDel((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnLifePhotosDel(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        AlbumUploadBean bean=new AlbumUploadBean();
        mRxManager.add(mModel.postAlbumUpload(params).subscribe(new RxSubscriber<AlbumUploadBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnAlbumUpload((AlbumUploadBean)tBase);
                }else{
                    // For a failed upload, the AlbumUploadBean the view receives holds only the
                    // code and message, with every other field at its default.
                    AlbumUploadBean bean=new AlbumUploadBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnAlbumUpload(bean);
                }
            }
        }));
    }

    @Override
    public void postLifePhotosUpload(String token, int userId, String imgUrl) {
        // postLifePhotosUpload sends an imgUrl string rather than file data, and its reply is a
        // plain BaseBean.
        BaseBean bean=new BaseBean();
        mRxManager.add(mModel.postLifePhotosUpload(token,userId,imgUrl).subscribe(new RxSubscriber<BaseBean>(mView.getContext(),bean,true) {
            @Override
            protected void _onNext(BaseBean tBase) {
                if (tBase.getCode()==200){
                    mView.returnLifePhotosUpload((BaseBean)tBase);
                }else{
                    BaseBean bean=new BaseBean();
                    bean.setCode(tBase.getCode());
                    bean.setMsg(tBase.getMsg());
                    mView.returnLifePhotosUpload(bean);
                }
            }
        }));

    }
}
