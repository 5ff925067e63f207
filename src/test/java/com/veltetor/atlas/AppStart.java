/*
 * Builds the chosen activity through its full lifecycle setup and runs any main-looper work still
 * pending. It then walks the window's view tree depth-first and prints visible texts, loaded page
 * URLs and the class names of other leaf views. Last, it prints the latest toast, if one was
 * shown.
 */
package com.veltetor.atlas;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen of the app under Robolectric, the Android host here, and prints what it shows.
 * Not part of the test run: the README's start command picks it with -Dtest=AppStart, and
 * -Dstart=MainActivityOffline or -Dstart=ImageViewerActivity picks another launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "MainActivity");
        // The name must be a class in com.veltetor.atlas that extends Activity. Otherwise forName
        // or asSubclass throws and the run fails.
        Class<? extends Activity> screen = Class.forName("com.veltetor.atlas." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs work posted during setup, so text set by posted callbacks is printed too.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + name + " ==");
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast " + ShadowToast.getTextOfLatestToast() + "]");
        }
    }

    /** Prints, in screen order, each text and page that is on the screen now. */
    private static void print(View view) {
        // A view that is not shown, and everything under it, is skipped.
        if (!view.isShown()) {
            return;
        }
        // The host lays out no web page, so a WebView shows as the page that it was given.
        if (view instanceof WebView) {
            if (((WebView) view).getUrl() != null) {
                System.out.println("[page " + ((WebView) view).getUrl() + "]");
            }
        } else if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        } else {
            // Leaf views with no text, such as images, print as their simple class name in
            // brackets.
            System.out.println("[" + view.getClass().getSimpleName() + "]");
        }
    }
}
