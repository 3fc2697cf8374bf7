/*
 * Adapter for the hot product list, built the same way as the home list: it holds a
 * CashBusProductEntity and draws one row per element of its data list. setProductData replaces the
 * entity, appendData adds to its list only when a list is held, and refresh redraws the rows for
 * changes made to the shared list in place. Binding fills in name, limit, daily rate, term, an
 * optional expiry date, bar-separated labels and a rounded logo. It also sizes and colours the
 * action button, and a tap on that button sends the row's DataBean to OnHotProductClickListener.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;

import unnamed.DensityUtils;

/**
 * 热门产品列表
 */
public class CashBusHotProductListAdapter extends RecyclerView.Adapter<CashBusHotProductListAdapter.HotProductViewHolder> {
    public View inflatedView;
    /**
     * Remains null until setProductData, which is why getItemCount and refresh both check it
     * before use.
     */
    public CashBusProductEntity productData = null;
    public Context context;
    public OnHotProductClickListener listener;

    public interface OnHotProductClickListener {
        void onHotProductClick(CashBusProductEntity.DataBean dataBean);
    }

    public CashBusHotProductListAdapter(Context context, OnHotProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setProductData(CashBusProductEntity productData) {
        this.productData = new CashBusProductEntity();
        this.productData = productData;
        notifyDataSetChanged();
    }

    /**
     * Ignored when nothing is held yet. When a list is held, the argument's data must be non-null
     * for addAll to succeed, and the new items land after the existing ones.
     */
    public void appendData(CashBusProductEntity productData) {
        if (null != this.productData && null != this.productData.data) {
            this.productData.data.addAll(this.productData.data.size(), productData.data);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws only when a list is held, for example after the caller has edited the shared
     * entity's list directly. With no data it does nothing.
     */
    public void refresh() {
        if (null != productData && null != productData.data) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HotProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.cashbushot_product_item, parent, false);
        return new HotProductViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull HotProductViewHolder holder, int position) {
        holder.titleText.setText(productData.data.get(position).productName);
        holder.loanLimitText.setText(productData.data.get(position).loanLimit);
        holder.dayRateText.setText(productData.data.get(position).dayRate);

        // A null or empty expireDate hides the view. Setting visibility in both cases stops a
        // recycled row from showing a stale date.
        if (null != productData.data.get(position).expireDate && !productData.data.get(position).expireDate.isEmpty()) {
            holder.expireDateText.setVisibility(View.VISIBLE);
            holder.expireDateText.setText(productData.data.get(position).expireDate);
        } else {
            holder.expireDateText.setVisibility(View.GONE);
        }

        // Trimming comes first, so surrounding spaces do not count. A trimmed label of 8 or more
        // characters uses sp_12, and 7 or fewer uses sp_14.
        String actionStr = productData.data.get(position).stateText.trim();
        float textSize = actionStr.length() > 7 ? context.getResources().getDimension(R.dimen.sp_12) :
                context.getResources().getDimension(R.dimen.sp_14);
        // The dimension is already in pixels, so PX stops Android from scaling it a second time.
        holder.actionBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.actionBtn.setText(actionStr);
        holder.borrowDayText.setText(productData.data.get(position).loanTerm);
        // Only applyState "1" gets the first background; every other value gets the second.
        if (productData.data.get(position).applyState.equals("1")) {
            holder.actionBtn.setBackgroundResource(R.drawable.cashbusbg_f27502_50);
        } else {
            holder.actionBtn.setBackgroundResource(R.drawable.cashbusbg_979797_50);
        }

        // Each comma becomes " | ", so "A,B,C" is shown as "A | B | C".
        String productLabel = productData.data.get(position).productLabel.replaceAll(",", " | ");
        holder.labelText.setText(productLabel);

        // The logo path is appended to the static host setting and drawn with 2dp rounded corners.
        Glide.with(context).load(context.getString(R.string.static_lender_host) + productData.data.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(holder.logoImg);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no entity or list is held, so the list shows no rows before
        // setProductData.
        return null == productData || null == productData.data ? 0 : productData.data.size();
    }

    public class HotProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView actionBtn;
        public TextView loanLimitText;
        public TextView dayRateText;
        public TextView labelText;
        public TextView expireDateText;
        public TextView borrowDayText;
        public ImageView logoImg;

        public HotProductViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            actionBtn = itemView.findViewById(R.id.item_btn);
            dayRateText = itemView.findViewById(R.id.day_rate);
            loanLimitText = itemView.findViewById(R.id.loan_limit);
            logoImg = itemView.findViewById(R.id.app_item_img);
            labelText = itemView.findViewById(R.id.app_item_label);
            expireDateText = itemView.findViewById(R.id.expire_date);
            borrowDayText = itemView.findViewById(R.id.borrow_day);
            // The product is fetched at tap time through getAdapterPosition, so after recycling or
            // appended data the tap still matches the product the row shows.
            actionBtn.setOnClickListener(view -> listener.onHotProductClick(productData.getData().get(getAdapterPosition())));
        }
    }
}
