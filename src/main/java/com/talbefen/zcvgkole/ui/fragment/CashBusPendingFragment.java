/*
 * Shows the paged list of loans of type "pending" as a full screen built on the activity base
 * class, with pull-to-refresh, load-more, a back button and a refresh button. initView() sets up
 * the list and fires the first refresh(). After that, refresh() and onLoadMore() set page,
 * loadData() sends the request through the presenter, and showPendingAndRepay() replaces or
 * appends the adapter data. page and maxPage carry the paging state between these calls. Taps on a
 * list item run the presenter's user check, and showCheckUser() routes to the verify list or to a
 * tips dialog whose button reloads the list.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusPendingListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusfragmentPendingNewBinding;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusPendingPagePresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.CashBusPendingPageView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CashBusPendingFragment extends CashBusBaseActivity<CashBusPendingPagePresenter, CashbusfragmentPendingNewBinding>
        implements CashBusPendingPageView, OnLoadMoreListener, CashBusPendingListAdapter.RepayClickListener, OnRefreshListener, CashBusTipsDialog.buttonClickListener {


    public CashBusPendingListAdapter adapter;
    /**
     * One-based number of the page last requested; refresh() resets it to 1 and onLoadMore()
     * raises it.
     */
    public int page = 1;
    /**
     * Taken from pc.maxPages on each response. While it is still 0, onLoadMore() only marks no
     * more data.
     */
    public int maxPage = 0;
    /**
     * Built lazily by loadData() and then reused, with "p", "s" and "type" overwritten on each
     * request.
     */
    public Map<String, Object> params = null;


    @Override
    public void clickRepay(String loanSn, String productId) {
        // Skips the tap when BitmapUtils.isFastClick() reports true.
        if (BitmapUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, CashBusRepayActivity.class);
        intent.putExtra("loanSn", loanSn);
        intent.putExtra("productId", productId);
        intent.putExtra("backStyle", "backPrevious");
        startActivity(intent);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh() runs the refresh animation and then calls onRefresh(), so the
                // button takes the same path as a pull.
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new CashBusPendingListAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Load-more stays off until refresh() or a non-empty response turns it on.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // Lets load-more trigger even when a short page leaves the list shorter than the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Called last so the adapter and recycler are in place before any response reaches
        // showPendingAndRepay.
        refresh();
    }

    @Override
    public void clickPage(String productId) {
        // The result comes back through showCheckUser() with the same productId.
        presenter.checkUser(this, productId);
    }

    @Override
    public CashBusPendingPagePresenter createPresenter() {
        return new CashBusPendingPagePresenter(this);
    }

    public void loadData() {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("p", page);
        // The page size goes out as the string "10", while showPendingAndRepay compares the item count with
        // the int 10. Change both together.
        params.put("s", "10");
        params.put("type", "pending");
        presenter.loadPendingAndRepay(this, params);
    }

    public final void refresh() {
        // Resetting page before the request makes showPendingAndRepay replace the list instead of appending.
        page = 1;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void showCheckUser(String code, CashBuscheckUserEntity entity, String productId) {
        // Codes other than "100200" and "100400" leave the screen unchanged.
        switch (code) {
            case "100200":
                // isData() true opens the verify list for the product. False shows the server
                // message in a dialog whose button reaches onClickListener() and reloads the list.
                if (entity.isData()) {
                    Intent intent = new Intent(this, CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else {
                    CashBusTipsDialog dialog = new CashBusTipsDialog(this);
                    dialog.setButtonListener(this);
                    dialog.show(entity.getMessage());
                }
                break;
            case "100400":
                CashBusTipsDialog dialog = new CashBusTipsDialog(this);
                // In this branch the dialog text is the productId argument itself, and the dialog
                // has no button listener.
                dialog.show(productId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPendingAndRepay(CashBusPendingAndRepayEntity entity) {
        // Indicators are finished before the null check, so an empty answer still stops the
        // spinner.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (entity == null) {
            return;
        }
        // Example: total 0 swaps in the empty layout and disables load-more. Total 25 with 5 items
        // on the page shows the content and marks no more data, because 5 < 10.
        if (entity.pc.total == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.contentLayout.setVisibility(View.GONE);
            binding.noContentLayout.setVisibility(View.VISIBLE);
        } else {
            if (entity.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.refreshLayout.setEnableLoadMore(true);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.noContentLayout.setVisibility(View.GONE);
        }
        maxPage = entity.pc.maxPages;
        // page is 1 only after refresh(), so that response replaces the list; later pages are
        // appended.
        if (page == 1) {
            adapter.setData(entity);
        } else {
            adapter.addData(entity);
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with maxPage 2, the first load-more requests page 2, and the next one sets no
        // more data without a request.
        if (page < maxPage) {
            page++;
            loadData();
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onClickListener() {
        // Reached from the tips dialog button that showCheckUser() sets up, so confirming the
        // dialog reloads from page 1.
        refresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.cashbusfragment_pending_new;
    }

    @Override
    public void registerEvents() {
        LoadingDelegate.register(this);
    }

    @Override
    public void unregisterEvents() {
        LoadingDelegate.unregister(this);
    }

}
