/*
 * Turns an image Uri from the gallery or document picker into a file path. A file Uri gives its
 * path directly. A media-document Uri is looked up by id in MediaStore. Any other Uri is queried
 * for its DATA column. When no readable path results, the content is copied into the cache folder
 * and that copy's path is returned.
 */
package com.example.zngkdt.framework.tools.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.example.zngkdt.framework.tools.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的Uri转成图片文件路径
 */
public class UriExChange {

    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(imageUri.getScheme())) {
            // A file Uri's path is returned without the readability check below.
            return imageUri.getPath();
        }
        String path;
        if (DocumentsContract.isDocumentUri(context, imageUri)
                && "com.android.providers.media.documents".equals(imageUri.getAuthority())) {
            // 文档选择器返回的 image:id
            String id = DocumentsContract.getDocumentId(imageUri).split(":")[1];
            // A document id such as "image:42" yields "42", which is matched against the _ID
            // column.
            path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        } else {
            path = getDataColumn(context, imageUri, null, null);
        }
        // A null or unreadable path falls back to copying the content.
        if (path == null || !new File(path).canRead()) {
            // 拿不到文件路径时复制到缓存目录
            path = copyToCache(context, imageUri);
        }
        return path;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is missing; the catch below turns
                // that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtil.log("图片路径查询失败" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when there is no cursor, no row, or any exception.
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The cache file takes a time-based name from ImageTool.getPhotoFileName.
        File file = new File(context.getCacheDir(), ImageTool.getPhotoFileName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.log("图片复制失败" + e.getMessage());
            // A null return tells getImageAbsolutePath that no path could be obtained.
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
