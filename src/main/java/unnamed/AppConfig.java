package unnamed;

/**
 * Values the server hands out at run time.
 */
public final class AppConfig {
    /** The privacy agreement link last received. */
    public static String privacyUrl;

    private AppConfig() {
    }
}
