package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map: with no renderer here it keeps its type, markers and camera and
 * writes them out as text in the view of its SupportMapFragment.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraUpdate camera;
    private TextView view;

    void showIn(TextView view) {
        this.view = view;
        show();
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    /**
     * Jumps straight to the update, where the library animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** With nothing to render, the map has loaded as soon as the main thread comes round. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    private void show() {
        if (view == null) {
            return;
        }
        // Every other type, terrain included, is written as Normal, though the library draws
        // terrain tiles.
        String type = mapType == MAP_TYPE_SATELLITE ? "Satellite" : mapType == MAP_TYPE_HYBRID ? "Hybrid" : "Normal";
        StringBuilder text = new StringBuilder(type).append(" map");
        for (Marker marker : markers) {
            text.append("\nMarker ").append(marker);
        }
        if (camera != null) {
            text.append("\nCamera ").append(camera);
        }
        view.setText(text);
    }
}
