/*
 * Checks the new-products and recommended-product list screens: which screen each home-tab button
 * opens before and after login, the titles each list shows, and how load-more, refresh and
 * reconnect move the lists between pages. Each test starts from Screens.up and drives the screens
 * through the Screens, Browse and Api helpers.
 */
package com.talbefen.zcvgkole;

import android.view.View;

import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusNewActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusOldMainActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRecomActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.talbefen.zcvgkole.Browse.opens;
import static com.talbefen.zcvgkole.Browse.titles;
import static com.talbefen.zcvgkole.Screens.tap;
import static org.junit.Assert.*;

/** New products and the recommended list, from the tabbed home's buttons. */
@RunWith(RobolectricTestRunner.class)
public class NewAndRecomTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    @Test
    public void homeTabButtonsOpenNewAndRecommendedLists() throws Exception {
        CashBusOldMainActivity old = Screens.start(CashBusOldMainActivity.class);
        CashBusHomeFragment home = old.homeFragment;
        // Logged out, the recommend button leads to login, while the new button on the next line
        // opens its list without one.
        opens(old, home.binding.recommendButton, CashBusLoginActivity.class);
        tap(home.binding.newButton);
        CashBusNewActivity fresh = (CashBusNewActivity) Screens.next(old);
        assertEquals(Arrays.asList("Palm Loan", "Sunrise Lend", "Kola Money", "Eagle Fund", "Unity Lend"),
                titles(fresh.binding.recyclerView, 5));
        // The same home fragment is reused after logging in, so the recommend button's target
        // depends on the login state when it is tapped.
        Screens.logIn(Browse.MOBILE);
        tap(home.binding.recommendButton);
        CashBusRecomActivity recom = (CashBusRecomActivity) Screens.next(old);
        assertEquals(Arrays.asList("Quick Naira", "Palm Loan", "Harmony Credit", "Baobab Partner", "River Loans", "Unity Lend"),
                titles(recom.binding.recyclerView, 6));
    }

    @Test
    public void newListStartsAgainFromPageOneOnReconnect() {
        // Eight copies plus the five titles read in the first test make thirteen rows: ten on the
        // first page, and the other three after one onLoadMore.
        standin.Shelf.copies("New", 8);
        CashBusNewActivity fresh = Screens.start(CashBusNewActivity.class);
        titles(fresh.binding.recyclerView, 10);
        fresh.onLoadMore(fresh.binding.refreshLayout);
        titles(fresh.binding.recyclerView, 13);
        // Reconnecting is expected to reload from page one, which puts the first title back on
        // top.
        fresh.onNetworkConnected();
        assertEquals("Palm Loan", titles(fresh.binding.recyclerView, 10).get(0));
    }

    @Test
    public void recommendedRowShowsItsDueDateBesideItsExpiry() throws Exception {
        Api.ready(Browse.MOBILE);
        String sn = Api.apply("3", 1000, 7);   // Palm Loan, which expires 2030-12-31
        Api.disburse();
        CashBusRecomActivity recom = Screens.start(CashBusRecomActivity.class);
        titles(recom.binding.recyclerView, 6);
        View palm = Screens.row(recom.binding.recyclerView, "Palm Loan");
        // The row's expire_date_tag carries the server's due date for this loan, while expire_date
        // keeps the product's own expiry.
        assertEquals(Api.loanInfo(sn).getString("dueDate"), Screens.text(palm, R.id.expire_date_tag));
        assertEquals("2030-12-31", Screens.text(palm, R.id.expire_date));
    }

    @Test
    public void recommendedListPagesAndRefreshes() {
        // Six recommended titles plus eight copies make fourteen rows, so index 13 is the last
        // copy.
        standin.Shelf.copies("Recommend", 8);
        CashBusRecomActivity recom = Screens.start(CashBusRecomActivity.class);
        titles(recom.binding.recyclerView, 10);
        recom.onLoadMore(recom.binding.refreshLayout);
        assertEquals("Extra 8", titles(recom.binding.recyclerView, 14).get(13));
        // A second onLoadMore with nothing left still leaves page at 2.
        recom.onLoadMore(recom.binding.refreshLayout);
        assertEquals(2, recom.page);
        standin.Shelf.clear();
        // Refreshing an empty shelf must show the empty layout and reset page to 1; idleUntil
        // waits because the reply comes after the call.
        recom.onRefresh(recom.binding.refreshLayout);
        assertTrue(Screens.idleUntil(() -> recom.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, recom.page);
    }
}
