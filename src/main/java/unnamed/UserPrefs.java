/*
 * Reads and writes the user's values in one private preferences file opened through the
 * application context, so any context passed in reaches the same file. Writes use apply, which
 * updates the in-memory values at once and saves to disk later. Missing strings read as empty;
 * missing flags read as false, except the two guide flags, which read as true until set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's stored values (login, flags). Strings default to "", guide flags to true.
 */
public final class UserPrefs {
    private static final String NAME = "cashbus_user";

    private UserPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        // Opened on each call; the framework keeps one instance per file name, so repeated calls
        // share it.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // An absent key reads as an empty string, so callers get "" before any login was stored.
        return prefs(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // Each write opens its own editor; a read right after it already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getToken(Context context) {
        return getString(context, "token");
    }

    public static void setToken(Context context, String token) {
        putString(context, "token", token);
    }

    public static String getUserMobile(Context context) {
        return getString(context, "userMobile");
    }

    public static void setUserMobile(Context context, String mobile) {
        putString(context, "userMobile", mobile);
    }

    public static String getUid(Context context) {
        return getString(context, "uid");
    }

    public static void setAppKey(Context context, String appKey) {
        putString(context, "appKey", appKey);
    }

    public static void saveReference(Context context, String reference) {
        putString(context, "reference", reference);
    }

    /** Which screen opened the repayment flow ("1" outstanding list, "2" applications). */
    public static void setEntryType(Context context, String type) {
        putString(context, "entryType", type);
    }

    public static String getEntryType(Context context) {
        return getString(context, "entryType");
    }

    public static void setMenuOpened(Context context, boolean opened) {
        putBoolean(context, "menuOpened", opened);
    }

    public static boolean hasNewMessage(Context context) {
        // Defaults to false: no unread marker until something sets it.
        return prefs(context).getBoolean("newMessage", false);
    }

    public static void setNewMessage(Context context, boolean hasNew) {
        putBoolean(context, "newMessage", hasNew);
    }

    public static boolean isHomeVisited(Context context) {
        return prefs(context).getBoolean("homeVisited", false);
    }

    public static void setHomeVisited(Context context, boolean visited) {
        putBoolean(context, "homeVisited", visited);
    }

    /** The product-list guide. */
    public static boolean isGuideNeeded(Context context) {
        // Defaults to true, so a fresh install shows the product-list guide until
        // setGuideNeeded(false) is stored.
        return prefs(context).getBoolean("guideNeeded", true);
    }

    public static void setGuideNeeded(Context context, boolean needed) {
        putBoolean(context, "guideNeeded", needed);
    }

    /** The tab-bar guide for a first start. */
    public static boolean isNewbie(Context context) {
        // Defaults to true, so the tab-bar guide shows on a fresh install until
        // setGuideShown(false) is stored.
        return prefs(context).getBoolean("newbie", true);
    }

    /** Stores the tab-bar guide flag read by isNewbie (false: do not show it again). */
    public static void setGuideShown(Context context, boolean newbie) {
        putBoolean(context, "newbie", newbie);
    }

    /** True once the first-run privacy and permission screen was accepted; the launcher reads it. */
    public static boolean isPrivacyAccepted(Context context) {
        // Defaults to false, so the first-run screen shows until setPrivacyAccepted(true) is
        // stored.
        return prefs(context).getBoolean("privacyAccepted", false);
    }

    public static void setPrivacyAccepted(Context context, boolean value) {
        putBoolean(context, "privacyAccepted", value);
    }
}
