/*
 * Two display helpers: one turns density-independent pixels into whole pixels, the other reads the
 * default display's size in pixels.
 */
package com.veltetor.atlas.dialog.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DisplayUtils {

    /** Rounds to the nearest pixel, so 6dp at density 2.625 gives 16px. */
    public static int dpToPx(Context context, float dp) {
        // The int cast truncates, so adding 0.5 first rounds a positive result to the nearest
        // pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Writes the display's width and height in pixels into size.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
