/*
 * Relays instant-messaging requests from a view to IMMessageModel and hands each reply back to the
 * matching view callback. Each public method subscribes an RxSubscriber to the model's result and
 * passes that subscription to mRxManager. The model is created once in the constructor and shared
 * by every call. On code 200 the received bean goes to the view as is; any other code yields a
 * fresh bean of the same type that carries only the code and message.
 */
package com.belvalix.bean.im.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.IMMessageBean;
import com.belvalix.bean.im.contract.IMMessageContract;
import com.belvalix.bean.im.model.IMMessageModel;
import com.belvalix.bean.rx.RxSubscriber;

public class IMMessagePresenter implements IMMessageContract.Presenter  {

	private IMMessageContract.View view;
	private IMMessageModel model;

	/**
	 * The view must be non-null, because every request reads view.getContext() and later calls
	 * back into it.
	 */
	public IMMessagePresenter(IMMessageContract.View view) {
		this.view = view;
		this.model = new IMMessageModel();
	}

	@Override
	public void postImMessage(final String token, final int userId) {
		// The RxSubscriber gets the view's context, an empty IMMessageBean of the expected reply
		// type and the flag true.
		mRxManager.add(model.postImMessage(token, userId)
				.subscribe(new RxSubscriber<IMMessageBean>(view.getContext(), new IMMessageBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						// Only code 200 counts as success; the cast assumes the model emitted an
						// IMMessageBean.
						if (bean.getCode() == 200) {
							view.returnImMessage((IMMessageBean) bean);
						} else {
							// For any other code, for example 401, the view still gets an
							// IMMessageBean, but only code and msg are copied, so other fields
							// stay at their defaults and the callback must check the code first.
							IMMessageBean back = new IMMessageBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnImMessage(back);
						}
					}
				}));
	}

	@Override
	public void postImDelete(final String token, final int userId, final int id) {
		// The same pattern as postImMessage, but the reply type is plain BaseBean, so success
		// needs no cast.
		mRxManager.add(model.postImDelete(token, userId, id)
				.subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							view.returnImDelete(bean);
						} else {
							// The failure copy holds only code and msg, matching what the other
							// methods send to their callbacks.
							BaseBean back = new BaseBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnImDelete(back);
						}
					}
				}));
	}

	@Override
	public void postImTop(final String token, final int userId, final int id) {
		// Pinning and unpinning share the same request shape, the same arguments and the same
		// failure copy.
		mRxManager.add(model.postImTop(token, userId, id)
				.subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							view.returnImTop(bean);
						} else {
							BaseBean back = new BaseBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnImTop(back);
						}
					}
				}));
	}

	@Override
	public void postImCancelTop(final String token, final int userId, final int id) {
		mRxManager.add(model.postImCancelTop(token, userId, id)
				.subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							view.returnImCancelTop(bean);
						} else {
							BaseBean back = new BaseBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnImCancelTop(back);
						}
					}
				}));
	}

	@Override
	public void postGetContactMeSet(final String token, final int userId) {
		mRxManager.add(model.postGetContactMeSet(token, userId)
				.subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							// The cast assumes the model emitted an IsChattingBean for this
							// request.
							view.returnGetContactMeSet((IsChattingBean) bean);
						} else {
							IsChattingBean back = new IsChattingBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnGetContactMeSet(back);
						}
					}
				}));
	}

	@Override
	public void postContactMeSet(final String token, final int userId, final String status, final String motify_type) {
		// status and motify_type are forwarded to the model unchanged.
		mRxManager.add(model.postContactMeSet(token, userId, status, motify_type)
				.subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							view.returnContactMeSet((IsChattingBean) bean);
						} else {
							IsChattingBean back = new IsChattingBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnContactMeSet(back);
						}
					}
				}));
	}

	@Override
	public void postSuperLikes(final String token, final int userId) {
		mRxManager.add(model.postSuperLikes(token, userId)
				.subscribe(new RxSubscriber<ExtremelyLikeBean>(view.getContext(), new ExtremelyLikeBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						if (bean.getCode() == 200) {
							// The cast assumes the model emitted an ExtremelyLikeBean.
							view.returnSuperLikes((ExtremelyLikeBean) bean);
						} else {
							ExtremelyLikeBean back = new ExtremelyLikeBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnSuperLikes(back);
						}
					}
				}));
	}
}
