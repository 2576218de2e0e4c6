package com.belvalix.bean.utils.keyboard.interfaces;

/** A tap on an emoticon (actionType 1 text, 2 picture) or on the page's delete button. */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
