/*
 * Adapter for the home screen product list, driven by the data list of a CashBusProductEntity.
 * setProductData replaces the held entity, appendData extends its list only when a list is already
 * held, and both redraw every row. Each row shows name, limit, daily rate, term, an optional
 * expiry date, bar-separated labels and a Glide-loaded logo. The action button's text size depends
 * on the length of stateText and its background on applyState. Tapping the button passes that
 * product's DataBean to the OnProductClickListener.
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
 * 首页产品列表
 */
public class CashBusHomeProductListAdapter extends RecyclerView.Adapter<CashBusHomeProductListAdapter.ProductViewHolder> {
    public View inflatedView;
    /**
     * Null until setProductData is called; getItemCount treats a null entity or a null list as 0
     * rows.
     */
    public CashBusProductEntity productData = null;
    public Context context;
    public OnProductClickListener listener;

    public interface OnProductClickListener {
        void onProductClick(CashBusProductEntity.DataBean dataBean);
    }

    public CashBusHomeProductListAdapter(Context context, OnProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setProductData(CashBusProductEntity productData) {
        this.productData = new CashBusProductEntity();
        this.productData = productData;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no entity or list is held yet. Otherwise the incoming data list must be
     * non-null, because addAll is called on it.
     */
    public void appendData(CashBusProductEntity productData) {
        if (null != this.productData && null != this.productData.data) {
            this.productData.data.addAll(this.productData.data.size(), productData.data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.cashbushome_product_item, parent, false);
        return new ProductViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.titleText.setText(productData.data.get(position).productName);
        holder.loanLimitText.setText(productData.data.get(position).loanLimit);
        holder.dayRateText.setText(productData.data.get(position).dayRate);

        holder.borrowDayText.setText(productData.data.get(position).loanTerm);
        // The expiry date is shown only when it is non-null and non-empty. Otherwise the view is
        // hidden, so a recycled row does not keep an earlier product's date.
        if (null != productData.data.get(position).expireDate && !productData.data.get(position).expireDate.isEmpty()) {
            holder.expireDateText.setVisibility(View.VISIBLE);
            holder.expireDateText.setText(productData.data.get(position).expireDate);
        } else {
            holder.expireDateText.setVisibility(View.GONE);
        }

        // The text is trimmed before its length is measured. "Apply Now" has 9 characters, which
        // is more than 7, so it gets sp_12; "Apply" has 5, so it gets sp_14.
        String actionStr = productData.data.get(position).stateText.trim();
        float textSize = actionStr.length() > 7 ? context.getResources().getDimension(R.dimen.sp_12) :
                context.getResources().getDimension(R.dimen.sp_14);
        // getDimension already returns pixels, so the unit must be PX; the single-argument
        // setTextSize would treat the value as sp and scale it again.
        holder.actionBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.actionBtn.setText(actionStr);
        // applyState "1" gets the first background; any other value, including "0", gets the
        // second.
        if (productData.data.get(position).applyState.equals("1")) {
            holder.actionBtn.setBackgroundResource(R.drawable.cashbusbg_f27502_50);
        } else {
            holder.actionBtn.setBackgroundResource(R.drawable.cashbusbg_979797_50);
        }

        // replaceAll works on a regex, and "," matches each comma, so "Fast,Low rate" becomes
        // "Fast | Low rate".
        String productLabel = productData.data.get(position).productLabel.replaceAll(",", " | ");
        holder.labelText.setText(productLabel);

        // productLogo is joined onto the static host setting; corners are rounded by 2dp in pixels.
        Glide.with(context).load(context.getString(R.string.static_lender_host) + productData.data.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(holder.logoImg);
    }

    @Override
    public int getItemCount() {
        return null == productData || null == productData.data ? 0 : productData.data.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView actionBtn;
        public TextView loanLimitText;
        public TextView dayRateText;
        public TextView labelText;
        public TextView expireDateText;
        public TextView borrowDayText;
        public ImageView logoImg;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            actionBtn = itemView.findViewById(R.id.item_btn);
            dayRateText = itemView.findViewById(R.id.day_rate);
            loanLimitText = itemView.findViewById(R.id.loan_limit);
            labelText = itemView.findViewById(R.id.app_item_label);
            logoImg = itemView.findViewById(R.id.app_item_img);
            expireDateText = itemView.findViewById(R.id.expire_date);
            borrowDayText = itemView.findViewById(R.id.borrow_day);
            // The click listener is attached once per holder. The product is looked up at tap time
            // through getAdapterPosition, so a recycled holder sends the product it currently
            // shows.
            actionBtn.setOnClickListener(view -> listener.onProductClick(productData.getData().get(getAdapterPosition())));
        }
    }
}
