package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker image: here only the hue of a default marker. */
public class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        return "hue " + hue;
    }
}
