/*
 * Fills the profile tab's header with the app version, the user's name and the account type taken
 * from the stored login data. The go* methods open their screens through the inherited setIntent.
 * setAnima waits for the first layout pass and then builds a sticky header over the scroll view.
 * exit hides the exit button and asks for confirmation: confirming logs out, and cancelling shows
 * the button again.
 */
package com.example.zngkdt.mvp.main.fragment.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.VersionUtil;
import com.example.zngkdt.framework.tools.anima.CustomAnim;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.headview.StikkyHeaderBuilder;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.about.AboutATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceATY;
import com.example.zngkdt.mvp.collection.CollectionATY;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.main.fragment.biz.mainFourView;
import com.example.zngkdt.mvp.main.fragment.model.searchOrderCountJson;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.order.CollectOrderATY;
import com.example.zngkdt.mvp.order.DueOutATY;
import com.example.zngkdt.mvp.order.ObligationATY;
import com.example.zngkdt.mvp.resetpsw.UserResetPswATY;

public class mainFourPresenter extends BasePresenter {
	private mainFourView mmainFourView;
	private searchOrderCountJson msearchOrderCountJson;
 
	public mainFourPresenter(AC ac,mainFourView mmainFourView) {
		super(ac);
		this.mmainFourView=mmainFourView;
		// The inherited mIntent is created here and nowhere else in this class, so it already
		// exists before any go* method calls setIntent.
		mIntent=new Intent();
	}
	@Override
	public void callBackMessage(Message msg) {
	
	}
	public void initView() {

		// Prefixes the version name with "V", so a version name of 1.2 shows as V1.2.
		mmainFourView.getmain_container_four_layout_version_name().setText("V"+VersionUtil.getVersionName(ac.getContext()));
		// Expects constact.mloginJson and its data to be filled in before this runs; if either is
		// null, this line throws.
		mmainFourView.getName().setText(constact.mloginJson.getData().getName());
		// If the property is neither "0" nor "1", the level label keeps whatever text it already
		// had.
		if(constact.mloginJson.getData().getProperty().equals("0")){//个体
			mmainFourView.getLevel().setText("个体");
		}else if(constact.mloginJson.getData().getProperty().equals("1")){//企业
			mmainFourView.getLevel().setText("企业");
		}




		}
	public void goVersionRl(){
		setIntent(AboutATY.class, null);
	}
	public void goCollection(){
		setIntent(CollectionATY.class, null);

	}
	public void goAfterSale(){//售后服务
		setIntent(AfterSaleServiceATY.class, null);

	}
	public void goDeliveryAddress(){//送货地址
		// Unlike the other go* methods, this one passes a Bundle, holding the key "sign" with the
		// value "sign".
		Bundle bundle=new Bundle();
		bundle.putString("sign", "sign");
		setIntent(CreateUpdateAddressATY.class, bundle);

	}
	public void goChangePassword(){//修改密码
		setIntent(UserResetPswATY.class, null);
	}
	public void oneKeyHelp(){//一键呼叫
		// ACTION_CALL places the call straight away rather than opening the dialer, so the app
		// needs the CALL_PHONE permission.
		ac.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));

	}
	public void setAnima() {
		// Views report a height of zero until they are laid out, so the header is built inside a
		// global layout listener.
		ViewTreeObserver vto2 = mmainFourView.getmain_container_four_layout_top_lin().getViewTreeObserver();
		vto2.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removes the listener first, so the header is built once and not again on every
				// later layout pass.
				mmainFourView.getmain_container_four_layout_top_lin().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// The header's minimum height is the top bar's measured height, so the header
				// shrinks no smaller than that bar.
				StikkyHeaderBuilder.stickTo( mmainFourView.getmain_container_four_layout_scroll())
				.setHeader(R.id.main_container_four_layout_head, (ViewGroup) ac.getView())
			
				.minHeightHeader( mmainFourView.getmain_container_four_layout_top_lin().getHeight())

				.build();
			}
		});
	}
	
	public void goObligation(){//待付款
		setIntent(ObligationATY.class, null);
	}
	public void goDueOut(){//待发货
		setIntent(DueOutATY.class, null);
	}
	public void goCollect(){//待收货
		setIntent(CollectOrderATY.class, null);
	}
	public void goAll(){//全部
		setIntent(AllOrderATY.class, null);
	}
	public void goCompany(){//公司
		setIntent(companyContainer.class, null);
	}
	public void exit(){
		// The button stays hidden while the dialog is open and comes back only on cancel.
		CustomAnim.hide(mmainFourView.getExitButton());
		DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
			
			@Override
			public void onClickSure() {
				ExitUtils.exitLogin(ac);
			}
			
			@Override
			public void onClickCancel() {
				CustomAnim.show(mmainFourView.getExitButton());
				
			}
		}, "确认退出");
		
	}
	
	@Override
	public void removeCallbacksAndMessages() {
		super.removeCallbacksAndMessages();
	}
}
