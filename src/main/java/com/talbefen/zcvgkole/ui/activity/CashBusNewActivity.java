/*
 * Shows a pageable list of products in the "New" category, with pull-to-refresh, load-more and
 * three sort buttons that each cycle through descending, ascending and back to unsorted. Every
 * load goes through loadProducts, which asks the presenter for a page. The presenter replies
 * through showProducts, which fills or extends the adapter and updates the paging flags. The
 * fields page, totalPages, category and productIds are shared by these steps, and resetFilters
 * clears them together. Tapping a product first checks for a login token, then either opens a web
 * page or asks the presenter to check the user, whose answer arrives in onCheckUserResult.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusHotProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusnewLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusHotPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoadingDelegate;
import unnamed.HotProductView;
import unnamed.BitmapUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.UserPrefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CashBusNewActivity extends CashBusBaseActivity<CashBusHotPresenter, CashbusnewLayoutBinding> implements HotProductView,
        CashBusHotProductListAdapter.OnHotProductClickListener, OnRefreshListener, View.OnClickListener, CashBusTipsDialog.buttonClickListener, OnLoadMoreListener {
    public CashBusHotProductListAdapter productAdapter;
    /**
     * One-based index of the page to request. It goes back to 1 whenever the sort key changes or
     * the list is reloaded from scratch.
     */
    public int page = 1;
    /**
     * Page count from the last server response. onLoadMore stops asking for pages once page
     * reaches it.
     */
    public int totalPages = 0;
    /**
     * Current sort key, sent as "scs". An empty string means unsorted.
     */
    public String category = "";
    /**
     * IDs already received, each followed by a comma, e.g. "5,7,". Only unsorted requests send it,
     * and every sort change or reset clears it.
     */
    public String productIds = "";

    // Sort click counters: 1 = descending, 2 = ascending, 3 = reset
    public int applicationSortState = 0;
    public int dayRateSortState = 0;
    public int passRateSortState = 0;

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        page = 1;
        // A restored connection drops any active sort and reloads from the first page.
        resetFilters();
    }

    @Override
    public void initData() {
        super.initData();
        // These four views share onClick, which chooses the action by view id.
        binding.appClickButton.setOnClickListener(this);
        binding.interestClickButton.setOnClickListener(this);
        binding.passRateClickButton.setOnClickListener(this);
        binding.tableButtonImage.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        productAdapter = new CashBusHotProductListAdapter(this, this);
        binding.recyclerView.setAdapter(productAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Refresh goes to onRefresh and load-more goes to onLoadMore. Both end up in loadProducts.
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect before returning the layout id.
        setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusnew_layout;
    }

    @Nullable
    @Override
    public CashBusHotPresenter createPresenter() {
        return new CashBusHotPresenter(this);
    }

    public void loadProducts(String category) {
        // A new sort key restarts paging at page 1 and re-enables load-more. The same key keeps
        // the current page, which is how onLoadMore fetches the next one.
        if (!this.category.equals(category)) {
            page = 1;
            this.category = category;
            binding.refreshLayout.setNoMoreData(false);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("p", page);
        // Page size of 10. showProducts treats any shorter page as the last one.
        params.put("s", "10");
        params.put("scs", category);
        params.put("productName", "");
        params.put("productCategory", "New");
        // Only unsorted requests carry productIds, the IDs collected from earlier pages.
        if (category.equals("")) params.put("productIds", productIds);
        presenter.fetchProducts(this, params);
    }

    /**
     * Restores the unsorted first page. sortBy(3) clears productIds, the adapter data and the
     * button styles, then the three counters are zeroed and a fresh load is sent. category is
     * emptied before loadProducts runs, so loadProducts sees no key change and page stays at 1.
     */
    public final void resetFilters() {
        page = 1;
        category = "";
        productIds = "";
        sortBy(3);
        applicationSortState = 0;
        dayRateSortState = 0;
        passRateSortState = 0;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadProducts(category);
    }

    /**
     * selectedSort values 0, 1 and 2 stand for the application, day-rate and pass-rate buttons,
     * and 3 only restyles all buttons as inactive. Each of 0 to 2 highlights its own button,
     * zeroes the other two counters and advances its own. For example, three taps on the
     * application button load "application_sort(desc)", then "application_sort(asc)", then call
     * resetFilters, which zeroes that counter again.
     */
    public final void sortBy(int selectedSort) {
        productIds = "";
        productAdapter.setProductData(null);
        switch (selectedSort) {
            case 0:
                binding.applicationButtonText.setTextColor(getResources().getColor(R.color.F66D01));
                binding.interestButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                dayRateSortState = 0;
                passRateSortState = 0;
                applicationSortState++;
                switch (applicationSortState) {
                    case 1:
                        loadProducts("application_sort(desc)");
                        binding.applicationImage.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        loadProducts("application_sort(asc)");
                        binding.applicationImage.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        // On the third tap, resetFilters calls sortBy(3). That case only restyles
                        // the buttons, so the recursion stops there.
                        resetFilters();
                        break;
                }
                break;
            case 1:
                binding.applicationButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestButtonText.setTextColor(getResources().getColor(R.color.F66D01));
                binding.passRateButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.applicationImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                applicationSortState = 0;
                passRateSortState = 0;
                dayRateSortState++;
                switch (dayRateSortState) {
                    case 1:
                        loadProducts("day_rate(desc)");
                        binding.interestImage.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        loadProducts("day_rate(asc)");
                        binding.interestImage.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        resetFilters();
                        break;
                }
                break;
            case 2:
                binding.applicationButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateButtonText.setTextColor(getResources().getColor(R.color.F66D01));
                binding.applicationImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.interestImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                applicationSortState = 0;
                dayRateSortState = 0;
                passRateSortState++;
                switch (passRateSortState) {
                    case 1:
                        loadProducts("pass_rate_sort(desc)");
                        binding.passImage.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        loadProducts("pass_rate_sort(asc)");
                        binding.passImage.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        resetFilters();
                        break;
                }
                break;
            // Reached from resetFilters. It changes no counters and sends no request.
            case 3:
                binding.applicationButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateButtonText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.applicationImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.interestImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passImage.setImageResource(R.mipmap.cashbus_asc_des_normal);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh drops any active sort and reloads the first page.
        resetFilters();
    }

    @Override
    public void onCheckUserResult(String code, CashBuscheckUserEntity checkUserEntity, String productId) {
        switch (code) {
            case "100200":
                if (checkUserEntity.isData()) {
                    Intent intent = new Intent(this, CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }else{
                    CashBusTipsDialog dialog = new CashBusTipsDialog(this);
                    dialog.setButtonListener(this);
                    dialog.show(checkUserEntity.getMessage());
                }
                break;
            case "100400":
                new CashBusTipsDialog(this).show(productId);
                break;
        }
    }

    @Override
    public void showProducts(CashBusProductEntity productsEntity) {
        // Both indicators stop first, so they end even when the response is null.
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
        if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
        if (productsEntity == null) return;
        // When there are no results at all, the list and sort bar are hidden, the empty view is
        // shown and load-more is disabled.
        if (productsEntity.pc.total == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.noContentLayout.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.tableButtonBackground.setVisibility(View.GONE);
        } else {
            // A page with fewer than the requested 10 rows is the last one. For example, 7 rows
            // sets no-more-data.
            if (productsEntity.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.refreshLayout.setEnableLoadMore(true);
            binding.noContentLayout.setVisibility(View.GONE);
            binding.tableButtonBackground.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            totalPages = productsEntity.pc.maxPages;
            for (int i = 0; i < productsEntity.data.size(); i++) {
                // Appends each ID with a trailing comma, so IDs 5 then 7 give "5,7,".
                productIds = productIds + productsEntity.data.get(i).id + ",";
            }
            // Page 1 replaces the adapter contents, and later pages are appended.
            if (page == 1) {
                productAdapter.setProductData(productsEntity);
            } else {
                productAdapter.appendData(productsEntity);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With totalPages at 3, pages 2 and 3 are fetched. At page 3, further pulls only set the
        // no-more-data state.
        if (page < totalPages) {
            page++;
            loadProducts(category);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onHotProductClick(CashBusProductEntity.DataBean data) {
        // Returns early when BitmapUtils.isFastClick() reports true.
        if (BitmapUtils.isFastClick()) return;
        // An empty token sends the user to the login screen instead.
        if(UserPrefs.getToken(this).equals("")){
            startActivity(new Intent(this, CashBusLoginActivity.class));
            return;
        }

        // Type 1 products open their apply URL in a web screen with the product ID. Other products
        // go on only when applyState is "1", and any other state does nothing.
        if (data.getProductType() == 1) {
            Intent intent = new Intent(this, CashBusCreditScoreWebActivity.class);
            intent.putExtra("url", data.getApplyH5Url());
            intent.putExtra("title", "DonwLoad CashBusApp");
            intent.putExtra("productId", data.getId());
            startActivity(intent);
        }else if (data.getApplyState().equals("1")) {
            // The check result comes back through onCheckUserResult together with this product's
            // ID.
            presenter.checkUser(this,data.getId());
            presenter.sendApplyNote(data.getProductSn());
        }
    }

    @Override
    public void onClick(View view) {
        // Each sort button maps to its sortBy index. Each case returns early when isFastClick
        // reports true.
        switch (view.getId()) {
            case R.id.back_layout:
                if (BitmapUtils.isFastClick()) return;
                finish();
                break;
            case R.id.app_click_btn:
                if (BitmapUtils.isFastClick()) return;
                sortBy(0);
                break;
            case R.id.interest_click_btn:
                if (BitmapUtils.isFastClick()) return;
                sortBy(1);
                break;
            case R.id.passrate_click_btn:
                if (BitmapUtils.isFastClick()) return;
                sortBy(2);
                break;
        }
    }

    @Override
    public void onClickListener() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        productIds = "";
        loadProducts(category);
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
