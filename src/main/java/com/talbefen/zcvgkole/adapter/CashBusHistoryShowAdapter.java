/*
 * Adapter that always reports ten rows of the history item layout and binds no data to them. Each
 * row's button reports its current adapter position to OnHistoryClickListener. No constructor
 * assigns context or listener, so the caller must set context before rows are created and listener
 * before any button is tapped.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.R;

/**
 * 历史记录adapter
 */
public class CashBusHistoryShowAdapter extends RecyclerView.Adapter<CashBusHistoryShowAdapter.HistoryViewHolder> {
    public View inflatedView;
    public Context context;
    public OnHistoryClickListener listener;

    public interface OnHistoryClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.cashbushistory_show_item, parent, false);
        return new HistoryViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView actionBtn;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView titleText = itemView.findViewById(R.id.item_title);
            actionBtn = itemView.findViewById(R.id.item_btn);
            // getAdapterPosition is read at tap time rather than at creation, so a recycled holder
            // reports the row it currently shows.
            actionBtn.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
