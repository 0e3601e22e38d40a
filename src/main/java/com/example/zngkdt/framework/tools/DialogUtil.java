/*
 * Builds and shows the app's custom pop-up dialogs through one lazily created shared instance.
 * Each show method inflates a layout, looks up its views, fills in the given text and wires each
 * button to dismiss the dialog and then call the caller's callback. The confirm-style dialogs all
 * store the dialog in the shared mdialog field, so a click closes whichever dialog that field
 * holds at that moment. The three single-input dialogs keep a local dialog instead, and check for
 * non-blank text before they pass it on. The callback interfaces are declared here; each show
 * method takes its callback as a parameter.
 */
package com.example.zngkdt.framework.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.framework.tools.weight.exittext.ClearEditText;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.DetailedListAdapter;

import java.util.List;

public class DialogUtil {
	/**
	 * Created on the first getInstanse call and then reused, so every caller shares the same view
	 * fields and mdialog below.
	 */
	private static DialogUtil mDialogUtil;

	/**
	 * Overwritten by each confirm-style show method; their click handlers read this field when
	 * clicked, not when wired, so they cancel the dialog most recently stored here.
	 */
	private AlertDialog mdialog;
	/**
	 * Each group of view fields holds the views of the latest dialog of one kind and is replaced
	 * on every call to that method.
	 */
	private TextView alert_view_layout_cancel;
	private TextView alert_view_layout_sure;
	private TextView alert_view_layout_content;
	
	private TextView alert_circle_view_layout_cancel;
	private TextView alert_circle_view_layout_sure;
	private TextView alert_circle_view_layout_content;
	
	private TextView alert_circle_listview_view_layout_cancel;
	private TextView alert_circle_listview_view_layout_sure;
	private TextView alert_circle_listview_view_layout_content;
	private ListView alert_circle_listview_view_layout_rlv;
	
	private TextView alert_one_key_view_layout_title;
	private TextView alert_one_key_view_layout_content1;
	private TextView alert_one_key_view_layout_content2;
	private TextView alert_one_key_view_layout_sure;
	
	private TextView add_car_success_layout_compile;
	private TextView add_car_success_layout_purchase;
	private TextView add_car_success_layout_reminder;
	
	private TextView order_submit_success_close_layout_leave_behind;
	private TextView order_submit_success_close_layout_leave_after;
	
	private TextView alert_deliver_goods_view_layout_address;
	private TextView alert_deliver_goods_view_layout_name;
	private TextView alert_deliver_goods_view_layout_phone;
	private EditText alert_deliver_goods_view_layout_logistics_name;
	private EditText alert_deliver_goods_view_layout_logistics_number;
	private TextView alert_deliver_goods_view_layout_confirm;
	
	/**
	 * The three input groups each pair a ClearEditText with a close button, a submit button and a
	 * title; only the layout and the number filtering differ between them.
	 */
	private	ClearEditText write_order_two_input_reamke_layout_imei;
	private ImageButton write_order_two_input_reamke_layout_close;
	private Button write_order_two_input_reamke_layout_submit;
	private TextView write_order_two_input_reamke_layout_title;
	
	private	ClearEditText car_setnum_layout_imei;
	private ImageButton car_setnum_layout_close;
	private Button car_setnum_layout_submit;
	private TextView car_setnum_layout_title;

	private	ClearEditText after_sale_service_input_imei_layout_imei;
	private ImageButton after_sale_service_input_imei_layout_close;
	private Button after_sale_service_input_imei_layout_submit;
	private TextView after_sale_service_input_imei_layout_title;
	
	/**
	 * Not synchronized: it checks for null and then assigns, which holds as long as calls come
	 * from one thread, such as the UI thread.
	 */
	public static DialogUtil getInstanse() {
		if (mDialogUtil == null) {
			mDialogUtil = new DialogUtil();
		}
		return mDialogUtil;
	}

