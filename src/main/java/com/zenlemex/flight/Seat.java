/*
 * Seat-map screen: reuses Status's WebView set-up and changes only the page it loads.
 */
package com.zenlemex.flight;

/**
 * Seat maps: the seat-map page, shown as Status shows its page.
 */
public class Seat extends Status {

    public Seat() {
        url = "https://www.seatguru.com/";
    }
}
