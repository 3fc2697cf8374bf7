package com.talbefen.zcvgkole;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the personal-info step with its photos. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Before
    public void server() throws Exception {
        Steps.up();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalInfoWithPhotosSaved() throws Exception {
        Steps.camera();
        Activity list = Steps.checklist("08033330001", "Quick Naira").get();
        RecyclerView steps = list.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> Steps.row(steps, "Personal Information") != null, 8000));
        Steps.tap(Steps.row(steps, "Personal Information"));
        Activity form = Steps.open(list).get();
        assertTrue(form instanceof CashBusPersonalInfoActivity);
        Screens.idle(1500);

        type(form, R.id.et_first_name, "Ada");
        type(form, R.id.et_last_name, "Obi");
        Steps.tap(form.findViewById(R.id.fboxes_data_of_birth));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.findViewById(R.id.date_picker)).updateDate(1990, 1, 3);
        Steps.tap(popup.findViewById(R.id.btn_confirm));
        assertEquals("03-02-1990", text(form, R.id.et_data_of_birth));
        Steps.tap(form.findViewById(R.id.fboxes_gender));
        Steps.pick("Female");
        Steps.tap(form.findViewById(R.id.fboxes_marital_status));
        Steps.pick("Married");
        Steps.tap(form.findViewById(R.id.fboxes_child_num));
        Steps.pick("Two");
        Steps.tap(form.findViewById(R.id.fboxes_education));
        Steps.pick("Bachelor");

        Steps.tap(form.findViewById(R.id.id_card_yes_layout));
        Steps.tap(form.findViewById(R.id.iv_id_card_photo));
        Steps.takePhoto(form);
        Steps.tap(form.findViewById(R.id.iv_select_photo));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Steps.takePhoto(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_face_photo).getVisibility());
        assertTrue(Screens.idleUntil(() -> form.findViewById(R.id.btn_save).isEnabled(), 5000));

        Steps.tap(form.findViewById(R.id.btn_save));
        assertTrue(Screens.idleUntil(form::isFinishing, 5000));
        JSONObject user = Steps.user();
        assertEquals("Ada", user.getString("firstName"));
        assertEquals("03-02-1990 00:00:00", user.getString("birthday"));
        assertEquals("2", user.getString("gender"));
        assertEquals("4", user.getString("educationLevel"));
        assertTrue(user.getString("faceImg").startsWith("/files/face"));
        assertTrue(user.getString("idCardImg").startsWith("/files/idcard"));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheFormsErrors() throws Exception {
        Screens.logIn("08033330002");
        Activity form = Steps.screen(CashBusPersonalInfoActivity.class, "1", 2).get();
        Screens.idle(1500);
        Steps.tap(form.findViewById(R.id.btn_save));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tip).getVisibility());
        Steps.tap(form.findViewById(R.id.id_card_no_layout));
        Steps.tap(form.findViewById(R.id.btn_save));
        assertEquals(form.getString(R.string.t_user_msg_no_first_name), Steps.toast());
        assertTrue(Steps.marked(form.findViewById(R.id.fboxes_first_name)));
        type(form, R.id.et_first_name, "Ada");
        type(form, R.id.et_last_name, "Obi");
        Steps.tap(form.findViewById(R.id.btn_save));
        assertEquals(form.getString(R.string.t_user_msg_no_birth), Steps.toast());
        type(form, R.id.et_data_of_birth, "03-02-1990");
        for (int box : new int[]{R.id.fboxes_gender, R.id.fboxes_marital_status, R.id.fboxes_child_num, R.id.fboxes_education}) {
            Steps.tap(form.findViewById(box));
            ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        }
        Steps.tap(form.findViewById(R.id.btn_save));
        assertEquals(form.getString(R.string.t_user_msg_no_face), Steps.toast());
        Screens.idle(300);
        assertFalse(form.isFinishing());
        assertEquals("", Steps.user().getString("firstName"));
    }

    @Test
    public void finishedStepOpensReadOnly() throws Exception {
        Screens.logIn("08033330003");
        Steps.save("08033330003", 1);
        Activity form = Steps.screen(CashBusPersonalInfoActivity.class, "1", 3).get();
        assertTrue(Screens.idleUntil(() -> text(form, R.id.et_first_name).equals("Ada"), 5000));
        assertEquals("Male", text(form, R.id.et_gender));
        assertEquals("01-02-1990", text(form, R.id.et_data_of_birth).trim());
        assertFalse(form.findViewById(R.id.et_first_name).isEnabled());
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
    }
}
