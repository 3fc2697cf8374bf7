/*
 * Robolectric tests of choosing a loan amount and term in CashBusChooseLoanActivity, then signing
 * in CashBusSignActivity. Each test prepares the account through Api and opens the choose screen
 * for product 1 via choose(), which waits for the loan limits to arrive. The seek bar's progress
 * is the offset above the minimum amount, rounded to the nearest step, and the chosen amount and
 * term travel to the sign screen as string extras. Signing submits the application: on success it
 * creates a pending loan on the server and opens the pending list and the main screen. A refused
 * submission leaves the sign screen open.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusLoanLimitEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusChooseLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSignActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Choose the amount and term, then sign and submit the application. */
@RunWith(RobolectricTestRunner.class)
public class LoanChooseSignTest {
    /**
     * Account that Api.ready prepares for every test in this class.
     */
    static final String MOBILE = "08031110001";

    @Before
    public void server() throws Exception {
        Screens.up();
        Api.ready(MOBILE);
    }

    /** As the checklist opens it: Quick Naira, 2,000 to 20,000 in steps of 1,000, terms 7 (checked) and 14 (locked). */
    static CashBusChooseLoanActivity choose() {
        // The intent carries only the product id and name; Screens.start launches the choose
        // activity with these extras.
        Intent intent = new Intent().putExtra("productId", "1").putExtra("productName", "Quick Naira");
        CashBusChooseLoanActivity choose = Screens.start(CashBusChooseLoanActivity.class, intent);
        // minAmount stays empty until the limit request returns, so a non-empty value means the
        // screen is filled in.
        assertTrue(Screens.idleUntil(() -> choose.chooseLoanBinding.minAmount.getText().length() > 0, 5000));
        return choose;
    }

