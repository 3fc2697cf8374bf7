/*
 * RecyclerView adapter that draws one loan row per element of a CashBusPendingAndRepayEntity data
 * list. setPendingEntity swaps in a whole entity and appendData adds to its list; both redraw
 * every row. onBindViewHolder uses loanState to choose the amount shown, the date label and which
 * layouts are visible and coloured, and uses reapplyState to style the action button. Taps on a
 * row and on its reapply area go to the ActionListener with that row's fields. appendData must
 * come after a setPendingEntity call that supplied a non-null data list, because it reads
 * pendingEntity.data without a check.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;

import unnamed.DateUtils;
import unnamed.DensityUtils;

/**
 * app 列表
 */
public class CashBusAppListAdapter extends RecyclerView.Adapter<CashBusAppListAdapter.ItemViewHolder> {
    /**
     * Each onCreateViewHolder call replaces this, so it only ever holds the most recently inflated
     * row.
     */
    public View inflatedView;
    /**
     * Stays null until setPendingEntity is called; while it or its data list is null, getItemCount
     * reports 0 rows.
     */
    public CashBusPendingAndRepayEntity pendingEntity = null;
    public Context context;
    public ActionListener listener;

    /**
     * Each callback receives values read from the clicked row's data element.
     */
    public interface ActionListener {
        void onApplyClick(String productId, String loanSn);
        void onReapplyClick(String productId, String loanSn, String reapplayState, String remainAmt, String productSn);
    }

    public CashBusAppListAdapter(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The caller's entity is stored by reference, so later changes the caller makes to its list
     * show up the next time rows are bound.
     */
    public void setPendingEntity(CashBusPendingAndRepayEntity pendingEntity) {
        this.pendingEntity = new CashBusPendingAndRepayEntity();
        this.pendingEntity = pendingEntity;
        notifyDataSetChanged();
    }

    /**
     * The incoming entity's data list must be non-null, because addAll throws on a null
     * collection.
     */
    public void appendData(CashBusPendingAndRepayEntity pendingEntity) {
        // Using the current size as the index places the new items after the existing ones.
        this.pendingEntity.data.addAll(this.pendingEntity.data.size(), pendingEntity.data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.cashbusapp_item, parent, false);
        return new ItemViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // productLogo is joined onto the static host setting; corners are rounded by 2dp converted
        // to pixels.
        Glide.with(context).load(context.getString(R.string.static_lender_host) + pendingEntity.data.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(2f)))).into(holder.logoImg);

        // The server-supplied stateText becomes the action button label unchanged.
        String actionStr = pendingEntity.data.get(position).stateText;
        holder.actionBtn.setText(actionStr);
        // reapplyState "2" gives grey text and a grey-edged background. Every other value gives
        // the main colour. Both branches set both properties, so a recycled row never keeps the
        // previous row's style.
        if (pendingEntity.data.get(position).reapplyState.equals("2")) {
            holder.actionBtn.setTextColor(context.getResources().getColor(R.color.C858586)); //字体
            holder.actionBtn.setBackground(context.getDrawable(R.drawable.cashbusbg_c858586_edge_50));
        } else {
            holder.actionBtn.setTextColor(context.getResources().getColor(R.color.main)); //字体
            holder.actionBtn.setBackground(context.getDrawable(R.drawable.cashbusbg_f27502_edge_50));
        }
        // State 1200 shows the remaining repayment amount under "Payable:" with the naira sign.
        // Every other state shows the original loanAmount under "Loan Amt:".
        if (pendingEntity.data.get(position).getLoanState() == 1200) {
            holder.idProStatusText.setText("Payable:"+"\u20a6");
            holder.moneyText.setText(String.valueOf(pendingEntity.data.get(position).remainRepaymentAmount));
        } else {
            holder.idProStatusText.setText("Loan Amt:"+"\u20a6");
            holder.moneyText.setText(String.valueOf(pendingEntity.data.get(position).loanAmount));
        }
        int loanState = pendingEntity.data.get(position).loanState;
        // States 1002 and 1400 hide the amount and date rows and show loanTitle in their place.
        // The state text is red for 1002 and grey for 1400.
        if (loanState == 1002 || loanState == 1400) {
            holder.otherStateText.setVisibility(View.VISIBLE);
            holder.moneyLayout.setVisibility(View.GONE);
            holder.dateLayout.setVisibility(View.GONE);
            holder.otherStateText.setText(pendingEntity.data.get(position).loanTitle);
            if (loanState== 1002) {
                holder.loanStateText.setTextColor(context.getResources().getColor(R.color.F14D6F));
            }
            if (loanState== 1400) {
                holder.loanStateText.setTextColor(context.getResources().getColor(R.color.C858586));
            }
        } else {
            // Visibility is set both ways in each branch, because a recycled view may come from a
            // row in the other branch.
            holder.otherStateText.setVisibility(View.GONE);
            holder.moneyLayout.setVisibility(View.VISIBLE);
            holder.dateLayout.setVisibility(View.VISIBLE);
            // dueDate is the default date. For state 1500 the switch below replaces it with
            // settleDate.
            holder.dateText.setText(DateUtils.formatDate(pendingEntity.data.get(position).dueDate, 11));
            // 1000 and 1100 label the date as estimated due, 1200 and 1300 as due, and 1500 as
            // cleared. There is no default branch, so any other state keeps whatever label the
            // view already had.
            switch (loanState) {
                case 1000:
                case 1100:
                    holder.dateNameText.setText(R.string.estimated_due_date);
                    break;
                case 1200:
                case 1300:
                    holder.dateNameText.setText(R.string.due_date_two);
                    break;
                case 1400:
                    holder.dateNameText.setText(R.string.closed_date_two);
                    break;
                case 1500:
                    holder.dateNameText.setText(R.string.cleared_date_two);
                    holder.dateText.setText(DateUtils.formatDate(pendingEntity.data.get(position).settleDate, 11));
                    break;
            }
            // Within this branch only 1300 shows red state text; every other state shows grey.
            if (loanState == 1300) {
                holder.loanStateText.setTextColor(context.getResources().getColor(R.color.F14D6F));
            } else {
                holder.loanStateText.setTextColor(context.getResources().getColor(R.color.C858586));
            }
        }

