/*
 * Reads and saves notification settings through NoticeModel. postGetSet fetches the settings for a
 * given type and returns a NoticeBean through returnGetSet. postSet sends like_gift, chat_gift and
 * remind and reports a plain BaseBean through returnSet. In both, the subscription goes to
 * mRxManager, and a non-200 code is turned into a new bean that holds only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.NoticeContract;
import com.belvalix.bean.entity.NoticeBean;
import com.belvalix.bean.model.NoticeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class NoticePresenter implements NoticeContract.Presenter {

    private NoticeContract.View view;
    private NoticeModel model = new NoticeModel();

    public NoticePresenter(NoticeContract.View view) {
        this.view = view;
    }

    @Override
    public void postGetSet(int type) {
        mRxManager.add(model.postGetSet(type).subscribe(new RxSubscriber<NoticeBean>(view.getContext(), new NoticeBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetSet((NoticeBean) baseBean);
                } else {
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.setCode(baseBean.getCode());
                    noticeBean.setMsg(baseBean.getMsg());
                    view.returnGetSet(noticeBean);
                }
            }
        }));
    }

    @Override
    public void postSet(int like_gift, String chat_gift, String remind) {
        mRxManager.add(model.postSet(like_gift, chat_gift, remind).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Even on failure the view gets a freshly built BaseBean rather than the received
                // one, so it should read only code and message from it.
                if (baseBean.getCode() == 200) {
                    view.returnSet(baseBean);
                } else {
                    BaseBean noticeBean = new BaseBean();
                    noticeBean.setCode(baseBean.getCode());
                    noticeBean.setMsg(baseBean.getMsg());
                    view.returnSet(noticeBean);
                }
            }
        }));
    }
}