	/**
	 * Used by showTwoDialog for both buttons and by showOneDialog, which only ever calls
	 * onClickSure.
	 */
	public interface onChange {
		void onClickSure();
		void onClickCancel();
	}
	
	/**
	 * Called by showCircleTwoDialog after its dialog has been cancelled.
	 */
	public interface onCircleChange {
		void onClickSure();
		void onClickCancel();
	}
	
	/**
	 * In showCircleListViewTwoDialog the cancel button triggers onUpdateAddress and the sure
	 * button triggers onbackCar.
	 */
	public interface onCircleListViewChange {
		void onbackCar();
		void onUpdateAddress();
	}
	
	/**
	 * One method per button of showCarReminder; each runs after the dialog is cancelled.
	 */
	public interface showCarReminderClick {
		void onClickCompile();
		void onClickPurchase();
		void onClickCancel();
	}
	
	/**
	 * leavebehind and leavebeafter match the two buttons of showOrderSuccessClose.
	 */
	public interface OrderSubmitSuccessClose {
		void leavebehind();
		void leavebeafter();
	}
	
	/**
	 * Gets the two logistics fields trimmed but unchecked, so either string may be empty.
	 */
	public interface onDeliverGoods {
		void onConfirmSure(String logisticsName, String logisticsNumber);
	}

	public onChange mOnChange;
	public onCircleListViewChange monCircleListViewChange;
	public onCircleChange monCircleChange;
	public OrderSubmitSuccessClose mOrderSubmitSuccessClose;
	public showCarReminderClick mshowCarReminderClick;
	public OnValueComplete onValueComplete;
	
