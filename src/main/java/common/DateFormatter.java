package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the date-times the server sends ("yyyy-MM-dd HH:mm:ss") and shows them as a time of day in
 * the 12- or 24-hour pattern the main screen sets.
 */
public class DateFormatter {
    public static String timePattern = "HH:mm";

    /** Null for an empty date-time. */
    public static Date parse(String dateTime) throws ParseException {
        if (dateTime == null || dateTime.isEmpty()) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
    }

    /** The time of day of a date-time, or the text as it came when it can't be read. */
    public static String format(String dateTime) {
        try {
            Date date = parse(dateTime);
            return date == null ? "" : new SimpleDateFormat(timePattern).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
