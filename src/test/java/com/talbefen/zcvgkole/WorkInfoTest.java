/*
 * Tests the work-info form. One test reaches it from the checklist with forms 1 and 2 saved, picks
 * each choice through `choose()`, then reads what was saved from the server's user record via
 * `user()`. The other test opens the form directly and checks that saving is refused one field at
 * a time.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;

import com.talbefen.zcvgkole.ui.activity.CashBusWorkInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;

/** The work-info step. */
@RunWith(RobolectricTestRunner.class)
public class WorkInfoTest {

    @Before
    public void server() throws Exception {
        up();
    }

    @Test
    public void workInfoPickedAndSaved() throws Exception {
        // Forms 1 and 2 are saved first, so the work step is open on the checklist.
        Activity work = step(checklist("08032220001", "Quick Naira", 1, 2).get(), "Work Information");
        Screens.idle(1500);
        choose(work, R.id.fboxes_employment_status, "Self-employed");
        choose(work, R.id.fboxes_employment_period, "1-3 years");
        choose(work, R.id.fboxes_payday, "Last day of the month");
        tapLater(work, R.id.btn_save);
        until(work::isFinishing);
        JSONObject user = user();
        // Labels are saved as codes: "Self-employed" is saved as "2", "1-3 years" as "3" and "Last
        // day of the month" as "31".
        assertEquals("2", user.getString("employmentStatus"));
        assertEquals("3", user.getString("employmentPeriod"));
        assertEquals("31", user.getString("payday"));
    }

    @Test
    public void unchosenFieldsAreRefusedOneByOne() throws Exception {
        Screens.logIn("08032220002");
        Activity work = screen(CashBusWorkInfoActivity.class, "1", 2).get();
        Screens.idle(1500);
        tapLater(work, R.id.btn_save);
        // Each save reports only the first unchosen field, both with a toast and by turning its
        // label red.
        assertEquals("Please choose your employment status", toast());
        assertTrue(marked(work, R.id.fboxes_employment_status));
        choose(work, R.id.fboxes_employment_status, "Employed");
        // Choosing an option clears that field's red mark.
        assertFalse(marked(work, R.id.fboxes_employment_status));
        tapLater(work, R.id.btn_save);
        assertEquals("Please choose how long you have been in this job", toast());
        assertTrue(marked(work, R.id.fboxes_employment_period));
        Screens.idle(500);
        assertFalse(work.isFinishing());
        // After both refused saves, the server still holds an empty employment status.
        assertEquals("", user().getString("employmentStatus"));
    }
}
