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
import fileprovider.FileRootConfig;
import tracing.TraceConfig;
import tracing.TraceLogger;

/**
 * Kind 0 exits the process, 1 loads emoji data, 2 opens the cached update package for install, and
 * any higher kind sends busy mode 2.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public MultiTaskRunnable(int type) { this.kind = type; }

    @Override public final void run() {
        switch (kind) {
            case 0:
                onRunA();
                break;
            case 1:
                onRunB();
                break;
            case 2:
                onRunC();
                break;
            default:
                onRunD();
                break;
        }
    }

    private final void onRunA() {
        System.exit(0);
    }

    private final void onRunD() {
        SystemConfigManager.INSTANCE.sendBusyMode(2);
    }

    /**
     * The trace section is always closed, even if the load throws. Loading happens only once the
     * emoji instance exists.
     */
    private final void onRunB() {
        int traceLevel = TraceConfig.level;
        try {
            TraceLogger.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (androidx.emoji2.text.l_2.j != null) {
                androidx.emoji2.text.l_2.a().c();
            }
        } finally {
            TraceLogger.endSection();
        }
    }

    /**
     * Builds a content URI for cache/app.apk from the configured file-provider roots and hands it
     * to the package installer.
     */
    private final void onRunC() {
        File baseDir = AlarmGuardApp.getInstance().getCacheDir();
        File file = new File(baseDir, "app.apk");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(268435456);
        FileRootConfig r = FileProvider.a(AppUpdateManager.context, AlarmGuardApp.getInstance().getPackageName() + ".fileProvider");
        File target = file;
        String fileCanPath;
        try {
            // The canonical path collapses links and "..", so the prefix match below compares real
            // locations.
            fileCanPath = target.getCanonicalPath();
        } catch (IOException exception) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
        }
        // Pick the configured root with the longest path that contains the file
        Map.Entry<String, File> match = null;
        Iterator<Map.Entry<String, File>> it = r.roots.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, File> entry = it.next();
            String rootCanPath = entry.getValue().getPath();
            if (fileCanPath.startsWith(rootCanPath) && (match == null || rootCanPath.length() > match.getValue().getPath().length())) {
                match = entry;
            }
        }
        // A file outside every configured root cannot be given a URI, so this fails instead.
        if (match == null) {
            throw new IllegalArgumentException(android.support.v4.media.b_2.y("Failed to find configured root that contains ", fileCanPath));
        }
        String rootCanPath = match.getValue().getPath();
        // A root ending in "/" has no separator left to skip. For root /x/cache and file
        // /x/cache/app.apk the result is "app.apk".
        String encodedPath = rootCanPath.endsWith("/") ? fileCanPath.substring(rootCanPath.length()) : fileCanPath.substring(rootCanPath.length() + 1);
        // The root name and the relative path are encoded separately, and the slashes inside the
        // path are kept. For example, root "cache" gives "cache/app.apk".
        String encodedFullPath = Uri.encode(match.getKey()) + '/' + Uri.encode(encodedPath, "/");
        Uri fileUri = new Uri.Builder().scheme("content").authority(r.authority).encodedPath(encodedFullPath).build();
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Grants read and write access to the URI, so the installer can open the file.
        intent.addFlags(1);
        intent.addFlags(2);
        AppUpdateManager.context.startActivity(intent);
    }
}
