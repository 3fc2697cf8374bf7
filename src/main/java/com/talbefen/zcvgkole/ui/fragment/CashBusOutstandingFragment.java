/*
 * Shows the user's outstanding loans as a paged list with pull-to-refresh and load-more.
 * loadData() asks presenter.loadPendingAndRepay() for one page of type "outstanding", and
 * onPendingAndRepay() replaces or extends the adapter and updates the empty view. The list is
 * reloaded whenever the fragment's visibility changes while a token is stored. A repay tap stores
 * the loan details and calls presenter.repayLoan(); onCheckRepay() then opens either the in-app
 * repayment page or a web page.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusOutstandingListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusoutstandingLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseFragment;
import com.talbefen.zcvgkole.ui.presenter.CashBusAppPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.LoadingDelegate;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RepayCallback;
import unnamed.UserPrefs;

public class CashBusOutstandingFragment extends CashBusBaseFragment<CashBusAppPresenter, CashbusoutstandingLayoutBinding> implements CashBusOutstandingListAdapter.OnOutstandingClickListener, RepayCallback, OnRefreshListener,OnLoadMoreListener {
    public CashBusOutstandingListAdapter adapter;
    /**
     * page is 1-based and is sent as "p". totalPages comes from pc.maxPages and limits onLoadMore.
     */
    public int page = 1, totalPages = 0;
    /**
     * Created on first use and reused afterwards; each loadData call overwrites the same three
     * keys.
     */
    public Map<String, Object> params = null;
    /**
     * Set by onRepayClick and read back in onCheckRepay once the presenter answers, so they
     * describe the most recently tapped loan.
     */
    public String loanSn, productId, totalMoney;
    /**
     * Created once and reused, with the extras overwritten on each launch.
     */
    public Intent repayIntent;
    public Intent webIntent;

    @Override
    public void initViews() {
        super.initViews();
        adapter = new CashBusOutstandingListAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // Load-more stays off until refreshData() runs or a non-empty result arrives.
        binding.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        binding.refreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//惯性滑动但内容不满一屏的时是否触发自动加载更多
    }


    @Override
    public CashBusAppPresenter createPresenter() {
        return new CashBusAppPresenter(this);
    }

    public void loadData() {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("p", page);
        params.put("s", "10");
        params.put("type", "outstanding");
        presenter.loadPendingAndRepay(getActivity(), params);
    }

    public final void refreshData() {
        // Returns to the first page and turns load-more back on before requesting it.
        page = 1;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment scrolls the list back to the top. With a token stored, both hiding
        // and showing reload page 1.
        if (hidden) {
            binding.nestedScrollView.scrollTo(0,0);
        }
        if (!TextUtils.isEmpty(UserPrefs.getToken(getActivity()))) {
            refreshData();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onCheckRepay(CashBusCheckRepayEntity t) {
        // An empty data string opens the in-app repayment page with the stored loan fields; any
        // other value is trimmed and opened as a URL in the web activity.
        if (t.getData().equals("")) {
            if (repayIntent == null) {
                repayIntent = new Intent(getActivity(), CashBusRepaymentPageActivity.class);
            }
            // The entry type is set to "1" before each repayment launch, both here and in
            // onRepayAction.
            UserPrefs.setEntryType(getActivity(), "1");
            repayIntent.putExtra("loanSn", loanSn);
            repayIntent.putExtra("productId", productId);
            repayIntent.putExtra("totalMoney", totalMoney);
            repayIntent.putExtra("repayment", "allRepayment");
            startActivity(repayIntent);
        } else {
            if (webIntent == null) {
                webIntent = new Intent(getActivity(), CashBusCreditScoreWebActivity.class);
            }
            webIntent.putExtra("url", t.getData().trim());
            startActivity(webIntent);
        }
    }

    @Override
    public void onPendingAndRepay(CashBusPendingAndRepayEntity t) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (t == null) return;
        // An empty result turns load-more off and shows the no-content view instead of the list.
        if (t.pc.total == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.noContent.setVisibility(View.VISIBLE);
        } else {
            // Fewer than the page size "10" marks the last page.
            if (t.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.refreshLayout.setEnableLoadMore(true);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.noContent.setVisibility(View.GONE);
        }
        // totalPages and the adapter are still updated when total is 0, so page 1 of an empty
        // result still goes through setData.
        totalPages = t.pc.maxPages;
        if (page == 1) {
            adapter.setData(t);
        } else {
            adapter.appendData(t);
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, on page 1 of 2 it fetches page 2, and on page 2 of 2 it only marks no more
        // data.
        if (page < totalPages) {
            page += 1;
            loadData();
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onRepayClick(String productId, String loanSn, String totalamount) {
        if (BitmapUtils.isFastClick()) return;
        // Stored before the request, because onCheckRepay reads these fields when the answer
        // arrives.
        this.loanSn = loanSn;
        this.productId = productId;
        this.totalMoney = totalamount;
        presenter.repayLoan(getActivity(), loanSn, totalamount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbusoutstanding_layout;
    }

    /** Not asked for by this list: the app presenter's state labels and user check. */
    @Override
    public void showLoanStates(CashBusAllApplicationEntity entity) {
    }

    @Override
    public void onCheckUser(String code, CashBuscheckUserEntity entity, String productIdOrMessage) {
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
    public void onRepayAction(String loanSn, String productId) {
        if (BitmapUtils.isFastClick()) return;
        UserPrefs.setEntryType(getActivity(), "1");
        // Opens the repay screen directly, without the repayLoan check, and sends backStyle
        // "backPrevious".
        Intent intent = new Intent(getActivity(), CashBusRepayActivity.class);
        intent.putExtra("loanSn", loanSn);
        intent.putExtra("productId", productId);
        intent.putExtra("backStyle", "backPrevious");
        startActivity(intent);
    }

    @Override
    public void onNetworkConnected() {
        // Only passes the event to the base fragment.
        super.onNetworkConnected();
    }
}
