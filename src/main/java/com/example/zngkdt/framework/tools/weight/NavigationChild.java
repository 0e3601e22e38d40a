/*
 * One item of a bottom navigation bar. Each constructor inflates the item layout into this view,
 * then init looks up the icon and badge views that the setters and getters use. The badge is
 * hidden at zero and capped at "99+", and the icon can come from a resource id or a bitmap.
 */
package com.example.zngkdt.framework.tools.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;

/**
 * 底部导航栏单个自定义组件
 */
public class NavigationChild extends LinearLayout {
    private ImageView main_tab_image;//标签图片
    private TextView main_tab_num;//标签数字
    private LinearLayout layout;

    public NavigationChild(Context context) {
        super(context);
        // With a non-null root, View.inflate attaches the layout to this view and returns the
        // root, so layout refers to this item itself.
        layout = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        init();
    }

    public NavigationChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        init();
    }

    @SuppressLint("NewApi")
    public NavigationChild(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        init();
    }

    private void init() {
        main_tab_image = (ImageView) layout.findViewById(R.id.main_tab_image);
        main_tab_num = (TextView) layout.findViewById(R.id.main_tab_num);
    }

    /**
     * Runs from the constructors before subclass fields are set; an overriding layout must still
     * contain main_tab_image and main_tab_num, or init leaves them null.
     */
    protected int getChildViewLayoutId() {
        return R.layout.main_navigation_bar_item;
    }

    public void setClickEvent(OnClickListener listen) {
        layout.setOnClickListener(listen);
    }

    public void setNum (String tabText){
        // Only the exact string "0" hides the badge; "150" parses above 99 and shows "99+", while
        // "5" is shown as is.
        if("0".equals(tabText)){
            main_tab_num.setVisibility(View.GONE);
        }else{
            if (StringConvertUtil.parseStringToInteger(tabText) > 99) {
                tabText = "99+";
            }
            main_tab_num.setVisibility(View.VISIBLE);
            main_tab_num.setText(tabText);
        }
    }

    public String getNum (){
        return  main_tab_num.getText().toString();
    }
    /**
     * 单个标签赋值
     * @param imageId
     */
    public void setTabImage(int imageId) {
        main_tab_image.setImageResource(imageId);
    }
    /**
     * 单个标签赋值
     * @param imageBitmap
     */
    public void  setTabImage(Bitmap imageBitmap){
        main_tab_image.setImageBitmap(imageBitmap);;
    }

    public TextView getMain_tab_num() {
        return main_tab_num;
    }

    /**
     * Only swaps the reference that setNum and getNum use; the view hierarchy is unchanged.
     */
    public void setMain_tab_num(TextView main_tab_num) {
        this.main_tab_num = main_tab_num;
    }
}
