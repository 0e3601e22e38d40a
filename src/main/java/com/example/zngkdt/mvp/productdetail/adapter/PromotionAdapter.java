/*
 * List adapter for a product's promotion activities: each row shows a promotion's type and its
 * text from a queryProductsDetailClassRebate. Rows are recycled with a tagged ViewHolder, so a
 * reused view skips inflation and lookup.
 */
package com.example.zngkdt.mvp.productdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailClassRebate;

import java.util.List;

/**
 * 商品详情：促销活动
 */
public class PromotionAdapter extends BaseAdapter {

	private AC ac;
	private List<queryProductsDetailClassRebate> list;
	/**
	 * Holds the holder of the row currently being bound; it is reassigned on every getView call.
	 */
	private ViewHolder holder;

	public PromotionAdapter(AC ac, List<queryProductsDetailClassRebate> list) {
		this.ac = ac;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Row count follows the list passed to the constructor.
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
		// A new row is inflated and its two TextViews are looked up once, then stored in the tag;
		// a recycled row takes its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(ac.getContext()).inflate(
					R.layout.item_product_detail_promotion_layout, null);
			holder = new ViewHolder();
			holder.item_product_detail_promotion_layout_type = (TextView) convertView
					.findViewById(R.id.item_product_detail_promotion_layout_type);
			holder.item_product_detail_promotion_layout_text = (TextView) convertView
					.findViewById(R.id.item_product_detail_promotion_layout_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 活动类型及内容
		holder.item_product_detail_promotion_layout_type.setText(list.get(position).getType());
		holder.item_product_detail_promotion_layout_text.setText(list.get(position).getClassRebate());
		return convertView;
	}

	class ViewHolder {
		TextView item_product_detail_promotion_layout_type;
		TextView item_product_detail_promotion_layout_text;
	}
}
