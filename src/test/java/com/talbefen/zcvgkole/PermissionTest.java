/*
 * Exercises the privacy and permission screen that a first launch leads to: its page and request
 * header, the agreement box gating Accept, the privacy link, and where Accept and Reject lead,
 * including on the next launch. firstRun launches the app and casts the activity it starts to this
 * screen.
 */
package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusPermissionActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first-run privacy and permission screen: its page, the box, the privacy link, Accept and Reject. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Before
    public void server() throws Exception {
        Screens.up();
        // privacyUrl is static and outlives a test; clearing it lets the idleUntil below tell when
        // this run has filled it.
        AppConfig.privacyUrl = null;
    }

    private CashBusPermissionActivity firstRun() throws Exception {
        return (CashBusPermissionActivity) Screens.next(Screens.launch().get());
    }

    @Test
    public void pageBoxAndPrivacyLink() throws Exception {
        CashBusPermissionActivity permission = firstRun();
        assertEquals(permission.getString(R.string.permission_url), Shadows.shadowOf(permission.webView).getLastLoadedUrl());
        assertEquals("3.1415926LoanMarket&LoanCloud", Shadows.shadowOf(permission.webView).getLastAdditionalHttpHeaders().get("userAgent"));
        // Accept follows the box both ways: disabled at first, enabled after one tap, disabled
        // again after a second.
        assertFalse(permission.acceptButton.isEnabled());
        Screens.tap(permission.agreeCheck);
        assertTrue(permission.acceptButton.isEnabled());
        Screens.tap(permission.agreeCheck);
        assertFalse(permission.acceptButton.isEnabled());

        assertTrue(Screens.idleUntil(() -> AppConfig.privacyUrl != null, 5000));
        Spanned tips = (Spanned) permission.tipsView.getText();
        // Characters 32 to 46 hold the link: 46 - 32 = 14, the length of the text Privacy Policy.
        assertEquals("Privacy Policy", tips.subSequence(32, 46).toString());
        Screens.tap(permission.tipsView);
        // The span over that range is clicked directly, so the link's own handler runs and starts
        // the web screen.
        tips.getSpans(32, 46, ClickableSpan.class)[0].onClick(permission.tipsView);
        CashBusCreditScoreWebActivity web = (CashBusCreditScoreWebActivity) Screens.next(permission);
        // The web screen loads the URL the server supplied, is titled for the policy and shows its
        // done view.
        assertEquals("http://127.0.0.1:18080/pages/privacy", Shadows.shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", web.titleView.getText().toString());
        assertTrue(web.doneView.isShown());
    }

    @Test
    public void acceptAsksPermissionsAndOpensHomeEvenWhenDenied() throws Exception {
        CashBusPermissionActivity permission = firstRun();
        Screens.tap(permission.agreeCheck);
        Screens.tap(permission.acceptButton);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(permission).getLastRequestedPermission();
        // Accept asks for five permissions in one request, and all five are then answered as
        // denied.
        assertEquals(5, request.requestedPermissions.length);
        int[] denied = new int[5];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Denial still leads to the main screen, and the next launch skips this screen, so
        // acceptance stands apart from the grants.
        assertTrue(Screens.next(permission) instanceof CashBusMainActivity);
        assertTrue(Screens.next(Screens.launch().get()) instanceof CashBusMainActivity);
    }

    @Test
    public void rejectClosesAndTheNextStartAsksAgain() throws Exception {
        CashBusPermissionActivity permission = firstRun();
        Screens.tap(permission, R.id.btn_reject);
        assertTrue(permission.isFinishing());
        // Reject starts no activity and only finishes, so the next launch shows this screen again.
        assertNull(Shadows.shadowOf(permission).getNextStartedActivity());
        Activity again = Screens.next(Screens.launch().get());
        assertTrue(again instanceof CashBusPermissionActivity);
    }
}
