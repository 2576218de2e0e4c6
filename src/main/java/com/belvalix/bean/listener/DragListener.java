/*
 * Callback with two boolean notifications, one for drag state and one for delete state.
 */
package com.belvalix.bean.listener;

public interface DragListener {
    void dragState(boolean isStart);

    void deleteState(boolean insideDelete);
}
