/*
 * Tests the verification checklist screen against the local server that `up()` starts and clears
 * before each test. Each test logs in, saves some forms on the server and opens
 * `CashBusVerifyListActivity`, either from the main screen through `checklist()` or directly
 * through `screen()`. It then reads each step row's indicator views through `shown()`, and taps
 * rows or the next button. `STEPS` and `FORMS` are index-parallel: the row labelled `STEPS[i]` is
 * expected to open `FORMS[i]`.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.view.View;

import com.talbefen.zcvgkole.ui.activity.CashBusChooseLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusWorkInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusBankInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusContactActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.UserPrefs;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The verification checklist of an application. */
@RunWith(RobolectricTestRunner.class)
public class VerifyListTest {
    /**
     * Row labels in checklist order; `row(list, text)` finds a row by matching these against its
     * shown texts, and the indices here are the step numbers passed to `shown()`.
     */
    private static final String[] STEPS = {"Personal Information", "Contact Information", "Work Information", "Bank Information"};
    private static final Class<?>[] FORMS = {CashBusPersonalInfoActivity.class, CashBusContactActivity.class,
            CashBusWorkInfoActivity.class, CashBusBankInfoActivity.class};

    /**
     * `up()` waits for the server's port, clears its data and resets the fast-click timer, so no
     * test sees forms saved by another.
     */
    @Before
    public void server() throws Exception {
        up();
    }

    /** Whether the step's row shows this state indicator (-1: no such row). */
    private static int shown(Activity list, int step, int id) {
        // `row()` lays the list out before matching, so off-screen rows are found too;
        // `getVisibility()` returns `VISIBLE` (0), `INVISIBLE` (4) or `GONE` (8), so -1 cannot be
        // mistaken for a visibility.
        View row = row(list.findViewById(R.id.recycler), STEPS[step]);
        return row == null ? -1 : row.findViewById(id).getVisibility();
    }

    @Test
    public void checklistFromApplyToAmountAndTerm() throws Exception {
        // No forms are passed, so nothing is saved: step 0 should offer its button and step 3 its
        // lock.
        ActivityController<? extends Activity> controller = checklist("08031110001", "Quick Naira");
        Activity list = controller.get();
        // The product name and the row states both arrive with replies after start, so the test
        // waits for both before asserting.
        until(() -> text(list, R.id.tv_product_name).length() > 0 && shown(list, 3, R.id.id_lock_img) == View.VISIBLE);
        assertEquals("Quick Naira", text(list, R.id.tv_product_name));
        assertEquals(View.VISIBLE, shown(list, 0, R.id.id_button));
        Activity form = step(list, STEPS[0]);
        assertTrue(form instanceof CashBusPersonalInfoActivity);
        // The product id and `verifyStatus` 2 are the extras the checklist hands to a step that
        // has not yet been saved.
        assertEquals("1", form.getIntent().getStringExtra("productId"));
        assertEquals(2, form.getIntent().getIntExtra("verifyStatus", -1));

        save("08031110001", 1, 2, 3, 4);
        // Pause then resume: the test relies on the screen reloading its steps on resume, so it
        // picks up the four forms just saved.
        controller.pause().resume();
        until(() -> shown(list, 3, R.id.ln_arrorandok) == View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            form = step(list, STEPS[i]);
            assertEquals(FORMS[i], form.getClass());
            // Once every form is saved, each row opens its own form class with `verifyStatus` 4.
            assertEquals(4, form.getIntent().getIntExtra("verifyStatus", -1));
        }
        // `tapLater` moves the clock 600 ms past the last tap, so the fast-click guard lets this
        // tap through.
        tapLater(list, R.id.btn_next);
        Activity choose = awaitNext(list).get();
        assertTrue(choose instanceof CashBusChooseLoanActivity);
        assertEquals("1", choose.getIntent().getStringExtra("productId"));
        assertEquals("Quick Naira", choose.getIntent().getStringExtra("productName"));
    }

    @Test
    public void lockedStepsAndUnfinishedFormsStopTheUser() throws Exception {
        Screens.logIn("08031110002");
        // Only form 1 is saved, so step 0 is done, step 1 is next and step 2 onward is locked.
        save("08031110002", 1);
        // A `verifyStatus` of -1 makes `screen()` leave that extra out, as the checklist receives
        // none.
        Activity list = screen(CashBusVerifyListActivity.class, "1", -1).get();
        until(() -> shown(list, 2, R.id.id_lock_img) == View.VISIBLE);
        assertEquals(View.VISIBLE, shown(list, 0, R.id.ln_arrorandok));
        assertEquals(View.VISIBLE, shown(list, 1, R.id.id_button));
        tapLater(row(list.findViewById(R.id.recycler), STEPS[2]));
        assertEquals("Please complete the steps above first", toast());
        tapLater(list, R.id.btn_next);
        // The next button is refused with a toast naming the first unsaved step, and neither tap
        // opens a screen.
        until(() -> toast().equals("Please complete Contact Information"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void stepsDoneBeforeALoanOpenPrefilledAndReadOnly() throws Exception {
        ready("08031110003");
        apply("1", 2000, 7);
        // The checklist is opened for product id "7", the last value passed to `apply()`.
        Activity list = screen(CashBusVerifyListActivity.class, "7", -1).get();
        until(() -> shown(list, 3, R.id.id_ok_img) == View.VISIBLE);
        int[] fields = {R.id.et_first_name, R.id.et_address, R.id.et_payday, R.id.et_bvn};
        // Index-parallel with `fields`: the value each form is expected to show in that field.
        String[] saved = {"Ada", "Lagos/Ikeja", "25th of the month", BVN};
        for (int i = 0; i < 4; i++) {
            Activity form = step(list, STEPS[i]);
            assertEquals(3, form.getIntent().getIntExtra("verifyStatus", -1));
            // Copies `field` and `i` into locals that never change, since the lambda cannot
            // capture the loop variable `i`.
            int field = fields[i], done = i;
            until(() -> text(form, field).equals(saved[done]));
            assertFalse(form.findViewById(field).isEnabled());
            // The bank form, at index 3, is checked on `btn_next`; the other forms are checked on
            // `btn_save`.
            assertFalse(form.findViewById(i == 3 ? R.id.btn_next : R.id.btn_save).isEnabled());
        }
    }

    @Test
    public void expiredSessionGoesToLogin() throws Exception {
        // The token "expired" is stored without logging in; the test expects the checklist to open
        // the login screen and clear the stored token.
        UserPrefs.setToken(RuntimeEnvironment.getApplication(), "expired");
        Activity list = screen(CashBusVerifyListActivity.class, "1", -1).get();
        assertTrue(awaitNext(list).get() instanceof CashBusLoginActivity);
        assertEquals("", UserPrefs.getToken(list));
    }
}
