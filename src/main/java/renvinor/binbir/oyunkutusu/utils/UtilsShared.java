/*
 * Both values live in one private preferences file; the getters return 0 and false until something
 * is stored.
 */
package renvinor.binbir.oyunkutusu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The launch counter and the rate flag of the rate prompt, kept in the app's preferences. */
public class UtilsShared {
    private static final String PREFERENCES = "oyunkutusu";
    private static final String APP_OPEN_COUNT = "appOpenCount";
    private static final String RATE_STATUS = "rateStatus";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getAppOpenCount(Context context) {
        return preferences(context).getInt(APP_OPEN_COUNT, 0);
    }

    /**
     * Adds one to the stored count rather than setting it; apply updates memory at once and writes
     * to disk in the background.
     */
    public static void setAppOpenCount(Context context) {
        preferences(context).edit().putInt(APP_OPEN_COUNT, getAppOpenCount(context) + 1).apply();
    }

    public static boolean getRateStatus(Context context) {
        return preferences(context).getBoolean(RATE_STATUS, false);
    }

    /**
     * Only sets true; nothing here clears the flag.
     */
    public static void setRateStatus(Context context) {
        preferences(context).edit().putBoolean(RATE_STATUS, true).apply();
    }
}
