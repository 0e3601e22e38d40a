/*
 * Starts the system camera or gallery for a result. The result returns to the activity's
 * onActivityResult with the requestCode given.
 */
package com.example.zngkdt.framework.tools.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照和相册选图
 */
public class CameraUtil {
    public CameraUtil(Context context) {
    }

    /**
     * 打开相机，照片存到file
     */
    public void openCamera(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks the camera to write the photo to the given file through a file Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册
     */
    public void openPhotos(Activity activity, int requestCode) {
        // Picks from the shared image collection, limited to image MIME types.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
