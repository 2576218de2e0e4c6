/*
 * Runs each chat request from the model and delivers its result to the view. Main backend calls go
 * through request, which subscribes with RxSubscriber and passes on a bean of the view's expected
 * type. MiMC calls go through requestMiMc, which parses the raw JSON with Gson. Every subscription
 * is added to mRxManager.
 */
package com.belvalix.bean.chat.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.chat.bean.MiMcBlackBean;
import com.belvalix.bean.chat.bean.MiMcHistoryBean;
import com.belvalix.bean.chat.contract.MiMcChatContract;
import com.belvalix.bean.chat.model.MiMcChatModel;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Main backend answers reach the view's matching return method: the bean on code 200, otherwise
 * a new bean holding only code and message. MiMC answers are handed on as read.
 */
public class MiMcChatPresenter implements MiMcChatContract.Presenter {

    private MiMcChatContract.View view;
    private MiMcChatModel model;

    public MiMcChatPresenter(MiMcChatContract.View view) {
        this.view = view;
        this.model = new MiMcChatModel();
    }

    /**
     * create supplies an empty bean of the type the view expects. It is called once when
     * subscribing, to hand a bean to RxSubscriber, and again for every answer whose code is not
     * 200.
     */
    private <E extends BaseBean> void request(Observable<JsonObject> call, final Func0<E> create, final Action1<E> back) {
        mRxManager.add(call.subscribe(new RxSubscriber<E>(view.getContext(), create.call(), true) {
            @Override
            @SuppressWarnings("unchecked")
            protected void _onNext(BaseBean bean) {
                // Code 200 passes the received bean on, cast to E. Any other code yields a fresh
                // bean from create: an answer of 401 with its message becomes a new bean holding
                // only 401 and that message, so the view still receives its own bean type.
                if (bean.getCode() == 200) {
                    back.call((E) bean);
                } else {
                    E error = create.call();
                    error.setCode(bean.getCode());
                    error.setMsg(bean.getMsg());
                    back.call(error);
                }
            }
        }));
    }

    /**
     * No code check here. The JSON is parsed straight into type, and a failed request shows the
     * exception's message as a toast instead of calling back.
     */
    private <T> void requestMiMc(Observable<JsonObject> call, final Class<T> type, final Action1<T> back) {
        mRxManager.add(call.subscribe(json -> back.call(new Gson().fromJson(json, type)),
                e -> view.showToast(e.getMessage())));
    }

    @Override
    public void postHistoryAnnal(String token, String contentType, String accept, RequestBody body) {
        // History and blacklist answers reach the view whatever their content.
        requestMiMc(model.postHistoryAnnal(token, contentType, accept, body), MiMcHistoryBean.class, view::returnHistoryAnnal);
    }

    @Override
    public void postMiMcBlack(String token, String contentType, RequestBody body) {
        requestMiMc(model.postMiMcBlack(token, contentType, body), MiMcBlackBean.class, view::returnMiMcBlack);
    }

    @Override
    public void postIsChatting(String token, int uid, String mobile) {
        request(model.postIsChatting(token, uid, mobile), BaseBean::new, view::returnIsChatting);
    }

    @Override
    public void postIfMind(String token, int uid, String mobile) {
        request(model.postIfMind(token, uid, mobile), BaseBean::new, view::returnIfMind);
    }

    @Override
    public void postInHead(String token, int uid) {
        // postInHead is the one main backend call typed as IsChattingBean, so its failures also
        // arrive as an IsChattingBean holding only a code and a message.
        request(model.postInHead(token, uid), IsChattingBean::new, view::returnInHead);
    }

    @Override
    public void postIsMind(String token, int uid) {
        request(model.postIsMind(token, uid), BaseBean::new, view::returnIsMind);
    }

    @Override
    public void postCall(String token, int uid, String cid, String mobile, String facility) {
        request(model.postCall(token, uid, cid, mobile, facility), BaseBean::new, view::returnCall);
    }

    @Override
    public void postPullBlack(String token, int uid, String bid, String mobile) {
        request(model.postPullBlack(token, uid, bid, mobile), BaseBean::new, view::returnPullBlack);
    }

    @Override
    public void postSendConnect(String token, int uid, String text, String chid, String mobile, String facility) {
        request(model.postSendConnect(token, uid, text, chid, mobile, facility), BaseBean::new, view::returnSendConnect);
    }

    @Override
    public void postInRead(String token, int uid, String mobile) {
        // The read mark goes through the model's separate service but is handled like the other
        // main backend calls.
        request(model.postInRead(token, uid, mobile), BaseBean::new, view::returnInRead);
    }
}
