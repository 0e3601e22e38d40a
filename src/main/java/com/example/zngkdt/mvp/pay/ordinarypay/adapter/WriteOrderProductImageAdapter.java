/*
 * Shows one image per product, used as the horizontal strip adapter inside WriteOrderAdapter rows.
 * The product list is held by reference and sets the cell count. Each cell loads its product's
 * image URL through a shared ImageLoader with fixed display options, both fetched once in the
 * constructor. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商城下单商品图片适配器
 */
public class WriteOrderProductImageAdapter extends BaseAdapter {

	private AC activityContext;
	/**
	 * Not copied, so WriteOrderAdapter's group data and this adapter share the same product
	 * objects.
	 */
	private List<shoppingCartsearchProductListproductProductData> list;
	/**
	 * Replaced on each getView call, so it only refers to the cell being bound.
	 */
	private ViewHolder holder;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;

	public WriteOrderProductImageAdapter(AC activityContext,
			List<shoppingCartsearchProductListproductProductData> list) {
		super();
		this.activityContext = activityContext;
		this.list = list;
		this.mImageLoader = ImageLoadUtil.getImageLoader(this.activityContext
				.getContext());
		this.mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
	}

	@Override
	public int getCount() {
		// The list must not be null. An empty group gives an empty strip.
		return this.list.size();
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
		// Only a missing recycled cell triggers inflating and lookup. Otherwise the holder comes
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_write_order_product_image_layout,
							null);
			holder = new ViewHolder();
			holder.item_write_order_product_image_layout_image = (ImageView) convertView
					.findViewById(R.id.item_write_order_product_image_layout_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image is requested again on every bind, so a recycled cell is pointed at the product
		// it now shows.
		this.mImageLoader.displayImage(list.get(position).getImage(),
				holder.item_write_order_product_image_layout_image,
				mDisplayImageOptions);
		return convertView;
	}

	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private ImageView item_write_order_product_image_layout_image;
	}
}
