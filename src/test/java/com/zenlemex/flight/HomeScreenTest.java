/*
 * Robolectric tests of MainActivity, the home screen: how it first looks, the airline suggestions,
 * which screen a pick opens and the ad banner's life cycle. pick is also the way
 * BookingScreensTest and MenuItemsTest open Checkin and Manage with real extras. Filter results
 * and dropdown changes are delivered through the main Looper, so each text change or list step is
 * followed by idling it before results are read or acted on.
 */
package com.zenlemex.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Starts the app, types into the airline field and picks a suggestion; returns the started intent. */
    static Intent pick(String typed, int row, boolean manage) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The checked radio button decides which screen a pick opens.
        if (manage) {
            ((RadioButton) home.findViewById(R.id.rbManage)).setChecked(true);
        }
        AutoCompleteTextView field = home.findViewById(R.id.airlines_autocomplete);
        // Click first as a user would; the click shows the label and clears the hint.
        field.performClick();
        field.setText(typed);
        // Let the filter publish suggestions before the dropdown opens.
        shadowOf(Looper.getMainLooper()).idle();
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // row indexes the filtered list, so "Qa" with row 1 is the second match.
        field.setListSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        // performCompletion acts on the list selection and fires the item-click listener that
        // starts the next screen; null comes back if nothing started.
        field.performCompletion();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsTheHomeScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ActionBar bar = home.getSupportActionBar();
        assertEquals("Flight Check-in", bar.getTitle());
        // DISPLAY_SHOW_HOME is one bit of a flag set, hence the mask.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
        assertEquals("Type an airline",
                ((TextView) home.findViewById(R.id.airlines_autocomplete)).getHint().toString());
        assertTrue(((RadioButton) home.findViewById(R.id.rbCheckin)).isChecked());
        assertEquals(View.GONE, home.findViewById(R.id.airline_label).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        // softInputMode packs state and adjust bits; masking with SOFT_INPUT_MASK_STATE keeps only
        // the state, which must be hidden so no keyboard appears at start.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                home.getWindow().getAttributes().softInputMode
                        & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

        // The PopupMenu only supplies an empty Menu to inflate the options into; it is never
        // shown.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.adView)).getMenu();
        home.onCreateOptionsMenu(menu);
        assertEquals("Flight status", menu.findItem(R.id.status).getTitle());
        assertEquals("Seat maps", menu.findItem(R.id.seat).getTitle());
        assertEquals("Taxi", menu.findItem(R.id.uberCab).getTitle());
        assertEquals("Support", menu.findItem(R.id.support).getTitle());
    }

    @Test
    public void tappingAndTypingListSuggestions() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        AutoCompleteTextView field = home.findViewById(R.id.airlines_autocomplete);
        field.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.airline_label).getVisibility());
        assertEquals("", field.getHint().toString());

        field.setText("Qa");
        shadowOf(Looper.getMainLooper()).idle();
        // The filtered list for "Qa" holds exactly these two names, in this order.
        assertEquals(2, field.getAdapter().getCount());
        assertEquals("Qantas", field.getAdapter().getItem(0));
        assertEquals("Qatar Airways", field.getAdapter().getItem(1));
    }

    @Test
    public void pickOpensTheScreenOfTheCheckedButton() {
        Intent checkin = pick("Qa", 1, false);
        assertEquals(Checkin.class.getName(), checkin.getComponent().getClassName());
        assertEquals("Qatar Airways", checkin.getStringExtra("main_airline"));

        Intent manage = pick("Del", 0, true);
        assertEquals(Manage.class.getName(), manage.getComponent().getClassName());
        assertEquals("Delta", manage.getStringExtra("main_airline"));

        // With neither button checked, a pick must start nothing.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) home.findViewById(R.id.rbCheckin)).setChecked(false);
        AutoCompleteTextView field = home.findViewById(R.id.airlines_autocomplete);
        field.setText("Qa");
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called directly, with a null parent and view, so it must work from the
        // position alone.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void adBannerFollowsTheLifeCycle() {
        // setup() runs create, start and resume, so the banner has already been asked to load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdView banner = controller.get().findViewById(R.id.adView);
        assertEquals("Ad banner", banner.getText().toString());
        // The banner's text reports its last life-cycle call, so these checks show the screen
        // passes pause, resume and destroy on to it.
        controller.pause();
        assertEquals("Ad banner (paused)", banner.getText().toString());
        controller.resume();
        assertEquals("Ad banner", banner.getText().toString());
        controller.pause().stop().destroy();
        assertEquals("", banner.getText().toString());
    }
}
