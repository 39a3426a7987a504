/*
 * Writes one boolean setting; apply() updates the in-memory preferences at once and saves to disk
 * in the background, so readers see the value immediately.
 */
package com.mj.tv.appstore.manager.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

// The app's settings, kept in its default SharedPreferences.
public class SpUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
