package com.google.android.gms.maps;

/** Stand-in for Google Maps' map-ready callback (no map renderer or service here). */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
