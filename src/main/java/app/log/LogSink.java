/*
 * Destination contract: subclasses decide where error and info messages go.
 */
package app.log;

/**
 * 负责日志打印到指定的目的地
 */
public abstract class LogSink {

    public abstract void error(String tag, String message);

    public abstract void info(String tag, String message);
}
