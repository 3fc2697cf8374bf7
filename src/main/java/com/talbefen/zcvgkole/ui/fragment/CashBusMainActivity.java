/*
 * Runs the home screen: a paged product list with pull-to-refresh and load-more, a navigation
 * drawer, an announcement line, an unread-message bell and an app-update check. Each onResume
 * calls refreshLayout(), which resets the paging state and calls loadProducts(); that builds the
 * request for presenter.fetchProducts(), whose answer comes back in showProducts() to replace or
 * extend the adapter's rows. onLoadMore() raises page until it reaches totalPages, and
 * loadProducts() goes back to page 1 when the category or product filter changes. Other presenter
 * callbacks fill the announcement, bell, help URL and update dialog. Most entry points send a user
 * without a stored token to the login screen.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.qw.curtain.lib.Curtain;
import com.talbefen.zcvgkole.CashBusApp;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusHomeProductListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusmainActivityBinding;
import com.talbefen.zcvgkole.entity.CashBusAnnouncementEntity;
import com.talbefen.zcvgkole.entity.CashBusBannerEntity;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingEntiy;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusAboutUsActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSettingActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusNewVersionDialog;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusHomePagePresenter;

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

public class CashBusMainActivity extends CashBusBaseActivity<CashBusHomePagePresenter, CashbusmainActivityBinding> implements View.OnClickListener, ProductListView, OnRefreshListener, CashBusHomeProductListAdapter.OnProductClickListener, CashBusTipsDialog.buttonClickListener, OnLoadMoreListener {
    public CashBusHomeProductListAdapter adapter;
    /**
     * page is 1-based and is sent as "p". totalPages is taken from pc.maxPages in showProducts and
     * is the limit that onLoadMore checks against.
     */
    public int page = 1, totalPages = 0;
    /**
     * category and productId hold the last filter sent, so loadProducts can tell when it changes.
     * productIds collects every product id shown since the last reset, each followed by a comma;
     * for example, ids 5 and 7 give "5,7,".
     */
    public String category = "", productId = "", productIds = "";
    /**
     * Stays empty until onHelpUrl arrives, and the help-center entry passes whatever value it
     * holds at that moment.
     */
    public String helpUrl = "";

    @Override
    public void initData() {
        super.initData();
        // Listeners are attached here, while load-more is switched off in initView and only
        // switched back on by refreshLayout() or onClickListener().
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new CashBusHomeProductListAdapter(this, this);
        binding.recycler.setAdapter(adapter);

        // Load-more starts off, so the first fetch can only come from refreshLayout() in onResume,
        // which turns it back on.
        binding.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        binding.refreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//惯性滑动但内容不满一屏的时是否触发自动加载更多

        // Announcement and update check are requested once per activity creation, unlike the
        // product list and help URL, which are fetched again on every resume.
        presenter.fetchAnnouncement(this);
        binding.allBtn.setOnClickListener(this);
        binding.allAppLay.setOnClickListener(this);
        binding.aboutUsLay.setOnClickListener(this);
        binding.helpCenterLay.setOnClickListener(this);
        binding.repaymentLay.setOnClickListener(this);
        binding.settingLay.setOnClickListener(this);
        binding.leftLayoutImg.setOnClickListener(this);
        binding.pendingBtn.setOnClickListener(this);
        binding.recomBtn.setOnClickListener(this);
        binding.usedBtn.setOnClickListener(this);
        binding.bell.setOnClickListener(this);
        presenter.checkAppUpdate(this);
    }

    @Nullable
    @Override
    public CashBusHomePagePresenter createPresenter() {
        return new CashBusHomePagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbusmain_activity;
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
    public void showProducts(CashBusProductEntity t) {
        // The flag is cleared before the null check, so a null result still lets the next
        // refreshLayout() call go through.
        isLoading = false;
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (t == null) return;
        // With no results, the empty view replaces the list, and productIds, totalPages and the
        // adapter are left as they were.
        if (t.pc.total == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        } else {
            // Fewer rows than the page size "10" marks the last page; for example, 7 rows stop
            // load-more even when maxPages is higher.
            if (t.data.size() < 10) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.emptyView.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            totalPages = t.pc.maxPages;
            // Ids are appended in arrival order, so each page extends the list sent as
            // "productIds" on later empty-category requests.
            for (int i = 0; i < t.data.size(); i++) {
                StringBuilder stringBuilder = new StringBuilder(productIds);
                stringBuilder.append(t.data.get(i).id).append(",");
                productIds = stringBuilder.toString();
            }
            // Page 1 replaces the adapter contents, and any later page is appended.
            if (page == 1) {
                adapter.setProductData(t);
                // The guide is shown only to a logged-in user whose guide flag is still set. The
                // 1000 ms delay gives the RecyclerView time to lay out row 0, because
                // refreshProducts() returns early while that row is missing.
                if (UserPrefs.isGuideNeeded(this) && !TextUtils.isEmpty(UserPrefs.getToken(this))) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            refreshProducts(CashBusMainActivity.this);
                        }
                    }, 1000);
                }
            } else {
                adapter.appendData(t);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Set by refreshLayout() and cleared in showProducts, so refreshes from onResume and from
     * pull-to-refresh do not overlap.
     */
    public boolean isLoading = false;

    /**
     * A change of category or productId goes back to page 1 and re-enables load-more. The page
     * size "10" must match the size check in showProducts.
     */
    public void loadProducts(String category, String productId) {
        // refreshLayout() sets this.category to "" before passing "", so no change is seen here;
        // the page reset on that path comes from refreshLayout() itself.
        if (!this.category.equals(category)) {
            page = 1;
            this.category = category;
            binding.refreshLayout.setNoMoreData(false);
        }
        if (!this.productId.equals(productId)) {
            page = 1;
            this.productId = productId;
            binding.refreshLayout.setNoMoreData(false);
        }
        Map<String, Object> params = new HashMap<>();
        // "p" is the page and "s" the page size. "productName" and "productCategory" are fixed
        // values.
        params.put("p", page);
        params.put("s", "10");
        params.put("scs", category);
        params.put("productName", "");
        params.put("productCategory", "Hot");
        // Only the unfiltered list sends the ids already shown.
        if (category.equals("")) {
            params.put("productIds", productIds);
        }
        presenter.fetchProducts(this, params);
    }

    /**
     * Static entry point called from the delayed Runnable in showProducts.
     */
    public static void refreshProducts(CashBusMainActivity mainActivity) {
        mainActivity.refreshProducts();
    }

    /**
     * Shows the one-step guide that highlights the first product row. If row 0 is not laid out yet
     * it returns before clearing the flag, so a later page-1 load tries again; otherwise the flag
     * is cleared as soon as the guide starts, whether or not the user dismisses it.
     */
    public final void refreshProducts() {
        //新手教程
        View child = ViewGetter.getFromRecyclerView(binding.recycler, 0);
        if (child == null) return;
        CurtainFlow.Builder builder = new CurtainFlow.Builder();
        builder.with(1, buildGuide(child));
        CurtainFlow guideFlow = builder.create();
        guideFlow.start(new CurtainFlow.CallBack() {
            public void onProcess(int i, CurtainFlowInterface guideView) {
                // The tv_i_know view comes from the cashbusinfo_know2 layout set in buildGuide,
                // and tapping it ends the guide.
                guideView.findViewInCurrentCurtain(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        guideView.finish();
                    }
                });
            }

            public void onFinish() {
            }
        });
        UserPrefs.setGuideNeeded(this, false);
    }

    /**
     * Highlights the item_btn view inside the given row with 20 padding and places
     * cashbusinfo_know2 above it. The row must contain an item_btn view.
     */
    public final Curtain buildGuide(View target) {
        return new Curtain(this)
                .withPadding(target.findViewById(R.id.item_btn), 20)
                .setTopView(R.layout.cashbusinfo_know2);
    }


    @Override
    public void onClickListener() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        productIds = "";
        loadProducts(category, "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, on page 2 of 3 it requests page 3; on page 3 of 3 it only marks no more
        // data.
        if (page < totalPages) {
            page += 1;
            loadProducts(category, productId);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes back to the front, for example after
        // login or after returning from a product.
        refreshLayout();
        if (UserPrefs.getToken(CashBusApp.instance).equals("")) {
            // Without a token the bell is reset and the name cleared, and no unread-message
            // request is made.
            setNewsBellIcon(false);
            binding.usernameText.setText("");
        } else {
            String mobile = UserPrefs.getUserMobile(this);
            binding.usernameText.setText(mobile);
            presenter.fetchUnreadMessages(this);
        }
        // The help URL is requested on every resume, whether or not a token is stored.
        presenter.fetchHelpUrl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // About us sends TAG_EXIT when a forced update is cancelled: the app closes.
        if (intent.getBooleanExtra("TAG_EXIT", false)) finish();
    }

    @Override
    public void onPending(CashBusPendingEntiy t) {

    }

    public final void refreshLayout() {
        // Skips the request while an earlier refresh is still waiting for showProducts.
        if (isLoading) {
            return;
        }
        isLoading = true;
        page = 1;
        category = "";
        productIds = "";
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        loadProducts(category, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout();
    }

    @Override
    public void onBanners(List<CashBusBannerEntity.DataBean> result) {

    }

    @Override
    public void onProductClick(CashBusProductEntity.DataBean data) {
        // Fast repeated taps are dropped before any navigation.
        if (BitmapUtils.isFastClick()) return;
        if (UserPrefs.getToken(this).equals("")) {
            startActivity(new Intent(this, CashBusLoginActivity.class));
        } else {
            // Type 1 products open their apply URL in the web activity. Other types go through the
            // user check only when applyState is "1", and any other state does nothing.
            if (data.getProductType() == 1) {
                Intent intent = new Intent(this, CashBusCreditScoreWebActivity.class);
                intent.putExtra("url", data.getApplyH5Url());
                intent.putExtra("title", "Donwload CashBusApp");
                intent.putExtra("productId", data.getId());
                startActivity(intent);
            } else {
                if (data.getApplyState().equals("1")) {
                    // The answer comes back in onCheckUserResult together with this product id.
                    presenter.checkUser(this, data.getId());
                    presenter.sendApplyNote(data.getProductSn());
                }
            }
        }
    }

    @Override
    public void onCheckUserResult(String code, CashBuscheckUserEntity t, String productId) {
        // Only the codes "100200" and "100400" are handled, and any other code is ignored. On
        // "100200" a true flag opens the verification list; otherwise the message is shown in a
        // dialog whose button calls onClickListener(). On "100400" the third argument is shown as
        // the dialog text.
        switch (code) {
            case "100200":
                if (t.isData()) {
                    Intent intent = new Intent(this, CashBusVerifyListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else {
                    CashBusTipsDialog tipsDialog = new CashBusTipsDialog(this);
                    tipsDialog.setButtonListener(this);
                    tipsDialog.show(t.getMessage());
                }
                break;
            case "100400":
                CashBusTipsDialog tipsDialog = new CashBusTipsDialog(this);
                tipsDialog.show(productId);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every entry except the drawer icon and the help center first drops fast repeated taps.
        // Entries that need an account open the login screen when no token is stored.
        switch (v.getId()) {
            case R.id.all_btn:
                if (BitmapUtils.isFastClick()) return;
                Intent allIntent = new Intent(this, CashBusAllLoanActivity.class);
                allIntent.putExtra("type", "all");
                startActivity(allIntent);
                break;
            case R.id.left_layout_img:
                // Opens the side drawer whose entries are handled by the cases below.
                binding.drawerLayout.openDrawer(binding.navigationView);
                break;
            case R.id.bell:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                } else {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusMessageActivity.class));
                }
                break;
            case R.id.id_allapp_lay:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                } else {
                    // The menu-opened flag is cleared before leaving from a drawer entry.
                    UserPrefs.setMenuOpened(this, false);
                    startActivity(new Intent(CashBusMainActivity.this, CashBusAppActivity.class));
                }
                // The drawer is closed in both branches here, whereas the repayment and settings
                // entries return before closing it when no token is stored.
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.id_about_us_lay:
                if (BitmapUtils.isFastClick()) return;
                UserPrefs.setMenuOpened(this, false);
                startActivity(new Intent(CashBusMainActivity.this, CashBusAboutUsActivity.class));
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.id_helpcenter_lay:
                UserPrefs.setMenuOpened(this, false);
                Intent internalUrlIntent = new Intent(this, CashBusCreditScoreWebActivity.class);
                // Passes helpUrl as it stands, which is empty until onHelpUrl has run.
                internalUrlIntent.putExtra("url", helpUrl);
                internalUrlIntent.putExtra("title", "FAQ");
                internalUrlIntent.putExtra("isshow", true);
                startActivity(internalUrlIntent);
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.id_repayment_lay:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                    return;
                } else {
                    Intent repayIntent = new Intent(CashBusMainActivity.this, CashBusRepaymentFragment.class);
                    repayIntent.putExtra("type", "pending");
                    startActivity(repayIntent);
                }

                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.id_setting_lay:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                    return;
                } else {
                    UserPrefs.setMenuOpened(this, false);
                    Intent settingIntent = new Intent(CashBusMainActivity.this, CashBusSettingActivity.class);
                    settingIntent.putExtra("userMobile", UserPrefs.getUserMobile(this));
                    startActivity(settingIntent);
                }
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.pending_btn:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                } else {
                    Intent pendingIntent = new Intent(CashBusMainActivity.this, CashBusPendingFragment.class);
                    pendingIntent.putExtra("type", "pending");
                    startActivity(pendingIntent);
                }
                break;
            case R.id.recom_btn:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                } else {
                    Intent recomIntent = new Intent(CashBusMainActivity.this, CashBusAllLoanActivity.class);
                    recomIntent.putExtra("type", "recom");
                    startActivity(recomIntent);
                }

                break;
            case R.id.used_btn:
                if (BitmapUtils.isFastClick()) return;
                if (UserPrefs.getToken(this).equals("")) {
                    startActivity(new Intent(CashBusMainActivity.this, CashBusLoginActivity.class));
                } else {
                    Intent usedIntent = new Intent(CashBusMainActivity.this, CashBusAllLoanActivity.class);
                    usedIntent.putExtra("type", "used");
                    startActivity(usedIntent);
                }
                break;
        }
    }

    public void setNewsBellIcon(boolean isRead) {
        // true selects the unread-news icon and false the plain bell.
        if (isRead) {
            binding.bell.setImageResource(R.mipmap.cashbus_bell_news);
        } else {
            binding.bell.setImageResource(R.mipmap.cashbus_bell);
        }
    }

    @Override
    public void onAnnouncement(CashBusAnnouncementEntity t) {
        // The selected state lets a marquee-ellipsized TextView scroll its text.
        binding.announcementText.setSelected(true);
        binding.announcementText.setText(t.getContent());
    }

    @Override
    public void onUnreadMessage(CashBusUnreadMessageEntity getPropData) {
        if (getPropData == null) {
            setNewsBellIcon(false);
        } else {
            // Only a data value of 1 shows the news icon; a null entity or any other value shows
            // the plain bell.
            if (getPropData.getData() == 1) {
                setNewsBellIcon(true);
            } else {
                setNewsBellIcon(false);
            }
        }
    }

    @Override
    public void onUpdateApp(CashBusUpDateAppEntity appEntity) {
        // getAppVersions must hold an integer, or Integer.parseInt throws NumberFormatException.
        // The dialog appears only when getAppVersionCode() is lower than that integer.
        if (AppUtils.getAppVersionCode() < Integer.parseInt(appEntity.getData().getAppVersions())) {
            CashBusNewVersionDialog newVersionDialog = new CashBusNewVersionDialog(this);
            newVersionDialog.setOnClickAgree(new CashBusNewVersionDialog.OnClickUpdate() {
                @Override
                public void cancel() {
                    // Cancelling closes the activity only when the forced-update flag is "1";
                    // otherwise this callback takes no action.
                    if (appEntity.getData().getAppUpdateForcedSupport().equals("1")) {
                        finish();
                    }
                }

                @Override
                public void update() {
                    // ACTION_VIEW hands the download URL to whichever installed app handles that
                    // URI.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(appEntity.getData().getAppDownloadUrl());
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            newVersionDialog.show(appEntity.getData().getAppUpdateDescribe(), appEntity.getData().getAppUpdateForcedSupport());
        }

    }

    @Override
    public void onHelpUrl(CashBusHelpUrlEntity.DataBean appEntity) {
        // Kept for the help-center drawer entry.
        helpUrl = appEntity.getUrl();
    }

}
