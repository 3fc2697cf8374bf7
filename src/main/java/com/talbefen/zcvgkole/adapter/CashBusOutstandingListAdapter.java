/*
 * Binds one row per loan from a CashBusPendingAndRepayEntity whose data list is held by reference
 * and grown in place by appendData. Each row loads the product logo with rounded corners and shows
 * the title, state, remaining amount and due date. Tapping the row reports loanSn and productId to
 * onRepayAction. Tapping the button passes productId, loanSn and the remaining amount to
 * onRepayClick.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusoutstandingItemBinding;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;

import unnamed.DateUtils;
import unnamed.DensityUtils;

/**
 * Outstanding loans: the row opens the loan, "Repay" starts the repay check with the amount due.
 */
public class CashBusOutstandingListAdapter extends RecyclerView.Adapter<CashBusOutstandingListAdapter.ItemViewHolder> {
    /**
     * The data list inside is the one rendered. appendData adds to it in place, so the object the
     * caller first passed to setData grows as well.
     */
    public CashBusPendingAndRepayEntity entity = null;
    public Context context;
    public OnOutstandingClickListener listener;

    public interface OnOutstandingClickListener {
        void onRepayClick(String productId, String loanSn, String totalamount);

        void onRepayAction(String loanSn, String productId);
    }

    public CashBusOutstandingListAdapter(Context context, OnOutstandingClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the whole list; null empties it.
     */
    public void setData(CashBusPendingAndRepayEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    /**
     * Adds a later page at the end; ignored until a list is set.
     */
    public void appendData(CashBusPendingAndRepayEntity entity) {
        // All four checks are needed: without a current list there is nothing to append to, and a
        // page with null data adds nothing.
        if (this.entity != null && this.entity.data != null && entity != null && entity.data != null) {
            this.entity.data.addAll(entity.data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cashbusoutstanding_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CashBusPendingAndRepayEntity.DataBean bean = entity.data.get(position);
        CashbusoutstandingItemBinding b = holder.binding;
        // The URL is the static_lender_host string followed directly by productLogo. For example,
        // host "H" and path "/p.png" give "H/p.png", so the path itself must carry any separator.
        Glide.with(context).load(context.getString(R.string.static_lender_host) + bean.productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(b.logoImg);
        b.titleText.setText(bean.productName);
        b.loanStateText.setText(bean.loanStateStr);
        // 1300 (overdue) shows the state in red.
        b.loanStateText.setTextColor(context.getResources().getColor(bean.loanState == 1300 ? R.color.F14D6F : R.color.C858586));
        b.moneyText.setText(bean.remainRepaymentAmount);
        b.dateNameText.setText(R.string.due_date_two);
        // formatDate and its mode argument 11 come from DateUtils; the paid and pending lists make
        // the same call.
        b.dateText.setText(DateUtils.formatDate(bean.dueDate, 11));
        b.itemLayout.setOnClickListener(v -> listener.onRepayAction(bean.loanSn, bean.productId));
        // The amount passed on is the same remainRepaymentAmount that moneyText shows.
        b.actionBtn.setOnClickListener(v -> listener.onRepayClick(bean.productId, bean.loanSn, bean.remainRepaymentAmount));
    }

    @Override
    public int getItemCount() {
        return null == entity || null == entity.data ? 0 : entity.data.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CashbusoutstandingItemBinding binding;

        public ItemViewHolder(@NonNull CashbusoutstandingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
