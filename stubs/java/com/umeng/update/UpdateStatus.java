/*
 * Stand-in for UMeng update's UpdateStatus (com.umeng.update), which no registry here serves:
 * the check results, the dialog choices and the download result the app reads.
 */
package com.umeng.update;

public class UpdateStatus {

	public static final int Yes = 0;
	public static final int No = 1;
	public static final int DOWNLOAD_COMPLETE_SUCCESS = 1;
	public static final int Update = 5;
	public static final int Ignore = 6;
	public static final int NotNow = 7;
}
