/*
 * Binds loans in review with the same logo, title and state layout as the other loan lists,
 * showing the loan amount and an estimated due date and colouring state 1002 differently. One
 * RepayClickListener takes both kinds of tap. The row calls clickRepay with loanSn and productId.
 * The action button calls clickPage with productId alone; it is hidden when stateText is empty and
 * inactive when reapplyState is "2". Later pages join the held list through addData.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbuspendingItemBinding;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;

import unnamed.DateUtils;
import unnamed.DensityUtils;

/**
 * Loans still in review (1000, 1002, 1100): the row opens the loan, the button (stateText)
 * continues the application unless reapplyState is "2" (grey, no action).
 */
public class CashBusPendingListAdapter extends RecyclerView.Adapter<CashBusPendingListAdapter.ItemViewHolder> {
    public CashBusPendingAndRepayEntity entity = null;
    public Context context;
    /**
     * Both click paths call this without a null check, so it must be set before rows can be
     * tapped.
     */
    public RepayClickListener listener;

    public interface RepayClickListener {
        void clickRepay(String loanSn, String productId);

        void clickPage(String productId);
    }

    public CashBusPendingListAdapter(Context context, RepayClickListener listener) {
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
    public void addData(CashBusPendingAndRepayEntity entity) {
        // All four checks are needed: without a current list there is nothing to extend, and a
        // page with null data adds nothing. The list grows in place.
        if (this.entity != null && this.entity.data != null && entity != null && entity.data != null) {
            this.entity.data.addAll(entity.data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cashbuspending_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CashBusPendingAndRepayEntity.DataBean bean = entity.data.get(position);
        CashbuspendingItemBinding b = holder.binding;
        Glide.with(context).load(context.getString(R.string.static_lender_host) + bean.productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(b.logoImg);
        b.titleText.setText(bean.productName);
        b.loanStateText.setText(bean.loanStateStr);
        // 1002 (refused) shows the state in red.
        b.loanStateText.setTextColor(context.getResources().getColor(bean.loanState == 1002 ? R.color.F14D6F : R.color.C858586));
        b.moneyText.setText(bean.loanAmount);
        b.dateNameText.setText(R.string.estimated_due_date);
        // Uses dueDate, as the outstanding list does, but under the estimated due date label.
        b.dateText.setText(DateUtils.formatDate(bean.dueDate, 11));
        b.itemLayout.setOnClickListener(v -> listener.clickRepay(bean.loanSn, bean.productId));
        // GONE when stateText is null or empty, the same rule as in the paid list.
        b.actionBtn.setVisibility(bean.stateText == null || bean.stateText.isEmpty() ? View.GONE : View.VISIBLE);
        b.actionBtn.setText(bean.stateText);
        boolean grey = "2".equals(bean.reapplyState);
        b.actionBtn.setTextColor(context.getResources().getColor(grey ? R.color.C858586 : R.color.main));
        b.actionBtn.setBackground(context.getDrawable(grey ? R.drawable.cashbusbg_c858586_edge_50 : R.drawable.cashbusbg_f27502_edge_50));
        // Passing null on grey rows clears a listener left on a reused holder. Active rows pass
        // only productId to clickPage.
        b.actionBtn.setOnClickListener(grey ? null : v -> listener.clickPage(bean.productId));
    }

    @Override
    public int getItemCount() {
        return null == entity || null == entity.data ? 0 : entity.data.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CashbuspendingItemBinding binding;

        public ItemViewHolder(@NonNull CashbuspendingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
