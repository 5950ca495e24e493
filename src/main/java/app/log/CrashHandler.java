/*
 * Builds a crash report when an uncaught exception reaches it. The app version, each readable
 * Build field, the crashing thread's identity and the stack traces go into a text file under
 * logDirectory and to the error sinks. In debuggable builds an OutOfMemoryError also triggers a
 * heap dump beside that file. The log directory is then pruned, the saved default handler (if any)
 * gets the exception, and finally the process kills itself. The fields are public and assigned
 * outside this class, so context, deviceInfo, dateFormat and logDirectory must be set before a
 * crash arrives, or the handler fails with a NullPointerException.
 */
package app.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import files.FileUtils;

import util.AppContextHolder;
import util.StringUtils;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候
 * 有该类来接管程序,并记录错误报告.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared singleton slot, volatile so that a reference published on one thread is visible to
     * whichever thread crashes.
     */
    public static volatile CrashHandler instance;
    public SimpleDateFormat dateFormat;
    /**
     * Raw map reused across calls, with version and Build field names as keys and their strings as
     * values; entries from an earlier call stay unless they are overwritten.
     */
    public HashMap deviceInfo;

    /**
     * Placed between the directory separator and the formatted date in each crash log file name.
     */
    public String logFilePrefix;
    /**
     * 系统默认的UncaughtException处理类
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public Context context;

    /**
     * Limit handed to FileUtils.deleteOldFiles together with logDirectory after each report is
     * written.
     */
    public int maxFiles;

    public String logDirectory;

    public String description;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A null throwable skips the whole report and goes straight to killing the process.
        if (ex != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                // A missing versionName is stored as the text "null", so this key never maps to a
                // null value.
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = String.valueOf(packageInfo.versionCode);
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                // Without package info the version keys are absent or keep values from an earlier
                // call, and the report still goes on.
                Log2.error("CrashHandler", "NameNotFoundException: " + e.getMessage());
            }
            // Reflects over every declared Build field. Instance fields make field.get(null)
            // throw, and null values make toString throw; either case is logged and skipped, so
            // one bad field cannot abort the report.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    deviceInfo.put(field.getName(), field.get(null).toString());
                    Log2.debug("CrashHandler", field.getName() + " : " + field.get(null));
                } catch (Exception e) {
                    Log2.error("CrashHandler", "Exception : " + e.getMessage());
                }
            }

            StringBuilder sb = new StringBuilder();
            // The unchecked cast holds because every value put into deviceInfo above is a String.
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key);
                sb.append(" = ");
                sb.append(value);
                sb.append("\n");
            }

            // One line naming the crashing thread by its toString, name and id separates the
            // device dump from the stack traces.
            sb.append("uncaughtException, thread: ").append(thread).append(" name: ").append(thread.getName()).append(" id: ").append(thread.getId()).append("\n");

            Writer writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            ex.printStackTrace(pw);
            // Walks the cause chain and prints each cause's trace into the same buffer after the
            // top-level trace.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            // Closing flushes the PrintWriter, so writer.toString() below sees the whole trace.
            pw.close();
            StringBuilder finalStr = sb.append(writer.toString());

            File logDir = new File(logDirectory);
            // A failed mkdirs is only logged; the file write below then fails and is caught as
            // FileNotFoundException.
            if (!logDir.exists() && !logDir.mkdirs()) {
                Log2.error("FileUtility", "\u521b\u5efa\u5e94\u7528\u76ee\u5f55\u5931\u8d25");
            }
            // For prefix "crash_" and formatted date D the file is logDirectory/crash_D.log.
            // FileOutputStream truncates, so two crashes that format to the same D leave only the
            // later report.
            String[] filenameParts = {logDirectory, File.separator, logFilePrefix, dateFormat.format(new Date()), ".log"};
            String filename = StringUtils.concat(filenameParts);
            Writer fileWriter = null;
            try {
                fileWriter = new OutputStreamWriter(new FileOutputStream(filename));
                fileWriter.write(finalStr.toString());
            } catch (FileNotFoundException e) {
                Log2.errorWithException("FileUtility", "FileNotFoundException", e);
            } catch (IOException e) {
                e.printStackTrace();
                Log2.errorWithException("FileUtility", "FileNotFoundException", e);
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log2.errorWithException("FileUtility", "FileNotFoundException", e);
                    }
                }
            }
            // The full report also goes to the error sinks, whether or not the file write
            // succeeded.
            Log2.error("CrashHandler", finalStr.toString());
            AppContextHolder holder = AppContextHolder.instance;
            // The debuggable check reads the context held by AppContextHolder, not this handler's
            // own context field.
            if (holder.context.getApplicationInfo() != null
                    && (holder.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                if (ex instanceof OutOfMemoryError) {
                    Log2.error("CrashHandler", StringUtils.concat("OutOfMemoryError ", ex.getMessage()));
                    // The heap dump name has no prefix: logDirectory, the separator, the formatted
                    // date, then dump.hprof.
                    String[] fileName2Parts = {logDirectory, File.separator, dateFormat.format(new Date()), "dump.hprof"};
                    try {
                        Debug.dumpHprofData(StringUtils.concat(fileName2Parts));
                    } catch (IOException e) {
                        Log2.error("CrashHandler", StringUtils.concat("IOException ", e.getMessage()));
                    }
                }
            }

            FileUtils.deleteOldFiles(maxFiles, logDirectory);

            //如果系统提供了默认的异常处理器,则交给系统去结束我们的程序
            if (defaultHandler != null) {
                // Reporting and pruning come first because the default handler may end the
                // process. If it returns, or none was saved, killProcess below ends it.
                defaultHandler.uncaughtException(thread, ex);
            }

        } // end handle exception
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
