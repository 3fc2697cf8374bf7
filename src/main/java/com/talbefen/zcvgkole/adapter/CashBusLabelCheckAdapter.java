/*
 * Shows loan-state labels in rows of three fixed TextViews, with each inner list forming one row.
 * Slots beyond a row's size are hidden but keep their space. On bind, each label's value is
 * compared with the single checkedValue to choose checked or unchecked colour and background. A
 * tap sets checkedValue, rebinds every row so the old choice clears, and reports the label's
 * English name and value to the listener.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;

import java.util.List;

/**
 * Loan-state filter: rows of up to three labels, one label checked at a time ("All", value "",
 * at the start).
 */
public class CashBusLabelCheckAdapter extends RecyclerView.Adapter<CashBusLabelCheckAdapter.RowHolder> {
    public Context context;
    public OnLabelCheckListener listener;
    public List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> labels;
    /**
     * The empty string matches a label whose value is "", so that label shows as checked before
     * any tap.
     */
    public String checkedValue = "";

    public interface OnLabelCheckListener {
        void onLabelSelected(String labelText, String labelState);
    }

    public CashBusLabelCheckAdapter(Context context, OnLabelCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the rows; null leaves the list empty.
     */
    public void setLabels(List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.cashbuslabel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        List<CashBusAllApplicationEntity.DataBean.LoanStateBean> row = labels.get(position);
        // Each row binds exactly three slots, so a row with more than three labels shows only its
        // first three.
        for (int i = 0; i < holder.labelViews.length; i++) {
            TextView label = holder.labelViews[i];
            if (i >= row.size()) {
                // INVISIBLE rather than GONE keeps the slot's space. The click listener is cleared
                // because this holder may be reused from a fuller row.
                label.setVisibility(View.INVISIBLE);
                label.setOnClickListener(null);
            } else {
                CashBusAllApplicationEntity.DataBean.LoanStateBean bean = row.get(i);
                boolean checked = TextUtils.equals(bean.value, checkedValue);
                label.setVisibility(View.VISIBLE);
                label.setText(bean.en_name);
                label.setTextColor(context.getResources().getColor(checked ? R.color.main : R.color.C858586));
                label.setBackground(context.getDrawable(checked ? R.drawable.cashbusbg_f27502_edge_50
                        : R.drawable.cashbusbg_c858586_edge_50));
                label.setOnClickListener(v -> {
                    checkedValue = bean.value;
                    // A full refresh is needed because the previously checked label can sit in any
                    // row.
                    notifyDataSetChanged();
                    listener.onLabelSelected(bean.en_name, bean.value);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        public TextView[] labelViews;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            // Array order maps slot indexes 0–2 to label_1 through label_3, which the bind loop
            // relies on.
            labelViews = new TextView[]{itemView.findViewById(R.id.label_1),
                    itemView.findViewById(R.id.label_2), itemView.findViewById(R.id.label_3)};
        }
    }
}
