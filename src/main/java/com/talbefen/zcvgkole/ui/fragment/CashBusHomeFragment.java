/*
 * Home screen with a paged product list, pull-to-refresh, a pending-loan summary, a message bell
 * and a one-time guide overlay. Requests go through the presenter (loadProducts calls
 * fetchProducts), and results return through the ProductListView callbacks. The main callback is
 * showProducts, which replaces or appends list data depending on pageNo. The paging state (pageNo,
 * totalPages, category, productName, productIds, isLoading) is shared by refreshList, onLoadMore,
 * onClickListener and showProducts, and must be reset together when restarting at page 1. Product
 * taps check login, then either open a web page or ask the presenter to check the user, with the
 * answer arriving in onCheckUserResult.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qw.curtain.lib.Curtain;
import com.talbefen.zcvgkole.CashBusApp;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusHomeProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusfragmentHomeNewBinding;
import com.talbefen.zcvgkole.entity.CashBusAnnouncementEntity;
import com.talbefen.zcvgkole.entity.CashBusBannerEntity;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingEntiy;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusNewActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRecomActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseFragment;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusHomePagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BitmapUtils;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.LoadingDelegate;
import unnamed.ProductListView;
import com.qw.curtain.lib.ViewGetter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.UserPrefs;

public class CashBusHomeFragment extends CashBusBaseFragment<CashBusHomePagePresenter, CashbusfragmentHomeNewBinding> implements View.OnClickListener, ProductListView, OnRefreshListener, CashBusHomeProductListAdapter.OnProductClickListener, CashBusTipsDialog.buttonClickListener, OnLoadMoreListener {

    public CashBusHomeProductListAdapter productAdapter;
    public List<CashBusBannerEntity.DataBean> bannerList;
    /**
     * pageNo is the 1-based page last requested; totalPages comes from the last non-empty
     * response's maxPages and bounds onLoadMore.
     */
    public int pageNo = 1, totalPages = 0;
    /**
     * Last category and name sent; loadProducts compares against them to decide whether paging
     * restarts.
     */
    public String category = "";
    public String productName = "";
    /**
     * Comma-terminated ids of every product received since the last reset, e.g. "12,15," after two
     * items.
     */
    public String productIds = "";


    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//创建layoutManager
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置布局的方向
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        productAdapter = new CashBusHomeProductListAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(productAdapter);

        // Load-more starts disabled and is switched on by refreshList or onClickListener; the
        // other two flags let later pages be requested even when a page does not fill the screen.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

    }


    @Override
    public CashBusHomePagePresenter createPresenter() {
        return new CashBusHomePagePresenter(this);
    }

    /**
     * Changing category or product name restarts at page 1. Page size is sent as "10", and
     * showProducts treats fewer than 10 items as the last page, so keep both in step.
     */
    public void loadProducts(String category, String productName) {
        if (!this.category.equals(category)) {
            pageNo = 1;
            this.category = category;
            binding.refreshLayout.setNoMoreData(false);//设置是否加载到底

        }
        if (!this.productName.equals(productName)) {
            pageNo = 1;
            this.productName = productName;
            binding.refreshLayout.setNoMoreData(false);//设置是否加载到底
        }
        Map<String, Object> params = new HashMap<>();
        params.put("p", pageNo);
        params.put("s", "10");
        params.put("scs", category);
        params.put("productName", productName);
        params.put("productCategory", "");
        // The accumulated productIds go with the request only for the uncategorised list.
        if (category.equals("")) {
            params.put("productIds", productIds);
        }
        ((CashBusHomePagePresenter) presenter).fetchProducts(getActivity(), params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbusfragment_home_new;
    }


    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }


    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }

    public final Curtain createGuideView(View itemView) {
        // Highlights the item's button with a padding of 20 and places the tips layout above it.
        return new Curtain(this).withPadding(itemView.findViewById(R.id.item_btn), 20).setTopView(R.layout.cashbusinfo_know2);
    }

    public boolean isLoading = false;

    /**
     * isLoading is cleared only in showProducts, so further refreshes are ignored until a list
     * response arrives. category is reset before loadProducts, so only the name comparison can
     * restart paging there.
     */
    public final void refreshList() {
        if (isLoading) return; // 请求中直接返回

        isLoading = true;
        pageNo = 1;
        category = "";
        productIds = "";
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadProducts(category, "");
    }

    public void updateMessageIcon(boolean hasNewMessage) {
        if (hasNewMessage) {
            binding.bellButton.setImageResource(R.mipmap.cashbus_bell_news);
        } else {
            binding.bellButton.setImageResource(R.mipmap.cashbus_bell);
        }

    }

    public static void showGuideFromHandler(CashBusHomeFragment fragment) {
        fragment.showGuide();
    }

    public final void showGuide() {

        // The first list item is the anchor; if it is not laid out yet no guide shows and the
        // guide flag stays set.
        View view = ViewGetter.getFromRecyclerView(binding.recyclerView, 0);
        if (view == null) return;

        CurtainFlow builder = new CurtainFlow.Builder()
                .with(1, createGuideView(view)).create();
        CurtainFlow.CallBack listener = new CurtainFlow.CallBack() {

            @Override
            public void onProcess(int position, final CurtainFlowInterface controller) {
                controller.findViewInCurrentCurtain(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        controller.finish();
                    }
                });

            }

            @Override
            public void onFinish() {
            }
        };
        builder.start(listener);
        // Cleared right after the flow starts, so the guide is not shown again even if the user
        // leaves before tapping.
        UserPrefs.setGuideNeeded(getActivity(), false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshList();
    }

    @Override
    public void onPending(CashBusPendingEntiy pending) {
        // The summary shows only when pending data exists and loanSum is not "0"; e.g. loanSum "2"
        // and remainRepaymentAmount "300" give the unit string plus "300 " and "2 " plus the loans
        // string.
        if (pending != null && pending.data != null) {

            if (!pending.data.loanSum.equals("0")) {
                binding.userProductLayout.setVisibility(View.VISIBLE);
                binding.productAmountText.setText(getString(R.string.unit) + pending.data.remainRepaymentAmount + " ");
                binding.productLoanSumText.setText(pending.data.loanSum + " " + getString(R.string.loans));
            } else {
                binding.userProductLayout.setVisibility(View.GONE);
            }
        } else {
            binding.userProductLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnnouncement(CashBusAnnouncementEntity entity) {
    }


    @Override
    public void onUpdateApp(CashBusUpDateAppEntity app) {
    }

    @Override
    public void onUnreadMessage(CashBusUnreadMessageEntity entity) {

    }


    @Override
    public void onCheckUserResult(String state, CashBuscheckUserEntity entity, String productId) {
        // Only these two state strings are handled; any other state does nothing. On the first, a
        // true data flag opens verification for productId, otherwise the message shows in a dialog
        // whose button calls onClickListener. On the second, the dialog text is productId.
        switch (state) {
            case "100200":
                if (entity.isData()) {

                    Intent verifyIntent = new Intent(getActivity(), CashBusVerifyListActivity.class);
                    verifyIntent.putExtra("productId", productId);
                    startActivity(verifyIntent);

                } else {
                    CashBusTipsDialog dialog = new CashBusTipsDialog(getActivity());
                    dialog.setButtonListener(this);
                    dialog.show(entity.getMessage());
                }
                break;
            case "100400":
                CashBusTipsDialog dialog = new CashBusTipsDialog(getActivity());
                dialog.show(productId);
                break;
        }
    }

    @Override
    public void onBanners(List<CashBusBannerEntity.DataBean> entity) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        bannerList = entity;
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            mList.add("https://static.app.example" + entity.get(i).getImg());
        }
    }

    @Override
    public void showProducts(CashBusProductEntity entity) {

        // Cleared first, even for a null entity, so refreshList can run again after any response;
        // both the refresh and load-more indicators are ended for the same reason.
        isLoading = false;
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }

        if (entity == null) return;

        // A total of zero swaps the list for the empty view and leaves totalPages and productIds
        // unchanged.
        if (entity.pc.total == 0) {
            binding.noContentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            // A page shorter than 10 items calls setNoMoreData(true), as onLoadMore does past the last page.
            if (entity.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.noContentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            totalPages = entity.pc.maxPages;
            // Ids accumulate across pages until a reset, so a page-2 request carries page 1's ids
            // too.
            for (int i = 0; i < entity.data.size(); i++) {
                String pdata = entity.data.get(i).id + ",";
                productIds += pdata;
            }
            // Page 1 replaces the adapter data, and later pages append to it.
            if (pageNo == 1) {
                productAdapter.setProductData(entity);

                if (UserPrefs.isGuideNeeded(getActivity()) && !TextUtils.isEmpty(UserPrefs.getToken(getActivity()))) {
                    // The one-second delay lets the list lay out its first item before the guide
                    // looks for it; isAdded stops the guide once the fragment is detached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) showGuideFromHandler(CashBusHomeFragment.this);
                        }
                    }, 1000);
                }
            } else {
                productAdapter.appendData(entity);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example with totalPages 3: pulls at pageNo 1 and 2 request pages 2 and 3, and the next
        // pull at 3 only marks no more data. pageNo advances before the response arrives.
        if (pageNo < totalPages) {
            pageNo += 1;
            loadProducts(category, productName);

        } else {
            binding.refreshLayout.setNoMoreData(true);//设置是否加载到底
        }

    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }


    @Override
    public void onClick(View view) {

        // Each branch drops the tap when BitmapUtils.isFastClick() reports a repeat; an empty
        // token sends bell and recommendation taps to login instead.
        switch (view.getId()) {
            case R.id.repay:
            case R.id.product_amount:

                if (BitmapUtils.isFastClick()) {
                    return;
                }

                break;
            case R.id.cancel_search:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                binding.appBarLayout.setExpanded(true);
                break;
            case R.id.bell:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                if (UserPrefs.getToken(getActivity()).equals("")) {
                    Intent it = new Intent(getActivity(), CashBusLoginActivity.class);
                    startActivity(it);
                } else {
                    Intent messageIntent = new Intent(getActivity(), CashBusMessageActivity.class);
                    startActivity(messageIntent);
                }
                break;
            case R.id.hot_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                Intent hotMessageIntent = new Intent(getActivity(), CashBusAllLoanActivity.class);
                hotMessageIntent.putExtra("type", "all");
                startActivity(hotMessageIntent);
                break;
            case R.id.recom_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }

                if (UserPrefs.getToken(getActivity()).equals("")) {
                    Intent it = new Intent(getActivity(), CashBusLoginActivity.class);
                    startActivity(it);
                } else {
                    Intent recIntent = new Intent(getActivity(), CashBusRecomActivity.class);
                    startActivity(recIntent);
                }

                break;
            case R.id.new_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                Intent newsIntent = new Intent(getActivity(), CashBusNewActivity.class);
                startActivity(newsIntent);
                break;
            case R.id.app_click_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }

                break;
            case R.id.interest_click_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                break;
            case R.id.passrate_click_btn:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onProductClick(CashBusProductEntity.DataBean mProduct) {
        if (BitmapUtils.isFastClick()) {
            return;
        }
        if (UserPrefs.getToken(getActivity()).equals("")) {
            Intent it = new Intent(getActivity(), CashBusLoginActivity.class);
            startActivity(it);
        } else {
            // Type 1 products open their H5 apply URL in the web activity. Other products proceed
            // only when applyState is "1": the presenter checks the user, with the answer coming
            // to onCheckUserResult, and records the apply note.
            if (mProduct.getProductType() == 1) {
                Intent intent;
                intent = new Intent(getActivity(), CashBusCreditScoreWebActivity.class);

                intent.putExtra("url", mProduct.getApplyH5Url());
                intent.putExtra("title", "Donwload CashBusApp");
                intent.putExtra("productId", mProduct.getId());
                startActivity(intent);
            } else {
                if (mProduct.getApplyState().equals("1")) {
                    presenter.checkUser(getActivity(), mProduct.getId());
                    presenter.sendApplyNote(mProduct.getProductSn());

                }
            }
        }

    }

    /**
     * Tips dialog button callback. It restarts paging at page 1 with the current category and an
     * empty name, like refreshList but without clearing category or checking isLoading.
     */
    @Override
    public void onClickListener() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        pageNo = 1;
        productIds="";
        loadProducts(category,"");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The fragment is the click target for these views and the refresh layout's refresh and
        // load-more listener.
        binding.cancelSearchText.setOnClickListener(this);
        binding.productAmountText.setOnClickListener(this);
        binding.repayText.setOnClickListener(this);
        binding.bellButton.setOnClickListener(this);

        binding.hotButton.setOnClickListener(this);
        binding.recommendButton.setOnClickListener(this);
        binding.newButton.setOnClickListener(this);

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onHelpUrl(CashBusHelpUrlEntity.DataBean mHelp) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, logged-out users get the bell state from stored prefs and no loan
        // summary, while logged-in users request pending orders; the list and banners reload in
        // both cases.
        if (!hidden) {

            if (UserPrefs.getToken(getActivity()).equals("")) {
                if (UserPrefs.hasNewMessage(CashBusApp.instance)) {
                    updateMessageIcon(true);
                } else {
                    updateMessageIcon(false);
                }

                binding.userProductLayout.setVisibility(View.GONE);
            } else {
                presenter.fetchPendingOrders(getActivity());
            }
            refreshList();
            presenter.fetchBanners(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only records the visit, and later resumes reload the list; the base
        // onResume has already registered the connectivity receiver.
        if (UserPrefs.isHomeVisited(getActivity())) {

            refreshList();
        } else {
            UserPrefs.setHomeVisited(getActivity(), true);
        }

        // When logged out, every resume resets the bell and hides the loan summary.
        if (UserPrefs.getToken(CashBusApp.instance).equals("")) {
            updateMessageIcon(false);
            binding.userProductLayout.setVisibility(View.GONE);
        }

    }

}
