/*
 * Loads a font from the app's assets and writes it by reflection into Typeface's static DEFAULT
 * and SANS_SERIF fields, so text that falls back to those typefaces uses it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Makes an asset font the app's default typeface. A missing asset leaves the system font.
 */
public final class FontUtils {
    private FontUtils() {
    }

    public static void setDefaultFont(Context context, String assetPath) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            LogUtils.error("FontUtils", e.toString());
            return;
        }
        // Each field is set on its own, so one failing only logs and the other is still replaced.
        for (String name : new String[]{"DEFAULT", "SANS_SERIF"}) {
            try {
                Field field = Typeface.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, typeface);
            } catch (Exception e) {
                LogUtils.error("FontUtils", e.toString());
            }
        }
    }
}
