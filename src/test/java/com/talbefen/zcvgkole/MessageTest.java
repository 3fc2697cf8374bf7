/*
 * Robolectric tests of the bell icons on the main and choose-loan screens, which show unread
 * messages until the single message is opened. Setup logs in with Browse.MOBILE, and
 * Screens.bellNews reports whether a bell shows news. The flow goes bell to CashBusMessageActivity
 * to CashBusMessageDetailActivity; opening the detail marks the message read. Each screen picks up
 * the change only after it is paused and resumed.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusChooseLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bell shows unread messages; reading one in the message screens clears it on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void server() throws Exception {
        Screens.up();
        Screens.accepted();
        Screens.logIn(Browse.MOBILE);
    }

    @Test
    public void readingAMessageClearsTheBell() throws Exception {
        // launch() builds the first activity, which starts the main screen; the main screen's
        // controller is kept so it can be resumed later.
        ActivityController<? extends Activity> mainCtl = Screens.nextController(Screens.launch().get());
        Activity main = mainCtl.get();
        ImageView bell = main.findViewById(R.id.bell);
        // The unread state arrives from a request, so the test waits for the bell to show news.
        assertTrue(Screens.idleUntil(() -> Screens.bellNews(bell), 5000));
        Screens.tap(bell);
        ActivityController<? extends Activity> listCtl = Screens.nextController(main);
        Activity list = listCtl.get();
        assertTrue(list instanceof CashBusMessageActivity);
        RecyclerView messages = list.findViewById(R.id.message_list);
        assertTrue(Screens.idleUntil(() -> messages.getAdapter().getItemCount() == 1, 5000));
        View item = Screens.row(messages, 0);
        assertEquals("Welcome", Screens.text(list, R.id.item_title));
        // An unread message shows its dot.
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_dot).getVisibility());

        Screens.tap(item);
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof CashBusMessageDetailActivity);
        assertTrue(Screens.idleUntil(() -> Screens.text(detail, R.id.detail_title).equals("Welcome"), 5000));
        assertTrue(Screens.text(detail, R.id.detail_content).startsWith("Your account is ready"));
        Screens.tap(detail, R.id.back_btn);
        assertTrue(detail.isFinishing());

        // Resuming the list reloads it, and the read message's dot becomes INVISIBLE rather than
        // GONE.
        listCtl.pause().resume();
        assertTrue(Screens.idleUntil(() -> Screens.row(messages, 0).findViewById(R.id.item_dot).getVisibility() == View.INVISIBLE, 5000));
        Screens.tap(list, R.id.back_btn);
        mainCtl.pause().resume();
        // Only after the main screen is resumed does its bell stop showing news.
        assertTrue(Screens.idleUntil(() -> !Screens.bellNews(bell), 5000));
    }

    @Test
    public void chooseLoanBellFollowsTheUnreadStateToo() throws Exception {
        // The choose screen is opened with just a product id, and it has its own bell view.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CashBusChooseLoanActivity.class);
        open.putExtra("productId", "1");
        ActivityController<? extends Activity> chooseCtl = Screens.controller(open);
        Activity choose = chooseCtl.get();
        ImageView bell = choose.findViewById(R.id.bell_icon);
        assertTrue(Screens.idleUntil(() -> Screens.bellNews(bell), 5000));
        Screens.tap(bell);
        Activity list = Screens.next(choose);
        RecyclerView messages = list.findViewById(R.id.message_list);
        assertTrue(Screens.idleUntil(() -> messages.getAdapter().getItemCount() == 1, 5000));
        Screens.tap(Screens.row(messages, 0));
        Activity detail = Screens.next(list);
        assertTrue(Screens.idleUntil(() -> Screens.text(detail, R.id.detail_title).equals("Welcome"), 5000));
        // The detail screen is never closed here, so opening it is enough for the resumed choose
        // screen to clear its bell.
        chooseCtl.pause().resume();
        assertTrue(Screens.idleUntil(() -> !Screens.bellNews(bell), 5000));
    }
}
