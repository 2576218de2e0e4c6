package com.belvalix.bean.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open login/registration activities so they can be closed together. */
public class OrmosiaManager {
    private static final OrmosiaManager instance = new OrmosiaManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static OrmosiaManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every kept activity and forgets them. */
    public void clear() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
