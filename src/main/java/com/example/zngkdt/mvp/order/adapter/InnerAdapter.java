/*
 * Binds a list of order product records to RecyclerView rows, each showing an image, name with
 * title, quantity, spec and unit price. The constructor keeps the AC holder and the list, and
 * fetches an image loader and display options from ImageLoadUtil for reuse on every bind.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the child views once;
 * onBindViewHolder then fills them by position. Row clicks pass through the ViewHolder to an
 * optional listener set with setOnItemClickListener.
 */
package com.example.zngkdt.mvp.order.adapter;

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
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//订单中的商品列表适配器
public class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; its size is the row count, so the list must not be null.
     */
    private List<searchOrderListItemJson> list;
    private AC ac;
    /**
     * Stays null until setOnItemClickListener is called, and row clicks are ignored until then.
     */
    private OnItemClickListener onItemClickListener;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;

    public InnerAdapter(AC ac, List<searchOrderListItemJson> list) {
        this.ac = ac;
        this.list = list;
        // Fetched once here so every bind reuses the same loader and options.
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_product_layout, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Loads the record's picture address into the row image with the shared options.
        mImageLoader.displayImage(list.get(i).getPicture(), viewHolder.item_order_product_layout_iv, mDisplayImageOptions);
        // Joins name and title with one space, e.g. "Tea" and "500g" give "Tea 500g".
        viewHolder.item_order_product_layout_product_name.setText(list.get(i).getProductName() + " " + list.get(i).getTitle());             //商品名
        // A quantity of 3 shows as "X3".
        viewHolder.item_order_product_layout_product_num.setText("X" + list.get(i).getQuantity());                                         //商品数量
        viewHolder.item_order_product_layout_product_speci.setText(list.get(i).getSpeci());                                              //商品规格
        // The unit price is shown as-is after the currency sign, e.g. 12.5 gives "￥12.5".
        viewHolder.item_order_product_layout_product_price.setText("￥" + list.get(i).getUnitPrice());                                   //商品单价

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView item_order_product_layout_iv;
        private TextView item_order_product_layout_product_name;
        private TextView item_order_product_layout_product_speci;
        private TextView item_order_product_layout_product_num;
        private TextView item_order_product_layout_product_price;

        public ViewHolder(View itemView) {
            super(itemView);
            item_order_product_layout_iv = (ImageView) itemView.findViewById(R.id.item_order_product_layout_iv);
            item_order_product_layout_product_name = (TextView) itemView.findViewById(R.id.item_order_product_layout_product_name);
            item_order_product_layout_product_speci = (TextView) itemView.findViewById(R.id.item_order_product_layout_product_speci);
            item_order_product_layout_product_num = (TextView) itemView.findViewById(R.id.item_order_product_layout_product_num);
            item_order_product_layout_product_price = (TextView) itemView.findViewById(R.id.item_order_product_layout_product_price);

            // The whole row is the click target, handled by this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Reports the clicked row view and this holder's current position.
                onItemClickListener.onItemClick(v, getPosition());
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
