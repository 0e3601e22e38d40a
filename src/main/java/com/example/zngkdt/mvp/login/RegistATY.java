/*
 * Runs the merchant registration form: it shows the input widgets, hands clicks to a
 * RegistPresenter and exposes the widgets through the RegistView getters, which the presenter
 * reads on submit. It also picks a shop license picture, either from the camera into tempFile or
 * from the gallery. onActivityResult then compresses the chosen image with Bimp, saves it under
 * picPath and keeps its path in shopLicenseImage only if the saved file is at most LIMIT_SIZE
 * bytes. The photo must be chosen before submit, because the presenter only sees the saved path as
 * a string.
 */
package com.example.zngkdt.mvp.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.image.Bimp;
import com.example.zngkdt.framework.tools.image.CameraUtil;
import com.example.zngkdt.framework.tools.image.ImageTool;
import com.example.zngkdt.framework.tools.image.UriExChange;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.login.biz.RegistView;
import com.example.zngkdt.mvp.login.presenter.RegistPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

/**
 * 注册界面
 */
public class RegistATY extends BaseActivity implements RegistView {
	@ViewInject(R.id.register_layout_phone)
	private EditText register_layout_phone;
	@ViewInject(R.id.register_layout_sendvode)
	private TextView register_layout_sendvode;
	@ViewInject(R.id.register_layout_address)
	private EditText register_layout_address;
	@ViewInject(R.id.register_layout_psw)
	private EditText register_layout_psw;
	@ViewInject(R.id.register_layout_vode)
	private EditText register_layout_vode;
	@ViewInject(R.id.register_layout_submit)
	private Button register_layout_submit;
	@ViewInject(R.id.register_layout_psw_again)
	private EditText register_layout_psw_again;
	@ViewInject(R.id.register_layout_shopName)
	private EditText register_layout_shopName;
	@ViewInject(R.id.register_layout_shopLicenseImage)
	private ImageView register_layout_shopLicenseImage;
	@ViewInject(R.id.register_layout_header)
	private EditText register_layout_header;
	@ViewInject(R.id.register_layout_agreement)
	private TextView register_layout_agreement;

	/**
	 * 店铺类型
	 */
	@ViewInject(R.id.register_layout_shoptype_edittext)
	private TextView register_layout_shoptype_edittext;
	@ViewInject(R.id.register_layout_shoptype_lin)
	private LinearLayout register_layout_shoptype_lin;
	/**
	 * 店铺属性
	 */
	@ViewInject(R.id.register_layout_shopattribute_textview)
	private TextView register_layout_shopattribute_textview;
	@ViewInject(R.id.register_layout_shopattribute_lin)
	private LinearLayout register_layout_shopattribute_lin;
	/**
	 * 地区
	 */
	@ViewInject(R.id.register_layout_area)
	private TextView register_layout_area;
	@ViewInject(R.id.register_layout_area_lin)
	private LinearLayout register_layout_area_lin;

	/**
	 * The presenter is created in dealLogicBeforeInitView rather than here.
	 */
	private RegistPresenter mRegistPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.register_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		TAG = getClass().getSimpleName();
		ViewUtils.inject(this);
		// The page is registered with Autil like the other pre-login pages; the CameraUtil created
		// here is later used for both the camera and the gallery request.
		Autil.addToBeforeLoginActivity(activity);

