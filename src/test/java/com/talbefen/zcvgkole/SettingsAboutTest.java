/*
 * Drives Settings and About us, both opened from the main screen's drawer. Before each test the
 * server is reset and the first-run step is marked accepted, so a launch goes from the splash
 * straight to the main screen. That main screen is built once per test and reused, so later drawer
 * taps and the exit intent reach the same instance. The update check is steered through the
 * standin.appVersion and standin.appForced system properties, which are cleared afterwards.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.bridenia.app.ui.myview.CashBusNewVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CashBusApiService;
import unnamed.UserPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (version, logout) and About us (contacts, their actions, the update check) from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    /**
     * Root of the local server. The about-page and download links it returns are compared as this
     * root plus a path.
     */
    private static final String BASE = "http://127.0.0.1:18080/";
    /**
     * Kept so a test can pause and resume the main screen or hand it a new intent.
     */
    private ActivityController<? extends Activity> mainCtl;
    private Activity main;

    @Before
    public void server() throws Exception {
        Screens.up();
        Screens.accepted();
    }

    @After
    public void versions() {
        // System properties are process-wide, so they are cleared here or they would leak into the
        // next test's version replies.
        System.clearProperty("standin.appVersion");
        System.clearProperty("standin.appForced");
    }

    private Activity fromDrawer(int entry) throws Exception {
        // JUnit makes a new instance for each test, so main is built on the first call of each
        // test and reused after that.
        if (main == null) {
            // With the acceptance stored, the launched splash's next intent is the main screen.
            mainCtl = Screens.nextController(Screens.launch().get());
            main = mainCtl.get();
        }
        Screens.tap(main, entry);
        return Screens.next(main);
    }

    /**
     * Returns null when the tap started nothing, as the chat-app case expects when the app is not
     * installed.
     */
    private Intent started(Activity from, int id) {
        Screens.tap(from, id);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void settingsShowVersionAndLogOut() throws Exception {
        Screens.logIn(Browse.MOBILE);
        // The token is kept so that after logout it can be put back and tried against the server.
        String token = UserPrefs.getToken(RuntimeEnvironment.getApplication());
        Activity setting = fromDrawer(R.id.id_setting_lay);
        assertEquals("V1.0", Screens.text(setting, R.id.version_text));
        Screens.tap(setting, R.id.login_out);
        assertTrue(Screens.idleUntil(setting::isFinishing, 5000));
        assertEquals("Logout Successful", Screens.toast());
        assertEquals("", UserPrefs.getToken(setting));
        assertEquals("", UserPrefs.getUserMobile(setting));
        // Taking the main screen through pause and resume lets it show the cleared prefs, so the
        // user name reads empty.
        mainCtl.pause().resume();
        assertEquals("", Screens.text(main, R.id.username_text));
        UserPrefs.setToken(setting, token);
        // Puts the logged-out token back and checks that the server's unread-message reply for it
        // carries the code 100401.
        assertTrue(CashBusApiService.getInstance().getUnreadMessage().blockingFirst().string().contains("\"100401\""));
    }

    @Test
    public void aboutUsContactsAndTheirActions() throws Exception {
        Activity about = fromDrawer(R.id.id_about_us_lay);
        // The contact texts come from a server reply, so the test waits up to 5 s for the page
        // link to appear.
        assertTrue(Screens.idleUntil(() -> Screens.text(about, R.id.face_book).equals(BASE + "pages/about"), 5000));
        assertEquals("support@standin.example", Screens.text(about, R.id.support_email));
        Intent facebook = started(about, R.id.face_book);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(BASE + "pages/about", facebook.getDataString());
        assertEquals(BASE + "pages/about", started(about, R.id.web_site).getDataString());
        Intent dial = started(about, R.id.hot_line);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+2348000000000", dial.getDataString());
        about.findViewById(R.id.support_email).performLongClick();
        assertEquals("support@standin.example", Screens.clip());

        // With no chat app installed, the tap starts nothing but still copies the number and shows
        // a toast. Once the package is installed, the same tap starts a view intent aimed at it.
        assertEquals(null, started(about, R.id.rl_whatsapp));
        assertEquals("+2348000000000", Screens.clip());
        assertEquals("Whatsapp is not installed on this device", Screens.toast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        Shadows.shadowOf(about.getPackageManager()).installPackage(whatsapp);
        Intent chat = started(about, R.id.rl_whatsapp);
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=+2348000000000", chat.getDataString());

        Screens.tap(about, R.id.check_app_updates);
        // With the default version reply, the check only toasts the latest-version message.
        assertTrue(Screens.idleUntil(() -> about.getString(R.string.latest_version).equals(Screens.toast()), 5000));
    }

    @Test
    public void updateDialogAndForcedCancelExitsHome() throws Exception {
        Activity about = fromDrawer(R.id.id_about_us_lay);
        // Lets the screen's start-up replies arrive before the version is raised.
        Screens.idle(500);
        System.setProperty("standin.appVersion", "2");
        // A reply version of 2 makes the check show the update dialog.
        Screens.tap(about, R.id.check_app_updates);
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CashBusNewVersionDialog, 5000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.id_update).performClick();
        assertEquals(BASE + "pages/download", Shadows.shadowOf(about).getNextStartedActivity().getDataString());
        assertTrue(about.isFinishing());

        System.setProperty("standin.appForced", "1");
        Activity forced = fromDrawer(R.id.id_about_us_lay);
        Screens.tap(forced, R.id.check_app_updates);
        // The latest dialog is still the first one until the forced dialog appears, so the test
        // waits for a different one.
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof CashBusNewVersionDialog, 5000));
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.id_cancel);
        assertEquals(View.GONE, cancel.getVisibility());
        // The forced dialog hides cancel, but performClick still runs its listener, and that
        // drives the forced-cancel path.
        cancel.performClick();
        Intent exit = Shadows.shadowOf(forced).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("TAG_EXIT", false));
        assertTrue(forced.isFinishing());
        // The main screen only finishes once the exit intent reaches it through newIntent, so the
        // exit is handled there.
        assertFalse(main.isFinishing());
        mainCtl.newIntent(exit);
        assertTrue(main.isFinishing());
    }
}
