/*
 * Shows an airline's online check-in page inside an embedded web view, choosing the page from an
 * airline name passed in the launching intent. onCreate reads that name, configures the web view
 * with the nested client and loads the one address whose name matches; onCreateOptionsMenu later
 * reuses the same name as a menu title. Menu items hand off to other screens, an external ride
 * app, an email composer, or the print service, which prints whatever page the web view holds at
 * that moment. The nested client and the loadingFinished and redirect fields share state so the
 * progress bar is hidden only once a load completes with no redirect pending. A static flag,
 * MainScreen, is cleared on creation and read by the back handler to choose between returning to
 * the main activity and finishing.
 */
package com.zenlemex.flight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class Checkin extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by the print menu action, which prints the page this view
     * currently holds.
     */
    public WebView webView;
    /**
     * Captured once per instance and compared with KITKAT (API 19) in createWebPrintJob, because
     * web view print adapters only exist from that level on.
     */
    int apiVersion = Build.VERSION.SDK_INT;
    /**
     * Starts empty, so when the launching intent has no extras no branch in onCreate matches and
     * no page is loaded.
     */
    String airline = "";
    /**
     * Written only in onCreateOptionsMenu; nothing else in this class reads it back.
     */
    Menu mMenu;
    /**
     * True until the first page starts; cleared on every page start or overridden navigation and
     * set again only by onPageFinished when no redirect is pending.
     */
    boolean loadingFinished = true;
    /**
     * Set when a new navigation begins before the previous one finished, and consumed by the next
     * onPageFinished, which resets it to false.
     */
    boolean redirect = false;
    /**
     * Static, so one value is shared by every instance of this activity in the process; onCreate
     * clears it and onBackPressed reads and sets it.
     */
    private static boolean MainScreen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first for the activity lifecycle to be set up before views
        // and the action bar are touched.
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The value under "main_airline" drives both the page chosen below and the menu title;
            // matching below ignores letter case but any other difference in spelling or spacing
            // matches nothing.
            airline = extras.getString("main_airline");
        }
        // Marks that this screen, not the main one, is showing, so the first back press routes to
        // MainActivity instead of finishing.
        MainScreen = false;
        // The layout must be set before findViewById; it has to contain webview1 here and
        // progressBar, which onPageFinished looks up.
        setContentView(R.layout.checkin);
        // Title is shown while the home icon and up arrow are hidden, so the android.R.id.home
        // case in onOptionsItemSelected is reachable only if these settings change.
        getSupportActionBar().setIcon(R.drawable.ic_launcher);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            // CookieManager is a process-wide singleton, so accepting cookies here lets check-in
            // pages keep session state across navigations in this view.
            CookieManager.getInstance().setAcceptCookie(true);

            webView = findViewById(R.id.webview1);
            // Installs MyBrowser so followed links load inside this view and the loading flags are
            // kept up to date.
            webView.setWebViewClient(new MyBrowser());
            // DOM storage and JavaScript are both switched on for pages that build their forms
            // with scripts.
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Pinch zoom works, but the on-screen zoom buttons are hidden.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Together with the wide viewport, pages are laid out at the width they declare and
            // then zoomed out to fit the screen.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // Scripts may request new windows, but with multiple windows unsupported such requests
            // do not create a second web view window.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(false);
            webView.getSettings().setAllowFileAccess(true);

            // First case-insensitive match wins and loads exactly one page; if nothing matches, no
            // load starts, so onPageFinished never runs and the progress bar stays visible. A new
            // airline needs a branch here whose name equals the string the caller puts under
            // "main_airline".
            if (airline.equalsIgnoreCase("Aegean Air")) {
                webView.loadUrl("https://en.aegeanair.com/plan/check-in/");
            } else if (airline.equalsIgnoreCase("Aer Lingus")) {
                webView.loadUrl("https://webcheckin.aerlingus.com/html/checkIn/checkin.html");
            } else if (airline.equalsIgnoreCase("Aero Mexico")) {
                webView.loadUrl("https://www.aeromexico.com/en-us/check-in");
            } else if (airline.equalsIgnoreCase("Aeroflot")) {
                webView.loadUrl("https://m.sabresonicweb.com/SSW2010/SUM0/checkin/#checkin/e1s1");
            } else if (airline.equalsIgnoreCase("Aerolineas Argentinas")) {
                webView.loadUrl("http://www.aerolineas.com.ar/en-ar/booking_and_services/web_checkin");
            } else if (airline.equalsIgnoreCase("Air Arabia")) {
                webView.loadUrl("http://webcheckin.airarabia.com/sitawebapp/#/");
            } else if (airline.equalsIgnoreCase("Air Asia")) {
                webView.loadUrl("https://checkin.airasia.com");
            } else if (airline.equalsIgnoreCase("Air Berlin")) {
                webView.loadUrl("http://m.airberlin.com/en/webcheckin/index/bookingno");
            } else if (airline.equalsIgnoreCase("Air Canada")) {
                webView.loadUrl("https://res.aircanada.com/oci/start?");
            } else if (airline.equalsIgnoreCase("Air China")) {
                webView.loadUrl("http://www.airchina.com.cn/en/service/check-in/");
            } else if (airline.equalsIgnoreCase("Air Europa")) {
                webView.loadUrl("https://mobile.aireuropa.com/h5/mobile/checkin");
            } else if (airline.equalsIgnoreCase("Air France")) {
                webView.loadUrl("https://mobile.airfrance.com/IN/en/local/ici/iciFrame.do");
            } else if (airline.equalsIgnoreCase("Air India")) {
                webView.loadUrl("https://flyai.mobi/itraveljs/?lang=en#findFlights");
            } else if (airline.equalsIgnoreCase("Air Mauritius")) {
                webView.loadUrl("http://mobile.airmauritius.com/mobilecheckin.htm");
            } else if (airline.equalsIgnoreCase("Air New Zealand")) {
                webView.loadUrl("https://flightbookings.airnewzealand.co.nz/vmanage/actions/managebookingstart?");
            } else if (airline.equalsIgnoreCase("Air Serbia")) {
                webView.loadUrl("https://www.airserbia.com/en#web-check-in");
            } else if (airline.equalsIgnoreCase("Air Tahiti Nui")) {
                webView.loadUrl("https://www.airtahitinui.com/us-en/retrieve-your-booking");
            } else if (airline.equalsIgnoreCase("Air Transat")) {
                webView.loadUrl("http://www.airtransat.com/en-CA/online-check-in");
            } else if (airline.equalsIgnoreCase("Alaska Airlines")) {
                webView.loadUrl("https://m.alaskaair.com/checkin");
            } else if (airline.equalsIgnoreCase("Alitalia")) {
                webView.loadUrl("https://www.alitalia.com/en_us/home-page.html");
            } else if (airline.equalsIgnoreCase("American Airlines")) {
                webView.loadUrl("https://www.aa.com/reservation/flightCheckInViewReservationsAccess.do");
            } else if (airline.equalsIgnoreCase("Asiana Airways")) {
                webView.loadUrl("https://mcheckin.flyasiana.com/DCS/I/EN/DefaultReservation.do");
            } else if (airline.equalsIgnoreCase("Austrian Airlines")) {
                webView.loadUrl("https://m.austrian.com/?sc_lang=en&cc=IN&ns_campaign=SEM_IN&ns_mchannel=ppc&ns_source=go&ns_linkname=austrian%20airlines#checkin/start");
            } else if (airline.equalsIgnoreCase("Avianca")) {
                webView.loadUrl("https://checkin.si.amadeus.net/1ASIHSSCMCIAV/sscmav/checkin?ln=en");
            } else if (airline.equalsIgnoreCase("Bangkok Air")) {
                webView.loadUrl("http://www.bangkokair.com/pages/view/online-check-in");
            } else if (airline.equalsIgnoreCase("British Airways")) {
                webView.loadUrl("http://www.britishairways.com/travel/olcilandingpageauthreq/public/en_gb");
            } else if (airline.equalsIgnoreCase("Brussels Airlines")) {
                webView.loadUrl("https://m.checkin.brusselsairlines.com/");
            } else if (airline.equalsIgnoreCase("Cathay Pacific")) {
                webView.loadUrl("http://www.cathaypacific.com/icheckin2/mlc.do?");
            } else if (airline.equalsIgnoreCase("China Airlines")) {
                webView.loadUrl("https://calec.china-airlines.com/echeckin_t/echeckin_e.asp?country=us&locale=en");
            } else if (airline.equalsIgnoreCase("Condor Airlines")) {
                webView.loadUrl("https://www.condor.com/tcibe/us/mybooking/login");
            } else if (airline.equalsIgnoreCase("Czech Airlines")) {
                webView.loadUrl("http://m.csa.cz/en/mobile/online-checkin.htm");
            } else if (airline.equalsIgnoreCase("Delta")) {
                webView.loadUrl("https://m.delta.com/?p=pnrSearchForm");
            } else if (airline.equalsIgnoreCase("Easy Jet")) {
                webView.loadUrl("https://www.easyjet.com/en");
            } else if (airline.equalsIgnoreCase("El Al")) {
                webView.loadUrl("https://www.elal.com/checkin/home/identification/c?language=eng&type=0");
            } else if (airline.equalsIgnoreCase("Emirates")) {
                webView.loadUrl("https://mobile1.emirates.com/in/english/CKIN/OLCI/flightInfo.xhtml");
            } else if (airline.equalsIgnoreCase("Etihad")) {
                webView.loadUrl("https://mbooking.etihad.com/SSW2010/EYM0/checkin/#checkin/e1s1");
            } else if (airline.equalsIgnoreCase("Eurowings")) {
                webView.loadUrl("https://www.eurowings.com/skysales/CheckInInfo.aspx?culture=en-GB");
            } else if (airline.equalsIgnoreCase("EVA Air")) {
                webView.loadUrl("https://booking.evaair.com/flyeva/EVA/B2C/manage-your-trip/log_in.aspx");
            } else if (airline.equalsIgnoreCase("Fiji Airways")) {
                webView.loadUrl("https://www.fijiairways.com/mobile/manage-booking/");
            } else if (airline.equalsIgnoreCase("Ethiopian Airlines")) {
                webView.loadUrl("https://wci-prod.sabresonicweb.com/SSW2010/ETC0/checkin.html?execution=e1s1");
            } else if (airline.equalsIgnoreCase("Finnair")) {
                webView.loadUrl("https://www.finnair.com/ie/gb/bookings?SERVICECARD=3");
            } else if (airline.equalsIgnoreCase("Garuda")) {
                webView.loadUrl("https://checkin.si.amadeus.net/1ASIHSSCWEBGA/sscwga/checkin?ln=en");
            } else if (airline.equalsIgnoreCase("Frontier Airlines")) {
                webView.loadUrl("https://www.flyfrontier.com/manage-travel/online-check-in/");
            } else if (airline.equalsIgnoreCase("Go Air")) {
                webView.loadUrl("https://m.goair.in/m-check-in");
            } else if (airline.equalsIgnoreCase("Gulf Air")) {
                webView.loadUrl("http://www.gulfair.com/manage-my-booking/web-check-in");
            } else if (airline.equalsIgnoreCase("Hawaiian Airlines")) {
                webView.loadUrl("https://www.hawaiianairlines.com/manage/check-in");
            } else if (airline.equalsIgnoreCase("Iberia")) {
                webView.loadUrl("https://www.iberia.com/es/online-checkin/?market=ES&language=en&channel=COM#/ibcose");
            } else if (airline.equalsIgnoreCase("Icelandair")) {
                webView.loadUrl("http://m.icelandair.us/check-in/");
            } else if (airline.equalsIgnoreCase("Indigo")) {
                webView.loadUrl("https://www.goindigo.in/information/flight-schedule.html?linkNav=flight-schedule_footer#checkinTab");
            } else if (airline.equalsIgnoreCase("Interjet")) {
                webView.loadUrl("https://www.interjet.com/web-check-in.aspx?culture=en-us");
            } else if (airline.equalsIgnoreCase("Japan Airlines")) {
                webView.loadUrl("https://www.5931.jal.co.jp/rsvInter/LoginPageDisp.do");
            } else if (airline.equalsIgnoreCase("Jet Airways")) {
                webView.loadUrl("https://https.jetairways.com/EN/IN/planyourtravel/web-check-in.aspx");
            } else if (airline.equalsIgnoreCase("Jet Blue")) {
                webView.loadUrl("https://checkin.jetblue.com");
            } else if (airline.equalsIgnoreCase("Jetstar")) {
                webView.loadUrl("https://m.jetstar.com/#/check-in");
            } else if (airline.equalsIgnoreCase("Kenya Airways")) {
                webView.loadUrl("https://www.kenya-airways.com/prepare-for-travel/manage-booking/online-check-in/en/");
            } else if (airline.equalsIgnoreCase("KLM")) {
                webView.loadUrl("https://www.klm.com/ams/checkin/web/kl/gb/en");
            } else if (airline.equalsIgnoreCase("Korean Air")) {
                webView.loadUrl("https://www.koreanair.com/global/en/booking/check-in-gate.html");
            } else if (airline.equalsIgnoreCase("Kuwait Airways")) {
                webView.loadUrl("https://afly.kuwaitairways.com/olci");
            } else if (airline.equalsIgnoreCase("Lufthansa")) {
                webView.loadUrl("https://mobile.lufthansa.com/rs/ckj/ident?l=en");
            } else if (airline.equalsIgnoreCase("Malaysia Airlines")) {
                webView.loadUrl("https://m.malaysiaairlines.com/itraveljs/#!findFlights");
            } else if (airline.equalsIgnoreCase("Monarch Airlines")) {
                webView.loadUrl("https://bookflights.monarch.co.uk/MemberBookingManager.aspx");
            } else if (airline.equalsIgnoreCase("Norwegian Air")) {
                webView.loadUrl("https://www.norwegian.com/ssl/uk/my-travels/#/mytravels/lookup");
            } else if (airline.equalsIgnoreCase("Oman Airlines")) {
                webView.loadUrl("http://www.omanair.com/in/en/manage-bookings/online-check-in");
            } else if (airline.equalsIgnoreCase("Polish Airlines LOT")) {
                webView.loadUrl("http://m.lot.com/pl/en/webcheck-in");
            } else if (airline.equalsIgnoreCase("Qantas")) {
                webView.loadUrl("https://www.qantas.com/mobile-travel/airlines/your-booking/global/en?p=checkin");
            } else if (airline.equalsIgnoreCase("Qatar Airways")) {
                webView.loadUrl("https://m.qatarairways.com/mobile/checkin/search/showInfo.htm");
            } else if (airline.equalsIgnoreCase("Royal Brunei")) {
                webView.loadUrl("https://book.flyroyalbrunei.com/mci/");
            } else if (airline.equalsIgnoreCase("Ryanair")) {
                webView.loadUrl("https://www.ryanair.com/gb/en/check-in");
            } else if (airline.equalsIgnoreCase("SAS")) {
                webView.loadUrl("https://www.flysas.com/en/us/Generic/Services/Checkin/");
            } else if (airline.equalsIgnoreCase("Saudia")) {
                webView.loadUrl("https://checkin.si.amadeus.net/1ASIHSSCMCISV/sscasv/checkin?ln=gb");
            } else if (airline.equalsIgnoreCase("Scoot")) {
                webView.loadUrl("https://makeabooking.flyscoot.com/checkin");
            } else if (airline.equalsIgnoreCase("Silk Air")) {
                webView.loadUrl("https://www.silkair.com/en_UK/plan-and-book/your-booking/checkin/");
            } else if (airline.equalsIgnoreCase("Singapore Airlines")) {
                webView.loadUrl("http://www.singaporeair.com/en_UK/plan-and-book/your-booking/checkin/");
            } else if (airline.equalsIgnoreCase("South African Airways")) {
                webView.loadUrl("https://www.flysaa.com/manage-fly/manage/check-in");
            } else if (airline.equalsIgnoreCase("SouthWest")) {
                webView.loadUrl("https://www.southwest.com/flight/retrieveCheckinDoc.html?int=HOME-BOOKING-WIDGET-AIR-CHECKIN#js-booking-panel-check-in");
            } else if (airline.equalsIgnoreCase("Spice Jet")) {
                webView.loadUrl("https://book.spicejet.com/SearchWebCheckin.aspx");
            } else if (airline.equalsIgnoreCase("Spirit")) {
                webView.loadUrl("https://www.spirit.com/Default.aspx#check-in");
            } else if (airline.equalsIgnoreCase("Srilankan Airlines")) {
                webView.loadUrl("http://www.srilankan.com/en_uk/lk?redirect=1#olci");
            } else if (airline.equalsIgnoreCase("Suncountry Airlines")) {
                webView.loadUrl("https://www.suncountry.com/booking/search.html?tab=checkInTab");
            } else if (airline.equalsIgnoreCase("Swiss Air")) {
                webView.loadUrl("https://www.swiss.com/ch/en#t-bar=bookingbar-check-in");
            } else if (airline.equalsIgnoreCase("Thai Airways")) {
                webView.loadUrl("http://www.thaiairways.com/en_LK/Manage_My_Booking/My_Booking_tab_2.page?");
            } else if (airline.equalsIgnoreCase("Tiger Airways")) {
                webView.loadUrl("https://m.tigerair.com/booking/manage");
            } else if (airline.equalsIgnoreCase("Turkish Airlines")) {
                webView.loadUrl("https://www4.thy.com/onlinecheckin/start.tk?lang=en");
            } else if (airline.equalsIgnoreCase("United")) {
                webView.loadUrl("https://mobile.united.com/CheckIn");
            } else if (airline.equalsIgnoreCase("Vietnam Airlines")) {
                webView.loadUrl("https://www.vietnamairlines.com");
            } else if (airline.equalsIgnoreCase("Virgin Atlantic")) {
                webView.loadUrl("https://m.virginatlantic.com/index.html?p=pnrSearchForm");
            } else if (airline.equalsIgnoreCase("Vistara")) {
                webView.loadUrl("https://www.airvistara.com/trip/#check-in");
            } else if (airline.equalsIgnoreCase("Air Astana")) {
                webView.loadUrl("https://airastana.com/ind/My-Booking/Online-Check-In");
            } else if (airline.equalsIgnoreCase("Air Seychelles")) {
                webView.loadUrl("https://www.airseychelles.com/en/before-you-fly/web-checkin");
            } else if (airline.equalsIgnoreCase("ANAs")) {
                webView.loadUrl("https://aswbe-i.ana.co.jp/international_asw/pages/servicing/reservation_confirm/login_search.xhtml?CONNECTION_KIND=LAX&LANG=en");
            } else if (airline.equalsIgnoreCase("Azerbaijan Airlines")) {
                // The address is used exactly as written, including its path parameters.
                webView.loadUrl("https://flyazal.mobi/itravel/occi.xhtml;jsessionid=1967E4FB41D5A45877449F378F8CD896.laitryy003p?lang=en");
            } else if (airline.equalsIgnoreCase("Azul Airlines")) {
                webView.loadUrl("https://m.voeazul.com.br/MobileSite/Checkin/RetrieveBooking");
            } else if (airline.equalsIgnoreCase("China Eastern")) {
                webView.loadUrl("https://m.ceair.com/pages/checkin/index.html");
            } else if (airline.equalsIgnoreCase("China Southern")) {
                webView.loadUrl("http://www.csair.com/en/online/check_in/index.shtml");
            } else if (airline.equalsIgnoreCase("Copa Airlines")) {
                webView.loadUrl("https://checkin.copaair.com/web/check-in?execution=e1s1");
            } else if (airline.equalsIgnoreCase("Hainan Airlines")) {
                webView.loadUrl("https://www.hainanairlines.com/US/US/Check-in");
            } else if (airline.equalsIgnoreCase("Hong Kong Airlines")) {
                webView.loadUrl("https://m.hongkongairlines.com/html_en/checkin/checkin_index.html");
            } else if (airline.equalsIgnoreCase("Juneyao Airlines")) {
                webView.loadUrl("http://www.juneyaoair.com/pages/WebCheck/cusscheckin.aspx");
            } else if (airline.equalsIgnoreCase("Kulula")) {
                webView.loadUrl("http://kulula.mobi/baggage-criteria");
            } else if (airline.equalsIgnoreCase("LATAM Airlines")) {
                webView.loadUrl("https://www.latam.com/en_un/check-in-and-other-services/");
            } else if (airline.equalsIgnoreCase("Mango")) {
                webView.loadUrl("https://www.flymango.com/wf/checkin.aspx");
            } else if (airline.equalsIgnoreCase("Peach")) {
                webView.loadUrl("https://book.flypeach.com/default.aspx?utm_source=www_pc_en-us&utm_medium=static_search_tab&utm_term=manage_booking&utm_content=manage_booking&utm_campaign=manage_booking&mb=l&langculture=en-us");
            } else if (airline.equalsIgnoreCase("Philippine Airlines")) {
                webView.loadUrl("https://www.philippineairlines.com/en");
            } else if (airline.equalsIgnoreCase("Porter Airlines")) {
                webView.loadUrl("https://www.flyporter.com/en/manage-flights/web-check-in");
            } else if (airline.equalsIgnoreCase("Royal Jordanian")) {
                webView.loadUrl("http://www.rj.com/en/web_check-in.html");
            } else if (airline.equalsIgnoreCase("TAAG Angola")) {
                webView.loadUrl("https://icheck.sita.aero/iCheckWebDT/");
            } else if (airline.equalsIgnoreCase("TAP Air Portugal")) {
                webView.loadUrl("https://checkin.si.amadeus.net/static/PRD/TP/#/identification");
            } else if (airline.equalsIgnoreCase("Thomson Airways")) {
                webView.loadUrl("https://flightextras.thomson.co.uk/");
            } else if (airline.equalsIgnoreCase("Virgin America")) {
                webView.loadUrl("https://www.virginamerica.com/flight-check-in");
            } else if (airline.equalsIgnoreCase("Virgin Australia")) {
                webView.loadUrl("https://check-in.virginaustralia.com/checkin/#/login");
            } else if (airline.equalsIgnoreCase("WestJet")) {
                // Last branch; there is no final else, so unmatched names fall through with the
                // web view left empty.
                webView.loadUrl("https://www.westjet.com/en-ca/my-trips/check-in");
            }
        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates booking_menu, which must define airlineNme plus the ids handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.booking_menu, menu);
        mMenu = menu;
        // The airline name becomes the visible menu title, with the appended spaces kept as part
        // of the title text; with an empty name the title is just those spaces.
        mMenu.findItem(R.id.airlineNme).setTitle(airline + "                  ");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every id handled below reports true; unknown ids are passed to the superclass and its
        // result is returned.
        boolean returnValue = true;
        switch (item.getItemId()) {
            case R.id.uberCab:
                ubercab();
                break;
            case R.id.seat:
                // Seat and Status are started without extras, so they do not receive the selected
                // airline.
                startActivity(new Intent(getApplicationContext(), Seat.class));
                break;
            case R.id.status:
                startActivity(new Intent(getApplicationContext(), Status.class));
                break;
            case R.id.support:
                supportEmail();
                break;
            case R.id.print:
                // Passes the field rather than a fresh lookup, so the print shows the page the
                // user has reached, not the starting page.
                createWebPrintJob(webView);
                break;
            case android.R.id.home:
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
                // this one included, and brings that MainActivity forward.
                Intent homeIntent = new Intent(this, MainActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    public void ubercab() {
        // Returns null when the package is absent or has no launchable activity, which selects the
        // fallback branch.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.ubercab");
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            // When the app is missing, the user is told so and then sent to its store listing
            // through a generic view intent.
            Toast.makeText(getApplicationContext(), "You dont have UBER app installed", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ubercab&hl=en")));
        }
    }

    public void supportEmail() {
        // SENDTO with mailto data restricts the chooser to apps that handle email addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for CheckInA Flight App");
        // The resolve check means nothing is started, and no error is shown, when no app can
        // handle the email intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void createWebPrintJob(WebView webView) {
        // The field is only null before onCreate assigns it, so this message covers a print
        // request that arrives earlier than that.
        if (webView == null) {
            Toast.makeText(getApplicationContext(), "Please enter details & click Check-in before Printing", Toast.LENGTH_SHORT).show();
        } else if (apiVersion < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(getApplicationContext(), "This older version of android doesn't support printing", Toast.LENGTH_SHORT).show();
        } else {
            PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

            // Default attributes leave paper size, orientation and margins to the system print
            // dialog.
            PrintAttributes attributes = new PrintAttributes.Builder().build();
            // The adapter renders the web view's current content when the print service asks for
            // pages.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

            // Job name is the app_name string followed by " Document", which is the name the print
            // service shows for the job.
            String jobName = getString(R.string.app_name) + " Document";
            printManager.print(jobName, printAdapter, attributes);
        }
    }

    @Override
    public void onBackPressed() {
        // Trace: opening this screen sets the flag false; the first back press sets it true and
        // returns to MainActivity with this screen cleared; only a back press while the flag is
        // already true finishes directly. Because the flag is static, any later instance's
        // onCreate resets it.
        if (!MainScreen) {
            MainScreen = true;
            Intent homeIntent = new Intent(this, MainActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else {
            // Reached only when the flag was already true, so no navigation to the main screen
            // happens.
            finish();
        }
    }

    /**
     * Tracks whether a load finished without a pending redirect, so the progress bar is hidden
     * only after the last page of a redirect chain.
     */
    private class MyBrowser extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps every followed link inside this web view
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A new load before the previous one finished counts as a redirect
            if (!loadingFinished) {
                redirect = true;
            }
            // Marks a load in progress, so a further navigation before onPageFinished is also
            // treated as a redirect.
            loadingFinished = false;
            // The load goes into the same view and triggers onPageStarted, which clears
            // loadingFinished again.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, including the first load from onCreate, so the flag is
            // false until a finish without redirect.
            loadingFinished = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Trace: page A starts, then navigates to B before finishing, so redirect becomes
            // true; A's finish leaves loadingFinished false and resets redirect; B's finish then
            // sets loadingFinished true and hides the bar.
            if (!redirect) {
                loadingFinished = true;
            }
            if (loadingFinished && !redirect) {
                // Looked up on each finish; nothing in this class sets it visible again, so later
                // navigations run without a visible progress bar.
                ProgressBar progress = findViewById(R.id.progressBar);
                progress.setVisibility(View.GONE);
            } else {
                // Consumes the redirect marker, so the finish of the redirect target can hide the
                // bar.
                redirect = false;
            }
        }
    }
}
