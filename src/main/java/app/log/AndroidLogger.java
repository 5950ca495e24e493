/*
 * Forwards each error and info message straight to Android's Log.e and Log.i under the caller's
 * tag.
 */
package app.log;

import android.util.Log;

/**
 * 默认日志
 */
public final class AndroidLogger extends LogSink {

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
