package unnamed;

/**
 * Date text for the screens, from the server's "yyyy-MM-dd HH:mm:ss". Style 11 is the date alone.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(String date, int style) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        int space = text.indexOf(' ');
        return style == 11 && space > 0 ? text.substring(0, space) : text;
    }
}
