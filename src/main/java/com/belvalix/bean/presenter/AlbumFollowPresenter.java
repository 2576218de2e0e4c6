/*
 * Loads a paged album follow list and likes or unlikes an album, each through AlbumFollowModel
 * with its subscription added to mRxManager. Results reach the view through returnAlbumFollow,
 * returnAlbumLikes and returnAlbumDelLikes. A code-200 reply is forwarded as received; any other
 * code becomes a new bean of the same type with only code and msg set.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AlbumFollowContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.model.AlbumFollowModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AlbumFollowPresenter implements AlbumFollowContract.Presenter{
    private AlbumFollowModel model = new AlbumFollowModel();
    private AlbumFollowContract.View view;
    public AlbumFollowPresenter(AlbumFollowContract.View view){this.view = view;}
    @Override
    public void postAlbumFollow(String key,int page,int limit) {
        // page and limit go to the model untouched; no range check is made here.
        mRxManager.add(model.postAlbumFollow(key,page,limit).subscribe(new RxSubscriber<AlbumFollowBean>(view.getContext(), new AlbumFollowBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    // The cast relies on the subscriber delivering the AlbumFollowBean it was
                    // built with.
                    view.returnAlbumFollow((AlbumFollowBean) baseBean);
                } else {
                    // The replacement bean keeps list fields at their defaults, so the view must
                    // check the code before reading them.
                    AlbumFollowBean bean =new AlbumFollowBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumFollow(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumLikes(String key,int user_id,int album_id) {
        // The reply is a plain BaseBean with no payload, so the view only needs its code and msg.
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
        // Mirrors postAlbumLikes but answers through returnAlbumDelLikes, so the view tells like
        // from unlike by which callback fires.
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
