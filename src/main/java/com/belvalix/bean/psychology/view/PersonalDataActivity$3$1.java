/*
 * JPush alias callback created by the logout listener; gotResult ignores the response code, alias
 * and tags.
 */
package com.belvalix.bean.psychology.view;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class PersonalDataActivity$3$1 implements TagAliasCallback {
    final PersonalDataActivity$3 listener;

    PersonalDataActivity$3$1(PersonalDataActivity$3 listener) {
        this.listener = listener;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
    }
}
