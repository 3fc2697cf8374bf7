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
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: my applications, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoanAppListTest {
    static final String MOBILE = "08031110003";
    String quick, lagos, palm;

    /** Quick Naira and Lagos Cash repaying, Palm Loan cleared, nine more under review: 12 loans. */
    @Before
    public void server() throws Exception {
        standin.StandInServer.start();
        standin.StandInServer.reset();
        LoanSetup.ready(MOBILE);
        quick = LoanSetup.apply("1");
        palm = LoanSetup.apply("3");
        lagos = LoanSetup.apply("4");
        LoanSetup.disburse();
        LoanSetup.repayAll(palm);
        for (String id : new String[]{"2", "5", "6", "7", "8", "9", "10", "11", "12"}) LoanSetup.apply(id);
        LoanSetup.holdReviews();
    }

    static CashBusAppActivity open() {
        CashBusMainActivity main = LoanSetup.start(CashBusMainActivity.class, new Intent());
        LoanSetup.tap(main.findViewById(R.id.id_allapp_lay));
        return (CashBusAppActivity) Screens.next(main);
    }

    static void label(CashBusAppActivity app, int row, int id) {
        LoanSetup.tap(app.viewBinding.checkState);
        assertEquals(View.VISIBLE, app.viewBinding.stateLayout.getVisibility());
        assertTrue(LoanSetup.rows(app.viewBinding.stateRecyclerView, row + 1));
        LoanSetup.tap(LoanSetup.row(app.viewBinding.stateRecyclerView, row).findViewById(id));
    }

    @Test
    public void myApplications() throws Exception {
        CashBusAppActivity app = open();
        RecyclerView list = app.viewBinding.appRecyclerView;
        assertTrue(LoanSetup.rows(list, 10));
        assertEquals(10, list.getAdapter().getItemCount());
        RecyclerView states = app.viewBinding.stateRecyclerView;
        assertTrue(LoanSetup.rows(states, 2));
        View first = LoanSetup.row(states, 0), second = LoanSetup.row(states, 1);
        assertEquals("All Under review Repaying", LoanSetup.text(first, R.id.label_1) + " "
                + LoanSetup.text(first, R.id.label_2) + " " + LoanSetup.text(first, R.id.label_3));
        assertEquals("Overdue Cleared", LoanSetup.text(second, R.id.label_1) + " " + LoanSetup.text(second, R.id.label_2));

        app.onLoadMore(app.viewBinding.refreshLayout);   // page 2: Palm Loan and Quick Naira
        assertTrue(LoanSetup.rows(list, 12));
        View last = LoanSetup.row(list, 11);
        assertEquals("Quick Naira", LoanSetup.text(last, R.id.item_title));
        LoanSetup.tap(last.findViewById(R.id.itemView));
        Intent detail = LoanSetup.started(app);
        assertEquals(CashBusRepayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(quick, detail.getStringExtra("loanSn"));
        assertEquals("1", detail.getStringExtra("productId"));
        assertEquals("backPrevious", detail.getStringExtra("backStyle"));

        label(app, 1, R.id.label_2);   // Cleared
        assertEquals(View.GONE, app.viewBinding.stateLayout.getVisibility());
        assertEquals("Cleared", app.viewBinding.checkState.getText().toString());
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        View cleared = LoanSetup.row(list, 0);
        assertEquals("Re-Apply", LoanSetup.text(cleared, R.id.item_btn));
        LoanSetup.tap(cleared.findViewById(R.id.reapply));
        Intent verify = LoanSetup.awaitStarted(app);   // check-user, then the checklist
        assertEquals(CashBusVerifyListActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("3", verify.getStringExtra("productId"));

        label(app, 0, R.id.label_3);   // Repaying: Lagos Cash repays on the lender's page, Quick Naira in the app
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        LoanSetup.tap(LoanSetup.row(list, 0).findViewById(R.id.reapply));
        Intent web = LoanSetup.awaitStarted(app);
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("pages/card-repay"));
        View repaying = LoanSetup.row(list, 1);
        assertEquals("Quick Naira", LoanSetup.text(repaying, R.id.item_title));
        LoanSetup.tap(repaying.findViewById(R.id.reapply));
        Intent page = LoanSetup.awaitStarted(app);
        assertEquals(CashBusRepaymentPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(quick, page.getStringExtra("loanSn"));
        assertEquals("1", page.getStringExtra("productId"));
        assertEquals(LoanSetup.text(repaying, R.id.money), page.getStringExtra("totalMoney"));
        assertEquals("allRepayment", page.getStringExtra("repayment"));
    }

    @Test
    public void underReviewRowsHaveNoActionRefusalsShowTheServerMessageStatesGroupByThree() throws Exception {
        CashBusAppActivity app = open();
        RecyclerView list = app.viewBinding.appRecyclerView;
        label(app, 0, R.id.label_2);   // Under review
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 9, 5000));
        LoanSetup.tap(LoanSetup.row(list, 0).findViewById(R.id.reapply));
        Screens.idle(500);
        assertNull(LoanSetup.started(app));
        label(app, 1, R.id.label_1);   // Overdue: none, so the empty view shows
        assertTrue(Screens.idleUntil(() -> app.viewBinding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, list.getVisibility());

        LoanSetup.later();
        app.onReapplyClick("99", palm, "3", "0", "P1099");   // a product the server no longer has
        assertTrue(Screens.idleUntil(() -> "No product 99".equals(LoanSetup.dialogText()), 5000));
        LoanSetup.later();
        app.onReapplyClick("1", quick, "3", "0", "P1001");   // an unfinished loan: the message, then the list reloads
        assertTrue(Screens.idleUntil(() -> String.valueOf(LoanSetup.dialogText()).startsWith("You have an unfinished loan"), 5000));

        List<CashBusAllApplicationEntity.DataBean.LoanStateBean> two = new ArrayList<>();
        two.add(new CashBusAllApplicationEntity.DataBean.LoanStateBean());
        two.add(new CashBusAllApplicationEntity.DataBean.LoanStateBean());
        List<List<CashBusAllApplicationEntity.DataBean.LoanStateBean>> rows = app.groupByCount(two, 3);
        assertEquals(1, rows.size());
        assertEquals("All", rows.get(0).get(0).en_name);
        assertEquals(3, rows.get(0).size());
        assertNull(app.groupByCount(new ArrayList<>(), 3));
    }
}
