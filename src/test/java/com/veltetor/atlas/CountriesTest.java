/*
 * Drives the country flow from end to end. It checks the home list's sorting and search filter,
 * taps a row, builds the detail activity from the intent that the tap starts, and checks that
 * screen's about, map and facts fragments. The helpers find a hosted fragment by type, read a
 * TextView's text by id, and read the text the map view shows; PlacesTest reuses fragment, text
 * and mapText. The expected values match the six countries the list loads, with Peru sixth in
 * sorted order.
 */
package com.veltetor.atlas;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetor.atlas.model.Country;
import com.veltetor.atlas.screens.AboutFragment;
import com.veltetor.atlas.screens.CountriesFragment;
import com.veltetor.atlas.screens.FactsFragment;
import com.veltetor.atlas.screens.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    /**
     * Returns the first attached fragment of the given type, in fragment manager order, and fails
     * the test when none is attached.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text the map stand-in writes out, in its own view or in the container that holds it. */
    static String mapText(View root) {
        View map = root.findViewById(R.id.map);
        if (map instanceof ViewGroup) {
            map = ((ViewGroup) map).getChildAt(0);
        }
        // Fails with a ClassCastException when the resolved view is not a TextView.
        return ((TextView) map).getText().toString();
    }

    private static List<String> shownNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads the adapter's items rather than drawn rows, so the result does not depend on
            // how many rows fit on screen.
            names.add(((Country) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void listIsSortedByNameAndSearchBoxNarrowsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the list is filled before it is read.
        shadowOf(getMainLooper()).idle();
        ListView list = fragment(activity, CountriesFragment.class).getView().findViewById(R.id.listview);
        assertEquals(Arrays.asList("Brazil", "China", "Egypt", "France", "India", "Peru"), shownNames(list));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // false only changes the text and does not submit it; the narrowing relies on the search
        // box reacting to text changes. "IN" keeps China and India because matching ignores case.
        searchView.setQuery("IN", false);
        assertEquals(Arrays.asList("China", "India"), shownNames(list));
        // An empty query matches every name, so all six return.
        searchView.setQuery("", false);
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void tappingCountryOpensItsAboutMapAndFacts() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = fragment(home, CountriesFragment.class).getView().findViewById(R.id.listview);
        // Binds row 5 straight from the adapter with no recycled view; in sorted order that row is
        // Peru.
        View peruRow = list.getAdapter().getView(5, null, list);
        assertEquals("Lima", text(peruRow, R.id.txt));
        // The click fills countryNames and asks to start the detail screen; the intent is
        // recorded, not launched.
        peruRow.performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CountriesDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Builds the detail activity by hand from the recorded intent, so it reads the
        // countryNames just filled.
        CountriesDetailActivity detail = Robolectric.buildActivity(CountriesDetailActivity.class, opened).setup().get();
        shadowOf(getMainLooper()).idle();

        View about = fragment(detail, AboutFragment.class).getView();
        assertEquals("Peru", text(about, R.id.country));
        assertEquals("Lima", text(about, R.id.capital));
        assertEquals("South America", text(about, R.id.continent));
        assertNotNull(((CircleImageView) about.findViewById(R.id.flag)).getDrawable());
        ListView info = about.findViewById(R.id.listview);
        // Row 0 pairs the first label with the official name; row 7, checked below, holds the
        // languages.
        View officialName = info.getAdapter().getView(0, null, info);
        assertEquals("Official name", text(officialName, android.R.id.text1));
        assertEquals("Republic of Peru", text(officialName, android.R.id.text2));
        assertEquals("Spanish, Quechua", text(info.getAdapter().getView(7, null, info), android.R.id.text2));

        View mapTab = fragment(detail, MapFragment.class).getView();
        String map = mapText(mapTab);
        // The whole map text is passed as the failure message, so a failed check shows what the
        // map did write.
        assertTrue(map, map.contains("Marker Peru at -10.0,-76.0"));
        assertTrue(map, map.contains("Camera -10.0,-76.0 zoom 4.0"));
        // After the satellite button is tapped, the map text must start with the new map type.
        mapTab.findViewById(R.id.satellite).performClick();
        assertTrue(mapText(mapTab).startsWith("Satellite map"));
        // A map button tapped before the map is handed over does nothing.
        MapFragment early = new MapFragment();
        detail.getSupportFragmentManager().beginTransaction().add(early, null).commitNow();
        // There is no assertion here; the check passes as long as the click throws nothing.
        early.getView().findViewById(R.id.hybrid).performClick();

        View facts = fragment(detail, FactsFragment.class).getView();
        // Compared exactly as the facts screen shows them, units, currency signs and grouping
        // commas included.
        assertEquals("31331228", text(facts, R.id.txt_population_value));
        assertEquals("8,808 km", text(facts, R.id.txt_waterway_value));
        assertEquals("$13,500", text(facts, R.id.txt_gdpc_value));
    }
}
