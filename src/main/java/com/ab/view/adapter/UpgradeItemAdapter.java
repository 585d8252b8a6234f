/*
 * Lists upgrade products in a RecyclerView, one row per UpgradeProductInfo. Each row's text is
 * picked by product id, and the chosen product is shown only through the container's selected
 * state. Rows are inflated with this adapter as their shared click listener. Each bind stores the
 * row position in the item view's tag, and onClick reads it back and forwards it to the
 * UpgradeItemClickListener set by the caller. The list is held by reference from the constructor
 * or setData, and null means no rows.
 */
package com.ab.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UpgradeProductInfo;

import com.ab.base.R;

import java.text.DecimalFormat;
import java.util.List;

public class UpgradeItemAdapter  extends RecyclerView.Adapter<UpgradeItemAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Used only to resolve string resources when binding.
     */
    private Context context;
    private List<UpgradeProductInfo> products;

    /**
     * Null until setOnItemClickListener is called, so clicks are dropped before then.
     */
    private UpgradeItemClickListener clickListener;

    public void setOnItemClickListener(UpgradeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The list may be null; rows appear after setData and a refresh of the adapter.
     */
    public UpgradeItemAdapter(Context context, @Nullable List<UpgradeProductInfo> products) {
        this.context = context;
        this.products = products;
    }

    // Divides the numeric part of a price string by 48, keeping the currency text around it
    private String getWeekPrice(String price){
        // Returns the fixed fallback for null or empty input without parsing.
        if (price == null || "".equals(price)){
            return "$2.08";
        }
        String resultPrice = "";
        try {
            price = price.trim();
            // Everything from the first digit to the last digit is treated as the number,
            // including any inner dot or comma.
            int beginIndex = -1,endIndex = -1;
            for (int i = 0; i < price.length(); i++) {
                if (Character.isDigit(price.charAt(i))) {
                    if (beginIndex == -1){
                        beginIndex = i;
                    }
                    endIndex = i;
                }
            }
            String value = "";
            // For "99 kr" the digits are at 0 and 1, so value is "99"; when the string ends in a
            // digit, substring(beginIndex) gives the same span.
            if (endIndex < price.length() - 1){
                value =price.substring(beginIndex,endIndex+1);
            } else{
                value =price.substring(beginIndex);
            }
            // Commas are dropped, so "1,200" parses as 1200.
            value = value.replace(",","");
            float priceValue = (Float.parseFloat(value))/48;
            Log.d("UpgradeItemAdapter","UpgradeItemAdapter_liuyz value="+value);
            String unit = "";
            // For "99 kr" the number comes first, so the suffix " kr" is appended, and 99/48 gives
            // "2.06 kr". A price such as "€24" keeps only its prefix and gives "€0.50".
            if (beginIndex == 0){
                unit = price.substring(endIndex+1);
                // Gives exactly two decimals with at least one integer digit, rounded half-even in
                // the default locale.
                DecimalFormat format=new DecimalFormat("##0.00");
                resultPrice = format.format(priceValue)+unit;

            }else{
                unit = price.substring(0,beginIndex);
                DecimalFormat format=new DecimalFormat("##0.00");
                resultPrice = unit + format.format(priceValue);
            }
            Log.d("UpgradeItemAdapter","UpgradeItemAdapter_liuyz priceValue="+priceValue+", unit="+unit+",resultPrice="+resultPrice);
        }catch (Exception e){
            // Also reached when there is no digit at all, because substring is then called with -1
            // and throws.
            e.printStackTrace();
            resultPrice= "$2.08";
        }

        return resultPrice;
    }


    @Override
    public int getItemCount() {
        // Zero rows for a null list ensures onBindViewHolder never reads a null list.
        return products == null ? 0 : products.size();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag written at the row's last bind, and the cast needs that
        // tag to be present.
        int position = (Integer) v.getTag();
        Log.d("UpgradeItemAdapter","UpgradeItemAdapterliuyz onClick position="+position);
        if(clickListener != null && clickListener != null){
            clickListener.onItemClick(v,position);
        }

    }

    /**
     * Replaces the reference only; the caller must refresh the adapter for the change to show.
     */
    public void setData(List<UpgradeProductInfo> products){
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UpgradeProductInfo item = products.get(position);
        Log.d("UpgradeItemAdapter","UpgradeItemAdapter_liuyz onBindViewHolder productInfo.getProductId()="+item.getProductId());
        // The only visual sign of selection in this adapter, reapplied on every bind so recycled
        // rows stay correct.
        holder.container.setSelected(item.isSelect());
        if("month".equals(item.getProductId())){
            holder.title.setText(context.getString(R.string.vip_one_month) + item.getPrice());
            // GONE removes the description's space for "month" rows, whose price is appended to
            // the title.
            holder.desc.setVisibility(View.GONE);
        }else if("year_low".equals(item.getProductId())){
            holder.title.setText(context.getString(R.string.first_vip_for_new_users));
            holder.desc.setText(context.getString(R.string.first_vip_new_users_content));
            // Made visible again because the holder may have been hidden earlier while showing a
            // "month" row.
            holder.desc.setVisibility(View.VISIBLE);
        }
        // Lets onClick recover which row was tapped.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View itemView = inflater.inflate(R.layout.item_upgrade_product_m5, parent, false);
        // The adapter is one shared listener for every row.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the row's views once per inflation so that binding does not search the layout
     * again.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title,desc;
        public ConstraintLayout container;
        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_product_item);
            title = itemView.findViewById(R.id.tv_product_item);
            desc = itemView.findViewById(R.id.tv_product_desc);

        }
    }


    /**
     * Receives the tapped row view and the position stored in its tag.
     */
    public interface UpgradeItemClickListener{
        void onItemClick(View view, int position);
    }



}
