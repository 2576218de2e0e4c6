/*
 * Loads the picture complaint list, submits a picture complaint, and sends like, unlike and looked
 * requests for albums and album items. Each method forwards its arguments to PicComplaintsModel,
 * registers the subscription with mRxManager and reports one bean to the matching view callback.
 * Apart from the complaint list, which arrives as a ConditionBean, all responses are plain
 * BaseBeans, so success passes the emitted object through without a cast. No method here
 * special-cases any code other than 200, so every failure, 2106 included, reaches the view as a
 * copied code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PicComplaintsContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.model.PicComplaintsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class PicComplaintsPresenter implements PicComplaintsContract.Presenter {
    private PicComplaintsContract.View view;
    private PicComplaintsModel model = new PicComplaintsModel();

    public PicComplaintsPresenter(PicComplaintsContract.View view) {
        this.view = view;
    }

    @Override
    public void postPicComplaintList() {
        // The list is requested with no token, user id or other argument.
        mRxManager.add(model.postPicComplaintList().subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // Failure example: code 500 with message m becomes a new ConditionBean with code
                // 500 and msg m. Setting msg before code makes no difference to the result.
                if (baseBean.getCode() == 200) {
                    view.returnPicComplaintList((ConditionBean) baseBean);
                } else {
                    ConditionBean bean = new ConditionBean();
                    bean.setMsg(baseBean.getMsg());
                    bean.setCode(baseBean.getCode());
                    view.returnPicComplaintList(bean);
                }
            }
        }));
    }

    @Override
    public void postPicComplaint(String token, int uid, int aid, int aiid, int have_some) {
        // aid, aiid and have_some are passed through unchanged in that order. Nothing here checks
        // their values.
        mRxManager.add(model.postPicComplaint(token, uid, aid, aiid, have_some).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnPicComplaint(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setMsg(baseBean.getMsg());
                    bean.setCode(baseBean.getCode());
                    view.returnPicComplaint(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumLikes(String token, int albumId, int uid) {
        // postAlbumLikes and postAlbumDelLikes form a pair keyed by albumId and uid. Each reports
        // to its own callback, so a like reply never arrives at the unlike callback.
        mRxManager.add(model.postAlbumLikes(token, albumId, uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumLikes(baseBean);
                } else {
                    // The failure bean is rebuilt even though the emitted object is already a
                    // BaseBean. Only code and msg are carried into it.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumDelLikes(String token, int albumId, int uid) {
        mRxManager.add(model.postAlbumDelLikes(token, albumId, uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumDelLikes(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumDelLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postUserAlbumLikes(String token, int albumId, int userId) {
        // This pair mirrors the album like pair but calls separate model methods and delivers to
        // returnUserAlbumLikes and returnUserAlbumDelLikes.
        mRxManager.add(model.postUserAlbumLikes(token, albumId, userId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserAlbumLikes(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserAlbumLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postUserAlbumDelLikes(String token, int albumId, int userId) {
        mRxManager.add(model.postUserAlbumDelLikes(token, albumId, userId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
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

    @Override
    public void postAlbumAbLikes(String token, int aiId, int userId) {
        // The Ab pair is keyed by aiId rather than albumId, with its own model calls and
        // callbacks.
        mRxManager.add(model.postAlbumAbLikes(token, aiId, userId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumAbLikes(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAbLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbdelLikes(String token, int aiId, int userId) {
        mRxManager.add(model.postAlbumAbdelLikes(token, aiId, userId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumAbdelLikes(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAbdelLikes(bean);
                }
            }
        }));
    }

    @Override
    public void postAbLooked(String token, int userId1, int userId2) {
        // userId1 and userId2 go to the model in the order given, so swapping the arguments
        // changes the request.
        mRxManager.add(model.postAbLooked(token, userId1, userId2).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // A 200 reply goes to returnAbLooked as emitted. Any other code, say 404, goes as
                // a fresh BaseBean holding only that code and message.
                if (baseBean.getCode() == 200) {
                    view.returnAbLooked(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAbLooked(bean);
                }
            }
        }));
    }
}
