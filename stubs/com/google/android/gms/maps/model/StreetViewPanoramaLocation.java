package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Street View location. With no imagery here no location is ever found,
 * so none is made.
 */
public class StreetViewPanoramaLocation {

    public StreetViewPanoramaLink[] links;
}
