/*
 * Connects the view of a counselor data screen to CounselorDataModel. Each public method asks the
 * model for one request, subscribes an RxSubscriber to it, and registers the subscription with
 * mRxManager. Responses arrive in _onNext as a BaseBean. A code of 200 is cast to the expected
 * bean type and forwarded to the matching view callback. Any other code is copied into a new bean
 * of that type that holds only code and msg. The view is read for its context each time a request
 * starts, so it must be attached before any post method runs.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CounselorDataContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.EducationBean;
import com.belvalix.bean.entity.PersonalDataBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.CounselorDataModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CounselorDataPresenter implements CounselorDataContract.Presenter{
    /**
     * Receives every outcome, success or failure, through its return callbacks. It is assigned
     * once in the constructor and never replaced.
     */
    private CounselorDataContract.View view;
    /**
     * One model per presenter, created with the presenter and shared by all of its requests.
     */
    private CounselorDataModel model = new CounselorDataModel();
    public CounselorDataPresenter (CounselorDataContract.View view){this.view = view;}

    /**
     * Requests the education entries for user_id with the given token. Both branches end in
     * view.returnGetEducation, so the view must check the code to tell success from failure.
     */
    @Override
    public void postEducationList(String token, int user_id) {
        mRxManager.add(model.postEducationList(token,user_id)
                .subscribe(new RxSubscriber<EducationBean>(view.getContext(),new EducationBean(),true) {
                    // The subscriber hands the response over typed as BaseBean, which is why the
                    // success branch casts it back to EducationBean.
                    @Override
                    protected void _onNext(BaseBean educationBean) {
                        // Only 200 counts as success. A response with code 500 and msg m becomes a
                        // new EducationBean with code 500, msg m and every other field at its
                        // default.
                        if (educationBean.getCode() == 200) {
                            view.returnGetEducation((EducationBean) educationBean);
                        } else {
                            // Building a fresh bean gives the view its declared type without any
                            // payload the failing response carried.
                            EducationBean educationBean1 = new EducationBean();
                            educationBean1.setCode(educationBean.getCode());
                            educationBean1.setMsg(educationBean.getMsg());
                            view.returnGetEducation(educationBean1);
                        }
                    }
                })
        );
    }

    /**
     * Same flow as postEducationList, but for the intelligence list. EducationBean is reused as
     * the response type, and results go to returnGetIntelligence.
     */
    @Override
    public void postIntelligenceList(String token, int user_id) {
        mRxManager.add(model.postIntelligenceList(token,user_id)
                .subscribe(new RxSubscriber<EducationBean>(view.getContext(),new EducationBean(),true) {
                    @Override
                    protected void _onNext(BaseBean educationBean) {
                        if (educationBean.getCode() == 200) {
                            view.returnGetIntelligence((EducationBean) educationBean);
                        } else {
                            // As above, the failure copy keeps nothing but code and msg.
                            EducationBean educationBean1 = new EducationBean();
                            educationBean1.setCode(educationBean.getCode());
                            educationBean1.setMsg(educationBean.getMsg());
                            view.returnGetIntelligence(educationBean1);
                        }
                    }
                })
        );
    }

    /**
     * Fetches the counselor info as a PersonalDataBean and reports it through returnGetCoach in
     * both branches.
     */
    @Override
    public void postCounselorInfo(String token, int user_id) {
        mRxManager.add(model.postCounselorInfo(token,user_id)
                .subscribe(new RxSubscriber<PersonalDataBean>(view.getContext(),new PersonalDataBean(),true) {
                    @Override
                    protected void _onNext(BaseBean personalDataBean) {
                        if (personalDataBean.getCode() == 200) {
                            view.returnGetCoach((PersonalDataBean) personalDataBean);
                        } else {
                            PersonalDataBean personalDataBean1 = new PersonalDataBean();
                            personalDataBean1.setCode(personalDataBean.getCode());
                            personalDataBean1.setMsg(personalDataBean.getMsg());
                            view.returnGetCoach(personalDataBean1);
                        }
                    }
                })
        );
    }

    /**
     * Uploads one multipart file part. Unlike the other calls here, no token or user_id is passed,
     * only the part itself.
     */
    @Override
    public void postPhoto(MultipartBody.Part file) {
        mRxManager.add(model.postPhoto(file)
                .subscribe(new RxSubscriber<SingleImageBean>(view.getContext(),new SingleImageBean(),true) {
                        @Override
                        protected void _onNext(BaseBean baseBean) {
                            // On 200 the SingleImageBean from the response is passed on as is.
                            // Otherwise returnPhoto gets a new one holding only the code and msg.
                            if (baseBean.getCode() == 200) {
                                view.returnPhoto((SingleImageBean) baseBean);
                            } else {
                                SingleImageBean singleImageBean = new SingleImageBean();
                                singleImageBean.setCode(baseBean.getCode());
                                singleImageBean.setMsg(baseBean.getMsg());
                                view.returnPhoto(singleImageBean);
                            }

                        }
                })
        );
    }

    /**
     * Sends a caller-built map of named request bodies as one album upload. Keys and bodies go to
     * the model unchanged.
     */
    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        mRxManager.add(model.postAlbumUpload(params)
                .subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(),new AlbumUploadBean(),true) {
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
                })
        );
    }

    /**
     * Passes the list of picture strings together with token and user_id. The plain BaseBean
     * result means the view learns only code and msg.
     */
    @Override
    public void postAddPic(String token, int user_id, List<String> pics) {
        mRxManager.add(model.postAddPic(token,user_id,pics)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        // Each response delivered here leads to exactly one returnAddPic call. On
                        // success it carries the response itself; otherwise it carries a copy of
                        // its code and msg.
                        if (response.getCode()==200){
                            view.returnAddPic(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(response.getCode());
                            baseBean.setMsg(response.getMsg());
                            view.returnAddPic(baseBean);
                        }
                    }
                })
        );
    }

    /**
     * Sets the profile entry named by field to value for user_id. The failure copy sets msg before
     * code, and that order has no effect on the bean the view receives.
     */
    @Override
    public void postModifyInformation(String token, int user_id, String field, String value) {
        mRxManager.add(model.postModifyInformation(token,user_id,field,value)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean response) {
                        if (response.getCode()==200){
                            view.returnModifyInformation(response);
                        }else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setMsg(response.getMsg());
                            baseBean.setCode(response.getCode());
                            view.returnModifyInformation(baseBean);
                        }
                    }
                })
        );
    }
}
