/*
 * Robolectric tests of the pending list (CashBusPendingFragment, opened from pending_btn) and the
 * repayment tabs (CashBusRepaymentFragment, whose tabs list holds an outstanding and a paid
 * fragment). Before each test, Api applies for products 1, 3, 4 and 6 and disburses them, then
 * repays product 3 in full. Products 2 and 5 are applied for afterwards and held in review. Each
 * test taps rows and buttons and checks the started intents with assertOpens. Where a server
 * request comes before navigation, the test waits with Screens.awaitStarted.
 */
package com.talbefen.zcvgkole;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusOutstandingFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusPaidFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pending list (main screen's Pending button) and the repayment lists (drawer). */
@RunWith(RobolectricTestRunner.class)
public class LoanListsTest {
    static final String MOBILE = "08031110004";
    /**
     * Serial numbers for products 1, 3, 4 and 2, used to match intent extras and adapter data.
     */
    String quick, palm, lagos, gold;

    /** Quick Naira and Lagos Cash repaying, Palm Loan cleared, Harmony Credit refused, Gold Credit and Sunrise Lend under review. */
    @Before
    public void server() throws Exception {
        Screens.up();
        Api.ready(MOBILE);
        quick = Api.apply("1");
        palm = Api.apply("3");
        lagos = Api.apply("4");
        // This loan's serial number is not kept, because the test reaches it only through its row
        // in the pending list.
        Api.apply("6");
        Api.disburse();
        Api.repayAll(palm);
        // Products 2 and 5 are applied for after disbursement, so they remain pending.
        gold = Api.apply("2");
        Api.apply("5");
        Api.holdReviews();
    }

    /**
     * Checks the started activity class together with the "loanSn" and "productId" extras that
     * every detail and repayment intent here carries.
     */
    static void assertOpens(Intent intent, Class<?> cls, String loanSn, String productId) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(loanSn, intent.getStringExtra("loanSn"));
        assertEquals(productId, intent.getStringExtra("productId"));
    }

    @Test
    public void pendingApplications() {
        CashBusPendingFragment pending = Screens.fromMain(R.id.pending_btn, CashBusPendingFragment.class);
        RecyclerView list = pending.binding.recyclerView;
        // The three pending rows come in reverse order of application: product 5, then 2, then 6.
        assertTrue(Screens.holds(list, 3));
        assertEquals(3, list.getAdapter().getItemCount());
        View row = Screens.row(list, 0);
        assertEquals("Sunrise Lend", Screens.text(row, R.id.item_title));
        assertEquals("In Review", Screens.text(row, R.id.item_btn));
        Screens.tap(row.findViewById(R.id.item_btn));   // grey: nothing to continue while under review
        assertNull(Screens.started(pending));
        // Tapping the row body, rather than its button, opens the loan detail.
        Screens.tap(Screens.row(list, 1));
        Intent detail = Screens.started(pending);
        assertOpens(detail, CashBusRepayActivity.class, gold, "2");
        assertEquals("backPrevious", detail.getStringExtra("backStyle"));

        // The refused application (orange button) continues through check-user to the checklist.
        View refused = Screens.row(list, 2);
        assertEquals("Harmony Credit", Screens.text(refused, R.id.item_title));
        Screens.tap(refused.findViewById(R.id.item_btn));
        // awaitStarted waits because the check-user request has to return before the checklist
        // opens.
        Intent verify = Screens.awaitStarted(pending);
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("6", verify.getStringExtra("productId"));
    }

    @Test
    public void repaymentLists() throws Exception {
        CashBusRepaymentFragment repayment = Screens.fromMain(R.id.id_repayment_lay, CashBusRepaymentFragment.class);
        CashBusOutstandingFragment outstanding = (CashBusOutstandingFragment) repayment.tabs.get(0);
        CashBusPaidFragment paid = (CashBusPaidFragment) repayment.tabs.get(1);
        // The outstanding tab is shown first, and the paid tab starts hidden.
        assertFalse(outstanding.isHidden());
        assertTrue(paid.isHidden());
        RecyclerView out = outstanding.binding.recycler;
        // Two loans are outstanding: product 4 in row 0 and product 1 in row 1.
        assertTrue(Screens.holds(out, 2));
        View lagosRow = Screens.row(out, 0), quickRow = Screens.row(out, 1);
        assertEquals("Lagos Cash", Screens.text(lagosRow, R.id.item_title));
        Screens.tap(quickRow);
        assertOpens(Screens.started(repayment), CashBusRepayActivity.class, quick, "1");
        Screens.tap(quickRow.findViewById(R.id.item_btn));
        Intent page = Screens.awaitStarted(repayment);
        assertOpens(page, CashBusRepaymentPageActivity.class, quick, "1");
        // The repayment page gets the total exactly as the row's money view shows it.
        assertEquals(Screens.text(quickRow, R.id.money), page.getStringExtra("totalMoney"));
        assertEquals("allRepayment", page.getStringExtra("repayment"));
        Screens.tap(lagosRow.findViewById(R.id.item_btn));
        Intent web = Screens.awaitStarted(repayment);
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), web.getComponent().getClassName());
        // The product 4 loan is repaid through a web page instead of the in-app repayment page.
        assertTrue(web.getStringExtra("url").contains("pages/card-repay"));

        Screens.tap(repayment.findViewById(R.id.paid));
        // Idling with 0 runs the queued main-looper work so that the tab switch takes effect.
        Screens.idle(0);
        assertTrue(outstanding.isHidden());
        RecyclerView done = paid.binding.recycler;
        // Only the product 3 loan is paid.
        assertTrue(Screens.holds(done, 1));
        View palmRow = Screens.row(done, 0);
        assertEquals("Palm Loan", Screens.text(palmRow, R.id.item_title));
        Screens.tap(palmRow);
        assertOpens(Screens.started(repayment), CashBusRepayActivity.class, palm, "3");
        Screens.tap(palmRow.findViewById(R.id.item_btn));   // Re-Apply: check-user, then the checklist
        Intent verify = Screens.awaitStarted(repayment);
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("3", verify.getStringExtra("productId"));

        // Once Quick Naira is repaid in full it moves from outstanding to paid.
        Api.repayAll(quick);
        // Switching back to the outstanding tab reloads it, which picks up the repayment made on
        // the server.
        Screens.tap(repayment.findViewById(R.id.outstanding));
        assertTrue(Screens.idleUntil(() -> out.getAdapter().getItemCount() == 1, 5000));
        // The loan left in the outstanding adapter's data is the product 4 one.
        assertEquals(lagos, outstanding.adapter.entity.data.get(0).loanSn);
        Screens.tap(repayment.findViewById(R.id.paid));
        // The paid tab now holds products 3 and 1.
        assertTrue(Screens.holds(done, 2));
    }
}
