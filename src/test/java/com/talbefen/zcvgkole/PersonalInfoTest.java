/*
 * Fills the personal-information form as a user would, with the date picker popup, the choice
 * dialogs and both photos, then checks the values the server saved and that reopening the form
 * shows them. The second test saves with fields missing and expects each refusal's toast in turn:
 * first name, then birth date, then face photo.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusPersonalInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The personal-info step with its photos. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Before
    public void server() throws Exception {
        up();
    }

    @Test
    public void personalInfoWithPhotosSaved() throws Exception {
        camera();
        // The form is reached from the checklist here, unlike the second test, which starts it
        // directly.
        Activity form = step(checklist("08033330001", "Quick Naira").get(), "Personal Information");
        Screens.idle(1500);
        type(form, R.id.et_first_name, "Ada");
        type(form, R.id.et_last_name, "Obi");
        tapLater(form, R.id.fboxes_data_of_birth);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.findViewById(R.id.date_picker)).updateDate(1990, 1, 3);
        tapLater(popup.findViewById(R.id.btn_confirm));
        assertEquals("03-02-1990", text(form, R.id.et_data_of_birth));
        choose(form, R.id.fboxes_gender, "Female");
        choose(form, R.id.fboxes_marital_status, "Married");
        choose(form, R.id.fboxes_child_num, "Two");
        choose(form, R.id.fboxes_education, "Bachelor");

        // Answering yes to the ID card question means an ID photo is taken too; the second test
        // answers no instead.
        tapLater(form, R.id.id_card_yes_layout);
        tapLater(form, R.id.iv_id_card_photo);
        takePhoto(form);
        // The face photo goes through a dialog whose OK is tapped before the photo is taken.
        tapLater(form, R.id.iv_select_photo);
        tapLater(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        takePhoto(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_face_photo).getVisibility());
        // Save may not be enabled at once, so until polls for it before the tap.
        until(() -> form.findViewById(R.id.btn_save).isEnabled());
        tapLater(form, R.id.btn_save);
        until(form::isFinishing);
        JSONObject user = user();
        assertEquals("Ada", user.getString("firstName"));
        // The birthday is stored with a midnight time, Female as gender 2 and Bachelor as
        // educationLevel 4.
        assertEquals("03-02-1990 00:00:00", user.getString("birthday"));
        assertEquals("2", user.getString("gender"));
        assertEquals("4", user.getString("educationLevel"));
        assertTrue(user.getString("faceImg").startsWith("/files/face"));
        assertTrue(user.getString("idCardImg").startsWith("/files/idcard"));
        Activity again = screen(CashBusPersonalInfoActivity.class, "1", 3).get();
        until(() -> text(again, R.id.et_first_name).equals("Ada"));
        assertEquals("03-02-1990", text(again, R.id.et_data_of_birth));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheFormsErrors() throws Exception {
        Screens.logIn("08033330002");
        Activity form = screen(CashBusPersonalInfoActivity.class, "1", 2).get();
        Screens.idle(1500);
        tapLater(form, R.id.btn_save);
        // The first empty save shows the inline tip for the unanswered ID card question.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tip).getVisibility());
        tapLater(form, R.id.id_card_no_layout);
        tapLater(form, R.id.btn_save);
        assertEquals(form.getString(R.string.t_user_msg_no_first_name), toast());
        // The refusal both toasts and marks the first-name box.
        assertTrue(marked(form, R.id.fboxes_first_name));
        type(form, R.id.et_first_name, "Ada");
        type(form, R.id.et_last_name, "Obi");
        tapLater(form, R.id.btn_save);
        assertEquals(form.getString(R.string.t_user_msg_no_birth), toast());
        type(form, R.id.et_data_of_birth, "03-02-1990");
        for (int box : new int[]{R.id.fboxes_gender, R.id.fboxes_marital_status, R.id.fboxes_child_num, R.id.fboxes_education}) {
            // Each choice box opens a dialog list, and clicking position 0 picks its first entry.
            tapLater(form.findViewById(box));
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        }
        tapLater(form, R.id.btn_save);
        assertEquals(form.getString(R.string.t_user_msg_no_face), toast());
        Screens.idle(300);
        // The form stays open and the server's firstName is still empty, so nothing was saved
        // while a check failed.
        assertFalse(form.isFinishing());
        assertEquals("", user().getString("firstName"));
    }
}
