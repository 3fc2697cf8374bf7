/*
 * Starts the system Wi-Fi settings screen from any context; a failed start is logged, not thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens system settings pages.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    public static void openWifiSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Starting an activity from a context that is not an activity needs a new task, or the
        // platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtils.error("SettingsUtils", e.toString());
        }
    }
}
