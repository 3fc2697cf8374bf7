/*
 * Lets the user pick a loan amount with a seek bar and a loan term from a horizontal list for one
 * product, then passes both to the signing screen. On network connection it requests the product's
 * limits. showLoanLimit then sets the range, step and default term and attaches the seek bar and
 * term listeners that keep currentAmount and term up to date. The next button reads those two
 * fields. The bell icon shows whether there are unread messages, is refreshed on each resume, and
 * opens either messages or login depending on whether a mobile number is stored.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusChooseLoanTermAdapter;
import com.talbefen.zcvgkole.databinding.CashbusactivityChooseLoanBinding;
import com.talbefen.zcvgkole.entity.CashBusLoanLimitEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusChooseLoanPresenter;

import unnamed.BitmapUtils;
import unnamed.CashBusChooseLoanView;
import unnamed.LoadingDelegate;
import unnamed.UserPrefs;

public class CashBusChooseLoanActivity extends CashBusBaseActivity<CashBusChooseLoanPresenter, ViewDataBinding> implements CashBusChooseLoanView {

    public CashbusactivityChooseLoanBinding chooseLoanBinding;
    public String productId;
    /**
     * The limits and step come from showLoanLimit; seek bar progress is an offset from minAmount.
     */
    public int minAmount;
    public int maxAmount;
    public int step;
    /**
     * The chosen amount; it starts at maxAmount and is sent as borrowAmount.
     */
    public int currentAmount;
    /**
     * Days of the chosen term as text; it stays null until a checked term or a selection sets it,
     * and until then the next button does nothing.
     */
    public String term;
    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        productId = getIntent().getStringExtra("productId");
        presenter.loadLoanLimit(this, productId);
        // The product name comes from the intent, not from the limit response.
        chooseLoanBinding.productName.setText(getIntent().getStringExtra("productName"));
    }

    @Override
    public void initData() {
        super.initData();
        chooseLoanBinding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no term chosen, the tap does nothing; the amount is passed as text.
                if (term != null && !term.equals("")) {
                    Intent intent = new Intent(CashBusChooseLoanActivity.this, CashBusSignActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("borrowAmount", String.valueOf(currentAmount));
                    intent.putExtra("Term", term);
                    startActivity(intent);
                }
            }
        });
        chooseLoanBinding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chooseLoanBinding.bellIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                String phone = UserPrefs.getUserMobile(CashBusChooseLoanActivity.this);
                // An empty stored mobile number sends the user to login instead of the message
                // list.
                if (phone.equals("")) {
                    Intent intent = new Intent(CashBusChooseLoanActivity.this, CashBusLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CashBusChooseLoanActivity.this, CashBusMessageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The binding is created before super.initView(), so it already exists when the base class
        // continues its setup.
        chooseLoanBinding = DataBindingUtil.setContentView(this, R.layout.cashbusactivity_choose_loan);
        super.initView();
    }

    @Override
    public void showLoanLimit(CashBusLoanLimitEntity.DataBean data) {
        if (data != null) {
            minAmount = data.getMinLoanAmount();
            maxAmount = data.getMaxLoanAmount();
            // The seek bar runs from 0 to max minus min; e.g. limits of 1000 and 5000 give a range
            // of 0 to 4000.
            int seek = maxAmount - minAmount;
            // The step arrives as text; Integer.parseInt throws if it is not a whole number.
            step = Integer.parseInt(data.getAmountStep());
            currentAmount = maxAmount;
            // With equal limits the bar is pinned full at 100 of 100 and disabled, no listener is
            // attached, and currentAmount stays at maxAmount.
            if (minAmount == maxAmount) {
                chooseLoanBinding.amountSeekBar.setMax(100);
                chooseLoanBinding.amountSeekBar.setProgress(100);
                chooseLoanBinding.amountSeekBar.setEnabled(false);
            } else {
                chooseLoanBinding.amountSeekBar.setMax(seek);
                chooseLoanBinding.amountSeekBar.setProgress(seek);
                chooseLoanBinding.amountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                         // The top end maps straight to maxAmount, so the maximum can be chosen
                         // even when the range is not a multiple of the step.
                         if (progress == seek) {
                            chooseLoanBinding.seekAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(maxAmount)));
                            chooseLoanBinding.loanAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(maxAmount)));
                            currentAmount = maxAmount;
                        } else {
                            // Otherwise the amount is minAmount plus step times the result of
                            // BitmapUtils.divide(progress, step); e.g. min 1000, step 500 and
                            // progress 1500 give 3, so 1000 + 1500 = 2500.
                            double temp = BitmapUtils.divide(progress, step, 0);
                            currentAmount = (int) (minAmount + step * temp);
                            chooseLoanBinding.seekAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(currentAmount)));
                            chooseLoanBinding.loanAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(currentAmount)));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }

            // If several terms have checked set to 1, the last one wins; if none does, term stays
            // unset.
            for (CashBusLoanLimitEntity.DataBean.LoanTermBean loanTermBean : data.getLoanTerm()) {
                if (loanTermBean.getChecked() == 1) {
                    term = String.valueOf(loanTermBean.getDays());
                    chooseLoanBinding.loanTerm.setText(term + " days");
                }
            }
            chooseLoanBinding.minAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(minAmount)));
            chooseLoanBinding.maxAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(maxAmount)));
            // Both amount labels start at the maximum, to match currentAmount and the full seek
            // bar.
            chooseLoanBinding.seekAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(maxAmount)));
            chooseLoanBinding.loanAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(maxAmount)));
            LinearLayoutManager termLayoutManager = new LinearLayoutManager(this);
            termLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chooseLoanBinding.termRecyclerView.setLayoutManager(termLayoutManager);
            // A new adapter is built for each response; its selection callback replaces term with
            // the value it reports.
            CashBusChooseLoanTermAdapter termAdapter = new CashBusChooseLoanTermAdapter(this,data.getLoanTerm());
            chooseLoanBinding.termRecyclerView.setAdapter(termAdapter);
            termAdapter.setOnTermSelectListener(new CashBusChooseLoanTermAdapter.OnTermSelectListener() {
                @Override
                public void onTermSelected(int selectedItem) {
                    term = String.valueOf(selectedItem);
                    chooseLoanBinding.loanTerm.setText(term + " days");
                }
            });
        }
    }

    @Nullable
    @Override
    public CashBusChooseLoanPresenter createPresenter() {
        return new CashBusChooseLoanPresenter(this);
    }

    public void setBellIcon(boolean hasMessage) {
        if (hasMessage) {
            chooseLoanBinding.bellIcon.setImageResource(R.mipmap.cashbus_bell_news);
        } else {
            chooseLoanBinding.bellIcon.setImageResource(R.mipmap.cashbus_bell);
        }
    }

    @Override
    public void onUnreadMessage(CashBusUnreadMessageEntity message) {
        // A response without unread messages shows the plain bell again.
        setBellIcon(message != null && message.getData() == 1);
    }


    @Override
    public int getLayoutId() {
        // Unlike the other getLayoutId methods shown, this one does not set the status bar color.
        return R.layout.cashbusactivity_choose_loan;
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentAmount = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread status is requested again on every resume, not only once when the screen opens.
        presenter.fetchUnreadMessages(this);
    }
}
