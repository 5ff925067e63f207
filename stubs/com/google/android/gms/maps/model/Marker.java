package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker: it writes out its title, position and icon. */
public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return (options.title == null ? "" : options.title + " ") + "at " + options.position + " " + options.icon;
    }
}
