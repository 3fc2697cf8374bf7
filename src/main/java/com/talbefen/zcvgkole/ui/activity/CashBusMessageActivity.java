/*
 * Shows the user's message list. messages is the one list shared by the adapter and onMessages,
 * which replaces its contents with each reply and redraws the whole list. A load starts on every
 * onResume, so returning from a message detail screen fetches the list again and the dot reflects
 * the new read state. Each row opens the detail screen with the message id.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusmessageLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusMessagePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.DateUtils;
import unnamed.LoadingDelegate;
import unnamed.MessageView;

/**
 * The user's messages, reloaded on every resume; unread ones carry a dot. A tap opens the message,
 * which marks it read.
 */
public class CashBusMessageActivity extends CashBusBaseActivity<CashBusMessagePresenter, CashbusmessageLayoutBinding>
        implements MessageView {
    /**
     * Owned by this screen and changed only in onMessages. The adapter reads it by position, so
     * any change must be followed by a notify call, as onMessages does.
     */
    public final List<CashBusMessageEntity.DataBean> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.cashbusmessage_layout;
    }

    @Nullable
    @Override
    public CashBusMessagePresenter createPresenter() {
        return new CashBusMessagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.backBtn.setOnClickListener(v -> finish());
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row; views are looked up by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cashbusmessage_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CashBusMessageEntity.DataBean message = messages.get(position);
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.item_title)).setText(message.getTitle());
                ((TextView) item.findViewById(R.id.item_date)).setText(DateUtils.formatDate(message.getCreatedDate(), 11));
                ((TextView) item.findViewById(R.id.item_content)).setText(message.getContent());
                // INVISIBLE keeps the dot's space in the row; only readState 0 shows it.
                item.findViewById(R.id.item_dot).setVisibility(message.getReadState() == 0 ? View.VISIBLE : View.INVISIBLE);
                // The listener captures the bean bound at this position and is replaced on every
                // rebind, so a recycled row opens the message it currently shows.
                item.setOnClickListener(v -> {
                    if (BitmapUtils.isFastClick()) return;
                    Intent intent = new Intent(CashBusMessageActivity.this, CashBusMessageDetailActivity.class);
                    intent.putExtra("id", message.getId());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so initView starts no separate load.
        presenter.loadMessages(this);
    }

    @Override
    public void onMessages(List<CashBusMessageEntity.DataBean> list) {
        messages.clear();
        // A null list is treated as empty: the rows are cleared and the empty text is shown.
        if (list != null) messages.addAll(list);
        binding.messageList.getAdapter().notifyDataSetChanged();
        binding.emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }
}
