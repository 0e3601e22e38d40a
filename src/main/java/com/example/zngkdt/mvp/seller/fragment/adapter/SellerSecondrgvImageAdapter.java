/*
 * Supplies a grid or list with one image cell per brand entry, loading each entry's logo address
 * into the cell's ImageView through Universal Image Loader. The loader and display options are
 * fetched once in the constructor from ImageLoadUtil and reused for every cell. getView recycles
 * inflated rows by keeping a ViewHolder as each view's tag.
 */
package com.example.zngkdt.mvp.seller.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.seller.model.businessBrandArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 品牌适配器
 */

public class SellerSecondrgvImageAdapter extends BaseAdapter {
    /**
     * Held by reference as given; getCount and getView read it directly, so its size at draw time
     * decides how many cells appear.
     */
    private List<businessBrandArray> list;
    private AC activityContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    private ViewHolder holder;
    public SellerSecondrgvImageAdapter(AC activityContext, List<businessBrandArray> list){
        this.activityContext = activityContext;
        this.list = list;
        mImageLoader = ImageLoadUtil.getImageLoader(activityContext.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so the layout is inflated and its
        // ImageView looked up once; otherwise the holder stored as the tag skips the lookup.
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(activityContext.getContext()).inflate(R.layout.item_seller_second_rgv_image_layout,null);
            holder.item_seller_second_rgv_image_layout_iv = (ImageView) view.findViewById(R.id.item_seller_second_rgv_image_layout_iv);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        // Runs for new and recycled rows alike, so a reused cell is given position i's logo
        // instead of keeping the one it showed before.
        mImageLoader.displayImage(list.get(i).getBrandLogo(), holder.item_seller_second_rgv_image_layout_iv,mDisplayImageOptions);
        return view;
    }
    class ViewHolder{
        private ImageView item_seller_second_rgv_image_layout_iv;

    }
}
