/*
 * Binds a list of product entries to RecyclerView cards showing picture, name, price and sold
 * count, and forwards taps to an optional listener. onCreateViewHolder inflates a card, and the
 * holder looks up its child views once. onBindViewHolder then fills those views from the entry at
 * the given position in the current list. setItem swaps the whole list and requests a full rebind.
 * The click listener can be set at any time, because each tap reads the field when it happens.
 */
package com.example.zngkdt.mvp.seller.fragment.adapter;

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

/**
 * 列表展示
 */

public class SellerThreeGvRecyAdapter extends RecyclerView.Adapter<SellerThreeGvRecyAdapter.ViewHolder> {
    protected List<queryGoodsArray> list;
    protected AC activityContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    public SellerThreeGvRecyAdapter(AC activityContext, List<queryGoodsArray> list){
        this.activityContext =activityContext;
        this.list=list;
        imageLoader = ImageLoadUtil.getImageLoader(activityContext.getContext());
        options = ImageLoadUtil.getDisplayImageOptions();
    }
    /**
     * Replaces the reference rather than copying entries; notifyDataSetChanged makes the view
     * re-query getItemCount and rebind every visible card.
     */
    public void setItem(List<queryGoodsArray> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public SellerThreeGvRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityContext.getContext()).inflate(R.layout.item_main_first_gv_layout, null);
        SellerThreeGvRecyAdapter.ViewHolder vh = new SellerThreeGvRecyAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SellerThreeGvRecyAdapter.ViewHolder holder, int position) {
        // The picture is loaded from the entry's default picture path with the options fetched in
        // the constructor.
        imageLoader.displayImage(list.get(position).getDefPicture(), holder.item_main_first_list_layout_image,options);
        holder.item_main_first_list_layout_productName.setText(list.get(position).getProductName());
        // The price is prefixed with the yuan sign, so a product price of 99 shows as ￥99.
        holder.item_main_first_list_layout_price.setText("￥"+list.get(position).getProductPrice());
        // Set visible on every bind, so each card from this adapter shows the sold label whatever
        // the layout's default visibility is.
        holder.item_main_first_list_layout_saled.setVisibility(View.VISIBLE);
        // The count is wrapped in the sold and unit words, so a sales amount of 12 shows as 已售12台.
        holder.item_main_first_list_layout_saled.setText("已售"+list.get(position).getSalesAmount()+"台");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView item_main_first_list_layout_image;
        private TextView item_main_first_list_layout_productName;
        private TextView item_main_first_list_layout_price;
        private TextView item_main_first_list_layout_saled;
        public ViewHolder(View view) {
            super(view);
            item_main_first_list_layout_image = (ImageView) view.findViewById(R.id.item_main_first_list_layout_image);
            item_main_first_list_layout_productName = (TextView) view.findViewById(R.id.item_main_first_list_layout_productName);
            item_main_first_list_layout_price = (TextView) view.findViewById(R.id.item_main_first_list_layout_price);
            item_main_first_list_layout_saled = (TextView) view.findViewById(R.id.item_main_first_list_layout_saled);
            // The whole card is the click target, and this holder handles the click.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                // Passes the tapped view and the holder's position so the listener can index into
                // the adapter's list.
                onItemClickListener.onItemClick(v,getPosition());
            }
        }
    }
}
