/*
 * Adapter that shows the loan term choices, in days, straight from the caller's LoanTermBean list.
 * Each row shows a lock overlay when enable is 0 and a highlighted style when checked is non-zero.
 * Tapping an enabled row reports its days to the OnTermSelectListener, sets checked to 0 on every
 * term, sets it to 1 on the tapped term, and redraws all rows, so exactly one term is checked
 * after a tap.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusLoanLimitEntity;

import java.util.List;

/**
 * 选择期限adapter
 */
public class CashBusChooseLoanTermAdapter extends RecyclerView.Adapter<CashBusChooseLoanTermAdapter.TermViewHolder> {
    public View inflatedView;
    public Context context;
    public OnTermSelectListener listener;
    /**
     * The list is shared with the caller and changed in place by taps. It must be non-null,
     * because getItemCount calls size on it.
     */
    public List<CashBusLoanLimitEntity.DataBean.LoanTermBean> loanTerms;

    public CashBusChooseLoanTermAdapter(Context context, List<CashBusLoanLimitEntity.DataBean.LoanTermBean> loanTerms) {
        this.context = context;
        this.loanTerms = loanTerms;
    }

    @NonNull
    @Override
    public TermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.cashbusitem_borrow_time,
                parent, false);
        return new TermViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull TermViewHolder holder, int position) {
        // Appending "" turns the int into a String; passing an int to setText would be treated as
        // a string resource id.
        holder.dayText.setText(loanTerms.get(position).getDays() + "");
        // Only enable == 0 shows the lock. Any other value hides both the overlay and the icon.
        if (loanTerms.get(position).getEnable() == 0) {
            holder.lockBg.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockBg.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        }
        // checked == 0 gives the plain background and dark text. Any non-zero value gives the
        // highlighted background with white text.
        if (loanTerms.get(position).getChecked() == 0) {
            holder.termLayout.setBackground(context.getDrawable(R.drawable.cashbusbg_qyellow_8));
            holder.dayText.setTextColor(context.getResources().getColor(R.color.C0D280F));
            holder.dayUnitText.setTextColor(context.getResources().getColor(R.color.C0D280F));
        } else {
            holder.termLayout.setBackground(context.getDrawable(R.drawable.cashbusbg_ff902b_to_ff7a00_8));
            holder.dayText.setTextColor(context.getResources().getColor(R.color.ColorWhite));
            holder.dayUnitText.setTextColor(context.getResources().getColor(R.color.ColorWhite));
        }

        // Handlers are attached only if setOnTermSelectListener was called before this row was bound; rows
        // bound earlier stay unclickable.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Only enable == 1 accepts a tap. A value such as 2 shows no lock, yet its taps
                // are ignored.
                if (loanTerms.get(position).getEnable() == 1) {
                    // The listener is told about the new term before the checked flags change and
                    // the rows are redrawn.
                    listener.onTermSelected(loanTerms.get(position).getDays());
                    // Clearing every flag first, then setting only the tapped one, removes any
                    // earlier selection. The full notifyDataSetChanged rebinds the previously
                    // checked row so it loses its highlight.
                    for (CashBusLoanLimitEntity.DataBean.LoanTermBean i : loanTerms) {
                        i.setChecked(0);
                    }
                    loanTerms.get(position).setChecked(1);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnTermSelectListener(OnTermSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTermSelectListener {
        void onTermSelected(int term);
    }

    @Override
    public int getItemCount() {
        return loanTerms.size();
    }

    public class TermViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout termLayout;
        public TextView dayText, dayUnitText;
        public View lockBg;
        public ImageView lockIcon;

        public TermViewHolder(@NonNull View itemView) {
            super(itemView);
            termLayout = itemView.findViewById(R.id.id_time_lay);
            dayText = itemView.findViewById(R.id.tv_day);
            dayUnitText = itemView.findViewById(R.id.tv_day_unit);
            lockBg = itemView.findViewById(R.id.view_bg_lock);
            lockIcon = itemView.findViewById(R.id.iv_lock);
        }
    }
}
