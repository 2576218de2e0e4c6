/*
 * Updates four profile values for a user: major, nickname, motto and album ab_url. Each update is
 * one MajorModel call that takes the token and userId. Every method subscribes to its model
 * observable, registers the subscription with mRxManager and reports a BaseBean to its own view
 * callback. That bean is the response unchanged when the code is 200, otherwise a new BaseBean
 * with the same code and message. Because each value has a separate callback, the view can tell
 * which update a result belongs to by which callback fires.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.MajorContract;
import com.belvalix.bean.psychology.model.MajorModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MajorPresenter implements MajorContract.Presenter {
    private MajorModel model = new MajorModel();
    private MajorContract.View view;

    public MajorPresenter(MajorContract.View view) {
        this.view = view;
    }

    @Override
    public void major(String token, int userId,String major) {
        mRxManager.add(model.major(token,userId, major).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // On 200 the response is forwarded as is; the local variable is just an alias and
                // performs no conversion. On any other code, a fresh BaseBean with the copied code
                // and msg goes to returnMajor instead.
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnMajor(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnMajor(bean);
                }
            }
        }));
    }

    @Override
    public void nickname(String token, int userId,String nickname) {
        mRxManager.add(model.nickname(token,userId, nickname).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // Same handling for the nickname update, reported through returnNickname.
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnNickname(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnNickname(bean);
                }
            }
        }));
    }

    @Override
    public void postMotto(String token, int userId,String title) {
        // The title argument is what postMotto hands to the model alongside token and userId. The
        // result comes back through returnMotto.
        mRxManager.add(model.postMotto(token,userId, title).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnMotto(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnMotto(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbUrl(String token, int userId, int is_new, String ab_url) {
        // This is the only update in this class that also passes is_new. ab_url is handed to the
        // model as given.
        mRxManager.add(model.postAlbumAbUrl(token,userId, is_new,ab_url).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // Same split as the other updates: the response itself on 200, otherwise a new
                // BaseBean with only code and msg, delivered to returnAlbumAbUrl.
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnAlbumAbUrl(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnAlbumAbUrl(bean);
                }
            }
        }));
    }
}
