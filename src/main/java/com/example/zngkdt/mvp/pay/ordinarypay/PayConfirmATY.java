/*
 * Payment confirmation screen where the user attaches proof pictures from the camera or gallery,
 * sees them in a grid and submits through PayConfirmPresenter. setContentLayout builds the view,
 * injects the widgets and creates the camera helper and the presenter. dealLogicAfterInitView
 * binds an adapter over listPicString and has the presenter install the grid listener. Each picked
 * image comes back in onActivityResult, where it is scaled, saved as a copy under picPath and
 * size-checked. An accepted path is appended to listPicString, which the adapter displays and the
 * presenter reads through getListStringPic.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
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
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.PayConfirmAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.PayConfirmView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.PayConfirmPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 付款验证
 */
public class PayConfirmATY extends BaseActivity implements PayConfirmView {
    /**
     * Grid of proof pictures, filled by PayConfirmAdapter from listPicString and returned to the
     * presenter by getGridView.
     */
    @ViewInject(R.id.pay_confirm_layout_regv_proof)
    private ReGridView pay_confirm_layout_regv_proof;
    @ViewInject(R.id.pay_confirm_layout_submit)
    private Button pay_confirm_layout_submit;
    @ViewInject(R.id.pay_confirm_layout_entrust_lin)
    private LinearLayout pay_confirm_layout_entrust_lin;
    /***************************
     * 相机相关
     **********************************************/

    public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 从相机获取
    public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中获取
    /**
     * 临时文件
     */
    public File tempFile = null;
    /**
     * Decoded from the addimg resource on every setContentLayout; because it is static, one bitmap
     * is shared by all instances of this activity.
     */
    public static Bitmap uploadPic = null;
    /**
     * Holds the scaled bitmap from the latest camera or gallery result; it stays null when nothing
     * could be decoded.
     */
    public Bitmap picture = null;
    public CameraUtil mCameraUtil;
    public static final int REQUEST_CODE = 101;
    private PayConfirmPresenter mPayConfirmPresenter;
    /**
     * 照相要存储的文件夹名称
     */
    private String picPath = Environment.getExternalStorageDirectory() + "/在哪购/";
    /***************************
     * 图片相关
     **********************************************/
    private List<String> listPicString = new ArrayList<>();
    /**
     * 请求文件上传的大小
     */
    private static final long LIMIT_SIZE = 512 * 1024;
    /***************************
     * 适配器相关
     **********************************************/
    private PayConfirmAdapter adapter;

    @Override
    public void setContentLayout() {
        // Inflated with no parent, and the result is kept in the inherited view field so that AC
        // can be built from it.
        view = LayoutInflater.from(this).inflate(R.layout.pay_confirm_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // Fills the @ViewInject fields from the content set above, so the widgets are null before
        // this call.
        ViewUtils.inject(this);
        Autil.addAfterCarActivity(this);
        TAG = this.getClass().getSimpleName();
        // Starts each setup with no proof paths, so the grid begins empty.
        listPicString.clear();
        uploadPic = BitmapFactory.decodeResource(getResources(), R.mipmap.addimg);
        mCameraUtil = new CameraUtil(context);
        mPayConfirmPresenter = new PayConfirmPresenter(ac, this);

    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("付款确认",
                getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
        pay_confirm_layout_submit.setOnClickListener(this);
        pay_confirm_layout_entrust_lin.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The adapter gets the same list object, so later adds followed by notifyDataSetChanged
        // show up without rebuilding it.
        adapter = new PayConfirmAdapter(ac, listPicString);
        pay_confirm_layout_regv_proof.setAdapter(adapter);
        mPayConfirmPresenter.initGridViewListener();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.pay_confirm_layout_entrust_lin:
                //去委托付款人
                mPayConfirmPresenter.goEntrust();
                break;
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
            case R.id.pay_confirm_layout_submit:
                //提交验证
                mPayConfirmPresenter.submit();
                break;
        }
    }

    @Override
    public ReGridView getGridView() {
        return pay_confirm_layout_regv_proof;
    }

    @Override
    public void showSelectPic() {
        // Item index 0 of picture_opertions starts the camera and index 1 the gallery; Cancel just
        // closes the dialog.
        new AlertDialog.Builder(ac.getContext()).setTitle("请选择")
                .setItems(R.array.picture_opertions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Both choices need external storage, because the camera writes
                                // its photo there and onActivityResult saves its copy there;
                                // without it only a message is shown.
                                if (ImageTool.checkSDCardAvailable()) {
                                    //照相
                                    tempFile = new File(Environment.getExternalStorageDirectory(),
                                            ImageTool.getPhotoFileName());

                                    // tempFile is kept in a field because the camera result
                                    // carries no path; onActivityResult reads the photo back from
                                    // this file when PHOTO_REQUEST_TAKEPHOTO returns.
                                    mCameraUtil.openCamera(ac.getActivity(), PHOTO_REQUEST_TAKEPHOTO, tempFile);
                                } else {
                                    mPayConfirmPresenter.showMessage("请安装SD卡后使用");
                                }
                                break;
                            case 1:

                                if (ImageTool.checkSDCardAvailable()) {
                                    //相册
                                    mCameraUtil.openPhotos(ac.getActivity(), PHOTO_REQUEST_GALLERY);
                                } else {
                                    mPayConfirmPresenter.showMessage("请安装SD卡后使用");
                                }
                                break;
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public List<String> getListStringPic() {
        return listPicString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first so that a failed decode in this call cannot reuse a bitmap from an earlier
        // result.
        picture = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    if (tempFile != null) {
                        Uri mUri = Uri.fromFile(tempFile);
                        try {
                            // Decode errors are swallowed, so picture stays null and nothing is
                            // saved or added.
                            picture = Bimp.revitionImageSize(mUri.getPath());
                        } catch (Exception e) {

                        }
                    }
                    break;
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        Uri mUri = data.getData();
                        // Turns the gallery content URI into a file path; a null or empty path
                        // shows a toast and ends the method before any decode.
                        String path = UriExChange.getImageAbsolutePath(ac.getActivity(), mUri);
                        if (StringUtil.isNullOrEmpty(path)) {
                            PromptManager.showToast(ac.getContext(), "图片选取存在异常");
                            return;
                        }

                        try {
                            picture = Bimp.revitionImageSize(path);
                        } catch (Exception e) {

                        }
                    }
                    break;

                default:
                    break;
            }

            // The scaled bitmap is saved under a fresh name and the saved file is measured against
            // LIMIT_SIZE (512 × 1024 = 524288 bytes). For example, a 600000-byte file is rejected
            // with the "too large" toast, while a 300000-byte file has its full path added and the
            // grid refreshed.
            if (picture != null) {
                String pictureName = ImageTool.getPhotoFileName();
                ImageTool.savePhotoToSDCard(picture, picPath, pictureName);
                //判断文件大小
                File file = new File(picPath, pictureName);

                if (file.length() > LIMIT_SIZE) {
                    PromptManager.showToast(context, "图片过大");
                } else {
                    listPicString.add(picPath + pictureName);
                    adapter.notifyDataSetChanged();

                    // The superclass handler is reached only on this accepted-picture branch.
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
