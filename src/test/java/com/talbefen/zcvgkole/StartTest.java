/*
 * Follows a first launch from the manifest's launcher. The splash finishes and opens the privacy
 * and permission screen, whose accept button stays disabled until the agree box is ticked.
 * Accepting, with the runtime permissions already granted, finishes that screen and opens the main
 * screen, whose product list loads from the server. A second launch in the same test finds the
 * acceptance stored and goes from the splash straight to the main screen.
 */
package com.talbefen.zcvgkole;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusPermissionActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSplashActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, from the manifest's launcher: a first run passes the privacy and permission
 * screen to the main screen listing the stand-in's products; a second start goes straight there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    @Test
    public void startShowsProducts() throws Exception {
        Activity splash = Screens.launch().get();
        assertTrue(splash instanceof CashBusSplashActivity);
        assertTrue(splash.isFinishing());
        CashBusPermissionActivity permission = (CashBusPermissionActivity) Screens.next(splash);
        assertFalse(permission.acceptButton.isEnabled());
        Screens.tap(permission.agreeCheck);
        // The permissions are granted before the accept tap, so accepting goes on to the main
        // screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        Screens.tap(permission.acceptButton);
        assertTrue(permission.isFinishing());
        Activity main = Screens.next(permission);
        assertTrue(main instanceof CashBusMainActivity);
        RecyclerView list = main.findViewById(R.id.recycler);
        // The products arrive asynchronously, so the test waits up to 5 s before reading the first
        // row.
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        assertEquals("Quick Naira", Screens.text(Screens.row(list, 0), R.id.item_title));

        // The server is not reset here, and the acceptance stored by the first run carries over to
        // this launch.
        Activity again = Screens.launch().get();
        assertTrue(Screens.next(again) instanceof CashBusMainActivity);
    }
}
