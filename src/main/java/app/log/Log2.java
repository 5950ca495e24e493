/*
 * Static logging front end that fans each message out to one of three sink lists. Every method
 * drops calls with a blank tag or message, then compares a platform level constant against
 * minLevel, and only then loops over its list. info uses infoSinks, debug and error go to
 * errorSinks, and extraInfo goes to extraSinks. The exception variants first append a stack trace
 * and the cause chain to the message. Sinks are registered from outside by adding to these public
 * lists.
 */
package app.log;

import android.util.Log;

import config.LogConfig;

import util.StringUtils;

import java.util.LinkedList;

public abstract class Log2 {

    public static final LinkedList<LogSink> errorSinks = new LinkedList<>();

    public static final LinkedList<LogSink> infoSinks = new LinkedList<>();

    public static final LinkedList<LogSink> extraSinks = new LinkedList<>();

    /**
     * Compared against Log.INFO (4) and Log.ERROR (6). With the initial 20 every check fails, so
     * nothing reaches a sink until this is lowered.
     */
    public static int minLevel = 20;

    public static LogConfig listener;

    public static void info(String tag, String message) {
        if (StringUtils.isBlank(tag) || StringUtils.isBlank(message)) {
            return;
        }
        if (!(Log.INFO >= minLevel)) {
            return;
        }
        for (LogSink sink : infoSinks) {
            sink.info(tag, message);
        }
    }

    /**
     * Routes debug text to errorSinks through their info method, gated at the INFO level.
     */
    public static void debug(String tag, String message) {
        if (StringUtils.isBlank(tag) || StringUtils.isBlank(message)) {
            return;
        }
        if (!(Log.INFO >= minLevel)) {
            return;
        }
        for (LogSink sink : errorSinks) {
            sink.info(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (StringUtils.isBlank(tag) || StringUtils.isBlank(message)) {
            return;
        }
        if (!(Log.ERROR >= minLevel)) {
            return;
        }
        for (LogSink sink : errorSinks) {
            sink.error(tag, message);
        }
    }

    public static void errorWithException(String tag, String message, Exception exception) {
        if (StringUtils.isBlank(tag) || StringUtils.isBlank(message)) {
            return;
        }
        // The trace is built even when the level check below then drops the message.
        String messageWithException = message + stackTraceOf(exception);
        if (!(Log.ERROR >= minLevel)) {
            return;
        }
        for (LogSink sink : errorSinks) {
            sink.error(tag, messageWithException);
        }
    }

    /**
     * Recursive: for A caused by B caused by C this yields "\n Cause By:B" then "\n Cause By:C"; a
     * throwable without a cause gives an empty string.
     */
    public static String causeChain(Throwable t) {
        String result = "";
        if (t.getCause() != null) {
            result = StringUtils.concat("\n Cause By:", t.getCause().toString(), causeChain(t.getCause()));
        }
        return result;
    }

    /**
     * Renders the throwable's own toString and frames, one per line, then causeChain; causes
     * contribute only their toString, not their frames.
     */
    public static String stackTraceOf(Throwable t) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n ");
        sb.append(t.toString());
        StackTraceElement[] sts = t.getStackTrace();
        for (StackTraceElement st : sts) {
            sb.append("\n");
            sb.append(st.toString());
        }
        sb.append(causeChain(t));
        return sb.toString();
    }

    /**
     * With the fixed tag MobileServerMock only a blank message returns early; the text goes to
     * errorSinks via info at the INFO level.
     */
    public static void mobileServerError(String message, InterruptedException e) {
        if (StringUtils.isBlank("MobileServerMock") || StringUtils.isBlank(message)) {
            return;
        }
        String messageWithException = message + stackTraceOf(e);
        if (!(Log.INFO >= minLevel)) {
            return;
        }
        for (LogSink sink : errorSinks) {
            sink.info("MobileServerMock", messageWithException);
        }
    }

    public static void extraInfo(String tag, String message) {
        if (StringUtils.isBlank(tag) || StringUtils.isBlank(message)) {
            return;
        }
        if (!(Log.INFO >= minLevel)) {
            return;
        }
        for (LogSink sink : extraSinks) {
            sink.info(tag, message);
        }
    }

    public static void amsError(String message, Throwable throwable) {
        if (StringUtils.isBlank("AMSClient") || StringUtils.isBlank(message)) {
            return;
        }

        // Without a throwable the message goes through error and so to errorSinks; with one it
        // goes to extraSinks.
        if (throwable == null) {
            error("AMSClient", message);
            return;
        }
        String messageWithException = message + stackTraceOf(throwable);

        if (!(Log.ERROR >= minLevel)) {
            return;
        }
        for (LogSink sink : extraSinks) {
            sink.error("AMSClient", messageWithException);
        }
    }

}
