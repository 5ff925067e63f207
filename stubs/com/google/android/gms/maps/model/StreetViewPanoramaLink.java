package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' link to a neighbouring Street View panorama; none exist here. */
public class StreetViewPanoramaLink {
}
