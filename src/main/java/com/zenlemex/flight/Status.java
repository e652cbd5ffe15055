/*
 * Loads the page in url into the layout's WebView with JavaScript and DOM storage on; onCreate
 * reads url, so a subclass such as Seat sets it in its constructor.
 */
package com.zenlemex.flight;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Flight status: the flight-status search page in a WebView that keeps links inside it.
 */
public class Status extends AppCompatActivity {
    String url = "https://www.flightstats.com/v2/flight-tracker/search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webpage);

        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links in this view rather than handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
