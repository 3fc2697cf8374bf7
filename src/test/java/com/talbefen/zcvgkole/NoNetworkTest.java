/*
 * Checks the no-network dialogs and the back button by faking connectivity through Robolectric's
 * ConnectivityManager shadow. The network helper sets or clears the active network and broadcasts
 * CONNECTIVITY_ACTION so the screens react, then the tests look for each screen's dialog by a view
 * id inside it.
 */
package com.talbefen.zcvgkole;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static com.talbefen.zcvgkole.Browse.titles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The no-network dialog on the screens, and double back to leave the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    private static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active NetworkInfo reads as offline, and a connected Wi-Fi info reads as online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        // The broadcast is what tells registered receivers of the change, and the idle lets them
        // run before the caller checks for a dialog.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle(200);
    }

    @Test
    public void lostConnectionShowsTheDialogUntilItReturnsAndTheScreenReloads() {
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        network(false);
        assertNotNull(Screens.dialogWith(R.id.reconnect));
        network(true);
        assertNull(Screens.dialogWith(R.id.reconnect));
        CashBusAllLoanActivity all = AllLoansTest.all();
        titles(all.binding.productRecycler, 10);
        network(false);
        // The all-loans screen shows its own dialog, found by turn_on rather than reconnect.
        assertNotNull(Screens.dialogWith(R.id.turn_on));
        // Emptying the shelf first shows that reconnecting reloads: the list that had ten rows
        // ends on the empty layout.
        standin.Shelf.clear();
        network(true);
        assertNull(Screens.dialogWith(R.id.turn_on));
        assertTrue(Screens.idleUntil(() -> all.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceLeavesHomeWhileOtherScreensCloseAtOnce() {
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        // One back press on home only arms the exit and the second finishes it, while the
        // all-loans screen closes on the first.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        CashBusAllLoanActivity all = AllLoansTest.all();
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }
}
