package com.talbefen.zcvgkole;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusWorkInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: the work-info step. */
@RunWith(RobolectricTestRunner.class)
public class WorkInfoTest {

    @Before
    public void server() throws Exception {
        Steps.up();
    }

    @Test
    public void workInfoPickedAndSaved() throws Exception {
        Screens.logIn("08032220001");
        Steps.save("08032220001", 1, 2);
        Activity list = Steps.checklist("08032220001", "Quick Naira").get();
        RecyclerView steps = list.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> Steps.row(steps, "Work Information") != null, 8000));
        Steps.tap(Steps.row(steps, "Work Information"));
        Activity work = Steps.open(list).get();
        assertTrue(work instanceof CashBusWorkInfoActivity);
        Screens.idle(1500);
        Steps.tap(work.findViewById(R.id.fboxes_employment_status));
        Steps.pick("Self-employed");
        Steps.tap(work.findViewById(R.id.fboxes_employment_period));
        Steps.pick("1-3 years");
        Steps.tap(work.findViewById(R.id.fboxes_payday));
        Steps.pick("Last day of the month");
        assertEquals("Self-employed", ((TextView) work.findViewById(R.id.et_employment_status)).getText().toString());
        Steps.tap(work.findViewById(R.id.btn_save));
        assertTrue(Screens.idleUntil(work::isFinishing, 5000));
        JSONObject user = Steps.user();
        assertEquals("2", user.getString("employmentStatus"));
        assertEquals("3", user.getString("employmentPeriod"));
        assertEquals("31", user.getString("payday"));
    }

    @Test
    public void unchosenFieldsAreRefusedOneByOne() throws Exception {
        Screens.logIn("08032220002");
        Activity work = Steps.screen(CashBusWorkInfoActivity.class, "1", 2).get();
        Screens.idle(1500);
        Steps.tap(work.findViewById(R.id.btn_save));
        assertEquals("Please choose your employment status", Steps.toast());
        assertTrue(Steps.marked(work.findViewById(R.id.fboxes_employment_status)));
        Steps.tap(work.findViewById(R.id.fboxes_employment_status));
        Steps.pick("Employed");
        assertFalse(Steps.marked(work.findViewById(R.id.fboxes_employment_status)));
        Steps.tap(work.findViewById(R.id.btn_save));
        assertEquals("Please choose how long you have been in this job", Steps.toast());
        assertTrue(Steps.marked(work.findViewById(R.id.fboxes_employment_period)));
        Screens.idle(500);
        assertFalse(work.isFinishing());
        assertEquals("", Steps.user().getString("employmentStatus"));
    }

    @Test
    public void finishedStepOpensPrefilledAndReadOnly() throws Exception {
        Screens.logIn("08032220003");
        Steps.save("08032220003", 3);
        Activity work = Steps.screen(CashBusWorkInfoActivity.class, "1", 3).get();
        TextView payday = work.findViewById(R.id.et_payday);
        assertTrue(Screens.idleUntil(() -> payday.length() > 0, 5000));
        assertEquals("25th of the month", payday.getText().toString());
        assertEquals("Employed", ((TextView) work.findViewById(R.id.et_employment_status)).getText().toString());
        assertEquals("6-12 months", ((TextView) work.findViewById(R.id.et_employment_period)).getText().toString());
        assertFalse(work.findViewById(R.id.fboxes_payday).isEnabled());
        assertFalse(work.findViewById(R.id.btn_save).isEnabled());
    }
}
