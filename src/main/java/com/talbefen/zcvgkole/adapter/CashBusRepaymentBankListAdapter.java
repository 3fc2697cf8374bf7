/*
 * Shows the user's repayment bank cards and keeps one of them marked as chosen. The list passed to
 * the constructor is the backing list, and each CardListBean's checked flag holds the selection,
 * with 1 meaning chosen. Clicking the checkbox or the whole row reports the card to
 * OnBankSelectListener, clears checked on every card, sets it on the clicked one and rebinds, so
 * only that row shows ticked. The listener is not a constructor argument; callers assign it
 * through its public field.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusRepaymentBankInfoEntity;

import java.util.List;

/**
 * 类的功能描述：查询还款银行卡的列表
 */
public class CashBusRepaymentBankListAdapter extends RecyclerView.Adapter<CashBusRepaymentBankListAdapter.BankViewHolder> {

    public View rootView;
    /**
     * Backing list, used as given. Clicks change its checked flags in place.
     */
    public List<CashBusRepaymentBankInfoEntity.DataBean.CardListBean> cardList;
    public Context context;
    /**
     * Not set by the constructor; assigned directly through this public field.
     */
    public OnBankSelectListener listener;
    public interface OnBankSelectListener {
        void onCardSelected(CashBusRepaymentBankInfoEntity.DataBean.CardListBean card);
    }

    public CashBusRepaymentBankListAdapter(Context context, List<CashBusRepaymentBankInfoEntity.DataBean.CardListBean> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, final int position) {
        //设置图片
        Glide.with(context).load(cardList.get(position).getBankLogo()).into(holder.bankLogoView);
        holder.bankNameView.setText(cardList.get(position).getBankName());
        holder.bankNumberView.setText(cardList.get(position).getBankAccount());

        // A checked value of 1 ticks the box; any other value unticks it. Both branches are needed
        // because a recycled checkbox keeps its previous state.
        if(cardList.get(position).getChecked() == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new handler is attached on every bind, replacing the old one and capturing this bind's
        // position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the flags change, so it still sees the previous
                // card marked. Example: three cards with card 0 checked; tapping card 2 sets all
                // flags to 0, sets card 2 to 1, and the rebind ticks only the third row.
                listener.onCardSelected(cardList.get(position));
                for(CashBusRepaymentBankInfoEntity.DataBean.CardListBean card : cardList) {
                    card.setChecked(0);
                }

                cardList.get(position).setChecked(1);

                notifyDataSetChanged();
            }
        });

        // The row click does the same as the checkbox click, so tapping anywhere in the row
        // selects the card.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardSelected(cardList.get(position));
                for(CashBusRepaymentBankInfoEntity.DataBean.CardListBean card : cardList) {
                    card.setChecked(0);
                }

                cardList.get(position).setChecked(1);

                notifyDataSetChanged();
            }
        });
    }

    //创建视图
    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view and the parent's layout params
        // apply.
        rootView = LayoutInflater.from(context).inflate(R.layout.cashbusitem_my_bankcard, parent, false);
        return new BankViewHolder(rootView);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankLogoView;
        public TextView bankNameView;
        public TextView bankNumberView;
        public CheckBox checkBox;
        public LinearLayout itemLayout;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            bankLogoView = itemView.findViewById(R.id.id_bank_img);
            bankNameView = itemView.findViewById(R.id.item_my_bankcard_bankname);
            bankNumberView = itemView.findViewById(R.id.item_my_bankcard_number);
            checkBox = itemView.findViewById(R.id.id_check);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }

    @Override
    public int getItemCount() {
        // Uses cardList.size() directly, so the constructor's list must be non-null.
        return cardList.size();
    }
}
