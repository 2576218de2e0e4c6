/*
 * Bridges a personal-data screen to PersonalDataModel. Each public method gets a request stream
 * from the model, subscribes an RxSubscriber built with the view's context, and adds the
 * subscription to mRxManager. Results arrive in _onNext, which calls the matching view.returnX
 * callback once per delivered result. A code of 200 passes the response through, cast to the bean
 * type the view expects. Any other code is repackaged into a new bean of that same type that
 * carries only the code and message. The view and model are set when the presenter is built and
 * are shared by every call.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.psychology.contract.PersonalDataContract;
import com.belvalix.bean.psychology.entity.AlbumUploadBean;
import com.belvalix.bean.psychology.entity.EducationBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.model.PersonalDataModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDataPresenter implements PersonalDataContract.Presenter {
    /**
     * Set only by the constructor. Every request reads view.getContext() at subscribe time, so the
     * view must be non-null before any method is called.
     */
    private PersonalDataContract.View view;
    /**
     * Created along with the presenter, so each presenter instance owns its own model.
     */
    private PersonalDataModel model = new PersonalDataModel();

    public PersonalDataPresenter(PersonalDataContract.View view) {
        this.view = view;
    }

    /**
     * Sends the intelligence text for the session and code. The view gets a BaseBean on both
     * branches, so returnIntelligence must check getCode itself to tell success from failure.
     */
    @Override
    public void postIntelligence(String sessionId, int code, String intelligence) {
        mRxManager.add(model.postIntelligence(sessionId, code, intelligence).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only 200 counts as success. For example, a response with code 500 takes the else
                // branch and reaches the view as a new bean holding 500 and the server's message.
                if (baseBean.getCode() == 200) {
                    view.returnIntelligence(baseBean);
                } else {
                    // A fresh bean is built instead of passing the response on, so the view gets
                    // only code and msg and none of the response's other fields.
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnIntelligence(resultBean);
                }
            }
        }));
    }

    /**
     * Loads education data. On success the response is cast to EducationBean, which holds only if
     * the subscriber delivers the subtype named in its type argument.
     */
    @Override
    public void getEducation(String sessionId, int code) {
        mRxManager.add(model.getEducation(sessionId, code).subscribe(new RxSubscriber<EducationBean>(view.getContext(), new EducationBean()
                , true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetEducation((EducationBean) baseBean);
                } else {
                    // Failure is reported with the same EducationBean type, so returnGetEducation
                    // needs no separate error path. Its payload fields stay as the no-argument
                    // constructor leaves them.
                    EducationBean educationBean = new EducationBean();
                    educationBean.setCode(baseBean.getCode());
                    educationBean.setMsg(baseBean.getMsg());
                    view.returnGetEducation(educationBean);
                }
            }
        }));
    }

    /**
     * Loads intelligence data but reuses EducationBean as the result type. It follows the same
     * success cast and failure rebuild as getEducation.
     */
    @Override
    public void getIntelligence(String sessionId, int code) {
        mRxManager.add(model.getIntelligence(sessionId, code).subscribe(new RxSubscriber<EducationBean>
                (view.getContext(), new EducationBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetIntelligence((EducationBean) baseBean);
                } else {
                    EducationBean educationBean = new EducationBean();
                    educationBean.setCode(baseBean.getCode());
                    educationBean.setMsg(baseBean.getMsg());
                    view.returnGetIntelligence(educationBean);
                }
            }
        }));
    }

    /**
     * Saves the chosen education level. The reply is a plain BaseBean, so only code and message
     * matter to returnEducation.
     */
    @Override
    public void education(String sessionId, int code, String educationLevel) {
        mRxManager.add(model.education(sessionId, code, educationLevel).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnEducation(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnEducation(resultBean);
                }
            }
        }));
    }

    /**
     * Fetches coach data as a PersonalDataBean. getUser below uses the same bean type but a
     * different model call and view callback.
     */
    @Override
    public void getCoach(String sessionId, int code) {
        mRxManager.add(model.getCoach(sessionId, code).subscribe(new RxSubscriber<PersonalDataBean>
                (view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetCoach((PersonalDataBean) baseBean);
                } else {
                    PersonalDataBean personalDataBean = new PersonalDataBean();
                    personalDataBean.setCode(baseBean.getCode());
                    personalDataBean.setMsg(baseBean.getMsg());
                    view.returnGetCoach(personalDataBean);
                }
            }
        }));
    }

    /**
     * Posts only the session and code, and reports the outcome to returnMust as a BaseBean.
     */
    @Override
    public void postMust(String sessionId, int code) {
        mRxManager.add(model.postMust(sessionId, code).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMust(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnMust(resultBean);
                }
            }
        }));
    }

    /**
     * Fetches the user's data. Callers should check the code before reading payload fields,
     * because on failure only code and message are set.
     */
    @Override
    public void getUser(String sessionId, int code) {
        mRxManager.add(model.getUser(sessionId, code).subscribe(new RxSubscriber<PersonalDataBean>
                (view.getContext(), new PersonalDataBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetUser((PersonalDataBean) baseBean);
                } else {
                    PersonalDataBean personalDataBean = new PersonalDataBean();
                    personalDataBean.setCode(baseBean.getCode());
                    personalDataBean.setMsg(baseBean.getMsg());
                    view.returnGetUser(personalDataBean);
                }
            }
        }));
    }

    /**
     * Uploads one multipart file part. Unlike the other requests here, it sends no session or
     * code.
     */
    @Override
    public void postPhoto(MultipartBody.Part file) {
        mRxManager.add(model.postPhoto(file).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean()
                , true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // The view gets a SingleImageBean on both branches. This means returnPhoto can
                // read the code first and then the image fields, which are filled only on success.
                if (baseBean.getCode() == 200) {
                    view.returnPhoto((SingleImageBean) baseBean);
                } else {
                    SingleImageBean singleImageBean = new SingleImageBean();
                    singleImageBean.setCode(baseBean.getCode());
                    singleImageBean.setMsg(baseBean.getMsg());
                    view.returnPhoto(singleImageBean);
                }
            }
        }));
    }

    /**
     * Uploads the map of named request bodies as one call and reports the result as an
     * AlbumUploadBean.
     */
    @Override
    public void postAlbumUpload(Map<String, RequestBody> map) {
        mRxManager.add(model.postAlbumUpload(map).subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean()
                , true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumUpload((AlbumUploadBean) baseBean);
                } else {
                    AlbumUploadBean albumUploadBean = new AlbumUploadBean();
                    albumUploadBean.setCode(baseBean.getCode());
                    albumUploadBean.setMsg(baseBean.getMsg());
                    view.returnAlbumUpload(albumUploadBean);
                }
            }
        }));
    }

    /**
     * Submits a list of picture strings for the session. pics goes to the model unchanged, so the
     * presenter does not check for empty or null lists.
     */
    @Override
    public void postAddPic(String sessionId, int code, List<String> pics) {
        mRxManager.add(model.postAddPic(sessionId, code, pics).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean()
                , true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAddPic(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnAddPic(resultBean);
                }
            }
        }));
    }

    /**
     * Takes a single String named pics and passes it unchanged to model.postHead. The result comes
     * back to returnHead as a BaseBean.
     */
    @Override
    public void postHead(String sessionId, int code, String pics) {
        mRxManager.add(model.postHead(sessionId, code, pics).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean()
                , true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnHead(baseBean);
                } else {
                    BaseBean resultBean = new BaseBean();
                    resultBean.setCode(baseBean.getCode());
                    resultBean.setMsg(baseBean.getMsg());
                    view.returnHead(resultBean);
                }
            }
        }));
    }
}
