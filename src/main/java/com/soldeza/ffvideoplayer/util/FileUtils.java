/*
 * Empties a directory tree depth first while keeping the given directory itself.
 */
package com.soldeza.ffvideoplayer.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * 删除目录下的所有文件及子目录（保留目录本身）
     *
     * @param dirPath 目录路径
     * @return 目录不存在或全部删除成功时为 true
     */
    public static boolean deleteFilesInDir(String dirPath) {
        // A null path gives false, a missing path true, and a path that is a plain file false.
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory is emptied before its own delete, since File.delete removes only
                // empty directories; the first failure stops the walk and leaves the remaining
                // entries.
                if (file.isDirectory() && !deleteFilesInDir(file.getPath())) {
                    return false;
                }
                if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }
}
