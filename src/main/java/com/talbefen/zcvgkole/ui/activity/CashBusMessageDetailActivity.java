/*
 * Shows one message, fetched by the id extra: initView asks the presenter to read it, and
 * onMessageRead fills title, date and content from the returned bean. The date is shown as the raw
 * createdDate text, unlike the list screen, which formats it.
 */
package com.talbefen.zcvgkole.ui.activity;

import androidx.annotation.Nullable;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityMessageDetailBinding;
import com.talbefen.zcvgkole.entity.CashBusMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusMessagePresenter;

import unnamed.LoadingDelegate;
import unnamed.MessageView;

/**
 * One message (extra "id"): reading it marks it read on the server, which clears the unread bell.
 */
public class CashBusMessageDetailActivity extends CashBusBaseActivity<CashBusMessagePresenter, CashbusactivityMessageDetailBinding>
        implements MessageView {

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_message_detail;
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
        // Requested once, when the view is set up; a null id from a missing extra is passed to the
        // presenter unchanged.
        presenter.readMessage(this, getIntent().getStringExtra("id"));
    }

    @Override
    public void onMessageRead(CashBusMessageEntity.DataBean message) {
        binding.detailTitle.setText(message.getTitle());
        binding.detailDate.setText(message.getCreatedDate());
        binding.detailContent.setText(message.getContent());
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
