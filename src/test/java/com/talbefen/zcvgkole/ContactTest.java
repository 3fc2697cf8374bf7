/*
 * Tests the contact step, where contacts are picked from the phone book. pickContact taps a field
 * and expects an ACTION_PICK for a result. It then gives the content resolver one-row cursors for
 * the contact and its phone and delivers the picked contact's URI as the result. The first test
 * fills and saves the form and checks the codes the server stored. The second checks the refusals
 * for an empty form, a missing relationship and the same contact used twice.
 */
package com.talbefen.zcvgkole;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.talbefen.zcvgkole.ui.activity.personinfo.CashBusContactActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static com.talbefen.zcvgkole.Api.*;
import static com.talbefen.zcvgkole.Screens.*;
import static com.talbefen.zcvgkole.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The contact step, with contacts from the phone book. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Before
    public void server() throws Exception {
        up();
        // With contacts permission granted, tapping a field goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The user opens the phone book from this field and picks a contact (the phone book answers with it). */
    private static void pickContact(Activity form, int box, String name, String phone) {
        tapLater(form.findViewById(box));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The contact URI reuses the phone number as its id, so each picked contact gets its own
        // URI.
        Uri contact = Uri.withAppendedPath(Contacts.CONTENT_URI, phone);
        book(form, contact, Arrays.asList(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER), phone, name, 1);
        // The phone row has type 2, Phone.TYPE_MOBILE, for the number the form should take.
        book(form, Phone.CONTENT_URI, Arrays.asList(Phone.NUMBER, Phone.TYPE), phone, 2);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
    }

    private static void book(Activity form, Uri uri, List<String> columns, Object... row) {
        RoboCursor rows = new RoboCursor();
        rows.setColumnNames(columns);
        // Each cursor holds exactly the one row passed in, in the order of the column names.
        rows.setResults(new Object[][]{row});
        shadowOf(form.getContentResolver()).setCursor(uri, rows);
    }

    @Test
    public void contactsPickedAndSaved() throws Exception {
        // Only step 1 is saved before the Contact Information row is opened from the checklist.
        Activity form = step(checklist("08034440001", "Quick Naira", 1).get(), "Contact Information");
        Screens.idle(1500);
        type(form, R.id.et_whatsapp_detail, "08030000009");
        choose(form, R.id.fboxes_family_relationship, "Spouse");
        pickContact(form, R.id.fboxes_family_full_name, "Ngozi Obi", "08030000001");
        // The picked contact's number fills the family phone field.
        assertEquals("08030000001", text(form, R.id.et_family_phone_num));
        choose(form, R.id.fboxes_other_relationship, "Colleague");
        pickContact(form, R.id.fboxes_other_phone_num, "Tunde Ade", "08030000002");
        choose(form, R.id.fboxes_address, "FCT Abuja");
        pick("Wuse");
        // The address shows as province and area joined by "/", e.g. "FCT Abuja/Wuse".
        assertEquals("FCT Abuja/Wuse", text(form, R.id.et_address));
        type(form, R.id.et_address_detail, "5 Aminu Kano Crescent");
        tapLater(form, R.id.btn_save);
        until(form::isFinishing);
        JSONObject user = user();
        // The server stores codes, not labels: Spouse as relation "2" and the chosen area as city
        // id "202".
        assertEquals("2", user.getString("familyContactRelation"));
        assertEquals("Tunde Ade", user.getString("otherContactFullName"));
        assertEquals("08030000002", user.getString("otherContactPhone"));
        assertEquals("202", user.getString("homeCityId"));
    }

    @Test
    public void emptyOrSameContactsAreRefused() throws Exception {
        Screens.logIn("08034440002");
        Activity form = screen(CashBusContactActivity.class, "1", 2).get();
        Screens.idle(1500);
        tapLater(form, R.id.btn_save);
        // An empty save stops at the first field, WhatsApp, with a toast, and marks its layout.
        assertEquals(form.getString(R.string.t_msg_no_home_whatsapp_detail), toast());
        assertTrue(marked(form, R.id.whatsapp_layout));
        type(form, R.id.et_whatsapp_detail, "08030000009");
        choose(form, R.id.fboxes_family_relationship, "Parent");
        pickContact(form, R.id.fboxes_family_phone_num, "Ngozi Obi", "08030000001");
        tapLater(form, R.id.btn_save);
        assertEquals(form.getString(R.string.t_msg_no_other_relationship), toast());
        choose(form, R.id.fboxes_other_relationship, "Friend");
        // The other contact gets the family contact's number, 08030000001.
        pickContact(form, R.id.fboxes_other_full_name, "Ngozi Obi", "08030000001");
        choose(form, R.id.fboxes_address, "Lagos");
        pick("Ikeja");
        type(form, R.id.et_address_detail, "1 Marina");
        tapLater(form, R.id.btn_save);
        // The same number for both contacts is refused, and the other phone field is marked.
        assertEquals(form.getString(R.string.t_msg_same_contact), toast());
        assertTrue(marked(form, R.id.fboxes_other_phone_num));
        Screens.idle(300);
        // A refused save leaves the form open.
        assertFalse(form.isFinishing());
    }
}
