/*
 * Stand-in for UMeng update's UmengDownloadListener (com.umeng.update), which no registry here serves.
 */
package com.umeng.update;

public interface UmengDownloadListener {

	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int status, String path);
}
