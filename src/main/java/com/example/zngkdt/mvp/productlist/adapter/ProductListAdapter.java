/*
 * Binds a list of queryGoodsArray products into RecyclerView rows showing picture, name with
 * title, price, sales count and shop name. Row taps are reported to an optional
 * OnItemClickListener. The list is held by reference: setItem swaps it and redraws everything, and
 * getItemCount and onBindViewHolder read it directly, so it must not be null. Images go through an
 * ImageLoader and display options that are fetched once in the constructor.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    private ViewHolder holder;
    private AC ac;
    private List<queryGoodsArray> array;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;

    public ProductListAdapter(List<queryGoodsArray> array, AC ac) {
        this.ac = ac;
        this.array = array;
        // Both are fetched once here and reused by every bind, so all rows share one loader and
        // one set of display options.
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    public void setItem(List<queryGoodsArray> array) {
        this.array = array;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView item_product_list_picture;
        private TextView item_product_list_brandName;
        private TextView item_product_list_lowPrice;
        private TextView item_product_list_totalAmount;
        private TextView item_product_list_shop;

        public ViewHolder(View convertView) {
            super(convertView);
            item_product_list_picture = (ImageView) convertView.findViewById(R.id.item_product_list_picture);
            item_product_list_brandName = (TextView) convertView.findViewById(R.id.item_product_list_brandName);
            item_product_list_lowPrice = (TextView) convertView.findViewById(R.id.item_product_list_lowPrice);
            item_product_list_totalAmount = (TextView) convertView.findViewById(R.id.item_product_list_totalAmount);
            item_product_list_shop = (TextView) convertView.findViewById(R.id.item_product_list_shop);
            // The whole row is clickable, and the holder itself is the listener that forwards the
            // tap together with its position.
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are dropped; setOnItemClickListener may be called at any
            // time because the field is read on each click.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_list, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row reads array.get(position) afresh, and displayImage loads the picture
        // asynchronously into the reused ImageView, replacing whatever a previous binding
        // requested.
        mImageLoader.displayImage(array.get(position).getDefPicture(), holder.item_product_list_picture, mDisplayImageOptions);
        // Name and title are joined with one space, e.g. "X" and "Y" give "X Y". The price gets a
        // ￥ prefix, and the sales line is 已售, the amount and 台, e.g. 12 gives 已售12台.
        holder.item_product_list_brandName.setText(array.get(position).getProductName() + " " + array.get(position).getTitle());
        holder.item_product_list_lowPrice.setText("￥" + array.get(position).getProductPrice());
        holder.item_product_list_totalAmount.setText("已售" + array.get(position).getSalesAmount() + "台");
        holder.item_product_list_shop.setText(array.get(position).getShopName());
    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return array.size();
    }

    //    为RecyclerView提供点击回调接口set方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; every holder reads it through the enclosing
     * adapter instance.
     */
    private OnItemClickListener onItemClickListener;
}
