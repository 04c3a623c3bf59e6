// Stands in for Android's media provider (MediaStore, authority "media"), which Robolectric lacks.
// Answers the video, video thumbnail and image queries from the files found in
// Environment.getExternalStorageDirectory(), scanned again on each query.
package com.soldeza.ffvideoplayer.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds one row per matching file, with ids kept per path, then filters by the id segment and a
 * single equality selection, sorts by one column and maps the rows onto the requested projection.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mkv", ".avi"};
    private static final String[] IMAGE_EXT = {".jpg", ".png"};
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size",
            "date_modified", "video_id", "kind"};
    private static final Pattern WHERE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(\\?|'([^']*)'|(\\S+))\\s*");

    /** Ids stay the same for a path as long as this provider lives, as the real ones do. */
    private final Map<String, Long> ids = new HashMap<>();

    public static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Paths look like /<volume>/<video|images>/<media|thumbnails>[/<id>]
        List<String> seg = uri.getPathSegments();
        boolean video = seg.size() > 1 && "video".equals(seg.get(1));
        boolean thumbs = seg.size() > 2 && "thumbnails".equals(seg.get(2));
        List<Object[]> rows = new ArrayList<>();
        List<File> files = scan(Environment.getExternalStorageDirectory(), new ArrayList<File>());
        files.sort(Comparator.comparing(File::getAbsolutePath));
        for (File f : files) {
            if (video && thumbs) {
                if (!is(f, VIDEO_EXT)) continue;
                File img = imageBeside(f);
                if (img != null) rows.add(row(img, id(f)));
            } else if (is(f, video ? VIDEO_EXT : IMAGE_EXT)) {
                rows.add(row(f, null));
            }
        }
        if (seg.size() > 3) rows.removeIf(r -> !seg.get(3).equals(String.valueOf(r[0])));
        // Only a single column = value test is understood; any other selection, unlike the real
        // provider's SQL WHERE clause, is ignored and all rows are returned.
        if (selection != null && !selection.isEmpty()) {
            Matcher m = WHERE.matcher(selection);
            if (m.matches()) {
                int col = index(m.group(1));
                String want = "?".equals(m.group(2)) ? selectionArgs[0] : m.group(3) != null ? m.group(3) : m.group(4);
                rows.removeIf(r -> col < 0 || !want.equals(String.valueOf(r[col])));
            }
        }
        if (sortOrder != null && !sortOrder.isEmpty()) {
            String[] p = sortOrder.trim().split("\\s+");
            int col = index(p[0]);
            if (col >= 0) {
                Comparator<Object[]> c = Comparator.comparing(r -> String.valueOf(r[col]));
                if (numeric(col)) c = Comparator.comparingLong(r -> r[col] == null ? 0 : ((Number) r[col]).longValue());
                rows.sort(p.length > 1 && "DESC".equalsIgnoreCase(p[1]) ? c.reversed() : c);
            }
        }
        String[] cols = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Object[] r : rows) {
            Object[] out = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                int col = index(cols[i]);
                out[i] = col < 0 ? null : r[col];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    private static boolean numeric(int col) {
        return col == 0 || col == 5 || col == 6 || col == 7 || col == 8;
    }

    private Object[] row(File f, Long videoId) {
        String name = f.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = is(f, VIDEO_EXT) ? "video/" + ext : "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        return new Object[]{id(f), f.getAbsolutePath(), name, name.substring(0, name.lastIndexOf('.')), mime,
                f.length(), f.lastModified() / 1000, videoId, videoId == null ? null : 1};
    }

    private synchronized long id(File f) {
        Long id = ids.get(f.getAbsolutePath());
        if (id == null) {
            id = ids.size() + 1L;
            ids.put(f.getAbsolutePath(), id);
        }
        return id;
    }

    private static int index(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equalsIgnoreCase(column)) return i;
        }
        return -1;
    }

    /** A video's thumbnail is an image with the same base name in the same folder, if there is one. */
    private static File imageBeside(File video) {
        String base = video.getName().substring(0, video.getName().lastIndexOf('.'));
        for (String ext : IMAGE_EXT) {
            File img = new File(video.getParentFile(), base + ext);
            if (img.isFile()) return img;
        }
        return null;
    }

    private static boolean is(File f, String[] exts) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String ext : exts) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    private static List<File> scan(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) scan(f, out);
                else out.add(f);
            }
        }
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas the real media provider reports a MIME type for its content
        // URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, unlike the real provider, which inserts a row and returns
        // its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
