/*
 * Formats in Indonesian, in the calendar's own zone. A new SimpleDateFormat is made on every call,
 * because that class must not be shared across threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The Gregorian day label, e.g. "Senin, 15 Desember 2026".
 */
public class GregorianFormatter {
    public static String format(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE, d MMMM yyyy", new Locale("id", "ID"));
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
