/*
 * Tests the bank step of a product's checklist: bank account, BVN, repayment cards, the mobile
 * code dialog and the credit-score page it opens. bankStep logs in through checklist with steps 1
 * to 3 already saved and opens the Bank Information row. It waits until the BVN notice shows the
 * user's name, which means the server data has arrived. addCard posts the card form straight to
 * the page that "add card" opens. It then pauses and resumes the bank screen and waits for the
 * card list to show the new card. Codes and picture codes are read back from StandInServer with
 * lastOtp and lastCaptcha and typed in as a user would.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusBankInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.StandInServer;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.lastCaptcha;
import static standin.StandInServer.lastOtp;

/** Bank account, BVN, the mobile code, repayment cards and the credit-score page. */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {

    @Before
    public void server() throws Exception {
        up();
    }

    /** Opens the bank step of a product with the user's other steps done, once its data is shown. */
    private static ActivityController<? extends Activity> bankStep(String mobile, String product) throws Exception {
        // The controller is returned rather than the activity so addCard can pause and resume the
        // screen.
        ActivityController<? extends Activity> bank = stepController(checklist(mobile, product, 1, 2, 3).get(), "Bank Information");
        until(() -> text(bank.get(), R.id.tv_bvn_notice).contains("Ada Obi"));
        return bank;
    }

    private static void fill(Activity bank, String bvn) {
        choose(bank, R.id.fboxes_bank_name, "Access Bank");
        type(bank, R.id.et_bank_account, "0123456789");
        type(bank, R.id.et_bvn, bvn);
    }

    /** Adds a card on the card page that "add card" opens, as its form posts it, and goes back. */
    private static void addCard(ActivityController<? extends Activity> bank, String form) throws Exception {
        tapLater(bank.get().findViewById(R.id.tv_add_card));
        Activity web = awaitNext(bank.get()).get();
        assertTrue(web instanceof CashBusCreditScoreWebActivity);
        // A request with output enabled is sent as a POST, so writing the form body submits the
        // card as the page's form would.
        HttpURLConnection c = (HttpURLConnection) new URL(web.getIntent().getStringExtra("url")).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes());
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("Your card was added"));
        web.finish();
        // Pausing and resuming runs the bank screen's lifecycle callbacks; the callers then wait
        // for the new card to appear in the repayment list.
        bank.pause().resume();
    }

    /** Types the code into the code box and confirms. */
    private static void enterCode(Dialog dialog, String code) {
        ((TextView) dialog.findViewById(R.id.id_pws_edt)).setText(code);
        tapLater(dialog.findViewById(R.id.id_got_it));
        // Gives the code check's reply 500 ms to arrive before the caller asserts on its result.
        Screens.idle(500);
    }

    @Test
    public void bankCardBvnCodeAndCreditScore() throws Exception {
        ActivityController<? extends Activity> controller = bankStep("08035550001", "Gold Credit");
        Activity bank = controller.get();
        // Card 5399000011112222 with bank code 058 is expected to show as GTBank with its last
        // four digits, "**** 2222".
        addCard(controller, "bankCode=058&card=5399000011112222");
        until(() -> row(bank.findViewById(R.id.rv_repay_card), "GTBank|**** 2222") != null);
        // Tapping the row's layout, not its box, must tick the row's check box.
        tapLater(row(bank.findViewById(R.id.rv_repay_card), "**** 2222").findViewById(R.id.layout));
        assertTrue(((CheckBox) row(bank.findViewById(R.id.rv_repay_card), "**** 2222").findViewById(R.id.id_check)).isChecked());

        fill(bank, BVN);
        tapLater(bank, R.id.btn_next);
        // A stored OTP for this mobile shows the code was sent, and the dialog's tip says it went
        // by text message.
        until(() -> lastOtp("08035550001") != null);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals(bank.getString(R.string.ucash_just_sent_you_a_text_message_to_the), text(code, R.id.code_type_tip));
        enterCode(code, lastOtp("08035550001"));
        Activity score = awaitNext(bank).get();
        assertTrue(score instanceof CashBusCreditScoreWebActivity);
        // A confirmed code on Gold Credit opens the credit-score page for this mobile and finishes
        // the bank screen.
        assertTrue(score.getIntent().getStringExtra("url").contains("/pages/credit-score?mobile=08035550001"));
        assertTrue(bank.isFinishing());
        JSONObject user = user();
        assertEquals(BVN, user.getString("bvn"));
        // The receiving bank saved is the one chosen in the form (Access Bank, 044), not the
        // card's bank (058).
        assertEquals("044", user.getString("receiveBankCode"));
    }

    @Test
    public void doNotDisturbNumberGetsAVoiceCodeBehindThePictureCode() throws Exception {
        String mobile = "08035550009";
        // Asks for an SMS code through the API before the screen opens, and keeps it as first to
        // show later that this older code is refused.
        API.verifyCode(map("mobile", mobile, "verifyType", "SMS", "captcha", "")).blockingFirst();
        String first = lastOtp(mobile);
        Activity bank = bankStep(mobile, "Quick Naira").get();
        // Quick Naira hides "add card", unlike Gold Credit.
        assertEquals(View.GONE, bank.findViewById(R.id.tv_add_card).getVisibility());
        fill(bank, BVN);
        tapLater(bank, R.id.btn_next);
        // For this number the screen asks for a picture code first, and the code dialog says a
        // voice message will follow.
        until(() -> toast().equals("Enter the picture code") && lastCaptcha(mobile) != null);
        Dialog code = dialogWith(R.id.id_pws_edt);
        assertEquals(bank.getString(R.string.ucash_just_sent_you_a_voice_message_to_the), text(code, R.id.code_type_tip));
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((TextView) captcha.findViewById(R.id.et_captcha)).setText("WXYZ");
        tapLater(captcha.findViewById(R.id.btn_confirm));
        // A wrong picture code gets a toast and a new picture-code dialog; the next line checks it
        // is a different dialog.
        until(() -> toast().equals("The picture code is wrong") && lastCaptcha(mobile) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(captcha, again);
        ((TextView) again.findViewById(R.id.et_captcha)).setText(lastCaptcha(mobile));
        tapLater(again.findViewById(R.id.btn_confirm));
        // The correct picture code, read from the server, sends a new code that differs from
        // first.
        until(() -> !first.equals(lastOtp(mobile)));

        // The older code is refused with a toast, and the code dialog stays open.
        enterCode(code, first);
        assertEquals("The verification code is wrong", toast());
        assertTrue(code.isShowing());
        enterCode(code, lastOtp(mobile));
        // On Quick Naira a confirmed code only finishes the screen; no credit-score page starts.
        until(bank::isFinishing);
        assertNull(shadowOf(bank).getNextStartedActivity());
        assertEquals(BVN, user().getString("bvn"));
    }

    @Test
    public void nextBeforeTheRepaymentCardReplyArrives() throws Exception {
        Screens.logIn("08035550004");
        Api.save("08035550004", 1, 2, 3);
        Activity bank;
        synchronized (StandInServer.class) {   // the stand-in answers nothing until the form is sent
            // The screen opens and the form is sent while the lock is held, so next is clicked
            // before any data reply has come.
            bank = screen(CashBusBankInfoActivity.class, "1", -1).get();
            type(bank, R.id.et_bank_name, "Access Bank");
            type(bank, R.id.et_bank_account, "0123456789");
            type(bank, R.id.et_bvn, BVN);
            bank.findViewById(R.id.btn_next).performClick();
        }
        // Once the lock is released, the delayed replies still load and the BVN notice shows the
        // user's name.
        until(() -> text(bank, R.id.tv_bvn_notice).contains("Ada Obi"));
    }

    @Test
    public void formChecksAndARefusedMatch() throws Exception {
        Screens.logIn("08035550003");
        // Another account resolves this BVN first, so the later match for 08035550002 is refused
        // as linked to another account.
        ok(API.bvnResolve(body("bvn", BVN)));
        ActivityController<? extends Activity> controller = bankStep("08035550002", "Gold Credit");
        Activity bank = controller.get();
        // Next checks the form in a fixed order: BVN empty, then a BVN not starting with 22, then
        // no bank name, then no repayment card.
        tapLater(bank, R.id.btn_next);
        assertEquals(bank.getString(R.string.t_user_msg_no_bvn), toast());
        assertTrue(marked(bank, R.id.fboxes_bvn));
        type(bank, R.id.et_bvn, "12345678901");
        tapLater(bank, R.id.btn_next);
        assertTrue(dialog().contains("starting with 22"));
        type(bank, R.id.et_bvn, BVN);
        tapLater(bank, R.id.btn_next);
        assertEquals(bank.getString(R.string.t_msg_no_bankname), toast());
        fill(bank, BVN);
        tapLater(bank, R.id.btn_next);
        assertEquals(bank.getString(R.string.t_msg_no_repaybanknum), toast());

        addCard(controller, "bankCode=044&card=4000000000000002");
        until(() -> row(bank.findViewById(R.id.rv_repay_card), "0002") != null);
        tapLater(bank, R.id.btn_next);
        until(() -> dialog().contains("This BVN is linked to another account"));
        assertFalse(bank.isFinishing());
        // A refused match sends no code to the user's mobile.
        assertNull(lastOtp("08035550002"));
    }
}
