/*
 * Drives an album-moments screen. It offers two check requests, loads the album list for uid alone
 * or with a second id uid_s, adds and removes likes, deletes an entry and sends a renovate
 * request, keyed by album_id where one applies. Every method passes its arguments to the shared
 * YanPinMomentsModel, subscribes with an RxSubscriber built from the view's context, and adds the
 * subscription to mRxManager. Each reply reaching _onNext goes to one view callback. On code 200
 * it is passed as received; otherwise a new bean of that callback's type holds just code and
 * message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.YanPinMomentsContract;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.model.YanPinMomentsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class YanPinMomentsPresenter implements YanPinMomentsContract.Presenter {

    /**
     * A single model instance, created with the presenter, serves every request below.
     */
    private YanPinMomentsModel model = new YanPinMomentsModel();
    private YanPinMomentsContract.View view;

    public YanPinMomentsPresenter(YanPinMomentsContract.View view) {
        this.view = view;
    }

    @Override
    public void postAlbumIfInAb(String token, int uid) {
        // The view uses only the code and message of this result, so the subscriber is created
        // with a plain BaseBean.
        mRxManager.add(model.postAlbumIfInAb(token,uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumIfInAb(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumIfInAb(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumIfInAbVip(String token, int uid) {
        // Same flow as postAlbumIfInAb, but it calls the model's Vip variant and reports through
        // returnAlbumIfInAbVip, so the two answers arrive on separate callbacks.
        mRxManager.add(model.postAlbumIfInAbVip(token,uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumIfInAbVip(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumIfInAbVip(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbGet(String token, int uid) {
        // Loads the album list for uid; on 200 the reply is cast to AlbumManagementBean, the type
        // this subscriber was created with.
        mRxManager.add(model.postAlbumAbGet(token,uid).subscribe(new RxSubscriber<AlbumManagementBean>(view.getContext(),new AlbumManagementBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbGet((AlbumManagementBean) bean);
                }else{
                    AlbumManagementBean albumManagementBean=new AlbumManagementBean();
                    albumManagementBean.setCode(bean.getCode());
                    albumManagementBean.setMsg(bean.getMsg());
                    view.returnAlbumAbGet(albumManagementBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbGet(String token, int uid, int uid_s) {
        // This overload takes a second id, uid_s. Both overloads report to the same
        // returnAlbumAbGet, so the callback alone does not show which one produced the result.
        mRxManager.add(model.postAlbumAbGet(token,uid,uid_s).subscribe(new RxSubscriber<AlbumManagementBean>(view.getContext(),new AlbumManagementBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbGet((AlbumManagementBean) bean);
                }else{
                    AlbumManagementBean albumManagementBean=new AlbumManagementBean();
                    albumManagementBean.setCode(bean.getCode());
                    albumManagementBean.setMsg(bean.getMsg());
                    view.returnAlbumAbGet(albumManagementBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbLikes(String token, int uid, int album_id) {
        // Adds a like for album_id; postAlbumAbdelLikes below mirrors it to remove one, each with
        // its own callback.
        mRxManager.add(model.postAlbumAbLikes(token,uid,album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbLikes(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumAbLikes(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbdelLikes(String token, int uid, int album_id) {
        mRxManager.add(model.postAlbumAbdelLikes(token,uid,album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbdelLikes(bean);
                }else{
                    // A failing code such as 500 still calls returnAlbumAbdelLikes, with a new
                    // BaseBean of code 500 and the server message, so the view has to check
                    // getCode() itself.
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumAbdelLikes(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbdel(String token, int uid, int album_id) {
        // Deletes the entry for album_id; the view learns the outcome only from the code in the
        // bean passed to returnAlbumAbdel.
        mRxManager.add(model.postAlbumAbdel(token,uid,album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbdel(bean);
                }else{
                    BaseBean baseBean=new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnAlbumAbdel(baseBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbRenovate(String token, int uid, int album_id) {
        // The renovate reply is read as a NoFunctionBean and cast to it on 200; other codes yield
        // an empty NoFunctionBean with only code and message.
        mRxManager.add(model.postAlbumAbRenovate(token,uid,album_id).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(),new NoFunctionBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getCode()==200){
                    view.returnAlbumAbRenovate((NoFunctionBean) bean);
                }else{
                    NoFunctionBean noFunctionBean=new NoFunctionBean();
                    noFunctionBean.setCode(bean.getCode());
                    noFunctionBean.setMsg(bean.getMsg());
                    view.returnAlbumAbRenovate(noFunctionBean);
                }
            }
        }));
    }
}
