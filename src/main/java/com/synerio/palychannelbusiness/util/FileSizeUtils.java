/*
 * Adds up file sizes under a folder, rounds up to KB and formats the total as KB or MB text.
 */
package com.synerio.palychannelbusiness.util;

import java.io.File;
import java.util.Locale;

/**
 * Size of a folder, such as the image cache, and its text.
 */
public class FileSizeUtils {

    /**
     * The total size of the files under dir in KB, a started KB counting as one. A missing
     * folder (or null) has size 0.
     */
    public static long toKb(File dir) {
        long bytes = sizeOf(dir);
        // Rounds up: 1 byte gives 1 KB, 1024 bytes give 1, 1025 give 2, and 0 gives 0.
        return (bytes + 1023) / 1024;
    }

    /**
     * "x KB" below 1024 KB, else "x.xx MB".
     */
    public static String formatSize(long kb) {
        if (kb < 1024) {
            return kb + " KB";
        }
        // Dividing by 1024.0 keeps the fraction, so 1536 KB shows as 1.50 MB.
        return String.format(Locale.US, "%.2f MB", kb / 1024.0);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null when a folder cannot be read, and that folder then counts as
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses into subfolders, so files at any depth are counted.
                total += sizeOf(child);
            }
        }
        return total;
    }
}
