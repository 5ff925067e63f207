package com.google.android.gms.maps;

/** Stand-in for Google Maps' panorama-ready callback (no Street View imagery here). */
public interface OnStreetViewPanoramaReadyCallback {

    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
