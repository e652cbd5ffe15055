/*
 * Checks that the options menu acts the same on the home, Checkin and Manage screens: Flight
 * status and Seat maps open web screens, Taxi opens the taxi app or its store page, and Support
 * writes an email. openPage follows a click to the intent it started, then builds that screen to
 * read the page it loaded. addApp registers an installed app in Robolectric's package manager,
 * which changes how the items' intents resolve.
 */
package com.zenlemex.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {

    /**
     * A fresh set for each test; Checkin and Manage are reached through the home screen's pick.
     */
    private static Activity[] screens() {
        return new Activity[] { Robolectric.setupActivity(MainActivity.class),
                BookingScreensTest.checkin("Qan", 0), BookingScreensTest.manage("Del", 0) };
    }

    /** Clicks the item and starts the screen that it opened; returns the page that screen loads. */
    private static String openPage(Activity from, int item, Class<? extends Status> expected) {
        shadowOf(from).clickMenuItem(item);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same intent runs the started screen's onCreate, where its page is
        // loaded.
        Status screen = Robolectric.buildActivity(expected, intent).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        assertNotNull("links stay in the WebView", shadowOf(web).getWebViewClient());
        // Back must finish the web screen rather than start another.
        screen.onBackPressed();
        assertTrue("Back returns to the screen it came from", screen.isFinishing());
        // Read after Back; the WebView still holds the last URL it loaded.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static void addApp(String packageName, String action, String category, String scheme) {
        // Any activity's package manager is the application's, so registering through a fresh
        // MainActivity reaches every screen in the test.
        ShadowPackageManager manager = shadowOf(Robolectric.setupActivity(MainActivity.class).getPackageManager());
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        manager.addActivityIfNotPresent(app);
        // The filter decides which intents resolve to the app: a launcher MAIN intent for the taxi
        // app, a mailto SENDTO for mail.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        manager.addIntentFilterForActivity(app, filter);
    }

    @Test
    public void statusItemOpensFlightStatus() {
        for (Activity screen : screens()) {
            assertEquals("https://www.flightstats.com/v2/flight-tracker/search",
                    openPage(screen, R.id.status, Status.class));
        }
    }

    @Test
    public void seatItemOpensSeatMaps() {
        for (Activity screen : screens()) {
            assertEquals("https://www.seatguru.com/", openPage(screen, R.id.seat, Seat.class));
        }
    }

    @Test
    public void taxiItemOpensTheStoreWithoutTheApp() {
        for (Activity screen : screens()) {
            // With no taxi app registered, the item gives a toast and falls back to a Play Store
            // VIEW intent.
            shadowOf(screen).clickMenuItem(R.id.uberCab);
            assertEquals("You dont have UBER app installed", ShadowToast.getTextOfLatestToast());
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.ubercab&hl=en",
                    store.getDataString());
        }
    }

    @Test
    public void taxiItemOpensTheInstalledApp() {
        // Registered once before the loop; Robolectric resets the package manager between tests,
        // so the store test above is not affected.
        addApp("com.ubercab", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        for (Activity screen : screens()) {
            // Reset so a toast from the previous screen can't show up here.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.uberCab);
            assertEquals("com.ubercab", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void supportItemWritesAnEmailOnlyWhenAMailAppCan() {
        for (Activity screen : screens()) {
            // With no app taking mailto, nothing is started, so the item checks resolution before
            // sending.
            shadowOf(screen).clickMenuItem(R.id.support);
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        addApp("com.mail.example", Intent.ACTION_SENDTO, Intent.CATEGORY_DEFAULT, "mailto");
        for (Activity screen : screens()) {
            shadowOf(screen).clickMenuItem(R.id.support);
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            // The recipient is only checked to look like an address.
            assertTrue(mail.getData().getSchemeSpecificPart().contains("@"));
            assertEquals("Feedback for CheckInA Flight App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
