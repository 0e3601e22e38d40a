/*
 * Feeds a grid of brand logos. Each cell is an ImageView loaded from the logo of the matching
 * queryHotBrandArray, a quarter of the screen wide and as tall as a 150:80 picture at that width.
 * Cells are reused through a ViewHolder kept in the view's tag. setItem swaps in a new list and
 * redraws the grid.
 */
package com.example.zngkdt.mvp.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityGridViewAdapter extends BaseAdapter {
    private AC ac;
    private List<queryHotBrandArray> list;

    public ActivityGridViewAdapter(AC ac, List<queryHotBrandArray> list) {
        this.ac = ac;
        this.list = list;

        imageLoader = ImageLoadUtil.getImageLoader(ac.getContext());

        options = ImageLoadUtil.getDisplayImageOptions();
    }


    /**
     * Keeps the given list reference instead of copying it, so later changes to that list appear
     * on the next redraw.
     */
    public void setItem(List<queryHotBrandArray> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives an empty grid.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_activity_grid_view_hot_band_layout, null);
            h = new ViewHolder();
            h.image = (ImageView) convertView.findViewById(R.id.item_hotpinpai_image);

            convertView.setTag(h);
        } else {
            // A reused cell brings its holder back from the tag, so the image view is looked up
            // only once per cell.
            h = (ViewHolder) convertView.getTag();
        }

        // Size is set on every bind, including reused cells, and each image gets 1 px margins on
        // all sides.
        RelativeLayout.LayoutParams lLayoutlayoutParams = new RelativeLayout.LayoutParams((int) (constact.mAppInfo.getWidth() / 4f),
                AutoCalculationHeight(0, 150, 80, 4));
        lLayoutlayoutParams.setMargins(1, 1, 1, 1);
        h.image.setLayoutParams(lLayoutlayoutParams);

        // Loading starts on every bind, so a reused cell is pointed at the logo for its new
        // position.
        imageLoader.displayImage(list.get(position).getLogo(), h.image, options);

        return convertView;
    }

    class ViewHolder {
        private ImageView image;
    }

    /**
     * A single field that is overwritten on every getView call; it holds only the holder of the
     * cell being bound.
     */
    private ViewHolder h;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * 根据图片的宽产高计算相应的长款根据给定数值。给定出去项目多余需要减去的长度，子图几何是否满二
     *
     * @param OtherDP
     * @param picWidth
     * @param picheight
     * @param num
     * @return
     */
    private int AutoCalculationHeight(float OtherDP, float picWidth, float picheight, int num) {
        // On a 720 px screen with OtherDP 0, a 150x80 picture and num 4, rat is 1.875 and the
        // result is 720 / 4 / 1.875 = 96 px.
        float rat = picWidth / picheight;
        float with = constact.mAppInfo.getWidth() - DensityUtil.dip2px(ac.getContext(), OtherDP);
        return (int) (with / num / rat);
    }

}
