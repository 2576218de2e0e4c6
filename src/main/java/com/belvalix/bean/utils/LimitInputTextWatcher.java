/*
 * After each edit, strips disallowed characters from an EditText and can show the cleaned length
 * in a TextView.
 */
package com.belvalix.bean.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** Keeps an account field to letters, digits, hanzi and @._- ; optionally shows the length. */
public class LimitInputTextWatcher implements TextWatcher {
    /**
     * Matches any character that is not an ASCII letter, a digit, a CJK ideograph from U+4E00 to
     * U+9FA5, or one of @ . _ -. Every match is removed.
     */
    private static final String REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5@._\\-]";
    private final EditText mEditText;
    private final TextView mTvNumber;

    public LimitInputTextWatcher(EditText editText) {
        this(editText, null);
    }

    public LimitInputTextWatcher(EditText editText, TextView tvNumber) {
        this.mEditText = editText;
        this.mTvNumber = tvNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String clean = text.replaceAll(REGEX, "");
        // setText runs this watcher again, but the second pass finds nothing to strip, so the loop
        // ends. The cursor is then moved to the end.
        if (!text.equals(clean)) {
            mEditText.setText(clean);
            mEditText.setSelection(clean.length());
        }
        if (mTvNumber != null) {
            mTvNumber.setText(String.valueOf(clean.length()));
        }
    }
}
