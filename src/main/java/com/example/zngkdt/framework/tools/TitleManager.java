/*
 * Controls a title bar found in ac's view: three text slots, three image slots and a search field.
 * The views are held in static fields, so the most recently built TitleManager decides which views
 * every instance and every static getter uses. Construction looks up all seven widgets and hides
 * them; each setTitleNN call then shows one slot and fills it. The setters return the instance
 * last created by getInstanse, which allows chained calls such as
 * getInstanse(ac).setTitle02(...).setTitle04(...).
 */
package com.example.zngkdt.framework.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

public class TitleManager {
	private AC ac = null;
	/**
	 * Each call builds a new manager, and with it a new set of shared widgets; earlier instances
	 * then act on the new views.
	 */
	public static TitleManager getInstanse(AC ac) {
		titleManager = new TitleManager(ac);
		return titleManager;
	}

	public TitleManager(AC ac) {
		this.ac = ac;
		// Runs the static lookup, so the widget fields point into this ac's view from here on.
		this.initAllwidget(ac);
	}

	/**
	 * Set only by getInstanse; an instance made with the constructor alone still returns this
	 * value from its setters, which may be null.
	 */
	private static TitleManager titleManager = null;

	/**
	 * setTitle01 to setTitle03 take a resolved color value, not a color resource id.
	 */
	public TitleManager setTitle01(String text, int color) {
		left_Text.setVisibility(View.VISIBLE);
		left_Text.setText(text);
		left_Text.setTextColor(color);
		return titleManager;
	}

	public TitleManager setTitle02(String text, int color) {
		center_Text.setVisibility(View.VISIBLE);
		center_Text.setText(text);
		center_Text.setTextColor(color);
		return titleManager;
	}

	public TitleManager setTitle03(String text, int color) {
		right_Text.setVisibility(View.VISIBLE);
		right_Text.setText(text);
		right_Text.setTextColor(color);
		return titleManager;
	}

	/**
	 * src is a drawable resource id.
	 */
	public TitleManager setTitle04(int src) {
		left_Image.setVisibility(View.VISIBLE);
		left_Image.setImageResource(src);
		return titleManager;
	}

	public TitleManager setTitle05(int src) {
		center_Image.setVisibility(View.VISIBLE);
		center_Image.setImageResource(src);
		return titleManager;
	}

	public TitleManager setTitle06(int src) {
		right_Image.setVisibility(View.VISIBLE);
		right_Image.setImageResource(src);
		return titleManager;
	}

	/**
	 * Only makes the search field visible; its text and listeners are left to the caller.
	 */
	public TitleManager setTitle07() {
		// 显示搜索框
		centerEditText.setVisibility(View.VISIBLE);
		return titleManager;
	}

	// 获取所有的title
	private static LinearLayout Lin;// 标题的定义
	private static TextView left_Text;
	private static TextView center_Text;
	private static TextView right_Text;
	private static ImageView left_Image;
	private static ImageView center_Image;
	private static ImageView right_Image;
	private static EditText centerEditText;

	/**
	 * 
	 * @Title: initAllwidget
	 * @Description: 从ac的view中获取标题栏控件，并全部隐藏
	 * @param ac
	 */
	private static void initAllwidget(AC ac) {
		// Every id must be present in ac's view; a missing one leaves a null field and the
		// visibility calls below fail.
		left_Text = (TextView) ac.getView().findViewById(R.id.title_leftText);
		center_Text = (TextView) ac.getView().findViewById(R.id.title_centerText);
		right_Text = (TextView) ac.getView().findViewById(R.id.title_rightText);

		left_Image = (ImageView) (ac.getView().findViewById(R.id.title_leftImage));
		center_Image = (ImageView) ((ac.getView().findViewById(R.id.title_centerImage)));
		right_Image = (ImageView) (ac.getView().findViewById(R.id.title_rightImage));

		centerEditText = (EditText) (ac.getView().findViewById(R.id.title_centerEditText));
		Lin = (LinearLayout) ac.getView().findViewById(R.id.title_layout_all);

		// Everything starts hidden, so only the slots that are set later appear.
		left_Text.setVisibility(View.GONE);
		center_Text.setVisibility(View.GONE);
		right_Text.setVisibility(View.GONE);
		left_Image.setVisibility(View.GONE);
		center_Image.setVisibility(View.GONE);
		right_Image.setVisibility(View.GONE);

		centerEditText.setVisibility(View.GONE);
	}

	public static LinearLayout getLin() {
		return Lin;
	}

	/**
	 * The static setters swap the shared views used by all instances until the next construction
	 * looks them up again.
	 */
	public static void setLin(LinearLayout lin) {
		Lin = lin;
	}

	public static TextView getLeft_Text() {
		return left_Text;
	}

	public static void setLeft_Text(TextView left_Text) {
		TitleManager.left_Text = left_Text;
	}

	public static TextView getCenter_Text() {
		return center_Text;
	}

	public static void setCenter_Text(TextView center_Text) {
		TitleManager.center_Text = center_Text;
	}

	public static TextView getRight_Text() {
		return right_Text;
	}

	public static void setRight_Text(TextView right_Text) {
		TitleManager.right_Text = right_Text;
	}

	public static ImageView getLeft_Image() {
		return left_Image;
	}

	public static void setLeft_Image(ImageView left_Image) {
		TitleManager.left_Image = left_Image;
	}

	public static ImageView getCenter_Image() {
		return center_Image;
	}

	public static void setCenter_Image(ImageView center_Image) {
		TitleManager.center_Image = center_Image;
	}

	public static ImageView getRight_Image() {
		return right_Image;
	}

	public static void setRight_Image(ImageView right_Image) {
		TitleManager.right_Image = right_Image;
	}

}
