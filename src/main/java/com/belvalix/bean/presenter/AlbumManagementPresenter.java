/*
 * Lists a user's albums page by page and likes, unlikes or deletes an album, each request going
 * through AlbumManagementModel with its subscription added to mRxManager. Each method has its own
 * view callback. A code-200 reply is forwarded as received; any other code reaches the view as a
 * new bean of the same type holding only code and msg, so payload fields are never read from a
 * failed reply.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AlbumManagementContract;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.model.AlbumManagementModel;
import com.belvalix.bean.rx.RxSubscriber;

public class AlbumManagementPresenter implements AlbumManagementContract.Presenter{
    private AlbumManagementModel model = new AlbumManagementModel();
    private AlbumManagementContract.View view;
    public AlbumManagementPresenter(AlbumManagementContract.View view){this.view = view;}
    @Override
    public void postAlbumGet(String key,int user_id,int page) {
        // user_id and page choose which slice of albums is fetched; the reply is typed
        // AlbumManagementBean so it can be cast below.
        mRxManager.add(model.postAlbumGet(key,user_id,page).subscribe(new RxSubscriber<AlbumManagementBean>(view.getContext(), new AlbumManagementBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumGet((AlbumManagementBean) baseBean);
                } else {
                    // On failure the list fields of this new bean stay at their defaults, so the
                    // view must check getCode before using them.
                    AlbumManagementBean bean =new AlbumManagementBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumGet(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumLikes(String key,int user_id,int album_id) {
        // Same like request and status handling as in AlbumFollowPresenter, reported through
        // returnAlbumLikes.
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
        // Unlike request; a failure still calls returnAlbumDelLikes, so the view decides from the
        // code whether to revert its like state.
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

    @Override
    public void postDeleteAlbum(String key, int user_id, int album_id) {
        // The view is called for success and failure alike, so removing the album from its list
        // must depend on getCode being 200.
        mRxManager.add(model.postDeleteAlbum(key,user_id, album_id).subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDeleteAlbum(baseBean);
                } else {
                    BaseBean bean =new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnDeleteAlbum(bean);
                }
            }
        }));
    }
}
