/*
 * Declares a class with no fields or methods.
 */
package com.example.zngkdt.mvp.Base.adapter.viewholder;

public class ViewHolder {
}
