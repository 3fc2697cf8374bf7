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
        standin.StandInServer.start();
        standin.StandInServer.reset();
        Account.accepted();
        Screens.logIn("08031234567");
    }

    @Test
    public void readingAMessageClearsTheBell() throws Exception {
        ActivityController<? extends Activity> mainCtl = Account.next(Account.launch().get());
        Activity main = mainCtl.get();
        ImageView bell = main.findViewById(R.id.bell);
        assertTrue(Screens.idleUntil(() -> Account.bellNews(bell), 5000));
        Account.tap(bell);
        ActivityController<? extends Activity> listCtl = Account.next(main);
        Activity list = listCtl.get();
        assertTrue(list instanceof CashBusMessageActivity);
        RecyclerView messages = list.findViewById(R.id.message_list);
        assertTrue(Screens.idleUntil(() -> messages.getAdapter().getItemCount() == 1, 5000));
        View item = row(messages);
        assertEquals("Welcome", Account.text(list, R.id.item_title));
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_dot).getVisibility());

        Account.tap(item);
        Activity detail = Account.next(list).get();
        assertTrue(detail instanceof CashBusMessageDetailActivity);
        assertTrue(Screens.idleUntil(() -> Account.text(detail, R.id.detail_title).equals("Welcome"), 5000));
        assertTrue(Account.text(detail, R.id.detail_content).startsWith("Your account is ready"));
        Account.tap(detail, R.id.back_btn);
        assertTrue(detail.isFinishing());

        listCtl.pause().resume();
        assertTrue(Screens.idleUntil(() -> row(messages).findViewById(R.id.item_dot).getVisibility() == View.INVISIBLE, 5000));
        Account.tap(list, R.id.back_btn);
        mainCtl.pause().resume();
        assertTrue(Screens.idleUntil(() -> !Account.bellNews(bell), 5000));
    }

    @Test
    public void chooseLoanBellFollowsTheUnreadStateToo() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CashBusChooseLoanActivity.class);
        open.putExtra("productId", "1");
        ActivityController<? extends Activity> chooseCtl = Account.start(open);
        Activity choose = chooseCtl.get();
        ImageView bell = choose.findViewById(R.id.bell_icon);
        assertTrue(Screens.idleUntil(() -> Account.bellNews(bell), 5000));
        Account.tap(bell);
        Activity list = Account.next(choose).get();
        RecyclerView messages = list.findViewById(R.id.message_list);
        assertTrue(Screens.idleUntil(() -> messages.getAdapter().getItemCount() == 1, 5000));
        Account.tap(row(messages));
        Activity detail = Account.next(list).get();
        assertTrue(Screens.idleUntil(() -> Account.text(detail, R.id.detail_title).equals("Welcome"), 5000));
        chooseCtl.pause().resume();
        assertTrue(Screens.idleUntil(() -> !Account.bellNews(bell), 5000));
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }
}