    @Test
    public void chooseAmountAndTerm() {
        CashBusChooseLoanActivity choose = choose();
        assertEquals("Quick Naira", choose.chooseLoanBinding.productName.getText().toString());
        assertEquals("₦2,000", choose.chooseLoanBinding.minAmount.getText().toString());
        assertEquals("₦20,000", choose.chooseLoanBinding.maxAmount.getText().toString());
        // Before any drag, the chosen amount starts at the maximum.
        assertEquals("₦20,000", choose.chooseLoanBinding.loanAmount.getText().toString());
        assertEquals("7 days", choose.chooseLoanBinding.loanTerm.getText().toString());
        // The bar's range is maximum minus minimum: 20,000 − 2,000 = 18,000.
        assertEquals(18000, choose.chooseLoanBinding.amountSeekBar.getMax());

        choose.chooseLoanBinding.amountSeekBar.setProgress(2400);
        // Progress 2400 is 2.4 steps of 1,000, which rounds to 2, so the amount is 2,000 + 2 ×
        // 1,000 = 4,000.
        assertEquals("₦4,000", choose.chooseLoanBinding.seekAmount.getText().toString());
        choose.chooseLoanBinding.amountSeekBar.setProgress(1600);   // 1.6 steps round to 2
        assertEquals("₦4,000", choose.chooseLoanBinding.loanAmount.getText().toString());
        choose.chooseLoanBinding.amountSeekBar.setProgress(1400);   // 1.4 steps round to 1
        // The one step left after rounding is added to the minimum: 2,000 + 1,000 = 3,000.
        assertEquals(3000, choose.currentAmount);

        RecyclerView terms = choose.chooseLoanBinding.termRecyclerView;
        View locked = Screens.row(terms, 1);
        assertEquals("14", Screens.text(locked, R.id.tv_day));
        // Term 14 shows a lock, and clicking it leaves the current term at "7".
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_lock).getVisibility());
        locked.performClick();
        assertEquals("7", choose.term);
        Screens.row(terms, 0).performClick();
        assertEquals("7 days", choose.chooseLoanBinding.loanTerm.getText().toString());

        choose.chooseLoanBinding.nextBtn.performClick();
        Intent sign = Screens.started(choose);
        assertEquals(CashBusSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("1", sign.getStringExtra("productId"));
        // The amount is passed as a string under "borrowAmount", and the term under the
        // capitalised key "Term".
        assertEquals("3000", sign.getStringExtra("borrowAmount"));
        assertEquals("7", sign.getStringExtra("Term"));
    }

    @Test
    public void topOfTheBarIsTheMaximumAndNextNeedsATerm() {
        CashBusChooseLoanActivity choose = choose();
        choose.chooseLoanBinding.amountSeekBar.setProgress(17999);
        // Progress 17999 is 17.999 steps, which rounds to 18, so the amount reaches 2,000 + 18,000
        // = 20,000 just before the end of the bar.
        assertEquals(20000, choose.currentAmount);
        choose.chooseLoanBinding.amountSeekBar.setProgress(18000);
        assertEquals("₦20,000", choose.chooseLoanBinding.seekAmount.getText().toString());

        // A limit with equal ends and no checked term: the bar is fixed at the amount and next does nothing.
        CashBusLoanLimitEntity.DataBean none = new Gson().fromJson("{\"minLoanAmount\":5000,\"maxLoanAmount\":5000,"
                + "\"amountStep\":\"500\",\"loanTerm\":[{\"days\":30,\"enable\":1,\"checked\":0}]}", CashBusLoanLimitEntity.DataBean.class);
        // Clearing the term first means that the limit's only term, which is unchecked, leaves no
        // term chosen.
        choose.term = null;
        choose.showLoanLimit(none);
        // With equal minimum and maximum the range is zero, so the bar is disabled and the amount
        // is fixed at 5,000.
        assertFalse(choose.chooseLoanBinding.amountSeekBar.isEnabled());
        assertEquals("₦5,000", choose.chooseLoanBinding.loanAmount.getText().toString());
        choose.chooseLoanBinding.nextBtn.performClick();
        // With no term chosen, Next starts nothing.
        assertNull(Screens.started(choose));
        Screens.row(choose.chooseLoanBinding.termRecyclerView, 0).performClick();
        choose.chooseLoanBinding.nextBtn.performClick();
        // Clicking the enabled 30-day row selects it, after which Next passes "30".
        assertEquals("30", Screens.started(choose).getStringExtra("Term"));
    }

    @Test
    public void signAndSubmit() throws Exception {
        CashBusChooseLoanActivity choose = choose();
        // Progress 5000 is 5 steps, giving 2,000 + 5 × 1,000 = 7,000, the amount the sign screen
        // then shows.
        choose.chooseLoanBinding.amountSeekBar.setProgress(5000);
        choose.chooseLoanBinding.nextBtn.performClick();
        CashBusSignActivity sign = (CashBusSignActivity) Screens.next(choose);
        // The lender name arrives from a request, so its text being non-empty shows that the sign
        // screen has loaded.
        assertTrue(Screens.idleUntil(() -> sign.binding.lenderName.getText().length() > 0, 5000));
        assertEquals("Quick Naira Ltd", sign.binding.lenderName.getText().toString());
        assertEquals("₦7,000", sign.binding.signAmount.getText().toString());
        assertEquals("7 days", sign.binding.signTerm.getText().toString());

        Screens.tap(sign.binding.signBtn);
        assertTrue(Screens.idleUntil(sign::isFinishing, 5000));
        // Api.loans reads the server's pending loans, so this checks what the submission actually
        // stored.
        JSONArray pending = Api.loans("pending");
        assertEquals(1, pending.length());
        JSONObject loan = pending.getJSONObject(0);
        assertEquals("7000", loan.getString("loanAmount"));
        assertEquals("7", loan.getString("loanTerm"));
        Activity list = Screens.next(sign);   // the pending list, above the main screen
        assertTrue(list instanceof CashBusPendingFragment);
        // The sign screen also starts the main screen with FLAG_ACTIVITY_CLEAR_TOP.
        Intent main = Screens.started(sign);
        assertEquals(CashBusMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(Screens.holds(rows, 1));
        View row = Screens.row(rows, 0);
        assertEquals("Quick Naira", Screens.text(row, R.id.item_title));
        // The pending row shows the raw amount, without the currency sign or grouping used on the
        // choose and sign screens.
        assertEquals("7000", Screens.text(row, R.id.money));
    }

    @Test
    public void refusedApplicationStaysOnTheSignScreen() throws Exception {
        // An application for product 1 already exists, so signing another one for the same product
        // is refused.
        Api.apply("1");
        Intent intent = new Intent().putExtra("productId", "1").putExtra("borrowAmount", "2000").putExtra("Term", "7");
        CashBusSignActivity sign = Screens.start(CashBusSignActivity.class, intent);
        Screens.tap(sign.binding.signBtn);
        // Idling 1500 ms gives the refused request time to return before checking that the screen
        // stayed open.
        Screens.idle(1500);
        assertFalse(sign.isFinishing());
        assertNull(Screens.started(sign));
        // The pending count is still the single application made in setup.
        assertEquals(1, Api.loans("pending").length());
    }
}
