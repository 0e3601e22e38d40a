/*
 * Feeds a picture grid holding up to three chosen image paths, plus one trailing "add" cell while
 * fewer than three are chosen. Each chosen path is decoded through Bimp.revitionImageSize and
 * shown with a delete icon, while the add cell shows the shared
 * AfterSaleServiceApplyForATY.uploadPic bitmap without one. Tapping delete removes that path from
 * the list and redraws the grid. Because the adapter keeps the caller's list reference, the
 * removal also changes the caller's list.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.image.Bimp;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyForATY;

import java.util.List;

@SuppressLint("InflateParams")
public class ApplyForPictureAdapter extends BaseAdapter{

    
    private ViewHolder h;
    private AC ac;
    private List<String> list;
    public ApplyForPictureAdapter(AC ac, List<String> list) {
        this.ac = ac ;
        this.list = list ;
    }

    /**
     * With two pictures this gives three cells (two pictures and the add cell); with three it
     * gives exactly three.
     */
    @Override
    public int getCount() {
    	
    	// an extra "add picture" cell until three pictures are chosen
    	if (list.size() == 3) {
    		return  list.size();
    	} else {
    		return  list.size() + 1;
    	}
    }

    @Override
    public Object getItem(int arg0)
    {
        
        return null;
    }

    @Override
    public long getItemId(int arg0)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (null == convertView)
        {
            h = new ViewHolder();
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_pay_confirm_image_layout, null);
            h.item_pay_confirm_image_layout_image = (ImageView) convertView.findViewById(R.id.item_pay_confirm_image_layout_image);
            h.item_pay_confirm_image_layout_delete = (ImageView) convertView.findViewById(R.id.item_pay_confirm_image_layout_delete);
            convertView.setTag(h);
        } else
        {
            h = (ViewHolder) convertView.getTag();
        }
        // The cell is chosen from the list size. When the list is empty, the only cell is the add
        // cell. When it holds three, every cell is a picture. With one or two, positions below the
        // size are pictures and the last position is the add cell; for example, with size 2,
        // positions 0 and 1 show pictures and position 2 is the add cell.
        try {
			if (list.size() == 0) {
				h.item_pay_confirm_image_layout_delete
						.setVisibility(View.GONE);
				h.item_pay_confirm_image_layout_image
						.setImageBitmap(AfterSaleServiceApplyForATY.uploadPic);
			} else if(list.size() == 3) {
				h.item_pay_confirm_image_layout_delete
						.setVisibility(View.VISIBLE);
				h.item_pay_confirm_image_layout_image
				.setImageBitmap(Bimp.revitionImageSize(list.get(position)));
			} else if (list.size() > 0 && list.size() < 3){
				if (position <=  list.size()  - 1) {
					h.item_pay_confirm_image_layout_delete
							.setVisibility(View.VISIBLE);
					h.item_pay_confirm_image_layout_image
					.setImageBitmap(Bimp.revitionImageSize(list.get(position)));
				} else {
					h.item_pay_confirm_image_layout_delete
							.setVisibility(View.GONE);
					h.item_pay_confirm_image_layout_image
					.setImageBitmap(AfterSaleServiceApplyForATY.uploadPic);
				}
			}
		} catch (Exception e) {
		}
        // The listener is set on the add cell as well, but its delete icon is GONE there. Removing
        // an entry shifts later paths down one index before the grid redraws.
        h.item_pay_confirm_image_layout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the picture view and its delete icon for one cell, stored as the cell's tag.
     */
    class ViewHolder
    {
        private ImageView item_pay_confirm_image_layout_image;
        private ImageView item_pay_confirm_image_layout_delete;
    }
    

}
