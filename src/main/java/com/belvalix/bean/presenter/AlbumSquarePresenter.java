/*
 * Loads a paged album square listing and likes or unlikes albums through AlbumSquareModel, adding
 * each subscription to mRxManager. The listing reuses AlbumFollowBean as its reply type, so the
 * view reads it with the same bean as the follow feed. A code-200 reply is forwarded as received;
 * any other code becomes a new bean carrying only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AlbumSquareContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.model.AlbumSquareModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AlbumSquarePresenter implements AlbumSquareContract.Presenter{
    private AlbumSquareModel model = new AlbumSquareModel();
    private AlbumSquareContract.View view;
    public AlbumSquarePresenter(AlbumSquareContract.View view) {this.view=view;}
    @Override
    public void postAlbumSquare(String key, int page, int limit) {
        // page and limit are passed unchanged; the subscriber is typed AlbumFollowBean so the
        // success branch can cast to it.
        mRxManager.add(model.postAlbumSquare(key,page,limit).subscribe(new RxSubscriber<AlbumFollowBean>(view.getContext(), new AlbumFollowBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumSquare((AlbumFollowBean) baseBean);
                } else {
                    // For a code such as 404 the view gets an AlbumFollowBean with code 404, the
                    // server's msg and no list data.
                    AlbumFollowBean bean =new AlbumFollowBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumSquare(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumLikes(String key,int user_id,int album_id) {
        // Like request, answered through returnAlbumLikes with a payload-free BaseBean.
        mRxManager.add(model.postAlbumLikes(key,user_id, album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumLikes(baseBean);
                } else {
                    BaseBean bean =new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumDelLikes(String key,int user_id,int album_id) {
        // Unlike request for the same user_id and album_id pair, answered through
        // returnAlbumDelLikes.
        mRxManager.add(model.postAlbumDelLikes(key,user_id, album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumDelLikes(baseBean);
                } else {
                    BaseBean bean =new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumDelLikes(bean);
                }
            }
        }));
    }
}
