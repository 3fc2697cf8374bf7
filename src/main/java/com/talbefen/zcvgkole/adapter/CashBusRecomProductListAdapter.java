/*
 * Shows a list of recommended loan products from a CashBusProductEntity in a RecyclerView.
 * setProductEntity replaces the backing entity, and appendData adds more DataBean items to the end
 * of its data list; both then rebind every row. Each row shows the name, limit and rate, an
 * optional due date and expiry date, a state button styled by applyState, labels separated by
 * pipes, and a logo loaded through Glide. Tapping the button passes that row's DataBean to the
 * OnProductClickListener given at construction. getItemCount returns zero until an entity with a
 * non-null data list has been set.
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
 * 类的功能描述：推荐列表的适配器
 */
public class CashBusRecomProductListAdapter extends RecyclerView.Adapter<CashBusRecomProductListAdapter.ProductViewHolder> {
    /**
     * Callback for the row button. It receives the DataBean at the holder's current adapter
     * position, not the position from when the row was bound.
     */
    public interface OnProductClickListener {
        void onProductSelected(CashBusProductEntity.DataBean product);
    }
    /**
     * Holds the most recently inflated row view and is overwritten on each onCreateViewHolder
     * call.
     */
    public View rootView;

    public Context context;

    /**
     * Backing data, null until setProductEntity is called. Every read in this adapter goes through
     * its data list.
     */
    public CashBusProductEntity productEntity = null;

    public OnProductClickListener listener;

    public CashBusRecomProductListAdapter(Context context, OnProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    //添加推荐列表数据
    public void appendData(CashBusProductEntity entity) {
        // Items are added only once an entity with a non-null data list exists; before that the
        // incoming entity is ignored. New items go at the end: 10 existing plus 5 new fill
        // positions 10 to 14, then the whole list rebinds.
        if (productEntity != null) {
            if (productEntity.data != null) {
                productEntity.data.addAll(productEntity.data.size(), entity.data);
                notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        // Reads productEntity.data without null checks. This relies on getItemCount returning a
        // positive count only when the entity and its list are non-null.
        holder.titleView.setText(productEntity.data.get(position).productName);
        holder.limitView.setText(productEntity.data.get(position).loanLimit);
        holder.rateView.setText(productEntity.data.get(position).dayRate);
        // Both branches set visibility because holders are recycled. A row that hid the tag must
        // show it again when bound to a product that has a due date.
        if (productEntity.data.get(position).dueDate == null || productEntity.data.get(position).dueDate.isEmpty()) {
            //日费率到期时间问题，为空的时候不显示
            holder.expireDateTagView.setVisibility(View.GONE);
        } else {
            holder.expireDateTagView.setText(productEntity.data.get(position).dueDate);
            holder.expireDateTagView.setVisibility(View.VISIBLE);
        }
        if (productEntity.data.get(position).expireDate != null && !productEntity.data.get(position).expireDate.isEmpty()) {
            //有效期  为空的时候不显示，不为空显示
            holder.expireDateView.setVisibility(View.VISIBLE);
            holder.expireDateView.setText(productEntity.data.get(position).expireDate);
        } else {
            holder.expireDateView.setVisibility(View.GONE);
        }

        // The state text is trimmed before its length is measured, so leading or trailing spaces
        // never push it past the size threshold.
        String stateText = productEntity.data.get(position).stateText.trim();
        //改变按钮文字内容时字体大小问题
        float textSize = stateText.length() > 7 ? context.getResources().getDimension(R.dimen.sp_12) : context.getResources().getDimension(R.dimen.sp_14);
        // Text longer than seven characters uses sp_12, otherwise sp_14; for example an
        // eight-character label gets sp_12. getDimension already returns pixels, so the unit is
        // COMPLEX_UNIT_PX to avoid scaling twice.
        holder.buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.buyButton.setText(stateText);

        //根据接口返回判断设置立即按钮背景色
        if (productEntity.data.get(position).applyState.equals("1")) {
            // Only applyState "1" gets the f27502 background. Any other value, including an empty
            // string, gets the 979797 one.
            holder.buyButton.setBackgroundResource(R.drawable.cashbusbg_f27502_50);
        } else {
            holder.buyButton.setBackgroundResource(R.drawable.cashbusbg_979797_50);
        }

        //标签之间的逗号替换为竖线分隔
        String floatNameAndNum = productEntity.data.get(position).productLabel.replaceAll(",", " | ");
        // Every comma in productLabel becomes " | ", so "a,b" shows as "a | b". A comma has no
        // special meaning in the regex used by replaceAll, so it matches literally.
        holder.labelView.setText(floatNameAndNum);
        //设置图片
        Glide.with(context).load(context.getString(R.string.file_lender_host) + productEntity.data.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2.0F))))
                .into(holder.imageView);
    }

    //创建视图
    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.cashbushot_product_item, parent, false);
        return new ProductViewHolder(rootView);
    }

    /**
     * Rebinds every row without changing the data. Does nothing while no entity or data list is
     * set.
     */
    public void refresh() {
        if (productEntity != null) {
            if (productEntity.data != null) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Non-static inner class so the click handler can reach the adapter's listener and
     * productEntity.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView rateView;
        public TextView limitView;
        public TextView buyButton;
        public ImageView imageView;
        public TextView labelView;
        public TextView expireDateTagView;
        public TextView expireDateView;
        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            buyButton = itemView.findViewById(R.id.item_btn);
            rateView = itemView.findViewById(R.id.day_rate);
            limitView = itemView.findViewById(R.id.loan_limit);
            imageView = itemView.findViewById(R.id.app_item_img);
            labelView = itemView.findViewById(R.id.app_item_label);
            expireDateView = itemView.findViewById(R.id.expire_date);

            expireDateTagView = itemView.findViewById(R.id.expire_date_tag);


            // The handler is set once per holder and looks up the item at click time through
            // getAdapterPosition. A recycled holder therefore reports whichever product it
            // currently shows.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductSelected(productEntity.getData().get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * The adapter keeps the caller's entity object, so later changes to its list, from the caller
     * or from appendData, are seen by both. Every row is then rebound.
     */
    public void setProductEntity(CashBusProductEntity productEntity) {
        this.productEntity = new CashBusProductEntity();
        this.productEntity = productEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero when either the entity or its data list is null.
        if (productEntity != null) {
            if (productEntity.data != null) {
                return productEntity.data.size();
            }
        }
        return 0;
    }
}
