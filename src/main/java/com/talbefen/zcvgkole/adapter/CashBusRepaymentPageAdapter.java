/*
 * Drives the repayment method picker, which runs in one of two modes held in paymentType.
 * showCardMode switches to "card", where getItemCount returns zero. showUssdList switches to
 * "ussd" and shows the given USSD options: each row binds a logo, a bank name and a type
 * description, and rows with checked 1 are ticked. Tapping a row reports its position, "ussd", the
 * description and the type to OnPaymentSelectListener, moves the checked flag to that row and
 * rebinds. checkItem and uncheckItem let callers change a flag by position.
 */
package com.talbefen.zcvgkole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusRepaymentMethodEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：切换确认还款时的还款方式
 */
public class CashBusRepaymentPageAdapter extends RecyclerView.Adapter<CashBusRepaymentPageAdapter.PaymentViewHolder>{

    /**
     * Receives the row position, the mode string, a description and a type. In card mode the last
     * two are empty strings.
     */
    public interface OnPaymentSelectListener {
        void onPaymentSelected(int position, String paymentMethod, String payment, String type);
    }
    public Context context;

    public View rootView;
    /**
     * Starts empty, so until a show method runs, neither branch in onBindViewHolder matches and
     * getItemCount returns 0.
     */
    public String paymentType = "";
    /**
     * Holds the caller's list from showUssdList. Checked flags are changed in place.
     */
    public List<CashBusRepaymentMethodEntity.DataBean.RepaymentMethodArrayBean.UssdListBean> ussdList;

    public OnPaymentSelectListener listener;

    public CashBusRepaymentPageAdapter(Context context, OnPaymentSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, final int position) {
        // In card mode, binding only wires a click that reports the position with "card" and empty
        // strings for description and type.
        if(paymentType.equals("card")) {
            //card为选择银行卡模式
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPaymentSelected(position, "card", "", "");
                }
            });
        }
        if(paymentType.equals("ussd")) {
            //ussd为选择ussd模式
            //设置图片
            Glide.with(context).load(ussdList.get(position).getImg()).into(holder.logoView);
            holder.bankView.setText(ussdList.get(position).getBank());
            holder.descView.setText(ussdList.get(position).getTypeDesc());
            // Binding a checked row also calls the listener, so the current selection is reported
            // on every bind, not only on taps. After a tap on row 2, both the click and the rebind
            // of row 2 report it.
            if(ussdList.get(position).getChecked() == 1) {
                holder.checkBox.setChecked(true);
                listener.onPaymentSelected(position, "ussd", ussdList.get(position).getTypeDesc(), ussdList.get(position).getType());
            } else {
                holder.checkBox.setChecked(false);
            }

            // A new handler is attached each bind and captures this bind's position.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPaymentSelected(position, "ussd", ussdList.get(position).getTypeDesc(), ussdList.get(position).getType());
                    // Every flag is cleared before the tapped one is set, so a tap leaves exactly
                    // one checked row.
                    for(CashBusRepaymentMethodEntity.DataBean.RepaymentMethodArrayBean.UssdListBean ussd : ussdList) {
                        ussd.setChecked(0);
                    }

                    ussdList.get(position).setChecked(1);

                    notifyDataSetChanged();
                }
            });
        }
    }

    //创建视图
    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.cashbusitem_repayment_page, parent, false);
        return new PaymentViewHolder(rootView);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView descView;
        public TextView bankView;
        public CheckBox checkBox;
        public RelativeLayout itemLayout;
        public PaymentViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.id_bank_img);
            descView = itemView.findViewById(R.id.item_my_bankcard_bankname);
            bankView = itemView.findViewById(R.id.item_my_bankcard_number);
            checkBox = itemView.findViewById(R.id.id_check);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Clears the flag at position and rebinds. Skipped when the list is null or empty; otherwise
     * position goes straight to get.
     */
    public void uncheckItem(int position) {
        if(ussdList != null) {
            if(ussdList.size() > 0) {
                ussdList.get(position).setChecked(0);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the flag without clearing the others, so two rows can end up ticked unless the caller
     * unchecks first.
     */
    public void checkItem(int position) {
        if(ussdList != null) {
            if(ussdList.size() > 0) {
                ussdList.get(position).setChecked(1);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 切换到银行卡选择模式
     */
    public void showCardMode() {
        // Changes the mode without calling notifyDataSetChanged. From then on, getItemCount
        // returns 0.
        paymentType = "card";
    }

    /**
     * 显示ussd的列表
     */
    public void showUssdList(List<CashBusRepaymentMethodEntity.DataBean.RepaymentMethodArrayBean.UssdListBean> list) {
        // Switches to ussd mode and keeps the caller's list itself. A null list gives a count of
        // 0.
        paymentType = "ussd";
        ussdList = new ArrayList<>();
        ussdList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Rows exist only in ussd mode, and then only as many as the USSD list holds.
        if(paymentType.equals("ussd")) {
            return ussdList == null ? 0 : ussdList.size();
        }
        return 0;
    }


}
