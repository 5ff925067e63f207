package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UI settings: with no map renderer here there are no controls or
 * gestures for these to turn on.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
