package unnamed;

import android.app.Application;

/**
 * App start hook, run first in the Application's onCreate. Nothing needs setting up yet.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
    }
}
