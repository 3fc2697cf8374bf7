/*
 * Lists loan products page by page, with column sorting, a free-text search mode and a
 * tap-to-apply flow, driven by CashBusHotPresenter. Every request passes through searchProducts
 * and requestProducts, which build the query from the shared fields page, searchKey, productIds
 * and type. The presenter answers in showProducts, which fills or extends the adapter and records
 * maxPage and the ids already shown. Pull-to-refresh, reconnects and the third click on a sort
 * column all go through resetFilters, while load-more raises page and repeats the current query.
 * Tapping a product opens login, opens a web page, or asks the presenter for a user check answered
 * in onCheckUserResult.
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
import com.talbefen.zcvgkole.adapter.CashBusHotProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbushotLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusHotPresenter;

import java.util.HashMap;

import unnamed.BitmapUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.LoadingDelegate;
import unnamed.HotProductView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.UserPrefs;

public class CashBusAllLoanActivity extends CashBusBaseActivity<CashBusHotPresenter, CashbushotLayoutBinding> implements HotProductView,
        CashBusHotProductListAdapter.OnHotProductClickListener, OnRefreshListener,
        View.OnClickListener, CashBusTipsDialog.buttonClickListener, OnLoadMoreListener {
    /**
     * page starts at 1 and is sent as "p". maxPage comes from the last non-empty response and caps
     * onLoadMore.
     */
    public int page = 1;
    public int maxPage = 0;
    public CashBusHotProductListAdapter adapter;
    /**
     * searchKey holds the key last sent as "scs": a sort key such as day_rate(desc), the typed
     * text in search mode, or empty. When it changes, requestProducts resets page to 1.
     */
    public String searchKey = "";
    /**
     * productIds accumulates the ids already received as a comma-terminated list and is sent back
     * only while searchKey is empty. It is cleared whenever the sort or the search text changes.
     */
    public String productIds = "";
    /**
     * Each sort counter runs from 0 to 3 and drives the cycle in selectSortColumn. Choosing a
     * column zeroes the other two, and resetFilters zeroes all three, so at most one is non-zero.
     */
    public int applicationSort = 0;
    public int dayRateSort = 0;
    public int passRateSort = 0;
    /**
     * type is read from the "type" intent extra. It selects the header layout in initView and adds
     * the "used" or "recom" filters in requestProducts.
     */
    public String type = "";

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // A reconnect always restarts from the unsorted page 1, with no loaded ids.
        page = 1;
        resetFilters();
    }

    @Override
    public void initData() {
        super.initData();
        binding.appClickBtn.setOnClickListener(this);
        binding.interestClickBtn.setOnClickListener(this);
        binding.passrateClickBtn.setOnClickListener(this);
        binding.backLayout.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.idSearchImg.setOnClickListener(this);

        binding.idCancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The extra is read with no default and compared at once, so the launching intent must
        // carry "type".
        type = getIntent().getStringExtra("type");
        if (type.equals("search")) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.GONE);
        } else if (type.equals("all")) {
            binding.searchLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("used") || type.equals("recom")) {
            binding.searchLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
            if (type.equals("used")) {
                binding.titleText.setText(R.string.used);
            } else {
                binding.titleText.setText(R.string.recommend);
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.productRecycler.setLayoutManager(llm);
        adapter = new CashBusHotProductListAdapter(this, this);
        binding.productRecycler.setAdapter(adapter);

        // Each edit clears the loaded ids and sends the typed text as the key. That text also goes
        // out as productName, because searchProducts reads the search box. Changed text differs
        // from the stored key, so page resets to 1.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                productIds = "";
                searchProducts(s.toString());
            }
        });

    }

    @Override
    public int getLayoutId() {
        setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbushot_layout;
    }

    @Nullable
    @Override
    public CashBusHotPresenter createPresenter() {
        return new CashBusHotPresenter(this);
    }

    public void searchProducts(String searchKey) {
        // productName always comes from the search box, whatever key is passed in.
        requestProducts(searchKey, binding.searchEdit.getText().toString());
    }

    public void requestProducts(String searchKey, String productName) {
        // Comparing before storing is how a new query is detected. Only then are page and the
        // no-more-data flag reset, so load-more calls that repeat the same key keep their page
        // number.
        if (!this.searchKey.equals(searchKey)) {
            page = 1;
            this.searchKey = searchKey;
            binding.refreshLayout.setNoMoreData(false);
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("p", page);
        // The page size of 10 matches the short-page check in showProducts.
        param.put("s", "10");
        param.put("scs", searchKey);
        param.put("productName", productName);
        param.put("productCategory", "");
        if (type.equals("used")) {
            param.put("borrowed", 1);
        }
        if (type.equals("recom")) {
            param.put("productCategory", "Recommend");
        }
        // Ids of already-loaded items are sent only for the unsorted list. For example, after a
        // first page with ids 7, 9 and 12, page 2 is requested with productIds "7,9,12,".
        if (searchKey.equals("")) {
            param.put("productIds", productIds);
        }
        presenter.fetchProducts(this, param);
    }

    /**
     * selectSortColumn(3) runs first: it clears productIds, refreshes the adapter and resets the
     * highlights. Only then are the counters zeroed, and the request goes out with an empty key at
     * page 1 with load-more re-enabled.
     */
    public final void resetFilters() {
        page = 1;
        searchKey = "";
        productIds = "";
        selectSortColumn(3);
        applicationSort = 0;
        dayRateSort = 0;
        passRateSort = 0;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        searchProducts(searchKey);
    }

    // Repeated clicks on a column cycle desc -> asc -> reset; column 3 only clears the highlights.
    public final void selectSortColumn(int n) {
        // Every column choice clears the id list and calls adapter.refresh() before any request is
        // made.
        productIds = "";
        adapter.refresh();
        switch (n) {
            case 0:
                binding.appSortText.setTextColor(getResources().getColor(R.color.F66D01));
                binding.interestSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));

                binding.interestSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passRateSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);

                // Zeroing the other two counters means that switching to a new column always
                // starts it at desc.
                dayRateSort = 0;
                passRateSort = 0;
                // Tracing three clicks here: the counter at 1 sends application_sort(desc), at 2
                // sends application_sort(asc), and at 3 calls resetFilters. resetFilters zeroes
                // the counter, so a fourth click starts again at desc.
                applicationSort = applicationSort + 1;
                switch (applicationSort) {
                    case 1:
                        searchProducts("application_sort(desc)");
                        binding.appSortImg.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        searchProducts("application_sort(asc)");
                        binding.appSortImg.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        // resetFilters re-enters this method with 3, which clears the highlight
                        // and arrows set just above.
                        resetFilters();
                        break;
                }
                break;
            case 1:
                binding.appSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestSortText.setTextColor(getResources().getColor(R.color.F66D01));
                binding.passRateSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));

                binding.appSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passRateSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);

                applicationSort = 0;
                passRateSort = 0;
                dayRateSort = dayRateSort + 1;
                switch (dayRateSort) {
                    case 1:
                        searchProducts("day_rate(desc)");
                        binding.interestSortImg.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        searchProducts("day_rate(asc)");
                        binding.interestSortImg.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        resetFilters();
                        break;
                }
                break;
            case 2:
                binding.appSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateSortText.setTextColor(getResources().getColor(R.color.F66D01));

                binding.appSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.interestSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);

                applicationSort = 0;
                dayRateSort = 0;
                passRateSort = passRateSort + 1;

                switch (passRateSort) {
                    case 1:
                        searchProducts("pass_rate_sort(desc)");
                        binding.passRateSortImg.setImageResource(R.mipmap.cashbus_des_img);
                        break;
                    case 2:
                        searchProducts("pass_rate_sort(asc)");
                        binding.passRateSortImg.setImageResource(R.mipmap.cashbus_asc_img);
                        break;
                    case 3:
                        resetFilters();
                        break;
                }
                break;
            case 3:
                binding.appSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.interestSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.passRateSortText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.appSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.interestSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                binding.passRateSortImg.setImageResource(R.mipmap.cashbus_asc_des_normal);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetFilters();
    }

    @Override
    public void onCheckUserResult(String code, CashBuscheckUserEntity entity, String productID) {
        // Only these two codes are handled, and any other code does nothing. 100400 shows the
        // product id in a tips dialog. 100200 opens verification when isData() is true; otherwise
        // it shows the message in a dialog whose button calls back onClickListener.
        switch (code) {
            case "100400":
                CashBusTipsDialog builder = new CashBusTipsDialog(this);
                builder.show(productID);
                break;
            case "100200":
                if (entity.isData()) {
                    Intent intent = new Intent(this, CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productID);
                    startActivity(intent);
                } else {
                    CashBusTipsDialog tipsDialog = new CashBusTipsDialog(this);
                    tipsDialog.setButtonListener(this);
                    tipsDialog.show(entity.getMessage());
                }
                break;
        }
    }

    @Override
    public void showProducts(CashBusProductEntity response) {
        // Both spinners are stopped before the null check, so a null response still ends them.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();

        }
        if (response == null) return;
        // A total of zero switches to the empty layout and turns load-more off. Only a later
        // response with items shows the list again.
        if (response.pc.total == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.sortLayout.setVisibility(View.GONE);
            binding.productListLayout.setVisibility(View.GONE);
        } else {
            // A page with fewer than 10 items marks the end. For example, 7 items on page 2 stops
            // further load-more even when maxPage is higher.
            if (response.data.size() < 10)
                binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.sortLayout.setVisibility(View.VISIBLE);
            binding.productListLayout.setVisibility(View.VISIBLE);
            maxPage = response.pc.maxPages;
            for (int i = 0; i < response.data.size(); i++) {
                // Each id is followed by a comma; for example, ids 7 and 9 give "7,9,".
                productIds = productIds + response.data.get(i).id + ",";
            }
            // Page 1 replaces the adapter's contents, and later pages append to them.
            if (page == 1) {
                adapter.setProductData(response);
            } else {
                adapter.appendData(response);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with maxPage 3, a load-more from page 2 requests page 3; at page 3 no
        // request is made and the list is marked complete. Reusing the unchanged searchKey keeps
        // requestProducts from resetting page.
        if (page < maxPage) {
            page = page + 1;
            searchProducts(searchKey);
        } else
            binding.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onHotProductClick(CashBusProductEntity.DataBean bean) {
        if (BitmapUtils.isFastClick()) return;
        // An empty stored token sends the user to login instead of applying.
        if (UserPrefs.getToken(this).equals("")) {
            startActivity(new Intent(this, CashBusLoginActivity.class));
        } else {
            // productType 1 opens the apply page in a web screen. Otherwise only applyState "1"
            // starts the user check and the apply note; any other state does nothing.
            if (bean.getProductType() == 1) {
                Intent intent = new Intent(this, CashBusCreditScoreWebActivity.class);
                intent.putExtra("url", bean.getApplyH5Url());
                intent.putExtra("title", "DonwLoad CashBusApp");
                intent.putExtra("productId", bean.getId());
                startActivity(intent);
            } else if (bean.getApplyState().equals("1")) {
                presenter.checkUser(this, bean.getId());
                presenter.sendApplyNote(bean.getProductSn());
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_layout:
                if (BitmapUtils.isFastClick()) return;
                finish();
                break;
            case R.id.id_search_img:
                if (BitmapUtils.isFastClick()) return;
                // The search icon opens a new instance in search mode and finishes this one,
                // instead of switching mode in place.
                intent = new Intent(this, CashBusAllLoanActivity.class);
                intent.putExtra("type", "search");
                startActivity(intent);
                finish();
                break;
            // Cancel finishes the screen without the fast-click check.
            case R.id.id_cancel:
                finish();
                break;
            case R.id.app_click_btn:
                if (BitmapUtils.isFastClick()) return;
                selectSortColumn(0);
                break;
            case R.id.interest_click_btn:
                if (BitmapUtils.isFastClick()) return;
                selectSortColumn(1);
                break;
            case R.id.passrate_click_btn:
                if (BitmapUtils.isFastClick()) return;
                selectSortColumn(2);
                break;
        }
    }

    /**
     * The tips dialog button reloads from page 1 with the current key and cleared ids, with
     * load-more re-enabled.
     */
    @Override
    public void onClickListener() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        productIds = "";
        searchProducts(searchKey);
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
