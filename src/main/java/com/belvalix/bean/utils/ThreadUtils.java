package com.belvalix.bean.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread: at once when already there, otherwise posted. */
    public static void runInUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sHandler.post(task);
        }
    }
}
