/*
 * Displays goods entries in a RecyclerView, with each row showing an image, a product name and a
 * price. The constructor fetches an image loader and display options once. onCreateViewHolder
 * inflates a row and caches its three views in a ViewHolder, and onBindViewHolder fills those
 * views from the list entry at the given position. setItem swaps the backing list and redraws the
 * rows, and a tap on a row is passed with its position to whichever listener was last set.
 */
package com.example.zngkdt.mvp.activity.adapter;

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
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SellerFirstActivityRecyAdapter extends RecyclerView.Adapter<SellerFirstActivityRecyAdapter.ViewHolder> {
    protected AC ac;
    /**
     * The list is held by reference rather than copied, and it must be non-null because
     * getItemCount calls size on it.
     */
    protected List<sellerShopQueryArray> list;

    public SellerFirstActivityRecyAdapter(AC ac, List<sellerShopQueryArray> list) {
        this.ac = ac;
        this.list = list;
        // The loader and options are obtained once here and then reused for every bind instead of
        // being fetched per row.
        imageLoader = ImageLoadUtil.getImageLoader(ac.getContext());

        options = ImageLoadUtil.getDisplayImageOptions();
    }

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_main_first_gv_layout, null);
        ViewHolder vh = new ViewHolder(convertView);

        return vh;
    }

    public void setItem(List<sellerShopQueryArray> list) {
        this.list = list;
        // Reports the whole data set as changed, so every visible row is rebound from the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        // The entry's picture value is handed to the loader, which shows it in the row's image
        // view using the shared options.
        imageLoader.displayImage(list.get(position).getPicture(), h.item_main_first_list_layout_image, options);
        h.item_main_first_list_layout_productName.setText(list.get(position).getProductName());
        // The price is joined to a currency sign by string concatenation, so a price of 12.5
        // renders as ￥12.5.
        h.item_main_first_list_layout_price.setText("￥" + list.get(position).getProductPrice());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView item_main_first_list_layout_image;
        private TextView item_main_first_list_layout_productName;
        private TextView item_main_first_list_layout_price;

        public ViewHolder(View convertView) {
            super(convertView);
            item_main_first_list_layout_image = (ImageView) convertView.findViewById(R.id.item_main_first_list_layout_image);
            item_main_first_list_layout_productName = (TextView) convertView.findViewById(R.id.item_main_first_list_layout_productName);
            item_main_first_list_layout_price = (TextView) convertView.findViewById(R.id.item_main_first_list_layout_price);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set. The outer field is read at click time, so
            // a listener set after rows already exist still receives their taps.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
