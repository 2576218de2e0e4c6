/*
 * Lists thumbs-up records and removes a like from an album through ThumbsUpModel. postMyThumbsUp
 * and postThumbsUpMy take the same token and user id and both yield a FollowBean, but they report
 * to separate callbacks, returnMyThumbsUp and returnThumbsUpMy. postAlbumDelLikes returns a plain
 * BaseBean. Each subscription is added to mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ThumbsUpContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.ThumbsUpModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ThumbsUpPresenter implements ThumbsUpContract.Presenter {

    private ThumbsUpContract.View view;
    private ThumbsUpModel model;

    public ThumbsUpPresenter(ThumbsUpContract.View view) {
        this.model = new ThumbsUpModel();
        this.view = view;
    }

    @Override
    public void postMyThumbsUp(String token, int userId) {
        mRxManager.add(model.postMyThumbsUp(token, userId).subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMyThumbsUp((FollowBean) baseBean);
                } else {
                    // Failure replies are rebuilt as a FollowBean that carries only code and msg.
                    FollowBean bean = new FollowBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMyThumbsUp(bean);
                }
            }
        }));
    }

    @Override
    public void postThumbsUpMy(String token, int userId) {
        // Takes the same arguments as postMyThumbsUp; only the model call and the view callback
        // differ.
        mRxManager.add(model.postThumbsUpMy(token, userId).subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnThumbsUpMy((FollowBean) baseBean);
                } else {
                    FollowBean bean = new FollowBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnThumbsUpMy(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumDelLikes(String token, int userId, int albumId) {
        mRxManager.add(model.postAlbumDelLikes(token, userId, albumId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumDelLikes(baseBean);
                } else {
                    // For the album unlike, success passes the received BaseBean and failure
                    // passes a copy holding code and msg, so the view gets a BaseBean either way.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumDelLikes(bean);
                }
            }
        }));
    }

}
