/*
 * Home screen where the user types an airline name, picks it from an autocomplete list and is sent
 * to the check-in or manage screen, depending on which radio button is checked. The chosen name
 * goes along as the "main_airline" extra. The options menu opens the status or seat screens,
 * launches a ride app or its store page, or drafts a support email. A banner ad is loaded once in
 * onCreate, then paused, resumed and destroyed in step with the activity lifecycle.
 */
package com.zenlemex.flight;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

	/**
	 * Banner ad view, set in onCreate and null-checked in each lifecycle callback below.
	 */
	private AdView mAdView;
	RadioButton radioCheckin, radioManage;
	/**
	 * Last airline picked from the suggestions; stays empty until an item is tapped.
	 */
	String airline = "";
	AutoCompleteTextView airline_name;

	/**
	 * Source of the suggestions shown in the dropdown, in this order; a name has to be listed here
	 * to be offered.
	 */
	String[] airlines = new String[] { "Aegean Air", "Aer Lingus",
			"Aero Mexico", "Aeroflot", "Aerolineas Argentinas", "Air Arabia",
			"Air Asia", "Air Berlin", "Air Canada", "Air China", "Air Europa",
			"Air France", "Air India", "Air Mauritius", "Air New Zealand",
			"Air Serbia", "Air Tahiti Nui", "Air Transat", "Alaska Airlines",
			"Alitalia", "American Airlines", "Asiana Airways",
			"Austrian Airlines", "Avianca", "Bangkok Air", "British Airways",
			"Brussels Airlines", "Cathay Pacific", "China Airlines",
			"Condor Airlines", "Czech Airlines", "Delta", "Easy Jet", "El Al",
			"Emirates", "Ethiopian Airlines", "Etihad", "Eurowings",
			"EVA Air", "Fiji Airways", "Finnair", "Frontier Airlines",
			"Garuda", "Go Air", "Gulf Air", "Hawaiian Airlines", "Iberia",
			"Icelandair", "Indigo", "Interjet", "Japan Airlines",
			"Jet Airways", "Jet Blue", "Jetstar", "Kenya Airways", "KLM",
			"Korean Air", "Kuwait Airways", "Lufthansa", "Malaysia Airlines",
			"Monarch Airlines", "Norwegian Air", "Oman Airlines",
			"Polish Airlines LOT", "Qantas", "Qatar Airways", "Royal Brunei",
			"Ryanair", "SAS", "Saudia", "Scoot", "Silk Air",
			"Singapore Airlines", "South African Airways", "SouthWest",
			"Spice Jet", "Spirit", "Srilankan Airlines", "Suncountry Airlines",
			"Swiss Air", "Thai Airways", "Tiger Airways", "Turkish Airlines",
			"United", "Vietnam Airlines", "Virgin Atlantic", "Vistara",
			"Air Astana", "Air Seychelles", "ANAs", "Azerbaijan Airlines",
			"Azul Airlines", "China Eastern", "China Southern",
			"Copa Airlines", "Hainan Airlines", "Hong Kong Airlines",
			"Juneyao Airlines", "Kulula", "LATAM Airlines", "Mango", "Peach",
			"Philippine Airlines", "Porter Airlines", "Royal Jordanian",
			"TAAG Angola", "TAP Air Portugal", "Thomson Airways",
			"Virgin America", "Virgin Australia", "WestJet" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Views can only be found after setContentView, otherwise findViewById returns null.
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Keeps the keyboard closed when the screen first opens, even though the text field is
		// present.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		radioCheckin = findViewById(R.id.rbCheckin);
		// Check-in is the default mode, so picking an airline opens check-in unless the user
		// switches to manage first.
		radioCheckin.setChecked(true);
		airline_name = findViewById(R.id.airlines_autocomplete);

		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, airlines);
		airline_name.setAdapter(adapter);
		// Suggestions appear from the first typed character, e.g. typing "Q" offers "Qantas" and
		// "Qatar Airways".
		airline_name.setThreshold(1);

		airline_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the field reveals the label above it and clears the hint, so the two do
				// not show the same prompt.
				findViewById(R.id.airline_label).setVisibility(View.VISIBLE);
				airline_name.setHint("");

			}
		});

		airline_name
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Reads from the adapter rather than the airlines array because position
						// indexes the filtered list: after typing "Q", position 0 is "Qantas", not
						// "Aegean Air".
						airline = adapter.getItem(position);

						radioCheckin = findViewById(R.id.rbCheckin);
						radioManage = findViewById(R.id.rbManage);
						// If neither button is checked, the selection starts no screen.
						if (radioCheckin.isChecked()) {

							Intent goToNextActivity = new Intent(
									getApplicationContext(), Checkin.class);
							goToNextActivity.putExtra("main_airline", airline);
							startActivity(goToNextActivity);
						} else if (radioManage.isChecked()) {

							Intent goToNextActivity = new Intent(
									getApplicationContext(), Manage.class);
							goToNextActivity.putExtra("main_airline", airline);
							startActivity(goToNextActivity);

						}
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True marks the item as handled here; unknown items fall through to the default case.
		boolean returnValue = true;

		switch (item.getItemId()) {

		case R.id.status:
			startActivity(new Intent(getApplicationContext(), Status.class));

			break;

		case R.id.seat:
			startActivity(new Intent(getApplicationContext(), Seat.class));
			break;

		case R.id.uberCab:
			ubercab();
			break;
		case R.id.support:
			supportEmail();
			break;
		case android.R.id.home:
			// Tapping the home icon reopens this screen, and CLEAR_TOP drops any activities
			// stacked above an existing instance.
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		default:
			returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	public void ubercab() {
		// Returns null when no app with that package is installed, which selects the fallback
		// branch.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
				"com.ubercab");
		if (launchIntent != null) {
			startActivity(launchIntent);// null pointer check in case package
										// name was not found
		} else {
			Toast.makeText(getApplicationContext(),
					"You dont have UBER app installed", Toast.LENGTH_SHORT)
					.show();

			// Fallback that opens the app's store page in whatever handles web links.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.ubercab&hl=en"));
			startActivity(i);
		}
	}

	public void supportEmail() {

		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:help@tripdesk.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for CheckInA Flight App");

		// Without a mail app to handle the mailto intent, nothing is started and no message is
		// shown.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}
	
//ad
	@Override
	public void onPause() {
	// The ad is paused before the superclass call, mirroring onResume, where it resumes only after
	// super.
	if (mAdView != null) {
	mAdView.pause();
	}
	super.onPause();
	}

	@Override
	public void onResume() {
	super.onResume();
	if (mAdView != null) {
	mAdView.resume();
	}
	}

	@Override
	public void onDestroy() {
	// Releases the ad view before the activity is torn down.
	if (mAdView != null) {
	mAdView.destroy();
	}
	super.onDestroy();
	}

}
