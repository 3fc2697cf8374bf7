package com.talbefen.zcvgkole;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.CashBusChooseLoanActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusVerifyListActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusWorkInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusBankInfoActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusContactActivity;
import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CashBusApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the verification checklist of an application. */
@RunWith(RobolectricTestRunner.class)
public class VerifyListTest {
    private static final String[] STEPS = {"Personal Information", "Contact Information", "Work Information", "Bank Information"};
    private static final Class<?>[] FORMS = {CashBusPersonalInfoActivity.class, CashBusContactActivity.class,
            CashBusWorkInfoActivity.class, CashBusBankInfoActivity.class};

    @Before
    public void server() throws Exception {
        Steps.up();
    }

    private static int shown(RecyclerView steps, String step, int id) {
        View row = Steps.row(steps, step);
        return row == null ? -1 : row.findViewById(id).getVisibility();
    }

    @Test
    public void checklistFromApplyToAmountAndTerm() throws Exception {
        ActivityController<? extends Activity> controller = Steps.checklist("08031110001", "Quick Naira");
        Activity list = controller.get();
        assertTrue(list instanceof CashBusVerifyListActivity);
        TextView name = list.findViewById(R.id.tv_product_name);
        RecyclerView steps = list.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> name.length() > 0 && Steps.row(steps, STEPS[3]) != null, 8000));
        assertEquals("Quick Naira Ltd", name.getText().toString());
        assertEquals(View.VISIBLE, shown(steps, STEPS[0], R.id.id_button));
        assertEquals(View.VISIBLE, shown(steps, STEPS[3], R.id.id_lock_img));

        Steps.tap(Steps.row(steps, STEPS[0]));
        Activity form = Steps.open(list).get();
        assertTrue(form instanceof CashBusPersonalInfoActivity);
        assertEquals("1", form.getIntent().getStringExtra("productId"));
        assertEquals(2, form.getIntent().getIntExtra("verifyStatus", -1));

        Steps.save("08031110001", 1, 2, 3, 4);
        controller.pause().resume();
        assertTrue(Screens.idleUntil(() -> shown(steps, STEPS[3], R.id.ln_arrorandok) == View.VISIBLE, 8000));
        for (int i = 0; i < 4; i++) {
            Steps.tap(Steps.row(steps, STEPS[i]));
            form = Steps.open(list).get();
            assertEquals(FORMS[i], form.getClass());
            assertEquals(4, form.getIntent().getIntExtra("verifyStatus", -1));
        }

        Steps.tap(list.findViewById(R.id.btn_next));
        Activity choose = Steps.open(list).get();
        assertTrue(choose instanceof CashBusChooseLoanActivity);
        assertEquals("1", choose.getIntent().getStringExtra("productId"));
        assertEquals("Quick Naira Ltd", choose.getIntent().getStringExtra("productName"));
    }

    @Test
    public void lockedStepsAndUnfinishedFormsStopTheUser() throws Exception {
        Screens.logIn("08031110002");
        Steps.save("08031110002", 1);
        Activity list = Steps.screen(CashBusVerifyListActivity.class, "1", -1).get();
        RecyclerView steps = list.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> shown(steps, STEPS[2], R.id.id_lock_img) == View.VISIBLE, 8000));
        assertEquals(View.VISIBLE, shown(steps, STEPS[0], R.id.ln_arrorandok));
        assertEquals(View.VISIBLE, shown(steps, STEPS[1], R.id.id_button));

        Steps.tap(Steps.row(steps, STEPS[2]));
        assertEquals("Please complete the steps above first", Steps.toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        Steps.tap(list.findViewById(R.id.btn_next));
        assertTrue(Screens.idleUntil(() -> Steps.toast().equals("Please complete Contact Information"), 5000));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void stepsDoneBeforeALoanOpenReadOnly() throws Exception {
        Screens.logIn("08031110003");
        Steps.save("08031110003", 1, 2, 3, 4);
        Steps.call(CashBusApiService.getInstance().submitApplication(Steps.body("productId", "1", "borrowAmount", "2000", "term", "7")));
        Activity list = Steps.screen(CashBusVerifyListActivity.class, "7", -1).get();
        RecyclerView steps = list.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> shown(steps, STEPS[1], R.id.id_ok_img) == View.VISIBLE, 8000));
        Steps.tap(Steps.row(steps, STEPS[1]));
        Activity form = Steps.open(list).get();
        assertTrue(form instanceof CashBusContactActivity);
        assertEquals(3, form.getIntent().getIntExtra("verifyStatus", -1));
    }
}
