/*
 * Reads and saves course settings through TeachSettingsModel. Two reads return a TeachCourseBean
 * and one save sends a list of course ids. Each method subscribes with the view's context and adds
 * the subscription to mRxManager. In _onNext a code-200 result goes to the view as delivered. Any
 * other code becomes a new TeachCourseBean holding only code and message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.TeachSettingsContract;
import com.belvalix.bean.psychology.entity.TeachCourseBean;
import com.belvalix.bean.psychology.model.TeachSettingsModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;

public class TeachSettingsPresenter implements TeachSettingsContract.Presenter {
    private TeachSettingsContract.View view;
    private TeachSettingsModel model = new TeachSettingsModel();

    public TeachSettingsPresenter(TeachSettingsContract.View view) {
        this.view = view;
    }


    /**
     * Reads the curriculum. On success the response is cast to TeachCourseBean, and on failure the
     * view gets a TeachCourseBean with only code and msg set.
     */
    @Override
    public void getCurriculum(String sessionId, int code) {
        mRxManager.add(model.getCurriculum(sessionId, code).subscribe(new RxSubscriber<TeachCourseBean>(view.getContext(),
                new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetCurriculum((TeachCourseBean) baseBean);
                } else {
                    TeachCourseBean teachCourseBean = new TeachCourseBean();
                    teachCourseBean.setCode(baseBean.getCode());
                    teachCourseBean.setMsg(baseBean.getMsg());
                    view.returnGetCurriculum(teachCourseBean);
                }
            }
        }));
    }

    /**
     * Saves the given course ids. The subscriber's type argument is BaseBean while the bean it is
     * built with is a TeachCourseBean, and success passes the response on without a cast.
     */
    @Override
    public void curriculum(String sessionId, int code, List<Integer> courseIds) {
        mRxManager.add(model.curriculum(sessionId, code, courseIds).subscribe(new RxSubscriber<BaseBean>(view.getContext(),
                new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnCurriculum(baseBean);
                } else {
                    // Failure is reported as a TeachCourseBean, which returnCurriculum receives as
                    // a BaseBean because it is a subtype of BaseBean.
                    TeachCourseBean teachCourseBean = new TeachCourseBean();
                    teachCourseBean.setCode(baseBean.getCode());
                    teachCourseBean.setMsg(baseBean.getMsg());
                    view.returnCurriculum(teachCourseBean);
                }
            }
        }));
    }

    /**
     * Reads the coach curriculum with the same cast on success and the same rebuilt bean on
     * failure as getCurriculum, delivered to returnCoachCurriculum.
     */
    @Override
    public void getCoachCurriculum(String sessionId, int code) {
        mRxManager.add(model.getCoachCurriculum(sessionId, code).subscribe(new RxSubscriber<TeachCourseBean>(view.getContext(),
                new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnCoachCurriculum((TeachCourseBean) baseBean);
                } else {
                    TeachCourseBean teachCourseBean = new TeachCourseBean();
                    teachCourseBean.setCode(baseBean.getCode());
                    teachCourseBean.setMsg(baseBean.getMsg());
                    view.returnCoachCurriculum(teachCourseBean);
                }
            }
        }));
    }
}
