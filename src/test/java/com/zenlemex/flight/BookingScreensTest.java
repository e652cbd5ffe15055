/*
 * Robolectric tests for the Checkin and Manage screens, each reached as a user would:
 * HomeScreenTest.pick drives the home screen's airline field and the intent it starts opens the
 * screen. The tests check the page loaded for each airline, the airline name in the menu, link and
 * progress-bar handling, printing, and Back and Up navigation. PrintSpooler replaces
 * PrintManager.print for the whole class, so a print request only records its job name in a static
 * field, which each test clears before clicking Print.
 */
package com.zenlemex.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookingScreensTest.PrintSpooler.class)
public class BookingScreensTest {

    /** Takes the print jobs that the host's PrintManager would hand to its print service. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * Static because Robolectric creates the shadow instances itself; clearing it before each
         * click keeps a name left by an earlier screen from passing the check.
         */
        static String jobName;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter,
                PrintAttributes attributes) {
            jobName = printJobName;
            return null;
        }
    }

    /**
     * Builds Checkin from the intent the home screen really starts after typing typed and choosing
     * the suggestion at row, so the screen gets the same extras as in use.
     */
    static Checkin checkin(String typed, int row) {
        return Robolectric.buildActivity(Checkin.class, HomeScreenTest.pick(typed, row, false)).setup().get();
    }

    /**
     * Same as checkin, but with the Manage radio button checked first so the home screen starts
     * Manage.
     */
    static Manage manage(String typed, int row) {
        return Robolectric.buildActivity(Manage.class, HomeScreenTest.pick(typed, row, true)).setup().get();
    }

    /**
     * Shared check: the client loads a clicked link itself (returns true and loads it in the same
     * view), and the progress bar hides only when the page that finishes is the last one
     * requested.
     */
    private static void assertLinksStayAndBarHidesWhenDone(Activity screen, int webId, int barId) {
        WebView web = screen.findViewById(webId);
        WebViewClient browser = shadowOf(web).getWebViewClient();
        View bar = screen.findViewById(barId);
        assertFalse("a new-window link opens in this view", web.getSettings().supportMultipleWindows());
        browser.onPageStarted(web, "https://a.example/", null);
        assertTrue(browser.shouldOverrideUrlLoading(web, "https://a.example/next"));
        assertEquals("https://a.example/next", shadowOf(web).getLastLoadedUrl());
        // Finishing the first URL after a newer one was requested must leave the bar showing.
        browser.onPageFinished(web, "https://a.example/");
        assertEquals("a redirect is under way", View.VISIBLE, bar.getVisibility());
        browser.onPageFinished(web, "https://a.example/next");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void checkinLoadsTheCheckinPageOfThePickedAirline() {
        // "Qan" with row 0 picks the first matching suggestion, whose check-in page and name are
        // expected below.
        Checkin screen = checkin("Qan", 0);
        assertEquals("https://www.qantas.com/mobile-travel/airlines/your-booking/global/en?p=checkin",
                shadowOf(screen.webView).getLastLoadedUrl());
        // airlineNme is a menu item used to show the airline name; trim allows padding around the
        // title.
        assertEquals("Qantas", screen.mMenu.findItem(R.id.airlineNme).getTitle().toString().trim());
        assertLinksStayAndBarHidesWhenDone(screen, R.id.webview1, R.id.progressBar);
    }

    @Test
    public void manageLoadsTheBookingPageOfThePickedAirline() {
        Manage screen = manage("Jet B", 0);
        WebView web = screen.findViewById(R.id.webview2);
        assertEquals("https://book.jetblue.com/B6.myb/#/landing", shadowOf(web).getLastLoadedUrl());
        assertEquals("Jet Blue", screen.mMenu.findItem(R.id.airlineNme).getTitle().toString().trim());
        assertLinksStayAndBarHidesWhenDone(screen, R.id.webview2, R.id.progressBar1);
    }

    @Test
    public void airlineWithNoPageLoadsNothing() {
        // Built directly, skipping the home screen, with a name that has no page; neither screen
        // may load any URL for it.
        Intent intent = new Intent().putExtra("main_airline", "Nowhere Air");
        Checkin checkin = Robolectric.buildActivity(Checkin.class, intent).setup().get();
        assertNull(shadowOf(checkin.webView).getLastLoadedUrl());
        Manage manage = Robolectric.buildActivity(Manage.class, intent).setup().get();
        assertNull(shadowOf((WebView) manage.findViewById(R.id.webview2)).getLastLoadedUrl());
    }

    @Test
    public void printHandsThePageToThePrintService() {
        // Both screens use the same job name, so one loop checks them.
        for (Activity screen : new Activity[] { checkin("Qan", 0), manage("Del", 0) }) {
            PrintSpooler.jobName = null;
            shadowOf(screen).clickMenuItem(R.id.print);
            assertEquals("Flight Check-in Document", PrintSpooler.jobName);
        }
    }

    @Test
    public void printRefusesWithNoPageOrAnOldAndroid() {
        PrintSpooler.jobName = null;
        Checkin checkin = checkin("Qan", 0);
        // Clearing webView acts as a screen with no page yet, so Print must give a toast instead
        // of printing.
        checkin.webView = null;
        shadowOf(checkin).clickMenuItem(R.id.print);
        assertEquals("Please enter details & click Check-in before Printing", ShadowToast.getTextOfLatestToast());

        Checkin oldCheckin = checkin("Qan", 0);
        // apiVersion is a field on the screen, so a test can set 18 to act as an Android too old
        // for printing, which the platform added in API 19.
        oldCheckin.apiVersion = 18;
        Manage oldManage = manage("Del", 0);
        oldManage.apiVersion = 18;
        for (Activity screen : new Activity[] { oldCheckin, oldManage }) {
            // Reset so the toast read belongs to this screen, not to the one before.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.print);
            assertEquals("This older version of android doesn't support printing", ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts may reach the print service.
        assertNull(PrintSpooler.jobName);
    }

    @Test
    public void backAndHomeReturnToTheHomeScreen() {
        for (Activity screen : new Activity[] { checkin("Qan", 0), manage("Del", 0) }) {
            // Back starts the home screen with CLEAR_TOP, which reuses the existing home screen
            // and drops those above it; the screen is checked as finishing only after a second
            // Back.
            screen.onBackPressed();
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            screen.onBackPressed();
            assertTrue("a second Back finishes the screen", screen.isFinishing());

            // android.R.id.home is the action bar's Up arrow; it must also return home with
            // CLEAR_TOP.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
