/*
 * Fills a list-backed view with recommendation pictures. Each row is an ImageView loaded from the
 * picture of the matching queryRecommendArray. It is a quarter of the screen wide and as tall as
 * its parent. Rows are reused through a HolderView stored in the view's tag.
 */
package com.example.zngkdt.mvp.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class myAdapter extends BaseAdapter {


    private List<queryRecommendArray> list;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Shared by all getView calls and reassigned on each one, so it holds only the holder of the
     * row being bound.
     */
    private HolderView holderView = null;

    public myAdapter(Context mContext, List<queryRecommendArray> list) {
        this.list = list;
        this.mContext = mContext;
        initImageLoad();
    }

    private void initImageLoad() {
        imageLoader = ImageLoadUtil.getImageLoader(mContext);
        options = ImageLoadUtil.getDisplayImageOptions();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the element itself, unlike the id, which is just the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holderView = new HolderView();
            // Passing the parent with attachToRoot false applies the layout's root parameters
            // without adding the row to the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_match_league_round_layout, parent, false);
            holderView.imageView = (ImageView) convertView.findViewById(R.id.item_match_league_round_layout_imageview);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // On a 1080 px screen each image is 270 px wide, and the width is recalculated on every
        // bind.
        RelativeLayout.LayoutParams lLayoutlayoutParams = new RelativeLayout.LayoutParams((int) (constact.mAppInfo.getWidth() / 4f), RelativeLayout.LayoutParams.MATCH_PARENT);

        holderView.imageView.setLayoutParams(lLayoutlayoutParams);

        imageLoader.displayImage(list.get(position).getPicture(), holderView.imageView, options);

        return convertView;
    }


    class HolderView {
        ImageView imageView;
    }
}
