/*
 * Opens the image viewer, waits until its SubsamplingScaleImageView has loaded the world image,
 * and checks that the source image is 1024 by 512 pixels.
 */
package com.veltetor.atlas;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void showsWorldImage() throws Exception {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        SubsamplingScaleImageView image = activity.findViewById(R.id.imageView);
        // Polls at most 100 times, about two seconds in all. Sleeping gives the image load time to
        // finish, and idling delivers any main-looper work. getSWidth stays 0 until the source is
        // known.
        for (int i = 0; i < 100 && image.getSWidth() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1024, image.getSWidth());
        assertEquals(512, image.getSHeight());
    }
}
