package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' camera update: a target and a zoom level. */
public class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        // GoogleMap prints this text in its view; the library's CameraUpdate prints no target or
        // zoom.
        return target + " zoom " + zoom;
    }
}
