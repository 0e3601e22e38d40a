/*
 * Stand-in for UMeng update's UmengUpdateListener (com.umeng.update), which no registry here serves.
 */
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
