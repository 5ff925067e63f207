/*
 * Shows the selected country on a map with a marker, plus three buttons that switch between
 * normal, satellite and hybrid map types. onCreateView finds or creates a SupportMapFragment under
 * R.id.map and asks it for the map asynchronously. onMapReady stores the map, registers this class
 * as its load callback and calls showCountryMarker, which takes the position and title from
 * CountriesFragment.countryNames. The map field is the state shared between that callback and the
 * button listeners.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class MapFragment extends Fragment
        implements OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback {

    private GoogleMap map;
    public View view;
    private SupportMapFragment mapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.map_fragment, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map fragment is looked up by id in the activity's support fragment manager. A new
        // SupportMapFragment is created and committed into R.id.map only when none is found.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, mapFragment).commit();
        }
        // map stays null until onMapReady assigns it; until then the button listeners below do
        // nothing.
        mapFragment.getMapAsync(this);
        normalButton = (Button) view.findViewById(R.id.normal);
        satelliteButton = (Button) view.findViewById(R.id.satellite);
        hybridButton = (Button) view.findViewById(R.id.hybrid);
        // Each button gets its own listener instance, and each listener only sets its map type on
        // the shared map field.
        hybridButton.setOnClickListener(new HybridClickListener());
        normalButton.setOnClickListener(new NormalClickListener());
        satelliteButton.setOnClickListener(new SatelliteClickListener());

        return view;
    }


    class SatelliteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (map == null) return;
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        }
    }

    class NormalClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (map == null) return;
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        }
    }

    class HybridClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (map == null) return;
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        }
    }


    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first because showCountryMarker returns early while map is null.
        map = googleMap;
            map.setOnMapLoadedCallback(this);
        showCountryMarker();

    }

    public void showCountryMarker() {

        // Entries 13 and 14 are parsed as latitude and longitude before the null check, so a
        // non-numeric entry throws NumberFormatException even when no map is set. For entries
        // "10.5" and "-20" the marker sits at (10.5, -20), and LatLng clamps latitude to -90..90.
        LatLng countryLatLng = new LatLng(Double.parseDouble(CountriesFragment.countryNames.get(13)),
                Double.parseDouble(CountriesFragment.countryNames.get(14)));
        if (map != null) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.getUiSettings().setZoomControlsEnabled(true);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(true);
            map.getUiSettings().setZoomGesturesEnabled(true);

        } else
            return;
        // The marker title is entry 0. 210 is the marker hue in degrees, which defaultMarker takes
        // in the range 0 to 360. The returned marker is kept in the marker field.
        marker = map.addMarker(new MarkerOptions().position(countryLatLng)
                .title(CountriesFragment.countryNames.get(0))
                .icon(BitmapDescriptorFactory.defaultMarker(210F)));

        // Zoom level 4 is centred on the country. moveCamera places the camera at once, and
        // animateCamera is then given the same update.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(countryLatLng, 4);
        map.moveCamera(cameraUpdate);
        map.animateCamera(cameraUpdate);
    }

    Button normalButton, satelliteButton, hybridButton;

    Marker marker;
}
