/*
 * Lazily creates one Universal Image Loader and two display-option sets in static fields, so every
 * caller shares the same objects. getImageLoader has to run before any image is displayed, because
 * it is what configures and initializes the loader; the two option getters only choose whether a
 * placeholder shows.
 */
package com.example.zngkdt.framework.tools;

import android.content.Context;

import com.example.zngkdt.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageLoadUtil {
	private static ImageLoader imageLoader = null;
	private static DisplayImageOptions options01 = null;
	private static DisplayImageOptions options02 = null;

	public static ImageLoader getImageLoader(Context context) {
		// Only the first call configures the loader, so any context passed on later calls is
		// ignored.
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
			// Newest requests are served first (LIFO), disk cache files are named by an MD5 of the
			// URI, and only one size of each image is kept in memory.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
					.threadPriority(Thread.NORM_PRIORITY).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
					.writeDebugLogs()
					.build();
			imageLoader.init(config);

		}
		return imageLoader;
	}

	public static DisplayImageOptions getDisplayImageOptions() {
		if (null == options01) {
			// One drawable covers the loading, empty-URI and failure cases; images are cached on
			// disk only and fade in over 100 ms.
			options01 = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.imageload_loading).showImageForEmptyUri(R.mipmap.imageload_loading).showImageOnFail(R.mipmap.imageload_loading).cacheInMemory(false).cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100)).build();
		}
		return options01;
	}

	public static DisplayImageOptions getDisplayNoLoadingImageOptions() {

		if (null == options02) {
			// Without placeholders, the target view keeps whatever it showed until the image
			// arrives.
			options02 = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(100)).build();
		}
		return options02;
	}

}
