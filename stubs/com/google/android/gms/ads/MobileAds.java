/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves and which is not rebuilt: it only
 * lets the app's calls run. No ad service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
