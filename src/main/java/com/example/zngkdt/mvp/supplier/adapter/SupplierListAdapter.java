/*
 * Binds shop search results into RecyclerView rows, colouring each match of the search term in the
 * shop name and turning a status code into a row label. The list and the search term come in
 * through the constructor, and setItem swaps in a new list and redraws every row. Each row's
 * holder sends taps to one listener set from outside, passing the holder's position. The listener
 * field is read only at click time, so it can be set after the adapter is built.
 */
package com.example.zngkdt.mvp.supplier.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.supplier.model.queryShopArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.ViewHolder> {

    private AC ac;
    private List<queryShopArray> list;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Fixed at construction and matched literally against each shop name, so every row highlights
     * the same term.
     */
    private String searchWord;

    /**
     * The data argument is the search term used for highlighting.
     */
    public SupplierListAdapter(AC ac, String data, List<queryShopArray> list) {
        this.ac = ac;
        this.list = list;
        this.searchWord = data;
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    /**
     * Stores the given reference rather than a copy, then redraws every row. A caller that passes
     * the list it is already showing still gets a full redraw.
     */
    public void setItem(List<queryShopArray> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_supplier_list_layout, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        SpannableString s = new SpannableString(list.get(position).getShopName());
        // highlight every occurrence of the search word in the shop name
        Pattern p = Pattern.compile(Pattern.quote(searchWord));
        Matcher m = p.matcher(s);
        // Each match gets its own span, and matches do not overlap. For example, the name "ABAB"
        // with the term "AB" gets spans over 0–2 and 2–4. Exclusive-exclusive spans do not spread
        // to text inserted at either edge.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(ac.getContext().getResources().getColor(R.color.custem_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        h.item_supplier_list_layout_shopName.setText(s);
        // The label prefixes are company name, business type and authorized brand, each followed
        // by the record's value.
        h.item_supplier_list_layout_businessName.setText("公司名称: " + list.get(position).getBusinessName());
        h.item_supplier_list_layout_className.setText("经营类型: " + list.get(position).getClassName());
        h.item_supplier_list_layout_brandName.setText("授权品牌: " + list.get(position).getBrandName());
        h.item_supplier_list_layout_salesCount.setText(list.get(position).getSalesCount());
        h.item_supplier_list_layout_address.setText(list.get(position).getAddress());

        // Status "0" shows "resting" and "2" shows "suspended". Any other value clears the label,
        // which matters because holders are reused and would otherwise keep the previous row's
        // status.
        if(list.get(position).getShopStatus().equals("0")){
            h.item_supplier_list_layout_shopStatus.setText("休息中");
        }else if(list.get(position).getShopStatus().equals("2")){
            h.item_supplier_list_layout_shopStatus.setText("停运中");
        }else{
            h.item_supplier_list_layout_shopStatus.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return list.size();
    }

    /**
     * The holder registers itself as the click listener for the whole row view, so a tap anywhere
     * in the row counts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView item_supplier_list_layout_shopName, item_supplier_list_layout_businessName, item_supplier_list_layout_className, item_supplier_list_layout_brandName,
                item_supplier_list_layout_salesCount, item_supplier_list_layout_address,item_supplier_list_layout_shopStatus;

        public ViewHolder(View convertView) {
            super(convertView);
            item_supplier_list_layout_shopName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_shopName);
            item_supplier_list_layout_businessName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_businessName);
            item_supplier_list_layout_className = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_className);
            item_supplier_list_layout_brandName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_brandName);
            item_supplier_list_layout_salesCount = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_salesCount);
            item_supplier_list_layout_address = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_address);
            item_supplier_list_layout_shopStatus = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_shopStatus);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Passes the holder's position as RecyclerView reports it, and the presenter
                // adjusts it by one before indexing its list.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
