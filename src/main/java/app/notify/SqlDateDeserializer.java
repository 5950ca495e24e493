/*
 * Converts a value fastjson has already read into java.sql.Timestamp or java.sql.Date, depending
 * on timestampMode; the static instance and timestamp objects are preset to each mode. cast
 * accepts null, java.util.Date, BigDecimal, other Numbers and Strings, and throws JSONException
 * for anything else. Null and empty strings give null. A String is tried in order against JDBC
 * timestamp text (timestamp mode only), then ISO-8601 through JSONScanner, then the parser's
 * DateFormat, and finally a millisecond count via Long.parseLong. The scanner is closed in a
 * finally block on every path.
 */
package app.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.AbstractDateDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class SqlDateDeserializer extends AbstractDateDeserializer {
    public final static SqlDateDeserializer   instance;
    public final static SqlDateDeserializer   timestamp;

    /**
     * false produces java.sql.Date and true produces Timestamp. The field is public and non-final,
     * so changing it on a shared instance changes the result type for every caller.
     */
    public boolean                        timestampMode = false;

    static {
        SqlDateDeserializer dateDeserializer = new SqlDateDeserializer();
        dateDeserializer.timestampMode = false;
        instance = dateDeserializer;
        SqlDateDeserializer timestampDeserializer = new SqlDateDeserializer();
        timestampDeserializer.timestampMode = true;
        timestamp = timestampDeserializer;
    }

    public SqlDateDeserializer(){

    }

    @Override
    public final Object cast(DefaultJSONParser parser, Type type, Object fieldName, Object ts) {
        if (timestampMode) {
            Timestamp timestamp = null;

            if (ts == null) {
                return null;
            }

            if (ts instanceof Date) {
                timestamp = new Timestamp(((Date) ts).getTime());
            } else if (ts instanceof BigDecimal) {
                // BigDecimal is tested before the general Number branch, so it goes through
                // TypeUtils.longValue rather than Number.longValue.
                long millis = TypeUtils.longValue((BigDecimal) ts);
                timestamp = new Timestamp(millis);
            } else if (ts instanceof Number) {
                timestamp = new Timestamp(((Number) ts).longValue());
            } else if (ts instanceof String) {
                String strVal = (String) ts;

                if (strVal.length() == 0) {
                    return null;
                }

                JSONScanner dateParser = new JSONScanner(strVal);

                long longValue;
                try {
                    // The length check guards charAt(19). The separator positions match text
                    // shaped like yyyy-MM-dd HH:mm:ss followed by a dot and fraction digits.
                    if (strVal.length() > 19
                            && strVal.charAt(4) == '-'
                            && strVal.charAt(7) == '-'
                            && strVal.charAt(10) == ' '
                            && strVal.charAt(13) == ':'
                            && strVal.charAt(16) == ':'
                            && strVal.charAt(19) == '.') {

                        String pathern = parser.getDateFomartPattern();
                        // The == test compares references, so the shortcut applies only when the
                        // parser's pattern is that exact String object and its length differs from
                        // the input. Timestamp.valueOf keeps the fractional seconds; in all other
                        // cases the text falls through to the ISO scan.
                        if (pathern.length() != strVal.length() && pathern == JSON.DEFFAULT_DATE_FORMAT) {
                            timestamp = Timestamp.valueOf(strVal);
                            return timestamp;
                        }
                    }

                    if (dateParser.scanISO8601DateIfMatch(false)) {
                        Calendar calendar = dateParser.getCalendar();
                        return new Timestamp(calendar.getTimeInMillis());
                    }

                    // A ParseException from the format falls back to reading the text as epoch
                    // milliseconds. If that also fails, Long.parseLong throws
                    // NumberFormatException, which propagates after the finally block closes the
                    // scanner.
                    DateFormat dateFormat = parser.getDateFormat();
                    try {
                        java.util.Date date = dateFormat.parse(strVal);
                        timestamp = new Timestamp(date.getTime());
                        return timestamp;
                    } catch (ParseException e) {
                        longValue = Long.parseLong(strVal);
                    }
                } finally {
                    dateParser.close();
                }

                // longValue is assigned only in the catch block, and every other path inside the
                // try returns, so it is always set when this line runs.
                return new Timestamp(longValue);
            } else {
                throw new JSONException("parse error");
            }
            // Reached only from the Date, BigDecimal and Number branches.
            return timestamp;
        } else {
            // Mirrors the timestamp branch without the JDBC-text shortcut. It passes true instead
            // of false to the ISO scan and includes the offending value in its error message.
            java.sql.Date date = null;

            if (ts == null) {
                return null;
            }


            if (ts instanceof Date) {
                date = new java.sql.Date(((Date) ts).getTime());
            } else if (ts instanceof BigDecimal) {
                long millis = TypeUtils.longValue((BigDecimal) ts);
                date = new java.sql.Date(millis);
            } else if (ts instanceof Number) {
                date = new java.sql.Date(((Number) ts).longValue());
            } else if (ts instanceof String) {
                String str = ((String) ts);

                if (str.length() == 0) {
                    return null;
                }

                JSONScanner dateParser = new JSONScanner(str);

                long longValue;
                try {
                    if (dateParser.scanISO8601DateIfMatch(true)) {
                        Calendar calendar = dateParser.getCalendar();
                        return new java.sql.Date(calendar.getTimeInMillis());
                    }

                    DateFormat dateFormat = parser.getDateFormat();
                    try {
                        Date utilDate = dateFormat.parse(str);
                        date = new java.sql.Date(utilDate.getTime());
                        return date;
                    } catch (ParseException e) {
                        // Plain digit strings end up here; for example, "0" gives the date at
                        // epoch millisecond 0.
                        longValue = Long.parseLong(str);
                    }
                } finally {
                    dateParser.close();
                }

                return new java.sql.Date(longValue);
            } else {
                throw new JSONException("parse error : " + ts);
            }
            return date;
        }
    }

    @Override
    public final int getFastMatchToken() {
        return 2;
    }
}
