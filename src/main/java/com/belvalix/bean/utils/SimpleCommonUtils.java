/*
 * Builds the chat emoticon panel's PageSetAdapter from one set of emoji pages. Each page is shown
 * as a GridView whose cells go through TextEmoticonsAdapter to the given listener. A separate
 * helper sends a delete key press to an EditText.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.belvalix.bean.adapter.TextEmoticonsAdapter;
import com.belvalix.bean.utils.keyboard.adpater.PageSetAdapter;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.data.PageSetEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.List;

/** The chat's emoticon panel: one set of emoji pages (3 x 7, last cell deletes). */
public class SimpleCommonUtils {
    private static final int LINE = 3;
    private static final int ROW = 7;

    public static PageSetAdapter getCommonAdapter(Context context, final EmoticonClickListener listener) {
        List<EmoticonEntity> emoji = new ArrayList<>();
        // Code points U+1F600 to U+1F64F give 80 emoji, each stored as a two-char surrogate-pair
        // string.
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            emoji.add(new EmoticonEntity(null, new String(Character.toChars(cp))));
        }
        EmoticonPageEntity.PageViewInstantiate pageView = new EmoticonPageEntity.PageViewInstantiate() {
            @Override
            public View instantiateItem(ViewGroup container, EmoticonPageEntity page) {
                GridView grid = new GridView(container.getContext());
                // The column count comes from page.getRow(). The pages below are built with LINE
                // and ROW.
                grid.setNumColumns(page.getRow());
                grid.setAdapter(new TextEmoticonsAdapter(container.getContext(), page, listener));
                return grid;
            }
        };
        List<EmoticonPageEntity> pages = new ArrayList<>();
        // Each page takes 20 emoji (3 x 7 cells minus one), so the 80 emoji fill exactly 4 pages.
        // Math.min keeps the last subList in range when the count is not a multiple of 20.
        int perPage = LINE * ROW - 1;
        for (int i = 0; i < emoji.size(); i += perPage) {
            pages.add(new EmoticonPageEntity(emoji.subList(i, Math.min(emoji.size(), i + perPage)), LINE, ROW, true, pageView));
        }
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(new PageSetEntity("drawable://icon_face_nomal", pages));
        return adapter;
    }

    /** Deletes the character (or emoji) before the cursor, as the keyboard's delete key. */
    public static void delClick(EditText editText) {
        // Only a key-down event is sent, and the EditText handles it as a delete key press at the
        // cursor.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
