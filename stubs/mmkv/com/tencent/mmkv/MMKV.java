package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library cannot load on the JVM that
 * hosts the app here. It keeps only what the app calls, written from the app's calls: one store,
 * held in memory and written through to files/mmkv/mmkv.default under the app's files directory
 * on every put, so values survive a restart. Missing keys give the caller's default, "" for a
 * string and 0 for a long.
 */
public final class MMKV {
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    public static void initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("MMKV.initialize(Context) must be called first");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized int getInt(int defaultValue, String key) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public synchronized long getLong(String key) {
        String value = values.getProperty(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    public synchronized String getString(String key) {
        return values.getProperty(key, "");
    }

    public synchronized void putBoolean(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public synchronized void putInt(int value, String key) {
        put(key, String.valueOf(value));
    }

    public synchronized void putLong(String key, long value) {
        put(key, String.valueOf(value));
    }

    public synchronized void putString(String key, String value) {
        put(key, value);
    }

    private void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
    }
}
