/*
 * Callback for a click on a list item, given the view and its position.
 */
package com.example.zngkdt.mvp.Base.baseclick;

import android.view.View;

/**
 * Item点击事件
 *
 */
public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
