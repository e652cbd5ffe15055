/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads is not served here, and
 * ad services are not rebuilt): a plain placeholder banner that fetches no ads and shows the state
 * its life cycle calls leave it in.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    /**
     * Only sets placeholder text; the real SDK AdView requests an ad over the network and shows
     * it.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad banner");
    }

    public void pause() {
        setText("Ad banner (paused)");
    }

    public void resume() {
        setText("Ad banner");
    }

    public void destroy() {
        setText("");
    }
}
