/*
 * Extends BaseBean with a data object holding one string, sound, readable only through its getter.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class VoiceIntroductionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sound;

        public String getSound() {
            return sound;
        }
    }
}
