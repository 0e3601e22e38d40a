package com.example.zngkdt.mvp.Base;

/**
 *
 * 基类接口
 * **/
public interface MessageInteface {

	/**
	 * 提示消息
	 */
	void showMessage(String message);

	/**
	 * 显示对话框
	 */
	void showDialog(String message);

	/**
	 * 隐藏对话框
	 */
	void hideDialog();


}
