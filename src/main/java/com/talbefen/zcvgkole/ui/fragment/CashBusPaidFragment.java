/*
 * Shows the paged list of loans of type "paid" inside a pull-to-refresh layout, and lets the user
 * open repayment or details for an item. refresh() or onLoadMore() set page, loadData() fills the
 * shared params map and asks the presenter, and the presenter answers through
 * showPendingAndRepay(). That method replaces the adapter data when page is 1 and appends it
 * otherwise. The fields page and maxPage carry paging state between these calls. Detail taps run
 * the presenter's user check, whose answer in showCheckUser() leads to the verify list screen or
 * to a tips dialog whose button calls refresh().
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusPaidListAdapter;
import com.talbefen.zcvgkole.databinding.CashbuspaidLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseFragment;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusPaidPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.CashBusPaidView;
import unnamed.UserPrefs;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CashBusPaidFragment extends CashBusBaseFragment<CashBusPaidPresenter, CashbuspaidLayoutBinding> implements
        CashBusPaidView, CashBusPaidListAdapter.RepayClickListener, OnLoadMoreListener, OnRefreshListener, CashBusPaidListAdapter.DetailClickListener, CashBusTipsDialog.buttonClickListener {


    /**
     * Built in initViews() with this fragment as both its repay and its details listener.
     */
    public CashBusPaidListAdapter adapter;
    /**
     * One-based number of the page last requested; onLoadMore() raises it and refresh() puts it
     * back to 1.
     */
    public int page = 1;
    /**
     * Page count from the last response's pc.maxPages. It stays 0 until the first response, so an
     * earlier onLoadMore() only marks no more data.
     */
    public int maxPage = 0;
    /**
     * Created lazily on the first loadData() and then reused, with the same three keys overwritten
     * on each request.
     */
    public Map<String, Object> params = null;

    @Override
    public int getLayoutId() {
        return R.layout.cashbuspaid_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new CashBusPaidListAdapter(getActivity(), this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // Load-more starts off and is switched on by refresh() or by a non-empty response, so it
        // cannot fire before the first page arrives.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // Lets load-more trigger even when a short page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    public CashBusPaidPresenter createPresenter() {
        return new CashBusPaidPresenter(this);
    }

    public void loadData() {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("p", page);
        // The page size goes out as the string "10", while showPendingAndRepay compares the item count with
        // the int 10. Change both together.
        params.put("s", "10");
        params.put("type", "paid");
        presenter.loadPendingAndRepay(getActivity(), params);
    }

    public final void refresh() {
        // Resetting page before the request makes showPendingAndRepay replace the list instead of appending
        // to it.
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
        // Only "100200" and "100400" change anything; any other code is ignored.
        switch (code) {
            case "100200":
                // With isData() true the user goes to the verify list for this product. Otherwise
                // the server message is shown in a dialog whose button calls onClickListener(),
                // which reloads the list.
                if (entity.isData()) {
                    Intent intent = new Intent(getActivity(), CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else {
                    CashBusTipsDialog dialog = new CashBusTipsDialog(getActivity());
                    dialog.setButtonListener(this);
                    dialog.show(entity.getMessage());
                }
                break;
            case "100400":
                CashBusTipsDialog dialog = new CashBusTipsDialog(getActivity());
                // Here the productId argument itself is the dialog text, and no button listener is
                // set.
                dialog.show(productId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPendingAndRepay(CashBusPendingAndRepayEntity entity) {
        // Both indicators are stopped first, so a null entity still ends the spinner before the
        // early return.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (entity == null) {
            return;
        }
        // A total of 0 shows the empty view and turns load-more off. With a non-zero total, a page
        // with fewer than 10 items, say 7, marks no more data but keeps the content visible.
        if (entity.pc.total == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.noContent.setVisibility(View.VISIBLE);
        } else {
            if (entity.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.refreshLayout.setEnableLoadMore(true);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.noContent.setVisibility(View.GONE);
        }
        maxPage = entity.pc.maxPages;
        // Page 1 means a refresh, so the list is replaced; any higher page is appended.
        if (page == 1) {
            adapter.setData(entity);
        } else {
            adapter.addData(entity);
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with maxPage 3, loads go to pages 2 and 3. A further attempt finds 3 < 3 false
        // and marks no more data without sending a request.
        if (page < maxPage) {
            page++;
            loadData();
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void clickRepay(String loanSn, String productId) {
        // Skips the tap when BitmapUtils.isFastClick() reports true.
        if (BitmapUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), CashBusRepayActivity.class);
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
    public void onClickListener() {
        refresh();
    }

    @Override
    public void registerEvents() {
        LoadingDelegate.register(this);
    }

    @Override
    public void unregisterEvents() {
        LoadingDelegate.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden, its scroll position is reset to the top.
        if (hidden) {
            binding.nestedScrollView.scrollTo(0, 0);
        }
        // The list reloads on every visibility change, hidden or shown, but only while a non-empty
        // token is stored.
        if (!TextUtils.isEmpty(UserPrefs.getToken(getActivity()))) {
            refresh();
        }

    }

    @Override
    public void clickDetails(String productId, String loanSn) {
        // Both calls go out back to back. The check's answer arrives later in showCheckUser() and
        // does not wait for the note.
        presenter.checkUser(getActivity(), productId);
        presenter.sendReApplyNote(loanSn);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // This fragment receives both the pull-to-refresh and the load-more callbacks.
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(true);
    }
}
