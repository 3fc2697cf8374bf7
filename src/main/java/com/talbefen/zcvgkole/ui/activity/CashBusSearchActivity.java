/*
 * Searches products by name and shows the results in pages, then sends a tapped product to login,
 * to a web page, or to an eligibility check. Text edits call loadProducts, which starts again at
 * page 1 when the keyword changes and asks the presenter for pages of 10. onProductsLoaded
 * replaces or appends the list and records maxPages, and onLoadMore moves on one page at a time
 * until that limit. The presenter reports eligibility checks through onCheckUserResult, whose
 * retry button in the failure dialog starts an unfiltered search again.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusHomeProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbussearchLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusSearchPagePresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoadingDelegate;
import unnamed.BitmapUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.UserPrefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SearchView;

public class CashBusSearchActivity extends CashBusBaseActivity<CashBusSearchPagePresenter, CashbussearchLayoutBinding> implements SearchView
         , View.OnClickListener, CashBusHomeProductListAdapter.OnProductClickListener, OnLoadMoreListener, CashBusTipsDialog.buttonClickListener {


    public CashBusHomeProductListAdapter adapter;
    /**
     * pageNumber counts from 1. maxPages copies pc.maxPages from the last non-empty reply and is 0
     * when nothing matched.
     */
    public int pageNumber = 1;
    public int maxPages = 0;

    /**
     * Last trimmed search text. It starts as "", so the first loadProducts("") keeps the page
     * number. productIds gathers every loaded id with a trailing comma each, for example "12,15,".
     */
    public String keyword = "";
    public String productIds = "";


    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // Resets paging and loads with an empty name, which also changes keyword back to "" if a
        // search was active.
        pageNumber = 1;

        productIds = "";
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadProducts("");

    }

    @Override
    public void initData() {
        super.initData();
    
            binding.backBtn.setOnClickListener(this);

            binding.refreshLayout.setOnLoadMoreListener(this);
            binding.refreshLayout.setEnableRefresh(true);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches at once. Input that trims to the current keyword keeps the
                // list as it is.
                if (!s.toString().trim().equals(keyword)) loadProducts(s.toString().trim());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.productRecycler.setLayoutManager(linearLayoutManager);
        adapter = new CashBusHomeProductListAdapter(this, this);
        binding.productRecycler.setAdapter(adapter);

        // Load-more stays off until onNetworkConnected turns it on. The two settings after it let
        // it start automatically, even when the first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);


    }

    @Override
    @Nullable
    public CashBusSearchPagePresenter createPresenter() {
        return new CashBusSearchPagePresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);

    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);

    }

    public void loadProducts(String productName) {

        // A new keyword starts again from the first page
        if (!this.keyword.equals(productName)){
            this.pageNumber = 1;
            this.keyword =  productName;
            binding.refreshLayout.setNoMoreData(false);
        }

        Map<String, Object> map = new HashMap<>();
        // "p" is the page number and "s" the page size. The size of 10 matches the under-10 check
        // in onProductsLoaded that marks the last page.
        map.put("p", pageNumber);
        map.put("s", "10");

        map.put("scs", "");
        map.put("productName", productName);
        map.put("productCategory","");

        // The presenter replies through onProductsLoaded.
        presenter.searchProduct(CashBusSearchActivity.this, map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbussearch_layout;
    }

    @Override
    public void onCheckUserResult(String code, CashBuscheckUserEntity cashBuscheckUserEntity,String productId) {

        // "100400" shows the tips dialog with the product id. "100200" opens the verification list
        // when data is true, and otherwise shows the server message in a dialog whose button leads
        // to onClickListener. Any other code is ignored.
        switch (code) {
            case "100400":
                CashBusTipsDialog cashBusContactDialog = new CashBusTipsDialog(CashBusSearchActivity.this);
                cashBusContactDialog.show(productId);
                break;
            case "100200":
                if (cashBuscheckUserEntity.isData()) {
                    Intent intent = new Intent(CashBusSearchActivity.this, CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else {
                    CashBusTipsDialog cashBusApplyFailDialogx = new CashBusTipsDialog(CashBusSearchActivity.this);
                    cashBusApplyFailDialogx.setButtonListener(this);
                    cashBusApplyFailDialogx.show(cashBuscheckUserEntity.getMessage());
                }
                break;
        }

    }

    @Override
    public void onProductsLoaded(CashBusProductEntity cashBusProductEntity) {
        if (cashBusProductEntity == null) return;
        // A total of 0 shows the empty view and leaves no page to load more. productIds is left
        // untouched.
        if (cashBusProductEntity.pc.total == 0) {
            maxPages = 0;
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.productRecycler.setVisibility(View.GONE);
        } else {
            // A short page marks the end of the list; for example, 7 items mean no page follows.
            if (cashBusProductEntity.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.emptyLayout.setVisibility(View.GONE);
            binding.productRecycler.setVisibility(View.VISIBLE);

            maxPages = cashBusProductEntity.pc.maxPages;

            for (int i = 0; i < cashBusProductEntity.data.size(); i++) {
                String product = cashBusProductEntity.data.get(i).id + ",";
                // Ids are appended for both first and later pages, so productIds grows across
                // load-more calls until a reset clears it.
                productIds += product;
            }

            // Page 1 replaces the list. Later pages append to it and end the load-more spinner
            // that onLoadMore started.
            if (pageNumber == 1) {
                adapter.setProductData(cashBusProductEntity);
            } else {
                adapter.appendData(cashBusProductEntity);
                binding.refreshLayout.finishLoadMore();
            }
        }


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        // Advances one page while below maxPages. Otherwise it only calls setNoMoreData(true) and sends no
        // request.
        if (pageNumber < maxPages) {
            pageNumber += 1;
            loadProducts(keyword);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing animation for every way of finishing this screen, not just the
        // back button.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back_btn:
                if (BitmapUtils.isFastClick()) return;
                finish();
                overridePendingTransition(0, 0);
                break;
        }

    }


    @Override
    public void onClickListener() {
        // The dialog's button restarts the unfiltered search from page 1 with load-more turned on
        // again and the collected ids cleared.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        pageNumber = 1;
        productIds = "";
        loadProducts("");
    }

    @Override
    public void onProductClick(CashBusProductEntity.DataBean productBean) {

        // An empty stored token counts as logged out; the settings screen writes that empty token
        // on logout.
        if (BitmapUtils.isFastClick()) return;
        if (UserPrefs.getToken(CashBusSearchActivity.this).equals("")) {//未登录
            Intent loginIntent = new Intent(CashBusSearchActivity.this, CashBusLoginActivity.class);
            startActivity(loginIntent);
        } else {

            // Type 1 opens the product's apply URL in the web screen. Other types are handled only
            // when applyState is "1", by starting the eligibility check and logging the apply. Any
            // other state does nothing.
            if (productBean.getProductType() == 1) {
                Intent intent = new Intent(CashBusSearchActivity.this, CashBusCreditScoreWebActivity.class);
                intent.putExtra("url", productBean.getApplyH5Url());
                intent.putExtra("title", "DonwLoad CashBusApp");
                intent.putExtra("productId", productBean.getId());
                startActivity(intent);
            } else {
                if (productBean.getApplyState().equals("1")) {
                    presenter.checkUser(CashBusSearchActivity.this, productBean.getId());
                    presenter.logApplyNote(productBean.getProductSn());
                }

            }
        }
    }
}
