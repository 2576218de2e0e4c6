/*
 * Callback passed to JPushInterface.setAliasAndTags during logout; it holds the ExitClickListener
 * that created it and takes no action on the result.
 */
package com.belvalix.bean.psychology.view;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LogoutAliasCallback implements TagAliasCallback {
    final ExitClickListener listener;

    LogoutAliasCallback(ExitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {

    }
}
