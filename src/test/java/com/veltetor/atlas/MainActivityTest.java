/*
 * Checks that the home screen has four tabs with the expected titles in order, and that tapping
 * the toolbar's up arrow finishes the activity.
 */
package com.veltetor.atlas;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsFourTabsInOrderAndUpArrowFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Countries", "Rivers", "Peak", "Wonders"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar offers no getter for its navigation button, so the helper searches its
        // children for it.
        navigationButton(toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the up arrow as the toolbar child whose content description equals the toolbar's
     * navigation description, and fails the test when no child matches.
     */
    static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The null check skips children with no description, which could not be the up arrow.
            if (child.getContentDescription() != null
                    && child.getContentDescription().equals(toolbar.getNavigationContentDescription())) {
                return child;
            }
        }
        throw new AssertionError("no up arrow");
    }
}
