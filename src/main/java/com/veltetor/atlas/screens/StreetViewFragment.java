/*
 * Shows a Street View panorama at a position taken from WonderFragment.coordinates, and falls back
 * to a text view where no panorama is found. onCreateView inflates the layout, parses the
 * coordinates, passes the saved state to the StreetViewPanoramaView and requests the panorama
 * asynchronously. StreetViewReadyCallback then moves the panorama to the stored position and
 * watches for location changes. The fragment forwards its resume, pause and save calls to the
 * view, which the embedded panorama view expects.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.veltetor.atlas.R;

public class StreetViewFragment extends Fragment {

    public StreetViewFragment() {
        this.setHasOptionsMenu(true);
    }


    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When onCreateView runs again on the same instance, the view from the earlier call is
        // removed from its old parent before the field is replaced.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // Inflate the layout for this fragment
        try {
            // An InflateException is swallowed here, which leaves view holding whatever it held
            // before.
            view = inflater.inflate(R.layout.streetview_fragment,
                    container, false);
        }
        catch (InflateException e) {
        }


        textView = (TextView) view.findViewById(R.id.text);

        // Entries 0 and 1 are parsed as latitude and longitude. They are stored in fields because
        // the ready callback reads them after this method has returned.
        latitude = Double.parseDouble(WonderFragment.coordinates.get(0));
        longitude = Double.parseDouble(WonderFragment.coordinates.get(1));

        streetView = (StreetViewPanoramaView) view.findViewById(R.id.steet_view_panorama);

        // The saved state goes into streetView here, and outState is passed to it again in onSaveInstanceState.
        streetView.onCreate(savedInstanceState);

        // The callback is delivered later, so the fields set above must stay valid until then.
        streetView.getStreetViewPanoramaAsync(new StreetViewReadyCallback());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // The superclass saves first, then the panorama view writes its own state into the same
        // outState bundle.
        streetView.onSaveInstanceState(outState);
    }

    class StreetViewReadyCallback implements OnStreetViewPanoramaReadyCallback {
        @Override
        public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {

            // This runs once the panorama is ready. setPosition asks Street View for a panorama at
            // the stored coordinates, and the change listener reports what was found.
            panorama.setPosition(new LatLng(latitude, longitude));
            panorama.setOnStreetViewPanoramaChangeListener(new StreetViewLocationCallback());

        }

        class StreetViewLocationCallback implements StreetViewPanorama.OnStreetViewPanoramaChangeListener {
            @Override
            public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
                // A null location or a null location.links hides the panorama and shows textView
                // instead. Nothing in this class switches them back.
                if (location == null || location.links == null) {
                    streetView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The superclass resumes first, then the panorama view is resumed.
        streetView.onResume();
    }

    @Override
    public void onPause() {
        // streetView.onPause() runs before the superclass call, while in onResume the superclass
        // call runs first.
        streetView.onPause();
        super.onPause();
    }

    public StreetViewPanoramaView streetView;
    /**
     * latitude and longitude are written in onCreateView and read in the ready callback.
     */
    double latitude;
    double longitude;
    TextView textView;
}
