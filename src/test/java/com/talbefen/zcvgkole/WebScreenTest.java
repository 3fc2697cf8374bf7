/*
 * Tests the web screen through two entry points: the main screen's help entry, and an intent
 * carrying "url" and "title" extras. The setup starts and resets the server and marks the
 * first-run step accepted, so a launch opens the main screen at once. Unlike `up()`,
 * `StandInServer.start()` is not retried here if the port is busy. The second test calls the
 * page's download listener, `WebViewClient` and JavaScript interface directly, then checks which
 * intents the screen started.
 */
package com.talbefen.zcvgkole;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Help from the drawer in the web screen, and the web screen's own rules. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    @Before
    public void server() {
        standin.StandInServer.start();
        standin.StandInServer.reset();
        Screens.accepted();
    }

    @Test
    public void helpFromTheDrawer() throws Exception {
        // With the first-run step accepted, the launcher screen is expected to open the main
        // screen directly, so a single `next()` reaches it.
        CashBusMainActivity main = (CashBusMainActivity) Screens.next(Screens.launch().get());
        // `helpUrl` is filled by a reply, so the test waits for it before tapping help.
        assertTrue(Screens.idleUntil(() -> !main.helpUrl.isEmpty(), 5000));
        Screens.tap(main, R.id.id_helpcenter_lay);
        CashBusCreditScoreWebActivity web = (CashBusCreditScoreWebActivity) Screens.next(main);
        assertEquals("FAQ", web.titleView.getText().toString());
        assertEquals("http://127.0.0.1:18080/pages/help", Shadows.shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());
        assertTrue(web.doneView.isShown());
        Screens.tap(web.doneView);
        assertTrue(web.isFinishing());
    }

    @Test
    public void downloadsAndForeignSchemesAreHandedOn() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CashBusCreditScoreWebActivity.class);
        open.putExtra("url", "http://127.0.0.1:18080/pages/lender?productId=1");
        open.putExtra("title", "Lender");
        CashBusCreditScoreWebActivity web = (CashBusCreditScoreWebActivity) Screens.controller(open).get();
        // The done view shows when the screen is opened from help, but not when it is opened with
        // these extras.
        assertFalse(web.doneView.isShown());
        ShadowWebView page = Shadows.shadowOf(web.webView);
        page.getDownloadListener().onDownloadStart("http://127.0.0.1:18080/pages/download", "", "", "application/octet-stream", 1);
        // A download is handed to another activity, with the download URL as the intent's data.
        assertEquals("http://127.0.0.1:18080/pages/download", Screens.started(web).getDataString());

        WebViewClient client = page.getWebViewClient();
        // An http URL stays in the web view (the client returns false) and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "http://127.0.0.1:18080/pages/help"));
        assertNull(Screens.started(web));
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "intent://pay#Intent;scheme=wallet;package=com.wallet.app;end"));
        assertEquals("market://details?id=com.wallet.app", Screens.started(web).getDataString());
        // An unknown scheme is consumed (the client returns true), yet in this setup no activity
        // is started.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "wallet://pay"));
        assertNull(Screens.started(web));

        ((CashBusCreditScoreWebActivity.JsInterface) page.getJavascriptInterface("Android")).backApp();
        // Calling `backApp()` through the "Android" JavaScript interface finishes the screen.
        assertTrue(web.isFinishing());
    }
}
