/*
 * Immutable description of one emoticon page: its emoticons, its grid size and whether a delete
 * button is shown. The page holds no view; its view is built on demand by the PageViewInstantiate
 * it was given.
 */
package com.belvalix.bean.utils.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** One page of the emoticon panel: line x row emoticons, the last cell optionally a delete button. */
public class EmoticonPageEntity {
    private final List<EmoticonEntity> emoticonList;
    private final int line;
    private final int row;
    private final boolean showDelBtn;
    /**
     * Must be non-null, since instantiateItem calls it without a check.
     */
    private final PageViewInstantiate pageViewInstantiate;

    public EmoticonPageEntity(List<EmoticonEntity> emoticonList, int line, int row, boolean showDelBtn,
                              PageViewInstantiate pageViewInstantiate) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.showDelBtn = showDelBtn;
        this.pageViewInstantiate = pageViewInstantiate;
    }

    public List<EmoticonEntity> getEmoticonList() {
        return emoticonList;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public View instantiateItem(ViewGroup container) {
        // The page passes itself, so one builder can serve every page and read each page's own
        // data.
        return pageViewInstantiate.instantiateItem(container, this);
    }

    /** Builds the view of a page. */
    public interface PageViewInstantiate {
        View instantiateItem(ViewGroup container, EmoticonPageEntity pageEntity);
    }
}
