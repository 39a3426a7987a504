/*
 * A single process-wide instance whose list the screens' own onCreate and onDestroy fill and
 * empty; exit() finishes whatever is left and then empties the list.
 */
package com.mj.tv.appstore.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// The app's open activities, so that exit() can close them all.
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Loops over a copy so that removeActivity calls made while screens finish cannot change
        // the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
