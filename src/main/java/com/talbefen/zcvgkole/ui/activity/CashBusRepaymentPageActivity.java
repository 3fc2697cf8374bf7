/*
 * Shows the repayment screen for one loan and sends the user on to the repayment method they pick.
 * The loan number, product id and amount come from the launching intent. Each onResume asks the
 * presenter for the available methods, and showRepaymentMethods reveals only the matching sections
 * and fills the USSD adapter. onClick and onPaymentSelected keep the bank checkbox, the wallet
 * checkbox and the adapter's checked USSD row apart, and record ussdType as they go. submitPayment
 * reads that selection and either opens a follow-up screen or sends a wallet repayment request to
 * the presenter; onCardRepayResult opens any repayment URL that comes back.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusRepaymentPageAdapter;
import com.talbefen.zcvgkole.databinding.CashbusrepaymentPageLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentMethodEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusRepaymentPagePresenter;

import java.util.HashMap;

import unnamed.LoadingDelegate;
import unnamed.BitmapUtils;
import unnamed.RepaymentView;

public class CashBusRepaymentPageActivity extends CashBusBaseActivity<CashBusRepaymentPagePresenter, CashbusrepaymentPageLayoutBinding> implements RepaymentView
        , View.OnClickListener, CashBusRepaymentPageAdapter.OnPaymentSelectListener {

    /**
     * Both values come from intent extras; productId is used here only to load the help dialog.
     */
    public String loanSn,productId;
    /**
     * An empty ussdType means no USSD row is chosen, and both showRepaymentMethods and
     * submitPayment test for it. cardId holds the account number of the method-3 entry and is
     * passed on to the bank transfer screen.
     */
    public String ussdType = "",cardId="",repaymentAmount="";
    public CashBusRepaymentPageAdapter adapter;
    /**
     * Adapter row of the last USSD pick, starting at 0. It is used to uncheck that row when
     * another method is chosen and to check it again after a reload.
     */
    public int selectedPosition = 0;

    /**
     * Set only when onCardRepayResult opens the repayment web page.
     */
    public Intent webIntent;

    @Override
    public void onNetworkConnected() {
        // The "totalMoney" extra becomes repaymentAmount, which is shown here and forwarded
        // unchanged by every payment path.
        super.onNetworkConnected();

        loanSn = getIntent().getStringExtra("loanSn");
        productId = getIntent().getStringExtra("productId");
        repaymentAmount = getIntent().getStringExtra("totalMoney");
        getIntent().getStringExtra("repayment");
        binding.amountText.setText(repaymentAmount);

        // The bank option starts selected, but submitPayment takes it only once
        // showRepaymentMethods has made the bank section visible.
        binding.bankCheck.setChecked(true);

    }

    @Override
    public void initData() {
        super.initData();
        // Every control routes to this activity's onClick, which dispatches by view id.
        binding.walletBtn.setOnClickListener(this);
        binding.telephoneBtn.setOnClickListener(this);
        binding.backLayout.setOnClickListener(this);
        binding.bankBtn.setOnClickListener(this);
        binding.payNow.setOnClickListener(this);
        binding.ivQuestion.setOnClickListener(this);
        binding.tvQuestion.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The activity is passed in as the selection listener, so row picks in the USSD list come
        // back through onPaymentSelected.
        adapter = new CashBusRepaymentPageAdapter(this,this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.ussdRecycler.setLayoutManager(linearLayoutManager);
        binding.ussdRecycler.setAdapter(adapter);
        // With nested scrolling off, the list scrolls together with the page around it instead of
        // on its own.
        binding.ussdRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    @Nullable
    public CashBusRepaymentPagePresenter createPresenter() {
        return new CashBusRepaymentPagePresenter(this);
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
    public int getLayoutId() {
        return R.layout.cashbusrepayment_page_layout;
    }

    @Override
    public void showRepaymentMethods(CashBusRepaymentMethodEntity cashBusRepaymentMethodEntity) {
        // Only the methods in this reply are shown.
        binding.walletLayout.setVisibility(View.GONE);
        binding.ussdLayout.setVisibility(View.GONE);
        binding.bankLayout.setVisibility(View.GONE);

        // Codes 1, 2 and 3 map to the wallet, USSD and bank sections. Each entry is checked on its
        // own, so if two entries share a code, the later one overwrites the title and, for code 3,
        // cardId.
        for (int i = 0; i < cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().size(); i++) {

            if (cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethod() == 1) {

                binding.walletLayout.setVisibility(View.VISIBLE);
                binding.walletTitle.setText(cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethodTitle());
                adapter.showCardMode();

            }

            if (cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethod() == 2) {

                    binding.ussdLayout.setVisibility(View.VISIBLE);
                    binding.ussdTitle.setText(cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethodTitle());
                    // The USSD codes offered in the list come from this entry; a row pick reports
                    // its code back as the type argument of onPaymentSelected.
                    adapter.showUssdList(cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getUssdList());

            }

            if (cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethod() == 3) {
                    binding.bankLayout.setVisibility(View.VISIBLE);
                    binding.bankTitle.setText(cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getRepaymentMethodTitle());
                    // Only the account number is kept from the bank entry; it reaches the transfer
                    // screen as the "cardId" extra.
                    cardId = cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getAccountNumber();
                    String bankName = cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getBankName();
                    String accountName = cashBusRepaymentMethodEntity.getData().getRepaymentMethodArray().get(i).getAccountName();

            }


        }

        // onResume reloads the list, so a USSD row picked earlier is checked again. For example,
        // after picking row 2 and returning from the USSD screen, row 2 shows as checked once
        // more.
        if (!ussdType.equals("")) {
            adapter.checkItem(selectedPosition);
        }


    }

    /**
     * The methods are tried in a fixed order: bank, then wallet, then USSD. Each needs its section
     * visible and selected. If bank is checked but the reply had no code 3, the bank section stays
     * hidden and the check falls through to the next method.
     */
    public final void submitPayment() {

        if (binding.bankLayout.getVisibility() == View.VISIBLE &&binding.bankCheck.isChecked()) {
            showLoading();
            Intent intent = new Intent(this,CashBusBankTransferActivity.class);
            intent.putExtra("loanSn",loanSn);
            intent.putExtra("cardId",cardId);
            intent.putExtra("repaymentAmount",repaymentAmount);
            startActivity(intent);

        } else if (binding.walletLayout.getVisibility() == View.VISIBLE &&binding.walletCheck.isChecked()) {

            // The wallet path opens no screen here. It sends repaymentMethod "1" with an empty
            // ussdType to the presenter.
            HashMap<String, Object> param = new HashMap<>();
            param.put("loanSn", loanSn);
            param.put("repaymentMethod", "1");
            param.put("ussdType", "");
            param.put("repaymentAmount",repaymentAmount);
            presenter.loadRepaymentDetail(this, param);

        } else if (binding.ussdLayout.getVisibility() == View.VISIBLE &&binding.ussdRecycler.getVisibility() == View.VISIBLE && !ussdType.equals("")) {

            // USSD is taken only while the list is expanded and a row has recorded a code.
            // Collapsing the list through the wallet button turns this path off even though
            // ussdType is kept.
            Intent intent = new Intent(this,CashBusUssdActivity.class);
            intent.putExtra("loanSn",loanSn);
            intent.putExtra("ussdType",ussdType);
            intent.putExtra("repaymentAmount",repaymentAmount);
            startActivity(intent);
        } else ToastUtils.showShort(R.string.select_payment_method);

    }

    @Override
    public void showRunningLowTips(String tips) {

        // The banner appears only when the tips text contains the running_low string. The text
        // shown is repayment_tips formatted with an empty argument, not the tips text itself.
        if (tips.contains(getString(R.string.running_low))){
            String running_low = String.format(getResources().getString(R.string.repayment_tips), "");
            binding.tipsText.setText(running_low);
            binding.tipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any adapter pick clears the bank choice. "card" moves the choice to the wallet and drops the
     * USSD row. "ussd" clears the wallet and records the row and code that submitPayment forwards.
     */
    @Override
    public void onPaymentSelected(int position, String method,String title,String type) {

        // Any adapter pick clears the bank choice first, whatever method the pick names.
        binding.bankCheck.setChecked(false);


        switch (method) {
            case "card":
                // Unchecks the earlier USSD row. Clearing ussdType also stops showRepaymentMethods
                // from checking that row again on the next reload.
                adapter.uncheckItem(selectedPosition);
                ussdType = "";
                binding.walletCheck.setChecked(true);
                break;

            case "ussd":
                selectedPosition = position;
                ussdType = type;
                binding.walletCheck.setChecked(false);
                break;
        }
    }

    @Override
    public void onCardRepayResult(CashBusRepaymentEntity cashBusRepaymentEntity) {

        // An empty URL only shows a server error. Either way the activity then finishes, so the
        // screen closes after a single wallet attempt.
        if (cashBusRepaymentEntity.getData().getCardRepayUrl().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.server_error));

        } else {
            webIntent = new Intent(this, CashBusCreditScoreWebActivity.class);
            webIntent.putExtra("url",cashBusRepaymentEntity.getData().getCardRepayUrl());
            webIntent.putExtra("isshow",true);
            webIntent.putExtra("title","Repayment");
            startActivity(webIntent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back_layout:
                // isFastClick guards back, bank and logout-style actions against repeated taps;
                // pay, help, wallet and telephone are not guarded.
                if (BitmapUtils.isFastClick()) return;
                finish();
                break;
            case R.id.pay_now:
                submitPayment();

                break;
            case R.id.iv_question:
            case R.id.tv_question:
                CashBusConnectDialog cashBusConnectDialog = new CashBusConnectDialog(this);
                cashBusConnectDialog.loadProductData(productId);
                break;
            case R.id.bank_btn:
                if (BitmapUtils.isFastClick()) return;
                // Choosing bank drops any USSD pick, both the recorded code and the checked row,
                // so submitPayment can only take the bank path next.
                ussdType = "";
                adapter.uncheckItem(selectedPosition);
                binding.bankCheck.setChecked(true);
                binding.walletCheck.setChecked(false);
                break;

            case R.id.wallet_btn:
                // The wallet button also collapses the USSD list, which stops the USSD path in
                // submitPayment even while a code is recorded.
                binding.ussdArrow.setImageResource(R.mipmap.cashbus_drop_down_right);
                binding.ussdRecycler.setVisibility(View.GONE);

                binding.bankCheck.setChecked(false);
                binding.walletCheck.setChecked(true);
                break;

            case R.id.telephone_btn:
                // Expanding or collapsing the USSD list clears bank and wallet but records no
                // code. Paying by USSD still needs a row to be picked.
                binding.bankCheck.setChecked(false);
                binding.walletCheck.setChecked(false);

                // Toggle the USSD list
                if (binding.ussdRecycler.getVisibility() == View.GONE) {
                    binding.ussdArrow.setImageResource(R.mipmap.cashbus_drop_down);
                    binding.ussdRecycler.setVisibility(View.VISIBLE);

                }else{
                    binding.ussdArrow.setImageResource(R.mipmap.cashbus_drop_down_right);
                    binding.ussdRecycler.setVisibility(View.GONE);
                }

                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so the sections and the USSD list refresh after coming back from
        // the transfer or USSD screens.
        presenter.loadRepaymentMethod(this, loanSn);
    }

}
