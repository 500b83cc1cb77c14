/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves and which is not rebuilt: a plain
 * grey banner that keeps the request it is given and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
