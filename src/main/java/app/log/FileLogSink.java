/*
 * Appends log lines to one file per day under logDirectory without blocking callers. error and
 * info only enqueue a tag/message pair, and the QueueWorkerThread started in the constructor takes
 * each pair and calls writeEntry. writeEntry checks that external storage is mounted and creates
 * the directory if needed. It then trims old files, opens the day's file in append mode, writes
 * one timestamped line and closes the file again. Both levels share the queue and the same line
 * format.
 */
package app.log;

import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

import files.FileUtils;

import util.StringUtils;

public final class FileLogSink extends LogSink {

    /**
     * Unbounded queue shared with the worker thread: add never blocks, while take on the worker
     * blocks while the queue is empty.
     */
    public final LinkedBlockingQueue<Pair<String, String>> queue = new LinkedBlockingQueue<>();
    public final String logDirectory;
    public final String logPrefix;
    /**
     * Set to 50 and passed to FileUtils.deleteOldFiles before every write.
     */
    public final int batchSize;
    /**
     * Supplies the yyyy-MM-dd part of the file name, so a new file starts with each calendar day.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    public FileLogSink(String logDirectory, String logPrefix) {
        this.logDirectory = logDirectory;
        this.logPrefix = logPrefix;
        batchSize = 50;
        // Kind 0 selects the log-writer loop. The thread starts before the constructor returns, so
        // entries drain as soon as they are queued.
        new QueueWorkerThread(this, 0).start();
    }

    public static void writeEntry(FileLogSink self, String tag, String message) {
        FileWriter fw = null;
        BufferedWriter bw = null;

        // Storage state is re-checked for each entry; when storage is not mounted the entry is
        // only reported to logcat and dropped.
        String sdState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdState)) {
            Log.i("FileLogWriter", "Not mount SD card.");
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(sdState)) {
            Log.i("FileLogWriter", "Not allow write SD card.");
        } else {
            String logFolderPath = self.logDirectory;
            // An empty path is only reported; execution continues with it.
            if (null == logFolderPath || logFolderPath.length() == 0) {
                Log.i("FileLogWriter", "folder path is empty.");
            }
            File fLogDirectory = new File(logFolderPath);
            if (!fLogDirectory.exists()) {
                // The mkdirs result is ignored; the exists check below decides whether to go on.
                fLogDirectory.mkdirs();
            }
            if (!fLogDirectory.exists()) {
                Log.e("FileLogWriter", "Create log folder failed!");
            } else {
                // Old files are trimmed before every single entry, with batchSize as the limit.
                FileUtils.deleteOldFiles(self.batchSize, logFolderPath);
                String[] paths = {logFolderPath, File.separator, self.logPrefix, self.dayFormat.format(new Date()), ".log"};
                String logFileName = StringUtils.concat(paths);

                File fLogFile = new File(logFileName);
                // A failed createNewFile drops this entry and returns before any writer exists.
                if (!fLogFile.exists()) {
                    try {
                        fLogFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("FileLogWriter", "Create log file failed!");
                        return;
                    }
                }

                if (fLogFile.exists()) {
                    try {
                        // Append mode keeps the earlier entries of the same day.
                        fw = new FileWriter(fLogFile, true);
                    } catch (IOException e) {
                        Log.e(tag, "New FileWriter Instance failed");
                        e.printStackTrace();
                        return;
                    }
                    bw = new BufferedWriter(fw);
                    String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());

                    // Produces one line per call, such as "[Net <timestamp>]:connected" for tag
                    // Net and message connected.
                    String messageWithMarker = "[" + tag + " " + timeStamp + "]" + ":" + message + "\n";
                    try {
                        bw.write(messageWithMarker);
                        bw.flush();
                    } catch (IOException e) {
                        Log.e(tag, "bufferedWriter.write or bufferedWriter.flush failed");
                        e.printStackTrace();
                    }

                } else {
                    Log.i("FileLogWriter", "Create log file failed!");
                }

            }
        }

        // Both writers are closed on every path that reaches here; the early returns above happen
        // before any writer is opened.
        if (bw != null) {
            try {
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fw != null) {
            try {
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void error(String tag, String message) {
        // Both levels enqueue the same pair, so the file does not record which level was used.
        queue.add(new Pair<>(tag, message));
    }

    @Override
    public void info(String tag, String message) {
        queue.add(new Pair<>(tag, message));
    }
}
