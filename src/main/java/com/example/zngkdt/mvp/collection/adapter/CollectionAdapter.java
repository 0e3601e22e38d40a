/*
 * Binds a list of CollectionShopJson entries to RecyclerView rows, each showing a logo loaded
 * through Universal Image Loader, a name and a checkbox. setItem swaps in a new list and setEdit
 * swaps the edit flag, and both call notifyDataSetChanged so every visible row is bound again.
 * Checkbox taps go to CollectionPresenter.setCheckItem with the row's position. Taps on the whole
 * row go to the optional OnItemClickListener.
 */
package com.example.zngkdt.mvp.collection.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.collection.presenter.CollectionPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder>{


    private AC ac;
    private List<CollectionShopJson> list;
    private  OnItemClickListener onItemClickListener;
    private  CollectionPresenter mCollectionPresenter;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * When true, onBindViewHolder hides the checkbox in every row; when false, it shows it.
     */
    private boolean isEdit;

    public CollectionAdapter(AC ac, List<CollectionShopJson> list,CollectionPresenter c,boolean isEdit){
        this.ac=ac;
        this.list=list;
        this.mCollectionPresenter=c;
        this.isEdit=isEdit;
                // The loader and display options are fetched once here and reused by every bind.
                mImageLoader= ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions=ImageLoadUtil.getDisplayImageOptions();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView= LayoutInflater.from(ac.getContext()).inflate(R.layout.item_collection_layout,null);
        ViewHolder vh=new ViewHolder(convertView);
        return vh;
    }

    public void setItem(List<CollectionShopJson> list){
        this.list=list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder h,final int position) {
        if (isEdit){
            h.item_collection_layout_checkbox.setVisibility(View.GONE);
        }else {
            h.item_collection_layout_checkbox.setVisibility(View.VISIBLE);
        }

        // The checked state is set again on every bind because a recycled holder still carries the
        // state of the row it showed before.
        h.item_collection_layout_checkbox.setChecked(list.get(position).isCheck());
        h.item_collection_layout_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured when this row was bound, so the presenter gets
                // the index the row had at its last bind.
                mCollectionPresenter.setCheckItem(position);
            }
        });
        mImageLoader.displayImage(list.get(position).getLogo(),h.item_collection_layout_shopImg,mDisplayImageOptions);
        h.item_collection_layout_shopName.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null, and an empty list shows no rows.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){

        this.onItemClickListener=listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox item_collection_layout_checkbox;
        private ImageView item_collection_layout_shopImg;
        private TextView item_collection_layout_shopName;
        public ViewHolder(View convertView) {
            super(convertView);
            item_collection_layout_checkbox=  (CheckBox)convertView.findViewById(R.id.item_collection_layout_checkbox);
            item_collection_layout_shopImg= ( ImageView)convertView.findViewById(R.id.item_collection_layout_shopImg);
            item_collection_layout_shopName=( TextView)convertView.findViewById(R.id.item_collection_layout_shopName);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on a row are ignored.
            if (onItemClickListener!=null){
                // getPosition is read at click time, unlike the checkbox handler, which uses the
                // position fixed at bind time.
                onItemClickListener.onItemClick(v,this.getPosition());
            }
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit=isEdit;
        this.notifyDataSetChanged();
    }
}
