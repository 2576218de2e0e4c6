/*
 * Reads the teaching course list, saves the user's chosen courses and reads that selection back,
 * each through TeachSettingsModel. postSetCurriculum sends a List of Integer course ids, and the
 * two reads return TeachCourseBean objects. Each call registers its subscription with mRxManager
 * and reports to one view callback. When the code is not 200, the callback gets a rebuilt bean
 * that holds only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TeachSettingsContract;
import com.belvalix.bean.entity.TeachCourseBean;
import com.belvalix.bean.model.TeachSettingsModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;

/**
 * @Annotation 教学课程设置
 */
public class TeachSettingsPresenter implements TeachSettingsContract.Presenter {

    private TeachSettingsContract.View view;
    private TeachSettingsModel model;

    public TeachSettingsPresenter(TeachSettingsContract.View view) {
        this.model = new TeachSettingsModel();
        this.view = view;
    }

    @Override
    public void postCourseList(String token, int userId) {
        mRxManager.add(model.postCourseList(token, userId).subscribe(new RxSubscriber<TeachCourseBean>(view.getContext(), new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnCourseList((TeachCourseBean) baseBean);
                } else {
                    TeachCourseBean bean = new TeachCourseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnCourseList(bean);
                }
            }
        }));
    }

    @Override
    public void postSetCurriculum(String token, int userId, List<Integer> coursesList) {
        // This subscriber is typed BaseBean but is given a TeachCourseBean instance; on success
        // the uncast BaseBean goes to returnSetCurriculum.
        mRxManager.add(model.postSetCurriculum(token, userId, coursesList).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnSetCurriculum(baseBean);
                } else {
                    // On failure, a TeachCourseBean, which is a BaseBean, carries the code and msg
                    // to the same callback.
                    TeachCourseBean bean = new TeachCourseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnSetCurriculum(bean);
                }
            }
        }));
    }

    @Override
    public void postSelectCurriculum(String token, int userId) {
        // Takes no course list and reports through returnSelectCurriculum rather than
        // returnCourseList, though both callbacks get a TeachCourseBean.
        mRxManager.add(model.postSelectCurriculum(token, userId).subscribe(new RxSubscriber<TeachCourseBean>(view.getContext(), new TeachCourseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnSelectCurriculum((TeachCourseBean) baseBean);
                } else {
                    TeachCourseBean bean = new TeachCourseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnSelectCurriculum(bean);
                }
            }
        }));
    }

}
