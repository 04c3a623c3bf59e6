/*
 * Resolves a Uri to a file path: file URIs and scheme-less ones give their path directly, content
 * URIs are looked up in the provider's DATA column, and any other scheme gives null.
 */
package com.soldeza.ffvideoplayer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 把相册等返回的Uri转换为文件的绝对路径
 */
public class PathUtils {

    private PathUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * @return 文件路径，无法解析时为 null
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        // A null cursor or an empty result gives null; getColumnIndexOrThrow throws if the
        // provider has no DATA column.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            }
            return null;
        } finally {
            // The cursor is closed on every path, including the return of the first row.
            cursor.close();
        }
    }
}
