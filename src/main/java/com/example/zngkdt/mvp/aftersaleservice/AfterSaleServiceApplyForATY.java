/*
 * Runs the after-sale application form, where the user picks a service type, adjusts a quantity,
 * describes the problem and attaches photos before confirming. Widgets are injected and exposed to
 * AfterSaleServiceApplyForPresenter through the AfterSaleServiceApplyForView getters, and each
 * click is forwarded to the presenter. Photos come from the camera or the gallery through
 * showSelectPic. onActivityResult decodes the result, writes a copy under picPath and appends its
 * path to the presenter's picture list, which also feeds the grid adapter. The presenter is
 * created in initView, so dealLogicAfterInitView and the click handlers need initView to have run
 * first.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.image.Bimp;
import com.example.zngkdt.framework.tools.image.CameraUtil;
import com.example.zngkdt.framework.tools.image.ImageTool;
import com.example.zngkdt.framework.tools.image.UriExChange;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.adapter.ApplyForPictureAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceApplyForView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServiceApplyForPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 售后申请 */
public class AfterSaleServiceApplyForATY extends BaseActivity implements
		AfterSaleServiceApplyForView {

	/** 点击拍照 */
	public static final int PHOTO_REQUEST_TAKEPHOTO = 1;
	/** 点击从图库选择 */
	public static final int PHOTO_REQUEST_GALLERY = 2;
	/**
	 * Static placeholder bitmap decoded from R.mipmap.addimg in setContentLayout. Because the
	 * field is static, it belongs to the class and is replaced each time one of these activities
	 * is set up.
	 */
	public static Bitmap uploadPic = null;

	/**
	 * Target file for a camera shot. It is set only when the camera option is chosen and read back
	 * in onActivityResult, where a null value means no photo is processed.
	 */
	public File tempFile = null;

	/** 自定义 工具类 **/
	public CameraUtil mCameraUtil;

	/** 图片适配器 **/
	private ApplyForPictureAdapter adapter;
	/** 存储tv集合 **/
	private List<TextView> textViewList;
	/**
	 * Bitmap decoded from the latest picker result. It is reset to null at the start of each
	 * onActivityResult, so a failed decode never reuses an earlier image.
	 */
	public Bitmap picture = null;
	/**
	 * Folder on external storage where each accepted photo is copied. It ends in a separator, so
	 * picPath + pictureName forms a complete file path.
	 */
	private String picPath = Environment.getExternalStorageDirectory()
			+ "/在哪购/";

	private AfterSaleServiceApplyForPresenter mAfterSaleServiceApplyForPresenter;

	@ViewInject(R.id.adter_sale_service_apply_for_layout_image)
	private ImageView adter_sale_service_apply_for_layout_image;

	@ViewInject(R.id.adter_sale_service_apply_for_layout_name)
	private TextView adter_sale_service_apply_for_layout_name;

	@ViewInject(R.id.adter_sale_service_apply_for_layout_speci)
	private TextView adter_sale_service_apply_for_layout_speci;

	@ViewInject(R.id.after_sale_service_apply_for_layout_num)
	private EditText after_sale_service_apply_for_layout_num;

	@ViewInject(R.id.after_sale_service_apply_for_layout_exangeProduct)
	private TextView after_sale_service_apply_for_layout_exangeProduct;

	@ViewInject(R.id.after_sale_service_apply_for_layout_exitProduct)
	private TextView after_sale_service_apply_for_layout_exitProduct;

	@ViewInject(R.id.after_sale_service_apply_for_layout_repair)
	private TextView after_sale_service_apply_for_layout_repair;

	@ViewInject(R.id.after_sale_service_apply_for_layout_lv_lin)
	private LinearLayout after_sale_service_apply_for_layout_lv_lin;

	@ViewInject(R.id.after_sale_service_apply_for_layout_lv)
	private ReListView after_sale_service_apply_for_layout_lv;

	@ViewInject(R.id.after_sale_service_apply_for_layout_jianhao)
	private ImageView after_sale_service_apply_for_layout_jianhao;

	@ViewInject(R.id.after_sale_service_apply_for_layout_jiahao)
	private ImageView after_sale_service_apply_for_layout_jiahao;

	@ViewInject(R.id.after_sale_service_apply_for_layout_max_product_warim)
	private TextView after_sale_service_apply_for_layout_max_product_warim;

	@ViewInject(R.id.after_sale_service_apply_for_layout_picture)
	private ReGridView after_sale_service_apply_for_layout_picture;

	@ViewInject(R.id.after_sale_service_apply_for_layout_edit)
	private EditText after_sale_service_apply_for_layout_edit;

	@ViewInject(R.id.after_sale_service_apply_for_layout_confirm)
	private TextView after_sale_service_apply_for_layout_confirm;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.after_sale_service_apply_for_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		// This form registers itself with Autil.addToBackAfterSaleActivity, as the confirmation
		// screen does; the list screen makes no such call.
		Autil.addToBackAfterSaleActivity(activity);
		TAG = getClass().getSimpleName();
		uploadPic = BitmapFactory.decodeResource(getResources(),
				R.mipmap.addimg);
		mCameraUtil = new CameraUtil(context);
		textViewList = new ArrayList<TextView>();
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle02("售后服务申请", getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		// The presenter is created here, after the widgets were injected in setContentLayout.
		// verCheckCondition runs before addTextView wires the three type buttons.
		mAfterSaleServiceApplyForPresenter = new AfterSaleServiceApplyForPresenter(
				ac, this);
		mAfterSaleServiceApplyForPresenter.verCheckCondition();
		addTextView();
	}

	/**
	 * Stores the exangeProduct, exitProduct and repair views in that order in textViewList, which
	 * the presenter reads through getListTextView, and makes this activity their click listener.
	 * Each call appends all three again, so it must run only once.
	 */
	private void addTextView() {
		textViewList.add(getExangeProduct());
		textViewList.add(getExitProduct());
		textViewList.add(getRepair());
		for (int i = 0; i < textViewList.size(); i++) {
			textViewList.get(i).setOnClickListener(this);
		}
	}

	@Override
	public void dealLogicAfterInitView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		after_sale_service_apply_for_layout_confirm.setOnClickListener(this);
		after_sale_service_apply_for_layout_jianhao.setOnClickListener(this);
		after_sale_service_apply_for_layout_jiahao.setOnClickListener(this);
		// The adapter is built from the list returned by
		// getMafterqueryOrderListProducts().getPicStringList(). onActivityResult appends to the
		// list from that same getter and then calls notifyDataSetChanged so the grid redraws.
		adapter = new ApplyForPictureAdapter(
				ac,
				mAfterSaleServiceApplyForPresenter
						.getMafterqueryOrderListProducts()
						.getPicStringList());
		after_sale_service_apply_for_layout_picture.setAdapter(adapter);
		mAfterSaleServiceApplyForPresenter.initGridViewListener();
	}

	@Override
	public void onClickEvent(View view) {
		// changeType receives 1, 2 or 3 for exangeProduct, exitProduct and repair, which is the
		// same order in which addTextView stores them.
		switch (view.getId()) {
		case R.id.after_sale_service_apply_for_layout_exangeProduct:
			mAfterSaleServiceApplyForPresenter.changeType(1);
			break;
		case R.id.after_sale_service_apply_for_layout_exitProduct:
			mAfterSaleServiceApplyForPresenter.changeType(2);
			break;
		case R.id.after_sale_service_apply_for_layout_repair:
			mAfterSaleServiceApplyForPresenter.changeType(3);
			break;
		case R.id.after_sale_service_apply_for_layout_jianhao:
			mAfterSaleServiceApplyForPresenter.jianhao();
			break;
		case R.id.after_sale_service_apply_for_layout_jiahao:
			mAfterSaleServiceApplyForPresenter.jiahao();
			break;
		case R.id.after_sale_service_apply_for_layout_confirm:
			mAfterSaleServiceApplyForPresenter.goApplyForConfirm();
			break;
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;

		}

	}

	@Override
	public TextView getApplyForConfirm() {
		return after_sale_service_apply_for_layout_confirm;
	}

	@Override
	public ReGridView getGridView() {
		return after_sale_service_apply_for_layout_picture;
	}

	@Override
	public List<String> getListStringPic() {
		return mAfterSaleServiceApplyForPresenter
				.getMafterqueryOrderListProducts().getPicStringList();
	}

	@Override
	public EditText getNum() {
		return after_sale_service_apply_for_layout_num;
	}

	@Override
	public ReListView getReListView() {
		return after_sale_service_apply_for_layout_lv;
	}

	@Override
	public ImageView getImageView() {
		return adter_sale_service_apply_for_layout_image;
	}

	@Override
	public TextView getProductName() {
		return adter_sale_service_apply_for_layout_name;
	}

	@Override
	public TextView getProductPrice() {
		return adter_sale_service_apply_for_layout_speci;
	}

	@Override
	public TextView getExangeProduct() {
		return after_sale_service_apply_for_layout_exangeProduct;
	}

	@Override
	public TextView getExitProduct() {
		return after_sale_service_apply_for_layout_exitProduct;
	}

	@Override
	public TextView getRepair() {
		return after_sale_service_apply_for_layout_repair;
	}

	@Override
	public List<TextView> getListTextView() {
		return textViewList;
	}

	@Override
	public LinearLayout getListViewLin() {
		return after_sale_service_apply_for_layout_lv_lin;
	}

	@Override
	public TextView getMaxpRroductNum() {
		return after_sale_service_apply_for_layout_max_product_warim;
	}

	@Override
	public EditText getAfterProblem() {
		return after_sale_service_apply_for_layout_edit;
	}

	/**
	 * 512 × 1024 = 524,288 bytes; a saved photo whose file is longer than this is refused in
	 * onActivityResult.
	 */
	private static final long LIMIT_SIZE = 512L * 1024L;

	/**
	 * Offers the two choices from R.array.picture_opertions: index 0 opens the camera and index 1
	 * opens the gallery. Both stop with a message when ImageTool.checkSDCardAvailable reports no
	 * card, any other index does nothing, and 取消 simply closes the dialog.
	 */
	@Override
	public void showSelectPic() {
		new AlertDialog.Builder(ac.getContext())
				.setTitle("请选择")
				.setItems(R.array.picture_opertions,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									if (!ImageTool.checkSDCardAvailable()) {
										mAfterSaleServiceApplyForPresenter
												.showMessage("请安装SD卡后使用");
										return;
									}
									// The camera writes into this new file at the storage root,
									// named by ImageTool.getPhotoFileName. Keeping it in tempFile
									// is how onActivityResult finds the shot, since the camera
									// branch there reads nothing from the Intent.
									tempFile = new File(Environment
											.getExternalStorageDirectory(),
											ImageTool.getPhotoFileName());
									mCameraUtil.openCamera(ac.getActivity(),
											PHOTO_REQUEST_TAKEPHOTO, tempFile);
									break;
								case 1:
									if (!ImageTool.checkSDCardAvailable()) {
										mAfterSaleServiceApplyForPresenter
												.showMessage("请安装SD卡后使用");
										return;
									}
									mCameraUtil.openPhotos(ac.getActivity(),
											PHOTO_REQUEST_GALLERY);
									break;
								default:
									break;
								}
							}
						}).setNegativeButton("取消", null).show();
	}

	/**
	 * Acts only when resultCode is RESULT_OK; any other result leaves picture null and adds
	 * nothing. Both branches decode through Bimp.revitionImageSize, and exceptions are swallowed,
	 * so a failed decode also ends with no photo added.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/** 将bitmap数据至空 **/
		picture = null;
		LogUtil.log("requestCode===" + requestCode + "       resultCode======"
				+ resultCode);
		if (resultCode == RESULT_OK) {
			Uri uri;
			switch (requestCode) {
			case PHOTO_REQUEST_TAKEPHOTO:
				if (tempFile != null) {
					uri = Uri.fromFile(tempFile);
					try {
						picture = Bimp.revitionImageSize(uri.getPath());
					} catch (Exception e) {
					}
				}
				break;
			case PHOTO_REQUEST_GALLERY:
				if (data != null) {
					uri = data.getData();
					String path = UriExChange.getImageAbsolutePath(
							ac.getActivity(), uri);

					// A gallery Uri that resolves to no path shows the 图片选取存在异常 toast and returns
					// before any decode.
					if (StringUtil.isNullOrEmpty(path)) {
						PromptManager
								.showToast(ac.getContext(), "图片选取存在异常");
						return;
					}
					try {
						picture = Bimp.revitionImageSize(path);
					} catch (Exception e) {

					}
				}
				break;
			}

			if (picture != null) {
				// Each accepted photo gets a fresh file name and is written under picPath, and the
				// size check then reads the length of that saved copy, not of the source image.
				// Example: a 600,000-byte copy exceeds 524,288, so only 图片过大 is shown and the file
				// stays on storage unlisted. A 400,000-byte copy instead has its path added and
				// the grid refreshed.
				String pictureName = ImageTool.getPhotoFileName();
				ImageTool.savePhotoToSDCard(picture, picPath, pictureName);
				File file = new File(picPath, pictureName);
				if (file.length() > LIMIT_SIZE) {
					PromptManager.showToast(context, "图片过大");
				} else {
					mAfterSaleServiceApplyForPresenter.getMafterqueryOrderListProducts().getPicStringList().add(picPath + pictureName);
					adapter.notifyDataSetChanged();
					super.onActivityResult(requestCode, resultCode, data);
				}

			}
		}
	}
}
