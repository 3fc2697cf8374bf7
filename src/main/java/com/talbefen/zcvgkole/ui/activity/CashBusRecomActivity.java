/*
 * Lists recommended products page by page and routes a tapped product to login, a web page or an
 * eligibility check. A network connection or a pull-down calls reload, which resets the paging
 * state and calls loadProducts. The presenter answers in showProducts, which stops the spinners,
 * switches between the empty view and the list, and replaces or extends the adapter. page, maxPage
 * and productIds are shared paging state: showProducts records maxPage and the ids, and onLoadMore
 * moves page forward against maxPage.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusRecomProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusrecomLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusRecomPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.RecomView;
import unnamed.UserPrefs;

/**
 * Recommended products (productCategory "Recommend"), ten a page, with pull-to-refresh, load-more
 * and the apply routing of the other product lists.
 */
public class CashBusRecomActivity extends CashBusBaseActivity<CashBusRecomPresenter, CashbusrecomLayoutBinding> implements RecomView,
        CashBusRecomProductListAdapter.OnProductClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
        CashBusTipsDialog.buttonClickListener {
    public CashBusRecomProductListAdapter adapter;
    /**
     * Page number sent as p, starting at 1; reload resets it and only onLoadMore raises it.
     */
    public int page = 1;
    /**
     * The server's pc.maxPages from the last non-empty answer; it stays 0 until then, so a
     * load-more before any data only marks no more data.
     */
    public int maxPage = 0;
    /** Ids loaded since page 1, each followed by a comma; sent so later pages skip them. */
    public String productIds = "";

    @Override
    public int getLayoutId() {
        setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusrecom_layout;
    }

    @Nullable
    @Override
    public CashBusRecomPresenter createPresenter() {
        return new CashBusRecomPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashBusRecomProductListAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.backLayout.setOnClickListener(this);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        reload();
    }

    /** Back to page 1 with no ids sent. */
    public void reload() {
        page = 1;
        productIds = "";
        // A last page sets no-more-data; without clearing it here, load-more would stay off after
        // a refresh.
        binding.refreshLayout.setNoMoreData(false);
        loadProducts();
    }

    public void loadProducts() {
        Map<String, Object> params = new HashMap<>();
        // s is the page size as text and must match the 10 that showProducts treats as a full
        // page; for example, after page 1 returned ids 5 and 9, page 2 is asked for with p=2 and
        // productIds "5,9,".
        params.put("p", page);
        params.put("s", "10");
        params.put("scs", "");
        params.put("productName", "");
        params.put("productCategory", "Recommend");
        params.put("productIds", productIds);
        presenter.loadRecommendations(this, params);
    }

    @Override
    public void showProducts(CashBusProductEntity entity) {
        // Both spinners are stopped before the null check, so a null answer still ends the refresh
        // or load-more gesture.
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
        if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
        if (entity == null) return;
        // Emptiness comes from pc.total, not from the size of data.
        boolean empty = entity.pc.total == 0;
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;
        // A page shorter than the page size of 10 is the last one.
        if (entity.data.size() < 10) binding.refreshLayout.setNoMoreData(true);
        maxPage = entity.pc.maxPages;
        for (CashBusProductEntity.DataBean bean : entity.data) productIds += bean.id + ",";
        // Page 1 replaces the list, which is how a refresh drops the old rows; later pages are
        // appended.
        if (page == 1) {
            adapter.setProductEntity(entity);
        } else {
            adapter.appendData(entity);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With maxPage 3, two load-more gestures ask for pages 2 and 3; a third only marks no more
        // data and sends no request.
        if (page < maxPage) {
            page++;
            loadProducts();
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onProductSelected(CashBusProductEntity.DataBean product) {
        // Returns early when isFastClick reports a repeated tap.
        if (BitmapUtils.isFastClick()) return;
        // An empty token sends the user to the login screen, and nothing else is checked.
        if (UserPrefs.getToken(this).equals("")) {
            startActivity(new Intent(this, CashBusLoginActivity.class));
        } else if (product.getProductType() == 1) {
            Intent intent = new Intent(this, CashBusCreditScoreWebActivity.class);
            intent.putExtra("url", product.getApplyH5Url());
            intent.putExtra("title", "DonwLoad CashBusApp");
            intent.putExtra("productId", product.getId());
            startActivity(intent);
        } else if (product.getApplyState().equals("1")) {
            // Both calls go out together; the check's answer arrives in showCheckResult.
            presenter.checkUser(this, product.getId());
            presenter.reapplyProduct(product.getProductSn());
        }
    }

    @Override
    public void showCheckResult(String code, CashBuscheckUserEntity entity, String productIdOrMessage) {
        // Code 100400 shows the third argument as a message; 100200 with isData true treats it as
        // the product id and opens the verification steps; 100200 otherwise shows the server's
        // message in a dialog whose button reloads the list; any other code is ignored. entity is
        // read only under 100200.
        if (code.equals("100400")) {
            new CashBusTipsDialog(this).show(productIdOrMessage);
        } else if (code.equals("100200") && entity.isData()) {
            Intent intent = new Intent(this, CashBusVerifyListActivity.class);
            intent.putExtra("productId", productIdOrMessage);
            startActivity(intent);
        } else if (code.equals("100200")) {
            CashBusTipsDialog dialog = new CashBusTipsDialog(this);
            // The button calls onClickListener below, which reloads from page 1.
            dialog.setButtonListener(this);
            dialog.show(entity.getMessage());
        }
    }

    /** The tips dialog's button: reload from page 1. */
    @Override
    public void onClickListener() {
        reload();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout && !BitmapUtils.isFastClick()) finish();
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
