package unnamed;

import android.content.res.Resources;

/**
 * dp to pixel conversion on the system display metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp(dp) + 0.5f);
    }
}
