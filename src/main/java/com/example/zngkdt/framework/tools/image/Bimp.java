/*
 * Decodes the image at a path in two passes. The first reads only the bounds. The second decodes
 * with a power-of-two sample size chosen so both sides fit MAX_SIZE.
 */
package com.example.zngkdt.framework.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片压缩读取
 */
public class Bimp {
    // 读取后的最大边长
    private static final int MAX_SIZE = 1000;

    /**
     * 按2的倍数缩小读取，宽高都不超过MAX_SIZE
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        // Halves until both sides fit: 4000x3000 gives 2000 after i=1, which is still over 1000,
        // and 1000 after i=2. The sample size is 4, giving about 1000x750.
        while ((options.outWidth >> i) > MAX_SIZE || (options.outHeight >> i) > MAX_SIZE) {
            i++;
        }
        in = new BufferedInputStream(new FileInputStream(new File(path)));
        // The sample size is 1 << i, so an image already within bounds decodes at full size.
        options.inSampleSize = 1 << i;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }
}
