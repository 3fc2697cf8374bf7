/*
 * Robolectric tests of the applications list (CashBusAppActivity), opened from the main screen's
 * drawer item id_allapp_lay. Before each test, the server is seeded through Api: products 1, 3 and
 * 4 are applied for and disbursed, and product 3 is fully repaid. Nine more products are then
 * applied for and held in review, for twelve loans in all. The tests page through the list, filter
 * it with the state labels picked by label, and check which activity and extras each row tap or
 * action button starts. Waits use Screens.idleUntil with a 5000 ms limit, because list reloads
 * finish asynchronously.
 */
package com.talbefen.zcvgkole;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My applications, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoanAppListTest {
    static final String MOBILE = "08031110003";
    /**
     * Loan serial numbers returned by Api.apply for products 1, 4 and 3; they are compared with
     * the "loanSn" extra of the intents that rows start.
     */
    String quick, lagos, palm;

    /** Quick Naira and Lagos Cash repaying, Palm Loan cleared, nine more under review: 12 loans. */
    @Before
    public void server() throws Exception {
        // Screens.up must run before Api.ready, which prepares the account for MOBILE before any
        // application is made.
        Screens.up();
        Api.ready(MOBILE);
        quick = Api.apply("1");
        palm = Api.apply("3");
        lagos = Api.apply("4");
        // Disbursing here affects only the three loans applied for so far; the nine applied for
        // afterwards stay undisbursed.
        Api.disburse();
        Api.repayAll(palm);
        // These serial numbers are discarded, since the tests reach these loans only through list
        // rows.
        for (String id : new String[]{"2", "5", "6", "7", "8", "9", "10", "11", "12"}) Api.apply(id);
        Api.holdReviews();
    }

    /**
     * Opens the state picker by tapping checkState and checks that it shows, then taps the label
     * with the given id in grid row `row`. The grid holds three labels per row, so row 0 is All,
     * Under review, Repaying and row 1 is Overdue, Cleared; label(app, 1, R.id.label_2) therefore
     * picks Cleared.
     */
    static void label(CashBusAppActivity app, int row, int id) {
        Screens.tap(app.viewBinding.checkState);
        assertEquals(View.VISIBLE, app.viewBinding.stateLayout.getVisibility());
        // Waiting for row + 1 grid rows makes sure Screens.row can return the requested row before
        // it is tapped.
        assertTrue(Screens.holds(app.viewBinding.stateRecyclerView, row + 1));
        Screens.tap(Screens.row(app.viewBinding.stateRecyclerView, row).findViewById(id));
    }

    @Test
    public void myApplications() throws Exception {
        CashBusAppActivity app = Screens.fromMain(R.id.id_allapp_lay, CashBusAppActivity.class);
        RecyclerView list = app.viewBinding.appRecyclerView;
        // The first page shows 10 of the 12 loans; getItemCount then confirms that the adapter
        // holds exactly 10 and not more.
        assertTrue(Screens.holds(list, 10));
        assertEquals(10, list.getAdapter().getItemCount());
        RecyclerView states = app.viewBinding.stateRecyclerView;
        // Five state labels split three per row give two grid rows: 3 + 2.
        assertTrue(Screens.holds(states, 2));
        View first = Screens.row(states, 0), second = Screens.row(states, 1);
        assertEquals("All Under review Repaying", Screens.text(first, R.id.label_1) + " "
                + Screens.text(first, R.id.label_2) + " " + Screens.text(first, R.id.label_3));
        assertEquals("Overdue Cleared", Screens.text(second, R.id.label_1) + " " + Screens.text(second, R.id.label_2));

        app.onLoadMore(app.viewBinding.refreshLayout);   // page 2: Palm Loan and Quick Naira
        assertTrue(Screens.holds(list, 12));
        // Index 11 is the last of 10 + 2 rows, and it holds the loan for product 1.
        View last = Screens.row(list, 11);
        assertEquals("Quick Naira", Screens.text(last, R.id.item_title));
        Screens.tap(last.findViewById(R.id.itemView));
        Intent detail = Screens.started(app);
        // Tapping a row body opens the loan detail, with its serial number, product id and
        // backStyle as extras.
        assertEquals(CashBusRepayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(quick, detail.getStringExtra("loanSn"));
        assertEquals("1", detail.getStringExtra("productId"));
        assertEquals("backPrevious", detail.getStringExtra("backStyle"));

        label(app, 1, R.id.label_2);   // Cleared
        // Picking a label closes the picker and writes the chosen label's text into checkState.
        assertEquals(View.GONE, app.viewBinding.stateLayout.getVisibility());
        assertEquals("Cleared", app.viewBinding.checkState.getText().toString());
        // Only the product 3 loan is cleared, so the filtered list shrinks to one row.
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        View cleared = Screens.row(list, 0);
        assertEquals("Re-Apply", Screens.text(cleared, R.id.item_btn));
        Screens.tap(cleared.findViewById(R.id.reapply));
        Intent verify = Screens.awaitStarted(app);   // check-user, then the checklist
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        // Re-applying carries the cleared loan's product id, 3, to the checklist.
        assertEquals("3", verify.getStringExtra("productId"));

        label(app, 0, R.id.label_3);   // Repaying: Lagos Cash repays on the lender's page, Quick Naira in the app
        // Two loans are repaying (products 4 and 1), and the product 4 loan is in row 0.
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        Screens.tap(Screens.row(list, 0).findViewById(R.id.reapply));
        Intent web = Screens.awaitStarted(app);
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("pages/card-repay"));
        View repaying = Screens.row(list, 1);
        assertEquals("Quick Naira", Screens.text(repaying, R.id.item_title));
        Screens.tap(repaying.findViewById(R.id.reapply));
        Intent page = Screens.awaitStarted(app);
        assertEquals(CashBusRepaymentPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(quick, page.getStringExtra("loanSn"));
        assertEquals("1", page.getStringExtra("productId"));
        // The repayment page receives the amount exactly as the row's money view shows it.
        assertEquals(Screens.text(repaying, R.id.money), page.getStringExtra("totalMoney"));
        assertEquals("allRepayment", page.getStringExtra("repayment"));
    }

    @Test
    public void underReviewRowsHaveNoActionRefusalsShowTheServerMessageStatesGroupByThree() throws Exception {
        CashBusAppActivity app = Screens.fromMain(R.id.id_allapp_lay, CashBusAppActivity.class);
        RecyclerView list = app.viewBinding.appRecyclerView;
        label(app, 0, R.id.label_2);   // Under review
        // All nine loans applied for after disbursement are under review.
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 9, 5000));
        Screens.tap(Screens.row(list, 0).findViewById(R.id.reapply));
        // Idling 500 ms gives any request started by the tap time to finish before checking that
        // no activity started.
        Screens.idle(500);
        assertNull(Screens.started(app));
        label(app, 1, R.id.label_1);   // Overdue: none, so the empty view shows
        assertTrue(Screens.idleUntil(() -> app.viewBinding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        // With no rows, the list view is hidden and the empty layout is shown in its place.
        assertEquals(View.GONE, list.getVisibility());

        Screens.later(1000);
        // onReapplyClick is called directly, bypassing a row; the dialog shows the server's
        // message for the unknown product id.
        app.onReapplyClick("99", palm, "3", "0", "P1099");   // a product the server no longer has
        assertTrue(Screens.idleUntil(() -> "No product 99".equals(Screens.dialogText(R.id.id_text)), 5000));
        Screens.later(1000);
        app.onReapplyClick("1", quick, "3", "0", "P1001");   // an unfinished loan: the message, then the list reloads
        assertTrue(Screens.idleUntil(() -> String.valueOf(Screens.dialogText(R.id.id_text)).startsWith("You have an unfinished loan"), 5000));

        List<CashBusAllApplicationEntity.DataBean.LoanStateBean> two = new ArrayList<>();
        two.add(new CashBusAllApplicationEntity.DataBean.LoanStateBean());
        two.add(new CashBusAllApplicationEntity.DataBean.LoanStateBean());
        // Two input states with a group size of 3 come back as one row of three whose first entry
        // is named "All", so the grouping adds an All entry ahead of the given states.
        List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> rows = app.groupByCount(two, 3);
        assertEquals(1, rows.size());
        assertEquals("All", rows.get(0).get(0).en_name);
        assertEquals(3, rows.get(0).size());
        // Empty input gives null, not an empty list, and no All row is produced.
        assertNull(app.groupByCount(new ArrayList<>(), 3));
    }
}
