/*
 * Stand-in for OrientationHelper of Android's support library v7, which no registry here serves:
 * only its orientation constants, which the app passes to LinearLayoutManager.setOrientation.
 */
package android.support.v7.widget;

public abstract class OrientationHelper {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
}
