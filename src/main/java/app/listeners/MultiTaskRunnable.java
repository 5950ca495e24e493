/*
 * Runs one of four tasks chosen by kind. Kind 0 exits the process, 1 loads EmojiCompat if it is
 * configured, 2 launches the package installer on app.apk in the cache directory, and any other
 * value asks SystemConfigManager to send busy mode with argument 2. It is meant to be posted, as
 * ExitClickListener does with kind 0.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.wellania.alarmguard.application.AlarmGuardApp;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import app.alarm.sync.AppUpdateManager;
import app.alarm.sync.SystemConfigManager;
import androidx.tracing.Trace;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public MultiTaskRunnable(int type) { this.kind = type; }

    @Override public final void run() {
        switch (kind) {
            case 0:
                exitProcess();
                break;
            case 1:
                loadEmoji();
                break;
            case 2:
                installUpdate();
                break;
            default:
                sendBusyMode();
                break;
        }
    }

    private final void exitProcess() {
        System.exit(0);
    }

    private final void sendBusyMode() {
        SystemConfigManager.INSTANCE.sendBusyMode(2);
    }

    /**
     * The isConfigured check guards get(), which throws before EmojiCompat is set up. The finally
     * block closes the trace section even if load() throws.
     */
    private final void loadEmoji() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                androidx.emoji2.text.EmojiCompat.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Exposes the cached app.apk through the FileProvider authority formed from the package name
     * plus ".fileProvider", then starts a VIEW intent with the APK MIME type. The cache directory
     * must be covered by that provider's configured paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    private final void installUpdate() {
        File baseDir = AlarmGuardApp.getInstance().getCacheDir();
        File file = new File(baseDir, "app.apk");
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK lets the intent start from AppUpdateManager.context even when that context is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri = FileProvider.getUriForFile(AppUpdateManager.context, AlarmGuardApp.getInstance().getPackageName() + ".fileProvider", file);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // The URI grants let the receiving installer open the content URI, which it could not read
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppUpdateManager.context.startActivity(intent);
    }
}
