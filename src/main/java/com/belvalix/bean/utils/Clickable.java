/*
 * A text span whose click opens an activity picked by its type code and whose text is drawn in the
 * c_FF5C79 colour with no underline. Any type other than "1", "2" or "3" is coloured but does
 * nothing on click.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvalix.bean.R;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.OpeningMemberActivity;

/**
 * Coloured, clickable part of a text. type: "1" service agreement, "2" privacy policy,
 * "3" "open now" (membership), "4"/"5" a #topic# (coloured only).
 */
public class Clickable extends ClickableSpan {
    private final Activity mActivity;
    private final String mType;

    public Clickable(Activity activity, String type) {
        this.mActivity = activity;
        this.mType = type;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = null;
        // Types 1 and 2 open the same NoFunctionActivity and differ only in the "title" extra, so
        // one screen shows either document's title.
        if ("1".equals(mType) || "2".equals(mType)) {
            intent = new Intent(mActivity, NoFunctionActivity.class);
            intent.putExtra("title", mActivity.getString("1".equals(mType) ? R.string.service_agreement : R.string.privacy_policy));
        } else if ("3".equals(mType)) {
            intent = new Intent(mActivity, OpeningMemberActivity.class);
        }
        // intent stays null for any other type, so those clicks are ignored.
        if (intent != null) {
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(mActivity, R.color.c_FF5C79));
        ds.setUnderlineText(false);
    }
}
