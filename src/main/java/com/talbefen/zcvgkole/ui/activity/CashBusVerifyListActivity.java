/*
 * Drives the verification steps for one product. onNetworkConnected loads the product header, and
 * onResume loads the step states, which setVerifyItems turns into a fresh adapter each time. A
 * tapped step is mapped from its type to one of the FORMS entries and opened with the product id
 * and its step state. Next asks the presenter to verify the product, and onVerifySuccess continues
 * to CashBusChooseLoanActivity with the id and the name kept by setProductInfo.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusVerifyListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusactivityVerifyLayBinding;
import com.talbefen.zcvgkole.entity.CashBusProductInfoInfo;
import com.talbefen.zcvgkole.entity.CashBusVerifyItemInfo;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusBankInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusContactActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusVerifyListPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.CashBusVerifyListView;
import unnamed.LoadingDelegate;

/**
 * The verification steps of an application for one product (extra "productId"). Each step opens
 * its form; the states are reloaded on every return; when all are done, "Next" goes on to the
 * amount and term.
 */
public class CashBusVerifyListActivity extends CashBusBaseActivity<CashBusVerifyListPresenter, CashbusactivityVerifyLayBinding>
        implements CashBusVerifyListView, CashBusVerifyListAdapter.OnVerifyItemClickListener {

    /** The form of each step type (1 personal, 2 contact, 3 work, 4 bank). */
    private static final Class<?>[] FORMS = {CashBusPersonalInfoActivity.class, CashBusContactActivity.class,
            CashBusWorkInfoActivity.class, CashBusBankInfoActivity.class};

    public String productId;
    /**
     * Empty until setProductInfo runs; it is passed on to the amount screen.
     */
    public String productName = "";
    /**
     * Replaced on every load; onItemClick reads it by adapter position, so it must be the list the
     * adapter was built from.
     */
    public List<CashBusVerifyItemInfo.DataBean.AuthInfoBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_verify_lay;
    }

    @Nullable
    @Override
    public CashBusVerifyListPresenter createPresenter() {
        return new CashBusVerifyListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        productId = getIntent().getStringExtra("productId");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(v -> finish());
        // The contact dialog loads the product's data itself from the id.
        binding.connectImg.setOnClickListener(v -> new CashBusConnectDialog(this).loadProductData(productId));
        binding.btnNext.setOnClickListener(v -> {
            if (!BitmapUtils.isFastClick()) {
                // Next only asks for the check; moving on happens in onVerifySuccess.
                presenter.verifyProduct(this, productId);
            }
        });
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        presenter.loadProductInfo(this, productId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The forms return by finish(), so the states are fetched again on every return.
        presenter.loadVerifyItem(this, productId);
    }

    @Override
    public void setProductInfo(CashBusProductInfoInfo.DataBean data) {
        if (data != null) {
            productName = data.getProductName();
            binding.tvProductName.setText(productName);
            binding.tvProductDesc.setText(data.getWorkTime() + "  " + data.getCustomerServiceTel());
        }
    }

    @Override
    public void setVerifyItems(CashBusVerifyItemInfo.DataBean data) {
        // A null answer or a null authInfo gives an empty list, so neither the adapter nor
        // onItemClick sees null.
        items = data == null || data.getAuthInfo() == null ? new ArrayList<>() : data.getAuthInfo();
        CashBusVerifyListAdapter adapter = new CashBusVerifyListAdapter(this, items);
        adapter.setListener(this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, int step) {
        // The type picks the form and the step state goes along as verifyStatus: type 3 opens
        // FORMS[2], the work form, which treats step 3 as read-only. Step 1 only shows a toast,
        // and types outside 1 to 4 are ignored.
        int type = items.get(position).getType();
        if (step == 1) {
            ToastUtils.showShort("Please complete the steps above first");
        } else if (type >= 1 && type <= FORMS.length) {
            Intent intent = new Intent(this, FORMS[type - 1]);
            intent.putExtra("productId", productId);
            intent.putExtra("verifyStatus", step);
            startActivity(intent);
        }
    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(this, CashBusChooseLoanActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        startActivity(intent);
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
