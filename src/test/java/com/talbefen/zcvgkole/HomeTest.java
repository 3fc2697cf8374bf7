/*
 * Tests the home screen against StandInServer. It checks the logged-in header, the product list
 * with its logos, the unread bell and the help link. It also covers paging and refresh, the update
 * dialog driven by system properties, the one-time guide and the drawer entries. The update helper
 * sets standin.appVersion and standin.appForced before starting the screen, and the After method
 * clears both so no other test sees them.
 */
package com.talbefen.zcvgkole;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusAboutUsActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSettingActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.UserPrefs;

import static com.talbefen.zcvgkole.Browse.MOBILE;
import static com.talbefen.zcvgkole.Browse.opens;
import static com.talbefen.zcvgkole.Browse.titles;
import static com.talbefen.zcvgkole.Screens.tap;
import static org.junit.Assert.*;

/** The home screen (product list, header, update check, guide, drawer). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void server() throws Exception {
        Screens.up();
    }

    @After
    public void version() {
        System.clearProperty("standin.appVersion");
        System.clearProperty("standin.appForced");
    }

    @Test
    public void loggedInHomeShowsProductsAnnouncementUserAndUnreadBell() throws Exception {
        Screens.logIn(MOBILE);
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        // The logged-in list holds these six products in this order.
        assertEquals(Arrays.asList("Quick Naira", "Gold Credit", "Lagos Cash", "Kola Money", "Baobab Partner", "Cedar Cash"),
                titles(main.binding.recycler, 6));
        ImageView logo = Screens.rows(main.binding.recycler).get(0).findViewById(R.id.app_item_img);
        assertTrue(Screens.idleUntil(() -> logo.getDrawable() != null, 5000));   // the stand-in's /logo/1.png
        assertTrue(main.binding.announcementText.getText().toString().startsWith("Repay on time"));
        assertEquals(MOBILE, main.binding.usernameText.getText().toString());
        // The bell must show unread news within 3000 ms, and tapping it opens the messages screen.
        assertTrue(Screens.idleUntil(() -> Screens.bellNews(main.binding.bell), 3000));
        opens(main, main.binding.bell, CashBusMessageActivity.class);
        // The help URL arrives asynchronously, and the FAQ page must open with exactly that URL.
        assertTrue(Screens.idleUntil(() -> main.helpUrl.endsWith("/pages/help"), 3000));
        tap(main.binding.helpCenterLay);
        Intent faq = Browse.nextStart();
        assertEquals(CashBusCreditScoreWebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(main.helpUrl, faq.getStringExtra("url"));
    }

    @Test
    public void pagesLoadUntilTheLastAndRefreshShowsTheEmptyView() {
        // Eight extra products make 14 in all: the first page shows 10, the next load adds 4, and
        // the last row, index 13, is "Extra 8".
        standin.Shelf.copies("Hot", 8);
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        RecyclerView list = main.binding.recycler;
        titles(list, 10);
        main.onLoadMore(main.binding.refreshLayout);
        assertEquals("Extra 8", titles(list, 14).get(13));
        main.onLoadMore(main.binding.refreshLayout);
        // A load past the last row leaves the page at 2.
        assertEquals(2, main.page);
        standin.Shelf.clear();
        // After the shelf is cleared, a refresh hides the list and shows the empty view.
        main.onRefresh(main.binding.refreshLayout);
        assertTrue(Screens.idleUntil(() -> main.binding.emptyView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, list.getVisibility());
    }

    private static Dialog update(String version, String forced) {
        System.setProperty("standin.appVersion", version);
        System.setProperty("standin.appForced", forced);
        titles(Screens.start(CashBusMainActivity.class).binding.recycler, 6);
        // Gives the version check 300 ms after the list loads; returns null when no update dialog
        // showed.
        Screens.idle(300);
        return Screens.dialogWith(R.id.id_update);
    }

    @Test
    public void updateDialogShowsForANewerVersionAndHidesCloseOnlyWhenForced() {
        // Version "1" is not newer, so no dialog shows.
        assertNull(update("1", "0"));
        Dialog forced = update("2", "1");
        assertEquals(View.GONE, forced.findViewById(R.id.id_cancel).getVisibility());
        // Dismissing it keeps this forced dialog from being found in the next lookup.
        forced.dismiss();
        Dialog optional = update("2", "0");
        assertEquals(View.VISIBLE, optional.findViewById(R.id.id_cancel).getVisibility());
        // Update opens the download page as an ACTION_VIEW intent.
        tap(optional.findViewById(R.id.id_update));
        Intent download = Browse.nextStart();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/pages/download"));
    }

    @Test
    public void guideMarksTheFirstRowOnceForALoggedInUser() throws Exception {
        CashBusMainActivity guest = Screens.start(CashBusMainActivity.class);
        titles(guest.binding.recycler, 6);
        Screens.later(1500);
        // A guest never gets the guide, even after 1500 ms.
        assertNull(guest.getWindow().getDecorView().findViewById(R.id.tv_i_know));
        Screens.logIn(MOBILE);
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        titles(main.binding.recycler, 6);
        Screens.later(1500);
        View know = main.getWindow().getDecorView().findViewById(R.id.tv_i_know);
        assertNotNull(know);
        // The guide flag is cleared as soon as the guide shows, so it shows once per user.
        assertFalse(UserPrefs.isGuideNeeded(main));
        tap(know);
        assertNull(main.getWindow().getDecorView().findViewById(R.id.tv_i_know));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAskingLoginFirst() throws Exception {
        CashBusMainActivity main = Screens.start(CashBusMainActivity.class);
        tap(main.binding.leftLayoutImg);
        // Forty steps of 25 ms, with computeScroll driving the scroller, run the drawer's opening
        // animation to its end.
        for (int i = 0; i < 40; i++) {
            Screens.later(25);
            main.binding.drawerLayout.computeScroll();
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(main.binding.navigationView));
        // Logged out, each entry except About us opens the login screen first.
        opens(main, main.binding.bell, CashBusLoginActivity.class);
        opens(main, main.binding.allAppLay, CashBusLoginActivity.class);
        opens(main, main.binding.repaymentLay, CashBusLoginActivity.class);
        opens(main, main.binding.settingLay, CashBusLoginActivity.class);
        opens(main, main.binding.aboutUsLay, CashBusAboutUsActivity.class);
        Screens.logIn(MOBILE);
        opens(main, main.binding.allAppLay, CashBusAppActivity.class);
        // Logged in, repayment starts CashBusRepaymentFragment, and settings get the user's mobile
        // as an extra.
        opens(main, main.binding.repaymentLay, CashBusRepaymentFragment.class);
        tap(main.binding.settingLay);
        Intent settings = Browse.nextStart();
        assertEquals(CashBusSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(MOBILE, settings.getStringExtra("userMobile"));
    }
}
