/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves and which is not rebuilt: a
 * request that carries nothing.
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
