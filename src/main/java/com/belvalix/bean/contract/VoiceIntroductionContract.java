/*
 * Declares reading, saving and deleting a voice introduction as Model, View and Presenter roles.
 * Model replies come as an rx Observable of raw Gson JsonObject and reach the View as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.VoiceIntroductionBean;

import rx.Observable;

public interface VoiceIntroductionContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postGetSound(String token, int sex);

        /**
         * The sound and its name are both passed as Strings, and the save reply is a plain
         * BaseBean.
         */
        Observable<JsonObject> postSound(String token, int sex, String sound, String name);

        Observable<JsonObject> postDelSound(String token, int sex);
    }

    interface View extends BaseView {
        void returnGetSound(VoiceIntroductionBean bean);

        void returnSound(BaseBean bean);

        void returnDelSound(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postGetSound(String token, int sex);

        void postSound(String token, int sex, String sound, String name);

        void postDelSound(String token, int sex);
    }
}
