/*
 * File helpers for photos: checks that external storage is mounted, names files by time, and saves
 * a bitmap as JPEG, creating missing folders.
 */
package com.example.zngkdt.framework.tools.image;

import android.graphics.Bitmap;
import android.os.Environment;

import com.example.zngkdt.framework.tools.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件工具
 */
public class ImageTool {

    /**
     * SD卡是否可用
     */
    public static boolean checkSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 用当前时间生成图片名
     */
    public static String getPhotoFileName() {
        // The quoted IMG is literal text, and the name runs from year down to milliseconds. Two
        // calls in the same millisecond give the same name.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_SSS", Locale.CHINA);
        return format.format(new Date()) + ".jpg";
    }

    /**
     * 压缩保存图片到path目录下
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists()) {
            // Creates missing parent folders as well.
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(photoFile);
            // Writes JPEG at quality 80 out of 100.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.log("图片保存失败" + e.getMessage());
            // A partly written file is removed when writing fails.
            photoFile.delete();
        } finally {
            // The stream is closed whether or not writing succeeded.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
