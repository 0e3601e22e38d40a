/*
 * Adapter that fills a grid cell with an image for each SortModelArray entry, loaded through the
 * image loader and display options from ImageLoadUtil. getCount follows the list size, and setItem
 * swaps the list and refreshes the grid. Cells reuse their inflated view, and a ViewHolder stored
 * in the view's tag saves repeated findViewById calls.
 */
package com.example.zngkdt.mvp.brandindex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.brandindex.model.SortModelArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PurchaseIndexLisGVAdapter extends BaseAdapter {

	private AC ac;
	private List<SortModelArray> list;
	/**
	 * Kept as a field but reassigned on every getView call, so it only holds the current cell's
	 * holder.
	 */
	private ViewHolder holder;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public PurchaseIndexLisGVAdapter(AC ac, List<SortModelArray> list) {
		this.ac = ac;
		this.list = list;
		imageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
		options = ImageLoadUtil.getDisplayImageOptions();
	}

	/**
	 * Replaces the backing list and redraws. The list must not be null, or getCount throws.
	 */
	public void setItem(List<SortModelArray> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null and getItemId always returns 0, so callers cannot get entries or ids
		// through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled cell, so a new one is inflated and tagged
		// with a new holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_brand_purchase_index_list_gv_layout, null);
			holder = new ViewHolder();

			holder.image = (ImageView) convertView
					.findViewById(R.id.item_brand_purchase_index_gv_list_image);
			convertView.setTag(holder);
		} else {
			// A recycled cell already carries its holder from when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		imageLoader.displayImage("http://image.shop.example/images/brand/1430307453654442996.png"
				, holder.image, options);

		return convertView;
	}

	class ViewHolder {
		private ImageView image;
	}

}
