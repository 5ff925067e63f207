/*
 * Tests the offline map screen's menu, which drives a map page by loading javascript: URLs. Before
 * each test, the real WebView must have loaded home.html. It is then swapped for a
 * RecordingWebView at index 0 of the same frame and assigned to activity.mapView, so the menu
 * handlers' later loadUrl calls reach the recorder. tap looks a menu item up and passes it to
 * onOptionsItemSelected, as a real tap would.
 */
package com.veltetor.atlas;

import android.content.Context;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    /** Stands in the map's place in the layout and keeps every URL that it is given, in order. */
    static class RecordingWebView extends WebView {
        final List<String> urls = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            // Does not call super, so no page loads and only the URL is kept.
            urls.add(url);
        }
    }

    MainActivityOffline activity;
    RecordingWebView map;

    @Before
    public void startOfflineMap() {
        activity = Robolectric.buildActivity(MainActivityOffline.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("file:///android_asset/home.html", shadowOf(activity.mapView).getLastLoadedUrl());
        ViewGroup frame = (ViewGroup) activity.mapView.getParent();
        map = new RecordingWebView(activity);
        frame.removeView(activity.mapView);
        // Index 0 keeps the recorder under any later children, so the frame's last child shows
        // which view is on top.
        frame.addView(map, 0);
        // The activity's field now points at the recorder, so its menu handlers call the
        // recorder's loadUrl.
        activity.mapView = map;
    }

    private MenuItem tap(int id) {
        MenuItem item = activity.menu.findItem(id);
        activity.onOptionsItemSelected(item);
        return item;
    }

    private ViewGroup frame() {
        return (ViewGroup) map.getParent();
    }

    @Test
    public void statisticItemCallsChangeMapWithItsNumber() {
        tap(R.id.birthrate);
        // One tap must load exactly one URL, with the item's number as the argument.
        assertEquals(Arrays.asList("javascript:changeMap(1)"), map.urls);
    }

    @Test
    public void overlaysAreExclusiveAndOneCanBeCheckedAgain() {
        MenuItem cities = tap(R.id.cities);
        MenuItem earthquakes = tap(R.id.earthquakes);
        assertFalse(cities.isChecked());
        assertTrue(earthquakes.isChecked());
        // Checking earthquakes clears cities first: removeLayer(3) runs before addEarth, and the
        // cities item becomes unchecked.
        assertEquals(Arrays.asList("javascript:addCities()", "javascript:removeLayer(3)", "javascript:addEarth()"), map.urls);

        map.urls.clear();
        tap(R.id.earthquakes);
        // The first tap unchecks the item and removes the layer; the second checks it again and
        // adds the layer back.
        tap(R.id.earthquakes);
        assertTrue(earthquakes.isChecked());
        assertEquals(Arrays.asList("javascript:removeEarth()", "javascript:addEarth()"), map.urls);
    }

    @Test
    public void wikiShowsTappedCountryAndTurnsIntoBack() {
        MenuItem wiki = tap(R.id.wiki);
        // The country name comes back through evaluateJavascript's callback, which the test fires
        // itself on the next line.
        assertEquals("javascript:returnCountry()", shadowOf(map).getLastEvaluatedJavascript());
        // The callback gets a JSON string, so the quotes around France must be stripped before the
        // name goes into the article URL.
        shadowOf(map).getLastEvaluatedJavascriptCallback().onReceiveValue("\"France\"");
        assertEquals("https://en.wikipedia.org/wiki/France", shadowOf(activity.wikiView).getLastLoadedUrl());
        assertSame(activity.wikiView, frame().getChildAt(frame().getChildCount() - 1));
        assertEquals("Back", wiki.getTitle());

        // A second tap puts the map back on top and turns the item's title back to "Wiki".
        tap(R.id.wiki);
        assertSame(map, frame().getChildAt(frame().getChildCount() - 1));
        assertEquals("Wiki", wiki.getTitle());
    }
}
