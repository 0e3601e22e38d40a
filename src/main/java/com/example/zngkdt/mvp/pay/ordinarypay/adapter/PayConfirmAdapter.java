/*
 * Backs a grid of up to three picked image paths for a payment-confirmation upload. While fewer
 * than three are chosen, one extra cell shows the static PayConfirmATY.uploadPic placeholder.
 * Picture cells show a delete icon, and tapping it removes that path from the shared list and
 * redraws the grid. getCount and getView both branch on the list size, so they must agree on where
 * the placeholder sits.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.image.Bimp;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.pay.ordinarypay.PayConfirmATY;

import java.util.List;

/**
 * 付款确认上传图片处理
 */
@SuppressLint("InflateParams")
public class PayConfirmAdapter extends BaseAdapter {

	private AC activityContext;
	private ViewHolder holder;
	private List<String> list;

	public PayConfirmAdapter(AC activityContext, List<String> list) {
		super();
		this.activityContext = activityContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Three paths give three cells and no placeholder. Fewer give one extra cell, so 0 paths
		// give 1 cell and 2 paths give 3 cells.
		return list.size() == 3 ? list.size() : list.size() + 1;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_pay_confirm_image_layout, null);
			holder.item_pay_confirm_image_layout_image = (ImageView) convertView
					.findViewById(R.id.item_pay_confirm_image_layout_image);
			holder.item_pay_confirm_image_layout_delete = (ImageView) convertView
					.findViewById(R.id.item_pay_confirm_image_layout_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Any exception thrown while binding the picture is caught here. The delete listener below
		// is still attached.
		try {
			// An empty list has only the placeholder cell, so the delete icon is hidden.
			if (list.size() == 0) {
				holder.item_pay_confirm_image_layout_delete
						.setVisibility(View.GONE);
				holder.item_pay_confirm_image_layout_image.setImageBitmap(PayConfirmATY.uploadPic);
			} else if (list.size() == 3) {
				holder.item_pay_confirm_image_layout_delete
						.setVisibility(View.VISIBLE);
				holder.item_pay_confirm_image_layout_image.setImageBitmap(Bimp.revitionImageSize(list.get(position)));
			} else if (list.size() > 0 && list.size() < 3) {
				// The placeholder is the last cell. With 2 paths, position 2 is past index 1 and
				// gets the placeholder.
				if (position > (list.size() - 1)) {
					holder.item_pay_confirm_image_layout_delete
							.setVisibility(View.GONE);
					holder.item_pay_confirm_image_layout_image.setImageBitmap(PayConfirmATY.uploadPic);
				} else {
					holder.item_pay_confirm_image_layout_delete
							.setVisibility(View.VISIBLE);
					holder.item_pay_confirm_image_layout_image.setImageBitmap(Bimp.revitionImageSize(list.get(position)));
				}
			}
		} catch (Exception e) {
		}
		// Removing from the list shrinks getCount, and notifyDataSetChanged then rebuilds the
		// cells. Going from 3 paths to 2 brings the placeholder back.
		holder.item_pay_confirm_image_layout_delete
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// This changes the list the caller passed in, because the adapter holds
						// the same reference.
						list.remove(position);
						notifyDataSetChanged();
					}
				});
		return convertView;
	}

	class ViewHolder {
		private ImageView item_pay_confirm_image_layout_image;
		private ImageView item_pay_confirm_image_layout_delete;
	}
}
