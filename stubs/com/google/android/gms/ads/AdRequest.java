/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads is not served here, and
 * ad services are not rebuilt): a request with no targeting, made by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