		mCameraUtil = new CameraUtil(context);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle02("注册", getResources().getColor(R.color.title)).setTitle04(R.drawable.back).setTitle03("登录", getResources().getColor(R.color.title));
		// The title shows "登录" on the right, and initView wires that text to goLogin.
		mRegistPresenter = new RegistPresenter(ac, this);
	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		TitleManager.getRight_Text().setOnClickListener(this);
		register_layout_sendvode.setOnClickListener(this);
		register_layout_area_lin.setOnClickListener(this);
		register_layout_shoptype_lin.setOnClickListener(this);
		register_layout_shopattribute_lin.setOnClickListener(this);
		register_layout_submit.setOnClickListener(this);
		register_layout_shopLicenseImage.setOnClickListener(this);
		register_layout_agreement.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View view) {
		// Every registered click except the license image goes to the presenter; the license image
		// opens the local picker dialog, because the image result comes back to this activity's
		// onActivityResult.
		switch (view.getId()) {
		case R.id.register_layout_sendvode:
			mRegistPresenter.getVode();
			break;
		case R.id.register_layout_shopLicenseImage:
			showSelectPic();
			break;
		case R.id.register_layout_area_lin:
			mRegistPresenter.choiceArea();
			break;
		case R.id.register_layout_shoptype_lin:
			mRegistPresenter.shopType();
			break;
		case R.id.register_layout_shopattribute_lin:
			mRegistPresenter.shopAttribute();
			break;
		case R.id.register_layout_submit:
			mRegistPresenter.registerSubmit();
			break;
		case R.id.register_layout_agreement:
			mRegistPresenter.lookRegister();
			break;
		case R.id.title_leftImage:
			mRegistPresenter.statusToFinishPager();
			break;
		case R.id.title_rightText:
			mRegistPresenter.goLogin();
			break;
		}
	}

	// RegistView
	@Override
	public EditText getregister_phone_number() {
		return register_layout_phone;
	}

	@Override
	public TextView getregister_getPhone_Send_Yanzhengma() {
		return register_layout_sendvode;
	}

	@Override
	public EditText getregister_PassWord() {
		return register_layout_psw;
	}

	@Override
	public EditText getregister_Yanzhengma() {
		return register_layout_vode;
	}

	/**
	 * The layout has none of these widgets, so this getter returns null.
	 */
	@Override
	public ImageView getregister_exchange_pass() {
		return null;
	}

	@Override
	public Button getregister_submit() {
		return register_layout_submit;
	}

	/**
	 * The layout has no such check box, so this getter returns null.
	 */
	@Override
	public CheckBox getregister_cb() {
		return null;
	}

	@Override
	public TextView getregister_agreement() {
		return register_layout_agreement;
	}

	@Override
	public TextView getregister_layout_shoptype_edittext() {
		return register_layout_shoptype_edittext;
	}

	@Override
	public TextView getregister_layout_shopattribute_textview() {
		return register_layout_shopattribute_textview;
	}

	@Override
	public LinearLayout getregister_layout_shopattribute_lin() {
		return register_layout_shopattribute_lin;
	}

	@Override
	public EditText getregister_layout_psw_again() {
		return register_layout_psw_again;
	}

	@Override
	public EditText getregister_layout_shopName() {
		return register_layout_shopName;
	}

	/**
	 * Returns the saved file path, not a view; it stays the empty string until an image passes the
	 * size check in onActivityResult.
	 */
	@Override
	public String getregister_layout_shopLicenseImage() {
		return shopLicenseImage;
	}

	@Override
	public EditText getregister_layout_address() {
		return register_layout_address;
	}

	@Override
	public EditText getregister_layout_header() {
		return register_layout_header;
	}

	@Override
	public TextView getregister_layout_area() {
		return register_layout_area;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRegistPresenter.removeCallbacksAndMessages();
	}

	public CameraUtil mCameraUtil;
	/**
	 * REQUEST_CODE is not used by the camera or gallery flow, which use the two PHOTO_REQUEST
	 * codes below as their request codes.
	 */
	public static final int REQUEST_CODE = 101;

	public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	public static final int PHOTO_REQUEST_GALLERY = 2;// 相册
	/**
	 * Holds the camera output file between showSelectPic and onActivityResult; it stays null until
	 * the camera option is chosen.
	 */
	public File tempFile = null;
	public Bitmap picture = null;
	/**
	 * The limit is in bytes, the same unit File.length returns, so 1048576 equals 1024 × 1024.
	 */
	private static final long LIMIT_SIZE = 1048576;
	/**
	 * Compressed pictures are written to this folder on external storage before their size is
	 * checked.
	 */
	private String picPath = Environment.getExternalStorageDirectory() + "/在哪购/";
	private String shopLicenseImage = "";

	/**
	 * Builds an item dialog from R.array.picture_opertions; the positions 0 and 1 handled below
	 * must match the order of that array.
	 */
	private void showSelectPic() {
		new AlertDialog.Builder(ac.getContext()).setTitle("请选择").setItems(R.array.picture_opertions, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0: {
					// 拍照
					if (!ImageTool.checkSDCardAvailable()) {
						mRegistPresenter.showMessage("请安装SD卡后使用");
						break;
					}
					// The file name is generated in advance and passed to the camera, so that
					// onActivityResult can read the photo back from tempFile.
					tempFile = new File(Environment.getExternalStorageDirectory(), ImageTool.getPhotoFileName());
					mCameraUtil.openCamera(ac.getActivity(), PHOTO_REQUEST_TAKEPHOTO, tempFile);
					break;
				}
				case 1: {
					// 相册选取
					if (!ImageTool.checkSDCardAvailable()) {
						mRegistPresenter.showMessage("请安装SD卡后使用");
						break;
					}
					mCameraUtil.openPhotos(ac.getActivity(), PHOTO_REQUEST_GALLERY);
					break;
				}
				default:
					break;
				}
			}
		}).setNegativeButton("取消", null).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picture is reset on every result, so a cancelled or failed pick never reuses a
		// previous bitmap.
		picture = null;
		if (resultCode == this.RESULT_OK) {
			switch (requestCode) {
			case PHOTO_REQUEST_TAKEPHOTO:
				// 拍照的照片 压缩后读取
				if (tempFile == null) {
					break;
				}
				Uri uri = Uri.fromFile(tempFile);
				// A failure while compressing leaves picture null, so the save step below is
				// skipped without any message.
				try {
					picture = Bimp.revitionImageSize(uri.getPath());
				} catch (Exception e) {

				}
				break;
			case PHOTO_REQUEST_GALLERY:
				if (data != null) {
					// 得到图片的全路径
					uri = data.getData();
					String selectedImagePath = UriExChange.getImageAbsolutePath(ac.getActivity(), uri);
					// If the content URI cannot be turned into a file path, the method returns
					// before saving anything, so shopLicenseImage keeps its old value.
					if (StringUtil.isNullOrEmpty(selectedImagePath)) {
						PromptManager.showToast(ac.getContext(), "图片选取存在异常");
						return;
					}
					try {
						picture = Bimp.revitionImageSize(selectedImagePath);
					} catch (Exception e) {

					}
					break;
				}
				break;
			}

			if (picture != null) {
				String pictureName = ImageTool.getPhotoFileName();
				ImageTool.savePhotoToSDCard(picture, picPath, pictureName);
				// The check runs on the saved file, after compression: a 1.5 MB result exceeds
				// 1048576 bytes, so a toast appears and neither the preview nor the path changes.
				if (new File(picPath, pictureName).length() > LIMIT_SIZE) {
					PromptManager.showToast(context, "图片过大");
					return;
				}
				register_layout_shopLicenseImage.setImageBitmap(picture);
				// The path is stored only after the preview is set, and
				// getregister_layout_shopLicenseImage returns it to the presenter.
				shopLicenseImage = picPath + pictureName;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// As on the login page, the back key goes to the presenter's statusToFinishPager, and the
		// default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mRegistPresenter.statusToFinishPager();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The soft keyboard is requested again whenever the page resumes, including after
		// returning from the camera or gallery.
		InputMethodManagerWay.showInputSoft(this);

	}
}
