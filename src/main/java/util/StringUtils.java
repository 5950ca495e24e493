/*
 * Gives null-tolerant string tests and orderings, with a natural ordering that sorts bed names by
 * the numbers inside them. It also builds text for log lines: the calling method's name and a
 * description of the active network. getNetworkInfo, getString and getColor read
 * AppContextHolder.instance.context, so they throw NullPointerException until that context is set.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * String helpers; null counts as empty. Resource lookups go through the application context.
 */
public final class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Empty or whitespace only. */
    public static boolean isBlank(String s) {
        // trim drops only characters up to U+0020, so a string of spaces and tabs is blank but one
        // holding a no-break space is not.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** Null-safe equals. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Null-safe compareTo; null sorts first. */
    public static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Like compare, but runs of digits compare by their number, so bed "2" sorts before bed "10".
     */
    public static int compareNatural(String a, String b) {
        // A null on either side goes through compare, so nulls sort first here too.
        if (a == null || b == null) {
            return compare(a, b);
        }
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int endA = i;
                while (endA < a.length() && Character.isDigit(a.charAt(endA))) {
                    endA++;
                }
                int endB = j;
                while (endB < b.length() && Character.isDigit(b.charAt(endB))) {
                    endB++;
                }
                // Each digit run is parsed as a BigInteger, so runs too long for a long still
                // compare, and leading zeros are ignored: "07" and "7" tie and both indexes move
                // past their runs.
                int res = new java.math.BigInteger(a.substring(i, endA)).compareTo(new java.math.BigInteger(b.substring(j, endB)));
                if (res != 0) {
                    return res;
                }
                i = endA;
                j = endB;
            } else {
                if (ca != cb) {
                    // Other characters compare by UTF-16 value, so case counts and "B" sorts
                    // before "a".
                    return ca - cb;
                }
                i++;
                j++;
            }
        }
        // Once one string runs out, the one with more characters left sorts after. For "bed2"
        // against "bed2a", i and j both end at 4, giving 0 - 1 = -1. "07" against "7" gives 0.
        return (a.length() - i) - (b.length() - j);
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // StringBuilder appends a null part as the text "null".
            sb.append(part);
        }
        return sb.toString();
    }

    /** The name of the method that calls this one, for log lines. */
    public static String currentMethodName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < trace.length - 1; i++) {
            // The stack's first frames belong to getStackTrace, so the loop looks for this
            // method's own frame and returns the frame after it, the caller. It returns "" if that
            // frame isn't found.
            if (trace[i].getMethodName().equals("currentMethodName")) {
                return trace[i + 1].getMethodName();
            }
        }
        return "";
    }

    /** The active network for log lines: its type and state, and for Wi-Fi the SSID and RSSI. */
    public static String getNetworkInfo() {
        Context context = AppContextHolder.instance.context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return "Network: none";
        }
        StringBuilder sb = new StringBuilder("Network: ").append(info.getTypeName()).append(' ').append(info.getState());
        // SSID and RSSI come from WifiManager only when the active network is Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            sb.append(", SSID: ").append(wifiInfo.getSSID()).append(", RSSI: ").append(wifiInfo.getRssi());
        }
        return sb.toString();
    }

    public static String getString(int resId) {
        return AppContextHolder.instance.context.getString(resId);
    }

    public static int getColor(int resId) {
        return AppContextHolder.instance.context.getColor(resId);
    }
}
