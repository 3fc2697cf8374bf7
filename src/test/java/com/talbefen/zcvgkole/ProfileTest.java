/*
 * Hosts the profile tab fragment in a bare FragmentActivity, added and shown as its tab host
 * would, and checks what it shows and which screen each entry starts, logged out and then logged
 * in. showTab stores the host in a field, and opens and the tests read the intents it started
 * through Robolectric's activity shadow.
 */
package com.talbefen.zcvgkole;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talbefen.zcvgkole.ui.activity.CashBusAboutUsActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSettingActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static com.talbefen.zcvgkole.Browse.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile tab, hosted as its tab host would: logged-out and logged-in states and its entries. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by showTab, so showTab must run before opens or any read of started intents.
     */
    private FragmentActivity host;

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    /** Adds the tab hidden and shows it, as the tab host does. */
    private CashBusProfileFragment showTab() {
        ActivityController<FragmentActivity> ctl = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup creates the activity, so the fragment inflates its views
        // under the app theme.
        ctl.get().setTheme(R.style.AppTheme);
        host = ctl.setup().get();
        CashBusProfileFragment profile = new CashBusProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).hide(profile).commitNow();
        // Each commitNow applies at once, so the show runs on a fragment already hidden and it
        // sees a change from hidden to shown.
        host.getSupportFragmentManager().beginTransaction().show(profile).commitNow();
        return profile;
    }

    private String opens(CashBusProfileFragment profile, int id) {
        Screens.tap(profile.getView().findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own tap started; a tap that starts nothing leaves null and fails the test on the next
        // line.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void loggedOut() {
        CashBusProfileFragment profile = showTab();
        // Logged out, the un-login layout shows and the login and settings layouts are gone.
        assertEquals(View.VISIBLE, profile.binding.unLoginLayout.getVisibility());
        assertEquals(View.GONE, profile.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, profile.binding.settingEntryLayout.getVisibility());
        // Each entry tried while logged out leads to the login screen.
        assertEquals(CashBusLoginActivity.class.getName(), opens(profile, R.id.unLogin));
        assertEquals(CashBusLoginActivity.class.getName(), opens(profile, R.id.entry_application));
        assertEquals(CashBusLoginActivity.class.getName(), opens(profile, R.id.bell));
    }

    @Test
    public void loggedInShowsTheUserAndOpensEachEntry() throws Exception {
        Screens.logIn(MOBILE);
        CashBusProfileFragment profile = showTab();
        // The name and the help URL arrive later; waiting for both keeps the help tap below from
        // running before its URL is known.
        assertTrue(Screens.idleUntil(() -> profile.binding.userNameText.getText().toString().equals(MOBILE)
                && !profile.helpUrl.isEmpty(), 5000));
        assertTrue(profile.binding.registerDateText.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.VISIBLE, profile.binding.settingEntryLayout.getVisibility());
        assertEquals(CashBusMessageActivity.class.getName(), opens(profile, R.id.bell));
        assertEquals(CashBusAppActivity.class.getName(), opens(profile, R.id.entry_application));
        assertEquals(CashBusAboutUsActivity.class.getName(), opens(profile, R.id.entry_about));
        Screens.tap(profile.getView().findViewById(R.id.entry_help));
        Intent help = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), help.getComponent().getClassName());
        // The help page reaches the web screen through the url extra, and settings gets the mobile
        // number as userMobile.
        assertEquals("http://127.0.0.1:18080/pages/help", help.getStringExtra("url"));
        Screens.tap(profile.getView().findViewById(R.id.entry_setting));
        Intent setting = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CashBusSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(MOBILE, setting.getStringExtra("userMobile"));
    }
}
