/*
 * Binds a list of order product records to list rows, each showing a picture, product name and
 * specification. The constructor stores the list and fetches an image loader and display options
 * once. getView then inflates a new row or reuses a recycled one, keeps its three child views in a
 * ViewHolder stored as the view's tag, and fills them from the record at that position.
 */
package com.example.zngkdt.mvp.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InObligationAdapter extends BaseAdapter{

    /**
     * Stored without copying, so getCount follows later changes to the caller's list.
     */
    private List<searchOrderListItemJson> list;
    /**
     * Shared field, overwritten on every getView call, so it only ever refers to the row being
     * bound right now.
     */
    private ViewHolder holder;
    private ImageLoader mImageLoader;

    private AC ac;
    private DisplayImageOptions mDisplayImageOptions;
    public InObligationAdapter(AC ac, List<searchOrderListItemJson> list) {
        this.ac=ac;
        this.list = list;
        mImageLoader= ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions=ImageLoadUtil.getDisplayImageOptions();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns null and getItemId returns 0 for every position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

            // A null view means no row to recycle, so one is inflated and its child views are
            // looked up once and cached in the tag.
            if (view==null){
                holder=new InObligationAdapter.ViewHolder();
                view= LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_product_layout,null);
                holder.item_order_product_layout_iv=(ImageView) view.findViewById(R.id.item_order_product_layout_iv);
                holder.item_order_product_layout_product_name=(TextView)view.findViewById(R.id.item_order_product_layout_product_name);
                holder.item_order_product_layout_product_speci=(TextView)view.findViewById(R.id.item_order_product_layout_product_speci);
                view.setTag(holder);
            }else{
                holder=(InObligationAdapter.ViewHolder)view.getTag();
            }
            // All three fields are set on every call, because a recycled row still shows the
            // previous record's picture and text.
            mImageLoader.displayImage(list.get(i).getPicture(),holder.item_order_product_layout_iv,mDisplayImageOptions);
            holder.item_order_product_layout_product_name.setText(list.get(i).getProductName());
            holder.item_order_product_layout_product_speci.setText(list.get(i).getSpeci());
            return view;

    }

    class ViewHolder{
        private ImageView item_order_product_layout_iv;
        private TextView item_order_product_layout_product_name;
        private TextView item_order_product_layout_product_speci;
    }
}
