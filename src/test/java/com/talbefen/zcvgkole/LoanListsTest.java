package com.talbefen.zcvgkole;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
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

/** Jobs 4 and 5: the pending list (main screen's Pending button) and the repayment lists (drawer). */
@RunWith(RobolectricTestRunner.class)
public class LoanListsTest {
    static final String MOBILE = "08031110004";
    String quick, palm, lagos, gold;

    /** Quick Naira and Lagos Cash repaying, Palm Loan cleared, Harmony Credit refused, Gold Credit and Sunrise Lend under review. */
    @Before
    public void server() throws Exception {
        standin.StandInServer.start();
        standin.StandInServer.reset();
        LoanSetup.ready(MOBILE);
        quick = LoanSetup.apply("1");
        palm = LoanSetup.apply("3");
        lagos = LoanSetup.apply("4");
        LoanSetup.apply("6");
        LoanSetup.disburse();
        LoanSetup.repayAll(palm);
        gold = LoanSetup.apply("2");
        LoanSetup.apply("5");
        LoanSetup.holdReviews();
    }

    static <T> T open(int entry, Class<T> cls) {
        CashBusMainActivity main = LoanSetup.start(CashBusMainActivity.class, new Intent());
        LoanSetup.tap(main.findViewById(entry));
        return cls.cast(Screens.next(main));
    }

    static void assertOpens(Intent intent, Class<?> cls, String loanSn, String productId) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(loanSn, intent.getStringExtra("loanSn"));
        assertEquals(productId, intent.getStringExtra("productId"));
    }

    @Test
    public void pendingApplications() {
        CashBusPendingFragment pending = open(R.id.pending_btn, CashBusPendingFragment.class);
        RecyclerView list = pending.binding.recyclerView;
        assertTrue(LoanSetup.rows(list, 3));
        assertEquals(3, list.getAdapter().getItemCount());
        View row = LoanSetup.row(list, 0);
        assertEquals("Sunrise Lend", LoanSetup.text(row, R.id.item_title));
        assertEquals("In Review", LoanSetup.text(row, R.id.item_btn));
        LoanSetup.tap(row.findViewById(R.id.item_btn));   // grey: nothing to continue while under review
        assertNull(LoanSetup.started(pending));
        LoanSetup.tap(LoanSetup.row(list, 1));
        Intent detail = LoanSetup.started(pending);
        assertOpens(detail, CashBusRepayActivity.class, gold, "2");
        assertEquals("backPrevious", detail.getStringExtra("backStyle"));

        // The refused application (orange button) continues through check-user to the checklist.
        View refused = LoanSetup.row(list, 2);
        assertEquals("Harmony Credit", LoanSetup.text(refused, R.id.item_title));
        LoanSetup.tap(refused.findViewById(R.id.item_btn));
        Intent verify = LoanSetup.awaitStarted(pending);
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("6", verify.getStringExtra("productId"));
    }

    @Test
    public void repaymentLists() throws Exception {
        CashBusRepaymentFragment repayment = open(R.id.id_repayment_lay, CashBusRepaymentFragment.class);
        CashBusOutstandingFragment outstanding = (CashBusOutstandingFragment) repayment.tabs.get(0);
        CashBusPaidFragment paid = (CashBusPaidFragment) repayment.tabs.get(1);
        assertFalse(outstanding.isHidden());
        assertTrue(paid.isHidden());
        RecyclerView out = outstanding.binding.recycler;
        assertTrue(LoanSetup.rows(out, 2));
        View lagosRow = LoanSetup.row(out, 0), quickRow = LoanSetup.row(out, 1);
        assertEquals("Lagos Cash", LoanSetup.text(lagosRow, R.id.item_title));
        LoanSetup.tap(quickRow);
        assertOpens(LoanSetup.started(repayment), CashBusRepayActivity.class, quick, "1");
        LoanSetup.tap(quickRow.findViewById(R.id.item_btn));
        Intent page = LoanSetup.awaitStarted(repayment);
        assertOpens(page, CashBusRepaymentPageActivity.class, quick, "1");
        assertEquals(LoanSetup.text(quickRow, R.id.money), page.getStringExtra("totalMoney"));
        assertEquals("allRepayment", page.getStringExtra("repayment"));
        LoanSetup.tap(lagosRow.findViewById(R.id.item_btn));
        Intent web = LoanSetup.awaitStarted(repayment);
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("pages/card-repay"));

        LoanSetup.tap(repayment.findViewById(R.id.paid));
        Screens.idle(0);
        assertTrue(outstanding.isHidden());
        RecyclerView done = paid.binding.recycler;
        assertTrue(LoanSetup.rows(done, 1));
        View palmRow = LoanSetup.row(done, 0);
        assertEquals("Palm Loan", LoanSetup.text(palmRow, R.id.item_title));
        LoanSetup.tap(palmRow);
        assertOpens(LoanSetup.started(repayment), CashBusRepayActivity.class, palm, "3");
        LoanSetup.tap(palmRow.findViewById(R.id.item_btn));   // Re-Apply: check-user, then the checklist
        Intent verify = LoanSetup.awaitStarted(repayment);
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("3", verify.getStringExtra("productId"));

        // Once Quick Naira is repaid in full it moves from outstanding to paid.
        LoanSetup.repayAll(quick);
        LoanSetup.tap(repayment.findViewById(R.id.outstanding));
        assertTrue(Screens.idleUntil(() -> out.getAdapter().getItemCount() == 1, 5000));
        assertEquals(lagos, outstanding.adapter.entity.data.get(0).loanSn);
        LoanSetup.tap(repayment.findViewById(R.id.paid));
        assertTrue(LoanSetup.rows(done, 2));
    }
}
