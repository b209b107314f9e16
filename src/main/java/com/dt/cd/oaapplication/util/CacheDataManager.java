package com.dt.cd.oaapplication.util;

import android.content.Context;

import java.io.File;

/**
 * The size of the app's cache folders, and clearing them (the drawer's 清除缓存 row).
 */
public class CacheDataManager {

    /** The size of the internal and external cache folders, e.g. "0.0K", "1.5M". */
    public static String getTotalCacheSize(Context context) {
        double kb = (size(context.getCacheDir()) + size(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fK", kb);
        }
        return kb < 1024 * 1024 ? String.format("%.1fM", kb / 1024) : String.format("%.1fG", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
