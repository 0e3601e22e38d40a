/*
 * Binds a RecyclerView of after-sale order products, where each row shows a picture, the product
 * name, the quantity and an apply button. The button is enabled only while the product still has a
 * nonzero after-sale amount. A tap on it sends that row's product and the constructor's
 * isAllowReturn flag to InnerAfterSaleServiceAdapterPresenter, which opens the apply screen. A tap
 * elsewhere on the row goes to the optional OnItemClickListener instead. The list is read directly
 * on each bind, so changes to it appear only after the adapter is notified.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.InnerAfterSaleServiceAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.adapter.presenter.InnerAfterSaleServiceAdapterPresenter;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InnerAfterSaleServiceAdapter extends RecyclerView.Adapter<InnerAfterSaleServiceAdapter.ViewHolder> implements InnerAfterSaleServiceAdapterView
{
    private AC ac;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    private OnItemClickListener onItemClickListener;
    private  List<afterqueryOrderListProducts> list;
    private InnerAfterSaleServiceAdapterPresenter mInnerAfterSaleServiceAdapterPresenter;
    /**
     * This holds one value for every row, and it is forwarded unchanged to goApplyFor.
     */
    private  String isAllowReturn;
    public InnerAfterSaleServiceAdapter(AC ac, List<afterqueryOrderListProducts> list, String isAllowReturn)
    {
        this.ac=ac;
        this.list=list;
        this.isAllowReturn=isAllowReturn;
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
        // The presenter receives this adapter as its view interface.
        mInnerAfterSaleServiceAdapterPresenter=new InnerAfterSaleServiceAdapterPresenter(ac, this);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_in_after_sale_service_layout, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }
    @Override
    public void onBindViewHolder(final ViewHolder h, final int position)
    {
        // The listener is attached on every bind so the captured position belongs to the row
        // currently shown in this recycled holder.
        h.item_in_after_sale_service_layout_applyfor_aftersale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInnerAfterSaleServiceAdapterPresenter.goApplyFor(list.get(position),isAllowReturn );
            }
        });
        // A null, empty or exactly "0" amount means nothing is left to claim. For example, "0"
        // greys out and disables the button, while "2" enables it in red. Both branches set all
        // three properties because the holder may be recycled from a row in the other state.
        if(StringUtil.isNullOrEmpty(list.get(position).getCanAfterSalesAmount())|| list.get(position).getCanAfterSalesAmount().equals("0")){
            h.  item_in_after_sale_service_layout_applyfor_aftersale.setEnabled(false);
            h.  item_in_after_sale_service_layout_applyfor_aftersale.setTextColor(ac.getContext().getResources().getColor(R.color.title));
            h. item_in_after_sale_service_layout_applyfor_aftersale.setBackgroundResource(R.drawable.background_enable_click_gray);
        }else {
            h. item_in_after_sale_service_layout_applyfor_aftersale.setEnabled(true);
            h.  item_in_after_sale_service_layout_applyfor_aftersale.setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
            h.  item_in_after_sale_service_layout_applyfor_aftersale.setBackgroundResource(R.drawable.after_sale_button_red_inner_write);
        }

        mImageLoader.displayImage(list.get(position).getPicture(),h.item_in_after_sale_service_layout_iv, mDisplayImageOptions);
        h.item_in_after_sale_service_layout_name.setText(list.get(position).getProductName());
        // A quantity of 3 is shown as "X3".
        h.item_in_after_sale_service_layout_typeandnumber.setText("X"+list.get(position).getQuantity());
    }






    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        private TextView item_in_after_sale_service_layout_name;
        private TextView item_in_after_sale_service_layout_typeandnumber;
        private ImageView item_in_after_sale_service_layout_iv;
        private TextView  item_in_after_sale_service_layout_applyfor_aftersale;

        public ViewHolder(View convertView)
        {
            super(convertView);
            item_in_after_sale_service_layout_applyfor_aftersale=(TextView)convertView.findViewById(R.id.item_in_after_sale_service_layout_applyfor_aftersale);
            item_in_after_sale_service_layout_iv = (ImageView) convertView.findViewById(R.id.item_in_after_sale_service_layout_iv);
            item_in_after_sale_service_layout_name = (TextView)convertView. findViewById(R.id.item_in_after_sale_service_layout_name);
            item_in_after_sale_service_layout_typeandnumber=(TextView)convertView. findViewById(R.id.item_in_after_sale_service_layout_typeandnumber);
            // The whole row forwards clicks to onClick below. The apply button has its own
            // listener, set in onBindViewHolder.
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {

            // Row clicks are ignored until setOnItemClickListener has been called.
            if (onItemClickListener != null)
            {
                // The position is read from the holder at click time, not captured at bind time.
                onItemClickListener.onItemClick(v, this.getPosition());
            }
        }
    }
}
