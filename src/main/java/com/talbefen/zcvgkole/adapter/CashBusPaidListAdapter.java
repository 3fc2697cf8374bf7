/*
 * Binds finished loans the same way as the outstanding list, but shows the loan amount and chooses
 * the date by state. State 1400 shows dueDate under the closed label, and any other state shows
 * settleDate under the cleared label. Row taps go to repayListener.clickRepay. The action button
 * appears only when stateText is non-empty and goes to detailListener.clickDetails unless
 * reapplyState is "2".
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
import com.talbefen.zcvgkole.databinding.CashbuspaidItemBinding;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;

import unnamed.DateUtils;
import unnamed.DensityUtils;

/**
 * Finished loans (cleared 1500, closed 1400): the row opens the loan, the button (stateText)
 * applies again unless reapplyState is "2" (grey, no action).
 */
public class CashBusPaidListAdapter extends RecyclerView.Adapter<CashBusPaidListAdapter.ItemViewHolder> {
    public CashBusPendingAndRepayEntity entity = null;
    public Context context;
    /**
     * Receives row taps, with loanSn first and productId second.
     */
    public RepayClickListener repayListener;
    /**
     * Receives action-button taps, with productId first and loanSn second, for rows whose
     * reapplyState is not "2".
     */
    public DetailClickListener detailListener;

    public interface RepayClickListener {
        void clickRepay(String loanSn, String productId);
    }

    public interface DetailClickListener {
        void clickDetails(String productId, String loanSn);
    }

    public CashBusPaidListAdapter(Context context, RepayClickListener repayListener, DetailClickListener detailListener) {
        this.context = context;
        this.repayListener = repayListener;
        this.detailListener = detailListener;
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
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cashbuspaid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CashBusPendingAndRepayEntity.DataBean bean = entity.data.get(position);
        CashbuspaidItemBinding b = holder.binding;
        Glide.with(context).load(context.getString(R.string.static_lender_host) + bean.productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(b.logoImg);
        b.titleText.setText(bean.productName);
        b.loanStateText.setText(bean.loanStateStr);
        b.moneyText.setText(bean.loanAmount);
        // Every state other than 1400 takes the cleared branch; for example, 1500 shows settleDate
        // under cleared_date_two.
        if (bean.loanState == 1400) {
            b.dateNameText.setText(R.string.closed_date_two);
            b.dateText.setText(DateUtils.formatDate(bean.dueDate, 11));
        } else {
            b.dateNameText.setText(R.string.cleared_date_two);
            b.dateText.setText(DateUtils.formatDate(bean.settleDate, 11));
        }
        b.itemLayout.setOnClickListener(v -> repayListener.clickRepay(bean.loanSn, bean.productId));
        // Null or empty stateText hides the button with GONE, freeing its space; the styling lines
        // below still run on the hidden view.
        b.actionBtn.setVisibility(bean.stateText == null || bean.stateText.isEmpty() ? View.GONE : View.VISIBLE);
        b.actionBtn.setText(bean.stateText);
        // Only the exact string "2" greys the button; null or any other value keeps it active.
        boolean grey = "2".equals(bean.reapplyState);
        b.actionBtn.setTextColor(context.getResources().getColor(grey ? R.color.C858586 : R.color.main));
        b.actionBtn.setBackground(context.getDrawable(grey ? R.drawable.cashbusbg_c858586_edge_50 : R.drawable.cashbusbg_f27502_edge_50));
        // Passing null on grey rows also drops a listener left on a reused holder, so a grey
        // button never reports a tap.
        b.actionBtn.setOnClickListener(grey ? null : v -> detailListener.clickDetails(bean.productId, bean.loanSn));
    }

    @Override
    public int getItemCount() {
        return null == entity || null == entity.data ? 0 : entity.data.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CashbuspaidItemBinding binding;

        public ItemViewHolder(@NonNull CashbuspaidItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
