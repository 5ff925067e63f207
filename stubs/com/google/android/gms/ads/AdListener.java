package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad listener. With no ad network here, no ad loads or closes,
 * so the stand-ins never call these.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
