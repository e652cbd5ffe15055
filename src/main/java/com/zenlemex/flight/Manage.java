/*
 * Hosts a WebView that opens a web page chosen by the name passed in the launching Intent, and
 * adds action-bar actions around it. onCreate reads the extra, sets up the WebView with the
 * MyBrowser client, then picks one URL by matching that name. onCreateOptionsMenu shows the same
 * name in a menu item. onOptionsItemSelected sends each item to printing, to another screen, to an
 * external app or to an email composer. The static MainScreen flag connects onCreate to
 * onBackPressed, and the loadingFinished and redirect fields connect the MyBrowser callbacks that
 * decide when to hide the progress bar.
 */
package com.zenlemex.flight;

import android.annotation.TargetApi;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class Manage extends AppCompatActivity{

    /**
     * Read once when the activity object is built. createWebPrintJob compares it with KITKAT, so
     * the print path is only taken at API 19 or later.
     */
    int apiVersion = Build.VERSION.SDK_INT;
    /**
     * Stays null until onCreateOptionsMenu runs. It is kept only so that method can retitle the
     * name item.
     */
    Menu mMenu;
    /**
     * Static, so every Manage instance in the process shares it. onCreate always sets it false,
     * and onBackPressed sets it true before returning to MainActivity. The finish() branch in
     * onBackPressed is therefore reached only on a later back press in the same instance with no
     * new onCreate in between.
     */
    private static boolean MainScreen = true;
    /**
     * Defaults to the empty string. When no extras arrive, no branch of the URL chain in onCreate
     * matches, nothing is loaded, and the menu title becomes only padding spaces.
     */
    String airline = "";
    private WebView webView;
    /**
     * Starts true. MyBrowser sets it false when a load starts or a navigation is intercepted, and
     * true only when a page finishes with no redirect pending.
     */
    boolean loadingFinished = true;
    /**
     * Set true when a new URL is intercepted while the previous load is still running. It makes
     * the next onPageFinished skip hiding the progress bar and clear the flag instead.
     */
    boolean redirect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are null when the launching Intent carried none. In that case the field keeps its
        // empty default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            airline = extras.getString("main_airline");
        }
        // Clearing the shared flag here makes the first back press in this screen go to
        // MainActivity rather than simply finishing.
        MainScreen = false;
        // The layout must be set before the findViewById calls below and before the progress bar
        // lookup in MyBrowser, or those lookups return null.
        setContentView(R.layout.manage);
        // The icon is set, but setDisplayShowHomeEnabled(false) hides it. Only the title is shown,
        // and no up arrow is offered.
        getSupportActionBar().setIcon(R.drawable.ic_launcher);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        webView = findViewById(R.id.webview2);
        // Installed before any loadUrl call, so every navigation from the first page onward goes
        // through MyBrowser and drives the progress-bar flags.
        webView.setWebViewClient(new MyBrowser());
        // DOM storage and JavaScript are turned on because the target pages are script-driven
        // booking forms. Without them many of these pages would not render or submit.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays available, while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Overview mode together with a wide viewport loads desktop-width pages zoomed out to fit
        // the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Scripts may call window.open, but multiple-window support is off. WebView then shows the
        // new content in this same view instead of creating a new window.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setAllowFileAccess(true);

        // A chain of case-insensitive exact matches. For example, the extra "aegean air" equals
        // "Aegean Air" ignoring case, so the first branch loads. The first match wins, and a name
        // that matches no branch leaves the WebView empty, since the chain has no final else.
        if (airline.equalsIgnoreCase("Aegean Air"))
        {
            webView.loadUrl("https://en.aegeanair.com/plan/my-booking/");
        }
        else if (airline.equalsIgnoreCase("Aer Lingus"))

        {
            webView.loadUrl("https://www.aerlingus.com/cgi-bin/obel01im1/bookonline/retrievePNRSelectOption.do?topnavtab=manage_tab");
        }
        else if (airline.equalsIgnoreCase("Aero Mexico"))

        {
            webView.loadUrl("https://world.aeromexico.com/en/manage-your-trip/?site=us");
        }
        else if (airline.equalsIgnoreCase("Aeroflot"))

        {
            webView.loadUrl("https://reservation.aeroflot.ru/SSW2010/7B47/myb.html?abcd&lang=en");
        }
        else if (airline.equalsIgnoreCase("Aerolineas Argentinas"))

        {
            webView.loadUrl("http://www.aerolineas.com.ar/en-AR/myb");
        }
        else if (airline.equalsIgnoreCase("Air Arabia"))

        {
            webView.loadUrl("http://webcheckin.airarabia.com/sitawebapp/#/");
        }
        else if (airline.equalsIgnoreCase("Air Asia"))

        {
            webView.loadUrl("https://member.airasia.com/login.aspx?location=mmb");
        }
        else if (airline.equalsIgnoreCase("Air Berlin"))

        {
            webView.loadUrl("https://www.airberlin.com/en/cockpit/");
        }
        else if (airline.equalsIgnoreCase("Air Canada"))

        {
            webView.loadUrl("https://beta.aircanada.com/ca/en/aco/home.html");
        }
        else if (airline.equalsIgnoreCase("Air China"))

        {
            webView.loadUrl("http://et.airchina.com.cn/InternetBooking/ReservationSearch.do?lang=zh_CN");
        }
        else if (airline.equalsIgnoreCase("Air Europa"))

        {
            webView.loadUrl("https://mobile.aireuropa.com/h5/mobile/reserve-seats");
        }
        else if (airline.equalsIgnoreCase("Air France"))

        {
            webView.loadUrl("https://mobile.airfrance.com/IN/en/local/process/standard/rebooking/SearchPnrRbkAction.do?");
        }
        else if (airline.equalsIgnoreCase("Air India"))

        {
            webView.loadUrl("https://book.airindia.in/itd/itd/lang/en/reservations");
        }
        else if (airline.equalsIgnoreCase("Air Mauritius"))

        {
            webView.loadUrl("http://mobile.airmauritius.com/servicepnr.htm");
        }
        else if (airline.equalsIgnoreCase("Air New Zealand"))

        {
            webView.loadUrl("https://flightbookings.airnewzealand.co.nz/vmanage/actions/managebookingstart?");
        }
        else if (airline.equalsIgnoreCase("Air Serbia"))

        {
            webView.loadUrl("https://www.airserbia.com/#manage-booking");
        }
        else if (airline.equalsIgnoreCase("Air Tahiti Nui"))

        {
            webView.loadUrl("https://www.airtahitinui.com/us-en/retrieve-your-booking");
        }
        else if (airline.equalsIgnoreCase("Air Transat"))

        {
            webView.loadUrl("https://www.airtransat.com/en-CA/My-booking-en");
        }
        else if (airline.equalsIgnoreCase("Alaska Airlines"))

        {
            webView.loadUrl("https://m.alaskaair.com/reservations");
        }
        else if (airline.equalsIgnoreCase("Alitalia"))

        {
            webView.loadUrl("https://www.alitalia.com/en_us/home-page.html");
        }
        else if (airline.equalsIgnoreCase("American Airlines"))

        {
            webView.loadUrl("https://www.aa.com/reservation/findReservationAccess.do");
        }
        else if (airline.equalsIgnoreCase("Asiana Airways"))

        {
            webView.loadUrl("https://m.flyasiana.com/I/en/ReservationSearch.do");
        }
        else if (airline.equalsIgnoreCase("Austrian Airlines"))
        {
            // The string literal ends with an escaped newline, which is passed to loadUrl exactly
            // as written.
            webView.loadUrl("https://m.austrian.com/?sc_lang=en&cc=IN&ns_campaign=SEM_IN&ns_mchannel=ppc&ns_source=go&ns_linkname=austrian%20airlines#mybooking/start\n");
        }
        else  if (airline.equalsIgnoreCase("Avianca"))

        {
            webView.loadUrl("http://www.avianca.com");
        }
        else  if (airline.equalsIgnoreCase("Bangkok Air"))

        {
            webView.loadUrl("http://www.bangkokair.com/pages/view/online-check-in");
        }
        else  if (airline.equalsIgnoreCase("British Airways"))

        {
            webView.loadUrl("https://www.britishairways.com/travel/managebooking/public/en_gb");
        }
        else  if (airline.equalsIgnoreCase("Brussels Airlines"))

        {
            webView.loadUrl("https://www.brusselsairlines.com");
        }
        else  if (airline.equalsIgnoreCase("Cathay Pacific"))

        {
            webView.loadUrl("http://www.cathaypacific.com/cx/en_US/manage-booking/manage-booking/manage-booking-now.html");
        }
        else  if (airline.equalsIgnoreCase("China Airlines"))

        {
            webView.loadUrl("https://www.china-airlines.com/us/en/booking/manage-booking/reservation-booking-inquiry");
        }
        else  if (airline.equalsIgnoreCase("Condor Airlines"))

        {
            webView.loadUrl("https://www.condor.com/tcibe/us/mybooking/login");
        }
        else  if (airline.equalsIgnoreCase("Czech Airlines"))

        {
            webView.loadUrl("https://booking.csa.cz/en/mibs/checkmytripin.php");
        }
        else  if (airline.equalsIgnoreCase("Delta"))

        {
            webView.loadUrl("https://m.delta.com/?p=pnrSearchForm");
        }
        else  if (airline.equalsIgnoreCase("Easy Jet"))

        {
            webView.loadUrl("https://www.easyjet.com/en");
        }
        else  if (airline.equalsIgnoreCase("El Al"))

        {
            webView.loadUrl("https://booking.elal.co.il/newBooking/changeOrderNewSite.jsp?LANG=EN");
        }
        else  if (airline.equalsIgnoreCase("Emirates"))

        {
            webView.loadUrl("https://mobile1.emirates.com/in/english/MAB/MYB/MMBLogin.xhtml");
        }
        else  if (airline.equalsIgnoreCase("Ethiopian Airlines"))

        {
            webView.loadUrl("https://booking.ethiopianairlines.com/SSW2010/ETET/myb.html");
        }
        else  if (airline.equalsIgnoreCase("Etihad"))

        {
            webView.loadUrl("https://mbooking.etihad.com/SSW2010/EYM0/#myb");
        }
        else  if (airline.equalsIgnoreCase("Eurowings"))

        {
            webView.loadUrl("https://www.eurowings.com/skysales/ChangeInfo.aspx?culture=en-GB");
        }
        else  if (airline.equalsIgnoreCase("EVA Air"))

        {
            webView.loadUrl("https://booking.evaair.com/flyeva/EVA/B2C/manage-your-trip/log_in.aspx");
        }
        else  if (airline.equalsIgnoreCase("Fiji Airways"))

        {
            webView.loadUrl("https://www.fijiairways.com/mobile/manage-booking/");
        }
        else  if (airline.equalsIgnoreCase("Finnair"))

        {
            webView.loadUrl("https://www.finnair.com/ie/gb/bookings?SERVICECARD=2");
        }
        else  if (airline.equalsIgnoreCase("Frontier Airlines"))

        {
            webView.loadUrl("https://www.flyfrontier.com/manage-travel/my-trip/");
        }
        else  if (airline.equalsIgnoreCase("Garuda"))

        {
            webView.loadUrl("https://www.garuda-indonesia.com");
        }
        else  if (airline.equalsIgnoreCase("Go Air"))

        {
            webView.loadUrl("https://www.goair.in/manage/manage-booking");
        }
        else  if (airline.equalsIgnoreCase("Gulf Air"))

        {
            webView.loadUrl("http://flights.gulfair.com/falcon/cbh/mmb/login?locale=en");
        }
        else  if (airline.equalsIgnoreCase("Hawaiian Airlines"))

        {
            webView.loadUrl("https://www.hawaiianairlines.com/my-account/my-trips/manage-trip-itinerary");
        }
        else  if (airline.equalsIgnoreCase("Iberia"))
        {
            webView.loadUrl("http://www.iberia.com/es/manage-my-booking/");
        }
        else  if (airline.equalsIgnoreCase("Icelandair"))

        {
            webView.loadUrl("http://m.icelandair.us/my-flight/");
        }
        else if (airline.equalsIgnoreCase("Indigo")) {
            webView.loadUrl("https://www.goindigo.in/information/flight-schedule.html?linkNav=flight-schedule_footer#viewChangeBookingTab");
        }
        else  if (airline.equalsIgnoreCase("Interjet"))

        {
            webView.loadUrl("https://www.interjet.com/search-your-trip.aspx?culture=en-us");
        }
        else if (airline.equalsIgnoreCase("Japan Airlines")) {
            webView.loadUrl("http://www.jal.co.jp/en/inter/change/flow/");
        }
        else  if (airline.equalsIgnoreCase("Jet Airways"))

        {
            webView.loadUrl("https://https.jetairways.com/EN/IN/planyourtravel/manage-booking.aspx");
        }
        else  if (airline.equalsIgnoreCase("Jet Blue"))

        {
            webView.loadUrl("https://book.jetblue.com/B6.myb/#/landing");
        }
        else  if (airline.equalsIgnoreCase("Jetstar"))

        {
            webView.loadUrl("https://m.jetstar.com/#/my-bookings");
        }
        else  if (airline.equalsIgnoreCase("Kenya Airways"))

        {
            webView.loadUrl("https://www.kenya-airways.com/prepare-for-travel/manage-booking/modify-booking/en/");
        }
        else  if (airline.equalsIgnoreCase("KLM"))

        {
            webView.loadUrl("https://www.klm.com/home/gb/en#/tab=:hpTbMyKlm");
        }
        else  if (airline.equalsIgnoreCase("Korean Air"))

        {
            webView.loadUrl("https://www.koreanair.com/global/en/booking/reservation-search.html");
        }
        else  if (airline.equalsIgnoreCase("Kuwait Airways"))

        {
            webView.loadUrl("https://www.kuwaitairways.com/en/Pages/default.aspx?tab=panel2");
        }
        else  if (airline.equalsIgnoreCase("Lufthansa"))

        {
            webView.loadUrl("https://mobile.lufthansa.com/rs/mbo/login?l=en");
        }
        else  if (airline.equalsIgnoreCase("Malaysia Airlines"))

        {
            webView.loadUrl("https://m.malaysiaairlines.com/itraveljs/#findFlights");
        }
        else  if (airline.equalsIgnoreCase("Monarch Airlines"))

        {
            webView.loadUrl("https://bookflights.monarch.co.uk/FlightExtras.aspx");
        }
        else  if (airline.equalsIgnoreCase("Norwegian Air"))

        {
            webView.loadUrl("https://www.norwegian.com/ssl/uk/my-travels/#/mytravels/lookup");
        }
        else if (airline.equalsIgnoreCase("Oman Airlines"))
        {
            webView.loadUrl("http://www.omanair.com/in/en/manage-bookings");
        }
        else  if (airline.equalsIgnoreCase("Polish Airlines LOT"))

        {
            webView.loadUrl("http://m.lot.com/pl/en/check-your-reservation");
        }
        else  if (airline.equalsIgnoreCase("Qantas"))

        {
            webView.loadUrl("https://www.qantas.com/mobile-travel/airlines/your-booking/global/en");
        }
        else  if (airline.equalsIgnoreCase("Qatar Airways"))

        {
            webView.loadUrl("https://m.qatarairways.com/mobile/manageBooking/search/showSearch.htm");
        }
        else  if (airline.equalsIgnoreCase("Royal Brunei"))

        {
            webView.loadUrl("https://mobile.flyroyalbrunei.com/en/brunei/view-your-booking/");
        }
        else  if (airline.equalsIgnoreCase("Ryanair"))

        {
            webView.loadUrl("https://www.ryanair.com/gb/en/check-in");
        }
        else  if (airline.equalsIgnoreCase("SAS"))

        {
            webView.loadUrl("https://www.flysas.com/en/us/Generic/Services/Find-booking/");
        }
        else  if (airline.equalsIgnoreCase("Saudia"))

        {
            webView.loadUrl("http://m.saudiairlines.com/plnext/mobile4SV/Override.action?UI_EMBEDDED_TRANSACTION=MMyTripChkCookie&SO_SITE_OFFICE_ID=NYCSV08MB&MT=A&SITE=BERGBERG&LANGUAGE=gb#merci-MPNRTRIPS_A");
        }
        else  if (airline.equalsIgnoreCase("Scoot"))

        {
            webView.loadUrl("https://makeabooking.flyscoot.com/manage");
        }
        else  if (airline.equalsIgnoreCase("Silk Air"))

        {
            webView.loadUrl("https://www.silkair.com/en_UK/plan-and-book/your-booking/managebooking/");
        }
        else  if (airline.equalsIgnoreCase("Singapore Airlines"))

        {
            webView.loadUrl("https://www.singaporeair.com/en_UK/plan-and-book/your-booking/managebooking/");
        }
        else  if (airline.equalsIgnoreCase("South African Airways"))

        {
            webView.loadUrl("https://www.flysaa.com/manage-fly/manage");
        }
        else  if (airline.equalsIgnoreCase("SouthWest"))

        {
            webView.loadUrl("https://www.southwest.com/travel_center/changeItinerary.html?int=HOME-BOOKING-WIDGET-AIR-CHANGE#js-booking-panel-change-flight");
        }
        else  if (airline.equalsIgnoreCase("Spice Jet"))

        {
            webView.loadUrl("https://book.spicejet.com/RetrieveBooking.aspx");
        }
        else  if (airline.equalsIgnoreCase("Spirit"))

        {
            webView.loadUrl("https://www.spirit.com/Default.aspx#change-flight");
        }
        else  if (airline.equalsIgnoreCase("Srilankan Airlines"))

        {
            webView.loadUrl("https://m.srilankan.com/en/ManageMyBooking.html");
        }
        else  if (airline.equalsIgnoreCase("Suncountry Airlines"))

        {
            webView.loadUrl("https://www.suncountry.com/booking/search.html?tab=mytripsTab");
        }
        else  if (airline.equalsIgnoreCase("Swiss Air"))

        {
            webView.loadUrl("https://www.swiss.com/ch/EN/profile/login");
        }
        else  if (airline.equalsIgnoreCase("Thai Airways"))

        {
            webView.loadUrl("http://www.thaiairways.com/en_LK/Manage_My_Booking/My_Booking_tab_2.page?");
        }
        else  if (airline.equalsIgnoreCase("Tiger Airways"))

        {
            webView.loadUrl("https://m.tigerair.com/booking/manage");
        }
        else  if (airline.equalsIgnoreCase("Turkish Airlines"))

        {
            webView.loadUrl("https://m.turkishairlines.com/#/reservations");
        }
        else  if (airline.equalsIgnoreCase("United"))

        {
            webView.loadUrl("https://mobile.united.com/reservation");
        }
        else  if (airline.equalsIgnoreCase("Vietnam Airlines"))

        {
            webView.loadUrl("https://www.vietnamairlines.com");
        }
        else  if (airline.equalsIgnoreCase("Virgin Atlantic"))

        {
            webView.loadUrl("https://m.virginatlantic.com/index.html?p=pnrSearchForm");
        }
        else  if (airline.equalsIgnoreCase("Vistara"))

        {
            webView.loadUrl("https://www.airvistara.com/trip/#manage-your-booking");
        }
        else  if (airline.equalsIgnoreCase("Air Astana"))

        {
            webView.loadUrl("https://airastana.com/ind/My-Booking/Manage-My-Booking");
        }
        else  if (airline.equalsIgnoreCase("Air Seychelles"))

        {
            webView.loadUrl("https://www.airseychelles.com/en/before-you-fly/manage-my-booking");
        }
        else  if (airline.equalsIgnoreCase("ANAs"))

        {
            webView.loadUrl("http://www.ana.co.jp");
        }
        else  if (airline.equalsIgnoreCase("Azerbaijan Airlines"))

        {
            webView.loadUrl("https://www.azal.az/en/");
        }
        else  if (airline.equalsIgnoreCase("Azul Airlines"))

        {
            webView.loadUrl("https://m.voeazul.com.br/MobileSite/TudoAzul/MinhasReservas");
        }
        else  if (airline.equalsIgnoreCase("China Eastern"))

        {
            webView.loadUrl("https://m.ceair.com");
        }
        else  if (airline.equalsIgnoreCase("China Southern"))

        {
            // The returnurl query parameter is part of the literal and is sent exactly as written.
            webView.loadUrl("http://b2c.csair.com/B2C40/modules/bookingnew/manage/login.html?returnurl=http://10.109.211.52:9080/B2C40/modules/ordernew/orderList.jsp");
        }
        else  if (airline.equalsIgnoreCase("Copa Airlines"))
        {
            webView.loadUrl("http://www.copaair.com/sites/cc/en/manage-your-reservation/pages/landing-page.aspx");
        }
        else  if (airline.equalsIgnoreCase("Hainan Airlines"))

        {
            webView.loadUrl("https://www.hainanairlines.com/US/US/Bookings");
        }
        else  if (airline.equalsIgnoreCase("Hong Kong Airlines"))

        {
            webView.loadUrl("https://m.hongkongairlines.com/html_php/cabin/jp_no_login.php?lang=EN");
        }
        else  if (airline.equalsIgnoreCase("Juneyao Airlines"))

        {
            webView.loadUrl("https://sso.juneyaoair.com/cas/login?service=http://www.juneyaoair.com/en/pages/orders/flight_orders.aspx&locale=en_us");
        }
        else  if (airline.equalsIgnoreCase("Kulula"))

        {
            webView.loadUrl("http://www.kulula.com/manage-my-booking/flights");
        }
        else  if (airline.equalsIgnoreCase("LATAM Airlines"))

        {
            webView.loadUrl("https://www.latam.com/en_un/check-in-and-other-services/");
        }
        else  if (airline.equalsIgnoreCase("Mango"))

        {
            webView.loadUrl("https://www.flymango.com/en/manage-travel/check-and-change/view-booking");
        }
        else  if (airline.equalsIgnoreCase("Peach"))

        {
            webView.loadUrl("https://book.flypeach.com/default.aspx?utm_source=www_pc_en-us&utm_medium=static_search_tab&utm_term=manage_booking&utm_content=manage_booking&utm_campaign=manage_booking&mb=l&langculture=en-us");
        }
        else  if (airline.equalsIgnoreCase("Philippine Airlines"))

        {
            webView.loadUrl("https://www.philippineairlines.com/en");
        }
        else  if (airline.equalsIgnoreCase("Porter Airlines"))

        {
            webView.loadUrl("https://www.flyporter.com/en/manage-flights/my-bookings");
        }
        else  if (airline.equalsIgnoreCase("Royal Jordanian"))

        {
            webView.loadUrl("http://www.rj.com/");
        }
        else  if (airline.equalsIgnoreCase("TAAG Angola"))

        {
            webView.loadUrl("https://icheck.sita.aero/iCheckWebDT/");
        }
        else  if (airline.equalsIgnoreCase("TAP Air Portugal"))

        {
            webView.loadUrl("https://www.flytap.com/en-at/manage-booking");
        }
        else  if (airline.equalsIgnoreCase("Thomson Airways"))

        {
            webView.loadUrl("https://www.thomson.co.uk/destinations/your-account/managemybooking/login");
        }
        else  if (airline.equalsIgnoreCase("Virgin America"))

        {
            webView.loadUrl("https://www.virginamerica.com/manage-itinerary/");
        }
        else  if (airline.equalsIgnoreCase("Virgin Australia"))

        {
            webView.loadUrl("https://mobile.virginaustralia.com/manage/index.html?");
        }
        else  if (airline.equalsIgnoreCase("WestJet"))

        {
            // The last branch of the chain. Any other value of airline falls through without a
            // load.
            webView.loadUrl("https://www.westjet.com/en-ca/my-trips/index");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.booking_menu, menu);
        // Stored so the menu stays reachable later. The code shown here only reads it in this
        // method.
        mMenu = menu;

        // Uses the name item as a label showing the selected name. The trailing spaces are
        // appended to the title, so "KLM" is shown as "KLM" followed by that padding.
        mMenu.findItem(R.id.airlineNme).setTitle(airline+"                  ");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stays true for every item this switch handles. Only the default branch replaces it with
        // the superclass result.
        boolean returnValue = true;

        // Java matches case labels wherever they sit, so the default placed in the middle runs
        // only for unmatched ids. Its break keeps it from falling through into the print case.
        switch (item.getItemId()) {

            case android.R.id.home:
                // CLEAR_TOP asks the system to reuse an existing MainActivity in the task and drop
                // the activities above it, rather than stacking another copy.
                Intent mainActivity = new Intent(this, MainActivity.class);
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
            case R.id.print:
                // Passes the field. createWebPrintJob handles the case where it is still null.
                createWebPrintJob(webView);
                break;

            case R.id.status:
                // The Intent's target class is set through the application context, but the start
                // goes through this activity, so the new screen joins this task.
                startActivity( new Intent( getApplicationContext(),Status.class ) );
                break;

            case R.id.seat:
                startActivity( new Intent( getApplicationContext(),Seat.class ) );
                break;
            // Either opens the external app or sends the user to its store listing.
            case R.id.uberCab: ubercab();
                break;
            case R.id.support:
                // Does nothing visible if no email app can handle the request.
                supportEmail();
                break;

        }
        return returnValue;
    }


    /**
     * Looks up the launch Intent of the external package named below. A null result means the
     * package is not installed or has no launchable activity.
     */
    public void ubercab() {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.ubercab");
        if (launchIntent == null) {
            // Shows a short toast, then opens the store listing through ACTION_VIEW. The system
            // chooses which installed app handles that web URL.
            Toast.makeText(getApplicationContext(), "You dont have UBER app installed", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ubercab&hl=en")));
        } else {
            // Starts the installed app's launcher activity directly.
            startActivity(launchIntent);
        }

    }

    public void supportEmail(){
        // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept that scheme. The
        // subject is filled in through EXTRA_SUBJECT.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:support@app.example")); // only email apps should handle this
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for CheckInA Flight App");

        // The resolveActivity check makes sure an email handler exists before starting. Starting
        // an Intent with no handler would throw, so without a handler the method returns silently.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {

        //  Check API version supports this call
        if ( webView == null){
            // The null check runs first, so the toast shown for a missing view takes priority over
            // the API-level message.
            Toast.makeText(getApplicationContext(), "Please enter details & click Check-in before Printing", Toast.LENGTH_SHORT).show();
        } else if (apiVersion < Build.VERSION_CODES.KITKAT){
            // Below KITKAT the method only shows a toast and never touches PrintManager or
            // createPrintDocumentAdapter.
            Toast.makeText(getApplicationContext(), "This older version of android doesn't support printing", Toast.LENGTH_SHORT).show();
        } else {
            //  Get a PrintManager instance
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

            // Get a print adapter instance
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

            // Create a print job with name and adapter instance
            String jobName = getString(R.string.app_name) + " Document";
            // The adapter prints whatever page the WebView shows at this moment. The job name is
            // the app_name string plus " Document". Default PrintAttributes leave paper size and
            // similar choices to the system print dialog.
            printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());
        }
    }



    @Override
    public void onBackPressed() {
        // On the first back press after onCreate the flag is false. The flag is set true, and
        // MainActivity is brought forward with CLEAR_TOP instead of the default back behaviour.
        if (!MainScreen) {
            MainScreen = true;
            Intent mainActivity = new Intent(this, MainActivity.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActivity);
        } else {
            // Reached only when the shared flag is already true, for example on a second back
            // press in the same instance without a fresh onCreate.
            finish();
        }
    }

    /**
     * An inner class, so it reads and writes the activity's loadingFinished and redirect fields
     * and can call findViewById on the activity.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A new URL requested while a load is still running is treated as a redirect. Example:
            // page A is loading, then its redirect to B arrives here, so redirect becomes true.
            if(!loadingFinished){
                redirect = true;
            }

            // The new load counts as unfinished until onPageFinished runs without a pending
            // redirect.
            loadingFinished = false;
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to an external browser.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Marks a load as running for any page start, including ones not routed through
            // shouldOverrideUrlLoading.
            loadingFinished = false;

        }

        @Override
        public void onPageFinished(WebView view, String url){
            // A finish with no pending redirect marks loading as done. During a redirect the flag
            // stays false, so the intermediate page does not count.
            if(!redirect){
                loadingFinished = true;
            }

            // In the A-to-B example, A's finish sees redirect true, so it takes the else branch
            // and only clears redirect. B's finish then sets loadingFinished and hides the bar.
            if(loadingFinished && !redirect){
                // Nothing in this class makes the bar visible again, so after the first completed
                // load it stays hidden for later navigations.
                ProgressBar progressBar = findViewById(R.id.progressBar1);
                progressBar.setVisibility(View.GONE);
            } else{
                // Clearing the flag lets the next onPageFinished, for the redirect target, count
                // as the real finish.
                redirect = false;
            }

        }
    }

}
