/*
 * Builder that collects a status bar color and icon tone, then writes them into the activity's
 * window in apply. Nothing changes until apply runs; each with call starts from a transparent bar
 * with the light-status-bar flag cleared.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up for a screen: with(activity).defaultStyle().darkFont(true).apply().
 */
public final class StatusBarHelper {
    private final Activity activity;
    private int color = Color.TRANSPARENT;
    private boolean darkFont;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /** White bar. */
    public StatusBarHelper defaultStyle() {
        color = Color.WHITE;
        return this;
    }

    /** Dark icons and text on the bar. */
    public StatusBarHelper darkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        // A translucent status bar ignores the color; the bar must also draw its own background
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light-status-bar flag exists from API 23; on older systems the icon tone is left as
        // it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only that one bit is set or cleared, so the decor view's other visibility flags are
            // kept.
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
