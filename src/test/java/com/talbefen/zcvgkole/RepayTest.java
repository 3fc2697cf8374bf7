/*
 * Walks loans through detail and repayment against the StandInServer: full and part repayment, the
 * method page, bank transfer and USSD, the wait screen, and the outstanding and paid lists
 * afterwards. Most tests first create a logged-in user with one application through loan(),
 * disbursed or not, then either tap through from a list or start a screen with the extras the
 * lists pass. Settlement comes from advancing the server's clock by SETTLE_MS rather than waiting.
 * The standin.cardBalance property is cleared before each test because one test lowers it and
 * system properties outlive a test.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusBankTransferActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepayPartActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusUssdActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusWaitActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusOutstandingFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusPaidFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.UserPrefs;

import static com.talbefen.zcvgkole.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loan detail and repayment: detail, part repayment, method page, transfer, USSD, wait and the lists after. */
@RunWith(RobolectricTestRunner.class)
public class RepayTest {

    @Before
    public void server() throws Exception {
        up();   // also forgets the guard's last tap, which is static and outlives the test, while each test's clock starts over
        System.clearProperty("standin.cardBalance");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void loanDetailFromDrawerRepaysInFull() throws Exception {
        String sn = loan(true);
        Activity main = start(CashBusMainActivity.class);
        // The drawer's repayment entry is expected to bring up the repayment list, a fragment
        // here, through Screens.next.
        tapLater(main.findViewById(R.id.id_repayment_lay));
        CashBusRepaymentFragment list = (CashBusRepaymentFragment) Screens.next(main);
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.001f);   // 360 dp fill the width, on the default 320 px screen too
        tapLater(row(outstanding(list), 0));
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof CashBusRepayActivity);
        // A remainder of ₦2042 on a ₦2000 loan is the ₦2000 principal plus ₦42, with nothing paid
        // yet.
        until(() -> text(detail, R.id.remain_amount).equals("₦2042"));
        assertEquals("Quick Naira", text(detail, R.id.product_name));
        assertEquals("₦2000", text(detail, R.id.loan_amount));
        assertEquals("₦0", text(detail, R.id.paid_amount));
        assertEquals("7 days", text(detail, R.id.loan_term));
        tapLater(detail.findViewById(R.id.repay_all_btn));
        // Repay all leads to the method page, which receives the loan number and the full
        // remainder without the currency sign.
        Activity page = awaitNext(detail).get();
        assertTrue(page instanceof CashBusRepaymentPageActivity);
        assertEquals(sn, page.getIntent().getStringExtra("loanSn"));
        assertEquals("2042", text(page, R.id.amount_text));
    }

    @Test
    public void partRepaymentLowersTheOutstandingAmount() throws Exception {
        String sn = loan(true);
        CashBusAppActivity apps = start(CashBusAppActivity.class);
        // Tapping the row's itemView in the applications list opens the loan detail, whose repay
        // layout appears once the loan loads.
        tapLater(row(apps.viewBinding.appRecyclerView, 0).findViewById(R.id.itemView));
        Activity detail = Screens.next(apps);
        until(() -> detail.findViewById(R.id.repay_layout).getVisibility() == View.VISIBLE);
        tapLater(detail.findViewById(R.id.repay_part_btn));
        Activity part = Screens.next(detail);
        assertTrue(part instanceof CashBusRepayPartActivity);
        until(() -> text(part, R.id.remain_amount).equals("₦2042"));
        // ₦500 is the smallest part payment, so 1000 lies inside the allowed range up to ₦2042.
        assertEquals("₦500", text(part, R.id.min_amount));
        Steps.type(part, R.id.amount_edit, "1000");
        tapLater(part.findViewById(R.id.submit_btn));
        Activity page = awaitNext(part).get();
        // The part amount reaches the method page as the totalMoney extra, and the transfer screen
        // then shows it as ₦1000.
        assertEquals("1000", page.getIntent().getStringExtra("totalMoney"));
        Activity transfer = payNow(page);
        until(() -> text(transfer, R.id.repayment_amount).equals("₦1000"));
        tapLater(transfer.findViewById(R.id.confirm_btn));
        Activity wait = Screens.next(transfer);
        // Advancing the server clock by SETTLE_MS settles the transfer at once: 2042 - 1000 = 1042
        // remains.
        StandInServer.advanceClock(StandInServer.SETTLE_MS);
        assertEquals("1042", Api.loanInfo(sn).getString("remainRepaymentAmount"));
        tapLater(wait.findViewById(R.id.back_btn));
        CashBusAppActivity back = (CashBusAppActivity) Screens.next(wait);
        // Back from the wait screen, the applications list shows the new remainder on the loan's
        // row.
        assertEquals("1042", text(row(back.viewBinding.appRecyclerView, 0), R.id.money));
    }

    @Test
    public void methodPageOffersTheServersMethodsAndCardOpensTheCardPage() throws Exception {
        loan(true);
        CashBusAppActivity apps = start(CashBusAppActivity.class);
        // The row's reapply button opens the method page directly, without the detail screen.
        tapLater(row(apps.viewBinding.appRecyclerView, 0).findViewById(R.id.reapply));
        Activity page = awaitNext(apps).get();
        until(() -> page.findViewById(R.id.bank_layout).getVisibility() == View.VISIBLE);
        assertEquals("Pay with bank card", text(page, R.id.wallet_title));
        assertEquals("Pay by USSD", text(page, R.id.ussd_title));
        assertEquals("Bank transfer", text(page, R.id.bank_title));
        tapLater(page.findViewById(R.id.telephone_btn));
        // Opening the USSD option lists eight banks.
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.ussd_recycler)).getAdapter().getItemCount());
        tapLater(page.findViewById(R.id.wallet_btn));
        tapLater(page.findViewById(R.id.pay_now));
        // With the card chosen, pay now opens the web screen on the card-repay page for this
        // order.
        Activity web = awaitNext(page).get();
        assertTrue(web instanceof CashBusCreditScoreWebActivity);
        assertTrue(web.getIntent().getStringExtra("url").contains("pages/card-repay?order="));
    }

    @Test
    public void bankTransferShowsTheAccountAndConfirmWaits() throws Exception {
        String sn = loan(true);
        CashBusRepaymentFragment list = start(CashBusRepaymentFragment.class);
        // The outstanding row's item_btn skips the detail screen and opens the method page, where
        // payNow takes the default method.
        tapLater(row(outstanding(list), 0).findViewById(R.id.item_btn));
        Activity transfer = payNow(awaitNext(list).get());
        assertTrue(transfer instanceof CashBusBankTransferActivity);
        until(() -> text(transfer, R.id.bank_name).equals("Wema Bank"));
        assertEquals("₦2042", text(transfer, R.id.repayment_amount));
        // The account number is ten digits starting with 9, and the account name ends with the
        // loan number.
        assertTrue(text(transfer, R.id.account_number).matches("9\\d{9}"));
        assertEquals("Stand-in Collections " + sn, text(transfer, R.id.account_name));
        tapLater(transfer.findViewById(R.id.confirm_btn));
        // Confirming the transfer leads to the wait screen.
        assertTrue(Screens.next(transfer) instanceof CashBusWaitActivity);
    }

    @Test
    public void ussdGivesTheBanksCodeToCopyAndDialThenTheListsShowThePaidLoan() throws Exception {
        String sn = loan(true);
        CashBusRepaymentFragment list = start(CashBusRepaymentFragment.class);
        tapLater(row(outstanding(list), 0));
        Activity detail = Screens.next(list);
        until(() -> detail.findViewById(R.id.repay_layout).getVisibility() == View.VISIBLE);
        tapLater(detail.findViewById(R.id.repay_all_btn));
        Activity page = awaitNext(detail).get();
        until(() -> page.findViewById(R.id.ussd_layout).getVisibility() == View.VISIBLE);
        tapLater(page.findViewById(R.id.telephone_btn));
        tapLater(row(page.findViewById(R.id.ussd_recycler), 1).findViewById(R.id.layout));   // GTBank, *737#
        tapLater(page.findViewById(R.id.pay_now));
        Activity ussd = Screens.next(page);
        assertTrue(ussd instanceof CashBusUssdActivity);
        // The code embeds the full amount 2042 and ends in digits that vary, so it is matched by
        // pattern and then read back for the copy and dial checks.
        until(() -> text(ussd, R.id.ussd_code).matches("\\*737\\*000\\*2042\\*\\d+#"));
        String code = text(ussd, R.id.ussd_code);
        tapLater(ussd.findViewById(R.id.copy_btn));
        assertEquals(code, clip());
        tapLater(ussd.findViewById(R.id.dial_btn));
        Intent dial = shadowOf(ussd).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialer, and the code sits in the URI's scheme-specific part.
        assertEquals(code, dial.getData().getSchemeSpecificPart());
        tapLater(ussd.findViewById(R.id.paid_btn));
        Activity wait = Screens.next(ussd);
        StandInServer.advanceClock(StandInServer.SETTLE_MS);
        // After settlement nothing remains, so the outstanding tab shows its empty view and the
        // paid tab lists the loan as Cleared.
        assertEquals("0", Api.loanInfo(sn).getString("remainRepaymentAmount"));
        tapLater(wait.findViewById(R.id.back_btn));
        CashBusRepaymentFragment back = (CashBusRepaymentFragment) Screens.next(wait);
        CashBusOutstandingFragment out = (CashBusOutstandingFragment) back.tabs.get(0);
        until(() -> out.binding.noContent.getVisibility() == View.VISIBLE);
        tapLater(back.findViewById(R.id.paid));
        // The short idle lets the paid tab load before its first row is read.
        Screens.idle(200);
        View paid = row(((CashBusPaidFragment) back.tabs.get(1)).binding.recycler, 0);
        assertEquals("Cleared", text(paid, R.id.loan_state));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void repayCheckUrlOpensTheLendersPageAndOnlyLiveLoansOfferRepayment() throws Exception {
        String review = loan(false);
        Activity pending = detail(review);
        // An application not yet disbursed reads Under review, and its detail hides the repay
        // layout.
        until(() -> text(pending, R.id.state_text).equals("Under review"));
        assertEquals(View.GONE, pending.findViewById(R.id.repay_layout).getVisibility());
        // Product 4 at 3000 for 14 days leaves ₦3105, ₦105 above principal; for this loan repay
        // all opens the lender's card-repay web page instead of the method page.
        String sn = Api.apply("4", 3000, 14);
        Api.disburse();
        Activity detail = detail(sn);
        until(() -> text(detail, R.id.remain_amount).equals("₦3105"));
        tapLater(detail.findViewById(R.id.repay_all_btn));
        Activity web = awaitNext(detail).get();
        assertTrue(web instanceof CashBusCreditScoreWebActivity);
        assertTrue(web.getIntent().getStringExtra("url").contains("pages/card-repay?order="));
    }

    @Test
    public void partAmountBelowTheSmallestIsRefused() throws Exception {
        String sn = loan(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashBusRepayPartActivity.class).putExtra("loanSn", sn);
        // Started directly with only the loanSn extra.
        Activity part = start(CashBusRepayPartActivity.class, intent);
        until(() -> text(part, R.id.min_amount).equals("₦500"));
        Steps.type(part, R.id.amount_edit, "100");
        tapLater(part.findViewById(R.id.submit_btn));
        // 100 is below the ₦500 minimum, so the toast states the range up to the ₦2042 remainder
        // and no screen starts.
        until(() -> toast().contains("Repay from ₦500 to ₦2042"));
        assertNull(shadowOf(part).getNextStartedActivity());
    }

    @Test
    public void methodChoiceRunningLowCardAndNoChoice() throws Exception {
        String sn = loan(true);
        // A card balance of 1000, below the 2042 due, makes the card choice show the running-low
        // tip instead of moving on.
        System.setProperty("standin.cardBalance", "1000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashBusRepaymentPageActivity.class)
                .putExtra("loanSn", sn).putExtra("productId", "1").putExtra("totalMoney", "2042");
        Activity page = start(CashBusRepaymentPageActivity.class, intent);
        until(() -> page.findViewById(R.id.wallet_layout).getVisibility() == View.VISIBLE);
        tapLater(page.findViewById(R.id.wallet_btn));
        tapLater(page.findViewById(R.id.pay_now));
        until(() -> page.findViewById(R.id.tips_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(page, R.id.tips_text).contains("running low"));
        tapLater(page.findViewById(R.id.telephone_btn));   // USSD opened, no bank picked: nothing qualifies
        tapLater(page.findViewById(R.id.pay_now));
        // With no method that qualifies, pay now only toasts and starts nothing.
        assertTrue(Screens.idleUntil(() -> toast().contains("Please select a payment method"), 3000));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void waitReturnsToTheListTheRepaymentStartedFrom() {
        Context app = RuntimeEnvironment.getApplication();
        // Entry type 1 returns to the repayment list, 2 to the applications list, and the third
        // case to the main activity.
        String[][] cases = {{"1", CashBusRepaymentFragment.class.getName()}, {"2", CashBusAppActivity.class.getName()},
                {"", CashBusMainActivity.class.getName()}};
        for (String[] c : cases) {
            UserPrefs.setEntryType(app, c[0]);
            // A fresh wait screen is started for each case after its entry type is stored, so each
            // back tap reads that case's value.
            Activity wait = start(CashBusWaitActivity.class);
            tapLater(wait.findViewById(R.id.back_btn));
            Intent back = shadowOf(wait).getNextStartedActivity();
            assertEquals(c[1], back.getComponent().getClassName());
            // CLEAR_TOP brings an existing list back instead of stacking another, and the wait
            // screen finishes itself.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(wait.isFinishing());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A logged-in user with the four forms saved, as the verification screens leave them, and one application. */
    static String loan(boolean disburse) throws Exception {
        String sn = Browse.loanWithProduct1();
        // Without disbursement the application stays under review, which the rules test relies on.
        if (disburse) Api.disburse();
        return sn;
    }

    /** The loan detail as the lists open it. */
    static Activity detail(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashBusRepayActivity.class)
                .putExtra("loanSn", sn).putExtra("backStyle", "backPrevious");
        return start(CashBusRepayActivity.class, intent);
    }

    static RecyclerView outstanding(CashBusRepaymentFragment list) {
        // Tab 0 of the repayment list is the outstanding fragment; the cast fails if the tab order
        // changes.
        return ((CashBusOutstandingFragment) list.tabs.get(0)).binding.recycler;
    }

    /** Pay now with the method the page starts with (bank transfer, once the server offers it). */
    static Activity payNow(Activity page) {
        // Tapping before the bank layout appears would act before the server's methods have
        // loaded.
        until(() -> page.findViewById(R.id.bank_layout).getVisibility() == View.VISIBLE);
        tapLater(page.findViewById(R.id.pay_now));
        return Screens.next(page);
    }
}
