/*
 * Covers the rivers, peaks and wonders tabs of the home screen and the place screen a tap on a row
 * opens. It checks row counts and contents read straight from the adapters. It then taps the
 * second peak and builds StreetviewMainActivity from the recorded intent. Last, it checks the
 * title, the map fragment's marker and camera, and that the street view fragment hides its
 * panorama and shows its text view instead. fragment, text and mapText come from CountriesTest.
 */
package com.veltetor.atlas;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltetor.atlas.screens.PerkFragment;
import com.veltetor.atlas.screens.RiversFragment;
import com.veltetor.atlas.screens.SiteViewFragment;
import com.veltetor.atlas.screens.StreetViewFragment;
import com.veltetor.atlas.screens.WonderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.veltetor.atlas.CountriesTest.fragment;
import static com.veltetor.atlas.CountriesTest.mapText;
import static com.veltetor.atlas.CountriesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private static View row(ListView list, int position) {
        // Binds with no recycled view, so each call inflates a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void riverPeakAndWonderListsShowTheirFiles() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView rivers = fragment(home, RiversFragment.class).getView().findViewById(R.id.listview);
        assertEquals(7, rivers.getAdapter().getCount());
        assertEquals("Nile", text(row(rivers, 0), R.id.heading));
        assertEquals("6650 km", text(row(rivers, 0), R.id.txt));
        // Row 4 hides its ad view and row 5 shows it, so ad visibility depends on the row's
        // position.
        assertEquals(View.GONE, row(rivers, 4).findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, row(rivers, 5).findViewById(R.id.adView).getVisibility());

        ListView peaks = fragment(home, PerkFragment.class).getView().findViewById(R.id.listview);
        assertEquals(7, peaks.getAdapter().getCount());
        assertEquals("Mount Everest", text(row(peaks, 0), R.id.heading));
        assertEquals("8848 m", text(row(peaks, 0), R.id.txt));

        ListView wonders = fragment(home, WonderFragment.class).getView().findViewById(R.id.listview);
        assertEquals(9, wonders.getAdapter().getCount());
        assertEquals("Machu Picchu", text(row(wonders, 4), R.id.heading));
        assertEquals("Peru", text(row(wonders, 4), R.id.txt));
    }

    @Test
    public void tappingPlaceOpensItsMapAndStreetview() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView peaks = fragment(home, PerkFragment.class).getView().findViewById(R.id.listview);
        // Row 1 is K2; the click fills WonderFragment.coordinates with its latitude, longitude and
        // name, and asks to start the place screen.
        row(peaks, 1).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(StreetviewMainActivity.class.getName(), opened.getComponent().getClassName());
        StreetviewMainActivity place = Robolectric.buildActivity(StreetviewMainActivity.class, opened).setup().get();
        shadowOf(getMainLooper()).idle();
        // The title is entry 2 of coordinates, the name the tapped peak row stored there.
        assertEquals("K2", place.getSupportActionBar().getTitle());

        String map = mapText(fragment(place, SiteViewFragment.class).getView());
        assertTrue(map, map.contains("Marker at 35.8808,76.5155"));
        // The place map zooms to 12, closer than the 4 the country map uses.
        assertTrue(map, map.contains("Camera 35.8808,76.5155 zoom 12.0"));
        // A map button tapped before the map is handed over does nothing.
        SiteViewFragment early = new SiteViewFragment();
        place.getSupportFragmentManager().beginTransaction().add(early, null).commitNow();
        // There is no assertion here; the check passes as long as the click throws nothing.
        early.getView().findViewById(R.id.hybrid).performClick();

        View streetview = fragment(place, StreetViewFragment.class).getView();
        // The panorama is gone and the text view is visible in its place.
        assertEquals(View.GONE, streetview.findViewById(R.id.steet_view_panorama).getVisibility());
        assertEquals(View.VISIBLE, streetview.findViewById(R.id.text).getVisibility());
    }
}
