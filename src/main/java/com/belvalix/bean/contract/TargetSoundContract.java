/*
 * Declares the view, presenter and model roles for one request in two overloads, both feeding the
 * single returnTargetSound callback with a VoiceIntroductionBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.VoiceIntroductionBean;

import rx.Observable;

/**
 * @richText 他人声音
 */
public interface TargetSoundContract {
    interface View extends BaseView {
        //他人声音
        void returnTargetSound(VoiceIntroductionBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The overloads differ only in the type of the third argument: an int picks the page
         * variant and a String picks the from variant, so passing 1 versus "1" calls different
         * methods.
         */
        void postTargetSound(String token, int id, int page);
        void postTargetSound(String token, int id, String from);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postTargetSound(String token, int id, int page);
        Observable<JsonObject> postTargetSound(String token, int id, String from);
    }
}