	/**
	 * Two-button confirm dialog; a tap outside does not close it, but the back key still can, and
	 * then neither callback runs.
	 */
	public void showTwoDialog(final AC ac, final onChange mOnChange, String content) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.alert_view_layout, null);
		alert_view_layout_cancel = (TextView) mView.findViewById(R.id.alert_view_layout_cancel);
		alert_view_layout_sure = (TextView) mView.findViewById(R.id.alert_view_layout_sure);
		alert_view_layout_content = (TextView) mView.findViewById(R.id.alert_view_layout_content);
		
		alert_view_layout_content.setText(content);
		alert_view_layout_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel first so the dialog is gone before the callback runs, in case the
				// callback opens another dialog through this instance and replaces mdialog.
				mdialog.cancel();
				mOnChange.onClickCancel();
			}
		});
		alert_view_layout_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mOnChange.onClickSure();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		// AlertDialog builds its own layout on its first show, so the custom view is set on the
		// window after show() to replace that layout; set before, it would be overwritten.
		mdialog.show();
		mdialog.getWindow().setContentView(mView);
	}
	
	/**
	 * One-button notice with a title and one or two lines of text; the sure button is the only way
	 * to close it.
	 */
	public void showOneDialog(final AC ac, final onChange mOnChange, String content1, String content2, String title) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		RelativeLayout mView = (RelativeLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.alert_one_key_view_layout, null);
		alert_one_key_view_layout_title = (TextView) mView.findViewById(R.id.alert_one_key_view_layout_title);
		alert_one_key_view_layout_content1 = (TextView) mView.findViewById(R.id.alert_one_key_view_layout_content1);
		alert_one_key_view_layout_content2 = (TextView) mView.findViewById(R.id.alert_one_key_view_layout_content2);
		alert_one_key_view_layout_sure = (TextView) mView.findViewById(R.id.alert_one_key_view_layout_sure);
		
		alert_one_key_view_layout_content1.setText(content1);
		// A null or empty second line hides its view (GONE), so it takes no space; otherwise it is
		// shown and filled.
		if(StringUtil.isNullOrEmpty(content2)){
			alert_one_key_view_layout_content2.setVisibility(View.GONE);
		}else{
			alert_one_key_view_layout_content2.setVisibility(View.VISIBLE);
			alert_one_key_view_layout_content2.setText(content2);
		}
		alert_one_key_view_layout_title.setText(title);
		alert_one_key_view_layout_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mOnChange.onClickSure();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		// Also blocks the back key, so onClickSure is the only exit and always runs when the
		// dialog closes.
		mdialog.setCancelable(false);
		mdialog.show();
		mdialog.getWindow().setContentView(mView);
	}
	
	/**
	 * Three-choice dialog; each button cancels it and then calls its matching method on the given
	 * callback.
	 */
	public void showCarReminder(final AC ac, final showCarReminderClick mshowCarReminderClick) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.add_car_success_view_layout, null);
		add_car_success_layout_compile = (TextView) mView.findViewById(R.id.add_car_success_layout_compile);
		add_car_success_layout_purchase = (TextView) mView.findViewById(R.id.add_car_success_layout_purchase);
		add_car_success_layout_reminder = (TextView) mView.findViewById(R.id.add_car_success_layout_reminder);
		add_car_success_layout_compile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mshowCarReminderClick.onClickCompile();
			}
		});
		add_car_success_layout_purchase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mshowCarReminderClick.onClickPurchase();
			}
		});
		add_car_success_layout_reminder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mshowCarReminderClick.onClickCancel();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
		mdialog.getWindow().setContentView(mView);
	}
	
	/**
	 * Two-choice dialog; a tap outside does not close it, and the back key closes it without any
	 * callback.
	 */
	public void showOrderSuccessClose(final AC ac, final OrderSubmitSuccessClose mOrderSubmitSuccessClose) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.order_submit_success_close_layout, null);
		order_submit_success_close_layout_leave_behind = (TextView) mView.findViewById(R.id.order_submit_success_close_layout_leave_behind);
		order_submit_success_close_layout_leave_after = (TextView) mView.findViewById(R.id.order_submit_success_close_layout_leave_after);
		order_submit_success_close_layout_leave_behind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mOrderSubmitSuccessClose.leavebehind();
			}
		});
		order_submit_success_close_layout_leave_after.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
				mOrderSubmitSuccessClose.leavebeafter();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
		mdialog.getWindow().setContentView(mView);
	}
	
	/**
	 * Same flow as showTwoDialog but with its own layout, view fields and callback type.
	 */
	public void showCircleTwoDialog(final AC ac, final onCircleChange monCircleChange, String content) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.alert_circle_view_layout, null);
		alert_circle_view_layout_cancel = (TextView) mView.findViewById(R.id.alert_circle_view_layout_cancel);
		alert_circle_view_layout_sure = (TextView) mView.findViewById(R.id.alert_circle_view_layout_sure);
		alert_circle_view_layout_content = (TextView) mView.findViewById(R.id.alert_circle_view_layout_content);
		
		alert_circle_view_layout_content.setText(content);
		alert_circle_view_layout_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				monCircleChange.onClickCancel();
			}
		});
		alert_circle_view_layout_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				monCircleChange.onClickSure();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
		mdialog.getWindow().setContentView(mView);
	}
	
	
	/**
	 * Lists the given products with a DetailedListAdapter above the text; back key and outside
	 * taps are both blocked, so one of the two buttons must be chosen.
	 */
	@SuppressWarnings("deprecation")
	public void showCircleListViewTwoDialog(final AC ac, final onCircleListViewChange monCircleListViewChange, List<shoppingCartsearchProductListproductProductData> productDataByProvinceId, String content) {
		mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.alert_circle_listview_view_layout, null);
		alert_circle_listview_view_layout_cancel = (TextView) mView.findViewById(R.id.alert_circle_listview_view_layout_cancel);
		alert_circle_listview_view_layout_sure = (TextView) mView.findViewById(R.id.alert_circle_listview_view_layout_sure);
		alert_circle_listview_view_layout_content = (TextView) mView.findViewById(R.id.alert_circle_listview_view_layout_content);
		alert_circle_listview_view_layout_rlv = (ListView) mView.findViewById(R.id.alert_circle_listview_view_layout_rlv);
		alert_circle_listview_view_layout_content.setText(content);
		
		// The adapter receives the AC wrapper and the list as passed in.
		DetailedListAdapter adapter = new DetailedListAdapter(ac, productDataByProvinceId);
		alert_circle_listview_view_layout_rlv.setAdapter(adapter);
		// The cancel-labelled view leads to onUpdateAddress, not to a cancel callback.
		alert_circle_listview_view_layout_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				monCircleListViewChange.onUpdateAddress();
			}
		});
		alert_circle_listview_view_layout_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdialog.cancel();
				monCircleListViewChange.onbackCar();
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.setCancelable(false);
		mdialog.show();
		Window window = mdialog.getWindow();
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// Example: a width of 1080 gives 1080 * 6 / 7 = 925.71, cast down to 925 pixels.
		p.width = (int) (constact.mAppInfo.getWidth() * 6.0F / 7.0F); // 宽度设置为屏幕的6/7
		// Applied after show() so it acts on the window that show() set up.
		window.setAttributes(p);

		mdialog.getWindow().setContentView(mView);
	}
	
	
	
	/**
	 * Bottom-docked, full-width form that shows the address, name and phone and collects a
	 * logistics name and number.
	 */
	public void showDeliverGoodsDialog(final AC ac, final onDeliverGoods monDeliverGoods, String address, String name, String phone) {
		 mdialog = new AlertDialog.Builder(ac.getContext()).create();
		LinearLayout mView = (LinearLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.alert_deliver_goods_view_layout, null);
		alert_deliver_goods_view_layout_address = (TextView) mView.findViewById(R.id.alert_deliver_goods_view_layout_address);
		alert_deliver_goods_view_layout_name = (TextView) mView.findViewById(R.id.alert_deliver_goods_view_layout_name);
		alert_deliver_goods_view_layout_phone = (TextView) mView.findViewById(R.id.alert_deliver_goods_view_layout_phone);
		alert_deliver_goods_view_layout_logistics_name = (EditText) mView.findViewById(R.id.alert_deliver_goods_view_layout_logistics_name);
		alert_deliver_goods_view_layout_logistics_number = (EditText) mView.findViewById(R.id.alert_deliver_goods_view_layout_logistics_number);
		alert_deliver_goods_view_layout_confirm = (TextView) mView.findViewById(R.id.alert_deliver_goods_view_layout_confirm);
		
		alert_deliver_goods_view_layout_address.setText(address);
		alert_deliver_goods_view_layout_name.setText(name);
		alert_deliver_goods_view_layout_phone.setText(phone);
		// Runs once the window is on screen, so InputMethodManagerWay.showInputSoft gets an
		// attached logistics-name field to work on.
		mdialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            	InputMethodManagerWay.showInputSoft(ac , alert_deliver_goods_view_layout_logistics_name);
            }
        });
		alert_deliver_goods_view_layout_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Called while the dialog's views are still attached, before cancel() removes the
				// window.
				InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
				mdialog.cancel();
				// The two values are read after cancel(); the views remain referenced, so their
				// text is still available.
				monDeliverGoods.onConfirmSure(alert_deliver_goods_view_layout_logistics_name.getText().toString().trim(), alert_deliver_goods_view_layout_logistics_number.getText().toString().trim());
			}
		});
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
		Window window = mdialog.getWindow();
		// Gravity and width are set after show(), once the window's attributes are in place.
		window.setGravity(Gravity.BOTTOM);//设置对话框位置
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (constact.mAppInfo.getWidth()); // 宽度设置为屏幕宽度
		window.setAttributes(p);
		// AlertDialog sets this flag when its own layout has no text input, which would stop a
		// keyboard from appearing over the custom form.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法
		window.setContentView(mView);
	}
	
	
	/**
	 * Gets the trimmed text of an input dialog, passed only when it is not null or empty.
	 */
	public interface OnValueComplete {
		void onValueComplete(String value);
	}
	
	
	/**
	 * Single-line input dialog: it sets an optional title and starting text, shows the dialog,
	 * then wires submit and close.
	 */
	public void showSingleInputImei(final AC ac, final OnValueComplete onValueComplete, String title, String content){
		RelativeLayout mView = (RelativeLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.after_sale_service_input_imei_layout, null);
		after_sale_service_input_imei_layout_submit = (Button) mView.findViewById(R.id.after_sale_service_input_imei_layout_submit);
		after_sale_service_input_imei_layout_close = (ImageButton) mView.findViewById(R.id.after_sale_service_input_imei_layout_close);
		after_sale_service_input_imei_layout_imei = (ClearEditText) mView.findViewById(R.id.after_sale_service_input_imei_layout_imei);
		after_sale_service_input_imei_layout_title = (TextView) mView.findViewById(R.id.after_sale_service_input_imei_layout_title);
		// With an empty title the layout's own title text stays.
		if(!StringUtil.isNullOrEmpty(title)){
			after_sale_service_input_imei_layout_title.setText(title);
		}
		
		// Selecting the whole prefilled text means typing replaces it; for content "abc" the
		// selection runs from 0 to 3.
		if(!StringUtil.isNullOrEmpty(content)){
			after_sale_service_input_imei_layout_imei.setText(content);
			after_sale_service_input_imei_layout_imei.setSelection(0,content.length());
		}
		// A local dialog rather than mdialog, so later calls on the shared instance cannot change
		// which dialog these buttons dismiss.
		final AlertDialog  dia = new AlertDialog.Builder(ac.getContext()).create();
		dia.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            	InputMethodManagerWay.showInputSoft(ac , after_sale_service_input_imei_layout_imei);
            }
        });
		dia.setCanceledOnTouchOutside(false);
		dia.show();
		dia.getWindow().setContentView(mView);
		// Cleared after the custom view is set, for the same reason as in showDeliverGoodsDialog:
		// so the keyboard can appear for the input field.
		dia.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法
		after_sale_service_input_imei_layout_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blank input after trimming keeps the dialog open and shows a toast instead of
				// calling back; for example "  " becomes "" and is refused.
				if(!StringUtil.isNullOrEmpty(after_sale_service_input_imei_layout_imei.getText().toString().trim())){
					InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
					dia.dismiss();
					onValueComplete.onValueComplete(after_sale_service_input_imei_layout_imei.getText().toString().trim());
				}else{
					PromptManager.showToast(ac.getContext(), "输入框为空");
				}
			}
		});
		// Close dismisses without calling onValueComplete, so a caller learns of a value only
		// through submit.
		after_sale_service_input_imei_layout_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
				dia.dismiss();
			}
		});
	}
	
	
	
	/**
	 * Same flow as showSingleInputImei, using the remark layout and its own view fields.
	 */
	public void showSingleInputRemake(final AC ac, final OnValueComplete onValueComplete, String title, String content){
		RelativeLayout mView = (RelativeLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.write_order_two_input_reamke_layout, null);
		write_order_two_input_reamke_layout_submit = (Button) mView.findViewById(R.id.write_order_two_input_reamke_layout_submit);
		write_order_two_input_reamke_layout_close = (ImageButton) mView.findViewById(R.id.write_order_two_input_reamke_layout_close);
		write_order_two_input_reamke_layout_imei = (ClearEditText) mView.findViewById(R.id.write_order_two_input_reamke_layout_imei);
		write_order_two_input_reamke_layout_title = (TextView) mView.findViewById(R.id.write_order_two_input_reamke_layout_title);
		if(!StringUtil.isNullOrEmpty(title)){
			write_order_two_input_reamke_layout_title.setText(title);
		}
		
		// Prefilled text is fully selected, so new input replaces it.
		if(!StringUtil.isNullOrEmpty(content)){
			write_order_two_input_reamke_layout_imei.setText(content);
			write_order_two_input_reamke_layout_imei.setSelection(0,content.length());
		}
		final AlertDialog  dia = new AlertDialog.Builder(ac.getContext()).create();
		dia.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            	InputMethodManagerWay.showInputSoft(ac , write_order_two_input_reamke_layout_imei);
            }
        });
		dia.setCanceledOnTouchOutside(false);
		dia.show();
		dia.getWindow().setContentView(mView);
		dia.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法
		write_order_two_input_reamke_layout_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only trimmed non-empty text reaches onValueComplete; otherwise a toast appears
				// and the dialog stays open.
				if(!StringUtil.isNullOrEmpty(write_order_two_input_reamke_layout_imei.getText().toString().trim())){
					InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
					dia.dismiss();
					onValueComplete.onValueComplete(write_order_two_input_reamke_layout_imei.getText().toString().trim());
				}else{
					PromptManager.showToast(ac.getContext(), "输入框为空");
				}
			}
		});
		// Dismisses with no callback, after the same keyboard call the submit path makes.
		write_order_two_input_reamke_layout_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
				dia.dismiss();
			}
		});
	}
	
	
	//设置购物车数量
	public void showSingleInputNum(final AC ac, final OnValueComplete onValueComplete, String title, String content){
		// Same input flow as the other two, plus a text watcher that pulls the quantity into the
		// range 1 to 1000.
		RelativeLayout mView = (RelativeLayout) LayoutInflater.from(ac.getContext()).inflate(R.layout.car_setnum_layout, null);
		car_setnum_layout_submit = (Button) mView.findViewById(R.id.car_setnum_layout_submit);
		car_setnum_layout_close = (ImageButton) mView.findViewById(R.id.car_setnum_layout_close);
		car_setnum_layout_imei = (ClearEditText) mView.findViewById(R.id.car_setnum_layout_imei);
		car_setnum_layout_title = (TextView) mView.findViewById(R.id.car_setnum_layout_title);
		if(!StringUtil.isNullOrEmpty(title)){
			car_setnum_layout_title.setText(title);
		}
		
		if(!StringUtil.isNullOrEmpty(content)){
			car_setnum_layout_imei.setText(content);
			car_setnum_layout_imei.setSelection(0,content.length());
		}
		final AlertDialog  dia = new AlertDialog.Builder(ac.getContext()).create();
		dia.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            	InputMethodManagerWay.showInputSoft(ac , car_setnum_layout_imei);
            }
        });
		dia.setCanceledOnTouchOutside(false);
		dia.show();
		dia.getWindow().setContentView(mView);
		dia.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法
		// Added after the prefill, so the starting content is not adjusted; only later edits are.
		car_setnum_layout_imei.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Only the exact text "0" is replaced; setText runs the watcher again, and "1"
				// then passes both checks, so the second pass stops.
				if (s.toString().trim().equals("0")) {  //数量为0时改为1
					car_setnum_layout_imei.setText("1");
				}
				// Example: typing "1500" parses to 1500, which is over 1000, so it becomes "1000";
				// the nested pass sees 1000, which is not over 1000, and leaves it.
				if(StringConvertUtil.parseStringToInteger(s.toString().trim())>1000){
					car_setnum_layout_imei.setText("1000");
				}
			}
		});
		car_setnum_layout_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field is refused with a toast; any other trimmed text, already clamped
				// by the watcher, is passed on as a string.
				if(!StringUtil.isNullOrEmpty(car_setnum_layout_imei.getText().toString().trim())){
					InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
					dia.dismiss();
					onValueComplete.onValueComplete(car_setnum_layout_imei.getText().toString().trim());
				}else{
					PromptManager.showToast(ac.getContext(), "输入框为空");
				}
			}
		});
		// Dismisses without a value; the cart quantity is left to the caller, which receives no
		// callback.
		car_setnum_layout_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
				dia.dismiss();
			}
		});
	}

}
