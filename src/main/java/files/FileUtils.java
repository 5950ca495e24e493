package files;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File helpers for the log writers.
 */
public final class FileUtils {

    /**
     * Keeps at most maxFiles files in the directory, deleting the oldest (by last modified time)
     * first. A missing directory is left alone.
     */
    public static void deleteOldFiles(int maxFiles, String directory) {
        File[] files = new File(directory).listFiles(File::isFile);
        if (files == null || files.length <= maxFiles) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - maxFiles; i++) {
            files[i].delete();
        }
    }
}
