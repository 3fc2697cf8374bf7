/*
 * Lists verification steps, each with a title, a description and a status indicator chosen by its
 * authState. Every row after the first shows a divider. Once a listener has been set through
 * setListener, tapping a row passes its position and current authState to onItemClick, unless
 * BitmapUtils.isFastClick reports a rapid repeat. The list given to the constructor is used as-is,
 * and getItemCount reads its size.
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

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusVerifyItemInfo;

import java.util.List;

import unnamed.BitmapUtils;

/**
 * 类的功能描述：认证列表的Adapter
 */
public class CashBusVerifyListAdapter extends RecyclerView.Adapter<CashBusVerifyListAdapter.VerifyViewHolder>{

    public View rootView;
    public List<CashBusVerifyItemInfo.DataBean.AuthInfoBean> authList;
    public Context context;
    public OnVerifyItemClickListener listener;

    public interface OnVerifyItemClickListener {
        void onItemClick(int position, int step);
    }

    public CashBusVerifyListAdapter(Context context, List<CashBusVerifyItemInfo.DataBean.AuthInfoBean> list) {
        this.context = context;
        this.authList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull VerifyViewHolder holder, final int position) {
        holder.titleView.setText(authList.get(position).getTitle());
        holder.descView.setText(authList.get(position).getDescribe());
        // The first row hides its divider and the others show it. Both branches are needed for
        // recycled holders.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        int authState = authList.get(position).getAuthState();
        // Each state from 1 to 4 makes one indicator visible; any other value shows none of them.
        holder.lockIconView.setVisibility(View.GONE);
        // All indicators are reset before the switch so a recycled holder keeps nothing from its
        // previous row. A holder that showed the lock for state 1 and is rebound with state 3
        // shows only the ok icon.
        holder.arrowView.setVisibility(View.GONE);
        holder.okIconView.setVisibility(View.GONE);
        holder.arrowOkLayout.setVisibility(View.GONE);
        switch (authState) {
            case 1:
                holder.lockIconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.arrowView.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.okIconView.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.arrowOkLayout.setVisibility(View.VISIBLE);
                break;
        }
        // The listener is checked at bind time. Rows bound before setListener get no click handler
        // until they are rebound.
        if(listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isFastClick returns true the tap is dropped and the listener is not
                    // called.
                    if(BitmapUtils.isFastClick()) {
                        return;
                    }
                    // authState is read at click time, so an in-place change to the bean is
                    // reported even before a rebind. The position is the one captured at bind.
                    listener.onItemClick(position, authList.get(position).getAuthState());
                }
            });
        }
    }

    //创建视图
    @NonNull
    @Override
    public VerifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.cashbusverify_list_item, parent, false);
        return new VerifyViewHolder(rootView);
    }

    public class VerifyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView arrowView;
        public ImageView okIconView;
        public ImageView lockIconView;
        public TextView descView;
        public LinearLayout arrowOkLayout;
        public View dividerView;
        public VerifyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.id_item_title);
            arrowView = itemView.findViewById(R.id.id_button);
            okIconView = itemView.findViewById(R.id.id_ok_img);
            lockIconView = itemView.findViewById(R.id.id_lock_img);
            descView = itemView.findViewById(R.id.id_desc);
            arrowOkLayout = itemView.findViewById(R.id.ln_arrorandok);
            dividerView = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Only affects rows bound after this call.
     */
    public void setListener(OnVerifyItemClickListener onVerifyItemClickListener) {
        listener = onVerifyItemClickListener;
    }

    @Override
    public int getItemCount() {
        // authList must be non-null.
        return authList.size();
    }
}
