/*
 * Runs the tabbed home activity from its own launch: the guide, update dialog and permission
 * request on start, tab switching before and after login, and the home tab's paged list,
 * pending-loan card, banners and all-loans button. The first test sets the standin.appVersion
 * system property, after which an update dialog is expected, and the @After method clears it
 * again.
 */
package com.talbefen.zcvgkole;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusAllLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusOldMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusHomeFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import unnamed.UserPrefs;

import static com.talbefen.zcvgkole.Browse.opens;
import static com.talbefen.zcvgkole.Browse.titles;
import static com.talbefen.zcvgkole.Screens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The tabbed home started by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class OldMainTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    @After
    public void version() {
        // System properties are process-wide, so without this the version set in one test would
        // carry into later tests in the same JVM.
        System.clearProperty("standin.appVersion");
    }

    @Test
    public void launchesWithGuideUpdateAndPermissionsAndSwitchesTabs() throws Exception {
        System.setProperty("standin.appVersion", "2");
        // Built through a kept ActivityController rather than Screens.start, so the test can pause
        // and resume this same activity below.
        ActivityController<CashBusOldMainActivity> started = Robolectric.buildActivity(CashBusOldMainActivity.class).setup();
        CashBusOldMainActivity old = started.get();
        // On first launch the guide's tv_i_know view is in the window, and the newbie flag already
        // reads false.
        assertNotNull(old.getWindow().getDecorView().findViewById(R.id.tv_i_know));
        assertFalse(UserPrefs.isNewbie(old));
        assertTrue(Screens.idleUntil(() -> Screens.dialogWith(R.id.id_update) != null, 3000));
        assertTrue(Arrays.asList(shadowOf(old).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(old.homeFragment.isVisible());
        opens(old, old.mainBinding.itemBottom2, CashBusLoginActivity.class);
        // Coming back from the login screen without logging in leaves tab 1 checked, not the tab
        // that was tapped.
        started.pause().resume();
        assertTrue(old.mainBinding.itemBottom1.isChecked());
        Screens.logIn(Browse.MOBILE);
        started.pause().resume();
        assertTrue(old.homeFragment.isVisible());
        assertTrue(Screens.idleUntil(() -> Screens.bellNews(old.homeFragment.binding.bellButton), 3000));
        tap(old.mainBinding.itemBottom4);
        assertTrue(old.profileFragment.isVisible());
        assertFalse(old.homeFragment.isVisible());
        // Tab 2 opens the pending screen while item 4 stays checked, so it does not move the bar's
        // selection.
        opens(old, old.mainBinding.itemBottom2, CashBusPendingFragment.class);
        assertTrue(old.mainBinding.itemBottom4.isChecked());
        opens(old, old.mainBinding.itemBottom3, CashBusRepaymentFragment.class);
        tap(old.mainBinding.itemBottom1);
        assertTrue(old.homeFragment.isVisible());
        assertFalse(old.profileFragment.isVisible());
    }

    @Test
    public void homeTabListsPagesWithPendingCardBannersAndAllLoansButton() throws Exception {
        // Browse.loanWithProduct1 leaves one application, which the pending card below counts as 1
        // loans.
        Browse.loanWithProduct1();
        CashBusOldMainActivity old = Screens.start(CashBusOldMainActivity.class);
        CashBusHomeFragment home = old.homeFragment;
        RecyclerView list = home.binding.recyclerView;
        titles(list, 10);
        home.onLoadMore(home.binding.refreshLayout);
        // Ten rows make the first page; one onLoadMore appends the last two, at indexes 10 and 11.
        assertEquals(Arrays.asList("Cedar Cash", "Unity Lend"), titles(list, 12).subList(10, 12));
        assertTrue(Screens.idleUntil(() -> home.binding.userProductLayout.getVisibility() == View.VISIBLE, 3000));
        assertEquals("1 loans", home.binding.productLoanSumText.getText().toString());
        assertTrue(home.binding.productAmountText.getText().toString().startsWith("₦"));
        assertEquals(2, home.bannerList.size());
        tap(home.binding.hotButton);
        // peekNextStartedActivity reads the intent without removing it, so the intent is still
        // there for Screens.next two lines down.
        Intent hot = shadowOf(old).peekNextStartedActivity();
        assertEquals("all", hot.getStringExtra("type"));
        CashBusAllLoanActivity all = (CashBusAllLoanActivity) Screens.next(old);
        assertEquals(10, titles(all.binding.productRecycler, 10).size());
    }
}
