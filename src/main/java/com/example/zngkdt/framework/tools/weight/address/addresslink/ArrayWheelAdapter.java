/*
 * Feeds an array to a wheel view. The item count is the array length, each row is a centered
 * single-line TextView showing the item's toString(), and the empty row is the same kind of view
 * with blank text. Views passed back for reuse are recycled when they are TextViews.
 */
package com.example.zngkdt.framework.tools.weight.address.addresslink;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组数据的滚轮适配器
 * @param <T> 条目类型
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    // 文字颜色
    private static final int TEXT_COLOR = 0xFF585858;
    // 文字大小 sp
    private static final int TEXT_SIZE = 18;

    private Context context;
    private T[] items;
    /**
     * Observers are only kept in this list with List semantics: registering the same observer
     * twice stores it twice, and unregister removes one occurrence.
     */
    private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        // A null element throws NullPointerException here, because toString() is called on it.
        view.setText(items[index].toString());
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        view.setText("");
        return view;
    }

    private TextView getTextView(View convertView) {
        // Any TextView handed back, even one styled elsewhere, is reused as-is without restyling.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        view.setSingleLine(true);
        // 10dp of vertical padding in pixels; for example, density 2.0 gives 20px top and bottom.
        // The cast drops fractions.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
