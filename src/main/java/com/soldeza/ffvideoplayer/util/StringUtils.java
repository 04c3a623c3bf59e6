/*
 * Holds an email format check and a formatter for video sizes given in megabytes.
 */
package com.soldeza.ffvideoplayer.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Requires a local part, "@", dot-separated domain labels and a final label of at least two
     * letters, so "a@b" fails.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private StringUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * 是否为合法的邮箱地址
     */
    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * 视频容量（单位MB）转为可读大小，如 512 -> "512.00M"，1536 -> "1.50G"
     */
    public static String formatVideoFileSize(double sizeMB) {
        if (sizeMB >= 1024) {
            // Values below 1024 stay in M, so 1023.999 prints as "1024.00M".
            return String.format(Locale.getDefault(), "%.2fG", sizeMB / 1024);
        }
        return String.format(Locale.getDefault(), "%.2fM", sizeMB);
    }
}
