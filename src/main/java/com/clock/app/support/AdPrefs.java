/*
 * Each call opens its own editor on the app's private preferences file named by strPrefFile and
 * commits synchronously, so the value is on disk when the call returns.
 */
package com.clock.app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrodor.beautifulclock.R;

/** The banner click guard's preferences: writes to the strPrefFile preferences. */
public class AdPrefs {
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(context.getString(R.string.strPrefFile), Context.MODE_PRIVATE).edit();
    }

    public static void saveInt(String key, int value, Context context) {
        edit(context).putInt(key, value).commit();
    }

    /** Keeps ads off for one day from now. */
    public static void saveExpireDate(Context context) {
        // Stores an absolute time in milliseconds, now plus 86,400,000. The trailing L makes the
        // last multiply long arithmetic.
        edit(context).putLong("EXPIREDATE", System.currentTimeMillis() + 24 * 60 * 60 * 1000L).commit();
    }
}
