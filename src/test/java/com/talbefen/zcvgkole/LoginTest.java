/*
 * Robolectric tests of logging in: the mobile is entered on CashBusLoginActivity, and the code
 * that StandInServer recorded for that mobile is entered on CashBusInputPhoneCodeActivity. A
 * successful code finishes the code screen with RESULT_OK and stores the token and mobile in
 * UserPrefs; a wrong code or mobile shows a toast and stores nothing. The last test stores an
 * older, replaced token and checks that launching the app opens login and clears it.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;

import com.talbefen.zcvgkole.ui.activity.CashBusInputPhoneCodeActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import unnamed.UserPrefs;

import static com.talbefen.zcvgkole.Browse.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login by mobile and the code the stand-in sent; wrong input refused; a lost session opens login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() throws Exception {
        Screens.up();
        Screens.accepted();
    }

    private static String token() {
        // Reads the stored token; the tests expect an empty string while no session is held.
        return UserPrefs.getToken(RuntimeEnvironment.getApplication());
    }

    /** Enters the mobile on the login screen and returns the code step, or null when none opened. */
    private static ActivityController<? extends Activity> askCode(Activity login, String mobile) throws Exception {
        Steps.type(login, R.id.mobile_edit, mobile);
        Screens.tap(login, R.id.get_code_btn);
        // The 3000 ms wait may end with nothing started, which is how an invalid mobile leads to a
        // null result.
        Screens.idleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null, 3000);
        return Screens.nextController(login);
    }

    @Test
    public void loginFromMainKeepsSessionAndReloadsIt() throws Exception {
        // launch() builds the first activity, and the activity it starts is the main screen.
        ActivityController<? extends Activity> mainCtl = Screens.nextController(Screens.launch().get());
        Activity main = mainCtl.get();
        // Without a session, the settings item opens login.
        Screens.tap(main, R.id.id_setting_lay);
        Activity login = Screens.next(main);
        assertTrue(login instanceof CashBusLoginActivity);
        ActivityController<? extends Activity> codeCtl = askCode(login, MOBILE);
        CashBusInputPhoneCodeActivity code = (CashBusInputPhoneCodeActivity) codeCtl.get();
        assertEquals(MOBILE, Screens.text(code, R.id.phone_text));
        // Setting the code text alone submits it; no button is tapped.
        code.binding.codeEdit.setText(StandInServer.lastLoginCode(MOBILE));
        assertTrue(Screens.idleUntil(code::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(code).getResultCode());
        assertFalse(token().isEmpty());
        assertEquals(MOBILE, UserPrefs.getUserMobile(code));
        // Robolectric does not pass the code screen's result back to login by itself, so it is
        // handed over here, after which login finishes.
        Shadows.shadowOf(login).receiveResult(codeCtl.getIntent(), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // Pausing and resuming makes the main screen show the newly stored mobile.
        mainCtl.pause().resume();
        assertEquals(MOBILE, Screens.text(main, R.id.username_text));
    }

    @Test
    public void wrongInputIsRefusedWithTheServersMessage() throws Exception {
        Activity login = Screens.controller(new android.content.Intent(RuntimeEnvironment.getApplication(), CashBusLoginActivity.class)).get();
        // An invalid mobile opens no code screen and shows a toast instead.
        assertNull(askCode(login, "12"));
        assertEquals("Enter a valid mobile number", Screens.toast());

        CashBusInputPhoneCodeActivity code = (CashBusInputPhoneCodeActivity) askCode(login, MOBILE).get();
        String sent = StandInServer.lastLoginCode(MOBILE);
        // Builds a wrong code by moving the first digit off and appending 9, or 0 when the first
        // digit is 9; for example "4821" becomes "8219".
        code.binding.codeEdit.setText(sent.substring(1) + (sent.charAt(0) == '9' ? '0' : '9'));
        assertTrue(Screens.idleUntil(() -> "The code is wrong".equals(Screens.toast()), 5000));
        assertFalse(code.isFinishing());
        // A failed code leaves the token empty.
        assertEquals("", token());

        Screens.tap(code, R.id.resend_btn);
        // A resend replaces the recorded code, so waiting for it to differ from the first code
        // confirms that a new one was sent.
        assertTrue(Screens.idleUntil(() -> !sent.equals(StandInServer.lastLoginCode(MOBILE)), 5000));
        code.binding.codeEdit.setText(StandInServer.lastLoginCode(MOBILE));
        assertTrue(Screens.idleUntil(code::isFinishing, 5000));
    }

    @Test
    public void aLostSessionOpensLogin() throws Exception {
        Screens.logIn(MOBILE);
        // The first login's token is saved, and a second login follows.
        String stale = token();
        Screens.logIn(MOBILE);
        // Writing the first token back leaves the app holding one the server has replaced.
        UserPrefs.setToken(RuntimeEnvironment.getApplication(), stale);
        Activity main = Screens.next(Screens.launch().get());
        assertTrue(Screens.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 5000));
        assertTrue(Screens.next(main) instanceof CashBusLoginActivity);
        // Opening login also clears the stored token.
        assertEquals("", token());
    }
}
