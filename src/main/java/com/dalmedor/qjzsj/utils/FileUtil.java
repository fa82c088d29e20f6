/*
 * Turns a picked file's Uri into a local path string. A file Uri yields its own path. Otherwise
 * the resolver is queried, and a non-null _data column is returned as is. If neither applies, the
 * content is copied into the cache dir under its display name, or "file" when there is none, and
 * the copy's path is returned; a failed copy returns null.
 */
package com.dalmedor.qjzsj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 选择文件返回的Uri转成本地路径；没有路径的内容先复制到缓存目录
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "file";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex("_data");
                    if (data >= 0 && cursor.getString(data) != null) {
                        return cursor.getString(data);
                    }
                    int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (displayName >= 0 && cursor.getString(displayName) != null) {
                        // getName drops any directory part, so the copy is created directly in the
                        // cache dir.
                        name = new File(cursor.getString(displayName)).getName();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // A later pick with the same name overwrites this copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
