/*
 * Binds a list of order product items to rows: each row shows the picture through Universal Image
 * Loader, the product name joined with the title, the spec, an X-prefixed quantity and a
 * ￥-prefixed unit price. The adapter keeps the caller's list reference, so its size and items are
 * read again on each getCount and getView.
 */
package com.example.zngkdt.mvp.orderdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
	/**
	 * Holder of the row currently being bound; overwritten on every getView call.
	 */
	private ViewHolder h;
	private AC ac;
	private List<searchOrderListItemJson> list;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;

	public OrderDetailAdapter(AC ac,
			List<searchOrderListItemJson> list) {
		this.ac = ac;
		this.list = list;
		// Loader and display options are fetched once here and reused for every row.
		this.mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
		this.mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
	}

	@Override
	public int getCount() {
		// Row count is the list size at call time; an empty list gives no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are inflated and looked up only when there is no row to recycle; a recycled row
		// carries its ViewHolder in its tag, so findViewById runs once per row view.
		if (convertView == null) {
			h = new ViewHolder();
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_order_product_layout, null);
			h.item_order_product_layout_iv = (ImageView) convertView
					.findViewById(R.id.item_order_product_layout_iv);
			h.item_order_product_layout_product_name = (TextView) convertView
					.findViewById(R.id.item_order_product_layout_product_name);
			h.item_order_product_layout_product_speci = (TextView) convertView
					.findViewById(R.id.item_order_product_layout_product_speci);
			h.item_order_product_layout_product_num = (TextView) convertView
					.findViewById(R.id.item_order_product_layout_product_num);
			h.item_order_product_layout_product_price = (TextView) convertView
					.findViewById(R.id.item_order_product_layout_product_price);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// Every field is set on each bind, recycled rows included, so nothing from the previous
		// item stays visible.
		mImageLoader.displayImage(list.get(position).getPicture(),
				h.item_order_product_layout_iv, this.mDisplayImageOptions);
		// Example: product name Tea and title Gift box show as Tea Gift box; a null part shows as
		// the word null.
		h.item_order_product_layout_product_name.setText(list.get(position)
				.getProductName()+" "+list.get(position).getTitle());
		h.item_order_product_layout_product_speci.setText(list.get(position)
				.getSpeci());
		// A quantity of 3 shows as X3, and the price line likewise prefixes ￥ to the unit price.
		h.item_order_product_layout_product_num.setText("X"
				+ list.get(position).getQuantity());
		h.item_order_product_layout_product_price.setText("￥"
				+ list.get(position).getUnitPrice());
		return convertView;
	}

	class ViewHolder {
		private ImageView item_order_product_layout_iv;
		private TextView item_order_product_layout_product_name;
		private TextView item_order_product_layout_product_speci;
		private TextView item_order_product_layout_product_num;
		private TextView item_order_product_layout_product_price;
	}
}
