/*
 * Stand-in for ActivityCompat of Android's support library v4, whose requestPermissions is newer than
 * the support-v4 r7 on the classpath: this class replaces r7's one, so it also keeps the members r7's own
 * classes call on it (invalidateOptionsMenu, startActivities), all delegating to the framework.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ActivityCompat {

	public static boolean invalidateOptionsMenu(Activity activity) {
		activity.invalidateOptionsMenu();
		return true;
	}

	public static boolean startActivities(Activity activity, Intent[] intents) {
		activity.startActivities(intents);
		return true;
	}

	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
