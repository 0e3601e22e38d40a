/*
 * Builds one row per shop group of an order being written. Each row shows the shop name, a
 * horizontal strip of product images, item counts, the total including freight, a freight note and
 * the buyer's message to the shop. The adapter passes itself as the WriteOrderAdapterView to a
 * WriteOrderAdapterPresenter. Tapping the image strip asks that presenter to open the detailed
 * list of the group's products. Tapping the message field opens an input dialog, and the dialog's
 * result is written back into the list item and the adapter redraws. setItem swaps in a new list
 * and refreshes. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.biz.WriteOrderAdapterView;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.presenter.WriteOrderAdapterPresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.model.OrderListByShopId;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 下单商品列表详情适配器
 */
public class WriteOrderAdapter extends BaseAdapter implements
		WriteOrderAdapterView {

	private AC activityContext;
	private List<OrderListByShopId> list;
	private ViewHolder holder;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;
	/**
	 * Created with this adapter as its view. Rows use it to open the product detail list.
	 */
	private WriteOrderAdapterPresenter mWriteOrderAdapterPresenter;

	/**
	 * 下单商品列表详情适配器
	 */
	public WriteOrderAdapter(AC activityContext,
			List<OrderListByShopId> list) {
		super();
		this.activityContext = activityContext;
		this.list = list;
		this.mImageLoader = ImageLoadUtil.getImageLoader(this.activityContext
				.getContext());
		this.mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
		this.mWriteOrderAdapterPresenter = new WriteOrderAdapterPresenter(
				activityContext, this);
	}

	/**
	 * 重新设置list数据
	 */
	public void setItem(List<OrderListByShopId> list) {
		// Only the reference is replaced. The adapter then reads the new list on every later call.
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null. Each element is one shop's group of products.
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
		// A row is inflated and its views looked up only when no recycled row is given.
		if (convertView == null) {
			convertView = LayoutInflater.from(activityContext.getContext())
					.inflate(R.layout.item_write_order_two_layout, null);
			holder = new ViewHolder();
			holder.item_write_order_two_layout_shopName = (TextView) convertView
					.findViewById(R.id.item_write_order_two_layout_shopName);
			holder.item_write_order_two_layout_hlv = (HorizontalListView) convertView
					.findViewById(R.id.item_write_order_two_layout_hlv);
			holder.item_write_order_two_layout_number = (TextView) convertView
					.findViewById(R.id.item_write_order_two_layout_number);
			holder.item_write_order_two_layout_et = (EditText) convertView
					.findViewById(R.id.item_write_order_two_layout_et);
			holder.item_write_order_two_layout_totalnumber = (TextView) convertView
					.findViewById(R.id.item_write_order_two_layout_totalnumber);
			holder.item_write_order_two_layout_money = (TextView) convertView
					.findViewById(R.id.item_write_order_two_layout_money);
			holder.item_write_order_two_layout_freight = (TextView) convertView
					.findViewById(R.id.item_write_order_two_layout_freight);
			holder.item_write_order_two_layout_hlv_lin = (LinearLayout) convertView.findViewById(R.id.item_write_order_two_layout_hlv_lin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or empty remark shows as an empty field.
		holder.item_write_order_two_layout_et.setText(StringUtil.isNullOrEmpty(this.list.get(position)
				.getRemaker())?"":list.get(position).getRemaker());
		holder.item_write_order_two_layout_shopName.setText(this.list.get(
				position).getShopName());
		// A new image adapter is built on every bind, so the strip always shows the current
		// group's products, even in a recycled row.
		holder.item_write_order_two_layout_hlv
				.setAdapter(new WriteOrderProductImageAdapter(
						activityContext, this.list.get(position).getData()));
		// A group with 3 items shows "共3件" in both count fields. The second one has a trailing
		// space.
		holder.item_write_order_two_layout_number.setText("共"
				+ this.list.get(position).getNum() + "件");
		holder.item_write_order_two_layout_totalnumber
				.setText("共" + this.list.get(position).getNum() + "件 ");

		// Total price and freight are parsed to floats and added, and the sum's string form goes
		// through parseStringToTwoSpotString. For example, "100" and "8.5" give 108.5 before
		// formatting.
		holder.item_write_order_two_layout_money
				.setText("￥"
						+ StringConvertUtil.parseStringToTwoSpotString(""
								+ (StringConvertUtil.parseStringToFloat(this.list
										.get(position).getTotalPrice()) + StringConvertUtil
										.parseStringToFloat(this.list.get(position)
												.getFeight()))));

		// The same freight string is parsed again here to choose which note to show.
		double freight = StringConvertUtil
				.parseStringToFloat(this.list.get(position).getFeight());
		// Visibility is set in both branches because a recycled row may still carry the last
		// group's setting.
		if(this.list.get(position).isPlatfrom()){
			holder.item_write_order_two_layout_freight.setVisibility(View.GONE);
			
		}else{
			holder.item_write_order_two_layout_freight.setVisibility(View.VISIBLE);
		}
		// The note text is set even when it is hidden. Freight of 0 or less gives "(不含运费)".
		if (freight > 0) {
			holder.item_write_order_two_layout_freight.setText("(含运费￥"
					+ StringConvertUtil
							.parseStringToTwoSpotString(this.list.get(position)
									.getFeight()) + ")");
		} else {
			holder.item_write_order_two_layout_freight.setText("(不含运费)");
		}
		// The click passes this group's product list to the presenter.
		holder.item_write_order_two_layout_hlv_lin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mWriteOrderAdapterPresenter.goDetailedList(list.get(position).getData());				
			}
		});
		holder.item_write_order_two_layout_et.setText(list.get(position).getRemaker());
		// The dialog prompt names the shop and is filled with the current remark. On completion
		// the text is stored in the list item, and redrawing shows it in the field.
		holder.item_write_order_two_layout_et.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogUtil.getInstanse().showSingleInputRemake(activityContext, new DialogUtil.OnValueComplete() {
					
					@Override
					public void onValueComplete(String text) {
						list.get(position).setRemaker(text);
						notifyDataSetChanged();
					}
				}, "请输入给"+
				list.get(position).getShopName()+"的留言", list.get(position).getRemaker());
			}
		});
		return convertView;
	}

	/**
	 * ViewHolder
	 */
	class ViewHolder {
		private TextView item_write_order_two_layout_shopName;
		private HorizontalListView item_write_order_two_layout_hlv;
		private TextView item_write_order_two_layout_number;
		private EditText item_write_order_two_layout_et;
		private TextView item_write_order_two_layout_totalnumber;
		private TextView item_write_order_two_layout_money;
		private TextView item_write_order_two_layout_freight;
		private LinearLayout item_write_order_two_layout_hlv_lin;
	}
}
