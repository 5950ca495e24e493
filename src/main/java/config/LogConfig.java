package config;

import android.content.Context;

/**
 * Where logs go, set up by AlarmGuardApp.onCreate and kept in Log2.listener: the general, alarm and
 * network log directories for the file sinks, the crash directory for CrashHandler, and the context.
 */
public final class LogConfig {
    public String logDir;
    public String alarmLogDir;
    public String networkLogDir;
    public String crashDir;
    public Context context;
}
