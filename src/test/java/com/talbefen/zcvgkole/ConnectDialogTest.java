/*
 * Checks the contact-the-lender dialog. The lender helper taps a screen's help control and waits
 * until the latest dialog shows and names the lender. The test opens the personal, contact, work
 * and bank screens for product 2 in turn and checks the dialog on each. It then uses the bank
 * screen's dialog to copy the e-mail and phone and to start a dial. Next it takes and disburses a
 * loan on product 1 and opens the repayment page directly, where the WhatsApp entry shows.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talbefen.zcvgkole.ui.activity.CashBusRepaymentPageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusWorkInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusBankInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusContactActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The contact-the-lender dialog from the info screens and the repayment page. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDialogTest {

    @Before
    public void server() throws Exception {
        up();
    }

    /** Taps the screen's help control; returns the lender dialog once it names this lender. */
    private static Dialog lender(Activity screen, int help, String name) {
        // Lets the screen load the lender's details before the help control is tapped.
        Screens.idle(800);
        tapLater(screen.findViewById(help));
        // Padding both sides with "|" matches only a whole field of the joined dialog texts, so
        // "Gold Credit" alone would not match "Gold Credit Finance".
        until(() -> ("|" + dialog()).contains("|" + name + "|") && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void infoScreensAndRepaymentPageShowTheLenderToCopyAndDial() throws Exception {
        Screens.logIn("08036660001");
        Dialog dialog = null;
        Activity screen = null;
        for (Class<? extends Activity> cls : Arrays.asList(CashBusPersonalInfoActivity.class, CashBusContactActivity.class,
                CashBusWorkInfoActivity.class, CashBusBankInfoActivity.class)) {
            // The dialog kept after the loop is the one from the bank screen, the last class in
            // the list.
            screen = screen(cls, "2", 2).get();
            dialog = lender(screen, R.id.connect_img, "Gold Credit Finance");
        }
        assertEquals("Mon-Sat 8:00-20:00", text(dialog, R.id.tv_work_hours));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_whatsapp).getVisibility());
        tapLater(dialog.findViewById(R.id.tv_email));
        assertEquals("care@goldcredit.example", clip());
        // Tapping the phone number copies it, starts a dial intent for the same number and closes
        // the dialog.
        tapLater(dialog.findViewById(R.id.tv_phone_num));
        assertEquals("+2348000000102", clip());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+2348000000102", dial.getData().toString());
        assertFalse(dialog.isShowing());

        save("08036660001", 1, 2, 3, 4);
        String loanSn = apply("1", 2000, 7);
        disburse();
        // The repayment page is opened directly with the loan and the extras it reads.
        Intent repay = new Intent(RuntimeEnvironment.getApplication(), CashBusRepaymentPageActivity.class).putExtra("loanSn", loanSn)
                .putExtra("productId", "1").putExtra("totalMoney", "2042").putExtra("repayment", "allRepayment");
        dialog = lender(controller(repay).get(), R.id.iv_question, "Quick Naira Ltd");
        // Quick Naira's dialog shows WhatsApp, which Gold Credit's hides; tapping it copies the
        // WhatsApp number.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_whatsapp).getVisibility());
        tapLater(dialog.findViewById(R.id.tv_whatsapp));
        assertEquals("+2348000000101", clip());
    }
}
