/*
 * Wraps one private preferences file for the app's long and boolean values. Each call opens the
 * file through the given Context, so callers keep no handle of their own.
 */
package com.cyrimex.ovulation.utilites;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's stored values (cycle start, cycle, bleeding days, notification flag).
 */
public class SharedPreferenceUtilities {
    /**
     * Tests read this file by the same name, so renaming it changes where values land.
     */
    private static final String PREFERENCES = "ovulation";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setLongData(String key, long value, Context context) {
        // apply updates the in-memory values at once and writes to disk later, so a following get
        // in the same process sees the new value.
        preferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns defaultValue when the key was never written.
     */
    public static long getLongData(String key, Context context, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    public static void setBooleanData(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
