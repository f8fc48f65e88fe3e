/*
 * Deletes a file or a whole folder tree depth-first, children before parent, because File.delete
 * removes only empty directories; listFiles gives null for a plain file.
 */
package com.ixrebex.androidapp.utils;

import java.io.File;

/**
 * 文件工具
 */
public class ZYFileUtils {

    /** 删除文件或整个文件夹 */
    public static void DeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                DeleteFile(child);
            }
        }
        file.delete();
    }
}
