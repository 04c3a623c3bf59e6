/*
 * Reports external storage state, lists storage volume roots split by whether they are removable,
 * and formats byte counts. Volume roots come from the app's per-volume external files directories,
 * with index 0 standing for the primary storage.
 */
package com.soldeza.ffvideoplayer.util;

import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.soldeza.ffvideoplayer.FFVideoApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 存储卡工具：路径、状态、大小换算
 */
public class SDCardUtils {

    private SDCardUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * 外部存储是否已挂载
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 主外部存储的根目录
     */
    public static String getSDRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 各存储卷的根目录
     *
     * @param removable true 可移除的存储卡，false 内置存储
     */
    public static List<String> getSDCardPaths(boolean removable) {
        List<String> paths = new ArrayList<>();
        File[] dirs = ContextCompat.getExternalFilesDirs(FFVideoApp.getContext(), null);
        for (int i = 0; i < dirs.length; i++) {
            // Entries are null for volumes that are not currently available, and those are
            // skipped.
            if (dirs[i] == null) {
                continue;
            }
            String root;
            boolean isRemovable;
            if (i == 0) {
                root = getSDRootPath();
                isRemovable = Environment.isExternalStorageRemovable();
            } else {
                String path = dirs[i].getAbsolutePath();
                int end = path.indexOf("/Android/data/");
                // Example: "/storage/ABCD-1234/Android/data/pkg/files" gives root
                // "/storage/ABCD-1234"; a path without that marker is kept whole.
                root = end > 0 ? path.substring(0, end) : path;
                isRemovable = Environment.isExternalStorageRemovable(dirs[i]);
            }
            if (isRemovable == removable) {
                paths.add(root);
            }
        }
        return paths;
    }

    /**
     * 字节数转为可读大小，如 1536 -> "1.50KB"
     */
    public static String getSizeString(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB, so 1048576
        // gives "1.00MB" and 2048 TB stays "2048.00TB"; the default locale may print a comma as
        // decimal separator.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }
}
