/*
 * Measures and empties the app's internal and external cache directories, and formats byte counts
 * for display.
 */
package com.ixrebex.androidapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /** 应用缓存大小（内部与外部缓存目录） */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static void clearDir(File dir) {
        // Either directory may be null or unlistable. In that case there is nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ZYFileUtils.DeleteFile(child);
            }
        }
    }

    /**
     * Sums file sizes by recursing into each directory. A plain file (listFiles returns null)
     * contributes its length, and a missing path contributes 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** 字节数格式化为 B/KB/MB/GB */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the units reach TB. For example, 1536
        // becomes 1.5 with "KB" and is shown as "1.50KB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
