/*
 * Checks where a row's apply button leads on each product list. The lists are the home screen, all
 * loans, search, recommended, new-user and the old main screen's home fragment. The routes helper
 * waits for a list to fill and taps a product's apply button. It then polls Browse.nextStart for
 * the intent that started, because the start comes only after asynchronous replies. The second
 * test starts logged out, so apply opens login. It then takes a loan through the API; applying
 * again brings up a refusal dialog, and the list reloads.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusNewActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusOldMainActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRecomActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSearchActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talbefen.zcvgkole.Browse.apply;
import static com.talbefen.zcvgkole.Browse.titles;
import static org.junit.Assert.*;

/** Applying from every product list: login first, lender's page for type 1, check-user branches. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    /**
     * The one-slot array lets the lambda keep the intent it found, since a lambda may only capture
     * effectively final locals; the test fails if nothing starts within 5000 ms.
     */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        assertTrue(Screens.idleUntil(() -> (next[0] = Browse.nextStart()) != null, 5000));
        return next[0];
    }

    /** An allowed product goes to the checklist with its id; Baobab Partner (type 1) to the lender's page. */
    private static void routes(Activity a, RecyclerView list, int rows, String allowed, String id, boolean lender) {
        // Waits up to 5000 ms for the adapter to hold exactly this many rows, so that apply can
        // find the row by its title.
        titles(list, rows);
        apply(list, allowed);
        Intent verify = started(a);
        // The list screen's simple name is the failure message, so a failing assert names the list
        // that routed wrongly.
        assertEquals(a.getClass().getSimpleName(), CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(id, verify.getStringExtra("productId"));
        if (!lender) return;
        apply(list, "Baobab Partner");
        Intent web = started(a);
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), web.getComponent().getClassName());
        // Baobab Partner is product 8 here, so its lender page URL must end in productId=8.
        assertTrue(web.getStringExtra("url").endsWith("/pages/lender?productId=8"));
    }

    @Test
    public void everyListSendsAllowedProductsToTheChecklistAndLendersToTheirPage() throws Exception {
        Screens.logIn(Browse.MOBILE);
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        // Row counts differ per list: 6 on the home screen and the recommended list, 10 on all
        // loans, search and the old main screen.
        routes(main, main.binding.recycler, 6, "Quick Naira", "1", true);
        CashBusAllLoanActivity all = AllLoansTest.all();
        routes(all, all.binding.productRecycler, 10, "Quick Naira", "1", true);
        CashBusSearchActivity search = Screens.start(CashBusSearchActivity.class);
        routes(search, search.binding.productRecycler, 10, "Quick Naira", "1", true);
        CashBusRecomActivity recom = Screens.start(CashBusRecomActivity.class);
        routes(recom, recom.binding.recyclerView, 6, "Quick Naira", "1", true);
        CashBusNewActivity fresh = Screens.start(CashBusNewActivity.class);
        // The new-user list is checked with Palm Loan, product 3, and without the Baobab Partner
        // step.
        routes(fresh, fresh.binding.recyclerView, 5, "Palm Loan", "3", false);
        CashBusOldMainActivity old = Screens.start(CashBusOldMainActivity.class);
        routes(old, old.homeFragment.binding.recyclerView, 10, "Quick Naira", "1", true);
    }

    @Test
    public void loginFirstThenARefusalShowsTheServerMessageAndReloads() throws Exception {
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        RecyclerView list = main.binding.recycler;
        titles(list, 6);
        apply(list, "Quick Naira");
        assertEquals(CashBusLoginActivity.class.getName(), started(main).getComponent().getClassName());
        // Logs in through the API and leaves an unfinished loan on product 1, so the next apply of
        // Quick Naira is refused.
        Browse.loanWithProduct1();
        apply(list, "Quick Naira");
        // The refusal comes as a dialog found by its got-it button, with the server's message in
        // its text view.
        assertTrue(Screens.idleUntil(() -> Screens.dialogWith(R.id.id_got_it) != null, 5000));
        Dialog tips = Screens.dialogWith(R.id.id_got_it);
        assertEquals("You have an unfinished loan with Quick Naira. Repay it before applying again.",
                Screens.text(tips, R.id.id_text));
        Screens.tap(tips.findViewById(R.id.id_got_it));
        assertNull(Screens.dialogWith(R.id.id_got_it));
        // After the dialog closes the list reloads, and the first row, Quick Naira, now shows "In
        // Review" on its button.
        assertTrue(Screens.idleUntil(() -> Screens.text(Screens.rows(list).get(0), R.id.item_btn).equals("In Review"), 5000));
        // A refused apply starts no screen at all.
        assertNull(Browse.nextStart());
    }
}
