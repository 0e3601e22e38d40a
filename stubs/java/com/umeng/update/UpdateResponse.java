/*
 * Stand-in for UMeng update's UpdateResponse (com.umeng.update), which no registry here serves:
 * the newer version's data as the app reads it (sizes in bytes, as text).
 */
package com.umeng.update;

public class UpdateResponse {

	public boolean hasUpdate;
	public String version;
	public String updateLog;
	public String size;
	public String target_size;
	public boolean delta;
}
