/*
 * Loads one page of another user's albums and likes or unlikes an album, each call passing the
 * token, the user id and a target or album id to TargetUserAlbumModel. The album page reaches the
 * view as an AlbumManagementBean, while the like and unlike results are plain BaseBeans that carry
 * only what BaseBean holds. Every subscription is kept in mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TargetUserAlbumContract;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.model.TargetUserAlbumModel;
import com.belvalix.bean.rx.RxSubscriber;

public class TargetUserAlbumPresenter implements TargetUserAlbumContract.Presenter {

    private TargetUserAlbumContract.View view;
    private TargetUserAlbumModel model;

    public TargetUserAlbumPresenter(TargetUserAlbumContract.View view) {
        this.model = new TargetUserAlbumModel();
        this.view = view;
    }

    @Override
    public void postUserGetAlbum(String token, int userId, int targetId, int page) {
        mRxManager.add(model.postUserGetAlbum(token, userId, targetId, page).subscribe(new RxSubscriber<AlbumManagementBean>(view.getContext(), new AlbumManagementBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserGetAlbum((AlbumManagementBean) baseBean);
                } else {
                    // On any code other than 200, for example 404, the view receives a new
                    // AlbumManagementBean with code 404, the server msg and default album fields.
                    AlbumManagementBean bean = new AlbumManagementBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserGetAlbum(bean);
                }
            }
        }));
    }

    @Override
    public void postUserAlbumLikes(String token, int userId, int albumId) {
        mRxManager.add(model.postUserAlbumLikes(token, userId, albumId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserAlbumLikes(baseBean);
                } else {
                    // The failure path copies code and msg into a fresh BaseBean rather than
                    // passing the received object along.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserAlbumLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postUserAlbumDelLikes(String token, int userId, int albumId) {
        mRxManager.add(model.postUserAlbumDelLikes(token, userId, albumId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Uses the same success and failure split as postUserAlbumLikes and reports
                // through returnUserAlbumDelLikes.
                if (baseBean.getCode() == 200) {
                    view.returnUserAlbumDelLikes(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserAlbumDelLikes(bean);
                }
            }
        }));
    }

}
