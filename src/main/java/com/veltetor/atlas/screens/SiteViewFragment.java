/*
 * Shows a map centered on coordinates that WonderFragment keeps in a static list, with three
 * buttons that switch the map type. onCreateView reuses a static root view, wires the buttons and
 * asks the child SupportMapFragment for the map asynchronously. onMapReady stores the map and
 * calls setupMap, which enables controls, drops an azure marker and moves the camera to zoom 12.
 * Map-type clicks are ignored until the map has arrived.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.veltetor.atlas.R;

public class SiteViewFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback {
    private GoogleMap map;
    /**
     * Holds the marker added in setupMap, which is also handed to onMarkerAdded.
     */
    Marker marker;
    Button normalButton,satelliteButton,hybridButton;
    public SiteViewFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across instances; detach it from its old parent before reuse
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        try {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.siteveiw_fragment, container, false);
        } catch (InflateException e) {

        }
        // Must run after inflation, because it looks up the map fragment with id map that the
        // inflated layout adds.
        initMap();
        normalButton = (Button) rootView.findViewById(R.id.normal);
        satelliteButton = (Button) rootView.findViewById(R.id.satellite);
        hybridButton = (Button) rootView.findViewById(R.id.hybrid);

        hybridButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        satelliteButton.setOnClickListener(this);

        return rootView;
    }
    private void initMap() {
        // map is a per-instance field, so each new fragment instance requests the map again.
        if (map== null) {
                ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
                        .getMapAsync(this);

        }
    }
    /**
     * Static, so the inflated view outlives a single fragment instance; this is why onCreateView
     * detaches it from its old parent first.
     */
    public static View rootView;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setupMap();

    }

    public void setupMap() {

        // Index 0 is parsed as latitude and index 1 as longitude, so coordinates must hold at
        // least two numeric strings before the map is ready, or this throws.
        LatLng location = new LatLng(Double.parseDouble(WonderFragment.coordinates.get(0)),Double.parseDouble(WonderFragment.coordinates.get(1)));

        if (map != null) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.getUiSettings().setZoomControlsEnabled(true);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(true);
            map.getUiSettings().setZoomGesturesEnabled(true);

            marker = map.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            onMarkerAdded(marker);

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 12f);
            // moveCamera sets the view at once, so the map does not first show its default
            // position before the animated update.
            map.moveCamera(update);
            map.animateCamera(update);
        }

    }
    /**
     * Empty hook that runs with each new marker; a subclass can override it.
     */
    public void onMarkerAdded(Marker marker) {
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View view) {
        // map is only set in onMapReady; a tap before then does nothing.
        if (map == null) return;
        // Clicks from any other id leave the map type unchanged.
        switch (view.getId()){
            case R.id.hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.normal:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
        }
    }
}
