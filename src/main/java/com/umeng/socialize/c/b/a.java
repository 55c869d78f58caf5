/*
 * Prepares a cache folder named umeng_cache and then runs a cleanup pass over its files. a() picks
 * external storage, or the data directory when external storage has no usable path, creates the
 * folder if absent and calls the private a(String), which sorts the files with a_2 and deletes
 * them. b() runs the same steps, and c() supplies the free space figure the cleanup tests.
 */
package com.umeng.socialize.c.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class a {

    public a() {

    }

    /**
     * Orders files by last-modified time in ascending order, so a sort puts the oldest first.
     */
    private static class a_2 implements Comparator {
        private a_2() {
        }

        /**
         * Returns -1, 0 or 1, e.g. files modified at 100 ms and 200 ms give -1, so the older one
         * sorts first.
         */
        public int a(File lhs, File rhs) {
            if (lhs.lastModified() > rhs.lastModified()) {
                return 1;
            }
            return lhs.lastModified() == rhs.lastModified() ? 0 : -1;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return a((File) lhs, (File) rhs);
        }
    }

    public static void a() {
        // Falls back to the data directory when the external storage directory is null or has an
        // empty path.
        if (Environment.getExternalStorageDirectory() == null || TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
            c_2.d = String.valueOf(Environment.getDataDirectory().getPath()) + File.separator + "umeng_cache" + File.separator;
        } else {
            c_2.d = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + File.separator + "umeng_cache" + File.separator;
        }
        File cacheFile = new File(c_2.d);
        if (!cacheFile.exists()) {
            // mkdir creates only the last path level, so the parent must already exist; its result
            // is not checked.
            cacheFile.mkdir();
        }
        // Any exception from the cleanup, e.g. from StatFs, is logged through SLog and not
        // rethrown, so a() always returns normally.
        try {
            a(c_2.d);
        } catch (Exception e) {
            SLog.error(e);
        }
    }

    public static void b() {
        a();
    }

    // free space on external storage in MB
    private static int c() {
        // Multiplies as doubles so a large block count times block size cannot overflow; e.g. 1000
        // blocks of 4096 bytes give 4,096,000 bytes, about 3.9, truncated to 3.
        StatFs fsStats = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (int) (((((double) fsStats.getAvailableBlocks()) * ((double) fsStats.getBlockSize())) / 1024.0d) / 1024.0d);
    }

    /**
     * Returns without deleting when the listing is null, as for a missing folder or an I/O error,
     * or when it is empty; file lengths are summed into an int.
     */
    private static void a(String cacheDir) {
        File theDir = new File(cacheDir);
        File[] files = theDir.listFiles();
        if (files != null && files.length != 0) {
            int dirSize = 0;
            for (File file : files) {
                dirSize = (int) (((long) dirSize) + file.length());
            }
            // clears every cached file, oldest first, once the cache holds data or free space drops below 40 MB
            if (dirSize > 0 || 40 > c()) {
                int count = files.length;
                // Sorts in place by modification time before the deletes run.
                Arrays.sort(files, new a_2());
                for (int i = 0; i < count; i++) {
                    files[i].delete();
                }
            }
        }
    }
}
