/*
 * Lists the user's loan applications page by page, lets them filter the list by loan state, and
 * handles the action buttons on each loan row. reloadFirstPage runs on network connect, on refresh
 * and from the tips dialog button. It resets to page 1, asks the presenter for that page through
 * loadPage, and reloads the state labels. The view callbacks onPendingAndRepay and showLoanStates
 * then fill the list and the filter panel. Paging state is shared in pageIndex, maxPages,
 * loanState and requestParams, which onLoadMore and onLabelSelected change before calling loadPage
 * again. Row taps come in through onApplyClick and onReapplyClick, which either open another
 * screen directly or start presenter checks that onCheckUser and onCheckRepay act on.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusAppListAdapter;
import com.talbefen.zcvgkole.adapter.CashBusLabelCheckAdapter;
import com.talbefen.zcvgkole.databinding.CashbusappLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusAppPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CashBusAppView;
import unnamed.BitmapUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.LoadingDelegate;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserPrefs;

/**
 * Implements the list-row, label-picker, refresh, load-more, touch and tips-dialog-button listener
 * interfaces, so this one object is passed as the listener to each of them.
 */
public class CashBusAppActivity extends CashBusBaseActivity<CashBusAppPresenter, CashbusappLayoutBinding> implements CashBusAppView, View.OnClickListener, CashBusAppListAdapter.ActionListener, OnRefreshListener,
        CashBusLabelCheckAdapter.OnLabelCheckListener, View.OnTouchListener, OnLoadMoreListener, CashBusTipsDialog.buttonClickListener {

    public CashBusAppListAdapter listAdapter;
    /**
     * 1-based page number sent as "p"; reloadFirstPage and onLabelSelected set it back to 1, and
     * only onLoadMore raises it.
     */
    public int pageIndex = 1;
    public String productId, loanSn, totalMoney;
    public CashBusLabelCheckAdapter labelAdapter;
    /**
     * State filter sent as "loanState"; while it is null, loadPage adds no filter key of its own.
     */
    public String loanState = null;
    /**
     * Page count from the last non-empty list response; onLoadMore stops requesting once pageIndex
     * reaches it.
     */
    public int maxPages = 0;
    /**
     * Created on the first loadPage call and reused after that, so a key put by an earlier call
     * stays in the map until it is overwritten.
     */
    public Map<String, Object> requestParams = null;
    /** The base class's binding under the name this screen uses; set first in initView. */
    public CashbusappLayoutBinding viewBinding;

    /**
     * 显示loan列表
     */
    @Override
    public void showLoanStates(CashBusAllApplicationEntity cashBusAllApplicationEntity) {
        // With no states the filter bar is hidden; otherwise the labels are grouped into rows of
        // three, with an "All" entry added in front by groupByCount.
        if (cashBusAllApplicationEntity.data.loanState.size() == 0) {
            viewBinding.stateFilter.setVisibility(View.GONE);
        } else {
            viewBinding.stateFilter.setVisibility(View.VISIBLE);
            labelAdapter.setLabels(groupByCount(cashBusAllApplicationEntity.data.loanState, 3));
        }
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // Every reconnect reloads from page 1, including the state labels.
        reloadFirstPage();
    }

    @Override
    public void initData() {
        super.initData();
        viewBinding.backBtn.setOnClickListener(this);
        viewBinding.checkState.setOnClickListener(this);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is switched off; new rows come only through load-more paging.
        viewBinding.refreshLayout.setEnableRefresh(false);
        // The state panel's touch listener reports every touch as handled (see onTouch).
        viewBinding.stateLayout.setOnTouchListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding = binding;
        listAdapter = new CashBusAppListAdapter(this, this);
        LinearLayoutManager appLayoutManager = new LinearLayoutManager(this);
        appLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.appRecyclerView.setLayoutManager(appLayoutManager);
        viewBinding.appRecyclerView.setAdapter(listAdapter);
        labelAdapter = new CashBusLabelCheckAdapter(this, this);
        LinearLayoutManager stateLayoutManager = new LinearLayoutManager(this);
        stateLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.stateRecyclerView.setLayoutManager(stateLayoutManager);
        viewBinding.stateRecyclerView.setAdapter(labelAdapter);
        // Load-more stays off until onPendingAndRepay receives a non-empty page; auto load-more
        // then fires at the bottom, even when the rows don't fill the screen.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    public int getLayoutId() {
        // Also sets the status bar color each time it is called.
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusapp_layout;
    }

    /**
     * 按指定大小，分隔集合，将集合按规定个数分为n个部分
     *
     * @param listDatas 列表
     * @param len       长度
     */
    public List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> groupByCount(List<CashBusAllApplicationEntity.DataBean.LoanStateBean> listDatas, int len) {
        // Null or empty input, or a size of zero or less, returns null rather than an empty list.
        if (listDatas == null || listDatas.size() == 0 || len <= 0) {
            return null;
        }
        CashBusAllApplicationEntity.DataBean.LoanStateBean localBean = new CashBusAllApplicationEntity.DataBean.LoanStateBean();
        localBean.en_name = "All";
        localBean.value = "";
        // Puts an "All" entry with an empty value at the front of the caller's own list, so the
        // list passed in grows by one.
        listDatas.add(0, localBean);
        List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> result = new ArrayList<>();
        int size = listDatas.size();
        // Always one more group than the number of full groups; e.g. 5 states plus All make 6
        // items, and with len 3 count is 6/3+1 = 3, giving [0-2], [3-5] and an empty third group.
        int count = (listDatas.size() / len) + 1;
        for (int i = 0; i < count; i++) {
            List<CashBusAllApplicationEntity.DataBean.LoanStateBean> subList = new ArrayList<>();
            for (int j = i * len; j < len * (i + 1); j++) {
                if (j < size) {
                    subList.add(listDatas.get(j));
                }
            }
            result.add(subList);
        }
        // The extra group is empty only when the item count is an exact multiple of len; in the
        // example above it is dropped, leaving 2 rows, while 8 items give rows of 3, 3 and 2 and
        // nothing is removed.
        if (result.get(result.size() - 1).isEmpty()) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    @Override
    public CashBusAppPresenter createPresenter() {
        return new CashBusAppPresenter(this);
    }

    public void loadPage() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        // The 10 here matches the under-10 check in onPendingAndRepay.
        requestParams.put("p", pageIndex);
        requestParams.put("s", "10");
        // When loanState is null no new value is put, but a loanState left in the reused map by an
        // earlier call is still sent.
        if (loanState != null) {
            requestParams.put("loanState", loanState);
        }
        presenter.loadPendingAndRepay(this, requestParams);
    }

    public final void reloadFirstPage() {
        pageIndex = 1;
        loadPage();
        // Also reloads the state labels, which onLabelSelected does not do.
        presenter.loadLoanState(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * 判断用户状态
     */
    @Override
    public void onCheckUser(String code, CashBuscheckUserEntity data, String productId) {
        // Only the codes "100200" and "100400" lead to any action; every other code is ignored.
        switch (code) {
            case "100200":
                // For 100200, a true data flag opens the verification list for the product;
                // otherwise the server message is shown in a dialog whose button calls
                // onClickListener, which reloads page 1.
                if (data.isData()) {
                    Intent productDetailIntent = new Intent(this, CashBusVerifyListActivity.class);
                    productDetailIntent.putExtra("productId", productId);
                    startActivity(productDetailIntent);
                } else {
                    CashBusTipsDialog moneyTipsDialog = new CashBusTipsDialog(this);
                    moneyTipsDialog.setButtonListener(this);
                    moneyTipsDialog.show(data.getMessage());
                }
                break;
            case "100400":
                CashBusTipsDialog cashBusTipsDialog = new CashBusTipsDialog(this);
                // This dialog has no button listener and shows the product id as its text.
                cashBusTipsDialog.show(productId);
                break;
            default:
                break;
        }

    }


    @Override
    public void onCheckRepay(CashBusCheckRepayEntity data) {
        // An empty string opens the in-app repayment page for the loan stored by onReapplyClick;
        // any other value is treated as a web address, trimmed, and opened in the web screen.
        if (data.getData().equals("")) {
            UserPrefs.setEntryType(this, "2");
            Intent repayIntent = new Intent(this, CashBusRepaymentPageActivity.class);
            repayIntent.putExtra("loanSn", loanSn);
            repayIntent.putExtra("productId", productId);
            repayIntent.putExtra("totalMoney", totalMoney);
            repayIntent.putExtra("repayment", "allRepayment");
            startActivity(repayIntent);
        } else {
            Intent repayWebIntent = new Intent(CashBusAppActivity.this, CashBusCreditScoreWebActivity.class);
            repayWebIntent.putExtra("url", data.getData().trim());
            startActivity(repayWebIntent);
        }

    }

    /**
     * 显示列表
     */
    @Override
    public void onPendingAndRepay(CashBusPendingAndRepayEntity info) {
        // Both indicators are stopped before the null check, so they also stop when the response
        // is null.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh();
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore();
        }
        if (info == null) {
            return;
        }
        // A total of 0 hides the list, shows the empty view and turns load-more off.
        if (info.pc.total == 0) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.appRecyclerView.setVisibility(View.GONE);
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Fewer than 10 rows, the page size that loadPage sends, marks the end of the data so
            // no further load is triggered.
            if (info.data.size() < 10) {
                viewBinding.refreshLayout.setNoMoreData(true);
            }
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.appRecyclerView.setVisibility(View.VISIBLE);
            maxPages = info.pc.maxPages;
            // Page 1 (a reload or a new filter) replaces the adapter's rows; later pages are
            // appended to them.
            if (pageIndex == 1) {
                viewBinding.refreshLayout.setEnableLoadMore(true);
                listAdapter.setPendingEntity(info);
            } else {
                listAdapter.appendData(info);
                viewBinding.refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 上拉自动刷新
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with maxPages 3, pageIndex 2 moves to page 3 and loads it; at pageIndex 3 no
        // request is sent and the layout is marked as having no more data.
        if (pageIndex < maxPages) {
            pageIndex++;
            loadPage();
        } else {
            viewBinding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 标签选择
     */
    @Override
    public void onLabelSelected(String labelText, String labelState) {
        // Toggles the state panel, which the check_state button opened for picking, so the panel
        // closes after a pick.
        if (viewBinding.stateLayout.getVisibility() == View.VISIBLE) {
            viewBinding.stateLayout.setVisibility(View.GONE);
        } else {
            viewBinding.stateLayout.setVisibility(View.VISIBLE);
        }
        viewBinding.checkState.setText(labelText);
        // Restarts at page 1 with the new filter; noMoreData is cleared because an earlier filter
        // may have set it, and onPendingAndRepay replaces the list because pageIndex is 1.
        pageIndex = 1;
        loanState = labelState;
        viewBinding.refreshLayout.setNoMoreData(false);
        viewBinding.refreshLayout.setEnableLoadMore(true);
        loadPage();
    }

    @Override
    public void onApplyClick(String productId, String loanSn) {
        // A tap that isFastClick reports as a fast repeat is dropped.
        if (BitmapUtils.isFastClick()) {
            return;
        }
        // Entry type "2" is stored before the repay screen opens, as onReapplyClick and
        // onCheckRepay also do.
        UserPrefs.setEntryType(this, "2");
        Intent reapplyIntent = new Intent(this, CashBusRepayActivity.class);
        reapplyIntent.putExtra("loanSn", loanSn);
        reapplyIntent.putExtra("productId", productId);
        reapplyIntent.putExtra("backStyle", "backPrevious");
        startActivity(reapplyIntent);
    }

    @Override
    public void onClick(View v) {
        // Only the state button and the back button are handled; each drops fast repeated taps.
        switch (v.getId()) {
            case R.id.check_state:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                if (viewBinding.stateLayout.getVisibility() == View.VISIBLE) {
                    viewBinding.stateLayout.setVisibility(View.GONE);
                } else {
                    viewBinding.stateLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }

    @Override
    public void onClickListener() {
        // Button callback of the tips dialog shown by onCheckUser; it reloads from page 1.
        reloadFirstPage();
    }

    @Override
    public void onReapplyClick(String productId, String loanSn, String repaymentType, String totalMoney, String oldOrderNo) {
        if (BitmapUtils.isFastClick()) {
            return;
        }
        // Saved before branching because onCheckRepay reads these fields when the repay check
        // answers.
        this.productId = productId;
        this.loanSn = loanSn;
        this.totalMoney = totalMoney;
        // The repayment type is trimmed and compared as text; types other than "0", "3" and "1" do
        // nothing.
        switch (repaymentType.trim()) {
            case "0":
                UserPrefs.setEntryType(CashBusAppActivity.this, "2");
                Intent applyIntent = new Intent(this, CashBusRepayActivity.class);
                applyIntent.putExtra("loanSn", loanSn);
                applyIntent.putExtra("productId", productId);
                applyIntent.putExtra("backStyle", "backPrevious");
                startActivity(applyIntent);
                break;
            case "3":
                // For type "3", the user check for the product and the reapply for the old order
                // are started one after the other, without waiting for the first to finish.
                presenter.checkUser(this, productId);
                presenter.reapply(oldOrderNo);
                break;
            case "1":
                // For type "1", no screen opens here; the presenter is given the loan number and
                // the total amount.
                presenter.repayLoan(this, loanSn, totalMoney);
                break;

        }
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
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch on the state panel as handled by this listener.
        return true;
    }
}