        // The lambda captures the position at bind time. Both data setters call
        // notifyDataSetChanged, so rows are rebound and pick up fresh positions whenever the data
        // changes.
        holder.itemLayout.setOnClickListener(view -> {
            listener.onApplyClick(pendingEntity.data.get(position).productId, pendingEntity.data.get(position).loanSn);
        });

        // The reapply callback also carries reapplyState and the remaining amount, so the receiver
        // can decide how to handle the reapply without another lookup.
        holder.reapplyLayout.setOnClickListener(view -> {
            listener.onReapplyClick(pendingEntity.data.get(position).productId, pendingEntity.data.get(position).loanSn,
                    pendingEntity.data.get(position).reapplyState, pendingEntity.data.get(position).remainRepaymentAmount, pendingEntity.data.get(position).getProductSn());
        });

        // The title and state text are set for every state; the state text colour was already
        // chosen in the branches above.
        holder.titleText.setText(pendingEntity.data.get(position).productName);
        holder.loanStateText.setText(pendingEntity.data.get(position).loanStateStr);
    }

    @Override
    public int getItemCount() {
        return null == pendingEntity || null == pendingEntity.data ? 0 : pendingEntity.data.size();
    }

    /**
     * Looks up the child views once per inflated row, so binding only assigns values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImg;
        public TextView titleText;
        public TextView loanStateText;
        public TextView moneyText;
        public TextView dateText;
        public TextView actionBtn;
        public LinearLayout itemLayout;
        public TextView dateNameText;
        public TextView otherStateText;
        public TextView idProStatusText;
        public LinearLayout moneyLayout;
        public LinearLayout reapplyLayout;
        public LinearLayout dateLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            logoImg = itemView.findViewById(R.id.app_item_img);
            titleText = itemView.findViewById(R.id.item_title);
            loanStateText = itemView.findViewById(R.id.loan_state);
            moneyText = itemView.findViewById(R.id.money);
            dateText = itemView.findViewById(R.id.date);
            actionBtn = itemView.findViewById(R.id.item_btn);
            itemLayout = itemView.findViewById(R.id.itemView);
            dateNameText = itemView.findViewById(R.id.date_name);
            otherStateText = itemView.findViewById(R.id.other_state);
            moneyLayout = itemView.findViewById(R.id.money_layout);
            reapplyLayout = itemView.findViewById(R.id.reapply);
            dateLayout = itemView.findViewById(R.id.date_layout);
            idProStatusText = itemView.findViewById(R.id.id_pro_status_text);
        }
    }
}
