package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the screens. Style 11 is the date alone (yyyy-MM-dd); other styles add the time.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(long millis, int style) {
        String pattern = style == 11 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Digits are read as epoch milliseconds; other text is a server date, cut to the date for style 11. */
    public static String formatDate(String date, int style) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        if (!text.isEmpty() && text.matches("\\d+")) {
            return formatDate(Long.parseLong(text), style);
        }
        int space = text.indexOf(' ');
        return style == 11 && space > 0 ? text.substring(0, space) : text;
    }
}
