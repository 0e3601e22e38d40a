/*
 * Shows a long Snackbar on the view held by the given AC, with its message text coloured white.
 */
package com.example.zngkdt.framework.tools.toast;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

/**
 * snackbar提示工具
 */

public class SnackbarUtil {

    /**
     *
     * @param ac 上下文
     * @param message 待提示的消息
     */
    public static void showSnackBar(AC ac, String message){
        Snackbar sBar = Snackbar.make(ac.getView(), "提示", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout sbl = (Snackbar.SnackbarLayout) sBar.getView();
        // snackbar_text is the support library's id for the message TextView inside the Snackbar
        // layout, which the cast above expects.
        TextView tv_hint = (TextView)  sbl.findViewById(R.id.snackbar_text);
        //SnackBar内容文字颜色
        tv_hint.setTextColor(Color.parseColor("#FFFFFF"));
        //SnackBar标题内容的显示
        sBar.setText(message).show();
    }
}
