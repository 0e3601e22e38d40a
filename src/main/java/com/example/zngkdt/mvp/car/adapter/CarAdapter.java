/*
 * Shows a shopping cart as one flat RecyclerView list, although the cart data arrives as shops
 * that each hold a list of products. analyzeData flattens that nested list into subObjectList and
 * stamps each product with its shop, its {shop, product} index pair and its first/last-in-shop
 * flags. onBindViewHolder reads those stamps to show a shop header only above a shop's first
 * product and a totals footer only below its last. Checkbox, quantity and shop taps go to
 * BaseCarPresenter, which gets back the index pair or product number. After the presenter changes
 * the data, setItem must be called to rebuild the flat list and redraw.
 */
package com.example.zngkdt.mvp.car.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductArray;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.car.presenter.BaseCarPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder>{
    /**
     * Nested source data, one entry per shop; it must be non-null when analyzeData runs, because
     * its size is read directly.
     */
    private List<shoppingCartsearchProductListproductArray> list;
    /**
     * Flat list that every adapter position indexes into; analyzeData clears and refills it, so it
     * always mirrors the current value of list.
     */
    private List<shoppingCartsearchProductListproductProductData> subObjectList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private AC ac;
    private ViewHolder h;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Receives every user action from the rows; the adapter itself never changes quantities or
     * check states.
     */
    private BaseCarPresenter mBaseCarPresenter;
    public CarAdapter(AC ac, List<shoppingCartsearchProductListproductArray> list, BaseCarPresenter mBaseCarPresenter) {
        this.ac = ac;
        this.list = list;
        // Builds subObjectList before any bind can happen; it only needs list, so running it
        // before the presenter is assigned is fine.
        analyzeData();
        this.mBaseCarPresenter = mBaseCarPresenter;

        imageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        displayImageOptions = ImageLoadUtil.getDisplayNoLoadingImageOptions();
    }

    /**
     * Flattens shops into products, for example shops A (2 products), B (none) and C (1 product)
     * give [A0, A1, C0] with positions {0,0}, {0,1}, {2,0}. A0 and C0 are company-first, A1 and C0
     * are company-last, and C0 is both because j is 0 and also size minus 1.
     */
    private void analyzeData(){
        subObjectList.clear();
        for(int i = 0; i < list.size(); i++){
            // Shops with a null or empty product list add no rows, so their header and totals
            // never appear.
            if(list.get(i).getProductData() == null || list.get(i).getProductData().size() == 0)
                continue;
            for (int j = 0; j < list.get(i).getProductData().size(); j++) {
                subObjectList.add(list.get(i).getProductData().get(j));
                // Stores the original shop and product indexes, so that checkbox clicks can be
                // mapped back into the nested list rather than the flat one.
                int[] position = {i,j};
                subObjectList.get(subObjectList.size() - 1).setPosition(position);
                subObjectList.get(subObjectList.size() - 1).setShopName(list.get(i).getShopName());
                // Copies the shop-level check state onto every product, so any row of the shop can
                // show the shop checkbox correctly.
                subObjectList.get(subObjectList.size() - 1).setOuterIsCheck(list.get(i).isOuterisCheck());
                if(j == 0){
                    //同一个公司中的第一项
                    subObjectList.get(subObjectList.size() - 1).setCompanyFirst(true);
                }else{
                    subObjectList.get(subObjectList.size() - 1).setCompanyFirst(false);
                }
                // Cleared before the last-item check because product objects may be the same
                // instances on a later setItem, and a stale true would add an extra footer.
                subObjectList.get(subObjectList.size() - 1).setCompanyLast(false);
                if(j == list.get(i).getProductData().size() - 1){
                    subObjectList.get(subObjectList.size() - 1).setCompanyLast(true);
                    // Only the last product of a shop carries the shop totals, and those values
                    // are read only when isCompanyLast is true.
                    subObjectList.get(subObjectList.size() - 1).setCompanyNum(list.get(i).getShopTotal());
                    subObjectList.get(subObjectList.size() - 1).setCompanyPrice(list.get(i).getShopTotalPrice());
                }
            }
        }
    }
    /**
     * Returns the adapter's own list, not a copy, so callers see it change on the next setItem.
     */
    public List<shoppingCartsearchProductListproductProductData> getSubObjectList(){
        return subObjectList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox item_mycarouter_check;
        private CheckBox item_mycarinner_check;
        private RelativeLayout item_mycarouter_company_lin;
        private TextView item_mycar_innner_productName;
        private TextView item_mycarouter_businessName;
        private TextView item_mycar_inner_marketPrice;
        private TextView item_mycar_outer_quantity;
        private TextView item_mycar_outer_totalAmount;
        private TextView item_mycar_inner_speci_value;
        private EditText item_mycar_storeAmount;

        private ImageView item_mycar_jianhao;
        private ImageView item_mycar_jiahao;
        private ImageView item_mycar_image;
        private View item_mycar_shade;
        private TextView item_mycar_shadeDescription;
        private LinearLayout item_mycar_outer_bottom_data_lin;

        /**
         * Caches every child view once per holder, so binding does no view lookups; the whole row
         * also acts as the click target for onItemClickListener.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            item_mycarouter_check = (CheckBox) convertView.findViewById(R.id.item_mycarouter_check);
            item_mycarinner_check = (CheckBox) convertView.findViewById(R.id.item_mycarinner_check);
            item_mycarouter_company_lin = (RelativeLayout) convertView.findViewById(R.id.item_mycarouter_company_lin);
            item_mycar_innner_productName = (TextView) convertView.findViewById(R.id.item_mycar_innner_productName);
            item_mycarouter_businessName = (TextView) convertView.findViewById(R.id.item_mycarouter_businessName);
            item_mycar_inner_marketPrice = (TextView) convertView.findViewById(R.id.item_mycar_inner_marketPrice);
            item_mycar_outer_quantity = (TextView) convertView.findViewById(R.id.item_mycar_outer_quantity);
            item_mycar_outer_totalAmount = (TextView) convertView.findViewById(R.id.item_mycar_outer_totalAmount);
            item_mycar_inner_speci_value = (TextView) convertView.findViewById(R.id.item_mycar_inner_speci_value);
            item_mycar_storeAmount = (EditText) convertView.findViewById(R.id.item_mycar_storeAmount);
            item_mycar_jianhao = (ImageView) convertView.findViewById(R.id.item_mycar_jianhao);
            item_mycar_jiahao = (ImageView) convertView.findViewById(R.id.item_mycar_jiahao);
            item_mycar_image = (ImageView) convertView.findViewById(R.id.item_mycar_image);
            item_mycar_shade = convertView.findViewById(R.id.item_mycar_shade);
            item_mycar_shadeDescription = (TextView) convertView.findViewById(R.id.item_mycar_shadeDescription);
            item_mycar_outer_bottom_data_lin = (LinearLayout) convertView.findViewById(R.id.item_mycar_outer_bottom_data_lin);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No listener is required; if none is set, row taps are simply ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
    @Override
    public ViewHolder onCreateViewHolder ( ViewGroup viewGroup, int viewType){
        // Every row uses the same layout; the header, footer and shade parts are switched on or
        // off per item in onBindViewHolder.
        View convertView = LayoutInflater.from(ac.getContext()).
                inflate(R.layout.item_mycarouter, null) ;
        final ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder h, final int position){
        h.item_mycarouter_check.setChecked(subObjectList.get(position).isOuterIsCheck());
        h.item_mycarinner_check.setChecked(subObjectList.get(position).isInnerIsCheck());
        h.item_mycarouter_businessName.setText(subObjectList.get(position).getShopName());
        h.item_mycar_innner_productName.setText(subObjectList.get(position).getProductName());
        h.item_mycar_inner_marketPrice.setText("￥" + subObjectList.get(position).getMarketPrice());
        h.item_mycar_storeAmount.setText(subObjectList.get(position).getQuantity());
        imageLoader.displayImage(subObjectList.get(position).getImage(),
                h.item_mycar_image,
                displayImageOptions);
        h.item_mycar_inner_speci_value.setText(subObjectList.get(position).getSpeci());
        // Shade and description are reset to visible first, because holders are recycled and an
        // earlier status-1 bind would have left them hidden.
        h.item_mycar_shade.setVisibility(View.VISIBLE);
        h.item_mycar_shadeDescription.setVisibility(View.VISIBLE);
        // Status "1" is the only case that removes the shade; statuses 2, 3, 4 and 0 keep it
        // visible and set one of the four description labels.
        if(subObjectList.get(position).getStatus().equals("1")){
            h.item_mycar_shade.setVisibility(View.GONE);
            h.item_mycar_shadeDescription.setVisibility(View.GONE);
        }else if(subObjectList.get(position).getStatus().equals("2")){
            h.item_mycar_shadeDescription.setText("已下架");
        }else if(subObjectList.get(position).getStatus().equals("3")){
            h.item_mycar_shadeDescription.setText("禁销");
        }else if(subObjectList.get(position).getStatus().equals("4")){
            h.item_mycar_shadeDescription.setText("店铺休息");

        }else if(subObjectList.get(position).getStatus().equals("0")){
            h.item_mycar_shadeDescription.setText("已删除");
        }

        // The shop header shows only on the first product of each shop, so a shop with three
        // products shows one header above the first row.
        if(subObjectList.get(position).isCompanyFirst()){
            h.item_mycarouter_company_lin.setVisibility(View.VISIBLE);
        }else{
            h.item_mycarouter_company_lin.setVisibility(View.GONE);
        }
        // The footer shows shop totals only under the shop's last product, e.g. companyNum 3 and
        // companyPrice 120 show "3件," and " ￥120".
        if(subObjectList.get(position).isCompanyLast()){
            h.item_mycar_outer_bottom_data_lin.setVisibility(View.VISIBLE);
            h.item_mycar_outer_quantity.setText(subObjectList.get(position).getCompanyNum() + "件,");
            h.item_mycar_outer_totalAmount.setText(" ￥" + subObjectList.get(position).getCompanyPrice());
        }else{
            h.item_mycar_outer_bottom_data_lin.setVisibility(View.GONE);
        }
        // Each click listener captures the bound position and reads subObjectList when the click
        // happens, so it uses whatever item sits at that index at that time.
        h.item_mycarouter_company_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a shop uses the product's business ID, not the shop index.
                mBaseCarPresenter.onGoShop(subObjectList.get(position).getBusinessID());
            }
        });
        h.item_mycar_jiahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the new quantity (current quantity plus 1) together with the product
                // number; the presenter decides whether the change applies, and the row only
                // updates after setItem.
                mBaseCarPresenter.changeQuantity(
                        StringConvertUtil.parseStringToInteger(subObjectList.get(position).getQuantity()) + 1,
                        subObjectList.get(position).getProductNO());
            }
        });
        h.item_mycar_jianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends quantity minus 1 without any lower bound here, so a quantity of 1 is sent
                // as 0 and any limit is left to the presenter.
                mBaseCarPresenter.changeQuantity(
                        StringConvertUtil.parseStringToInteger(subObjectList.get(position).getQuantity()) - 1,
                        subObjectList.get(position).getProductNO());
            }
        });
        h.item_mycarouter_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the {shop, product} pair instead of the flat position, so the presenter
                // can update the shop-level check in the nested data.
                mBaseCarPresenter.outCheckBoxOnClick(subObjectList.get(position).getPosition());
            }
        });
        h.item_mycarinner_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product checkbox also passes the index pair; the new checked state is shown
                // only after the presenter's data is rebound.
                mBaseCarPresenter.inCheckBoxOnClick(subObjectList.get(position).getPosition());
            }
        });
        h.item_mycar_storeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a numeric input dialog filled with the current quantity; the entered text
                // is parsed and sent as the new quantity for this product.
                DialogUtil.getInstanse().showSingleInputNum(ac, new DialogUtil.OnValueComplete() {
                    @Override
                    public void onValueComplete(String text) {
                        mBaseCarPresenter.changeQuantity(
                                StringConvertUtil.parseStringToInteger(text),
                                subObjectList.get(position).getProductNO());
                    }
                }, "修改所需数量", subObjectList.get(position).getQuantity());
            }
        });
    }
    @Override
    public int getItemCount () {
        // Counts products rather than shops, because each flat entry is one row.
        return subObjectList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the nested data, re-flattens it and redraws every row; partial notify calls would
     * be wrong, because one change can move first/last flags and totals.
     */
    public void setItem ( List < shoppingCartsearchProductListproductArray > list) {
        this.list = list;
        analyzeData();
        this.notifyDataSetChanged();
    }
}
