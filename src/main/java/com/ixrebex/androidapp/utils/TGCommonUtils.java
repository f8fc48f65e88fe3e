/*
 * Collects static helpers for strings, connectivity, the foreground page, download directories and
 * storage sizes. Download locations depend on TGConfig.getExternalStorage: getCurrSelectPath picks
 * the removable card path or the primary external storage. Video and PDF directories are created
 * under these roots. The size helpers report whole megabytes for each storage.
 */
package com.ixrebex.androidapp.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixrebex.androidapp.http.TGConsts;

import java.io.File;
import java.util.List;

/**
 * 通用工具：网络、文件与存储空间（存储大小单位为 MB）
 */
public class TGCommonUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isNotBlank(java.util.Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isUrlEmpty(String url) {
        // The literal text "null", in any case and with surrounding spaces, is also treated as
        // empty.
        return TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url.trim());
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isNetworkConnected(Context context) {
        // Both connectivity checks delegate to NetUtil. For example, any mobile or Wi-Fi
        // connection counts as connected.
        return NetUtil.getNetWorkState(context) != NetUtil.NETWORK_NONE;
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtil.getNetWorkState(context) == NetUtil.NETWORK_WIFI;
    }

    /** 指定名称的界面是否在前台 */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, so the check concerns the activity currently on top.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Matching on the dot plus the class name accepts a simple name. For example,
        // "MainActivity" matches "com.x.MainActivity", but not "com.x.OtherMainActivity".
        return top.getClassName().endsWith("." + className);
    }

    // ---- 存储：手机存储（sdcard）与外置存储卡 ----

    /** 外置存储卡路径，没有时为 null */
    public static String getSDCardPath() {
        // The variable can list several mount points separated by colons. Only the first one is
        // used, and only if it can be written.
        String path = System.getenv("SECONDARY_STORAGE");
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        path = path.split(":")[0];
        return new File(path).canWrite() ? path : null;
    }

    private static String getPhonePath() {
        // With primary external storage unmounted, the path is null, and every size derived from
        // it becomes 0.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 当前选择的下载位置 */
    public static String getCurrSelectPath() {
        // The user's storage preference decides which root is used. Either root can be null.
        return TGConfig.getExternalStorage() ? getSDCardPath() : getPhonePath();
    }

    /** 课程视频的保存目录 */
    public static File createTsVideoDir(Context context, String localPath, String serverId) {
        File dir;
        // When a course already has a saved file path, its parent directory is reused, so new
        // parts land beside the existing ones.
        if (!TextUtils.isEmpty(localPath)) {
            // 课程行保存的是视频文件路径（output.m3u8 或 serverId.mp4），目录为其上级
            dir = new File(localPath).getParentFile();
        } else {
            String root = getCurrSelectPath();
            if (root == null) {
                return null;
            }
            // A new download goes under root/app root/download directory/serverId. Without a
            // usable root, no directory is made.
            dir = new File(root + File.separator + TGConsts.APP_ROOT_DIRECTORY + File.separator
                    + TGConsts.APP_DOWNLOAD_DIRECTORY + File.separator + serverId);
        }
        // Returns null only when the directory is missing and cannot be created.
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** 讲义 PDF 的保存目录 */
    public static File createPdfDir(Context context, String dirName) {
        // The directory lies under the app-specific external files directory, not under the
        // user-chosen download root.
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir;
    }

    private static long totalMb(String path) {
        // Megabytes come from integer division. For example, 1,610,612,736 bytes gives 1536, and a
        // null path gives 0.
        return path == null ? 0 : new StatFs(path).getTotalBytes() / 1024 / 1024;
    }

    private static long availableMb(String path) {
        return path == null ? 0 : new StatFs(path).getAvailableBytes() / 1024 / 1024;
    }

    public static long getSDcardSize() {
        return totalMb(getPhonePath());
    }

    public static long getSDcardAvailaleSize() {
        return availableMb(getPhonePath());
    }

    public static float getSDUsedSize() {
        // The used space is total minus available, both read at call time, and is returned as a
        // float.
        return getSDcardSize() - getSDcardAvailaleSize();
    }

    public static long getExternalSize() {
        // These use the removable card path, so they read 0 when no writable card is found.
        return totalMb(getSDCardPath());
    }

    public static long getExternalAvailaleSize() {
        return availableMb(getSDCardPath());
    }

    public static float getExternalUsedSize() {
        return getExternalSize() - getExternalAvailaleSize();
    }
}
