/*
 * Base for presenters that hold an AC (context and activity) and show toasts and a progress dialog
 * through it. Results posted to mHandler go to the subclass's callBackMessage unless
 * canMessageCallBack was cleared, which drops a single delivery; each handled message also hides
 * the dialog and clears isIng. The setIntent overloads fill the shared mIntent, which subclasses
 * must assign first, and start it through IntentUtil, optionally with a slide direction. Further
 * helpers settle XRecyclerView states, animate views, size images to the screen, request
 * permissions and open the Umeng share panel.
 */
package com.example.zngkdt.mvp.Base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.IntentUtil;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.MyProgressDialog;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.mvp.pay.PayType;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public abstract class BasePresenter implements MessageInteface{

	// 展示方式类型
	public enum AnimaType {
		RIGHT, LEFT, UP, DOWN
	}

	/**
	 * imageLoader and options stay null until GetReadyLoadImage runs with a non-null ac.
	 */
	public ImageLoader imageLoader;
	public DisplayImageOptions options;

	// 数据回调到UI标识
	protected boolean canMessageCallBack=true;
	// 进度条是否能够撤销
	private boolean isProgressCancel=true;

	// 判断是否请求中
	protected boolean isIng = false;
	/**
	 * Nothing here creates mIntent, so subclasses assign it; while it is null, setIntent only
	 * shows a toast and resetIntent throws a NullPointerException.
	 */
	protected Intent mIntent;
	protected AC ac;
	protected NetManagerEngineImpl managerEngine = NetManagerEngineImpl.getInstance();

	// 进度对话框
	private MyProgressDialog myProgressDialog;

	@Override
	public void showMessage(String message) {
		// Needs ac to be set, which the no-argument constructor does not do.
		PromptManager.showToast(ac.getContext(), message);
	}

	@Override
	public void showDialog(String message) {
		// The dialog is only built by the constructors that take an AC, so with the no-argument
		// constructor the show and hide calls do nothing.
		if (myProgressDialog != null) {
			myProgressDialog.showDialog(message);
		}
	}

	@Override
	public void hideDialog() {
		if (myProgressDialog != null) {
			myProgressDialog.hitePD();
		}
	}

	protected void GetReadyLoadImage() {
		if (ac == null) {
			LogUtil.log("ac为空");
		} else {
			imageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
			options = ImageLoadUtil.getDisplayImageOptions();
		}
	}

	/**
	 * Every overload reuses the same mIntent, so flags from resetIntent and extras from earlier
	 * calls stay on it, because putExtras adds keys rather than replacing the bundle.
	 */
	protected void setIntent(Class cla, Bundle mBundle) {
		if (mIntent == null) {
			PromptManager.showToast(ac.getContext(), "请设置Intent");
		} else {
			mIntent.setClass(ac.getContext(), cla);
			if (mBundle != null) {
				mIntent.putExtras(mBundle);
			}
			IntentUtil.startATY(mIntent, ac);
		}
	}

	/**
	 * The target activity is named by the string from PayType.getValue() instead of by a Class.
	 */
	protected void setIntent(PayType cla, Bundle mBundle) {
		if (mIntent == null) {
			PromptManager.showToast(ac.getContext(), "请设置Intent");
		} else {
			mIntent.setClassName(ac.getContext(), cla.getValue());
			if (mBundle != null) {
				mIntent.putExtras(mBundle);
			}
			IntentUtil.startATY(mIntent, ac);
		}
	}

	protected void setIntent(String packName, Bundle mBundle) {
		if (mIntent == null) {
			PromptManager.showToast(ac.getContext(), "请设置Intent");
		} else {
			mIntent.setClassName(ac.getContext(), packName);
			if (mBundle != null) {
				mIntent.putExtras(mBundle);
			}
			IntentUtil.startATY(mIntent, ac);
		}
	}

	protected void setIntent(Class cla, Bundle mBundle, AnimaType type) {
		if (mIntent == null) {
			PromptManager.showToast(ac.getContext(), "请设置Intent");
		} else {
			mIntent.setClass(ac.getContext(), cla);
			if (mBundle != null) {
				mIntent.putExtras(mBundle);
			}

			// The four branches cover every enum value, so only a null type starts nothing.
			if (type == AnimaType.RIGHT) {
				IntentUtil.startATYRight(mIntent, ac);
			} else if (type == AnimaType.LEFT) {
				IntentUtil.startATYLeft(mIntent, ac);
			} else if (type == AnimaType.DOWN) {
				IntentUtil.startATYDown(mIntent, ac);
			} else if (type == AnimaType.UP) {
				IntentUtil.startATYUp(mIntent, ac);
			}
		}
	}

	public BasePresenter(AC ac, boolean isProgressCancel) {
		// Must be set before setProgress, because the dialog reads the cancel flag when it is
		// built.
		this.isProgressCancel = isProgressCancel;
		this.ac = ac;
		setProgress();
	}

	/**
	 * Keeps the default isProgressCancel of true, so the dialog can be cancelled.
	 */
	public BasePresenter(AC ac) {
		this.ac = ac;
		setProgress();
	}

	public BasePresenter() {

	}

	private void setProgress() {
		myProgressDialog = new MyProgressDialog(ac, isProgressCancel);
	}

	/**
	 * A Handler built without a Looper binds to the looper of the thread that constructs the
	 * presenter, so presenters must be created on a thread that has one.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// When the flag is false, this message is dropped and the flag is reset, so the next
			// message is delivered again; the dialog is hidden and isIng is cleared in both cases.
			if (canMessageCallBack) {
				callBackMessage(msg);
			} else {
				canMessageCallBack = true;
			}
			hideDialog();
			isIng = false;
		}
	};

	/**
	 * 接收消息
	 */
	public abstract void callBackMessage(Message msg);

	/**
	 * 移除还没处理的消息
	 */
	public void removeCallbacksAndMessages() {
		// A null token removes every pending message and callback, so no callBackMessage arrives
		// after this call.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 重置Intent
	 */
	protected void resetIntent() {
		// setFlags replaces any flags already on mIntent instead of adding to them.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * 操作XRecyclerView
	 */
	protected void netWrong(XRecyclerView xl) {
		// Ends both the refresh and the load-more state, since a failed request may have come from
		// either one.
		xl.refreshComplete();
		xl.loadMoreComplete();
	}

	protected void noMoreLoad(XRecyclerView xl) {
		xl.noMoreLoading();
	}

	protected void loadOk(XRecyclerView xl) {
		xl.loadMoreComplete();
	}

	protected void refreshOk(XRecyclerView xl) {
		xl.refreshComplete();
	}

	public void exitApp() {
		// Kills the app's own process at once, without finishing activities or calling onDestroy.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void onDestroy() {

	}

	public void onResume() {

	}

	/************************
	 * 动画效果
	 *****************************************/
	protected void initAnima(View view, long duration) {
		// The helpers below only queue property changes on the view's shared animator, so a
		// duration set here also applies to calls that follow on the same view.
		ViewPropertyAnimator.animate(view).setDuration(duration);
	}

	protected void fide(View view, float alp) {
		ViewPropertyAnimator.animate(view).alpha(alp);
	}

	protected void move(View view, float moveX, float moveY) {
		ViewPropertyAnimator.animate(view).x(moveX).y(moveY);
	}

	protected void moveXBy(View view, float moveValue) {
		ViewPropertyAnimator.animate(view).translationXBy(moveValue);
	}

	protected void rotationYBy(View view, float degree) {
		ViewPropertyAnimator.animate(view).rotationYBy(degree);
	}

	public void animaStart(View view, long duration) {
		initAnima(view, duration);
	}

	public void animaEnd() {

	}

	/************************
	 * 动画效果
	 *****************************************/

	protected void finishPager(AnimaType aniamType) {
		// animaEnd runs first so a subclass override acts before the page closes; a null type uses
		// the plain finish.
		animaEnd();// 动画结束
		if (aniamType != null) {
			Autil.finishPager(ac.getActivity(), aniamType);
		} else {
			Autil.finishPager(ac.getActivity());
		}
	}

	protected void setViewParam(int height, View widthHeightParamView) {
		if (widthHeightParamView != null) {
			// The width fills the parent and the height is in pixels; a null view is ignored.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			widthHeightParamView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 自动计算某个view的高度
	 * 
	 * @param otherDP
	 *            自定义的值
	 * @param width
	 *            图片的宽度
	 * @param height
	 *            图片的高度
	 * @param numPic
	 *            几张图片
	 * @return
	 */
	protected int AutoCalculationHeight(float otherDP, float width, float height, int numPic) {
		// Example: a 750x375 image gives rat 2; with a 1080 px screen and otherDP of 20 at density
		// 3 (60 px), newWidth is 1020, and numPic 2 gives 1020/2/2 = 255. A height of 0 makes rat
		// infinite and the result 0, while numPic 0 yields Integer.MAX_VALUE.
		float rat = width / height;
		float newWidth = constact.mAppInfo.getWidth() - DensityUtil.dip2px(ac.getContext(), otherDP);
		return (int) (newWidth / numPic / rat);
	}

	protected void onWindowFocusChanged(boolean hasFocus) {

	}

	/***************************
	 * 分享
	 **********************************************************************************************/
	private UMShareListener umShareListener = new UMShareListener() {
		// Each share outcome (success, failure or cancel) is reported to the user as a toast
		// through showMessage.
		@Override
		public void onResult(SHARE_MEDIA platform) {
			showMessage("分享成功");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			showMessage("分享失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			showMessage("分享取消");
		}
	};

	protected void setPermissions() {
		String[] mPermissionList = new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
				Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS };
		// Request code 100; the grant result arrives in the activity's onRequestPermissionsResult,
		// not in this class.
		ActivityCompat.requestPermissions(ac.getActivity(), mPermissionList, 100);
	}

	/**
	 * title：标题 text：文字内容 image：图片地址 url：分享链接
	 */
	protected void showShare(String title, String text, String image, String url) {
		// ac must hold an Activity; the image string is wrapped in a UMImage, and umShareListener
		// reports how the share ended.
		new ShareAction(ac.getActivity())
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
						SHARE_MEDIA.SINA)
				.withTitle(title).withText(text).withMedia(new UMImage(ac.getContext(), image)).withTargetUrl(url) // 设置分享url
				.setCallback(umShareListener).open();
	}

}
