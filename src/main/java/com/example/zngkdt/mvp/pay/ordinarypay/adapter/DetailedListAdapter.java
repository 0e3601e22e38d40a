/*
 * Binds a list of cart products to rows that each show a product image, name, market price, spec
 * text and quantity. The list is held by reference and read on every call, so its size sets the
 * row count. getView reuses recycled rows through a ViewHolder stored in each row's tag and
 * rebinds every field on each call. Images are loaded through a shared ImageLoader with one set of
 * display options, both fetched once in the constructor.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商城下单商品详细列表适配器
 */
public class DetailedListAdapter extends BaseAdapter {

	private AC activityContext;
	/**
	 * Not copied. Changes the caller makes to this list show up the next time the adapter is
	 * drawn.
	 */
	private List<shoppingCartsearchProductListproductProductData> list;
	/**
	 * Shared by all getView calls and replaced on each one, so it only refers to the row being
	 * bound in the current call.
	 */
	private ViewHolder holder;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;

	public DetailedListAdapter(AC activityContext,
			List<shoppingCartsearchProductListproductProductData> list) {
		super();
		this.activityContext = activityContext;
		this.list = list;
		mImageLoader = ImageLoadUtil.getImageLoader(this.activityContext
				.getContext());
		mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
	}

	@Override
	public int getCount() {
		// The list must not be null. One row is shown per product.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views looked up only when there is no recycled row.
		// Otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_detailed_list, null);
			holder.item_detailed_list_iv = (ImageView) convertView
					.findViewById(R.id.item_detailed_list_iv);
			holder.item_detailed_list_name = (TextView) convertView
					.findViewById(R.id.item_detailed_list_name);
			holder.item_detailed_list_price = (TextView) convertView
					.findViewById(R.id.item_detailed_list_price);
			holder.item_detailed_list_info = (TextView) convertView
					.findViewById(R.id.item_detailed_list_info);
			holder.item_detailed_list_number = (TextView) convertView
					.findViewById(R.id.item_detailed_list_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is set again on each bind because a recycled row still shows the previous
		// product's values.
		this.mImageLoader.displayImage(this.list.get(position).getImage(),
				holder.item_detailed_list_iv, this.mDisplayImageOptions);
		holder.item_detailed_list_name.setText(this.list.get(position)
				.getProductName());
		// The yuan sign is prepended to the raw market price, so a price of "12.5" shows as
		// "￥12.5".
		holder.item_detailed_list_price.setText("￥"
				+ this.list.get(position).getMarketPrice());
		// Visibility is forced on each bind, so a recycled row can never leave the spec line
		// hidden.
		holder.item_detailed_list_info.setVisibility(View.VISIBLE);
		holder.item_detailed_list_info.setText(this.list.get(position).getSpeci());
		// Quantity 3 shows as "X3".
		holder.item_detailed_list_number.setText("X"
				+ this.list.get(position).getQuantity());

		return convertView;
	}

	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private ImageView item_detailed_list_iv;
		private TextView item_detailed_list_name;
		private TextView item_detailed_list_price;
		private TextView item_detailed_list_info;
		private TextView item_detailed_list_number;
	}
}
