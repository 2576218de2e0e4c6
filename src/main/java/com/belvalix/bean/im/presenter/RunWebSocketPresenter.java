/*
 * Sends a single request through RunWebSocketModel and reports the result to the view. The
 * subscription is passed to mRxManager. Code 200 forwards the received bean unchanged; any other
 * code sends a new BaseBean holding only the code and message.
 */
package com.belvalix.bean.im.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.im.contract.RunWebSocketContract;
import com.belvalix.bean.im.model.RunWebSocketModel;
import com.belvalix.bean.rx.RxSubscriber;

public class RunWebSocketPresenter implements RunWebSocketContract.Presenter {

	private RunWebSocketContract.View view;
	private RunWebSocketModel model;

	public RunWebSocketPresenter(RunWebSocketContract.View view) {
		this.view = view;
		this.model = new RunWebSocketModel();
	}

	@Override
	public void postRunning(final String token, final int userId) {
		mRxManager.add(model.postRunning(token, userId)
				.subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
					@Override
					protected void _onNext(BaseBean bean) {
						// The view always gets a BaseBean, so it must compare the code with 200 to
						// tell success from failure.
						if (bean.getCode() == 200) {
							view.returnRunning(bean);
						} else {
							BaseBean back = new BaseBean();
							back.setCode(bean.getCode());
							back.setMsg(bean.getMsg());
							view.returnRunning(back);
						}
					}
				}));
	}

}
